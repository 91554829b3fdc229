package game.ids;

/**
 * @brief Android resource id constants.
 */
public final class StringIds { public static final int firstString = 0x7f0e003e; public static final int secondString = 0x7f0e003f; }
