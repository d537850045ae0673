/* Stand-in for the game engine: a rare forest feature. */
package unnamed;

public class ForestFeatureGenerator extends BlockPlacer {
	public ForestFeatureGenerator() { super(Blocks.BROWN_MUSHROOM.getDefaultState(), 4); }
}
