/*
 * Rail block that holds only straight or sloped shapes plus a powered flag. The flag is true when
 * the rail's own position receives power, or when a chain of powered rails of this same block on
 * the same axis leads to one that does. shouldBePowered runs that search in both directions.
 * findPoweredRail steps to the next position along the track, and isSameRailWithPower checks the
 * rail there and recurses from it. getStateForPlacement and neighborChanged store the result,
 * while rotate and mirror remap the shape.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public class PoweredRailBlock extends AbstractRailBlock {

	// powered rails allow no curved shapes
	public static final EnumProperty<RailShape> shape = EnumProperty.create("shape", RailShape.class, new Predicate() {

		public boolean isAllowed(@Nullable RailShape railShape) {
			return railShape != RailShape.NORTH_EAST && railShape != RailShape.NORTH_WEST && railShape != RailShape.SOUTH_EAST && railShape != RailShape.SOUTH_WEST;
		}

		@Override
		public boolean apply(@Nullable Object object) {
			return this.isAllowed((RailShape) object);
		}

	});

	public static final BooleanProperty powered = BooleanProperty.create("powered");

	protected PoweredRailBlock() {
		super(false);
		setDefaultState(this.stateContainer.getBaseState().withProperty(shape, RailShape.NORTH_SOUTH).withProperty(powered, false));
	}

	/**
	 * Looks one step along the track and reports whether the rail there leads to power. For a flat
	 * step it also tries one block lower. hops counts the hops so far; shouldBePowered starts at 0
	 * and each hop adds 1. The call made with hops = 8 returns false without looking, so a source
	 * at most eight rails away is found.
	 */
	protected boolean findPoweredRail(World world, BlockPos blockPos, BlockState blockState, boolean searchForward, int hops) {
		if (hops >= 8) {
			return false;
		} else {
			int x = blockPos.getX();
			int y = blockPos.getY();
			int z = blockPos.getZ();
			// Steps that climb to a slope's raised end set this false and test only the raised
			// position.
			boolean checkBelow = true;
			RailShape railShape = blockState.getValue(shape);
			// Forward is +z on the north-south axis and -x on the east-west axis, and a step
			// toward a slope's raised end adds 1 to y. Example: ASCENDING_NORTH searched backward
			// from (10, 64, 20) checks only (10, 65, 19).
			switch (railShape) {
				case NORTH_SOUTH:
					if (searchForward) {
						++z;
					} else {
						--z;
					}
					break;
				case EAST_WEST:
					if (searchForward) {
						--x;
					} else {
						++x;
					}
					break;
				case ASCENDING_EAST:
					if (searchForward) {
						--x;
					} else {
						++x;
						++y;
						checkBelow = false;
					}
					// Sloped shapes are reduced to their flat axis, so isSameRailWithPower
					// compares axes only.
					railShape = RailShape.EAST_WEST;
					break;
				case ASCENDING_WEST:
					if (searchForward) {
						--x;
						++y;
						checkBelow = false;
					} else {
						++x;
					}
					railShape = RailShape.EAST_WEST;
					break;
				case ASCENDING_NORTH:
					if (searchForward) {
						++z;
					} else {
						--z;
						++y;
						checkBelow = false;
					}
					railShape = RailShape.NORTH_SOUTH;
					break;
				case ASCENDING_SOUTH:
					if (searchForward) {
						++z;
						++y;
						checkBelow = false;
					} else {
						--z;
					}
					railShape = RailShape.NORTH_SOUTH;
				default:
				break;
			}

			// The same-level position is tried first; the lower one is tried only if that fails
			// and checkBelow is still set.
			return this.isSameRailWithPower(world, new BlockPos(x, y, z), searchForward, hops, railShape)
					|| checkBelow && this.isSameRailWithPower(world, new BlockPos(x, y - 1, z), searchForward, hops, railShape);
		}
	}

	/**
	 * Any other block, a rail on the crossing axis, or an unpowered rail ends the chain, even if
	 * power lies beyond it, because only the stored flag is read. A powered rail counts if it is
	 * directly powered. Otherwise the search continues from that rail's own state, so a sloped
	 * rail steps by its own shape.
	 */
	protected boolean isSameRailWithPower(World world, BlockPos blockPos, boolean searchForward, int hops, RailShape railShape) {
		BlockState s = world.getBlockState(blockPos);
		if (s.getBlock() != this) {
			return false;
		} else {
			RailShape otherShape = s.getValue(shape);
			return !(railShape == RailShape.EAST_WEST
					&& (otherShape == RailShape.NORTH_SOUTH || otherShape == RailShape.ASCENDING_NORTH || otherShape == RailShape.ASCENDING_SOUTH))
					&& !(railShape == RailShape.NORTH_SOUTH
							&& (otherShape == RailShape.EAST_WEST || otherShape == RailShape.ASCENDING_EAST || otherShape == RailShape.ASCENDING_WEST))
					&& s.getValue(powered)
					&& (world.isBlockPowered(blockPos) || this.findPoweredRail(world, blockPos, s, searchForward, hops + 1));
		}
	}

	@Override
	public BlockState getStateForPlacement(BlockItemUseContext context) {
		BlockState s = super.getStateForPlacement(context);
		// The powered flag is computed for the shape the superclass chose, so a rail placed beside
		// a powered chain starts powered.
		return s.withProperty(powered, this.shouldBePowered(s, context.getWorld(), context.getPos()));
	}

	@Override
	protected void neighborChanged(BlockState s, World w, BlockPos pos, Block block) {
		boolean wasPowered = s.getValue(powered);
		boolean shouldPower = this.shouldBePowered(s, w, pos);
		// Nothing is written or notified when a neighbour change leaves the result unchanged.
		if (shouldPower != wasPowered) {
			w.setBlockState(pos, s.withProperty(powered, shouldPower), 3);
			// Neighbours of the block below are also told, and for a sloped rail those of the
			// block above as well.
			w.notifyNeighborsOfStateChange(pos.down(), this);
			if (s.getValue(shape).isAscending()) { w.notifyNeighborsOfStateChange(pos.up(), this); }
		}

	}

	private boolean shouldBePowered(BlockState s, World w, BlockPos pos) {
		// Direct power short-circuits the search. Otherwise it runs forward first, then backward,
		// each from hop 0.
		return w.isBlockPowered(pos) || this.findPoweredRail(w, pos, s, true, 0) || this.findPoweredRail(w, pos, s, false, 0);
	}

	@Override
	public Property<RailShape> getShapeProperty() { return shape; }

	/**
	 * A half turn swaps the ends of sloped and curved shapes and leaves flat straight ones alone.
	 * Quarter turns swap NORTH_SOUTH with EAST_WEST; for example, CLOCKWISE_90 turns
	 * ASCENDING_EAST into ASCENDING_SOUTH. Rotation.NONE returns s unchanged.
	 */
	@Override
	public BlockState rotate(BlockState s, Rotation rotation) {
		switch (rotation) {
			case CLOCKWISE_180:
				switch (s.getValue(shape)) {
					case ASCENDING_EAST:
						return s.withProperty(shape, RailShape.ASCENDING_WEST);
					case ASCENDING_WEST:
						return s.withProperty(shape, RailShape.ASCENDING_EAST);
					case ASCENDING_NORTH:
						return s.withProperty(shape, RailShape.ASCENDING_SOUTH);
					case ASCENDING_SOUTH:
						return s.withProperty(shape, RailShape.ASCENDING_NORTH);
					case SOUTH_EAST:
						return s.withProperty(shape, RailShape.NORTH_WEST);
					case SOUTH_WEST:
						return s.withProperty(shape, RailShape.NORTH_EAST);
					case NORTH_WEST:
						return s.withProperty(shape, RailShape.SOUTH_EAST);
					case NORTH_EAST:
						return s.withProperty(shape, RailShape.SOUTH_WEST);
					default:
					break;
				} break;
			case COUNTERCLOCKWISE_90:
				switch (s.getValue(shape)) {
					case NORTH_SOUTH:
						return s.withProperty(shape, RailShape.EAST_WEST);
					case EAST_WEST:
						return s.withProperty(shape, RailShape.NORTH_SOUTH);
					case ASCENDING_EAST:
						return s.withProperty(shape, RailShape.ASCENDING_NORTH);
					case ASCENDING_WEST:
						return s.withProperty(shape, RailShape.ASCENDING_SOUTH);
					case ASCENDING_NORTH:
						return s.withProperty(shape, RailShape.ASCENDING_WEST);
					case ASCENDING_SOUTH:
						return s.withProperty(shape, RailShape.ASCENDING_EAST);
					case SOUTH_EAST:
						return s.withProperty(shape, RailShape.NORTH_EAST);
					case SOUTH_WEST:
						return s.withProperty(shape, RailShape.SOUTH_EAST);
					case NORTH_WEST:
						return s.withProperty(shape, RailShape.SOUTH_WEST);
					case NORTH_EAST:
						return s.withProperty(shape, RailShape.NORTH_WEST);
					default:
					break;
				} break;
			case CLOCKWISE_90:
				switch (s.getValue(shape)) {
					case NORTH_SOUTH:
						return s.withProperty(shape, RailShape.EAST_WEST);
					case EAST_WEST:
						return s.withProperty(shape, RailShape.NORTH_SOUTH);
					case ASCENDING_EAST:
						return s.withProperty(shape, RailShape.ASCENDING_SOUTH);
					case ASCENDING_WEST:
						return s.withProperty(shape, RailShape.ASCENDING_NORTH);
					case ASCENDING_NORTH:
						return s.withProperty(shape, RailShape.ASCENDING_EAST);
					case ASCENDING_SOUTH:
						return s.withProperty(shape, RailShape.ASCENDING_WEST);
					case SOUTH_EAST:
						return s.withProperty(shape, RailShape.SOUTH_WEST);
					case SOUTH_WEST:
						return s.withProperty(shape, RailShape.NORTH_WEST);
					case NORTH_WEST:
						return s.withProperty(shape, RailShape.NORTH_EAST);
					case NORTH_EAST:
						return s.withProperty(shape, RailShape.SOUTH_EAST);
					default:
					break;
				} break;
			default:
			break;
		}

		return s;
	}

	@Override
	public BlockState mirror(BlockState s, Mirror mirror) {
		RailShape railShape = s.getValue(shape);
		switch (mirror) {
			case LEFT_RIGHT:
				switch (railShape) {
					case ASCENDING_NORTH:
						return s.withProperty(shape, RailShape.ASCENDING_SOUTH);
					case ASCENDING_SOUTH:
						return s.withProperty(shape, RailShape.ASCENDING_NORTH);
					case SOUTH_EAST:
						return s.withProperty(shape, RailShape.NORTH_EAST);
					case SOUTH_WEST:
						return s.withProperty(shape, RailShape.NORTH_WEST);
					case NORTH_WEST:
						return s.withProperty(shape, RailShape.SOUTH_WEST);
					case NORTH_EAST:
						return s.withProperty(shape, RailShape.SOUTH_EAST);
					default:
					break;
				} break;
			case FRONT_BACK:
				switch (railShape) {
					case ASCENDING_EAST:
						return s.withProperty(shape, RailShape.ASCENDING_WEST);
					case ASCENDING_WEST:
						return s.withProperty(shape, RailShape.ASCENDING_EAST);
					case SOUTH_EAST:
						return s.withProperty(shape, RailShape.SOUTH_WEST);
					case SOUTH_WEST:
						return s.withProperty(shape, RailShape.SOUTH_EAST);
					case NORTH_WEST:
						return s.withProperty(shape, RailShape.NORTH_EAST);
					case NORTH_EAST:
						return s.withProperty(shape, RailShape.NORTH_WEST);
					default:
					break;
				} break;
			default:
			break;
		}

		return super.mirror(s, mirror);
	}

	/**
	 * Registers shape and powered, the two properties the constructor's default state sets.
	 */
	@Override
	protected StateContainerBuilder createBlockState() { return new StateContainerBuilder(this, new Property[] { shape, powered }); }

}
