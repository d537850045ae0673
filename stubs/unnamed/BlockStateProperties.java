/* Stand-in for the game engine: shared block state properties. */
package unnamed;

public final class BlockStateProperties {
	public static final EnumProperty<EnumFacing> FACING = EnumProperty.create("facing", EnumFacing.class);
}
