package game.ids;

/**
 * @brief Android resource id constants.
 */
public final class LayoutIds { public static final int mainLayout = 0x7f040043; }
