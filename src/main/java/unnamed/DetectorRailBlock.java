/*
 * Rail block whose shape property is unrestricted, so unlike PoweredRailBlock it also accepts
 * curved shapes. On a neighbour change it recomputes its shape through RailState, but only when
 * three adjacent rails are counted. rotate and mirror remap the shape.
 */
package unnamed;

public class DetectorRailBlock extends AbstractRailBlock {
	/**
	 * No predicate is given, so every RailShape value is a legal state.
	 */
	public static final EnumProperty<RailShape> shape = EnumProperty.create("shape", RailShape.class);

	protected DetectorRailBlock() {
		super(true);
		setDefaultState(this.stateContainer.getBaseState().withProperty(shape, RailShape.NORTH_SOUTH));
	}

	@Override
	protected void neighborChanged(BlockState s, World w, BlockPos pos, Block block) {
		// Only a count of exactly three reshapes the rail; any other count leaves the state alone.
		// A fresh RailState is built for the placement rather than reusing the one that counted.
		if (new RailState(w, pos, s).countAdjacentRails() == 3) {
			// place receives whether the world reports power at pos, and false. The result is
			// written only when it differs from the current state.
			BlockState newState = (new RailState(w, pos, s)).place(w.isBlockPowered(pos), false).getState();
			if (newState != s) { w.setBlockState(pos, newState, 3); }
		}

	}

	@Override
	public Property<RailShape> getShapeProperty() {
		return shape;
	}

	/**
	 * A half turn swaps the ends of sloped and curved shapes, while NORTH_SOUTH and EAST_WEST fall
	 * through unchanged. A quarter turn swaps those two and turns the rest a quarter: CLOCKWISE_90
	 * maps NORTH_EAST to SOUTH_EAST, and COUNTERCLOCKWISE_90 maps it to NORTH_WEST. Rotation.NONE
	 * returns s as is.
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
					case NORTH_SOUTH:
						return s.withProperty(shape, RailShape.EAST_WEST);
					case EAST_WEST:
						return s.withProperty(shape, RailShape.NORTH_SOUTH);
					default:
					break;
				} break;
			case CLOCKWISE_90:
				switch (s.getValue(shape)) {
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
					case NORTH_SOUTH:
						return s.withProperty(shape, RailShape.EAST_WEST);
					case EAST_WEST:
						return s.withProperty(shape, RailShape.NORTH_SOUTH);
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

	@Override
	protected StateContainerBuilder createBlockState() {
		return new StateContainerBuilder(this, new Property[] { shape });
	}

}
