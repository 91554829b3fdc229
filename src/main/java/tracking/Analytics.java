package tracking;

/**
 * Per-game analytics slot that MainGame keeps in the game context.
 */
public class Analytics {
}
