/*
 * Tutorial step 6 creates no gems, because prepareTiles is overridden empty, and shows one
 * unanchored hint with the move-keys label.
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class SingleArrowStep extends TutorialStep {
	
	
	/* Constructor */
	
	public SingleArrowStep() {
		super(6);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.moveKeysHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
