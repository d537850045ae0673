/* Stand-in for the game engine: the game's own items. */
package unnamed;

public final class Items {
	public static final Item AIR = new Item("air");
	public static final Item SHEARS = new Item("shears");
	public static final Item PUMPKIN_SEEDS = new Item("pumpkin_seeds");
	public static final Item STICK = new Item("stick");
}
