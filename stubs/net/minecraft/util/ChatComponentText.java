// Stand-in for Minecraft 1.7.10: a chat component holding literal text.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle
{
	private final String text;

	public ChatComponentText(String text)
	{
		this.text = text;
	}

	public String getChatComponentText_TextValue()
	{
		return this.text;
	}

	@Override
	public String getUnformattedTextForChat()
	{
		return this.text;
	}

	@Override
	public String toString()
	{
		// Leaves out the style, which the Minecraft class also prints after the siblings.
		return "TextComponent{text='" + this.text + "', siblings=" + this.siblings + '}';
	}
}
