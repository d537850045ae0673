/*
 * Pressure plate with an all-or-nothing output. It gives signal 15 while any counted entity in its
 * sensing box does not opt out of triggering plates, and 0 otherwise, and stores this as a powered
 * flag. The Sensitivity chosen at construction decides which entities are counted.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class PressurePlateBlock extends AbstractPressurePlateBlock {

	/**
	 * A whitelist containing entities that can trigger pressure plates by
	 * their presence.
	 */
	public static enum Sensitivity { EVERYTHING, MOBS; }

	public static final BooleanProperty powered = BooleanProperty.create("powered");

	private final Sensitivity sensitivity;

	protected PressurePlateBlock(Material material, MaterialColor color, Sensitivity sensitivity) {
		super(material, color);
		this.setDefaultState(this.stateContainer.getBaseState().withProperty(powered, false));
		this.sensitivity = sensitivity;
	}

	@Override
	protected int getSignalForState(BlockState s) { return s.getValue(powered) ? 15 : 0; }

	/**
	 * Any positive signal maps to powered, so a signal of 7 is stored as powered and read back by
	 * getSignalForState as 15.
	 */
	@Override
	protected BlockState setSignalForState(BlockState s, int signal) {
		return s.withProperty(powered, signal > 0);
	}

	/**
	 * Wood plates click on at pitch 0.8 and other materials at 0.6, both at volume 0.3.
	 */
	@Override
	protected void playOnSound(World w, BlockPos pos) {
		if (this.material == Material.WOOD) {
			w.playSound(null, pos, SoundEvents.WOOD_PRESSURE_PLATE_CLICK_ON, SoundCategory.BLOCKS, 0.3F, 0.8F);
		} else {
			w.playSound(null, pos, SoundEvents.STONE_PRESSURE_PLATE_CLICK_ON, SoundCategory.BLOCKS, 0.3F, 0.6F);
		}

	}

	@Override
	protected void playOffSound(World w, BlockPos pos) {
		if (this.material == Material.WOOD) {
			w.playSound(null, pos, SoundEvents.WOOD_PRESSURE_PLATE_CLICK_OFF, SoundCategory.BLOCKS, 0.3F, 0.7F);
		} else {
			w.playSound(null, pos, SoundEvents.STONE_PRESSURE_PLATE_CLICK_OFF, SoundCategory.BLOCKS, 0.3F, 0.5F);
		}

	}

	@Override
	protected int computeSignal(World w, BlockPos pos) {
		// pressureBox is shifted to pos so the entity query covers this plate's block.
		BoundingBox boundBox = pressureBox.offset(pos);

		List<? extends Entity> list;
		switch (this.sensitivity) {
			case EVERYTHING:
				list = w.getEntitiesWithinAABBExcludingEntity(null, boundBox);
				break;
			case MOBS:
				list = w.getEntitiesWithinAABB(MobEntity.class, boundBox);
				break;
			default:
				return 0;
		}

		// The first entity that does not opt out returns 15 at once. An empty list, or one where
		// every entity opts out, gives 0.
		if (!list.isEmpty()) {
			Iterator<? extends Entity> itr = list.iterator();

			while (itr.hasNext()) {
				Entity entity = itr.next();
				if (!entity.doesEntityNotTriggerPressurePlate()) { return 15; }
			}

		}
		return 0;
	}

	@Override
	protected StateContainerBuilder createBlockState() {
		return new StateContainerBuilder(this, new Property[] { powered });
	}

}
