package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class ObfuscatedStrings {
    public static final String STRING_0 = we._w("", 275645170).intern();
    public static final String STRING_1 = bf._k("", 332665075).intern();
    public static final String STRING_2 = em._w("", 1252172831).intern();
    public static final String STRING_3 = qvue.throw_do("", 1987968625).intern();
    public static final String STRING_4 = cigk._t("", 494346466).intern();
    public static final String STRING_5 = nysq._c("", 1335202365).intern();
    public static final String STRING_6 = wvd._t("", 669781267).intern();
    public static final String STRING_7 = rxmy._t("", 1581769824).intern();
    public static final String STRING_8 = ntr._k("", 1387136094).intern();
    public static final String STRING_9 = wgii._u("", 1404218663).intern();
    public static final String STRING_10 = nysq.static_super("", 9706221).intern();
    public static final String STRING_11 = nerb._m("", 1342116289).intern();
    public static final String STRING_12 = nerb._t("", 404232390).intern();
    public static final String STRING_13 = nerb._q("", 742888950).intern();

    public static String decryptWithXorE(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ y._e));
        return uslg.else_double(state.toString());
    }

    public static String decryptWithXorH(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ dw._h));
        return qvue.k_char(state.toString());
    }

    public static String reverseXorByCaller(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }

    public static String reverseXorByCaller2(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }

    public static String decryptWithXorA(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ y.a_for));
        return nysq.throw_v(state.toString());
    }

    public static String decryptWithXorL(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ y._l));
        return rxmy.protected_extends(state.toString());
    }

    public static String decryptWithXorT(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ dw._t));
        return wvd.a_int(state.toString());
    }

    public static String reverseXorByCaller3(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }

    public static String reverseXorByCaller4(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }
}
