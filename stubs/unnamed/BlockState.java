/* Stand-in for the game engine: one canonical state per block and set of property values. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() { return block; }

	public Material getMaterial() { return block.material; }

	public boolean isAir() { return block == Blocks.AIR; }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.getName());
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState withProperty(Property<T> property, V value) {
		if (!values.containsKey(property) || !property.getAllowedValues().contains(value))
			throw new IllegalArgumentException("Cannot set " + property.getName() + " to " + value);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return block.stateContainer.getState(changed);
	}

	@Override
	public String toString() { return block + "" + values.values(); }
}
