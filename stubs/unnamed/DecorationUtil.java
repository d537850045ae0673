/* Stand-in for the game engine: spawns one weighted group of the biome's creatures while a chunk is decorated. */
package unnamed;

import java.util.List;
import java.util.Random;

public final class DecorationUtil {
	/**
	 * Spawns one weighted group at unchecked spots, while the game repeats groups by the biome's
	 * spawning chance and tests each spot.
	 */
	public static void populateBiome(World world, Biome biome, int x, int z, int width, int length, Random random) {
		List<Biome.BiomeEntry> entries = biome.getSpawnableList(EnumCreatureType.CREATURE);
		int total = entries.stream().mapToInt(e -> e.weight).sum();
		if (total <= 0) return;
		int pick = random.nextInt(total);
		Biome.BiomeEntry entry = entries.get(0);
		for (Biome.BiomeEntry e : entries) {
			entry = e;
			if ((pick -= e.weight) < 0) break;
		}
		int count = entry.minGroupCount + random.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
		for (int i = 0; i < count; ++i) {
			BlockPos pos = world.getTopSolidBlock(new BlockPos(x + random.nextInt(width), 0, z + random.nextInt(length)));
			try {
				Entity entity = entry.entityClass.getConstructor(World.class).newInstance(world);
				entity.setPosition(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
				world.spawnEntity(entity);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
