package be.kuleuven.cs.swop.api;

/**
 * The Emergency Dispatch System as seen by external systems: they register the events that occur.
 */
public interface IEmergencyDispatchApi {
	
	/**
	 * Register a new event in the Emergency Dispatch System.
	 * 
	 * @param 	event
	 * 			the event to register
	 * @throws	EmergencyDispatchException
	 * 			if the event could not be registered
	 */
	void registerNewEvent(IEvent event) throws EmergencyDispatchException;
}
