package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class ObfuscatedStrings {
    public static final String STRING_1 = nib.strictfp_this("", 1294345754).intern();
    public static final String STRING_2 = cwy._o("", 504528795).intern();
    public static final String STRING_3 = uv._h("", 1097059245).intern();
    public static final String STRING_4 = hx._t("", 2104979421).intern();
    public static final String STRING_5 = gfv._o("", 1144081331).intern();
    public static final String STRING_6 = nib.extends_v("", 558207430).intern();
    public static final String STRING_7 = cwy.assert_catch("", 1294203655).intern();
    public static final String STRING_8 = uv._y("", 2136282727).intern();
    public static final String STRING_9 = cwy.abstract_new("", 1310150861).intern();
    public static final String STRING_10 = koc._y("", 1436417040).intern();
    public static final String STRING_11 = em._k("", 1911414370).intern();
    public static final String STRING_12 = nib.interface_y("", 1335814312).intern();
    public static final String STRING_13 = _s("", 101633500).intern();
    public static final String STRING_14 = gt._z("", 291270276).intern();


    public static String decodeKeyed(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    // The name is kept: the next decoder keys on its caller's method name.
    public static String h_const(String s, int mod){
        StringBuilder builder = new StringBuilder();

        builder.append(s.substring(1));
        for(int i = mod; i < builder.length(); i += mod){
            builder.deleteCharAt(i);
        }
        for(int i = 0; i < builder.length(); i++){
            builder.setCharAt(i, (char)(builder.charAt(i) ^ n._e));
        }
        return koc.f_private(builder.toString());
    }

    public static String decodeKeyedP(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    public static String decodeKeyedForM(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    public static String decodeKeyedSecond(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    // The name is kept: the next decoder keys on its caller's method name.
    public static String throw_super(String s, int mod){
        StringBuilder builder = new StringBuilder();

        builder.append(s.substring(1));
        for(int i = mod; i < builder.length(); i += mod){
            builder.deleteCharAt(i);
        }
        for(int i = 0; i < builder.length(); i++){
            builder.setCharAt(i, (char)(builder.charAt(i) ^ dw._h));
        }
        return koc.s_static(builder.toString());
    }

    public static String decodeKeyedZ(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    public static String decodeKeyedS(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    // The name is kept: decodeKeyedS keys on its caller's method name.
    public static String _s(String s, int mod){
        StringBuilder builder = new StringBuilder();

        builder.append(s.substring(1));
        for(int i = mod; i < builder.length(); i += mod){
            builder.deleteCharAt(i);
        }
        for(int i = 0; i < builder.length(); i++){
            builder.setCharAt(i, (char)(builder.charAt(i) ^ n._e));
        }
        return decodeKeyedS(builder.toString());
    }

}
