package ml.luxinfine.events;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.rules.ExternalResource;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.common.MinecraftForge;

/** For one test: records the events posted on Forge's bus, cancels those of the type in {@link #cancel} and gives those with a result {@link #result}. */
public class Recorder extends ExternalResource {
	private final List<Event> events = new ArrayList<>();
	/**
	 * Void.class matches no event, so nothing is cancelled until a test sets a type.
	 */
	public Class<?> cancel = Void.class;
	public Event.Result result = Event.Result.DEFAULT;

	@Override
	protected void before() {
		// Registered for one test only, so one test's recorder never sees another's events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	protected void after() {
		MinecraftForge.EVENT_BUS.unregister(this);
	}

	@SubscribeEvent
	public void on(Event event) {
		events.add(event);
		// The cancel type must be cancelable, because Forge throws on cancelling any other event.
		if (cancel.isInstance(event)) event.setCanceled(true);
		// Every event with a result gets the field's value, DEFAULT unless a test sets it.
		if (event.hasResult()) event.setResult(result);
	}

	public <T> List<T> of(Class<T> type) {
		return events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	public <T> T last(Class<T> type) {
		List<T> found = of(type);
		// Null when no event of the type was recorded.
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	public void clear() {
		events.clear();
	}
}
