// Stand-in for Minecraft 1.7.10: a chat message part with a style and sibling parts.
package net.minecraft.util;

import java.util.List;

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
}
