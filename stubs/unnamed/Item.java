/* Stand-in for the game engine: an item kind. */
package unnamed;

public class Item {
	private final String name;

	public Item(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
