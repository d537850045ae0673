/* Stand-in for the game engine: a patch of one block in the ground just below a position. */
package unnamed;

import java.util.Random;

public class PatchGenerator extends BlockReplacer {
	public PatchGenerator(Block block, int radius) {
		super(block.getDefaultState(), radius * radius, s -> s.getMaterial() == Material.GROUND);
	}

	@Override
	public boolean generate(World world, Random random, BlockPos pos) { return super.generate(world, random, pos.down()); }
}
