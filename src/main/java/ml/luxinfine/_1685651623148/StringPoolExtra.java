package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class StringPoolExtra {
    public static final String _r = bl.final_boolean("", 638494425).intern();
    public static final String _i = _f("", 124422322).intern();
    public static final String boolean_continue = dmt._i("", 1226354706).intern();
    public static final String float_q = dmt._s("", 1357137593).intern();
    public static final String extends_a = dmt.final_implements("", 21156956).intern();
    public static final String if_class = ah._w("", 190502919).intern();
    public static final String protected_y = dmt._t("", 1848212419).intern();
    public static final String _g = xp._a("", 888213406).intern();
    public static final String enum_long = wvd._t("", 100658859).intern();
    public static final String synchronized_q = gg.const_return("", 102391513).intern();
    public static final String i_byte = hdz.throws_transient("", 222230224).intern();
    public static final String _m = hdz.z_import("", 663120485).intern();
    public static final String v_private = wvd.float_static("", 362317218).intern();
    public static final String w_true = StringPool._s("", 1302682322).intern();
    public static final String _c = StringPool.while_case("", 490412734).intern();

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
            builder.setCharAt(i, (char)(builder.charAt(i) ^ dw._p));
        }
        return we.break_switch(builder.toString());
    }

    public static String _l(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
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

    public static String decodeXor7(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String decodeXor8(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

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
        return StringPool.decodeXor3(builder.toString());
    }

    public static String decodeXor9(String name) {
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
