package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

// The strided decoders keep their original names: the decoders they call use the
// calling method's name as the key.
public final class ObfuscatedStrings {

    public static String _g(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ f.z_double));
        }
        return hr._t(builder.toString());
    }

    public static String strictfp_throws(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ y._e));
        }
        return pc.volatile_interface(builder.toString());
    }

    public static String reverseXorDecodeA(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    public static String reverseXorDecodeB(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    public static String reverseXorDecodeC(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    public static String x_case(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ y._e));
        }
        return reverseXorDecodeC(builder.toString());
    }

    public static String reverseXorDecodeD(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    public static String _t(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ y.a_for));
        }
        return wn.e_false(builder.toString());
    }

    public static String short_w(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ y._e));
        }
        return hr._e(builder.toString());
    }

    public static String _a(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ gg.boolean_double));
        }
        return kq.implements_l(builder.toString());
    }

    public static String reverseXorDecodeE(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    public static String int_double(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ n._e));
        }
        return reverseXorDecodeE(builder.toString());
    }

    public static String reverseXorDecodeF(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    public static String throw_i(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ f._s));
        }
        return md._l(builder.toString());
    }

    public static String long_g(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ f._s));
        }
        return md._s(builder.toString());
    }

    public static final String STRING_1 = hx._i("", 85559098).intern();
    public static final String STRING_2 = em.do_l("", 1659441328).intern();
    public static final String STRING_3 = hx.throws_synchronized("", 1132081412).intern();
    public static final String STRING_4 = hr._g("", 2082513738).intern();
    public static final String STRING_5 = md.private_try("", 785919296).intern();
    public static final String STRING_6 = short_w("", 1775234725).intern();
    public static final String STRING_7 = _a("", 1780739694).intern();
    public static final String STRING_8 = throw_i("", 635616031).intern();

}
