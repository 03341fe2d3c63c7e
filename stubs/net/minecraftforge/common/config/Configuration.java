// Stand-in for Forge 1.7.10: a .cfg file of categories and typed properties (B:, I:, S:, lists in < >) with comments; reads, answers typed gets with defaults and ranges, and writes it back.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
	private static final String NEW_LINE = System.getProperty("line.separator");
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file)
	{
		this.file = file;
		this.load();
	}

	public File getConfigFile()
	{
		return this.file;
	}

	public void load()
	{
		try
		{
			if (this.file.getParentFile() != null)
				this.file.getParentFile().mkdirs();
			if (!this.file.exists() && !this.file.createNewFile())
				return;
			this.categories.clear();
			List<String> path = new ArrayList<String>();
			try (BufferedReader reader = Files.newBufferedReader(this.file.toPath(), StandardCharsets.UTF_8))
			{
				String line;
				int lineNumber = 0;
				while ((line = reader.readLine()) != null)
				{
					lineNumber++;
					String text = line.trim();
					if (text.isEmpty() || text.startsWith("#"))
						continue;
					if (text.endsWith("{"))
					{
						// Nested categories are flattened into one dotted, lowercased name, so
						// save writes them side by side at the top level; Forge keeps them as
						// child categories and writes them nested inside their parent.
						path.add(unquote(text.substring(0, text.length() - 1).trim()));
						this.category(String.join(".", path));
					}
					else if (text.equals("}"))
					{
						if (path.isEmpty())
							throw new RuntimeException(String.format("Config file corrupt, attepted to close to many categories '%s:%d'", this.file.getName(), lineNumber));
						path.remove(path.size() - 1);
					}
					else if (text.length() > 2 && text.charAt(1) == ':')
					{
						if (path.isEmpty())
							throw new RuntimeException(String.format("'%s' has no scope in '%s:%d'", text, this.file.getName(), lineNumber));
						char type = text.charAt(0);
						Map<String, Property> category = this.category(String.join(".", path));
						if (text.endsWith("<"))
						{
							String name = unquote(text.substring(2, text.length() - 1).trim());
							List<String> values = new ArrayList<String>();
							while ((line = reader.readLine()) != null && !line.trim().equals(">"))
								values.add(line.trim());
							category.put(name, new Property(type, values.toArray(new String[0])));
						}
						else
						{
							int eq = text.indexOf('=');
							if (eq < 0)
								throw new RuntimeException(String.format("Unknown line format '%s:%d': %s", this.file.getName(), lineNumber, text));
							category.put(unquote(text.substring(2, eq).trim()), new Property(type, text.substring(eq + 1)));
						}
					}
					else
						throw new RuntimeException(String.format("Unknown line format '%s:%d': %s", this.file.getName(), lineNumber, text));
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error while loading config " + this.file, e);
		}
	}

	public void save()
	{
		try
		{
			if (this.file.getParentFile() != null)
				this.file.getParentFile().mkdirs();
			try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(this.file.toPath()), StandardCharsets.UTF_8)))
			{
				out.write("# Configuration file" + NEW_LINE + NEW_LINE);
				for (Map.Entry<String, Map<String, Property>> category : this.categories.entrySet())
				{
					out.write(quote(category.getKey()) + " {" + NEW_LINE);
					for (Map.Entry<String, Property> entry : category.getValue().entrySet())
					{
						Property property = entry.getValue();
						if (property.comment != null && !property.comment.isEmpty())
							for (String commentLine : property.comment.split("\r?\n"))
								out.write("    # " + commentLine + NEW_LINE);
						if (property.list != null)
						{
							out.write("    " + property.type + ":" + quote(entry.getKey()) + " <" + NEW_LINE);
							for (String value : property.list)
								out.write("        " + value + NEW_LINE);
							out.write("     >" + NEW_LINE);
						}
						else
							out.write("    " + property.type + ":" + quote(entry.getKey()) + "=" + property.value + NEW_LINE);
						out.write(NEW_LINE);
					}
					out.write("}" + NEW_LINE + NEW_LINE + NEW_LINE);
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error while saving config " + this.file, e);
		}
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		Property property = this.get(category, name, 'B', String.valueOf(defaultValue), comment + " [default: " + defaultValue + "]");
		return "true".equalsIgnoreCase(property.value) || ("false".equalsIgnoreCase(property.value) ? false : defaultValue);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		Property property = this.get(category, name, 'I', String.valueOf(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		int value;
		try
		{
			value = Integer.parseInt(property.value.trim());
		}
		catch (NumberFormatException e)
		{
			value = defaultValue;
		}
		return value < minValue ? minValue : value > maxValue ? maxValue : value;
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment)
	{
		Property property = this.get(category, name, 'S', Float.toString(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		try
		{
			float value = Float.parseFloat(property.value.trim());
			return value < minValue ? minValue : value > maxValue ? maxValue : value;
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		return this.get(category, name, 'S', defaultValue, comment + " [default: " + defaultValue + "]").value;
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment)
	{
		Map<String, Property> properties = this.category(category);
		Property property = properties.get(name);
		if (property == null || property.list == null)
		{
			property = new Property('S', defaultValues.clone());
			properties.put(name, property);
		}
		property.comment = comment + " [default: " + Arrays.toString(defaultValues) + "]";
		return property.list.clone();
	}

	private Property get(String category, String name, char type, String defaultValue, String comment)
	{
		Map<String, Property> properties = this.category(category);
		Property property = properties.get(name);
		if (property == null || property.list != null)
		{
			property = new Property(type, defaultValue);
			properties.put(name, property);
		}
		property.type = type;
		property.comment = comment;
		return property;
	}

	private Map<String, Property> category(String name)
	{
		Map<String, Property> category = this.categories.get(name.toLowerCase());
		if (category == null)
		{
			category = new TreeMap<String, Property>();
			this.categories.put(name.toLowerCase(), category);
		}
		return category;
	}

	private static String quote(String name)
	{
		for (char c : name.toCharArray())
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.')
				return "\"" + name + "\"";
		return name;
	}

	private static String unquote(String name)
	{
		return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
	}

	private static final class Property
	{
		private char type;
		private String value;
		private final String[] list;
		private String comment;

		private Property(char type, String value)
		{
			this.type = type;
			this.value = value;
			this.list = null;
		}

		private Property(char type, String[] list)
		{
			this.type = type;
			this.list = list;
		}
	}
}
