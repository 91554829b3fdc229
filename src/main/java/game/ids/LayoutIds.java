package game.ids;

/**
 * @brief 리소스 ID 상수입니다.
 */
public final class LayoutIds { public static final int mainLayout = 0x7f040043; }
