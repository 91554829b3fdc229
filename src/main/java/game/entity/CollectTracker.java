package game.entity;

import util.ColorPalette;
import app.graphics.TextureRegions;
import app.player2.GemPiece;
import app.task.GameTask;
import app.text.Fonts;
import ui.label.Label;
import app.util2.Settings;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.actor.Piece;
import scene.SceneNode;

public class CollectTracker extends Piece {
	private int target;  // ship variant to track
	private int total;
	private int collected = 0;

	public CollectTracker(int variant, int totalCount) {
		super();
		target = variant;
		total = totalCount;
		// A total below 1 is raised to 1, so the progress division never divides by zero.
		if (total < 1) total = 1;
		setPaused(true);
		setKind(17);
		initGrid(4, variant);
		setScore(51);
		setOffset(.5f, .5f);
		showRegion(TextureRegions.atlasRegionM, 2.0f);
		addProgressRing();
		addCounterLabel();
	}

	// Adds the progress gauge and makes it fill up as ships are collected
	private void addProgressRing() {
		SceneNode ring = new SceneNode(TextureRegions.atlasRegionN);
		addBackChild(ring);
		ring.setColorRgba(ColorPalette.getColor(target));  // ring shows target color
		ring.setUpdater(new GameTask() {

			TextureRegion currentRegion = new TextureRegion(TextureRegions.atlasRegionN);
			private float shown = 0;  // current visual fill progress
			private boolean started = false;

			@Override public void run() {
				float progress;  // actual progress target based on collected/total
				if (total < 1) total = 1;  // safety check
				// Example: 3 of 4 collected gives a progress of 0.75.
				progress = (float) (collected) / total;
				// started forces one pass at zero progress, so the ring is cropped to empty on the
				// first frame.
				if (shown >= progress && started) return;  // nothing changed, skip update
				started = true;
				// The fill grows by 0.01 times frameStep per frame, so empty to full takes about 100
				// frames at scale 1.
				if (shown < progress) shown += Settings.frameStep * 0.01f;
				if (shown > progress) shown = progress;  // don't overshoot
				// crop the region so only the bottom `shown` part of its height is visible
				currentRegion = new TextureRegion(TextureRegions.atlasRegionN.getTexture(), TextureRegions.atlasRegionN.getRegionX(),
						TextureRegions.atlasRegionN.getRegionY() + (int) ((1 - shown) * TextureRegions.atlasRegionN.getRegionHeight()),
						TextureRegions.atlasRegionN.getRegionWidth(), (int) (shown * TextureRegions.atlasRegionN.getRegionHeight()));
				// With shown 0.25 and a 200-pixel source, the crop starts 150 pixels down and is
				// 50 pixels tall.
				ring.setRegion(currentRegion);
				ring.fitWidth(0.8f);
				ring.setCenteredXScaled(0.5f);
				// Offsetting by the ring's own height keeps its far edge at 95% of the tracker
				// height while it grows.
				ring.setPositionY(getHeight() * 0.95f - ring.getHeight());
			}
		});

	}

	// Adds a bold number showing remaining items needed, with fade-in/out effects.
	private void addCounterLabel() {
		Label label = addLabel(Fonts.mainMediumBold, "", .5f, .5f);
		label.setColorRgba(ColorPalette.getColor(target));
		label.setAlpha(0.0f);
		label.setUpdater(new GameTask() {
			SceneNode icon = null;

			@Override public void run() {
				// Remaining items; this never goes negative because collected is capped at total.
				int count = total-collected;
				label.setValue(count);
				label.setCenterScaled(.45f, .55f);
				if (count > 0 && label.getCombinedAlpha() < 1.0f) label.setAlpha(label.getAlpha() + Settings.frameStep * 0.05f);
				// Once nothing remains, the label fades out at the same rate it faded in.
				if (count <= 0 && label.getCombinedAlpha() > 0.0f) label.setAlpha(label.getCombinedAlpha() - Settings.frameStep * 0.05f);
				// The done icon is added once, the first time the count reaches zero.
				if (count == 0 && icon == null) icon = addImage(TextureRegions.regionP, 0.2f, 0.45f, 0.55f);
			}
		});
	}

	/**
	 * Counts a ship of the tracked variant, hides it and sends a spinning copy
	 * along a wobbling path into the tracker. Marks the tracker removable once the
	 * target count is reached.
	 */
	@Override
	public void onGemCollected(GemPiece ship) {
		if (ship == null) return;  // safety check for no entity
		if (ship.getVariant() != target) return;  // looking for one variant only, skip others
		collected++;
		// Capping at total keeps the remaining count at zero when extra matching ships arrive.
		if (collected >= total) {
			collected = total;
			setRemovable(true);
		}
		// The original is hidden and finished, and a fresh copy plays the flight animation
		// instead.
		ship.setAlpha(0);
		ship.markFinished();
		final GemPiece copy = new GemPiece(ship.getVariant());
		ship.getParent().addChild(copy);
		copy.setRawPosition(ship.getPositionX(), ship.getPositionY());
		copy.removeStatus(1001);

		final float startX = ship.getPositionX(), startY = ship.getPositionY();
		final float endX = getPositionX() + getWidth() / 2 - copy.getWidth() / 2,
				endY = getPositionY() + getHeight() / 2 - copy.getHeight() / 2;
		// The wobble is applied across the dominant direction of travel.
		final boolean mostlyVertical = Math.abs(endY - startY) > Math.abs(endX - startX);  // mostly vertical movement
		// An offset of up to half the ship width, to either side.
		final float wobble = (float) Math.random() * ship.getWidth() * 0.5f * (Math.random() > 0.5 ? 1 : -1);
		// The starting angle step is between 0.05 and 0.1.
		final float speed = (float) Math.random() * 0.05f + 0.05f;
		copy.setUpdater(new GameTask() {
			float angle = 0, pace = speed;
			int direction = (Math.random() > 0.5 ? 1 : -1);  // random spin direction

			@Override public void run() {
				angle += Settings.frameStep * pace;
				pace *= 1.01f;  // accelerate over time
				// Scale is 1 at angle 0 and 0 at angle PI, so the copy shrinks as it reaches the
				// tracker.
				copy.setScale((float) Math.cos(angle / 2f) + (float) Math.sin(angle) * 0.5f);
				copy.addRotation(direction * 2.0f * Settings.frameStep);
				if (mostlyVertical) {
					// angle/PI runs from 0 to 1, and sin(angle) is 0 at both ends, so the wobble
					// vanishes at the start and end points.
					copy.setRawPosition(startX + (endX-startX) * (float)(angle/Math.PI) + wobble * (float) Math.sin(angle),
							startY + (endY-startY) * (float)(angle/Math.PI));
				} else {
					copy.setRawPosition(startX + (endX-startX) * (float)(angle/Math.PI),
							startY + (endY-startY) * (float)(angle/Math.PI) + wobble * (float) Math.sin(angle));
				}
				// The flight ends once angle reaches PI, with the copy at the tracker centre.
				if (angle >= Math.PI) copy.getParent().removeChild(copy);
			}

		});
	}



}
