// Stand-in for Minecraft 1.7.10: a chat component's colour, format flags and click action, inherited from a parent style.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle
{
	private ChatStyle parentStyle;
	private EnumChatFormatting color;
	private Boolean bold;
	private Boolean italic;
	private Boolean underlined;
	private Boolean strikethrough;
	private Boolean obfuscated;
	/**
	 * Only a click event is kept; the real style also has a hover event, so emptiness checks,
	 * copies and inheritance here never see hover text.
	 */
	private ClickEvent chatClickEvent;

	private static final ChatStyle ROOT = new ChatStyle()
	{
		@Override
		public EnumChatFormatting getColor()
		{
			return null;
		}

		@Override
		public boolean getBold()
		{
			return false;
		}

		@Override
		public boolean getItalic()
		{
			return false;
		}

		@Override
		public boolean getStrikethrough()
		{
			return false;
		}

		@Override
		public boolean getUnderlined()
		{
			return false;
		}

		@Override
		public boolean getObfuscated()
		{
			return false;
		}

		@Override
		public ClickEvent getChatClickEvent()
		{
			return null;
		}

		@Override
		public ChatStyle setParentStyle(ChatStyle parent)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public String getFormattingCode()
		{
			return "";
		}
	};

	public EnumChatFormatting getColor()
	{
		return this.color == null ? this.getParent().getColor() : this.color;
	}

	public boolean getBold()
	{
		return this.bold == null ? this.getParent().getBold() : this.bold;
	}

	public boolean getItalic()
	{
		return this.italic == null ? this.getParent().getItalic() : this.italic;
	}

	public boolean getStrikethrough()
	{
		return this.strikethrough == null ? this.getParent().getStrikethrough() : this.strikethrough;
	}

	public boolean getUnderlined()
	{
		return this.underlined == null ? this.getParent().getUnderlined() : this.underlined;
	}

	public boolean getObfuscated()
	{
		return this.obfuscated == null ? this.getParent().getObfuscated() : this.obfuscated;
	}

	public ClickEvent getChatClickEvent()
	{
		return this.chatClickEvent == null ? this.getParent().getChatClickEvent() : this.chatClickEvent;
	}

	public boolean isEmpty()
	{
		return this.bold == null && this.italic == null && this.strikethrough == null && this.underlined == null && this.obfuscated == null && this.color == null && this.chatClickEvent == null;
	}

	public ChatStyle setColor(EnumChatFormatting color)
	{
		this.color = color;
		return this;
	}

	public ChatStyle setBold(Boolean bold)
	{
		this.bold = bold;
		return this;
	}

	public ChatStyle setItalic(Boolean italic)
	{
		this.italic = italic;
		return this;
	}

	public ChatStyle setStrikethrough(Boolean strikethrough)
	{
		this.strikethrough = strikethrough;
		return this;
	}

	public ChatStyle setUnderlined(Boolean underlined)
	{
		this.underlined = underlined;
		return this;
	}

	public ChatStyle setObfuscated(Boolean obfuscated)
	{
		this.obfuscated = obfuscated;
		return this;
	}

	public ChatStyle setChatClickEvent(ClickEvent event)
	{
		this.chatClickEvent = event;
		return this;
	}

	public ChatStyle setParentStyle(ChatStyle parent)
	{
		this.parentStyle = parent;
		return this;
	}

	public String getFormattingCode()
	{
		if (this.isEmpty())
			return this.parentStyle != null ? this.parentStyle.getFormattingCode() : "";
		StringBuilder sb = new StringBuilder();
		if (this.getColor() != null)
			sb.append(this.getColor());
		if (this.getBold())
			sb.append(EnumChatFormatting.BOLD);
		if (this.getItalic())
			sb.append(EnumChatFormatting.ITALIC);
		if (this.getUnderlined())
			sb.append(EnumChatFormatting.UNDERLINE);
		if (this.getObfuscated())
			sb.append(EnumChatFormatting.OBFUSCATED);
		if (this.getStrikethrough())
			sb.append(EnumChatFormatting.STRIKETHROUGH);
		return sb.toString();
	}

	private ChatStyle getParent()
	{
		return this.parentStyle == null ? ROOT : this.parentStyle;
	}

	/**
	 * Only a shallow copy exists; the real class also has createDeepCopy and overrides equals and
	 * hashCode, while styles here compare by identity.
	 */
	public ChatStyle createShallowCopy()
	{
		ChatStyle copy = new ChatStyle();
		copy.bold = this.bold;
		copy.italic = this.italic;
		copy.strikethrough = this.strikethrough;
		copy.underlined = this.underlined;
		copy.obfuscated = this.obfuscated;
		copy.color = this.color;
		copy.chatClickEvent = this.chatClickEvent;
		copy.parentStyle = this.parentStyle;
		return copy;
	}

	@Override
	public String toString()
	{
		return "Style{hasParent=" + (this.parentStyle != null) + ", color=" + this.color + ", bold=" + this.bold + ", italic=" + this.italic + ", underlined=" + this.underlined + ", obfuscated=" + this.obfuscated + ", clickEvent=" + this.chatClickEvent + '}';
	}
}
