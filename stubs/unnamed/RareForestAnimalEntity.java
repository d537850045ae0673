/* Stand-in for the game engine: a mob the mod's biomes list for spawning. */
package unnamed;

public class RareForestAnimalEntity extends MobEntity {
	public RareForestAnimalEntity(World world) { super(world); }
}
