package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class fi
{// Drops the first char and every step-th char after it, then XORs the rest with a key
@SuppressWarnings("all")public static String s_public(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^y.transient_switch));}return pmi.m_enum(builder.toString());}
public static final String _q
= xg.protected_false("",696892932).intern();@SuppressWarnings("all")public static String const_import(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^n._e));}return xp.final_o(builder.toString());}
public static final String if_c
= do_._z("",1047059468).intern();@SuppressWarnings("all")public static String p_finally(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^y._l));}return xg.protected_r(builder.toString());}
public static final String break_strictfp
= bf.long_false("",1499588828).intern();// Reverses the bytes and XORs them with the calling method's name
@SuppressWarnings("all")public static String _g(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
public static final String _k
= gg.enum_const("",408367109).intern();@SuppressWarnings("all")public static String d_native(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^dw._z));}return uv.default_new(builder.toString());}
public static final String _x
= bf.while_double("",1487272661).intern();@SuppressWarnings("all")public static String _m(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^f.int_enum));}return xg._t(builder.toString());}
public static final String b_break
= xg._i("",52931256).intern();@SuppressWarnings("all")public static String interface_q(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^f.z_double));}return xg._w(builder.toString());}
public static final String _y
= do_.strictfp_enum("",843535565).intern();public static final String assert_extends
= nu.e_new("",1090079447).intern();@SuppressWarnings("all")public static String boolean_try(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
public static final String double_float
= ah._w("",2001868274).intern();public static final String _f
= uv._i("",1817023512).intern();@SuppressWarnings("all")public static String throws_return(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^n._e));}return boolean_try(builder.toString());}
public static final String catch_class
= throws_return("",1579357734).intern();public static final String _i
= we.true_extends("",847573928).intern();public static final String v_char
= hx.enum_while("",2064977840).intern();public static final String class_do
= xp._m("",616562548).intern();}
