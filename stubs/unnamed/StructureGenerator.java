/*
 * Stand-in for the game engine: the base of the structure generators. One structure starts in each
 * spacing x spacing region of chunks, at a chunk picked from the world seed; generate records the
 * starts it meets, and every query answers from those records. A start spans its chunk from minY to
 * maxY, and generateStructure lays a floor of the structure's block at minY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class StructureGenerator {
	private record Start(int chunkX, int chunkZ, boolean special) {}

	private final int spacing;
	private final int salt;
	private final int minY;
	private final int maxY;
	private final Block block;
	private final List<Biome.BiomeEntry> spawnList = new ArrayList<>();
	private final Set<Start> starts = new LinkedHashSet<>();

	protected StructureGenerator(int spacing, int salt, int minY, int maxY, Block block, Biome.BiomeEntry... spawns) {
		this.spacing = spacing;
		this.salt = salt;
		this.minY = minY;
		this.maxY = maxY;
		this.block = block;
		this.spawnList.addAll(List.of(spawns));
	}

	public void generate(World world, int x, int z, ChunkPrimer primer) {
		int regionX = Math.floorDiv(x, spacing);
		int regionZ = Math.floorDiv(z, spacing);
		Random random = new Random(world.getSeed() + regionX * 341873128712L + regionZ * 132897987541L + salt);
		int startX = regionX * spacing + random.nextInt(spacing);
		int startZ = regionZ * spacing + random.nextInt(spacing);
		boolean special = random.nextBoolean();
		if (startX == x && startZ == z) starts.add(new Start(x, z, special));
	}

	public boolean generateStructure(World world, Random random, ChunkPos pos) {
		for (Start start : starts) {
			if (start.chunkX() == pos.x && start.chunkZ() == pos.z) {
				for (int dx = 0; dx < 16; ++dx)
					for (int dz = 0; dz < 16; ++dz)
						world.setBlockState(new BlockPos(pos.x * 16 + dx, minY, pos.z * 16 + dz), block.getDefaultState(), 2);
				return true;
			}
		}
		return false;
	}

	private Start startAt(BlockPos pos, boolean checkY) {
		for (Start start : starts) {
			if (start.chunkX() == pos.getX() >> 4 && start.chunkZ() == pos.getZ() >> 4 && (!checkY || pos.getY() >= minY && pos.getY() <= maxY))
				return start;
		}
		return null;
	}

	public boolean isInsideStructure(BlockPos pos) { return startAt(pos, true) != null; }

	public boolean isPositionInStructure(World world, BlockPos pos) { return startAt(pos, false) != null; }

	protected boolean isSpecialAt(BlockPos pos) {
		Start start = startAt(pos, true);
		return start != null && start.special();
	}

	public BlockPos getNearestStructurePos(World world, BlockPos pos, boolean findUnexplored) {
		BlockPos nearest = null;
		double best = Double.MAX_VALUE;
		for (Start start : starts) {
			BlockPos centre = new BlockPos(start.chunkX() * 16 + 8, minY, start.chunkZ() * 16 + 8);
			double distance = Math.hypot(centre.getX() - pos.getX(), centre.getZ() - pos.getZ());
			if (distance < best) {
				best = distance;
				nearest = centre;
			}
		}
		return nearest;
	}

	public List<Biome.BiomeEntry> getSpawnList() { return spawnList; }
}
