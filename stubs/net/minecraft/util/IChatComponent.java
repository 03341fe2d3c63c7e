// Stand-in for Minecraft 1.7.10: a chat message part with a style and sibling parts.
package net.minecraft.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.List;
import net.minecraft.event.ClickEvent;

public interface IChatComponent extends Iterable<IChatComponent>
{
	IChatComponent setChatStyle(ChatStyle style);

	ChatStyle getChatStyle();

	IChatComponent appendText(String text);

	IChatComponent appendSibling(IChatComponent component);

	String getUnformattedTextForChat();

	String getUnformattedText();

	String getFormattedText();

	List<IChatComponent> getSiblings();

	IChatComponent createCopy();

	class Serializer implements JsonDeserializer<IChatComponent>, JsonSerializer<IChatComponent>
	{
		private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(IChatComponent.class, new IChatComponent.Serializer()).create();

		@Override
		public IChatComponent deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			if (json.isJsonPrimitive())
				return new ChatComponentText(json.getAsString());
			if (json.isJsonArray())
			{
				IChatComponent root = null;
				for (JsonElement element : json.getAsJsonArray())
				{
					IChatComponent part = this.deserialize(element, type, context);
					if (root == null)
						root = part;
					else
						root.appendSibling(part);
				}
				return root;
			}
			JsonObject object = json.getAsJsonObject();
			IChatComponent component;
			if (object.has("text"))
				component = new ChatComponentText(object.get("text").getAsString());
			else if (object.has("translate"))
			{
				Object[] args = new Object[0];
				if (object.has("with"))
				{
					JsonArray with = object.getAsJsonArray("with");
					args = new Object[with.size()];
					for (int i = 0; i < args.length; i++)
					{
						args[i] = this.deserialize(with.get(i), type, context);
						if (args[i] instanceof ChatComponentText && ((ChatComponentText) args[i]).getChatStyle().isEmpty() && ((ChatComponentText) args[i]).getSiblings().isEmpty())
							args[i] = ((ChatComponentText) args[i]).getChatComponentText_TextValue();
					}
				}
				component = new ChatComponentTranslation(object.get("translate").getAsString(), args);
			}
			else
				throw new JsonParseException("Don't know how to turn " + json + " into a Component");
			if (object.has("extra"))
				for (JsonElement element : object.getAsJsonArray("extra"))
					component.appendSibling(this.deserialize(element, type, context));
			ChatStyle style = component.getChatStyle();
			if (object.has("color"))
				style.setColor(EnumChatFormatting.getValueByName(object.get("color").getAsString()));
			if (object.has("bold"))
				style.setBold(object.get("bold").getAsBoolean());
			if (object.has("italic"))
				style.setItalic(object.get("italic").getAsBoolean());
			if (object.has("underlined"))
				style.setUnderlined(object.get("underlined").getAsBoolean());
			if (object.has("strikethrough"))
				style.setStrikethrough(object.get("strikethrough").getAsBoolean());
			if (object.has("obfuscated"))
				style.setObfuscated(object.get("obfuscated").getAsBoolean());
			if (object.has("clickEvent"))
			{
				JsonObject click = object.getAsJsonObject("clickEvent");
				for (ClickEvent.Action action : ClickEvent.Action.values())
					if (action.getCanonicalName().equals(click.get("action").getAsString()))
						style.setChatClickEvent(new ClickEvent(action, click.get("value").getAsString()));
			}
			return component;
		}

		@Override
		public JsonElement serialize(IChatComponent component, Type type, JsonSerializationContext context)
		{
			JsonObject object = new JsonObject();
			ChatStyle style = component.getChatStyle();
			if (!style.isEmpty())
			{
				ChatStyle own = style.createShallowCopy().setParentStyle(null);
				if (own.getColor() != null)
					object.addProperty("color", own.getColor().getFriendlyName());
				if (own.getBold())
					object.addProperty("bold", true);
				if (own.getItalic())
					object.addProperty("italic", true);
				if (own.getUnderlined())
					object.addProperty("underlined", true);
				if (own.getStrikethrough())
					object.addProperty("strikethrough", true);
				if (own.getObfuscated())
					object.addProperty("obfuscated", true);
				if (own.getChatClickEvent() != null)
				{
					JsonObject click = new JsonObject();
					click.addProperty("action", own.getChatClickEvent().getAction().getCanonicalName());
					click.addProperty("value", own.getChatClickEvent().getValue());
					object.add("clickEvent", click);
				}
			}
			if (!component.getSiblings().isEmpty())
			{
				JsonArray extra = new JsonArray();
				for (IChatComponent sibling : component.getSiblings())
					extra.add(this.serialize(sibling, sibling.getClass(), context));
				object.add("extra", extra);
			}
			if (component instanceof ChatComponentTranslation)
			{
				ChatComponentTranslation translation = (ChatComponentTranslation) component;
				object.addProperty("translate", translation.getKey());
				if (translation.getFormatArgs().length > 0)
				{
					JsonArray with = new JsonArray();
					for (Object arg : translation.getFormatArgs())
						with.add(arg instanceof IChatComponent ? this.serialize((IChatComponent) arg, arg.getClass(), context) : new JsonPrimitive(String.valueOf(arg)));
					object.add("with", with);
				}
			}
			else
				object.addProperty("text", component.getUnformattedTextForChat());
			return object;
		}

		public static String func_150696_a(IChatComponent component)
		{
			return GSON.toJson(component);
		}

		public static IChatComponent func_150699_a(String json)
		{
			return GSON.fromJson(json, IChatComponent.class);
		}
	}
}
