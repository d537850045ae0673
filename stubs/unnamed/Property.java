/* Stand-in for the game engine: a named block state property with its allowed values. */
package unnamed;

import java.util.List;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> allowedValues;

	protected Property(String name, List<T> allowedValues) {
		this.name = name;
		this.allowedValues = allowedValues;
	}

	public String getName() { return name; }

	public List<T> getAllowedValues() { return allowedValues; }
}
