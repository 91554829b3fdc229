/*
 * Tutorial step 18 grants three items of type 1 and shows two pulsing hints, the second anchored
 * on the toolbar's swap button with style 2. This happens only while ProgressFlags reports flag 19
 * as not set; otherwise no hints are added.
 */
package app.tutorial;

import app.player.PlayerProgress;
import app.text.LocalStrings;
import hint.HintGraphic;
import progress.ProgressFlags;

public class ConditionalRouteStep extends TutorialStep {
	
	
	/* Constructor */
	
	public ConditionalRouteStep() {
		super(18);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		if(!ProgressFlags.isSet(19, true)) {
			// Grant three items of type 1 to the player
			PlayerProgress.getInstance().addItem(1, 3);
			
			HintGraphic tutorial = new HintGraphic();
			// The grant above has already happened, so a missing string entry here still leaves
			// the player with the items while applyDecay skips adding the layer.
			tutorial.setLabel(LocalStrings.giftSwapsText[LocalStrings.languageIndex], 0.45f);
			tutorial.setPulsing();
			hintLayer.addHint(tutorial);
			
			tutorial = new HintGraphic(toolbar.getSwapButton());
			tutorial.setLabel(LocalStrings.activateBonusHint[LocalStrings.languageIndex], 0.45f);
			tutorial.setPulsing();
			tutorial.setStyle(2);
			hintLayer.addHint(tutorial);
		}
	}
}
