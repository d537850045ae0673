/* Stand-in for the game engine: where a block item is being placed. */
package unnamed;

public class BlockItemUseContext {
	private final World world;
	private final BlockPos pos;

	public BlockItemUseContext(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public World getWorld() { return world; }

	public BlockPos getPos() { return pos; }
}
