package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class StringConstants {
   public static final String super_short = f.private_strictfp("", 1349300880).intern();
   public static final String _m = kq._b("", 89817218).intern();
   public static final String _h = bl.continue_boolean("", 436611317).intern();
   public static final String _d = n._v("", 935337887).intern();
   public static final String _a = f._o("", 1878105916).intern();
   public static final String _g = wn._x("", 706423604).intern();
   public static final String _p = iz._u("", 1019809951).intern();
   public static final String _b = wn._b("", 1533136520).intern();
   public static final String _z = bl._v("", 1196798754).intern();
   public static final String _w = kq._o("", 355452208).intern();

   public static String _t(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ f._h));
      }

      return wn.e_false(builder.toString());
   }

   public static String synchronized_g(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String _h(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String import_transient(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ f.z_double));
      }

      return kq.y_char(builder.toString());
   }

   public static String _c(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String _n(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String assert_o(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String instanceof_break(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ dw.a_void));
      }

      return assert_o(builder.toString());
   }

   public static String _b(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String protected_catch(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String assert_throw(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String _a(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ y.a_for));
      }

      return kq.implements_l(builder.toString());
   }

   public static String s_interface(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ dw.a_void));
      }

      return wn.const_default(builder.toString());
   }
}
