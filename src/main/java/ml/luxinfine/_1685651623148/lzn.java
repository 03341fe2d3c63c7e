package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class lzn {
    public static final String assert_class = gs._c("", 180394721).intern();
    public static final String _k = oxq.abstract_default("", 497198258).intern();
    public static final String x_this = gg.enum_const("", 202355126).intern();
    public static final String protected_w = czs._q("", 944142955).intern();
    public static final String final_throw = gk.true_do("", 1789411352).intern();
    public static final String _p = oxq._w("", 462044775).intern();
    public static final String class_catch = czs.null_h("", 310763422).intern();
    public static final String v_instanceof = oxq.l_implements("", 1845616715).intern();
    public static final String g_package = czs.goto_else("", 645435395).intern();
    public static final String _e = oxq.switch_d("", 1152979756).intern();
    public static final String _f = package_enum("", 1599711455).intern();
    public static final String _l = tml._l("", 1285375764).intern();
    public static final String _a = em._w("", 1879824089).intern();
    public static final String r_implements = oxq._t("", 1897749785).intern();
    public static final String _c = cwy._o("", 260365842).intern();
    public static final String assert_for = nib.extends_v("", 855504712).intern();

    public static String _d(String string, int i) {
        StringBuilder builder = new StringBuilder();
        builder.append(string.substring(1));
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
        byte[] bytes2 = new Exception().getStackTrace()[1].getMethodName().getBytes(java.nio.charset.Charset.forName("UTF-16BE"));
        byte[] bytes3 = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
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
