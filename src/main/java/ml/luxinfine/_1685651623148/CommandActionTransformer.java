/*
 * Wraps each ICommand.processCommand call inside CommandHandler.executeCommand in a push/pop pair
 * on EventHooks. Before the call, the command, sender and args already on the stack are saved to
 * new locals, passed to pushCommandAction and then reloaded for the original call. After a normal
 * return, the EventHooks method named by pc.f_import runs. A catch-all handler appended to the
 * method runs the same method and rethrows, so the pushed state is undone whether the command
 * returns or throws.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils.LocalVar;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.TryCatchBlockNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Block changes made while a command runs have that command, its arguments and its sender as their source. */
@Environment(TargetSide.SERVER)
public final class CommandActionTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.command.CommandHandler")) {
            findMethod(node, isDevEnvironment() ? "executeCommand" : "func_71556_a", "(Lnet/minecraft/command/ICommandSender;Ljava/lang/String;)I").ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEINTERFACE && insn.owner.equals("net/minecraft/command/ICommand")
                            && insn.name.equals(isDevEnvironment() ? "processCommand" : "func_71515_b")).forEach(insn -> {
                        // New locals are created for each matched call, so two calls in the method
                        // never share slots.
                        LocalVar command = createLocalField(method, Type.getObjectType("net/minecraft/command/ICommand"));
                        LocalVar sender = createLocalField(method, Type.getObjectType("net/minecraft/command/ICommandSender"));
                        LocalVar args = createLocalField(method, Type.getType(String[].class));
                        LocalVar thrown = createLocalField(method, Type.getObjectType(xg._c));
                        LabelNode start = new LabelNode(), end = new LabelNode(), handler = new LabelNode();
                        // At the call, args is on top of the stack, then sender, then command, so
                        // they are stored in that reverse order. They are then loaded twice: once
                        // for pushCommandAction and once to rebuild the stack for processCommand.
                        // The start label comes after the reload, so only the original call falls
                        // inside the protected range.
                        method.instructions.insertBefore(insn, createList(
                                args.store(), sender.store(), command.store(),
                                command.load(), sender.load(), args.load(),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "pushCommandAction", "(Lnet/minecraft/command/ICommand;Lnet/minecraft/command/ICommandSender;[Ljava/lang/String;)V", false),
                                command.load(), sender.load(), args.load(),
                                start
                        ));
                        // The end label sits directly after the call and before the pop hook, so
                        // an exception thrown by the hook itself is not caught and passed to the
                        // hook a second time.
                        method.instructions.insert(insn, createList(end, new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false)));
                        // The handler is appended after the method's last instruction and is
                        // reached only through the exception table. It stores the throwable, runs
                        // the pop hook, then reloads the throwable and throws it again unchanged.
                        method.instructions.add(createList(handler, thrown.store(),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false),
                                thrown.load(), new InsnNode(ATHROW)));
                        // A null type catches every throwable. Inserting at index 0 puts it ahead
                        // of the method's existing handlers for the same range, because the JVM
                        // takes the first matching entry in table order.
                        method.tryCatchBlocks.add(0, new TryCatchBlockNode(start, end, handler, null));
                        callback.markModified();
                    }));
        }
    }
}
