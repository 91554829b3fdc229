/*
 * Public static switches, all false at start and changeable anywhere at runtime. Piece reads
 * skipAnimations to place actors instantly.
 */
package debug;

/**
 * Debug switches. All off in the game.
 */
public class DebugFlags {

	public static boolean skipAnimations = false;
	public static boolean disabled = false;
	public static boolean enabled = false;
	public static boolean testMode = false;
	public static boolean skipIntro = false;
	public static boolean renderOnly = false;
	public static boolean analyticsDisabled = false;
}
