/*
 * Turns encoded strings back into text with two kinds of static decoders. The one-argument
 * decoders take the input's UTF-16BE bytes in reverse order and XOR them with the UTF-16BE bytes
 * of the calling method's name. Their output therefore depends on which method calls them. The
 * two-argument decoders drop the first character, delete characters at a fixed stride and XOR each
 * remaining char with a constant read from another class. They then pass the result to a
 * one-argument method: in three cases one of this class's keyed decoders, otherwise a method on
 * another class. None of the methods keeps state of its own.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class ObfuscatedStrings {
    /**
     * A plain literal; no decoder in this class reads it.
     */
    public static final String STRING_0 = "fireAttackEntityFromStart";

    /**
     * Reverses the byte order and XORs with a repeating key, so each output byte i is input byte
     * length-1-i XOR key byte i mod key length. For input bytes b0 b1 b2 b3 and key bytes k0 k1,
     * the output is b3^k0, b2^k1, b1^k0, b0^k1. Reversing bytes also swaps the high and low byte
     * inside each char.
     */
    public static String decodeKeyed(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        // Frame 1 of a freshly made exception's stack trace is the method that called decodeKeyed.
        // Renaming that caller, or moving the call into another method, changes the key and so the
        // decoded text.
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            // The key is two bytes per char, so its length is even and i mod key length has the
            // same parity as i. For an ASCII caller name every even key byte is 0x00, so even
            // output positions hold the reversed input bytes unchanged.
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        // Output has as many bytes as the input, so an even byte count from UTF-16BE still forms
        // whole chars when read back with the same charset.
        return new String(output, Charset.forName("UTF-16BE"));
    }

    // The name is kept: the next decoder keys on its caller's method name.
    public static String h_const(String s, int mod){
        // Runs three steps in order: drop the first char, remove one char after every mod kept
        // chars, then XOR what is left. Doing the XOR before the deletions would change which
        // chars survive.
        StringBuilder builder = new StringBuilder();

        // An empty argument makes substring(1) throw StringIndexOutOfBoundsException.
        builder.append(s.substring(1));
        // Each deletion shifts later chars left before i grows by mod, so the loop keeps mod chars
        // and drops the next one. For mod 2, "Xabcdef" becomes "abcdef", then "abdef", then
        // "abde".
        for(int i = mod; i < builder.length(); i += mod){
            builder.deleteCharAt(i);
        }
        for(int i = 0; i < builder.length(); i++){
            // The cast back to char keeps each result within 16 bits whatever the type of n._e.
            builder.setCharAt(i, (char)(builder.charAt(i) ^ n._e));
        }
        return koc.f_private(builder.toString());
    }

    /**
     * Same steps as decodeKeyed; the same argument decodes differently for each calling method.
     */
    public static String decodeKeyedP(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    /**
     * Same steps as decodeKeyed, keyed on the name of whichever method calls it.
     */
    public static String decodeKeyedForM(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    /**
     * Same steps as decodeKeyed, keyed on its caller's name.
     */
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
        // Same stride rule as h_const: mod 0 keeps i at 0 and deletes every char, and a negative
        // mod throws on the first deleteCharAt.
        for(int i = mod; i < builder.length(); i += mod){
            builder.deleteCharAt(i);
        }
        for(int i = 0; i < builder.length(); i++){
            builder.setCharAt(i, (char)(builder.charAt(i) ^ dw._h));
        }
        return koc.s_static(builder.toString());
    }

    /**
     * Same steps as decodeKeyed, keyed on its caller's name.
     */
    public static String decodeKeyedZ(String s) {
        byte[] data = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] output = new byte[data.length];
        for(int i = 0; i < data.length; i++){
            output[i] = (byte)(data[data.length - i - 1] ^ key[i % key.length]);
        }
        return new String(output, Charset.forName("UTF-16BE"));
    }

    /**
     * When called from _s, the key is the four bytes 00 5F 00 73, so every odd output byte is
     * XORed alternately with 0x5F and 0x73.
     */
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
            // The XOR uses n._e, the same constant as h_const, but the result goes to a decoder in
            // this class rather than on koc.
            builder.setCharAt(i, (char)(builder.charAt(i) ^ n._e));
        }
        // Because this call sits inside _s, decodeKeyedS reads "_s" as its key; inlining this line
        // elsewhere changes the output.
        return decodeKeyedS(builder.toString());
    }

    /**
     * Same three steps as h_const, with f.z_double as the XOR constant and hr._t as the last step.
     */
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

    /**
     * Same three steps, XORing with y._e before handing off to pc.volatile_interface.
     */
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

    /**
     * Keyed on its caller's name, like decodeKeyed; an empty argument gives an empty string.
     */
    public static String reverseXorDecodeA(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    /**
     * Same reversed-byte XOR as reverseXorDecodeA, keyed on its caller's name.
     */
    public static String reverseXorDecodeB(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    /**
     * When reached from x_case, the key is the 12 bytes of "x_case" in UTF-16BE.
     */
    public static String reverseXorDecodeC(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    /**
     * Same stride and XOR steps as strictfp_throws, using y._e, but decoded locally.
     */
    public static String x_case(String payload, int step) {
        StringBuilder builder = new StringBuilder();
        builder.append(payload.substring(1));
        for (int i = step; i < builder.length(); i += step) {
            builder.deleteCharAt(i);
        }
        for (int i = 0; i < builder.length(); i++) {
            builder.setCharAt(i, (char) (builder.charAt(i) ^ y._e));
        }
        // Keeps x_case as the caller that reverseXorDecodeC reads from the stack, so renaming
        // x_case changes every string it yields.
        return reverseXorDecodeC(builder.toString());
    }

    /**
     * Same reversed-byte XOR as the other keyed decoders, keyed on its caller's name.
     */
    public static String reverseXorDecodeD(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    /**
     * Uses y.a_for instead of y._e; otherwise the same as strictfp_throws, ending in wn.e_false.
     */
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

    /**
     * Same XOR constant as strictfp_throws, y._e, but hands off to hr._e.
     */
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

    /**
     * XORs with gg.boolean_double and finishes in kq.implements_l.
     */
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

    /**
     * When reached from int_double, the key is the 20 bytes of "int_double" in UTF-16BE.
     */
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
        // The call must stay inside int_double, since reverseXorDecodeE takes that method's name
        // as its key.
        return reverseXorDecodeE(builder.toString());
    }

    /**
     * Same reversed-byte XOR as reverseXorDecodeA, keyed on its caller's name.
     */
    public static String reverseXorDecodeF(String payload) {
        byte[] raw = payload.getBytes(Charset.forName("UTF-16BE"));
        byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] decoded = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            decoded[i] = (byte) (raw[raw.length - i - 1] ^ key[i % key.length]);
        }
        return new String(decoded, Charset.forName("UTF-16BE"));
    }

    /**
     * throw_i and long_g both XOR with f._s; only the final call, md._l or md._s, differs.
     */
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

    /**
     * Compact form of the same three steps, XORing with y._e and finishing in uslg.else_double.
     */
    public static String decryptWithXorE(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        // A stride b of 1 removes every second char after the first one kept.
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ y._e));
        return uslg.else_double(state.toString());
    }

    /**
     * XORs with dw._h, as throw_super does, then calls qvue.k_char.
     */
    public static String decryptWithXorH(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ dw._h));
        return qvue.k_char(state.toString());
    }

    /**
     * Keyed on the caller's name, like decodeKeyed, with the loop on one line.
     */
    public static String reverseXorByCaller(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }

    /**
     * Same as reverseXorByCaller; the two give equal output only for callers with the same name.
     */
    public static String reverseXorByCaller2(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }

    /**
     * XORs with y.a_for, then calls nysq.throw_v.
     */
    public static String decryptWithXorA(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ y.a_for));
        return nysq.throw_v(state.toString());
    }

    /**
     * XORs with y._l, then calls rxmy.protected_extends.
     */
    public static String decryptWithXorL(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ y._l));
        return rxmy.protected_extends(state.toString());
    }

    /**
     * XORs with dw._t, then calls wvd.a_int.
     */
    public static String decryptWithXorT(String s, int b) {
        StringBuilder state = new StringBuilder();
        state.append(s.substring(1));
        for (int i = b; i<state.length(); i += b) state.deleteCharAt(i);
        for (int i = 0; i<state.length(); i++) state.setCharAt(i, (char) ((state.charAt(i))^ dw._t));
        return wvd.a_int(state.toString());
    }

    /**
     * Same reversed-byte XOR, keyed on its caller's name.
     */
    public static String reverseXorByCaller3(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }

    /**
     * Same reversed-byte XOR, keyed on its caller's name.
     */
    public static String reverseXorByCaller4(String s) {
        byte[] byte1 = s.getBytes(Charset.forName("UTF-16BE"));
        byte[] byte2 = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
        byte[] byte3 = new byte[byte1.length];
        for (int i = 0; i < byte1.length; i++) byte3[i] = (byte) (byte1[byte1.length - i - 1] ^ byte2[i % byte2.length]);
        return new String(byte3, Charset.forName("UTF-16BE"));
    }
}
