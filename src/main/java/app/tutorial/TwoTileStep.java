/*
 * Tutorial step 21 shows two hints with the same swap-bonus label, anchored on the tiles already
 * at cells (0,0) and (1,0).
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class TwoTileStep extends TutorialStep {
	
	
	/* Constructor */
	
	public TwoTileStep() {
		super(21);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// If getCellAt returns null for either cell, the exception reaches applyDecay, which
		// prints it and never adds the hint layer.
		HintGraphic tutorial = new HintGraphic(getCellAt(0, 0).getTile());
		tutorial.setLabel(LocalStrings.swapBonusHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic(getCellAt(1, 0).getTile());
		tutorial.setLabel(LocalStrings.swapBonusHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);	
	}
}
