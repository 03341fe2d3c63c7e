// Stand-in for Minecraft 1.7.10: what clicking a chat component does (open a link, run or suggest a command).
package net.minecraft.event;

/**
 * No equals or hashCode here, unlike Minecraft, so two events with the same action and value are
 * not equal.
 */
public class ClickEvent
{
	private final ClickEvent.Action action;
	private final String value;

	public ClickEvent(ClickEvent.Action action, String value)
	{
		this.action = action;
		this.value = value;
	}

	public ClickEvent.Action getAction()
	{
		return this.action;
	}

	public String getValue()
	{
		return this.value;
	}

	@Override
	public String toString()
	{
		return "ClickEvent{action=" + this.action + ", value='" + this.value + "'}";
	}

	public enum Action
	{
		OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND
	}
}
