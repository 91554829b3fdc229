/*
 * The track adds itself to parent and fits its width; the fill and the optional knob are its
 * children. layoutFill re-places them from value, margin and thickness whenever one of those
 * changes. update changes the value only after start and while the bar is held.
 */
package ui.widget;

import app.util2.Settings;
import app.util2.TouchInput;
import scene.SceneNode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A bar: a track with a fill that grows from the left to show a value from 0 to 1. After start()
 * it is also a slider: while held, the value follows the finger (at setSpeed per frame if a speed
 * is set).
 */
public class ProgressBar extends SceneNode {

	private SceneNode fill;
	private SceneNode knob;
	private float thickness = 1f;
	private float margin = 0f;
	private float value = 0f;
	private float speed = 0f;
	private boolean interactive = false;

	public ProgressBar(TextureRegion track, TextureRegion fillRegion, TextureRegion knobRegion, SceneNode parent, float width) {
		super(track);
		parent.addChild(this);
		fitWidth(width);
		fill = new SceneNode(fillRegion);
		addChild(fill);
		if (knobRegion != null) {
			knob = new SceneNode(knobRegion);
			addChild(knob);
		}
		layoutFill();
	}

	/** Fill height as a fraction of the bar height. */
	public void setThickness(float thickness) {
		this.thickness = thickness;
		layoutFill();
	}

	public void setFillHeight(float height) {
		setThickness(height);
	}

	/** Space left free at each end of the track, as a fraction of the bar width. */
	public void setFillMargin(float margin) {
		this.margin = margin;
		layoutFill();
	}

	public void setProgress(float progress) {
		// Values are clamped, so 1.4 becomes 1 and -0.2 becomes 0.
		value = Math.max(0f, Math.min(1f, progress));
		layoutFill();
	}

	public void setValueSource(float value) {
		setProgress(value);
	}

	public float getValue() {
		return value;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void start() {
		interactive = true;
	}

	@Override
	public void update() {
		super.update();
		if (interactive && isTouchHeld()) {
			float inner = getWidth() * (1f - 2f * margin);
			// The touch maps onto the inner track: width 200 and margin 0.05 give an inner width
			// of 180 starting 10 from the left, so a touch 55 in gives 0.25. With no inner width,
			// the value stays.
			float target = inner <= 0 ? value : (TouchInput.getTouchX() - getAbsoluteX() - getWidth() * margin) / inner;
			target = Math.max(0f, Math.min(1f, target));
			// With speed 0.02 and frameStep 1, a jump from 0.5 to 0.8 reaches only 0.52 this
			// update; closer targets are reached directly.
			if (speed > 0 && Math.abs(target - value) > speed * Settings.frameStep)
				target = value + Math.signum(target - value) * speed * Settings.frameStep;
			setProgress(target);
		}
	}

	private void layoutFill() {
		float inner = getWidth() * (1f - 2f * margin);
		fill.setSize(inner * value, getHeight() * thickness);
		fill.setRawPosition(getWidth() * margin, (getHeight() - fill.getHeight()) / 2f);
		if (knob != null) {
			knob.setSize(getHeight(), getHeight());
			// The knob is a square as tall as the bar, centred on the fill's right end: with the
			// numbers above and value 0.5 the fill ends at 100, so a 40-high knob spans 80 to 120.
			knob.setRawPosition(fill.getPositionX() + fill.getWidth() - knob.getWidth() / 2f, 0);
		}
	}
}
