// Stand-in for LWJGL 2's GL11: no native OpenGL; each call is recorded, in order, with its arguments.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GL11 {
	public static final int GL_BLEND = 0x0BE2;

	private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

	private GL11() {
	}

	public static List<String> getRecordedCalls() {
		synchronized (calls) {
			return new ArrayList<>(calls);
		}
	}

	public static void glEnable(int cap) {
		calls.add("glEnable(" + cap + ")");
	}

	public static void glBlendFunc(int sfactor, int dfactor) {
		calls.add("glBlendFunc(" + sfactor + ", " + dfactor + ")");
	}

	public static void glPushMatrix() {
		calls.add("glPushMatrix()");
	}

	public static void glPopMatrix() {
		calls.add("glPopMatrix()");
	}

	public static void glColor3f(float red, float green, float blue) {
		calls.add("glColor3f(" + red + ", " + green + ", " + blue + ")");
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
		calls.add("glColor4f(" + red + ", " + green + ", " + blue + ", " + alpha + ")");
	}

	public static void glScalef(float x, float y, float z) {
		calls.add("glScalef(" + x + ", " + y + ", " + z + ")");
	}

	public static void glTranslatef(float x, float y, float z) {
		calls.add("glTranslatef(" + x + ", " + y + ", " + z + ")");
	}
}
