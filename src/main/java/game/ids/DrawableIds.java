package game.ids;

/**
 * @brief Android resource id constants.
 */
public final class DrawableIds { public static final int firstDrawable = 0x7f020074; public static final int secondDrawable = 0x7f020075; public static final int thirdDrawable = 0x7f020076; }
