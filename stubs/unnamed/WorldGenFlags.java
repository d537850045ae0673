/* Stand-in for the game engine: global flags set while chunks are decorated. */
package unnamed;

public final class WorldGenFlags {
	public static boolean populating;
	public static boolean fallInstantly;
}
