/* Stand-in for the game engine: a vein that replaces matching blocks along a random walk from a position. */
package unnamed;

import java.util.Random;
import java.util.function.Predicate;

public class BlockReplacer extends WorldGenerator {
	private final BlockState state;
	private final int size;
	private final Predicate<BlockState> target;

	public BlockReplacer(BlockState state, int size, Predicate<BlockState> target) {
		this.state = state;
		this.size = size;
		this.target = target;
	}

	@Override
	public boolean generate(World world, Random random, BlockPos pos) {
		boolean placed = false;
		for (int i = 0; i < size; ++i) {
			if (target.test(world.getBlockState(pos))) placed |= world.setBlockState(pos, state, 2);
			pos = pos.offset(EnumFacing.values()[random.nextInt(6)]);
		}
		return placed;
	}
}
