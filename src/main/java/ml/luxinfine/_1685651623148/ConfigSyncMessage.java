/*
 * Carries a config class and an NBT compound of field values, and on receipt writes those values
 * into the class's public static fields. toBytes writes the class name and then the tag inside
 * Invoke.invokeServer, and fromBytes reads them back in the same order inside Invoke.invokeClient.
 * ConfigSyncHandler posts ConfigReloadEvent.Pre, applies the fields on a background task chained
 * after any earlier task kept in the shared pendingTask, and then posts ConfigReloadEvent.Post. A
 * field is assigned only when its type matches a branch and its config annotation has syncable
 * set. Other fields are skipped, most of them with a logged warning.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import ml.luxinfine.config.ConfigBoolean;
import ml.luxinfine.config.ConfigCustom;
import ml.luxinfine.config.ConfigCustomCollection;
import ml.luxinfine.config.ConfigCustomStack;
import ml.luxinfine.config.ConfigCustomStackCollection;
import ml.luxinfine.config.ConfigFloat;
import ml.luxinfine.config.ConfigFloatCollection;
import ml.luxinfine.config.ConfigInt;
import ml.luxinfine.config.ConfigIntCollection;
import ml.luxinfine.config.ConfigString;
import ml.luxinfine.config.ConfigStringCollection;
import ml.luxinfine.config.ConfigurationLib;
import ml.luxinfine.config.events.ConfigReloadEvent;
import ml.luxinfine.config.objects.CustomConfig;
import ml.luxinfine.config.objects.CustomConfigList;
import ml.luxinfine.config.objects.CustomStack;
import ml.luxinfine.config.objects.CustomStackList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.MinecraftForge;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

public final class ConfigSyncMessage implements IMessage {

    /**
     * Compound keyed by field name; each entry's tag type must match what the receiving branch
     * reads for that field's type.
     */
    public NBTTagCompound tag;
    /**
     * Class whose fields receive the values; it is set from the class's binary name when the
     * message is read.
     */
    public Class<?> targetClass;

    /**
     * No-argument constructor that FML's SimpleNetworkWrapper uses to create incoming messages
     * before calling fromBytes.
     */
    @SuppressWarnings("unused")
    public ConfigSyncMessage() {}

    /**
     * Stores the given compound itself rather than a copy, so changes made to it before encoding
     * are sent.
     */
    @Environment(TargetSide.SERVER)
    protected ConfigSyncMessage(
                final Class<?> clazz,
                final NBTTagCompound compound
    ) {
        this.targetClass = clazz;
        this.tag = compound;
    }

    public Class<?> getTargetClass() {
        return this.targetClass;
    }

    public NBTTagCompound getTag() {
        return this.tag;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The class name is written before the tag, and fromBytes must read them in that same
        // order.
        Invoke.invokeServer(() -> {
            ByteBufUtils.writeUTF8String(buf, this.targetClass.getName());
            ByteBufUtils.writeTag(buf, this.tag);
        });
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        Invoke.invokeClient(() -> {
            try {
                // Passing false resolves the class without running its static initializers. On
                // ClassNotFoundException the trace is printed, and targetClass stays null and the
                // tag is not read.
                this.targetClass = Class.forName(ByteBufUtils.readUTF8String(buf), false, ConfigSyncMessage.class.getClassLoader());
                this.tag = ByteBufUtils.readTag(buf);
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Holds the most recently scheduled apply task, so that the next message can wait for it; the
     * task's completion stage resets it to null.
     */
    public static CompletableFuture<Void> pendingTask;
    public static final class ConfigSyncHandler implements IMessageHandler<ConfigSyncMessage, IMessage> {

        @Override
        public IMessage onMessage(ConfigSyncMessage message, MessageContext ctx) {
            Invoke.invokeClient(() -> {
                // A sync still running finishes first, so the newer values are written last
                final CompletableFuture<Void> previous = pendingTask;
                // Pre is posted on the handling thread before any field changes; Post is posted
                // only after the task ends.
                MinecraftForge.EVENT_BUS.post(new ConfigReloadEvent.Pre(null, null, message.getTargetClass(), null));
                pendingTask = CompletableFuture.supplyAsync(() -> {
                    // handle turns a failed earlier task into a normal result, so join waits
                    // without rethrowing. The wait runs inside the new async task, not on the
                    // thread that received the message.
                    if(previous != null) previous.handle((result, error) -> null).join();
                    final String className = message.getTargetClass().getName();
                    // Each key of the compound is treated as a field name; the loop moves on to
                    // the next key after every skip or failure.
                    for(final String fieldName : (Set<String>) message.getTag().func_150296_c()) {
                        final Field field;
                        try {
                            // getField finds only public fields, including inherited ones; a
                            // missing name is logged and skipped.
                            field = message.getTargetClass().getField(fieldName);
                        }
                        catch (Throwable e) {
                            ConfigurationLib.LOGGER.warn(sa._d + className + gg.native_y + fieldName + nib.g_for);
                            e.printStackTrace();
                            continue;
                        }
                        // Warning text for a found field whose value could not be applied, built
                        // once and reused by the catch blocks below.
                        final String failMessage = hsgc.q_while + className + gg.native_y + fieldName + uslg._b;
                        try {
                            final Class<?> type = field.getType();
                            final String notSyncableMessage = sa._d + className + gg.native_y + fieldName + czs._a;
                            // Types are matched exactly for boolean, CustomStack, CustomStackList,
                            // float, int and String. Any Collection subtype goes to the list
                            // branch, and every other type is treated as a custom config.
                            if(type == boolean.class) {
                                final ConfigBoolean booleanConfig = field.getAnnotation(ConfigBoolean.class);
                                if(booleanConfig == null || !booleanConfig.syncable()) {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                                // NBTTagCompound getters return a default value (false, 0, empty
                                // string or empty tag) when the key is absent or has another type.
                                // A wrong entry therefore writes that default.
                                field.setBoolean(null, message.getTag().getBoolean(fieldName));
                            }
                            else if(type == CustomStack.class) {
                                final ConfigCustomStack stackConfig = field.getAnnotation(ConfigCustomStack.class);
                                if(stackConfig == null || !stackConfig.syncable()) {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                                field.set(null, CustomStack.readFromNBT(message.getTag().getCompoundTag(fieldName)));
                            }
                            else if(type == CustomStackList.class) {
                                final ConfigCustomStackCollection stackListConfig = field.getAnnotation(ConfigCustomStackCollection.class);
                                if(stackListConfig == null || !stackListConfig.syncable()) {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                                field.set(null, CustomStackList.readFromNBT(message.getTag().getCompoundTag(fieldName)));
                            }
                            else if(type == float.class) {
                                final ConfigFloat floatConfig = field.getAnnotation(ConfigFloat.class);
                                if(floatConfig == null || !floatConfig.syncable()) {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                                field.setFloat(null, message.getTag().getFloat(fieldName));
                            }
                            else if(type == int.class) {
                                final ConfigInt intConfig = field.getAnnotation(ConfigInt.class);
                                if(intConfig == null || !intConfig.syncable()) {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                                field.setInt(null, message.getTag().getInteger(fieldName));
                            }
                            else if(type == String.class) {
                                final ConfigString stringConfig = field.getAnnotation(ConfigString.class);
                                if(stringConfig == null || !stringConfig.syncable()) {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                                field.set(null, message.getTag().getString(fieldName));
                            }
                            else if(Collection.class.isAssignableFrom(type)) {
                                final ConfigStringCollection stringCollection = field.getAnnotation(ConfigStringCollection.class);
                                final ConfigIntCollection intCollection = field.getAnnotation(ConfigIntCollection.class);
                                final ConfigFloatCollection floatCollection = field.getAnnotation(ConfigFloatCollection.class);
                                if(stringCollection != null && stringCollection.syncable()) {
                                    // 8: list of string tags
                                    final NBTTagList list = message.getTag().getTagList(fieldName, 8);
                                    final ArrayList<String> values = new ArrayList<>();
                                    for(int i = 0; i < list.tagCount(); i++)
                                        values.add(list.getStringTagAt(i));
                                    field.set(null, values);
                                }
                                else if(intCollection != null && intCollection.syncable()) {
                                    // 3: list of int tags
                                    final NBTTagList list = message.getTag().getTagList(fieldName, 3);
                                    final ArrayList<Integer> values = new ArrayList<>();
                                    for(int i = 0; i < list.tagCount(); i++)
                                        values.add(((NBTTagInt)list.tagList.get(i)).func_150287_d());
                                    field.set(null, values);
                                }
                                else if(floatCollection != null && floatCollection.syncable()) {
                                    // 5: list of float tags
                                    final NBTTagList list = message.getTag().getTagList(fieldName, 5);
                                    final ArrayList<Float> values = new ArrayList<>();
                                    for(int i = 0; i < list.tagCount(); i++)
                                        values.add(((NBTTagFloat)list.tagList.get(i)).func_150288_h());
                                    field.set(null, values);
                                }
                                else {
                                    ConfigurationLib.LOGGER.warn(notSyncableMessage);
                                    continue;
                                }
                            }
                            else {
                                // ConfigCustom takes precedence over ConfigCustomCollection. A
                                // field marked syncable by neither is skipped without a warning.
                                final ConfigCustom customConfig = field.getAnnotation(ConfigCustom.class);
                                final ConfigCustomCollection customCollection = field.getAnnotation(ConfigCustomCollection.class);
                                if(customConfig == null || !customConfig.syncable()) {
                                    if(customCollection == null || !customCollection.syncable()) {
                                        continue;
                                    }
                                    try {
                                        // newInstance needs an accessible no-argument constructor.
                                        // The instance must be a CustomConfigList, and its
                                        // getListType() gives the element type used to fetch the
                                        // list.
                                        final Object instance = type.newInstance();
                                        if(!(instance instanceof CustomConfigList)) {
                                            ConfigurationLib.LOGGER.warn(failMessage);
                                            continue;
                                        }
                                        ((CustomConfigList) instance).readFromNBT(className, fieldName, message.getTag().getTagList(fieldName, ((CustomConfigList) instance).getListType()));
                                        field.set(null, instance);
                                    }
                                    catch (Throwable t) {
                                        ConfigurationLib.LOGGER.warn(failMessage);
                                        t.printStackTrace();
                                    }
                                }
                                else {
                                    try {
                                        // Same as the list case, but the instance must be a
                                        // CustomConfig and reads a compound rather than a list.
                                        final Object instance = type.newInstance();
                                        if(!(instance instanceof CustomConfig)) {
                                            ConfigurationLib.LOGGER.warn(failMessage);
                                            continue;
                                        }
                                        ((CustomConfig) instance).readFromNBT(className, fieldName, message.getTag().getCompoundTag(fieldName));
                                        field.set(null, instance);
                                    }
                                    catch (Throwable e) {
                                        ConfigurationLib.LOGGER.warn(failMessage);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        catch (Throwable e) {
                            ConfigurationLib.LOGGER.warn(failMessage);
                            e.printStackTrace();
                        }
                    }
                    // Returning the class passes it to the Post event below.
                    return message.getTargetClass();
                }).thenAccept(result -> {
                    // thenAccept runs only if the task completes normally. If the supplier throws,
                    // pendingTask keeps this task and Post is not posted.
                    pendingTask = null;
                    MinecraftForge.EVENT_BUS.post(new ConfigReloadEvent.Post(null, null, result, null));
                });
            });
            // A null return means no reply message is sent.
            return null;
        }
    }

}
