package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class zcxz {

    public static final String _k = gs.interface_finally("",704779715).intern();
    public static final String short_try = xg.char_c("",437108996).intern();
    public static final String _r = lzn._d("",1726879013).intern();
    public static final String _w = cmto.new_native("",1379185368).intern();
    public static final String false_import = dw.finally_v("",372910129).intern();
    public static final String goto_y = nu.l_int("",1040636233).intern();
    public static final String _o = fi.s_public("",304502931).intern();
    public static final String _l = gg._m("",303827556).intern();
    public static final String true_g = ityh._s("",1801111779).intern();
    public static final String _b = koc.assert_break("",449925623).intern();
    public static final String float_catch = n._k("",38360723).intern();
    public static final String q_false = kfcn.new_g("",211549981).intern();

    // Reverses the bytes and XORs them with the calling method's name.
    public static String _h(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String k_synchronized(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String _e(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    // Drops the first char and every gap-th char, XORs the rest with a key and hands it on.
    public static String _p(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^n._e)); return gfv._h(codeTask.toString()); }
    public static String import_float(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String _a(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^n._i)); return hdz._y(codeTask.toString()); }
    public static String short_a(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String _y(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^f.int_enum)); return ityh.short_w(codeTask.toString()); }
    public static String k_class(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String _d(String obj){ byte[] objTag = obj.getBytes(Charset.forName("UTF-16BE")); byte[] codeStack=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE")); byte[] finalTag = new byte[objTag.length]; for(int i = 0; i < objTag.length; i++) finalTag[i]=(byte)(objTag[(objTag.length-i)-1]^codeStack[(i%codeStack.length)]); return new String(finalTag, Charset.forName("UTF-16BE")); }
    public static String do_h(String obj, int gap){ StringBuilder codeTask=new StringBuilder(); codeTask.append(obj.substring(1)); for(int i=gap;i<codeTask.length();i+=gap) codeTask.deleteCharAt(i); for(int i=0;i<codeTask.length();i++) codeTask.setCharAt(i,(char)(codeTask.charAt(i)^dw._p)); return ityh._z(codeTask.toString()); }

}
