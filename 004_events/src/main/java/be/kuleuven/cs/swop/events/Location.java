/*
 * An immutable x, y pair that equals any ILocation with the same coordinates. Its hash is 31 times
 * x plus y, so (1,2) gives 33, and it prints as (1,2).
 */
package be.kuleuven.cs.swop.events;

import be.kuleuven.cs.swop.api.ILocation;

/**
 * A geographical location given by its x and y coordinates.
 */
public class Location implements ILocation {
	
	private final int x;
	private final int y;
	
	public Location(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public int getX() {
		return this.x;
	}
	
	public int getY() {
		return this.y;
	}
	
	@Override
	public boolean equals(Object o) {
		// Accepts other ILocation implementations, not only Location.
		if (!(o instanceof ILocation))
			return false;
		ILocation location = (ILocation)o;
		return this.getX() == location.getX() && this.getY() == location.getY();
	}
	
	@Override
	public int hashCode() {
		return 31 * this.getX() + this.getY();
	}
	
	@Override
	public String toString() {
		return "(" + this.getX() + "," + this.getY() + ")";
	}
}
