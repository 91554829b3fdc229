/*
 * Tutorial step 22 shows a single unanchored hint with the swap-colour-bomb label and no targets.
 * Constructing it marks step 22 done.
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class SingleTextStep extends TutorialStep {
	
	
	/* Constructor */
	
	public SingleTextStep() {
		super(22);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.swapColorBombHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);		
	}	
}
