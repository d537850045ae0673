/*
 * Stand-in for the game engine: looks at the rails beside one rail (level, one up or one down) and
 * picks the shape that joins them. Rails on one axis give a straight shape, sloped toward a raised
 * neighbour; one rail on each axis gives a curve when the block may curve; at a junction of three
 * the powered flag decides, a curve when powered and straight otherwise.
 */
package unnamed;

public class RailState {
	private static final EnumFacing[] SIDES = { EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST };

	private final World world;
	private final BlockPos pos;
	private final AbstractRailBlock block;
	private BlockState state;

	public RailState(World world, BlockPos pos, BlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
		this.block = (AbstractRailBlock) state.getBlock();
	}

	private boolean isRail(BlockPos at) { return world.getBlockState(at).getBlock() instanceof AbstractRailBlock; }

	private boolean hasRail(EnumFacing side) {
		BlockPos at = pos.offset(side);
		return isRail(at) || isRail(at.up()) || isRail(at.down());
	}

	private boolean raised(EnumFacing side) { return isRail(pos.offset(side).up()) && !isRail(pos.offset(side)); }

	public int countAdjacentRails() {
		int count = 0;
		for (EnumFacing side : SIDES) {
			if (hasRail(side)) ++count;
		}
		return count;
	}

	public RailState place(boolean powered, boolean placing) {
		boolean north = hasRail(EnumFacing.NORTH), south = hasRail(EnumFacing.SOUTH);
		boolean west = hasRail(EnumFacing.WEST), east = hasRail(EnumFacing.EAST);
		boolean northSouth = north || south, eastWest = west || east;
		RailShape shape = null;
		if (northSouth && eastWest && block.canCurve() && (countAdjacentRails() == 2 || powered)) {
			shape = south ? (east ? RailShape.SOUTH_EAST : RailShape.SOUTH_WEST) : (east ? RailShape.NORTH_EAST : RailShape.NORTH_WEST);
		} else if (northSouth && (!eastWest || north && south)) {
			shape = raised(EnumFacing.NORTH) ? RailShape.ASCENDING_NORTH : raised(EnumFacing.SOUTH) ? RailShape.ASCENDING_SOUTH : RailShape.NORTH_SOUTH;
		} else if (eastWest) {
			shape = raised(EnumFacing.EAST) ? RailShape.ASCENDING_EAST : raised(EnumFacing.WEST) ? RailShape.ASCENDING_WEST : RailShape.EAST_WEST;
		}
		if (shape != null) state = state.withProperty(block.getShapeProperty(), shape);
		return this;
	}

	public BlockState getState() { return state; }
}
