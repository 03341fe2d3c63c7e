package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class fxst
{public static final String try_a
= ityh._y("",282956211).intern();// Reverses the bytes and XORs them with the calling method's name
public static String _w(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
public static final String _x
= gk._n("",1892296282).intern();public static String _g(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
public static final String _g
= kfcn.void_private("",1424910575).intern();// Drops the first char and every step-th char after it, then XORs the rest with a key
@SuppressWarnings("all")public static String throw_public(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^n._g));}return cigk._m(builder.toString());}
public static final String boolean_i
= oxq.abstract_default("",441326300).intern();public static final String m_long
= throw_public("",626051342).intern();@SuppressWarnings("all")public static String if_q(String s){byte[] bytes=s.getBytes(Charset.forName(""));byte[] key=new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName(""));byte[] result=new byte[bytes.length];for(int j=0;j<bytes.length;j++){result[j]=(byte)(bytes[bytes.length-j-1]^key[j%key.length]);}return new String(result,Charset.forName(""));}
public static final String _v
= y._k("",1396786272).intern();
public static final String q_long
= qvue._z("",485634486).intern();public static final String boolean_throws
= do_.x_this("",1564053262).intern();
public static final String k_break
= kfcn._q("",1629342688).intern();
public static final String _u
= unx.break_f("",1696976002).intern();public static final String _n
= hsgc.switch_return("",1485552832).intern();
public static final String null_continue
= qvue.throw_do("",178783715).intern();public static final String implements_x
= och._r("",2034812883).intern();
public static final String short_return
= cigk._l("",925722997).intern();
public static final String super_volatile
= hsgc._w("",851470262).intern();
public static final String assert_continue
= lzn._d("",682333131).intern();public static final String _z
= xg._d("",1715542708).intern();
public static final String throws_false
= hsgc._i("",1518399164).intern();@SuppressWarnings("all")public static String for_d(String text,int step){StringBuilder builder=new StringBuilder();builder.append(text.substring(1));for(int index=step;index<builder.length();index+=step){builder.deleteCharAt(index);}for(int index=0;index<builder.length();index++){builder.setCharAt(index,(char)(builder.charAt(index)^dw.a_void));}return qvue.char_i(builder.toString());}}
