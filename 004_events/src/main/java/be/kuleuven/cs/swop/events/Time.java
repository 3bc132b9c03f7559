/*
 * An immutable hour-and-minute value, ordered by hours first and then minutes. Equality goes
 * through that ordering, so any ITime with the same fields is equal. The hash is minutes since
 * midnight, so 01:30 gives 90.
 */
package be.kuleuven.cs.swop.events;

import be.kuleuven.cs.swop.api.ITime;

/**
 * A time of day in hours and minutes, ordered by time of day.
 */
public class Time implements ITime {
	
	private final int hours;
	private final int minutes;
	
	/**
	 * No range is checked here; Time(-1, 0) can be built, and EventData is what refuses it.
	 */
	public Time(int hours, int minutes) {
		this.hours = hours;
		this.minutes = minutes;
	}
	
	public int getHours() {
		return this.hours;
	}
	
	public int getMinutes() {
		return this.minutes;
	}
	
	public int compareTo(ITime time) {
		if (this.getHours() != time.getHours())
			return Integer.compare(this.getHours(), time.getHours());
		return Integer.compare(this.getMinutes(), time.getMinutes());
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ITime))
			return false;
		return this.compareTo((ITime)o) == 0;
	}
	
	@Override
	public int hashCode() {
		return this.getHours() * 60 + this.getMinutes();
	}
	
	@Override
	public String toString() {
		// Pads each field with zeros to two digits: Time(1, 5) prints 01:05.
		return String.format("%02d:%02d", this.getHours(), this.getMinutes());
	}
}
