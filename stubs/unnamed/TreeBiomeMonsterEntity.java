/* Stand-in for the game engine: a mob the mod's biomes list for spawning. */
package unnamed;

public class TreeBiomeMonsterEntity extends MobEntity {
	public TreeBiomeMonsterEntity(World world) { super(world); }
}
