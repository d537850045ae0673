/* Stand-in for the game engine: a world of loaded chunks, entities and recorded sounds. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World {
	public final Random rand;
	public boolean isRemote;
	public final List<Entity> loadedEntityList = new ArrayList<>();
	public final List<String> playedSounds = new ArrayList<>();
	private final long seed;
	private final WorldInfo worldInfo;
	private final Map<Long, Chunk> chunks = new HashMap<>();
	private BiomeProvider biomeProvider;
	private int seaLevel = 63;

	public World(long seed, WorldInfo worldInfo) {
		this.seed = seed;
		this.worldInfo = worldInfo;
		this.rand = new Random(seed);
	}

	public long getSeed() { return seed; }

	public WorldInfo getWorldInfo() { return worldInfo; }

	public int getSeaLevel() { return seaLevel; }

	public void setSeaLevel(int seaLevel) { this.seaLevel = seaLevel; }

	public BiomeProvider getBiomeProvider() { return biomeProvider; }

	public void setBiomeProvider(BiomeProvider biomeProvider) { this.biomeProvider = biomeProvider; }

	public Biome getBiome(BlockPos pos) { return biomeProvider.getBiome(pos); }

	public void addChunk(Chunk chunk) { chunks.put(key(chunk.x, chunk.z), chunk); }

	public Chunk getChunk(int x, int z) { return chunks.get(key(x, z)); }

	private static long key(int x, int z) { return ((long) x << 32) ^ (z & 0xFFFFFFFFL); }

	private Chunk chunkAt(BlockPos pos) {
		return pos.getY() < 0 || pos.getY() > 255 ? null : getChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	public BlockState getBlockState(BlockPos pos) {
		Chunk chunk = chunkAt(pos);
		// Unloaded chunks read as air here; the engine's world loads or generates the chunk
		// instead.
		return chunk == null ? Blocks.AIR.getDefaultState() : chunk.getBlockState(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
	}

	/** Flag bit 1 tells the six neighbours' blocks of the change; nothing is set outside loaded chunks. */
	public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
		Chunk chunk = chunkAt(pos);
		if (chunk == null) return false;
		// Returns true even when the state is unchanged, unlike the engine, and flag bit 2's
		// client update is ignored.
		chunk.setBlockState(pos.getX() & 15, pos.getY(), pos.getZ() & 15, state);
		if ((flags & 1) != 0) notifyNeighborsOfStateChange(pos, state.getBlock());
		return true;
	}

	public void notifyNeighborsOfStateChange(BlockPos pos, Block changed) {
		for (EnumFacing facing : EnumFacing.values()) {
			BlockPos neighbour = pos.offset(facing);
			BlockState state = getBlockState(neighbour);
			state.getBlock().neighborChanged(state, this, neighbour, changed);
		}
	}

	public boolean isAirBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

	/** True when a power source stands beside pos. */
	public boolean isBlockPowered(BlockPos pos) {
		for (EnumFacing facing : EnumFacing.values()) {
			// Only redstone blocks count; the engine reads redstone power from any neighbouring
			// source.
			if (getBlockState(pos.offset(facing)).getBlock() == Blocks.REDSTONE_BLOCK) return true;
		}
		return false;
	}

	private BlockPos aboveTop(BlockPos pos, boolean solid, boolean liquid) {
		for (int y = 255; y >= 0; --y) {
			Material material = getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getMaterial();
			if (solid && material.isSolid() || liquid && material.isLiquid() || !solid && !liquid && material != Material.AIR)
				return new BlockPos(pos.getX(), y + 1, pos.getZ());
		}
		return new BlockPos(pos.getX(), 0, pos.getZ());
	}

	/** The position above the column's highest non-air block. */
	public BlockPos getHeight(BlockPos pos) { return aboveTop(pos, false, false); }

	public BlockPos getTopSolidBlock(BlockPos pos) { return aboveTop(pos, true, false); }

	public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) { return aboveTop(pos, true, true); }

	private boolean isCold(BlockPos pos) { return getBiome(pos).getTemperature() < 0.15F; }

	public boolean canSnowAt(BlockPos pos) {
		return isCold(pos) && isAirBlock(pos) && getBlockState(pos.down()).getMaterial().isSolid();
	}

	public boolean canBlockFreeze(BlockPos pos, boolean noWaterAdjacent) {
		// Light and noWaterAdjacent are ignored; the engine freezes only dim still water, with the
		// flag only water beside non-water.
		return isCold(pos) && getBlockState(pos).getBlock() == Blocks.WATER;
	}

	public boolean spawnEntity(Entity entity) { return loadedEntityList.add(entity); }

	public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity excluded, BoundingBox box) {
		return getEntitiesWithinAABB(Entity.class, box).stream().filter(e -> e != excluded).toList();
	}

	public <T extends Entity> List<T> getEntitiesWithinAABB(Class<T> type, BoundingBox box) {
		return loadedEntityList.stream().filter(e -> type.isInstance(e) && e.getEntityBoundingBox().intersects(box)).map(type::cast).toList();
	}

	public void playSound(Entity player, BlockPos pos, String sound, SoundCategory category, float volume, float pitch) {
		playedSounds.add(sound);
	}
}
