/*
 * Holds string constants and two families of text decoders that chain into each other and into
 * decoders in other classes. The step-based decoders strip characters by position, XOR the rest
 * with a char constant, and pass the result to a second decoder. The single-argument decoders
 * reverse the UTF-16BE bytes and XOR them with the calling method's name. Because that key is read
 * from the stack trace, a decoder's output depends on which method calls it, so renaming or moving
 * a caller changes the result.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class bl {
 public static final String null_p = "C";
 /**
  * Unlike the decoders below, these constants are stored as readable literals.
  */
 public static final String _f = "net.minecraft.world.chunk.Chunk";
 public static final String k_assert = "fireballExplosionFix";
 public static final String _a = "deobfuscatedEnvironment";
 public static final String boolean_this = "{location=%s, entity=%s}";
 public static final String _o = "Failed to write transformed class ";
 public static final String enum_g = "net/minecraft/server/network/NetHandlerLoginServer";
// Drops the first char and every step-th char, XORs the rest with a key, then passes it to the next decoder.
public static String o_abstract(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			// Deletions shift later chars left. With step 2, "abcdefg" loses 'c' at index 2,
			// giving "abdefg", then 'f' at the new index 4, giving "abdeg", so original positions
			// 2 and 5 go. A step of 0 keeps deleting index 0 until the buffer is empty, a negative
			// step throws, and an empty input already fails in substring(1).
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			// XOR of two chars stays within 16 bits, so the cast back to char loses nothing.
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^dw._p));
			return sa.synchronized_g(buf.toString());
}
// Reverses the bytes and XORs them with the calling method's name.
public static String f_catch(String input) {
 // Frame 1 of a fresh exception's stack trace is the direct caller, so the key is the caller's
 // method name in UTF-16BE. When continue_boolean calls this method, for example, the key is the
 // name continue_boolean.
 byte[] input_bytes = input.getBytes(Charset.forName("UTF-16BE")), pass_bytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")), result = new byte[input_bytes.length];
 for (int i = 0; i < input_bytes.length; i++) {
  // Reading input_bytes from the end reverses the whole array, which also swaps the high and low
  // byte of each char. With a 4-byte key, byte 5 uses key byte 1 because the index wraps modulo
  // the key length.
  result[i] = (byte) (input_bytes[input_bytes.length - i - 1] ^ pass_bytes[i % pass_bytes.length]);
 }
 // UTF-16BE bytes come in pairs, so the result decodes to as many chars as the input had.
 return new String(result, Charset.forName("UTF-16BE"));
}
/**
 * Uses the same strip-and-XOR scheme as o_abstract with a different XOR constant, and hands off to
 * f_catch, which takes continue_boolean as its key.
 */
public static String continue_boolean(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^f._s));
			return f_catch(buf.toString());
}
public static String _z(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^f._h));
			return iz._y(buf.toString());
}
/**
 * Uses the same byte reversal and caller-name key as f_catch.
 */
public static String o_final(String input) {
 byte[] input_bytes = input.getBytes(Charset.forName("UTF-16BE")), pass_bytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")), result = new byte[input_bytes.length];
 for (int i = 0; i < input_bytes.length; i++) {
  result[i] = (byte) (input_bytes[input_bytes.length - i - 1] ^ pass_bytes[i % pass_bytes.length]);
 }
 return new String(result, Charset.forName("UTF-16BE"));
}
public static String final_boolean(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^y.a_for));
			return iz._k(buf.toString());
}
public static String _v(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^n._i));
			return f.int_p(buf.toString());
}
public static String _k(String input) {
 byte[] input_bytes = input.getBytes(Charset.forName("UTF-16BE")), pass_bytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")), result = new byte[input_bytes.length];
 for (int i = 0; i < input_bytes.length; i++) {
  result[i] = (byte) (input_bytes[input_bytes.length - i - 1] ^ pass_bytes[i % pass_bytes.length]);
 }
 return new String(result, Charset.forName("UTF-16BE"));
}
/**
 * Shares its XOR constant with _z but hands off to a different decoder.
 */
public static String interface_w(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^f._h));
			return kq._g(buf.toString());
}
public static String double_try(String input) {
 byte[] input_bytes = input.getBytes(Charset.forName("UTF-16BE")), pass_bytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")), result = new byte[input_bytes.length];
 for (int i = 0; i < input_bytes.length; i++) {
  result[i] = (byte) (input_bytes[input_bytes.length - i - 1] ^ pass_bytes[i % pass_bytes.length]);
 }
 return new String(result, Charset.forName("UTF-16BE"));
}
/**
 * Calls double_try directly, so the key for that final step is the name _g.
 */
public static String _g(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^n._g));
			return double_try(buf.toString());
}
}
