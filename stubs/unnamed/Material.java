/* Stand-in for the game engine: block materials, solid or liquid. */
package unnamed;

/**
 * Only solid and liquid are modelled; engine materials also carry opacity, flammability and
 * replaceability.
 */
public class Material {
	public static final Material AIR = new Material(false, false);
	public static final Material WATER = new Material(false, true);
	public static final Material LAVA = new Material(false, true);
	public static final Material ROCK = new Material(true, false);
	public static final Material GROUND = new Material(true, false);
	public static final Material WOOD = new Material(true, false);
	public static final Material GOURD = new Material(true, false);
	public static final Material PLANTS = new Material(false, false);
	public static final Material CIRCUITS = new Material(false, false);

	private final boolean solid;
	private final boolean liquid;

	public Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean isSolid() { return solid; }

	public boolean isLiquid() { return liquid; }
}
