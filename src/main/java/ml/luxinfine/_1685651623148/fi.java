/*
 * Holds string constants read by other classes, such as Minecraft method names and Russian config
 * warning fragments, together with string-transforming helpers. The step helpers drop the first
 * char and then every step-th char. They XOR each remaining char with a key field of another class
 * and pass the result to a method of another class. The byte helpers reverse the input and XOR it
 * with the name of whichever method called them, so their output depends on the caller.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class fi
{// Drops the first char and every step-th char after it, then XORs the rest with a key
/**
 * Each deletion shifts the tail left, so the next deleted index lies step further along in the
 * shortened string. With step 2 and text "Xabcdefg", the builder starts as "abcdefg". Index 2
 * removes c, giving "abdefg"; index 4 removes f, giving "abdeg"; index 6 ends the loop. A step of
 * 0 deletes index 0 until the builder is empty, and empty text makes substring(1) throw.
 */
@SuppressWarnings("all")public static String s_public(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^y.transient_switch));}return pmi.m_enum(builder.toString());}
public static final String _q = "energy";
/**
 * Same steps as s_public; only the XOR key field and the method the result is passed to differ.
 */
@SuppressWarnings("all")public static String const_import(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^n._e));}return xp.final_o(builder.toString());}
/**
 * Russian message fragment saying the default value will be used.
 */
public static final String if_c = "\", будет использовано значение по умолчанию";
@SuppressWarnings("all")public static String p_finally(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^y._l));}return xg.protected_r(builder.toString());}
// Reverses the bytes and XORs them with the calling method's name
@SuppressWarnings("all")public static String _g(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
public static final String _k = "func_149674_a";
@SuppressWarnings("all")public static String d_native(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^dw._z));}return uv.default_new(builder.toString());}
/**
 * Russian message fragment saying the value is not an integer and was skipped.
 */
public static final String _x = ": не целое число, значение пропущено";
@SuppressWarnings("all")public static String _m(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^f.int_enum));}return xg._t(builder.toString());}
@SuppressWarnings("all")public static String interface_q(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^f.z_double));}return xg._w(builder.toString());}
/**
 * Development-environment name of the call that MinecartOwnerTransformer replaces.
 */
public static final String assert_extends = "spawnEntityInWorld";
/**
 * The key is taken from stack frame 1, the caller, so boolean_try's own name never enters the
 * result.
 */
@SuppressWarnings("all")public static String boolean_try(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
/**
 * Because this method calls boolean_try, the key becomes the bytes of the name throws_return, so
 * renaming this method changes every result it returns.
 */
@SuppressWarnings("all")public static String throws_return(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^n._e));}return boolean_try(builder.toString());}
public static final String catch_class = "func_149915_a";
public static final String class_do = "Count";
}
