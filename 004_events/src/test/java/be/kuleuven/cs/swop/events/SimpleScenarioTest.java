/*
 * Tests how SimpleScenario hands its scripted events to a dispatch API as the time advances. It
 * covers delivery order, the span of times delivered per call, refused times and a null API.
 */
package be.kuleuven.cs.swop.events;

import static org.junit.jupiter.api.Assertions.*;

import be.kuleuven.cs.swop.api.IEvent;
import be.kuleuven.cs.swop.external.ExternalSystemException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SimpleScenarioTest {
	
	private final List<IEvent> registered = new ArrayList<IEvent>();
	/**
	 * List::add serves as the dispatch API and records each registered event.
	 */
	private final SimpleScenario scenario = new SimpleScenario(registered::add);
	
	/**
	 * Returns the events seen since the last call as strings and clears them, so each check sees
	 * only new deliveries.
	 */
	private List<String> delivered() {
		List<String> result = new ArrayList<String>();
		for (IEvent event : registered)
			result.add(event.toString());
		registered.clear();
		return result;
	}
	
	@Test
	void deliversEachEventOnceInTimeOrderWithinTheWindow() throws Exception {
		// The span includes its end: the 00:10 Fire arrives at 00:10, and 00:19 brings nothing
		// because the next event is at 00:20.
		scenario.notifyTimeChanged(new Time(0, 10));
		assertEquals(List.of("00:10: Fire"), delivered());
		scenario.notifyTimeChanged(new Time(0, 19));
		assertEquals(List.of(), delivered());
		scenario.notifyTimeChanged(new Time(3, 12));
		assertEquals(List.of("00:20: Robbery", "01:45: PublicDisturbance", "03:12: TrafficAccident"), delivered());
		scenario.notifyTimeChanged(new Time(23, 59));
		assertEquals(List.of("03:22: TrafficAccident"), delivered());
	}
	
	@Test
	void refusesNullEqualAndEarlierTimes() throws Exception {
		assertThrows(IllegalArgumentException.class, () -> scenario.notifyTimeChanged(null));
		// 00:00 is refused as well, like a repeated or earlier time.
		assertThrows(IllegalArgumentException.class, () -> scenario.notifyTimeChanged(new Time(0, 0)));
		scenario.notifyTimeChanged(new Time(2, 0));
		delivered();
		assertThrows(IllegalArgumentException.class, () -> scenario.notifyTimeChanged(new Time(2, 0)));
		assertThrows(IllegalArgumentException.class, () -> scenario.notifyTimeChanged(new Time(1, 59)));
		assertEquals(List.of(), delivered());
		// Events up to 02:00 were delivered already, so only the 03:12 event follows.
		scenario.notifyTimeChanged(new Time(3, 12));
		assertEquals(List.of("03:12: TrafficAccident"), delivered());
	}
	
	@Test
	void refusesAMissingApi() {
		// A null API is only detected when the time changes, as an ExternalSystemException.
		assertThrows(ExternalSystemException.class, () -> new SimpleScenario(null).notifyTimeChanged(new Time(1, 0)));
	}
}
