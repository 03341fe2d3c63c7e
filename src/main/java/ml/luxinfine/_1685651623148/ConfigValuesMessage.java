package ml.luxinfine._1685651623148;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ml.luxinfine.config.ConfigurationLib;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.IConfigSerializable;
import ml.luxinfine.config.internal.LazyConfigValue;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Carries new values for public static fields of one config class, as field name to JSON.
 */
public final class ConfigValuesMessage implements IMessage {

    public Class<?> targetClass;
    public Map<String, JsonElement> values;

    @SuppressWarnings("unused")
    public ConfigValuesMessage() {}

    @Environment(TargetSide.SERVER)
    public ConfigValuesMessage(Class<?> clazz, Map<String, JsonElement> values) {
        this.targetClass = clazz;
        this.values = values;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Wire format: class name, entry count, then a name and JSON text for each entry.
        Invoke.invokeServer(() -> {
            ByteBufUtils.writeUTF8String(buf, this.targetClass.getName());
            buf.writeInt(this.values.size());
            this.values.forEach((name, json) -> {
                ByteBufUtils.writeUTF8String(buf, name);
                ByteBufUtils.writeUTF8String(buf, json.toString());
            });
        });
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        Invoke.invokeClient(() -> {
            try {
                // false keeps the class uninitialised here. If the class is unknown, a stack trace
                // is printed, values stays null and the rest of the buffer is not read.
                this.targetClass = Class.forName(ByteBufUtils.readUTF8String(buf), false, ConfigValuesMessage.class.getClassLoader());
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
                return;
            }
            this.values = new HashMap<>();
            JsonParser parser = new JsonParser();
            // Counts down from the written size, so a count of zero or below reads nothing.
            for (int i = buf.readInt(); i > 0; i--) {
                String name = ByteBufUtils.readUTF8String(buf);
                this.values.put(name, parser.parse(ByteBufUtils.readUTF8String(buf)));
            }
        });
    }

    public static final class Handler implements IMessageHandler<ConfigValuesMessage, IMessage> {

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public IMessage onMessage(ConfigValuesMessage message, MessageContext ctx) {
            Invoke.invokeClient(() -> {
                // targetClass is null when the class could not be found while reading.
                if (message.targetClass == null) return;
                String className = message.targetClass.getName();
                message.values.forEach((name, json) -> {
                    Field field;
                    try {
                        // getField finds public fields only, inherited ones included. A missing
                        // field is logged and skipped while the other entries still apply.
                        field = message.targetClass.getField(name);
                    }
                    catch (Throwable e) {
                        ConfigurationLib.LOGGER.warn(sa._d + className + gg.native_y + name + nib.g_for);
                        return;
                    }
                    try {
                        Class<?> type = field.getType();
                        // Each field must be static, since get and set are called with a null
                        // instance.
                        if (type == LazyConfigValue.class) {
                            ((LazyConfigValue<?>) field.get(null)).update(TypeToken.of(field.getGenericType()), json);
                        }
                        else if (IConfigSerializable.class.isAssignableFrom(type) && !json.isJsonNull()) {
                            // The type needs an accessible no-argument constructor. The field's
                            // current value is passed to readFromConfig, and the new object
                            // replaces it.
                            IConfigSerializable value = (IConfigSerializable) type.newInstance();
                            List<String> messages = new ArrayList<>();
                            value.readFromConfig(json, TypeToken.of(field.getGenericType()), field.getAnnotation(ConfigValue.class), field.get(null), className, name, messages);
                            messages.forEach(ConfigurationLib.LOGGER::warn);
                            field.set(null, value);
                        }
                        else {
                            field.set(null, ConfigAPI.getParser().fromJson(json, field.getGenericType()));
                        }
                    }
                    catch (Throwable e) {
                        // A failure on one field is logged with its cause, and the remaining
                        // fields are still applied.
                        ConfigurationLib.LOGGER.warn(hsgc.q_while + className + gg.native_y + name + uslg._b, e);
                    }
                });
            });
            return null;
        }
    }
}
