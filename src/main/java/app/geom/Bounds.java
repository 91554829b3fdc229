/*
 * A libGDX Rectangle subtype that adds no behaviour; both constructors pass straight through to
 * Rectangle.
 */
package app.geom;

import com.badlogic.gdx.math.Rectangle;

/**
 * A rectangle in screen pixels (clip areas, board area).
 */
public class Bounds extends Rectangle {

	public Bounds() {
	}

	public Bounds(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
