/*
 * A singleton keeps modal panels as children of one screen-sized Layer, plus a pending list where
 * shown panels wait for the next update. update runs the attached panels, then attaches the
 * pending ones and takes or releases input focus. isAllowed limits that focus to the top panel's
 * subtree. Effects and layers passed in go to EffectManager and never make it busy.
 */
package ui.popup;

import app.scene.SettingsScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import effects.EffectManager;
import input.InputManager;
import java.util.ArrayList;
import scene.SceneNode;
import ui.panel.AnimatedPanel;

/**
 * Shows modal panels above the current screen. A panel shown while others are open goes on top;
 * while any is open only the top one takes button taps, and a panel leaves the layer itself once
 * it has faded out. ScreenManager updates and draws it and clears it on each screen switch.
 */
public class PopupManager implements InputManager.Focus {

	private static PopupManager instance;

	private final Layer panels = new Layer();
	// shown since the last update; attached after that update's panels ran
	private final ArrayList<AnimatedPanel> pending = new ArrayList<AnimatedPanel>();

	/**
	 * The old instance is cleared first, which disposes its panels and gives back the input focus.
	 */
	public static void init() {
		if (instance != null)
			instance.clear();
		instance = new PopupManager();
	}

	public static PopupManager getInstance() {
		if (instance == null)
			instance = new PopupManager();
		return instance;
	}

	/** The panel joins the layer after the current frame's panel updates, so the tap that opened it does not press it too. */
	public void show(AnimatedPanel panel) {
		pending.add(panel);
	}

	public void post(AnimatedPanel panel) {
		show(panel);
	}

	public void enqueue(AnimatedPanel panel) {
		show(panel);
	}

	/** A non-modal effect (e.g. a floating text) above the screen. */
	public void enqueueEffect(SceneNode effect) {
		EffectManager.getInstance().add(effect);
	}

	/** A non-modal layer (e.g. a tutorial's hints) above the screen until it finishes. */
	public void addLayer(SceneNode layer) {
		EffectManager.getInstance().add(layer);
	}

	/**
	 * Pending panels count, so a panel shown this frame already makes the manager busy and keeps
	 * setPaused from adding a settings panel.
	 */
	public boolean isBusy() {
		return panels.top() != null || !pending.isEmpty();
	}

	public boolean isIdle() {
		return !isBusy();
	}

	public void update() {
		panels.update();
		panels.resetSizeToScreen();
		for (AnimatedPanel panel : pending)
			panels.addChild(panel);
		pending.clear();
		InputManager input = InputManager.getInstance();
		// Focus is taken only while input is unblocked and released only when this manager holds
		// it, so focus set elsewhere is kept.
		if (isBusy() && input.isUnblocked())
			input.setFocus(this);
		else if (!isBusy() && input.getFocus() == this)
			input.setFocus(null);
	}

	public void draw(SpriteBatch batch) {
		panels.draw(batch);
	}

	public void clear() {
		pending.clear();
		// Children are disposed before they are removed; clearing them first would leave nothing
		// to dispose.
		panels.disposeRecursive();
		panels.clearChildren();
		if (InputManager.getInstance().getFocus() == this)
			InputManager.getInstance().setFocus(null);
	}

	/** Teardown: drops every panel. */
	public void pause() {
		clear();
	}

	/**
	 * Back pressed outside the map (it comes on the UI thread): pauses the level with its settings
	 * panel on the next frame, unless a panel is open already.
	 */
	public void setPaused(boolean paused) {
		if (paused)
			Gdx.app.postRunnable(() -> {
				if (!isBusy())
					show(new SettingsScreen(false));
			});
	}

	/** The open panels' class names, bottom first (those shown this frame last). */
	public String describe() {
		StringBuilder names = new StringBuilder(panels.describe());
		for (AnimatedPanel panel : pending)
			names.append(names.length() > 0 ? ", " : "").append(panel.getClass().getSimpleName());
		return names.toString();
	}

	@Override
	public boolean isAllowed(SceneNode node, boolean tap) {
		SceneNode top = panels.top();
		// Walks from the node up through its parents, so the top panel and everything inside it
		// pass; with no attached panel, every node is refused.
		for (SceneNode n = node; n != null; n = n.getParent())
			if (n == top)
				return true;
		return false;
	}

	private static class Layer extends SceneNode {
		SceneNode top() {
			// The last child is the one added most recently and drawn last, so it is on top.
			return children.isEmpty() ? null : children.get(children.size() - 1);
		}

		String describe() {
			StringBuilder names = new StringBuilder();
			for (SceneNode child : children)
				names.append(names.length() > 0 ? ", " : "").append(child.getClass().getSimpleName());
			return names.toString();
		}
	}
}
