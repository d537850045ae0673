/*
 * Stand-in for the game engine: a short run that plays the game's part. It makes a world from a
 * seed, a world kind and generator options, gets its generator from the mod's start, generates
 * chunks 0..1 x 0..1, populates chunk (0, 0) and prints what came out; then it places the mod's
 * blocks high above that chunk and prints what they do.
 *
 * Arguments: <seed> <overworld|fortress> <generator-options JSON> [biome name, default trees_normal]
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ExampleGame {
	public static void main(String[] args) {
		if (args.length < 2 || !args[1].matches("overworld|fortress")) {
			System.err.println("usage: <seed> <overworld|fortress> <generator-options JSON> [" + String.join("|", UnnamedMod.BIOMES.keySet()) + "]");
			System.exit(2);
		}
		long seed = Long.parseLong(args[0]);
		boolean cavern = args[1].equals("fortress");
		Biome biome = UnnamedMod.BIOMES.get(args.length > 3 ? args[3] : "trees_normal");
		World world = new World(seed, new WorldInfo(args.length > 2 ? args[2] : "", WorldType.DEFAULT));
		ChunkProvider generator = UnnamedMod.createChunkGenerator(world, cavern, biome);
		for (int x = 0; x < 2; ++x)
			for (int z = 0; z < 2; ++z) world.addChunk(generator.generateChunk(x, z));
		generator.populate(0, 0);

		System.out.println(args[1] + " world, seed " + seed + ", biome " + biome + " (id " + Biome.getIdForBiome(biome) + "), sea level " + world.getSeaLevel());
		System.out.println("Surface heights of chunk (0, 0), one row per x:");
		Map<Block, Integer> counts = new HashMap<>();
		for (int x = 0; x < 16; ++x) {
			StringBuilder row = new StringBuilder();
			for (int z = 0; z < 16; ++z) {
				row.append(String.format("%4d", world.getHeight(new BlockPos(x, 0, z)).getY()));
				for (int y = 0; y < 256; ++y) counts.merge(world.getBlockState(new BlockPos(x, y, z)).getBlock(), 1, Integer::sum);
			}
			System.out.println(row);
		}
		Map<String, Integer> named = new TreeMap<>();
		counts.forEach((block, count) -> named.put(block.toString(), count));
		System.out.println("Block counts: " + named);
		byte[] ids = world.getChunk(0, 0).getBiomeArray();
		System.out.println("Biome ids: first " + ids[0] + ", last " + ids[255]);
		String[] structures = cavern ? new String[] { "Fortress" } : new String[] { "Village", "Stronghold", "Mineshaft", "Temple", "Monument", "Mansion" };
		for (String name : structures) {
			BlockPos nearest = generator.findNearestStructure(world, name, new BlockPos(0, 64, 0), false);
			System.out.println("Structure " + name + ": nearest " + nearest + (nearest == null ? "" : ", inside there " + generator.isInsideStructure(world, name, nearest)));
		}
		BlockPos spawnPos = world.getHeight(new BlockPos(8, 0, 8));
		for (EnumCreatureType type : EnumCreatureType.values())
			System.out.println("Spawns " + type + " at " + spawnPos + ": " + generator.getMobSpawns(type, spawnPos));
		System.out.println("Entities spawned while populating: " + world.loadedEntityList.size());

		playWithBlocks(world);
	}

	private static BlockState place(World world, Block block, BlockPos pos) {
		world.setBlockState(pos, block.getStateForPlacement(new BlockItemUseContext(world, pos)), 3);
		return world.getBlockState(pos);
	}

	private static void playWithBlocks(World world) {
		BlockPos pumpkin = new BlockPos(2, 200, 2);
		place(world, UnnamedMod.CARVABLE_PUMPKIN, pumpkin);
		EntityPlayer player = new EntityPlayer(world);
		ItemStack shears = new ItemStack(Items.SHEARS);
		player.setHeldItem(EnumHand.MAIN_HAND, shears);
		int entities = world.loadedEntityList.size();
		boolean handled = UnnamedMod.CARVABLE_PUMPKIN.onBlockActivated(world.getBlockState(pumpkin), world, pumpkin, player, EnumHand.MAIN_HAND,
				EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		ItemEntity seeds = (ItemEntity) world.loadedEntityList.get(world.loadedEntityList.size() - 1);
		System.out.println("Shears on pumpkin: handled " + handled + ", now " + world.getBlockState(pumpkin) + ", spawned "
				+ (world.loadedEntityList.size() - entities) + " entity of " + seeds.getItem() + ", sounds " + world.playedSounds
				+ ", shears damage " + shears.getDamage());

		for (PressurePlateBlock plate : List.of(UnnamedMod.WOODEN_PRESSURE_PLATE, UnnamedMod.STONE_PRESSURE_PLATE)) {
			BlockPos at = new BlockPos(plate == UnnamedMod.WOODEN_PRESSURE_PLATE ? 5 : 8, 200, 2);
			place(world, plate, at);
			List<String> results = new ArrayList<>();
			for (Entity entity : List.of(new ForestAnimalEntity(world), new ItemEntity(world, 0, 0, 0, new ItemStack(Items.STICK)))) {
				world.spawnEntity(entity);
				entity.setPosition(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
				plate.updateState(world, at);
				boolean on = world.getBlockState(at).getValue(PressurePlateBlock.powered);
				entity.setPosition(0.5, 250, 0.5);
				plate.updateState(world, at);
				results.add(entity.getClass().getSimpleName() + " powered " + on + ", after leaving " + world.getBlockState(at).getValue(PressurePlateBlock.powered));
			}
			System.out.println(plate.toString() + " (" + (plate == UnnamedMod.WOODEN_PRESSURE_PLATE ? "EVERYTHING" : "MOBS") + "): " + results);
		}
		System.out.println("Plate sounds: " + world.playedSounds.subList(1, world.playedSounds.size()));

		BlockPos detector = new BlockPos(12, 200, 4);
		BlockState before = place(world, UnnamedMod.DETECTOR_RAIL, detector);
		for (EnumFacing side : List.of(EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.WEST)) place(world, UnnamedMod.DETECTOR_RAIL, detector.offset(side));
		BlockState after = world.getBlockState(detector);
		System.out.println("Detector rail beside three rails: " + before + " -> " + after + ", rotated clockwise " + UnnamedMod.DETECTOR_RAIL.rotate(after, Rotation.CLOCKWISE_90)
				+ ", mirrored " + UnnamedMod.DETECTOR_RAIL.mirror(after, Mirror.LEFT_RIGHT));

		List<Boolean> powered = new ArrayList<>();
		for (int z = 2; z < 14; ++z) place(world, UnnamedMod.POWERED_RAIL, new BlockPos(4, 200, z));
		world.setBlockState(new BlockPos(3, 200, 2), Blocks.REDSTONE_BLOCK.getDefaultState(), 3);
		for (int z = 2; z < 14; ++z) powered.add(world.getBlockState(new BlockPos(4, 200, z)).getValue(PoweredRailBlock.powered));
		System.out.println("Powered rails fed from one powered position, in chain order: " + powered);
	}
}
