/*
 * Holds string constants and a family of string decoders. The one-argument decoders turn the input
 * into UTF-16BE bytes, reverse them and XOR them with the UTF-16BE bytes of the calling method's
 * name, so their output depends on who calls them. The two-argument decoders first thin out the
 * characters and XOR them, then hand the text to a one-argument decoder. finally_strictfp and
 * finally_extends call native_public and _w of this class, so their own names become the key.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class idm {
   public static final String _s = "Could not detect whether the environment is deobfuscated; assuming obfuscated";
   public static final String extends_p = ": создаётся новый файл";
   public static final String a_private = "modid";
   public static final String _t = "null";
   public static final String _e = "_provideOwner";
   public static final String l_abstract = "net.minecraft.entity.effect.EntityLightningBolt";

   // Reverses the input bytes and XORs them with the calling method's name
   public static String _g(String s) {
      byte[] source = s.getBytes(Charset.forName("UTF-16BE"));
      // Stack element 0 is this decoder itself and element 1 is its caller, so renaming a caller
      // changes the key and thus the result. A method name is never empty, so key.length is
      // positive and i % key.length cannot divide by zero.
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[source.length];

      for (int i = 0; i < source.length; ++i) {
         // Example: a two-character input gives 4 source bytes, so result[0] is source[3] ^ key[0]
         // and result[3] is source[0] ^ key[3 % key.length]. Reversing whole bytes also swaps the
         // high and low byte within each char. An empty input yields an empty string.
         result[i] = (byte)(source[source.length - i - 1] ^ key[i % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String _y(String s) {
      byte[] source = s.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[source.length];

      for (int i = 0; i < source.length; ++i) {
         result[i] = (byte)(source[source.length - i - 1] ^ key[i % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   // Drops the first char and every step-th char, XORs the rest, then passes it on
   public static String public_instanceof(String s, int step) {
      StringBuilder builder = new StringBuilder();
      // substring(1) throws StringIndexOutOfBoundsException when the input is empty.
      builder.append(s.substring(1));

      // Each deletion shifts later chars left, so the removed positions, counted in the builder
      // before this loop, are step, 2*step+1, 3*step+2 and so on. For "bcdefg" and step 2 it
      // deletes 'd', then 'g', leaving "bcef". A step of 0 keeps deleting index 0 until the
      // builder is empty, and a negative step throws.
      for(int index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(int index = 0; index < builder.length(); ++index) {
         // Every remaining char is XORed with the same value, cut to 16 bits by the char cast.
         // Deletion happens first, so which chars are dropped depends only on their positions, not
         // their content.
         builder.setCharAt(index, (char)(builder.charAt(index) ^ gg.boolean_double));
      }

      return och.float_for(builder.toString());
   }

   public static String super_s(String s) {
      byte[] source = s.getBytes(Charset.forName("UTF-16BE"));
      // The same byte-reversal decoder as _g: only the calling method's name selects the key, so
      // identical inputs decode differently from different callers.
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[source.length];

      for (int i = 0; i < source.length; ++i) {
         result[i] = (byte)(source[source.length - i - 1] ^ key[i % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String class_break(String s) {
      byte[] source = s.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[source.length];

      for (int i = 0; i < source.length; ++i) {
         result[i] = (byte)(source[source.length - i - 1] ^ key[i % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String class_static(String s, int step) {
      // This is the same routine as public_instanceof, except for the XOR value and the decoder
      // that receives the result.
      StringBuilder builder = new StringBuilder();
      builder.append(s.substring(1));

      for(int index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(int index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ f.int_enum));
      }

      return unx.float_d(builder.toString());
   }

   public static String _q(String s, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(s.substring(1));

      for(int index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(int index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ dw._t));
      }

      return unx._g(builder.toString());
   }

   public static String native_public(String s) {
      byte[] source = s.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[source.length];

      for (int i = 0; i < source.length; ++i) {
         result[i] = (byte)(source[source.length - i - 1] ^ key[i % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String finally_strictfp(String s, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(s.substring(1));

      for(int index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(int index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ y.a_for));
      }

      // native_public is called from here, so its key is the UTF-16BE bytes of "finally_strictfp",
      // not those of whoever called finally_strictfp.
      return native_public(builder.toString());
   }

   public static String _w(String s) {
      byte[] source = s.getBytes(Charset.forName("UTF-16BE"));
      byte[] key = (new Exception()).getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
      byte[] result = new byte[source.length];

      for (int i = 0; i < source.length; ++i) {
         result[i] = (byte)(source[source.length - i - 1] ^ key[i % key.length]);
      }

      return new String(result, Charset.forName("UTF-16BE"));
   }

   public static String finally_extends(String s, int step) {
      StringBuilder builder = new StringBuilder();
      builder.append(s.substring(1));

      for(int index = step; index < builder.length(); index += step) {
         builder.deleteCharAt(index);
      }

      for(int index = 0; index < builder.length(); ++index) {
         builder.setCharAt(index, (char)(builder.charAt(index) ^ dw._h));
      }

      // Likewise, _w keys on the name "finally_extends" because this method is its direct caller.
      return _w(builder.toString());
   }
}
