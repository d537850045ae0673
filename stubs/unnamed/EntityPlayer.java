/* Stand-in for the game engine: a player holding items and facing a direction. */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public class EntityPlayer extends Entity {
	private final Map<EnumHand, ItemStack> heldItems = new EnumMap<>(EnumHand.class);
	private EnumFacing horizontalFacing = EnumFacing.NORTH;

	public EntityPlayer(World world) { super(world); }

	/**
	 * An empty hand gives a new air stack, not the game's shared empty stack.
	 */
	public ItemStack getHeldItem(EnumHand hand) { return heldItems.getOrDefault(hand, new ItemStack(Items.AIR)); }

	public void setHeldItem(EnumHand hand, ItemStack stack) { heldItems.put(hand, stack); }

	public EnumFacing getHorizontalFacing() { return horizontalFacing; }

	public void setHorizontalFacing(EnumFacing facing) { this.horizontalFacing = facing; }
}
