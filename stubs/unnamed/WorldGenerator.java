/* Stand-in for the game engine: the base of every feature generator. */
package unnamed;

import java.util.Random;

public abstract class WorldGenerator {
	/** Places the feature at or near pos; true when anything was placed. */
	public abstract boolean generate(World world, Random random, BlockPos pos);

	protected static boolean isSolid(World world, BlockPos pos) { return world.getBlockState(pos).getMaterial().isSolid(); }
}
