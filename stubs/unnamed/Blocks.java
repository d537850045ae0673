/* Stand-in for the game engine: the game's own blocks. */
package unnamed;

import java.lang.reflect.Field;

public final class Blocks {
	public static final Block AIR = new Block(Material.AIR);
	public static final Block STONE = new Block(Material.ROCK);
	public static final Block DIRT = new Block(Material.GROUND);
	public static final Block GRASS = new Block(Material.GROUND);
	public static final Block SAND = new Block(Material.GROUND);
	public static final Block GRAVEL = new Block(Material.GROUND);
	public static final Block CLAY = new Block(Material.GROUND);
	public static final Block BEDROCK = new Block(Material.ROCK);
	public static final Block COBBLESTONE = new Block(Material.ROCK);
	public static final Block WATER = new Block(Material.WATER);
	public static final Block LAVA = new Block(Material.LAVA);
	public static final Block FLOWING_LAVA = new Block(Material.LAVA);
	/**
	 * ICE takes rock, and SNOW_LAYER, FIRE, LEAVES and CACTUS take plants, where the game gives
	 * each of these its own material, so code that tests materials sees them differently here.
	 */
	public static final Block ICE = new Block(Material.ROCK);
	public static final Block SNOW_LAYER = new Block(Material.PLANTS);
	public static final Block NETHERRACK = new Block(Material.ROCK);
	public static final Block NETHER_BRICK = new Block(Material.ROCK);
	public static final Block SOUL_SAND = new Block(Material.GROUND);
	public static final Block GLOWSTONE = new Block(Material.ROCK);
	public static final Block MAGMA = new Block(Material.ROCK);
	public static final Block FIRE = new Block(Material.PLANTS);
	public static final Block LOG = new Block(Material.WOOD);
	public static final Block LEAVES = new Block(Material.PLANTS);
	public static final Block TALL_GRASS = new Block(Material.PLANTS);
	public static final Block DOUBLE_PLANT = new Block(Material.PLANTS);
	public static final Block FLOWER = new Block(Material.PLANTS);
	public static final Block BROWN_MUSHROOM = new Block(Material.PLANTS);
	public static final Block RED_MUSHROOM = new Block(Material.PLANTS);
	public static final Block REEDS = new Block(Material.PLANTS);
	public static final Block CACTUS = new Block(Material.PLANTS);
	public static final Block VINE = new Block(Material.PLANTS);
	public static final Block MELON = new Block(Material.GOURD);
	public static final Block PUMPKIN = new Block(Material.GOURD);
	public static final Block CARVED_PUMPKIN = new Block(Material.GOURD) {
		@Override
		protected StateContainerBuilder createBlockState() {
			return new StateContainerBuilder(this, new Property[] { BlockStateProperties.FACING });
		}
	};
	public static final Block PUMPKIN_STEM = new TileEntityType(Material.PLANTS);
	public static final Block ATTACHED_PUMPKIN_STEM = new BlockRenderType(Material.PLANTS);
	public static final Block REDSTONE_BLOCK = new Block(Material.ROCK);
	public static final Block COAL_ORE = new Block(Material.ROCK);
	public static final Block IRON_ORE = new Block(Material.ROCK);
	public static final Block GOLD_ORE = new Block(Material.ROCK);
	public static final Block REDSTONE_ORE = new Block(Material.ROCK);
	public static final Block DIAMOND_ORE = new Block(Material.ROCK);
	public static final Block LAPIS_ORE = new Block(Material.ROCK);
	public static final Block EMERALD_ORE = new Block(Material.ROCK);
	public static final Block QUARTZ_ORE = new Block(Material.ROCK);
	public static final Block COBALT_ORE = new Block(Material.ROCK);
	public static final Block TIN_ORE = new Block(Material.ROCK);
	public static final Block COPPER_ORE = new Block(Material.ROCK);
	public static final Block RARE_ORE = new Block(Material.ROCK);
	public static final Block DEPOSIT_STONE = new Block(Material.ROCK);

	/** The field name of one of these blocks, or the class name of any other. */
	static String nameOf(Block block) {
		// The game names blocks by their registry names, while toString here uses these field
		// names, found by a linear scan on each call.
		for (Field field : Blocks.class.getFields()) {
			try {
				if (field.get(null) == block) return field.getName();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return block.getClass().getSimpleName();
	}
}
