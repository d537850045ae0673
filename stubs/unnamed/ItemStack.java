/* Stand-in for the game engine: a count of one item, with wear. */
package unnamed;

public class ItemStack {
	private final Item item;
	private final int count;
	private int damage;

	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() { return item; }

	public int getCount() { return count; }

	public int getDamage() { return damage; }

	public void damageItem(int amount, EntityPlayer player) { damage += amount; }

	@Override
	public String toString() { return count + " " + item; }
}
