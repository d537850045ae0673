/* Stand-in for the game engine: a true/false block state property. */
package unnamed;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
	protected BooleanProperty(String name) { super(name, List.of(false, true)); }

	public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
