/*
 * Subclasses ASM's ClassWriter so that, when two reference types must be merged, their common
 * superclass is worked out from ClassAccessor metadata. Unknown types, and any pair involving an
 * interface, resolve to the constant vaw.double_static.
 */
package ml.luxinfine.helper.utils.objects;

import ml.luxinfine._1685651623148.vaw;

import org.objectweb.asm.ClassWriter;

public class ASMClassWriter extends ClassWriter
{
    public ASMClassWriter(int flags)
    {
        super(flags);
    }

    @Override
    protected String getCommonSuperClass(String type1, String type2)
    {
        ClassAccessor info2 = ClassAccessor.getClassInfo(type2);
        ClassAccessor info1 = ClassAccessor.getClassInfo(type1);
        if (info1 == null)
            return vaw.double_static;
        if (info2 == null)
            return vaw.double_static;
        if (info2.isInstanceOf(info1.getName()))
            return info1.getName();
        if (info1.isInstanceOf(info2.getName()))
            return info2.getName();
        if (info1.isInterface() || info2.isInterface())
            return vaw.double_static;
        else do
        {
            // Climbs type1's parent chain until it reaches a class that type2 is an instance of;
            // running off the top of the chain gives the fallback.
            info1 = info1.getParent();
        } while (info1 != null && !info2.isInstanceOf(info1.getName()));
        return info1 == null ? vaw.double_static : info1.getName();
    }
}
