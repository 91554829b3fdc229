package game.ids;

/**
 * @brief 리소스 ID 상수입니다.
 */
public final class StringIds { public static final int firstString = 0x7f0e003e; public static final int secondString = 0x7f0e003f; }
