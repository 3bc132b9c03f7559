package be.kuleuven.cs.swop.events;

import be.kuleuven.cs.swop.api.IEvent;
import be.kuleuven.cs.swop.api.ILocation;
import be.kuleuven.cs.swop.api.ITime;

import java.util.Hashtable;
import java.util.Map;

/**
 * EventData represents a simple implementation of IEvent. It is of course
 * possible to create other implementations.
 */
public class EventData implements IEvent {
	
	
	/**
	 * Instantiates an IEvent with the given time of occurrence,
	 * geographical location, severity, and type, and with the given properties.
	 * 
	 * @param 	time
	 * 			the time of occurrence (null not allowed)
	 * @param 	location
	 * 			the geographical location where the event occurred (null not allowed)
	 * @param 	severity
	 * 			the severity, one of "benign", "normal", "serious" or "urgent" (null not allowed)
	 * @param 	type
	 * 			the type, one of "Fire", "PublicDisturbance", "Robbery" or "TrafficAccident" (null not allowed)
	 * @param 	properties
	 * 			the event's properties, given in pairs of two, e.g. [descriptorname, descriptorvalue]
	 * 			(a later duplicate descriptor name overrides an earlier one, null not allowed)
	 * @throws	IllegalArgumentException
	 * 			if the given time is null or lower than 00:00
	 * 			if the given location is null
	 * 			if the given severity is null or not one of "benign", "normal", "serious" or "urgent"
	 * 			if the given list of properties is not divisible by 2 (which means the list is invalid)
	 * 			if the given type is null or not one of "Fire", "PublicDisturbance", "Robbery" or "TrafficAccident"
	 *  
	 */
	public EventData(ITime time, ILocation location, String severity, String type, String... properties) {
		// Only negative hours or minutes are rejected; there is no upper bound.
		if (time == null || time.getHours()<0 || time.getMinutes()<0)
			throw new IllegalArgumentException("Invalid time specification");
		
		if (location == null)
			throw new IllegalArgumentException("Invalid location specification");
		
		// Calling equals on the literal handles null, so a null severity fails this check too.
		// Matching is case-sensitive.
		if (!"benign".equals(severity) && !"normal".equals(severity) && !"serious".equals(severity) && !"urgent".equals(severity))
			throw new IllegalArgumentException("Invalid severity specification");
		
		// An odd count would leave a name without a value. fillProperties relies on this check
		// when it reads properties[i+1].
		if (properties.length%2 != 0)
			throw new IllegalArgumentException("Invalid list of properties");
		
		// As with severity, a null type fails here, and matching is case-sensitive.
		if (!"Fire".equals(type) && !"PublicDisturbance".equals(type) && !"Robbery".equals(type) && !"TrafficAccident".equals(type))
			throw new IllegalArgumentException("Invalid type");
		
		this.setTime(time);
		this.setLocation(location);
		this.setSeverity(severity);
		this.setType(type);
		this.fillProperties(properties);
	}
	
	/**
	 * Fill the properties
	 * 
	 * @param properties
	 * 			the descriptor names and values, in pairs
	 */
	private void fillProperties(String[] properties) {
		int i = 0;
		while (i < properties.length) {
			// Hashtable throws NullPointerException on a null name or value. A repeated name
			// overwrites the earlier value.
			getProperties().put(properties[i], properties[i+1]);
			i += 2;
		}
	}
	
	
	
	/**
	 * Events are ordered by time only, so two different events at the same time compare as 0.
	 */
	public int compareTo(IEvent event) {
		if (event == null)
			throw new IllegalArgumentException("Event to compare to cannot be null");
		
		return this.getTime().compareTo(event.getTime());
	}
	
	/**
	 * Equality uses time, type and properties. Location and severity are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		try {
			// Any subclass of EventData passes this cast. Other IEvent implementations end in the
			// catch and are never equal.
			EventData eventData = (EventData)o;
			return this.getTime().equals(eventData.getTime()) && this.getType().equals(eventData.getType()) && this.getProperties().equals(eventData.getProperties()); 
		}
		catch (ClassCastException e) {
			return false;
		}
	}
	
	@Override
		public String toString() {
				return this.getTime() + ": " + this.getType();
		}

	
	
	
	
	/*----------         PROPERTIES			----------*/
	/*-----------------------------------------------------*/
	
	/**
	 * Property 'time'
	 */
	private ITime time = null;
	
	private void setTime(ITime time) {
		this.time = time;
	}
	
	public ITime getTime() {
		return this.time;
	}
	
	/**
	 * Property 'location'
	 */
	private ILocation location = null;
	
	public ILocation getLocation() {
		return this.location;
	}
	
	private void setLocation(ILocation location) {
		this.location = location;
	}
	
	/**
	 * Property 'severity'
	 */
	private String severity = null;
	
	public String getSeverity() {
		return this.severity;
	}
	
	public void setSeverity(String severity) {
		this.severity = severity;
	}
	
	/**
	 * Property 'type'
	 */
	private String type = null;
	
	public String getType() {
		return this.type;
	}
	
	private void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Property 'properties'
	 */
	private final Hashtable<String, String> properties = new Hashtable<String, String>();
	
	private Map<String,String> getProperties() {
		return this.properties;
	}
	
	public Map<String,String> getEventProperties() {
		// This returns a copy, so callers cannot change this event's properties. The cast is
		// unchecked because clone returns Object.
		return (Map<String,String>)this.properties.clone();
	}
}
