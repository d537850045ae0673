/* Stand-in for the game engine: an entity with a position, motion and a 0.6-wide box. */
package unnamed;

public class Entity {
	protected final World world;
	public double posX, posY, posZ;
	public double motionX, motionY, motionZ;

	public Entity(World world) { this.world = world; }

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	public BoundingBox getEntityBoundingBox() {
		return new BoundingBox(posX - 0.3, posY, posZ - 0.3, posX + 0.3, posY + 1.8, posZ + 0.3);
	}

	public boolean doesEntityNotTriggerPressurePlate() { return false; }
}
