/*
 * Helpers for ASM class transformation under the FML launch wrapper. Environment probes (Bukkit
 * resource, dev environment, client side, game directory) cache their answers in static fields,
 * and the byte states use 0 for not yet known, 1 for yes and -1 for no. The instruction helpers
 * search, walk and splice InsnLists. injectBeforeReturns and injectBeforeThrows call
 * createLocalField, which places a new local above every slot estimate, and the LocalVar and
 * GlobalVar subclasses emit matching load and store instructions through the descriptor-to-opcode
 * tables.
 */
package ml.luxinfine.helper.utils;

import cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;
import cpw.mods.fml.relauncher.CoreModManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.bl;
import ml.luxinfine._1685651623148.dw;
import ml.luxinfine._1685651623148.gfv;
import ml.luxinfine._1685651623148.idm;
import ml.luxinfine._1685651623148.iz;
import ml.luxinfine._1685651623148.kfcn;
import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.ob;
import ml.luxinfine._1685651623148.qvue;
import ml.luxinfine._1685651623148.sa;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.we;
import ml.luxinfine._1685651623148.wgii;
import ml.luxinfine._1685651623148.wn;

import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.IincInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class ASMUtils {

    /**
     * Cached result of isDevEnvironment: 0 means not probed or probing failed, 1 means dev, -1
     * means not dev.
     */
    public static byte devEnvironmentState;
    /**
     * Null until getMinecraftDirectory succeeds, then it holds the absolute form of the directory.
     */
    public static File minecraftDirectory;
    /**
     * Cached result of hasBukkit, using the same 0/1/-1 encoding as devEnvironmentState.
     */
    public static byte bukkitState;

    public static boolean hasBukkit() {
        if (ASMUtils.bukkitState == 0) {
            // The result depends only on whether the resource exists; the stream is closed by
            // try-with-resources, and a read failure counts as absent, so this probe runs at most
            // once.
            try (InputStream stream = ASMUtils.class.getResourceAsStream(dw.goto_v)) {
                ASMUtils.bukkitState = (byte) (stream == null ? -1 : 1);
            } catch (IOException e) {
                ASMUtils.bukkitState = -1;
            }
        }
        return ASMUtils.bukkitState == 1;
    }

    public static boolean isDevEnvironment() {
        if (ASMUtils.devEnvironmentState == 0) {
            try {
                // Reads a private static field of CoreModManager by reflection. A missing field, a
                // null value or a non-Boolean value all throw, which leads to the fallback below.
                final Field deobfuscatedEnvironmentField = CoreModManager.class.getDeclaredField(bl._a);
                deobfuscatedEnvironmentField.setAccessible(true);
                ASMUtils.devEnvironmentState = (byte) (((Boolean) deobfuscatedEnvironmentField.get(null)) ? 1 : -1);
            } catch (Throwable t) {
                // Фоллбэк метод?
                try {
                    // If this also throws, only a message is printed and the state stays 0, so
                    // this call returns false and the next call probes again.
                    ASMUtils.devEnvironmentState = (byte) (((Boolean) Launch.blackboard.get(uzf._p)) ? 1 : -1);
                } catch (Throwable tt) {
                    System.err.println(idm._s);
                }
            }
        }
        return ASMUtils.devEnvironmentState == 1;
    }

    public static boolean isMinecraftClient() {
        // Not cached, so the blackboard is read on every call. If the key is absent, get returns
        // null and the call throws NullPointerException.
        return ((List<String>) Launch.blackboard.get(gfv._w)).contains(wgii._s);
    }

    public static File getMinecraftDirectory() {
        if (ASMUtils.minecraftDirectory != null) {
            return ASMUtils.minecraftDirectory;
        }
        try {
            // A null value or any reflection failure is wrapped in a RuntimeException. Nothing is
            // cached in that case, so a later call tries again.
            final Field mcDirField = CoreModManager.class.getDeclaredField(we.k_super);
            mcDirField.setAccessible(true);
            ASMUtils.minecraftDirectory = (File) mcDirField.get(null);
            if (ASMUtils.minecraftDirectory == null) {
                throw new IllegalStateException(ob.private_else);
            }
            ASMUtils.minecraftDirectory = ASMUtils.minecraftDirectory.getAbsoluteFile();
        } catch (Throwable t) {
            throw new RuntimeException(qvue._z, t);
        }
        return ASMUtils.minecraftDirectory;
    }

    /**
     * Rebuilds a descriptor with every class name passed through the FML remapper, recursing into
     * array elements and method parts. For example, a two-dimensional object array becomes "[["
     * plus the mapped element descriptor. Primitive sorts are returned unchanged.
     */
    public static @Nonnull Type mapDescriptor(final Type type) {
        switch (type.getSort()) {
            case Type.ARRAY: {
                final StringBuilder s = new StringBuilder();
                for (int i = 0, imax = type.getDimensions(); i < imax; i++) {
                    s.append('[');
                }
                return Type.getType(s.toString() + mapDescriptor(type.getElementType()).getDescriptor());
            }
            case Type.OBJECT:
                // getClassName yields the dotted form that is passed to the remapper, and the
                // result is turned back into slash form to build the internal descriptor.
                return Type.getType('L' + FMLDeobfuscatingRemapper.INSTANCE.map(type.getClassName()).replace('.', '/') + ';');
            case Type.METHOD:
                return Type.getMethodType(mapDescriptor(type.getReturnType()), Arrays.stream(type.getArgumentTypes()).map(ASMUtils::mapDescriptor).toArray(Type[]::new));
            default:
                return type;
        }
    }

    /**
     * Returns up to count nodes, including start, stepping forward or backward. It stops early at
     * either end of the list, and a null start or a count of 0 or less gives an empty list.
     */
    public static ArrayList<AbstractInsnNode> collectInstructions(final AbstractInsnNode start, final int count, final boolean forward) {
        final ArrayList<AbstractInsnNode> list = new ArrayList<>();
        AbstractInsnNode insn = start;
        for (int i = 0; i < count; i++) {
            if (insn == null) return list;
            list.add(insn);
            insn = forward ? insn.getNext() : insn.getPrevious();
        }
        return list;
    }

    public static InsnList createList(AbstractInsnNode... insns) {
        final InsnList list = new InsnList();
        for (AbstractInsnNode i : insns)
            list.add(i);
        return list;
    }

    /**
     * Both name and descriptor must match because overloads share a name; the first match in list
     * order wins.
     */
    public static Optional<MethodNode> findMethod(ClassNode node, String name, String desc) {
        for (MethodNode method : node.methods) {
            if (method.name.equals(name) && method.desc.equals(desc)) {
                return Optional.of(method);
            }
        }
        return Optional.empty();
    }

    /**
     * A null node fails isInstance, so the filter is never called with null.
     */
    public static <I extends AbstractInsnNode> boolean matchesInstruction(AbstractInsnNode node, Class<I> type, Predicate<I> filter) {
        return type.isInstance(node) && filter.test(type.cast(node));
    }

    public static void removeMethodInvoke(MethodNode method, MethodInsnNode invoke) {
        // Any invoke other than INVOKESTATIC has a receiver on the stack that must also be popped.
        removeMethodInvoke(method.instructions, invoke, invoke.getOpcode() == Opcodes.INVOKESTATIC);
    }

    /**
     * Replaces the call with pops of its operands plus a default result, which leaves the stack as
     * the call would have left it. Nothing happens if the invoke is not in this list.
     */
    public static void removeMethodInvoke(InsnList list, MethodInsnNode invoke, boolean isStatic) {
        if (list.contains(invoke)) {
            InsnList toInsert = new InsnList();
            Type[] args = Type.getArgumentTypes(invoke.desc);
            for (int i = 0; i < (args.length + (isStatic ? 0 : 1)); i++) {
                toInsert.add(new InsnNode(i < args.length && args[args.length - 1 - i].getSize() == 2 ? Opcodes.POP2 : Opcodes.POP));
            }
            // The code after the call still takes its result: a zero or null of the return type stands in for it
            int sort = Type.getReturnType(invoke.desc).getSort();
            if (sort != Type.VOID) {
                // Sorts from ARRAY upward (arrays and objects) get null. Boolean, char, byte,
                // short and int all use ICONST_0.
                toInsert.add(new InsnNode(sort >= Type.ARRAY ? Opcodes.ACONST_NULL : sort == Type.LONG ? Opcodes.LCONST_0
                        : sort == Type.FLOAT ? Opcodes.FCONST_0 : sort == Type.DOUBLE ? Opcodes.DCONST_0 : Opcodes.ICONST_0));
            }
            // The replacement goes in after the invoke before the invoke is removed, because the
            // invoke node is the anchor for the insertion.
            list.insert(invoke, toInsert);
            list.remove(invoke);
        }
    }

    /**
     * Matches are returned in instruction order, already cast to the requested node class.
     */
    public static <I extends AbstractInsnNode> List<I> findInstructions(MethodNode method, Class<I> insnClass, Predicate<I> filter) {
        List<I> list = new ArrayList<>();
        for (ListIterator<AbstractInsnNode> iterator = method.instructions.iterator(); iterator.hasNext(); ) {
            AbstractInsnNode node = iterator.next();
            if (matchesInstruction(node, insnClass, filter)) {
                list.add(insnClass.cast(node));
            }
        }
        return list;
    }

    /**
     * An offset of 0 returns start itself; stepping past the head of the list gives an empty
     * result. For example, offset 2 from the second instruction reaches null and returns empty.
     */
    public static Optional<AbstractInsnNode> getPrevious(AbstractInsnNode start, int offset) {
        AbstractInsnNode insn = start;
        for (int i = 0; i < offset; i++) {
            if (insn == null) return Optional.empty();
            insn = insn.getPrevious();
        }
        return Optional.ofNullable(insn);
    }

    /**
     * The mirror of getPrevious: it walks toward the tail and is empty once past the last node.
     */
    public static Optional<AbstractInsnNode> getNext(AbstractInsnNode start, int offset) {
        AbstractInsnNode insn = start;
        for (int i = 0; i < offset; i++) {
            if (insn == null) return Optional.empty();
            insn = insn.getNext();
        }
        return Optional.ofNullable(insn);
    }

    public static void injectBeforeThrows(MethodNode method, Function<LocalVariableNode, InsnList> inject) {
        // Keeps every original throw.
        injectBeforeThrows(method, inject, false);
    }

    /**
     * Each ATHROW gets its own new Throwable local. The thrown object is stored there and the
     * local is handed to inject; then the object is reloaded so the throw rethrows the same
     * object. With removeThrow, nothing is reloaded and the throw is dropped, so the injected code
     * decides what follows.
     */
    public static void injectBeforeThrows(MethodNode method, Function<LocalVariableNode, InsnList> inject, boolean removeThrow) {
        final InsnList list = method.instructions;
        for (ListIterator<AbstractInsnNode> iterator = list.iterator(); iterator.hasNext(); ) {
            final AbstractInsnNode node = iterator.next();
            // The iterator has already moved past this node, so inserting before it or removing it
            // does not make the loop revisit or skip instructions.
            if (node.getOpcode() == Opcodes.ATHROW) {
                final ASMUtils.LocalVar field = createLocalField(method, Type.getType(Throwable.class));
                final InsnList toInsert = new InsnList();
                toInsert.add(field.store());
                toInsert.add(inject.apply(field));
                if (!removeThrow) {
                    toInsert.add(field.load());
                    list.insertBefore(node, toInsert);
                }
                else {
                    list.insertBefore(node, toInsert);
                    list.remove(node);
                }
            }
        }
    }

    /**
     * Runs inject before every return. A void return passes null to inject. A value return stores
     * the value in a fresh local of the method's return type, passes that local, then reloads it
     * so the same value is returned.
     */
    public static void injectBeforeReturns(MethodNode method, Function<LocalVariableNode, InsnList> inject) {
        final InsnList list = method.instructions;
        final ListIterator<AbstractInsnNode> iterator = list.iterator();
        final Type returnType = Type.getReturnType(method.desc);
        while (iterator.hasNext()) {
            final AbstractInsnNode node = iterator.next();
            final int opcode = node.getOpcode();
            if (opcode == Opcodes.RETURN) {
                list.insertBefore(node, inject.apply(null));
            }
            else if (opcode == Opcodes.ARETURN || opcode == Opcodes.DRETURN || opcode == Opcodes.FRETURN
                    || opcode == Opcodes.IRETURN
                    || opcode == Opcodes.LRETURN) {
                final LocalVariableNode field = createLocalField(method, returnType);
                InsnList toInsert = new InsnList();
                toInsert.add(new VarInsnNode(ASMUtils.getStoreOpcode(returnType), field.index));
                toInsert.add(inject.apply(field));
                toInsert.add(new VarInsnNode(ASMUtils.getLoadOpcode(returnType), field.index));
                list.insertBefore(node, toInsert);
            }
        }
    }

    /**
     * Adds a local whose labels span the whole method: the start label goes at the head and the
     * end label at the tail.
     */
    public static LocalVar createLocalField(MethodNode method, Type type) {
        final LabelNode start = new LabelNode();
        final LabelNode end = new LabelNode();
        // Take the highest slot estimate so the new local cannot overlap an existing one
        final int index = Math.max(
                getLocalSlotCount(method),
                Math.max(
                        getEndOfLocals(method),
                        Math.max(
                                getNextFreeSlotFromInstructions(method),
                                getNextFreeSlotFromLocals(method)
                        )
                )
        );
        final LocalVar var = new LocalVar(start, end, n._z, type.getDescriptor(), index);
        method.localVariables.add(var);
        method.instructions.insert(start);
        method.instructions.add(end);
        return var;
    }

    /**
     * Slots taken by the receiver and the parameters. For example, a non-static method with (IJ)
     * parameters gives 1 + 1 + 2 = 4.
     */
    public static int getLocalSlotCount(MethodNode method) {
        int acc = Modifier.isStatic(method.access) ? 0 : 1;
        for (Type type : Type.getArgumentTypes(method.desc)) {
            acc += type.getSize();
        }
        return acc;
    }

    /**
     * Returns one past the highest-indexed entry in the local variable table. It adds 2 when that
     * entry's descriptor is one the opcode tables map to long or double, and returns 0 for a
     * missing or empty table.
     */
    public static int getEndOfLocals(MethodNode method) {
        if (method.localVariables == null || method.localVariables.isEmpty()) return 0;
        LocalVariableNode last = method.localVariables.get(0);
        for (LocalVariableNode var : method.localVariables) {
            if (last.index < var.index) {
                last = var;
            }
        }
        return last.index + ((iz.q_long.equals(last.desc) || wn._o.equals(last.desc)) ? 2 : 1);
    }

    /**
     * Scans var and iinc instructions for the highest slot used and adds that slot's width. For
     * example, ILOAD 3 and LSTORE 5 give 5 + 2 = 7. A method with no such instructions gives 1.
     */
    public static int getNextFreeSlotFromInstructions(MethodNode method) {
        int nextSlot = 0;
        boolean isWide = false;
        final ListIterator<AbstractInsnNode> i = method.instructions.iterator();
        while (i.hasNext()) {
            final AbstractInsnNode node = i.next();
            if (node.getType() == AbstractInsnNode.VAR_INSN) {
                final VarInsnNode vNode = (VarInsnNode) node;
                if (nextSlot < vNode.var) {
                    nextSlot = vNode.var;
                    // Width is updated only when a strictly higher slot is seen, so it always
                    // belongs to the highest slot found.
                    isWide = (vNode.getOpcode() == Opcodes.DLOAD || vNode.getOpcode() == Opcodes.LLOAD || vNode.getOpcode() == Opcodes.DSTORE || vNode.getOpcode() == Opcodes.LSTORE);
                }
            }
            else if (node.getType() == AbstractInsnNode.IINC_INSN) {
                final IincInsnNode iinc = (IincInsnNode) node;
                if (nextSlot < iinc.var) {
                    nextSlot = iinc.var;
                    if (method.localVariables != null) {
                        // An iinc carries no type, so the width comes from the local table entry
                        // with that index. The lookup falls back to the sa._m descriptor when no
                        // entry matches.
                        isWide = Type.getType(method.localVariables.stream().filter(f -> f.index == iinc.var).findFirst().map(f -> f.desc).orElse(sa._m)).getSize() == 2;
                    }
                    else isWide = false;
                }
            }
        }
        return nextSlot + (isWide ? 2 : 1);
    }

    /**
     * Counts table entries rather than reading indexes: it starts at 1 for instance methods and
     * adds 1 or 2 per entry. For example, an instance method with entries of width 1 and 2 gives
     * 4.
     */
    public static int getNextFreeSlotFromLocals(MethodNode method) {
        int slot = Modifier.isStatic(method.access) ? 0 : 1;
        for (LocalVariableNode var : method.localVariables) {
            slot += (var.desc.equals(wn._o) || var.desc.equals(iz.q_long)) ? 2 : 1;
        }
        return slot;
    }

    public static GlobalVar createClassField(Type type, ClassNode classType) {
        return createClassField(type, classType, null);
    }

    /**
     * Defaults to a public instance field.
     */
    public static GlobalVar createClassField(Type type, ClassNode classType, Object value) {
        return createClassField(type, classType, Opcodes.ACC_PUBLIC, value);
    }

    /**
     * Adds a field named with the kfcn.r_true prefix plus an index one higher than any existing
     * suffix. For example, existing suffixes 0 and 3 give 4, and no matching field gives -1 + 1 =
     * 0.
     */
    public static GlobalVar createClassField(Type type, ClassNode classType, int modifiers, Object value) {
        if (classType.fields == null) {
            classType.fields = new ArrayList<>();
        }
        final String name = kfcn.r_true;
        final int currentIndex = classType.fields.stream()
                .filter(f -> f.name.startsWith(name))
                .map(f -> f.name.substring(name.length()))
                .mapToInt(ASMUtils::parseSuffixIndex)
                .max()
                .orElse(-1) + 1;
        final GlobalVar globalField = new GlobalVar(modifiers, classType.name, name + currentIndex, type.getDescriptor(), value);
        classType.fields.add(globalField);
        return globalField;
    }

    public static int getReturnOpcode(Type type) {
        return getReturnOpcode(type.getDescriptor());
    }

    /**
     * The descriptors listed first all share the int return opcode. Any descriptor not listed,
     * such as an object or array, gets ARETURN.
     */
    public static int getReturnOpcode(String type) {
        if (type.equals(sa._m) || type.equals(wn._u) || type.equals(bl.null_p)
                || type.equals(sa.super_short) || type.equals(wn.byte_short)) {
            return Opcodes.IRETURN;
        }
        if (type.equals(wn._o)) {
            return Opcodes.LRETURN;
        }
        if (type.equals(iz.q_long)) {
            return Opcodes.DRETURN;
        }
        if (type.equals(sa._h)) {
            return Opcodes.RETURN;
        }
        if (type.equals(iz.static_interface)) {
            return Opcodes.FRETURN;
        }
        return Opcodes.ARETURN;
    }

    public static int getStoreOpcode(Type type) {
        return getStoreOpcode(type.getDescriptor());
    }

    /**
     * Same table as getReturnOpcode without the void case; unmatched descriptors get ASTORE.
     */
    public static int getStoreOpcode(String type) {
        if (type.equals(sa._m) || type.equals(wn._u) || type.equals(bl.null_p)
                || type.equals(sa.super_short) || type.equals(wn.byte_short)) {
            return Opcodes.ISTORE;
        }
        if (type.equals(wn._o)) {
            return Opcodes.LSTORE;
        }
        if (type.equals(iz.q_long)) {
            return Opcodes.DSTORE;
        }
        if (type.equals(iz.static_interface)) {
            return Opcodes.FSTORE;
        }
        return Opcodes.ASTORE;
    }

    public static int getLoadOpcode(Type type) {
        return getLoadOpcode(type.getDescriptor());
    }

    /**
     * Same table again for loads; unmatched descriptors get ALOAD.
     */
    public static int getLoadOpcode(String type) {
        if (type.equals(sa._m) || type.equals(wn._u) || type.equals(bl.null_p)
                || type.equals(sa.super_short) || type.equals(wn.byte_short)) {
            return Opcodes.ILOAD;
        }
        if (type.equals(wn._o)) {
            return Opcodes.LLOAD;
        }
        if (type.equals(iz.q_long)) {
            return Opcodes.DLOAD;
        }
        if (type.equals(iz.static_interface)) {
            return Opcodes.FLOAD;
        }
        return Opcodes.ALOAD;
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, including an empty suffix.
     */
    public static int parseSuffixIndex(String s) {
        int i = 0;
        try {
            i = Integer.parseInt(s);
        }
        catch (Exception ignored) {
        }
        return i;
    }

    /**
     * A field node that also keeps its owner's internal name, so it can build field instructions
     * that point back at itself.
     */
    public static class GlobalVar extends FieldNode {

        public final String owner;

        private GlobalVar(int access, String owner, String name, String desc, @Nullable Object value) {
            super(Opcodes.ASM5, access, name, desc, null, value);
            this.owner = owner;
        }

        public FieldInsnNode store() {
            // For an instance field, PUTFIELD needs the object reference below the value on the
            // stack; a static field only needs the value.
            return new FieldInsnNode(Modifier.isStatic(access) ? Opcodes.PUTSTATIC : Opcodes.PUTFIELD, owner, name, desc);
        }

        public FieldInsnNode load() {
            // GETFIELD needs the object reference on the stack first; GETSTATIC takes nothing.
            return new FieldInsnNode(Modifier.isStatic(access) ? Opcodes.GETSTATIC : Opcodes.GETFIELD, owner, name, desc);
        }
    }

    /**
     * A local variable table entry that builds its own load and store instructions from its
     * descriptor and index.
     */
    public static class LocalVar extends LocalVariableNode {

        private LocalVar(LabelNode begin, String name, String desc, int index) {
            this(begin, begin, name, desc, index);
        }

        private LocalVar(LabelNode begin, LabelNode end, String name, String desc, int index) {
            super(name, desc, null, begin, end, index);
        }

        /**
         * Begin and end are the same new label, so the entry's scope is empty until the caller
         * changes it.
         */
        public LocalVar(String name, String desc, int index) {
            this(new LabelNode(), name, desc, index);
        }

        public VarInsnNode store() {
            // The opcode comes from the entry's own descriptor, so for the same entry it always
            // matches the one load() picks.
            return new VarInsnNode(ASMUtils.getStoreOpcode(this.desc), index);
        }

        public VarInsnNode load() {
            return new VarInsnNode(ASMUtils.getLoadOpcode(this.desc), index);
        }
    }
}
