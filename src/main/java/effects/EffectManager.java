/*
 * A lazily created singleton owning one full-screen Layer node. add resizes the layer to the
 * screen and attaches the node. update runs every child and then removes those that report
 * finished. clear disposes all children before detaching them.
 */
package effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import scene.SceneNode;

/**
 * The layer of non-modal nodes above the current screen (floating texts, tutorial hint layers).
 * ScreenManager updates and draws it every frame and clears it on each screen switch; a node is
 * dropped once it reports finished.
 */
public class EffectManager {

	private static EffectManager instance;

	private final Layer layer = new Layer();

	public static EffectManager getInstance() {
		if (instance == null)
			instance = new EffectManager();
		return instance;
	}

	public void add(SceneNode node) {
		layer.resetSizeToScreen();
		layer.addChild(node);
	}

	public void update() {
		layer.update();
		layer.dropFinished();
	}

	public void draw(SpriteBatch batch) {
		layer.draw(batch);
	}

	public void clear() {
		// Disposal has to run while the children are still attached to the layer.
		layer.disposeRecursive();
		layer.clearChildren();
	}

	private static class Layer extends SceneNode {
		void dropFinished() {
			// Walking backwards keeps the indices valid while finished children are removed.
			for (int i = children.size() - 1; i >= 0; i--)
				if (children.get(i).isFinished())
					children.remove(i);
		}
	}
}
