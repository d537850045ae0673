/* Stand-in for the game engine: a spring, a fluid block in rock open on exactly one side (or on none). */
package unnamed;

import java.util.Random;

public class DungeonGenerator extends WorldGenerator {
	private final Block fluid;
	private final Block rock;
	private final boolean enclosed;

	public DungeonGenerator(Block fluid) { this(fluid, Blocks.STONE, false); }

	protected DungeonGenerator(Block fluid, Block rock, boolean enclosed) {
		this.fluid = fluid;
		this.rock = rock;
		this.enclosed = enclosed;
	}

	@Override
	public boolean generate(World world, Random random, BlockPos pos) {
		if (world.getBlockState(pos).getBlock() != rock || world.getBlockState(pos.up()).getBlock() != rock) return false;
		int open = 0;
		for (EnumFacing facing : EnumFacing.values()) {
			if (facing != EnumFacing.UP && world.isAirBlock(pos.offset(facing))) ++open;
		}
		return open == (enclosed ? 0 : 1) && world.setBlockState(pos, fluid.getDefaultState(), 2);
	}
}
