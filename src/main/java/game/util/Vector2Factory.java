/*
 * Makes game.util vectors through one static call to the two-float constructor.
 */
package game.util;

/**
 * Makes vectors.
 */
public class Vector2Factory {
    public static Vector2 createVector2(float x, float y) {
        return new Vector2(x, y);
    }
}
