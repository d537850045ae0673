/* Stand-in for the game engine: scatters one block on air above solid ground around a position. */
package unnamed;

import java.util.Random;

public class BlockPlacer extends WorldGenerator {
	protected BlockState state;
	private final int tries;

	public BlockPlacer(BlockState state, int tries) {
		this.state = state;
		this.tries = tries;
	}

	protected boolean canPlaceAt(World world, BlockPos pos) { return world.isAirBlock(pos) && isSolid(world, pos.down()); }

	@Override
	public boolean generate(World world, Random random, BlockPos pos) {
		boolean placed = false;
		for (int i = 0; i < tries; ++i) {
			BlockPos at = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
			if (canPlaceAt(world, at)) placed |= world.setBlockState(at, state, 2);
		}
		return placed;
	}
}
