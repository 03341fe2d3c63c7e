/*
 * Holds more string constants, including config log messages, NBT method names, an explosion
 * method descriptor and a Forge fluid class name. It also has the same two kinds of string helpers
 * as fi. Three byte helpers reverse the input and XOR it with the caller's method name. Two step
 * helpers drop chars, XOR the rest with a key field of n or dw, and hand the result on.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class fxst
{public static final String try_a = "comment";
// Reverses the bytes and XORs them with the calling method's name
public static String _w(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
/**
 * Same body as _w, so for the same caller and input both return the same string; the caller's
 * name, not this method's, sets the key.
 */
public static String _g(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
// Drops the first char and every step-th char after it, then XORs the rest with a key
@SuppressWarnings("all")public static String throw_public(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^n._g));}return cigk._m(builder.toString());}
public static final String boolean_i = " could not be applied to the region";
@SuppressWarnings("all")public static String if_q(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
/**
 * JVM descriptor of a method taking an Entity, three doubles, a float and two booleans and
 * returning an Explosion.
 */
public static final String q_long = "(Lnet/minecraft/entity/Entity;DDDFZZ)Lnet/minecraft/world/Explosion;";
public static final String boolean_throws = "Configs reloaded in ";
/**
 * NBT read and write method names, paired with implements_x below.
 */
public static final String k_break = "readEntityFromNBT";
public static final String _n = "Failed to load config of class ";
public static final String implements_x = "writeEntityToNBT";
public static final String short_return = "onProcessEnd";
public static final String super_volatile = "inputMask";
public static final String assert_continue = "; будет использовано значение по умолчанию";
public static final String throws_false = "net.minecraftforge.fluids.BlockFluidClassic";
/**
 * Like throw_public, but with dw.a_void as the key and qvue.char_i as the last step. A text of
 * length one leaves an empty builder, which is passed on as an empty string.
 */
@SuppressWarnings("all")public static String for_d(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^dw.a_void));}return qvue.char_i(builder.toString());}}
