package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class bl {
 public static final String throw_case = dw._x("",1792746362).intern();
 public static final String null_p = y._f("",1207186846).intern();
 public static final String _f = dw._f("",1851738218).intern();
 public static final String k_assert = gg.c_enum("",1788013842).intern();
 public static final String public_float = gg.l_short("",1277456537).intern();
 public static final String _u = kq._w("",1565920003).intern();
 public static final String _a = iz._z("",1263536743).intern();
 public static final String boolean_this = wn._m("",1203512180).intern();
 public static final String _o = sa._a("",2061756959).intern();
 public static final String m_switch = iz._l("",1036779821).intern();
 public static final String _g = sa.s_interface("",520599781).intern();
 public static final String enum_g = f.protected_l("",1328323173).intern();
 public static final String _e = kq.private_while("",162781622).intern();
// Drops the first char and every step-th char, XORs the rest with a key, then passes it to the next decoder.
public static String o_abstract(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^dw._p));
			return sa.synchronized_g(buf.toString());
}
// Reverses the bytes and XORs them with the calling method's name.
public static String f_catch(String input) {
 byte[] input_bytes = input.getBytes(Charset.forName("UTF-16BE")), pass_bytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")), result = new byte[input_bytes.length];
 for (int i = 0; i < input_bytes.length; i++) {
  result[i] = (byte) (input_bytes[input_bytes.length - i - 1] ^ pass_bytes[i % pass_bytes.length]);
 }
 return new String(result, Charset.forName("UTF-16BE"));
}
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
public static String _g(String encoded,int step) {
			StringBuilder buf = new StringBuilder();
			buf.append(encoded.substring(1));
			for (int i = step; i < buf.length(); i += step) buf.deleteCharAt(i);
			
			for (int i=0;i<buf.length();i++) buf.setCharAt(i, (char) (buf.charAt(i)^n._g));
			return double_try(buf.toString());
}
}
