/* Stand-in for the game engine: a log trunk with a leaf crown, grown on air above solid ground. */
package unnamed;

import java.util.Random;

public class TreeGenerator extends WorldGenerator {
	private final int minHeight;
	private final int leafRadius;

	public TreeGenerator() { this(4, 2); }

	protected TreeGenerator(int minHeight, int leafRadius) {
		this.minHeight = minHeight;
		this.leafRadius = leafRadius;
	}

	public void prepare() {}

	public void postGenerate(World world, Random random, BlockPos pos) {}

	@Override
	public boolean generate(World world, Random random, BlockPos pos) {
		// Checks only air and a solid block below; the engine's tree needs soil and free room
		// above.
		if (!world.isAirBlock(pos) || !isSolid(world, pos.down())) return false;
		int height = minHeight + random.nextInt(3);
		for (int dy = height - 2; dy <= height + 1; ++dy)
			for (int dx = -leafRadius; dx <= leafRadius; ++dx)
				for (int dz = -leafRadius; dz <= leafRadius; ++dz) {
					BlockPos at = pos.add(dx, dy, dz);
					if (world.isAirBlock(at)) world.setBlockState(at, Blocks.LEAVES.getDefaultState(), 2);
				}
		for (int dy = 0; dy < height; ++dy) world.setBlockState(pos.add(0, dy, 0), Blocks.LOG.getDefaultState(), 2);
		return true;
	}
}
