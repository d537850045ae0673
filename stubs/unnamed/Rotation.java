/* Stand-in for the game engine: turns applied to placed structures. */
package unnamed;

public enum Rotation { NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90 }
