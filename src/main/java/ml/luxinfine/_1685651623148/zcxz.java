/*
 * Holds string constants used elsewhere, among them the World internal name matched by the
 * fireball transformer, plus two families of string transforms. The single-argument methods share
 * one body and key their output on the name of the method that calls them, so the same input gives
 * different results from different callers. The two-argument methods trim their input and XOR it
 * with a constant from another class, then pass it to another class's method and return that
 * result.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class zcxz {

    /**
     * Format string with three %s and one %d placeholder, filled in the order hopper, source,
     * slot, item; slot must be an integer type.
     */
    public static final String _k = "ImportEvent{hopper=%s, source=%s, slot=%d, item=%s}";
    public static final String short_try = "middle";
    public static final String _r = ": ошибка обработчика аннотации: ";
    public static final String false_import = "net.minecraft.entity.monster.EntityEnderman";
    public static final String goto_y = " до ";
    public static final String _l = "empty";
    public static final String true_g = "Lcpw/mods/fml/common/Mod;";
    public static final String float_catch = "stone";
    /**
     * Internal slash-separated class name, compared against MethodInsnNode.owner in
     * FireballExplosionTransformer.
     */
    public static final String q_false = "net/minecraft/world/World";

    // Reverses the bytes and XORs them with the calling method's name.
    public static String _h(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    /**
     * Same steps as _h: the UTF-16BE bytes are reversed, so each char's two bytes swap as well,
     * then byte i is XORed with byte i mod n of the caller's name, read from stack frame 1. For
     * example, "ab" called from a method named run: 00 61 00 62 reverses to 62 00 61 00, and XOR
     * with 00 72 00 75 gives 62 72 61 75, the chars U+6272 U+6175. Empty input returns an empty
     * string.
     */
    public static String k_synchronized(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    /**
     * The key is read from the stack, so wrapping any of these methods in a helper changes the key
     * to the helper's name.
     */
    public static String _e(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    // Drops the first char and every gap-th char, XORs the rest with a key and hands it on.
    public static String _p(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^n._e)); return gfv._h(codeTask.toString()); }
    /**
     * Nothing is cached, so every call re-encodes both strings and walks the stack again.
     */
    public static String import_float(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    /**
     * Trimming traced with gap 2 on "xABCDEF": substring(1) gives "ABCDEF", deleting index 2 gives
     * "ABDEF", deleting index 4 gives "ABDE", and i reaches 6 and stops. Each deletion shifts the
     * rest left, so after the first removal every (gap+1)-th char goes. Empty input throws in
     * substring, a gap of 0 deletes everything, and a negative gap throws.
     */
    public static String _a(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^n._i)); return hdz._y(codeTask.toString()); }
    /**
     * Same caller-keyed reversal and XOR as the other single-argument methods.
     */
    public static String short_a(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    /**
     * Same trim as _a, but keyed by f.int_enum and finished by ityh.short_w. Each char is XORed
     * and cast back to char, so only the key's low 16 bits take effect.
     */
    public static String _y(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^f.int_enum)); return ityh.short_w(codeTask.toString()); }
    /**
     * Identical body; the result depends only on the input and the caller's method name.
     */
    public static String k_class(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String _d(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    /**
     * Same trim and XOR, keyed by dw._p and finished by ityh._z; gap counts positions in the
     * already-shortened string, as in the other two-argument methods.
     */
    public static String do_h(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^dw._p)); return ityh._z(codeTask.toString()); }

}
