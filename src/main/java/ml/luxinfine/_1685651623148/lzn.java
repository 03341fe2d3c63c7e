/*
 * Holds string constants, among them _c, the class name ProcessEndTransformer matches, and two
 * kinds of string transform. _d and package_enum drop the first character, remove characters at a
 * fixed stride, XOR each remaining char with a key from dw, and pass the result on. The other five
 * methods reverse a string's UTF-16BE bytes and XOR them with bytes taken from the call stack.
 * Because that key comes from the stack trace, the output depends on which method made the call.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class lzn {
    public static final String assert_class = "func_70106_y";
    public static final String _k = "не задан ID предмета";
    public static final String x_this = "dim";
    public static final String protected_w = ": requireRestart requires SyncPolicy NEWER";
    public static final String v_instanceof = ".json";
    public static final String g_package = "Unknown(";
    public static final String _e = "[EventLogger] {0}: {1} -> {2}";
    public static final String _f = "net.minecraft.item.ItemSkull";
    public static final String _l = "popAction called without a matching push";
    public static final String _a = "spawnEntityWithOwner";
    public static final String r_implements = "; keeping the previous/default value";
    public static final String _c = "net.minecraft.entity.monster.EntitySnowman";
    public static final String assert_for = "fireLiquidFlow";

    public static String _d(String string, int i) {
        StringBuilder builder = new StringBuilder();
        // Throws StringIndexOutOfBoundsException on an empty string, since substring(1) needs at
        // least one char.
        builder.append(string.substring(1));
        // Each deletion shifts later chars left, so one char is removed after every i kept. If the
        // builder holds abcdefg and i = 2, c and then f go, leaving abdeg. An i of 0 empties the
        // builder, and a negative i throws.
        for (int j = i; j < builder.length(); j += i) {
            builder.deleteCharAt(j);
        }
        for (int j = 0; j < builder.length(); j++) {
            builder.setCharAt(j, (char) (builder.charAt(j) ^ dw._z));
        }
        return ueg._h(builder.toString());
    }

    // The key is the name of the calling method.
    public static String assert_w(String string) {
        byte[] bytes = string.getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        // Frame 0 is this method itself, so frame 1 gives the direct caller; when package_enum
        // calls false_super, the key is the bytes of "package_enum".
        byte[] bytes2 = new Exception().getStackTrace()[1].getMethodName().getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes3 = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Reading from the end reverses the byte order, which also swaps the two bytes inside
            // each UTF-16BE char. The key repeats by modulo when it is shorter than the input.
            bytes3[i] = (byte) (bytes[bytes.length - i - 1] ^ bytes2[i % bytes2.length]);
        }
        return new String(bytes3, java.nio.charset.Charset.forName("UTF-16BE"));
    }

    public static String int_throw(String string) {
        byte[] bytes = string.getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes2 = new Exception().getStackTrace()[1].getMethodName().getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes3 = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes3[i] = (byte) (bytes[bytes.length - i - 1] ^ bytes2[i % bytes2.length]);
        }
        return new String(bytes3, java.nio.charset.Charset.forName("UTF-16BE"));
    }

    public static String return_x(String string) {
        byte[] bytes = string.getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes2 = new Exception().getStackTrace()[1].getMethodName().getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes3 = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes3[i] = (byte) (bytes[bytes.length - i - 1] ^ bytes2[i % bytes2.length]);
        }
        return new String(bytes3, java.nio.charset.Charset.forName("UTF-16BE"));
    }

    public static String false_super(String string) {
        byte[] bytes = string.getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes2 = new Exception().getStackTrace()[1].getMethodName().getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes3 = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes3[i] = (byte) (bytes[bytes.length - i - 1] ^ bytes2[i % bytes2.length]);
        }
        return new String(bytes3, java.nio.charset.Charset.forName("UTF-16BE"));
    }

    /**
     * Same stride and XOR steps as _d, but with dw._t as the key, and the result goes to
     * false_super.
     */
    public static String package_enum(String string, int i) {
        StringBuilder builder = new StringBuilder();
        builder.append(string.substring(1));
        for (int j = i; j < builder.length(); j += i) {
            builder.deleteCharAt(j);
        }
        for (int j = 0; j < builder.length(); j++) {
            builder.setCharAt(j, (char) (builder.charAt(j) ^ dw._t));
        }
        return false_super(builder.toString());
    }

    public static String p_transient(String string) {
        byte[] bytes = string.getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes2 = new Exception().getStackTrace()[1].getMethodName().getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes3 = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes3[i] = (byte) (bytes[bytes.length - i - 1] ^ bytes2[i % bytes2.length]);
        }
        return new String(bytes3, java.nio.charset.Charset.forName("UTF-16BE"));
    }
}
