/*
 * Exercises the mod's blocks in a small world: carving the pumpkin block with shears, which
 * entities power the wooden and stone pressure plates, how detector rails take their shape and
 * turn, and how far power runs along a line of powered rails. emptyWorld loads four empty chunks
 * so that blocks at POS and its neighbours can be set. place goes through getStateForPlacement and
 * then setBlockState, as placing a block in play would.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class BlockTest {
	/** A world with empty chunks 0..1 x 0..1 loaded, so blocks can be placed. */
	private static World emptyWorld() {
		World world = ChunkGeneratorTest.world(9, "");
		for (int x = 0; x < 2; ++x)
			for (int z = 0; z < 2; ++z) world.addChunk(new Chunk(world, new ChunkPrimer(), x, z));
		return world;
	}

	private static BlockState place(World world, Block block, BlockPos pos) {
		// The state is read back rather than returned from getStateForPlacement, so any change
		// made while the block is set, such as a rail reshaping, shows in the result.
		world.setBlockState(pos, block.getStateForPlacement(new BlockItemUseContext(world, pos)), 3);
		return world.getBlockState(pos);
	}

	/**
	 * POS is at height 100 in chunk (0, 0), inside the area emptyWorld loads.
	 */
	private static final BlockPos POS = new BlockPos(4, 100, 4);

	private static boolean shear(World world, EntityPlayer player, Item item, EnumFacing face) {
		// A fresh stack is put in the hand on each call, so the damage checked below starts from
		// zero.
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(item));
		return UnnamedMod.CARVABLE_PUMPKIN.onBlockActivated(world.getBlockState(POS), world, POS, player, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
	}

	@Test
	void shearsCarveThePumpkinAndDropFourSeeds() {
		World world = emptyWorld();
		BlockState pumpkin = place(world, UnnamedMod.CARVABLE_PUMPKIN, POS);
		EntityPlayer player = new EntityPlayer(world);
		player.setHorizontalFacing(EnumFacing.NORTH);

		assertFalse(shear(world, player, Items.STICK, EnumFacing.UP));
		// On the client side, shears are expected to report success while leaving the block
		// unchanged, spawning nothing and playing no sound.
		world.isRemote = true;
		assertTrue(shear(world, player, Items.SHEARS, EnumFacing.UP));
		assertSame(pumpkin, world.getBlockState(POS));
		assertTrue(world.loadedEntityList.isEmpty() && world.playedSounds.isEmpty());

		world.isRemote = false;
		assertTrue(shear(world, player, Items.SHEARS, EnumFacing.UP));
		// The player faces north when clicking the top face, so the carved face is expected to
		// turn south, toward the player. The seeds land at z + 1.15, just past the block's south
		// side.
		assertSame(EnumFacing.SOUTH, world.getBlockState(POS).getValue(BlockStateProperties.FACING));
		assertEquals(List.of(SoundEvents.PUMPKIN_CARVE), world.playedSounds);
		assertEquals(1, player.getHeldItem(EnumHand.MAIN_HAND).getDamage());
		ItemEntity seeds = (ItemEntity) world.loadedEntityList.get(0);
		assertEquals(4, seeds.getItem().getCount());
		assertSame(Items.PUMPKIN_SEEDS, seeds.getItem().getItem());
		assertEquals(POS.getZ() + 1.15, seeds.posZ, 1e-9);

		// The uncarved state is put back before the second cut. The first seed entity stays in the
		// list, so the new one is at index 1.
		world.setBlockState(POS, pumpkin, 3);
		shear(world, player, Items.SHEARS, EnumFacing.EAST);
		assertSame(EnumFacing.EAST, world.getBlockState(POS).getValue(BlockStateProperties.FACING));
		assertEquals(POS.getX() + 1.15, world.loadedEntityList.get(1).posX, 1e-9);
	}

	/** Puts the entity on the plate, then takes it away, updating the plate each time; returns powered then. */
	private static boolean[] stepOnAndOff(World world, PressurePlateBlock plate, Entity entity) {
		// The entity is centred on the plate for the first update and moved to the origin for the
		// second. The pair returned is the powered value after each update.
		world.spawnEntity(entity);
		entity.setPosition(POS.getX() + 0.5, POS.getY(), POS.getZ() + 0.5);
		plate.updateState(world, POS);
		boolean on = world.getBlockState(POS).getValue(PressurePlateBlock.powered);
		entity.setPosition(0, 0, 0);
		plate.updateState(world, POS);
		return new boolean[] { on, world.getBlockState(POS).getValue(PressurePlateBlock.powered) };
	}

	@Test
	void pressurePlatesPowerForCountedEntities() {
		World world = emptyWorld();
		place(world, UnnamedMod.WOODEN_PRESSURE_PLATE, POS);
		assertArrayEquals(new boolean[] { true, false }, stepOnAndOff(world, UnnamedMod.WOODEN_PRESSURE_PLATE, new ItemEntity(world, 0, 0, 0, new ItemStack(Items.STICK))));
		assertEquals(List.of(SoundEvents.WOOD_PRESSURE_PLATE_CLICK_ON, SoundEvents.WOOD_PRESSURE_PLATE_CLICK_OFF), world.playedSounds);

		world = emptyWorld();
		place(world, UnnamedMod.STONE_PRESSURE_PLATE, POS);
		// The stone plate is expected to ignore item entities and any entity whose
		// doesEntityNotTriggerPressurePlate returns true. No sound plays, because updateState
		// returns early when the signal is unchanged.
		assertArrayEquals(new boolean[] { false, false }, stepOnAndOff(world, UnnamedMod.STONE_PRESSURE_PLATE, new ItemEntity(world, 0, 0, 0, new ItemStack(Items.STICK))));
		assertArrayEquals(new boolean[] { false, false }, stepOnAndOff(world, UnnamedMod.STONE_PRESSURE_PLATE, new ForestAnimalEntity(world) {
			@Override
			public boolean doesEntityNotTriggerPressurePlate() { return true; }
		}));
		assertTrue(world.playedSounds.isEmpty());
		assertArrayEquals(new boolean[] { true, false }, stepOnAndOff(world, UnnamedMod.STONE_PRESSURE_PLATE, new ForestAnimalEntity(world)));
		assertEquals(List.of(SoundEvents.STONE_PRESSURE_PLATE_CLICK_ON, SoundEvents.STONE_PRESSURE_PLATE_CLICK_OFF), world.playedSounds);
	}

	private static RailShape detectorBeside(boolean powered, EnumFacing... sides) {
		World world = emptyWorld();
		// Flag 2 sets the redstone block without the neighbour update of flag 3; it goes in before
		// the rail so that the rail is placed on an already powered spot.
		if (powered) world.setBlockState(POS.down(), Blocks.REDSTONE_BLOCK.getDefaultState(), 2);
		place(world, UnnamedMod.DETECTOR_RAIL, POS);
		// The neighbours are placed after the centre rail, so the shape read back is the one the
		// centre rail takes after their placement updates.
		for (EnumFacing side : sides) place(world, UnnamedMod.DETECTOR_RAIL, POS.offset(side));
		return world.getBlockState(POS).getValue(DetectorRailBlock.shape);
	}

	@Test
	void detectorRailReshapesBesideThreeRails() {
		// With three neighbours, the unpowered rail is expected to run east-west, and the powered
		// one to curve south-east.
		assertSame(RailShape.EAST_WEST, detectorBeside(false, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.WEST));
		assertSame(RailShape.SOUTH_EAST, detectorBeside(true, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.EAST));
		assertSame(RailShape.NORTH_SOUTH, detectorBeside(false, EnumFacing.EAST, EnumFacing.WEST));
		assertSame(RailShape.EAST_WEST, detectorBeside(false, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.WEST, EnumFacing.SOUTH));
	}

	private static RailShape turn(AbstractRailBlock rail, EnumProperty<RailShape> shape, RailShape from, Object how) {
		BlockState state = rail.getDefaultState().withProperty(shape, from);
		// how is a Rotation or a Mirror; the instanceof test picks between rotate and mirror.
		BlockState turned = how instanceof Rotation ? rail.rotate(state, (Rotation) how) : rail.mirror(state, (Mirror) how);
		return turned.getValue(shape);
	}

	@Test
	void detectorRailRotatesAndMirrors() {
		DetectorRailBlock rail = UnnamedMod.DETECTOR_RAIL;
		EnumProperty<RailShape> shape = DetectorRailBlock.shape;
		// A quarter turn clockwise moves north to east and east to south, so NORTH_EAST becomes
		// SOUTH_EAST.
		assertSame(RailShape.SOUTH_EAST, turn(rail, shape, RailShape.NORTH_EAST, Rotation.CLOCKWISE_90));
		assertSame(RailShape.NORTH_WEST, turn(rail, shape, RailShape.NORTH_EAST, Rotation.COUNTERCLOCKWISE_90));
		assertSame(RailShape.SOUTH_WEST, turn(rail, shape, RailShape.NORTH_EAST, Rotation.CLOCKWISE_180));
		assertSame(RailShape.NORTH_SOUTH, turn(rail, shape, RailShape.NORTH_SOUTH, Rotation.CLOCKWISE_180));
		// LEFT_RIGHT swaps north and south, and FRONT_BACK swaps east and west; a shape with
		// neither of the swapped directions, such as EAST_WEST under LEFT_RIGHT, stays the same.
		assertSame(RailShape.ASCENDING_SOUTH, turn(rail, shape, RailShape.ASCENDING_NORTH, Mirror.LEFT_RIGHT));
		assertSame(RailShape.SOUTH_WEST, turn(rail, shape, RailShape.SOUTH_EAST, Mirror.FRONT_BACK));
		assertSame(RailShape.EAST_WEST, turn(rail, shape, RailShape.EAST_WEST, Mirror.LEFT_RIGHT));
	}

	private static List<Boolean> chain(World world, int length) {
		List<Boolean> powered = new ArrayList<>();
		for (int z = 0; z < length; ++z) powered.add(world.getBlockState(new BlockPos(4, 100, z)).getValue(PoweredRailBlock.powered));
		return powered;
	}

	@Test
	void poweredRailChainCarriesPowerEightRails() {
		World world = emptyWorld();
		// The eleven rails are laid before the source, so power has to reach them through the
		// updates that setting the redstone block triggers.
		for (int z = 0; z < 11; ++z) place(world, UnnamedMod.POWERED_RAIL, new BlockPos(4, 100, z));
		BlockPos source = new BlockPos(5, 100, 0);
		// The source sits at x 5, beside the first rail at z 0.
		world.setBlockState(source, Blocks.REDSTONE_BLOCK.getDefaultState(), 3);
		// Rail 0 is powered by the source, and the next eight (z 1 to 8) carry it on; rails 9 and
		// 10 are beyond that reach.
		List<Boolean> expected = new ArrayList<>(List.of(true, true, true, true, true, true, true, true, true, false, false));
		assertEquals(expected, chain(world, 11));

		world.setBlockState(new BlockPos(4, 100, 8), Blocks.AIR.getDefaultState(), 3);
		// A rail placed back at the eighth link is expected to pick up power from the chain on
		// placement.
		assertTrue(place(world, UnnamedMod.POWERED_RAIL, new BlockPos(4, 100, 8)).getValue(PoweredRailBlock.powered));

		world.setBlockState(source, Blocks.AIR.getDefaultState(), 3);
		// Once the source is gone, every rail in the line is expected to lose power.
		assertFalse(chain(world, 11).contains(true));
	}

	@Test
	void poweredRailRotatesAndMirrorsStraightShapes() {
		PoweredRailBlock rail = UnnamedMod.POWERED_RAIL;
		EnumProperty<RailShape> shape = PoweredRailBlock.shape;
		// A clockwise quarter turn maps NORTH_SOUTH to EAST_WEST and ASCENDING_EAST to
		// ASCENDING_SOUTH; a counterclockwise one maps ASCENDING_EAST to ASCENDING_NORTH.
		assertSame(RailShape.EAST_WEST, turn(rail, shape, RailShape.NORTH_SOUTH, Rotation.CLOCKWISE_90));
		assertSame(RailShape.ASCENDING_SOUTH, turn(rail, shape, RailShape.ASCENDING_EAST, Rotation.CLOCKWISE_90));
		assertSame(RailShape.ASCENDING_NORTH, turn(rail, shape, RailShape.ASCENDING_EAST, Rotation.COUNTERCLOCKWISE_90));
		assertSame(RailShape.ASCENDING_WEST, turn(rail, shape, RailShape.ASCENDING_EAST, Mirror.FRONT_BACK));
		assertSame(RailShape.NORTH_SOUTH, turn(rail, shape, RailShape.NORTH_SOUTH, Mirror.FRONT_BACK));
	}
}
