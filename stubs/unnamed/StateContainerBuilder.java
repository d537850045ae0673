/* Stand-in for the game engine: builds every state of a block once, so equal values share one instance. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateContainerBuilder {
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
	private final BlockState baseState;

	/**
	 * Properties are not validated here; the engine's container rejects bad names and properties
	 * with fewer than two values.
	 */
	public StateContainerBuilder(Block block, Property[] properties) {
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new HashMap<>());
		for (Property<?> property : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combination : combinations) {
				for (Comparable<?> value : property.getAllowedValues()) {
					Map<Property<?>, Comparable<?>> extended = new HashMap<>(combination);
					extended.put(property, value);
					next.add(extended);
				}
			}
			combinations = next;
		}
		for (Map<Property<?>, Comparable<?>> combination : combinations) states.put(combination, new BlockState(block, combination));
		this.baseState = states.get(combinations.get(0));
	}

	public BlockState getBaseState() { return baseState; }

	BlockState getState(Map<Property<?>, Comparable<?>> values) { return states.get(values); }
}
