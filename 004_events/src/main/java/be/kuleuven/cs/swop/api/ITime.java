package be.kuleuven.cs.swop.api;

/**
 * A time of day, in hours and minutes. Times are ordered by time of day.
 */
public interface ITime extends Comparable<ITime> {
	
	/**
	 * @return the hours of this time
	 */
	int getHours();
	
	/**
	 * @return the minutes of this time
	 */
	int getMinutes();
}
