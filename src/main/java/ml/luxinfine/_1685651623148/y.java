/*
 * Static string helpers in two patterns, plus string and int constants. The single-argument
 * methods share one body: they encode the input as UTF-16BE, reverse the bytes and XOR them with
 * the UTF-16BE bytes of the calling method's name, so the result depends on which method calls
 * them. The two-argument methods _k, _h and _f drop the first character and further characters at
 * a fixed spacing, XOR each remaining char with an int constant, and return what another static
 * method yields for that text. No method keeps state between calls.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class y {

    /**
     * XOR key used by _k; only its low 16 bits matter after the cast to char.
     */
    public static final int _l = -1598613491;
    public static final int _e = -914422547;
    public static final int transient_switch = -269372426;
    public static final int a_for = -1351651459;

    // Reverses the UTF-16BE bytes of the input and XORs them with the calling method's name
    public static String _g(String input) {
        // UTF-16BE gives two bytes per char, so reversing the whole array also swaps the two bytes
        // inside each char: "ab" is 00 61 00 62, and reversed it becomes 62 00 61 00.
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        // Frame 0 of a new Exception is this method, so frame 1 is its caller, and the same input
        // gives different output for each calling method.
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        // The key repeats through i % length: with a 6-byte caller name, byte 6 of the reversed
        // input is XORed with key byte 0 again. An empty input gives an empty result.
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    /**
     * Same body as _g, again keyed by the name of the method at frame 1.
     */
    public static String package_v(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    // Drops the first char and every skip-th char, XORs the rest with a key and hands it on for further decoding
    public static String _k(String in, int skip) {
        StringBuilder sb = new StringBuilder();
        // An empty input makes substring(1) throw StringIndexOutOfBoundsException.
        sb.append(in.substring(1));
        // Each deletion shifts later chars left, so the original positions removed are skip,
        // 2*skip+1 and so on. Example: with skip 2 on "abcdef", 'c' at 2 goes first, then 'f' at
        // 4, leaving "abde". A skip of 0 keeps deleting index 0 until the builder is empty.
        for (int i = skip; i < sb.length(); i += skip) sb.deleteCharAt(i);
        // The int key is cast to char, so only its low 16 bits reach each character.
        for (int i = 0; i < sb.length(); ++i) sb.setCharAt(i, (char) (sb.charAt(i) ^ _l));
        return gg._n(sb.toString());
    }
    public static final String g_short = "";
    public static final String volatile_extends = "String";
    public static final String _d = "/";
    /**
     * Format string with two %s placeholders, filled in order.
     */
    public static final String _g = "FireFromLightningBoltEvent{target=%s, lightningBolt=%s}";

    public static String _l(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    public static String extends_if(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    public static String _r(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    public static String _p(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    /**
     * Same deletion and XOR steps as _k, keyed by n._e, returning the result of dw._v.
     */
    public static String _h(String in, int skip) {
        StringBuilder sb = new StringBuilder();
        sb.append(in.substring(1));
        for (int i = skip; i < sb.length(); i += skip) sb.deleteCharAt(i);
        for (int i = 0; i < sb.length(); ++i) sb.setCharAt(i, (char) (sb.charAt(i) ^ n._e));
        return dw._v(sb.toString());
    }

    public static String char_if(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    public static String _s(String input) {
        byte[] inputBytes = input.getBytes(Charset.forName("UTF-16BE"));
        byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

        byte[] resultBytes = new byte[inputBytes.length];
        for (int i = 0; i < inputBytes.length; i++)
            resultBytes[i] = (byte) (inputBytes[inputBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

        return new String(resultBytes, Charset.forName("UTF-16BE"));
    }

    /**
     * Same steps again, keyed by f.int_enum, returning the result of n._w.
     */
    public static String _f(String in, int skip) {
        StringBuilder sb = new StringBuilder();
        sb.append(in.substring(1));
        for (int i = skip; i < sb.length(); i += skip) sb.deleteCharAt(i);
        for (int i = 0; i < sb.length(); ++i) sb.setCharAt(i, (char) (sb.charAt(i) ^ f.int_enum));
        return n._w(sb.toString());
    }
    /**
     * Uses a {0} placeholder in MessageFormat style rather than %s.
     */
    public static final String _w = "Player {0} joined with mods: ";
    public static final String long_while = "; элемент удалён";
    public static final String _y = "en_US";

    public y() {
    }
}
