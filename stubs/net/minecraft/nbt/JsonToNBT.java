// Stand-in for Minecraft 1.7.10: parses NBT text such as {a:1,b:"x",c:[1:2s,],d:1.5f} into tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT
{
	private static final Pattern INT_ARRAY = Pattern.compile("\\[[-\\d|,\\s]+\\]");

	public static NBTBase func_150315_a(String text) throws NBTException
	{
		String s = text.trim();
		if (!s.startsWith("{"))
			throw new NBTException("Invalid tag encountered, expected '{' as first char.");
		// Text after the first complete value is never read in this stub; Minecraft counts the
		// top-level tags and throws an NBTException when it finds more than one.
		return new JsonToNBT(s).value();
	}

	private final String text;
	private int pos;

	private JsonToNBT(String text)
	{
		this.text = text;
	}

	private void skipSpaces()
	{
		while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos)))
			this.pos++;
	}

	private boolean at(char c)
	{
		this.skipSpaces();
		return this.pos < this.text.length() && this.text.charAt(this.pos) == c;
	}

	private NBTBase value() throws NBTException
	{
		this.skipSpaces();
		if (this.at('{'))
			return this.compound();
		if (this.at('['))
			return this.list();
		return primitive(this.token());
	}

	private NBTTagCompound compound() throws NBTException
	{
		NBTTagCompound tag = new NBTTagCompound();
		this.pos++;
		while (!this.at('}'))
		{
			if (this.pos >= this.text.length())
				throw new NBTException("Unbalanced curly brackets {}: " + this.text);
			int colon = this.text.indexOf(':', this.pos);
			if (colon < 0)
				throw new NBTException("Unable to locate name/value separator for string: " + this.text.substring(this.pos));
			String key = this.text.substring(this.pos, colon).trim();
			if (key.length() > 1 && key.startsWith("\"") && key.endsWith("\""))
				key = key.substring(1, key.length() - 1);
			this.pos = colon + 1;
			tag.setTag(key, this.value());
			if (this.at(','))
				this.pos++;
		}
		this.pos++;
		return tag;
	}

	private NBTBase list() throws NBTException
	{
		int start = this.pos;
		int end = this.text.indexOf(']', start);
		if (end > 0 && INT_ARRAY.matcher(this.text.substring(start, end + 1)).matches())
		{
			this.pos = end + 1;
			List<Integer> values = new ArrayList<Integer>();
			for (String part : this.text.substring(start + 1, end).split(","))
				if (!part.trim().isEmpty())
					values.add(Integer.parseInt(part.trim()));
			int[] array = new int[values.size()];
			for (int i = 0; i < array.length; i++)
				array[i] = values.get(i);
			return new NBTTagIntArray(array);
		}
		NBTTagList list = new NBTTagList();
		this.pos++;
		while (!this.at(']'))
		{
			if (this.pos >= this.text.length())
				throw new NBTException("Unbalanced square brackets []: " + this.text);
			int mark = this.pos;
			while (this.pos < this.text.length() && Character.isDigit(this.text.charAt(this.pos)))
				this.pos++;
			if (this.pos == mark || !this.at(':'))
				this.pos = mark;
			else
				this.pos++;
			list.appendTag(this.value());
			if (this.at(','))
				this.pos++;
		}
		this.pos++;
		return list;
	}

	private String token() throws NBTException
	{
		this.skipSpaces();
		StringBuilder sb = new StringBuilder();
		if (this.at('"'))
		{
			sb.append('"');
			this.pos++;
			while (this.pos < this.text.length())
			{
				char c = this.text.charAt(this.pos++);
				if (c == '\\' && this.pos < this.text.length())
				{
					sb.append(this.text.charAt(this.pos++));
					continue;
				}
				sb.append(c);
				if (c == '"')
					return sb.toString();
			}
			throw new NBTException("Unbalanced quotation: " + this.text);
		}
		while (this.pos < this.text.length())
		{
			char c = this.text.charAt(this.pos);
			if (c == ',' || c == '}' || c == ']')
				break;
			sb.append(c);
			this.pos++;
		}
		return sb.toString().trim();
	}

	private static NBTBase primitive(String value)
	{
		try
		{
			if (value.matches("[-+]?[0-9]*\\.?[0-9]+[dD]"))
				return new NBTTagDouble(Double.parseDouble(value.substring(0, value.length() - 1)));
			if (value.matches("[-+]?[0-9]*\\.?[0-9]+[fF]"))
				return new NBTTagFloat(Float.parseFloat(value.substring(0, value.length() - 1)));
			if (value.matches("[-+]?[0-9]+[bB]"))
				return new NBTTagByte(Byte.parseByte(value.substring(0, value.length() - 1)));
			if (value.matches("[-+]?[0-9]+[lL]"))
				return new NBTTagLong(Long.parseLong(value.substring(0, value.length() - 1)));
			if (value.matches("[-+]?[0-9]+[sS]"))
				return new NBTTagShort(Short.parseShort(value.substring(0, value.length() - 1)));
			if (value.matches("[-+]?[0-9]+"))
				return new NBTTagInt(Integer.parseInt(value));
			if (value.matches("[-+]?[0-9]*\\.?[0-9]+"))
				return new NBTTagDouble(Double.parseDouble(value));
		}
		catch (NumberFormatException ignored)
		{
			return new NBTTagString(value);
		}
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))
			return new NBTTagByte((byte) (Boolean.parseBoolean(value) ? 1 : 0));
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
			value = value.substring(1, value.length() - 1);
		return new NBTTagString(value.replace("\\\"", "\""));
	}
}
