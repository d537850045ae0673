/* Stand-in for the game engine: a block state property over an enum's values, optionally filtered. */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
	protected EnumProperty(String name, List<T> allowedValues) { super(name, allowedValues); }

	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
		return create(name, type, Predicates.alwaysTrue());
	}

	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type, Predicate<T> filter) {
		List<T> values = new ArrayList<>();
		for (T value : type.getEnumConstants()) {
			if (filter.apply(value)) values.add(value);
		}
		return new EnumProperty<>(name, values);
	}
}
