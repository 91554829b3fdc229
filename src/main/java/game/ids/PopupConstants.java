package game.ids;

/**
 * @brief Colour constants of the popup menu.
 */
public final class PopupConstants { public static final int backgroundColor = 0xffffffff; }
