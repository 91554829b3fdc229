/*
 * Builds a kind 6 piece that starts unremovable and with no overlay. Each takeHit toggles between
 * two states: a lit state with an overlay image added behind it and removable set, and an unlit
 * state with neither. Every toggle goes through refreshOverlay, which keeps the overlay field in
 * step with overlayShown. onLand clears running, and after that hits no longer toggle, so the
 * sphere stays in whichever state it had when it landed.
 */
package game.entity;

import app.graphics.TextureRegions;
import game.actor.Piece;
import scene.SceneNode;

public class MagicSphere extends Piece {
	private boolean overlayShown = false;  // whether the overlay is currently shown
	private SceneNode overlay;  // child image shown while overlayShown is set
	private boolean running = true;  // cleared by onLand to stop blinking

	public MagicSphere() {
		super();
		setKind(6);
		setScore(25);
		setRemovable(false);
		// overlayShown is still false here, so no overlay exists after construction.
		refreshOverlay();
		removeStatus(1001);
		addStatus(1011);
	}

	// Show or hide the overlay sprite based on the current blink state.
	private void refreshOverlay() {
		// The base region and size are reapplied on every refresh, whether or not the overlay
		// changes.
		setRegion(TextureRegions.regionD);
		fitSize(getPieceSize());
		// The overlay is created once per visible phase and dropped when hidden, so refreshes
		// never stack copies.
		if (overlayShown && overlay == null) overlay = addImageBack(TextureRegions.regionE, 1.0f, .5f, .5f);
		if (!overlayShown && overlay != null) {
			removeChild(overlay);
			overlay = null;
		}
	}

	// Flip the visible state while still running, making the icon blink.
	@Override
	public void takeHit() {
		// After onLand, the current blink state is kept as it is.
		if (!running) return;
		overlayShown = !overlayShown;
		setRemovable(overlayShown);  // collectable while lit
		refreshOverlay();
	}

	@Override
	public void onLand() {
		running = false;  // stop blinking
	}

}
