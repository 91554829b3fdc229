/*
 * Keeps one shared focus in a lazily made single instance; while the focus is null, every node
 * reacts.
 */
package input;

import scene.SceneNode;

/**
 * Routes taps: while a focus (e.g. a modal tutorial hint) is set, only the nodes it allows react.
 */
public class InputManager {

	/** Decides which nodes may take input while it holds the focus. */
	public interface Focus {
		boolean isAllowed(SceneNode node, boolean tap);
	}

	private static InputManager instance;

	private Focus focus;

	public static InputManager getInstance() {
		if (instance == null)
			instance = new InputManager();
		return instance;
	}

	public boolean isUnblocked() {
		return focus == null;
	}

	public Focus getFocus() {
		return focus;
	}

	public void setFocus(Focus focus) {
		// Passing null lifts the block again.
		this.focus = focus;
	}
}
