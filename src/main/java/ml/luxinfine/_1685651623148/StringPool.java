package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class StringPool {
    public static final String _p = czs.for_interface("", 305602302).intern();
    public static final String finally_break = wvd.package_throws("", 1955319526).intern();
    public static final String null_if = iz._l("", 1622849435).intern();
    public static final String static_this = dmt._a("", 823431771).intern();
    public static final String _s = StringPoolExtra._l("", 333296746).intern();
    public static final String _f = hdz.g_interface("", 1208585516).intern();
    public static final String double_static = ueg.public_o("", 836845368).intern();
    public static final String null_g = ob._y("", 657632533).intern();
    public static final String _d = ob._q("", 770432994).intern();
    public static final String _w = hx._t("", 1390801586).intern();
    public static final String true_assert = wvd._z("", 909425158).intern();
    public static final String s_throw = StringPoolExtra._f("", 711389841).intern();
    public static final String v_import = oxq._t("", 1042857004).intern();
    public static final String _g = cldm._f("", 630063062).intern();

    public static String decodeXor1(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

    public static String decodeXor2(String name) {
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

    public static String if_w(String name, int step) {
        //Drop the leading char
        StringBuilder builder = new StringBuilder();
        builder.append(name.substring(1));
        //Strip every <step>th char
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        //Unxor each char with y._l
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char)(builder.charAt(i) ^ y._l));
        }
        return decodeXor4(builder.toString());
    }

    public static String decodeXor5(String name) {
        //Key is the calling method's name
        byte[] source = name.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] array = new byte[source.length];
        for (int i = 0; i<source.length; i++) {
            array[i] = (byte) (source[source.length-i-1] ^ key[i%key.length]);
        }
        return new String(array, Charset.forName("UTF-16BE"));
    }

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
        return StringPoolExtra.decodeXor10(builder.toString());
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
