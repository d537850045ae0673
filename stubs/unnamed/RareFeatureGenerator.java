/* Stand-in for the game engine: a rare feature. */
package unnamed;

public class RareFeatureGenerator extends BlockPlacer {
	public RareFeatureGenerator() { super(Blocks.FLOWER.getDefaultState(), 4); }
}
