/*
 * Builds a kind 14 piece whose centred label shows the value of status 1021, which starts at 5.
 * Each update compares that value with the cached lastValue and rewrites and re-centres the label
 * only when it differs. While dying, every frame nudges scale, position, alpha and rotation
 * together until the combined alpha reaches zero, and then marks the piece finished. The label is
 * created at the end of the constructor because update dereferences it from the first frame.
 */
package game.entity;

import app.context.GameContext;
import app.graphics.TextureRegions;
import app.text.Fonts;
import ui.label.Label;
import game.actor.Piece;

public class ChargedPiece extends Piece {
	/**
	 * Starts at -1 so the first update differs from the status value 5 and writes the text.
	 */
	private int lastValue = -1;  // last status value shown on this label
	private Label label;  // the text label showing the value

	// A piece showing its charges left (status 1021); once dead it grows, moves, spins and fades out
	public ChargedPiece() {
		super();
		setKind(14);
		putRegion(1, TextureRegions.regionE);
		setFrame(1);
		setColorRgba(0xAAFFAAFF);
		fitSize(GameContext.getInstance().unitSize);  // size to match one grid square
		setScore(23);
		addStatus(1003);
		addStatus(1013);
		addStatus(1002);
		addStatus(1011);
		addStatus(1020);
		setStatus(1021, 5);
		label = addLabel(Fonts.mainMedium, "", .5f, .5f);
	}

	// Each frame: grow, move, fade out, and rotate. Finish when invisible.
	@Override
	protected void updateDying() {
		// After 100 frames the scale has grown by 0.25, for example from 1.0 to 1.25.
		setScale(getScale() + 0.0025f);  // slowly grow
		// The y offset is 1% of the current height, so the step grows as the piece scales up.
		translate(0, -getHeight() * 0.01f);
		// At 0.01 per frame, a fully opaque label fades out in about 100 frames.
		setAlpha(getAlpha() - 0.01f);  // fade out over time
		// The piece turns by -1 every frame, so it keeps spinning until the fade finishes.
		addRotation(-1);
		if (getCombinedAlpha() == 0) markFinished();  // finish when fully transparent
	}

	// Refresh the label text whenever the value changes
	@Override
	public void update() {
		super.update();
		// Comparing against the cached value means text and centering are redone only when the
		// status changes.
		if (getStatusValue(1021) != lastValue) {
			lastValue = getStatusValue(1021);
			label.setText("" + lastValue);
			label.setCenterScaled(.5f, .5f);  // keep label centered after text update
		}
	}
}
