package app.tutorial;

import app.game.GameScreen;
import app.player.PlayerProgress;
import hint.HintLayer;
import ui.popup.PopupManager;

/* Base step in the interactive tutorial sequence */
public class TutorialStep extends GameScreen {
	/**
	 * Created in applyDecay, and update reads it, so applyDecay must run before the first update.
	 */
	protected HintLayer hintLayer;
	private boolean revealed = false;
	private int levelId;


	/* Constructor */

	public TutorialStep(int step) {
		levelId = step;
		// The step is recorded as done at construction, before any hint has been shown.
		PlayerProgress.getInstance().setTutorialDone(step);
	}


	/* Hook invoked once, the first time the hint layer reports complete */

	protected void onFirstReveal() {
		
	}


	/* Override of parent */

	@Override
	protected void applyDecay() {		
		hintLayer = new HintLayer();
		
		try {
			// If this throws, addLayer is skipped and the hint layer is never registered.
			buildHints();
			PopupManager.getInstance().addLayer(hintLayer);
		}
		catch(Exception err) {
			err.printStackTrace();
		}
	}


	/* Override of parent */

	@Override
	public void update() {
		super.update();		
		// Input and the timer stay off until the hint layer reports complete.
		setInputEnabled(hintLayer.isComplete());
		setTimerEnabled(hintLayer.isComplete());
		
		// Trigger one-time callback when the hint layer first completes
		if (!revealed && hintLayer.isComplete()) {
			onFirstReveal();
			// Set after the hook, so if onFirstReveal throws, the hook runs again on the next
			// update.
			revealed = true;
		}		
	}


	/* Initializes hint graphics for this tutorial step; subclasses override it */

	protected void buildHints() {
		// Throws NullPointerException, so every subclass must override this; otherwise applyDecay
		// only prints the error.
		throw null;
	}
}
