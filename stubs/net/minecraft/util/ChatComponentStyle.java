// Stand-in for Minecraft 1.7.10: the common part of chat components (style, siblings, text assembly).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent
{
	protected List<IChatComponent> siblings = new ArrayList<IChatComponent>();
	private ChatStyle style;

	@Override
	public IChatComponent appendSibling(IChatComponent component)
	{
		component.getChatStyle().setParentStyle(this.getChatStyle());
		this.siblings.add(component);
		return this;
	}

	@Override
	public List<IChatComponent> getSiblings()
	{
		return this.siblings;
	}

	@Override
	public IChatComponent appendText(String text)
	{
		return this.appendSibling(new ChatComponentText(text));
	}

	@Override
	public IChatComponent setChatStyle(ChatStyle style)
	{
		this.style = style;
		for (IChatComponent sibling : this.siblings)
			sibling.getChatStyle().setParentStyle(this.getChatStyle());
		return this;
	}

	@Override
	public ChatStyle getChatStyle()
	{
		if (this.style == null)
		{
			this.style = new ChatStyle();
			for (IChatComponent sibling : this.siblings)
				sibling.getChatStyle().setParentStyle(this.style);
		}
		return this.style;
	}

	@Override
	public Iterator<IChatComponent> iterator()
	{
		// The live components are handed out; the real iterator yields copies, so changes made
		// while iterating here reach the message itself.
		List<IChatComponent> all = new ArrayList<IChatComponent>();
		all.add(this);
		for (IChatComponent sibling : this.siblings)
			for (IChatComponent part : sibling)
				all.add(part);
		return all.iterator();
	}

	@Override
	public final String getUnformattedText()
	{
		StringBuilder sb = new StringBuilder();
		for (IChatComponent part : this)
			sb.append(part.getUnformattedTextForChat());
		return sb.toString();
	}

	@Override
	public final String getFormattedText()
	{
		StringBuilder sb = new StringBuilder();
		for (IChatComponent part : this)
		{
			String s = part.getUnformattedTextForChat();
			if (s.length() > 0)
			{
				sb.append(part.getChatStyle().getFormattingCode());
				sb.append(s);
				sb.append(EnumChatFormatting.RESET);
			}
		}
		return sb.toString();
	}

	@Override
	public String toString()
	{
		// Without equals and hashCode overrides, components compare by identity, unlike the real
		// class, which compares style and siblings.
		return this.getClass().getSimpleName() + "{siblings=" + this.siblings + ", style=" + this.style + '}';
	}
}
