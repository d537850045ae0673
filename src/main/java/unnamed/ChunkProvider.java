/*
 * What the game asks of a chunk generator: build a chunk, decorate it once its neighbours exist,
 * and answer spawn and structure queries.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public interface ChunkProvider {
	Chunk generateChunk(int chunkX, int chunkZ);

	void populate(int chunkX, int chunkZ);

	boolean tryGenerateSpecialFeature(Chunk chunk, int chunkX, int chunkZ);

	List<Biome.BiomeEntry> getMobSpawns(EnumCreatureType creatureType, BlockPos pos);

	boolean isInsideStructure(World world, String structureName, BlockPos pos);

	@Nullable
	BlockPos findNearestStructure(World world, String structureName, BlockPos pos, boolean findUnexplored);

	void recreateStructures(Chunk chunk, int chunkX, int chunkZ);
}
