/* Stand-in for the game engine: the blocks of one chunk while it is generated; unset cells are air. */
package unnamed;

public class ChunkPrimer {
	private final BlockState[] states = new BlockState[16 * 256 * 16];

	public BlockState getBlockState(int x, int y, int z) {
		BlockState state = states[(x << 12) | (z << 8) | y];
		return state == null ? Blocks.AIR.getDefaultState() : state;
	}

	public void setBlockState(int x, int y, int z, BlockState state) { states[(x << 12) | (z << 8) | y] = state; }
}
