package game.ids;

/**
 * @brief 리소스 ID 상수입니다.
 */
public final class DrawableIds { public static final int firstDrawable = 0x7f020074; public static final int secondDrawable = 0x7f020075; public static final int thirdDrawable = 0x7f020076; }
