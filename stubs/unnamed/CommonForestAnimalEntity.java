/* Stand-in for the game engine: a mob the mod's biomes list for spawning. */
package unnamed;

public class CommonForestAnimalEntity extends MobEntity {
	public CommonForestAnimalEntity(World world) { super(world); }
}
