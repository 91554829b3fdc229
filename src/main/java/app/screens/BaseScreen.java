/*
 * Base screen node that calls setSizeToParent in its constructor.
 */
package app.screens;

import scene.SceneNode;

public abstract class BaseScreen extends SceneNode {

	// Constructor
	public BaseScreen() {
		setSizeToParent();
	}
}
