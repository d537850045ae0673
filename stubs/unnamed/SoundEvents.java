/* Stand-in for the game engine: sound names, recorded by World.playSound. */
package unnamed;

/**
 * Plain strings here; the engine's fields are SoundEvent objects.
 */
public final class SoundEvents {
	public static final String PUMPKIN_CARVE = "pumpkin_carve";
	public static final String WOOD_PRESSURE_PLATE_CLICK_ON = "wood_pressure_plate_click_on";
	public static final String WOOD_PRESSURE_PLATE_CLICK_OFF = "wood_pressure_plate_click_off";
	public static final String STONE_PRESSURE_PLATE_CLICK_ON = "stone_pressure_plate_click_on";
	public static final String STONE_PRESSURE_PLATE_CLICK_OFF = "stone_pressure_plate_click_off";
}
