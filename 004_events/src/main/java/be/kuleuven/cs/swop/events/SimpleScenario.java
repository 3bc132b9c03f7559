package be.kuleuven.cs.swop.events;

import be.kuleuven.cs.swop.api.EmergencyDispatchException;
import be.kuleuven.cs.swop.api.IEmergencyDispatchApi;
import be.kuleuven.cs.swop.api.IEvent;
import be.kuleuven.cs.swop.api.ITime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A simple external system that returns a predefined set of IEvents.
 */
public class SimpleScenario extends AbstractEventGenerator {
	
	
	/**
	 * Instantiates a simple external system with the given reference to the
	 * Emergency Dispatch System (using the IEmergencyDispatchApi interface) to
	 * which events can be registered. The SimpleScenario will generate a
	 * few predefined events for simulation.
	 * 
	 * @param 	api
	 * 			 the reference to the emergency dispatch API (null not allowed)
	 */
	public SimpleScenario(IEmergencyDispatchApi api) {
		super(api);
		// The fixed list is built once, after super(api) has stored the API.
		this.setEventData(this.generateEventData());
	}
	
	
	/**
	 * Registers all events occurring after the last known time, up to and
	 * including the given time
	 * 
	 * @param 	newTime
	 * 			the new time (not null)
	 */
	protected void executeEventsUntil(ITime newTime) {
		List<IEvent> dueEvents = new ArrayList<IEvent>(); // List with events not notified yet
		// Find events which are not executed yet
		for (int i = 0; i < this.getEventData().size(); i++) {
			IEvent event = this.getEventData().get(i);
			
			// The window excludes the last known time and includes newTime. With strictly
			// increasing times, each event therefore falls in exactly one call. Events without a
			// time are never delivered.
			if (event.getTime()!=null && event.getTime().compareTo(this.getLastKnownTime())>0 && event.getTime().compareTo(newTime)<=0)
				dueEvents.add(event);
		}
		// Notify in chronological order
		Collections.sort(dueEvents);
		for (IEvent event : dueEvents) {
			try {
				// A failed registration is only printed. The remaining events are still sent, and
				// the failed one is not retried, because the caller then advances lastKnownTime.
				this.getEmergencyDispatchApi().registerNewEvent(event);
			} catch (EmergencyDispatchException e) { System.out.println("External System: Failed to register event: " + e.getMessage()); }
		}
	}
	
	/**
	 * Generates hard coded Events
	 * 
	 * @return	list with events
	 */
	private List<IEvent> generateEventData() {
		List<IEvent> eventData = new ArrayList<IEvent>();
		// Property arguments come in name, value pairs: "size" maps to "local", and so on.
		eventData.add(new EventData(new Time(0,10),new Location(90,90), "normal" , "Fire", "size", "local", "chemical", "false", "trappedPeople", "true", "numberOfInjured","1"));
		eventData.add(new EventData(new Time(0,20), new Location(35,80), "urgent", "Robbery", "armed", "true", "inProgress", "true"));
		eventData.add(new EventData(new Time(1,45), new Location(-10,40), "normal", "PublicDisturbance", "numberOfPeople", "2"));
		eventData.add(new EventData(new Time(3,12), new Location(-90,5), "serious", "TrafficAccident", "numberOfCars", "1", "numberOfInjured", "1"));
		eventData.add(new EventData(new Time(3,22), new Location(100,0), "serious", "TrafficAccident", "numberOfCars", "2", "numberOfInjured", "3"));
		
		return eventData;
	}
	
	
	
	/*----------	PROPERTIES			 ----------*/
	/*--------------------------------------------*/
	
	/**
	 * Property 'eventData'
	 */
	private List<IEvent> eventData = null;
	
	private List<IEvent> getEventData() {
		return this.eventData;
	}
	
	private void setEventData(List<IEvent> eventData) {
		this.eventData = eventData;
	}
}
