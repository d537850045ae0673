/* Stand-in for the game engine: a mob the mod's biomes list for spawning. */
package unnamed;

public class ForestAnimalEntity extends MobEntity {
	public ForestAnimalEntity(World world) { super(world); }
}
