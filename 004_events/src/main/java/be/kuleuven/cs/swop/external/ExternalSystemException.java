package be.kuleuven.cs.swop.external;

/**
 * Thrown by an external system when it cannot handle a request.
 */
public class ExternalSystemException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public ExternalSystemException(String message) {
		super(message);
	}
}
