package be.kuleuven.cs.swop.external;

import be.kuleuven.cs.swop.api.ITime;

/**
 * An external system that delivers events to the Emergency Dispatch System as time advances.
 */
public interface IExternalSystem {
	
	/**
	 * Notify the external system that the time has changed to the given time.
	 * 
	 * @param time
	 *            the current time
	 * @throws ExternalSystemException
	 *             if the given time could not be handled by the external system
	 * @throws IllegalArgumentException
	 *             if the given time is not valid
	 */
	void notifyTimeChanged(ITime time) throws ExternalSystemException, IllegalArgumentException;
}
