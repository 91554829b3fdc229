package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class DoubleTextStep extends TutorialStep {
	
	
	/* Constructor */
	
	public DoubleTextStep() {
		super(17);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Two label-only hints. Both arrays need an entry at index languageIndex.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.crystalBallHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.swapBallHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
