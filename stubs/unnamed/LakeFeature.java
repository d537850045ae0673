/* Stand-in for the game engine: a hollow cobblestone room dug into solid ground. */
package unnamed;

import java.util.Random;

public class LakeFeature extends WorldGenerator {
	@Override
	public boolean generate(World world, Random random, BlockPos pos) {
		if (!isSolid(world, pos)) return false;
		for (int dx = -2; dx <= 2; ++dx)
			for (int dy = 0; dy <= 3; ++dy)
				for (int dz = -2; dz <= 2; ++dz) {
					boolean wall = Math.abs(dx) == 2 || Math.abs(dz) == 2 || dy == 0 || dy == 3;
					world.setBlockState(pos.add(dx, dy, dz), wall ? Blocks.COBBLESTONE.getDefaultState() : Blocks.AIR.getDefaultState(), 2);
				}
		return true;
	}
}
