/* Stand-in for the game engine: the attached pumpkin stem block is of this type, as the mod's cast expects. */
package unnamed;

public class BlockRenderType extends Block {
	public BlockRenderType(Material material) { super(material); }
}
