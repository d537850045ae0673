/* Stand-in for the game engine: the base of living mobs. */
package unnamed;

public class MobEntity extends Entity {
	public MobEntity(World world) { super(world); }
}
