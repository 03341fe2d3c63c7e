/*
 * Holds string constants plus two kinds of decoder. The single-argument ones reverse the UTF-16BE
 * bytes of the input and xor them with the caller's method name. The (name, step) ones drop the
 * first char, delete chars at spaced positions, xor every remaining char with a constant from
 * another class, and then pass the text to a single-argument decoder. Because that last call is
 * made from inside the step method, the second stage is always keyed by the step method's own
 * name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class vaw {
    public static final String finally_break = "Поле ";
    public static final String double_static = "java/lang/Object";
    public static final String null_g = "meta";
    public static final String _d = "Slot";
    public static final String _w = "(I)V";
    public static final String true_assert = ": not a numeric type";
    public static final String s_throw = "CommandSource{sender=%s, command=%s, args=%s}";
    public static final String _g = ", допустимый диапазон: ";

    public static String l_goto(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        // getStackTrace()[1] is the frame that called this decoder. When if_w calls decodeXor4,
        // that frame is if_w.
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            // Example: for 4 input bytes and a 2-byte key, the output bytes are src[3]^k[0],
            // src[2]^k[1], src[1]^k[0], src[0]^k[1].
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String _e(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String decodeXor3(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String decodeXor4(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    /**
     * Runs three stages in a fixed order (trim, thin out, xor with y._l) and then decodes.
     * Reordering the stages changes which chars are removed and what they are xored with.
     */
    public static String if_w(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        // An empty name makes substring(1) throw StringIndexOutOfBoundsException.
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with y._l
        for (int i = 0; i < builder.length(); i++) {
            // The cast keeps the low 16 bits of the xor.
            builder.setCharAt(i, (char)(builder.charAt(i) ^ y._l));
        }
        // The call comes from if_w, so decodeXor4 uses "if_w" as its key. Renaming if_w changes
        // every result.
        return decodeXor4(builder.toString());
    }

    public static String private_int(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    /**
     * Same steps as if_w, but xors with n._i and finishes in vwg.decodeXor10, which takes "_s" as
     * its key.
     */
    public static String _s(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with n._i
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char)(builder.charAt(i) ^ n._i));
        }
        return vwg.decodeXor10(builder.toString());
    }

    public static String decodeXor6(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    /**
     * Same steps, xoring with gg._n. The result goes to decodeXor6, which is keyed by "while_case"
     * because that is the method making the call.
     */
    public static String while_case(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with gg._n
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char)(builder.charAt(i) ^ gg._n));
        }
        return decodeXor6(builder.toString());
    }
}
