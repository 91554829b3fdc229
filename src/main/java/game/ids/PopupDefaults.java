package game.ids;

/**
 * @brief Default style ids of the popup menu.
 */
public final class PopupDefaults { public static final int styleAttr = android.R.attr.popupMenuStyle; public static final int styleRes = 0; }
