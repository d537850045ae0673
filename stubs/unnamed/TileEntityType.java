/* Stand-in for the game engine: the pumpkin stem block is of this type, as the mod's cast expects. */
package unnamed;

public class TileEntityType extends Block {
	public TileEntityType(Material material) { super(material); }
}
