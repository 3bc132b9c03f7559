package be.kuleuven.cs.swop.events;

import be.kuleuven.cs.swop.api.IEmergencyDispatchApi;
import be.kuleuven.cs.swop.api.IEvent;
import be.kuleuven.cs.swop.external.ExternalSystemException;

/**
 * Example host: an Emergency Dispatch System that prints each event it is given, driven by a
 * SimpleScenario through the times given on the command line (hh:mm).
 */
public class DispatchExample implements IEmergencyDispatchApi {
	
	public void registerNewEvent(IEvent event) {
		System.out.println("  " + event.getTime() + " " + event.getType() + " at " + event.getLocation()
				+ ", " + event.getSeverity() + ", " + event.getEventProperties());
	}
	
	public static void main(String[] args) {
		SimpleScenario scenario = new SimpleScenario(new DispatchExample());
		for (String arg : args) {
			System.out.println("Time " + arg + ":");
			try {
				String[] parts = arg.split(":");
				scenario.notifyTimeChanged(new Time(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])));
			} catch (ExternalSystemException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				System.out.println("  refused: " + e.getMessage());
			}
		}
	}
}
