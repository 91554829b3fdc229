/*
 * Tutorial step 15 grants three items of type 0 and shows two pulsing hints, the second anchored
 * on the toolbar's hammer button with style 2. This happens only while ProgressFlags reports flag
 * 16 as not set; otherwise buildHints adds nothing to the layer.
 */
package app.tutorial;

import app.player.PlayerProgress;
import app.text.LocalStrings;
import hint.HintGraphic;
import progress.ProgressFlags;

public class ConditionalHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public ConditionalHintStep() {
		super(15);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		if(!ProgressFlags.isSet(16, true)) {
			// Grant three items of type 0 to the player
			PlayerProgress.getInstance().addItem(0, 3);
			
			HintGraphic tutorial = new HintGraphic();			
			// The items are already granted here, so if this string array lacks an entry at
			// languageIndex, applyDecay catches the exception after the grant and never adds the
			// hint layer.
			tutorial.setLabel(LocalStrings.giftHammersText[LocalStrings.languageIndex], 0.45f);
			tutorial.setPulsing();
			hintLayer.addHint(tutorial);
			
			tutorial = new HintGraphic(toolbar.getHammerButton());
			tutorial.setLabel(LocalStrings.activateBonusHint[LocalStrings.languageIndex], 0.45f);
			tutorial.setPulsing();
			tutorial.setStyle(2);
			hintLayer.addHint(tutorial);
		}
	}
}
