/* Stand-in for the game engine: sound categories. */
package unnamed;

public enum SoundCategory { BLOCKS }
