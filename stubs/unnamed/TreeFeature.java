/* Stand-in for the game engine: a small pool of fluid sunk into the ground below a position. */
package unnamed;

import java.util.Random;

public class TreeFeature extends WorldGenerator {
	private final Block fluid;

	public TreeFeature(Block fluid) { this.fluid = fluid; }

	@Override
	public boolean generate(World world, Random random, BlockPos pos) {
		while (pos.getY() > 4 && world.isAirBlock(pos)) pos = pos.down();
		boolean placed = false;
		for (int dx = -2; dx <= 2; ++dx)
			for (int dz = -2; dz <= 2; ++dz) {
				BlockPos at = pos.add(dx, 0, dz);
				if (isSolid(world, at) && isSolid(world, at.down())) placed |= world.setBlockState(at, fluid.getDefaultState(), 2);
			}
		return placed;
	}
}
