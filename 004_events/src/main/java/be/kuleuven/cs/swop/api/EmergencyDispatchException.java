package be.kuleuven.cs.swop.api;

/**
 * Thrown by the Emergency Dispatch System when it cannot handle a request.
 */
public class EmergencyDispatchException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public EmergencyDispatchException(String message) {
		super(message);
	}
}
