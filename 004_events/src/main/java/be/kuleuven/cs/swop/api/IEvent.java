package be.kuleuven.cs.swop.api;

import java.util.Map;

/**
 * An event that occurred at a given time and location. Events are ordered by their time.
 */
public interface IEvent extends Comparable<IEvent> {
	
	/**
	 * @return the time of occurrence
	 */
	ITime getTime();
	
	/**
	 * @return the geographical location where the event occurred
	 */
	ILocation getLocation();
	
	/**
	 * @return the severity: "benign", "normal", "serious" or "urgent"
	 */
	String getSeverity();
	
	/**
	 * @return the type: "Fire", "PublicDisturbance", "Robbery" or "TrafficAccident"
	 */
	String getType();
	
	/**
	 * @return the event's properties, descriptor name to descriptor value
	 */
	Map<String,String> getEventProperties();
}
