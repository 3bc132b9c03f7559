/*
 * Tests for EventData: which constructor arguments are refused, how trailing key, value pairs
 * become properties, and which fields equality and ordering use.
 */
package be.kuleuven.cs.swop.events;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

class EventDataTest {
	
	private static final Location HERE = new Location(1, 2);
	
	@Test
	void refusesEachKindOfInvalidInput() {
		// A null or negative time, a null location, a severity or type that is not one of the
		// exact listed words, and a key left without a value are each refused.
		assertThrows(IllegalArgumentException.class, () -> new EventData(null, HERE, "normal", "Fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(-1, 0), HERE, "normal", "Fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(0, -1), HERE, "normal", "Fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(1, 0), null, "normal", "Fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(1, 0), HERE, null, "Fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(1, 0), HERE, "Normal", "Fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(1, 0), HERE, "normal", null));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(1, 0), HERE, "normal", "fire"));
		assertThrows(IllegalArgumentException.class, () -> new EventData(new Time(1, 0), HERE, "normal", "Fire", "size"));
	}
	
	@Test
	void buildsPropertiesWithALaterDuplicateWinning() {
		// Trailing arguments are key, value pairs, and the second armed overrides the first.
		EventData event = new EventData(new Time(1, 0), HERE, "urgent", "Robbery", "armed", "true", "armed", "false");
		assertEquals(Map.of("armed", "false"), event.getEventProperties());
		// The returned map is a copy, so writing to it leaves the event unchanged.
		event.getEventProperties().put("inProgress", "true");
		assertEquals(Map.of("armed", "false"), event.getEventProperties());
	}
	
	@Test
	void equalityUsesTimeTypeAndPropertiesOnly() {
		EventData event = new EventData(new Time(1, 0), HERE, "normal", "Fire", "size", "local");
		// Location and severity play no part in equality.
		assertEquals(event, new EventData(new Time(1, 0), new Location(5, 5), "urgent", "Fire", "size", "local"));
		assertNotEquals(event, new EventData(new Time(1, 1), HERE, "normal", "Fire", "size", "local"));
		assertNotEquals(event, new EventData(new Time(1, 0), HERE, "normal", "Robbery", "size", "local"));
		assertNotEquals(event, new EventData(new Time(1, 0), HERE, "normal", "Fire", "size", "house"));
		assertNotEquals(event, null);
	}
	
	@Test
	void orderingUsesTimeOnly() {
		EventData early = new EventData(new Time(0, 59), HERE, "normal", "Fire");
		EventData late = new EventData(new Time(1, 0), HERE, "normal", "Robbery");
		assertTrue(early.compareTo(late) < 0);
		assertTrue(late.compareTo(early) > 0);
		// Only the time is compared, so events of different type and severity at 01:00 rank equal;
		// a null argument is refused.
		assertEquals(0, late.compareTo(new EventData(new Time(1, 0), HERE, "benign", "Fire")));
		assertThrows(IllegalArgumentException.class, () -> early.compareTo(null));
	}
}
