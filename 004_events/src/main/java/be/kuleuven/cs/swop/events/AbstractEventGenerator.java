package be.kuleuven.cs.swop.events;

import be.kuleuven.cs.swop.api.IEmergencyDispatchApi;
import be.kuleuven.cs.swop.api.ITime;
import be.kuleuven.cs.swop.external.ExternalSystemException;
import be.kuleuven.cs.swop.external.IExternalSystem;

/**
 * Base for event sources. Subclasses supply only executeEventsUntil; this class makes sure each
 * notified time is later than the previous one.
 */
public abstract class AbstractEventGenerator implements IExternalSystem {
	
	
	/**
	 * Instantiates the external system with the given reference to the
	 * Emergency Dispatch System (using the IEmergencyDispatchApi interface) to
	 * which events can be registered.
	 * 
	 * @param 	api
	 * 			 the reference to the emergency dispatch API (null not allowed)
	 */
	public AbstractEventGenerator(IEmergencyDispatchApi api) {
		setEmergencyDispatchApi(api);
	}

	/**
	 * Notify the external system that the time has changed to the given time.
	 * At that point in time, all events that occurred the previous time should
	 * be delivered to the registered Emergency Dispatch System, in
	 * chronological order of the event occurrence time.
	 * 
	 * @param time
	 *            the current time
	 * @throws ExternalSystemException
	 *             if the given time could not be handled by the external system
	 * @throws IllegalArgumentException
	 *             if the given time is <code>null</code>, or is not later than
	 *             the last known time
	 */
	public void notifyTimeChanged(ITime time) throws ExternalSystemException,
			IllegalArgumentException {
		
		// The constructor accepts any value, so the API reference is checked on every
		// notification.
		if (getEmergencyDispatchApi() == null)
			throw new ExternalSystemException("No EmergencyDispatchApi registered");
		
		// Equal times are rejected as well, so the time must advance strictly. lastKnownTime
		// starts at Time(0, 0).
		if (time == null || (getLastKnownTime() != null && time.compareTo(getLastKnownTime()) <= 0))
			throw new IllegalArgumentException("Invalid time: time should not be null and should come after the last known time");
		
		// This runs before the update so that executeEventsUntil can still read the previous time
		// as the lower bound of its window. If it throws, lastKnownTime stays unchanged.
		this.executeEventsUntil(time);
		this.setLastKnownTime(time);
	}
	
	/**
	 * Deliver the events whose time is after getLastKnownTime() and up to and including the given
	 * time.
	 */
	protected abstract void executeEventsUntil(ITime time);
	
	
	/*----------         PROPERTIES			----------*/
	/*-----------------------------------------------------*/
	
	/**
	 * Property 'EmergencyDispatchApi'
	 */
	private IEmergencyDispatchApi emergencyDispatchApi;
	
	protected IEmergencyDispatchApi getEmergencyDispatchApi() {
		return this.emergencyDispatchApi;
	}
	
	private void setEmergencyDispatchApi(IEmergencyDispatchApi emergencyDispatchApi) {
		this.emergencyDispatchApi = emergencyDispatchApi;
	}
	
	/**
	 * Property 'LastKnownTime'
	 */
	private ITime lastKnownTime = new Time(0, 0);
	
	protected ITime getLastKnownTime() {
		return this.lastKnownTime;
	}
	
	private void setLastKnownTime(ITime currentTime) {
		this.lastKnownTime = currentTime;
	}
	
}
