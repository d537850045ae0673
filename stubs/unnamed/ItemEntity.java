/* Stand-in for the game engine: a dropped item stack, not a mob. */
package unnamed;

public class ItemEntity extends Entity {
	private final ItemStack item;

	public ItemEntity(World world, double x, double y, double z, ItemStack item) {
		super(world);
		setPosition(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() { return item; }
}
