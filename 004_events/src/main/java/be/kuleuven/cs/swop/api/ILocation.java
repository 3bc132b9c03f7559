package be.kuleuven.cs.swop.api;

/**
 * A geographical location, given by its x and y coordinates.
 */
public interface ILocation {
	
	int getX();
	
	int getY();
}
