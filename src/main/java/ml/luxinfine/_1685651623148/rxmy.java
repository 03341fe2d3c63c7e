/*
 * Holds two message and name constants and two kinds of helper. The two-argument helpers drop the
 * first char, delete chars at a stride, XOR each remaining char with an int read from another
 * class, then pass the text to a one-argument helper in another class. That helper reverses its
 * UTF-16BE bytes and XORs them with its caller's name, so the key there is the name of the
 * two-argument helper. The one-argument helpers here do that byte step themselves.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class rxmy {
   public static final String if_transient = " is already registered";
   public static final String else_void = "values";

   /**
    * Needs input of at least one char, or substring(1) throws; step 0 deletes every char, and a
    * negative step with text left throws StringIndexOutOfBoundsException.
    */
   public static String void_h(String input, int step) {
      StringBuilder builder = new StringBuilder();
      // The first char is always discarded before any other step.
      builder.append(input.substring(1));

      int index;
      // Each deletion shifts later chars left before the index grows, so the removed original
      // positions are step, 2*step+1, 3*step+2 and so on; e.g. step 3 on "abcdefgh" removes 'd'
      // then 'h', leaving "abcefg".
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      // Each remaining char is XORed with the same int value, one char at a time.
      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ y.a_for));
      }

      // The helper called here reads its key from its caller's name, so this call uses "void_h";
      // renaming this method changes the result.
      return tiqa.s_true(builder.toString());
   }

   public static String implements_goto(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      // Key is the caller's method name, so output depends on the calling method, not on this
      // helper.
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      // Reverses the input bytes while XORing with the key cycled from its start; e.g. 4 bytes and
      // key [k0,k1] give [b3^k0, b2^k1, b1^k0, b0^k1].
      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Same steps as void_h but XORs each char with n._g, which is 23; e.g. 'A' (65) becomes 'V'
    * (86).
    */
   public static String _u(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ n._g));
      }

      // The final helper takes its key from its caller, so here the key is the UTF-16BE bytes of
      // "_u".
      return tiqa._l(builder.toString());
   }

   /**
    * Same drop, stride-delete and XOR steps as void_h, with the XOR value read from a different
    * field.
    */
   public static String _k(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ dw._p));
      }

      // qvue.switch_g keys on its caller's name, so this call uses "_k" as key.
      return qvue.switch_g(builder.toString());
   }

   /**
    * Same stride-delete and XOR steps, then hands off to nerb._l.
    */
   public static String _t(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ y._e));
      }

      // nerb._l reverses the bytes and XORs them with its caller's name, here "_t".
      return nerb._l(builder.toString());
   }

   /**
    * Same byte-reversing XOR as implements_goto, keyed by whichever method calls it.
    */
   public static String protected_extends(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Identical to protected_extends; only its callers, and so its keys, differ.
    */
   public static String return_true(String input) {
      byte[] bytes = input.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[bytes.length];

      for(int index = 0; index < bytes.length; ++index) {
         result[index] = (byte)(bytes[bytes.length - index - 1] ^ key[index % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   /**
    * Same drop, stride-delete and XOR steps as the other two-argument helpers.
    */
   public static String _w(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ dw._h));
      }

      // nerb.protected_f uses its caller's name, "_w", as the key.
      return nerb.protected_f(builder.toString());
   }

   /**
    * Same steps as _u, including the XOR with n._g (23), but hands the text to a different final
    * helper.
    */
   public static String while_false(String input, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(input.substring(1));

      int index;
      for(index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ n._g));
      }

      // The helper called here gets its key from the call stack, so the key is "while_false" and
      // this method's name must stay as it is for the same result.
      return tiqa.package_private(builder.toString());
   }
}
