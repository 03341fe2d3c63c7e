// Stand-in for LWJGL 2's GL11: no native OpenGL; the calls do nothing.
package org.lwjgl.opengl;

/**
 * Keeps no matrix stack or colour state, unlike real OpenGL.
 */
public final class GL11 {
	public static final int GL_BLEND = 0x0BE2;

	private GL11() {
	}

	public static void glEnable(int cap) {
	}

	public static void glBlendFunc(int sfactor, int dfactor) {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glColor3f(float red, float green, float blue) {
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}
}
