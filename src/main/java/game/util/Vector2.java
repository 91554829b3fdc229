/*
 * Subclass of libGDX's 2D vector, built from two float coordinates.
 */
package game.util;

/**
 * libGDX's 2D vector under the name game.util uses.
 */
public class Vector2 extends com.badlogic.gdx.math.Vector2 {
    public Vector2(float x, float y) {
        super(x, y);
    }
}
