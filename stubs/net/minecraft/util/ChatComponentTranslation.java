// Stand-in for Minecraft 1.7.10: a chat component with a translation key and format arguments (%s, %n$s).
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle
{
	private final String key;
	private final Object[] formatArgs;

	public ChatComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.formatArgs = args;
		// Arguments are linked to this style only here; this stub has no setChatStyle override, so
		// a later setChatStyle leaves them on the replaced style, where the real class links them
		// again.
		for (Object arg : args)
			if (arg instanceof IChatComponent)
				((IChatComponent) arg).getChatStyle().setParentStyle(this.getChatStyle());
	}

	public String getKey()
	{
		return this.key;
	}

	public Object[] getFormatArgs()
	{
		return this.formatArgs;
	}

	@Override
	public String getUnformattedTextForChat()
	{
		String format = StatCollector.translateToLocal(this.key);
		StringBuilder sb = new StringBuilder();
		int next = 0;
		int i = 0;
		while (i < format.length())
		{
			char c = format.charAt(i);
			if (c == '%' && i + 1 < format.length())
			{
				char d = format.charAt(i + 1);
				if (d == '%')
				{
					sb.append('%');
					i += 2;
					continue;
				}
				if (d == 's')
				{
					sb.append(this.argText(next++));
					i += 2;
					continue;
				}
				int j = i + 1;
				while (j < format.length() && Character.isDigit(format.charAt(j)))
					j++;
				if (j > i + 1 && format.startsWith("$s", j))
				{
					sb.append(this.argText(Integer.parseInt(format.substring(i + 1, j)) - 1));
					i = j + 2;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	private String argText(int index)
	{
		if (index < 0 || index >= this.formatArgs.length)
			return "";
		Object arg = this.formatArgs[index];
		if (arg instanceof IChatComponent)
			return ((IChatComponent) arg).getUnformattedText();
		return arg == null ? "null" : arg.toString();
	}

	@Override
	public String toString()
	{
		return "TranslatableComponent{key='" + this.key + "', args=" + java.util.Arrays.toString(this.formatArgs) + ", siblings=" + this.siblings + '}';
	}
}
