/*
 * Holds type descriptor letters, messages, colour names and internal class names as constants,
 * with two kinds of helper. The one-argument helpers reverse a string's UTF-16BE bytes and XOR
 * them with the caller's method name. The two-argument helpers drop the first char, delete chars
 * at a stride, XOR each remaining char with an int from another class, then call a one-argument
 * helper. That helper's key is the two-argument method's own name, such as "instanceof_break" when
 * assert_o is called from it.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

/**
 * Unlike the other constant holders this class is not final, and its string fields are
 * compile-time constants that javac inlines into users.
 */
public class sa {
   public static final String super_short = "S";
   public static final String _m = "I";
   public static final String _h = "V";
   public static final String _d = "Synced config field ";
   public static final String _a = "); the class may not exist";
   public static final String _g = "green";
   public static final String _p = "Не удалось сохранить конфиг ";
   public static final String _b = "net/minecraft/entity/EntityLivingBase";
   public static final String _w = "ml/luxinfine/helper/utils/objects/InstanceChecker_";

   /**
    * Input must be non-empty because of substring(1); step 0 removes every char and leaves an
    * empty string for the final helper.
    */
   public static String _t(String input, int step) {
      StringBuilder builder = new StringBuilder();
      // The first char never reaches the output.
      builder.append(input.substring(1));

      int index;
      // Deleting shifts the tail left, so positions step, 2*step+1, 3*step+2 of the trimmed text
      // go; e.g. step 2 on "abcdef" removes 'c' then 'f', leaving "abde".
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         // Every char left is XORed with the same value from another class, with no carry between
         // chars.
         builder.setCharAt(index, (char)(builder.charAt(index) ^ f._h));
      }

      // The helper called here reads its key from the stack, so the name "_t" of this method is
      // what it sees as caller.
      return wn.e_false(builder.toString());
   }

   /**
    * Reverses the UTF-16BE bytes and XORs them with the direct caller's method name taken from
    * frame 1 of a new stack trace.
    */
   public static String synchronized_g(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      // Byte i pairs input byte length-1-i with key byte i mod key length, keeping the byte count
      // unchanged.
      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Same transform as synchronized_g; its result depends only on the input and the calling
    * method's name.
    */
   public static String _h(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Same drop, stride-delete and XOR steps as _t, with a different XOR field.
    */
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

      // kq.y_char takes its key from its caller, so this call uses "import_transient" as the key.
      return kq.y_char(builder.toString());
   }

   /**
    * Same byte-reversing XOR as synchronized_g, keyed by whichever method calls it.
    */
   public static String _c(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Identical to _c; output for a given input varies only with the calling method.
    */
   public static String _n(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Called from instanceof_break in this class, so for that call the key is "instanceof_break".
    */
   public static String assert_o(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      // Mirrored read and cycling key, as in the other one-argument helpers; a longer caller name
      // gives a longer key cycle.
      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Same drop, stride-delete and XOR steps; the XOR value comes from the same field as
    * s_interface.
    */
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

      // assert_o sees this method as its caller, so the key is the UTF-16BE bytes of
      // "instanceof_break".
      return assert_o(builder.toString());
   }

   /**
    * Same transform as the other one-argument helpers; the key comes from its caller.
    */
   public static String _b(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Identical byte-reversing XOR keyed by the calling method's name.
    */
   public static String protected_catch(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Identical byte-reversing XOR keyed by the calling method's name.
    */
   public static String assert_throw(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Same steps as _t, XORing with the same field as rxmy.void_h but ending in a different helper.
    */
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

      // kq.implements_l takes the key "_a" from this method's name.
      return kq.implements_l(builder.toString());
   }

   /**
    * Shares its XOR field with instanceof_break but ends in a different final helper.
    */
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

      // The final helper is handed the reduced, XORed text and gets "s_interface" as its caller;
      // its return value is passed back unchanged.
      return wn.const_default(builder.toString());
   }
}
