/* Stand-in for the game engine: a mob the mod's biomes list for spawning. */
package unnamed;

public class ForestMonsterEntity extends MobEntity {
	public ForestMonsterEntity(World world) { super(world); }
}
