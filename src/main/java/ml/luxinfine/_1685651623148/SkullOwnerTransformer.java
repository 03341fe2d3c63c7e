/*
 * Touches three classes. TileEntitySkull and TileEntityDispenser go through
 * ASMHelper.bindFakeProvider with true, and are marked modified only when that reports a change.
 * In BlockSkull.func_149965_a, INVOKEVIRTUAL calls matched by the same owner, names and descriptor
 * as in ChickenHatchTransformer are replaced by ASMHooks.spawnWither, which also receives the
 * skull tile entity.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMHelper;
import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Skulls and dispensers keep an owner; a wither built from skulls belongs to the owner of the skull. */
@Environment(TargetSide.SERVER)
public final class SkullOwnerTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.tileentity.TileEntitySkull") || name.equals("net.minecraft.tileentity.TileEntityDispenser")) {
            // The boolean returned by bindFakeProvider decides whether the class counts as
            // modified. The argument here is true, where the snowman and wither transformers pass
            // false.
            if (ASMHelper.bindFakeProvider(node, true)) callback.markModified();
        } else if (name.equals("net.minecraft.block.BlockSkull")) {
            findMethod(node, "func_149965_a", "(Lnet/minecraft/world/World;IIILnet/minecraft/tileentity/TileEntitySkull;)V").ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false)
                            && insn.name.equals(isDevEnvironment() ? fi.assert_extends : unx._h) && insn.desc.equals(wgii._u)).forEach(insn -> {
                        // Slot 5 is the TileEntitySkull parameter: slot 0 is this, 1 the World, 2
                        // to 4 the ints. The old call's World and Entity stay on the stack, the
                        // skull goes on top, and the hook's boolean stands where the old result
                        // was.
                        method.instructions.insert(insn, createList(
                                new VarInsnNode(ALOAD, 5),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", "spawnWither", "(Lnet/minecraft/world/World;Lnet/minecraft/entity/Entity;Lnet/minecraft/tileentity/TileEntitySkull;)Z", false)
                        ));
                        // The anchor is removed only after the insert has used it.
                        method.instructions.remove(insn);
                        callback.markModified();
                    }));
        }
    }
}
