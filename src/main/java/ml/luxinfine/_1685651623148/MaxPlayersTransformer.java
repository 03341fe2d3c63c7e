/*
 * In one ServerConfigurationManager method, each GETFIELD of maxPlayers is followed by a call to
 * EventHooks.getServerMaxPlayersFor. The hook takes the value just read and the GameProfile held
 * in local 2, and returns the limit the following code will use. The field read stays in place, so
 * the hook always sees the configured value and may return it as is.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Without Bukkit: the max-players check of a login asks EventHooks, so players with the permission join a full server. */
@Environment(TargetSide.SERVER)
public final class MaxPlayersTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.server.management.ServerConfigurationManager")) {
            findMethod(node, isDevEnvironment() ? hsgc._h : ob.interface_v, och.throws_char).ifPresent(method ->
                    findInstructions(method, FieldInsnNode.class, insn -> insn.getOpcode() == GETFIELD && insn.owner.equals(dmt._t)
                            && insn.name.equals(isDevEnvironment() ? "maxPlayers" : "field_72405_c")).forEach(insn -> {
                        // After the GETFIELD the stack holds one int. ALOAD 2 adds the profile,
                        // and the hook consumes both and leaves one int, so the comparison that
                        // follows runs on the hook's value with an unchanged stack shape. Example:
                        // with maxPlayers 20, a hook returning 21 lets the check pass at 20
                        // online.
                        method.instructions.insert(insn, createList(
                                new VarInsnNode(ALOAD, 2),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "getServerMaxPlayersFor", "(ILcom/mojang/authlib/GameProfile;)I", false)
                        ));
                        callback.markModified();
                    }));
        }
    }
}
