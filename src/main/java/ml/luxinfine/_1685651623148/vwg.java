/*
 * Holds string constants (class and method names, log text, a Russian prefix and a toString format
 * string) plus decoders. The (name, step) methods trim the first char, delete spaced chars, xor
 * each remaining char with a dw or n constant, and then hand the result to a one-argument decoder
 * here, in vaw or we, or in hdz or igk. A one-argument decoder reverses the UTF-16BE bytes and
 * xors them with its caller's method name, so in each chain the final key is the step method's own
 * name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class vwg {
    public static final String _r = "PlayerSource{player=%s}";
    public static final String _i = "onProcessStart";
    public static final String boolean_continue = "net/minecraft/entity/Entity";
    public static final String float_q = "BlockTNT already provides createNewTileEntity, skipping the patch";
    public static final String extends_a = "settings";
    public static final String if_class = " for class ";
    public static final String protected_y = "damage";
    public static final String synchronized_q = "canEntityDestroy";
    public static final String _m = "ore:";
    public static final String w_true = "readFromNBT";
    public static final String _c = "Параметр ";

    /**
     * Ends in we.break_switch, which reads its key from the calling frame; here that key is "_f".
     */
    public static String _f(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with dw._p
        for (int i = 0; i < builder.length(); i++) {
            // Each char is xored with dw._p and cast back to char, which keeps the low 16 bits.
            builder.setCharAt(i, (char)(builder.charAt(i) ^ dw._p));
        }
        return we.break_switch(builder.toString());
    }

    /**
     * Same trimming and thinning as _f, but the xor uses dw._h and the result is handed to
     * hdz.n_super.
     */
    public static String _l(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        // substring(1) throws on an empty name, so callers must pass at least one char.
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with dw._h
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char)(builder.charAt(i) ^ dw._h));
        }
        return hdz.n_super(builder.toString());
    }

    public static String for_t(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        // Frame 1 is the caller. For decodeXor10 reached through vaw._s, the key is "_s".
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            // i % key.length cycles the key. With a 6-byte key, output byte 7 uses key byte 1.
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String _h(String name) {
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
     * Xors with n._i, the same constant vaw._s uses, but finishes in vaw.decodeXor3 keyed
     * "throws_y", so the two methods give different results for the same input.
     */
    public static String throws_y(String name, int step) {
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
        return vaw.decodeXor3(builder.toString());
    }

    public static String _y(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String decodeXor10(String name) {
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
     * Xors with dw._q and passes the result to igk._p.
     */
    public static String _o(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with dw._q
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char)(builder.charAt(i) ^ dw._q));
        }
        return igk._p(builder.toString());
    }
}
