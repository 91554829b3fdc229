package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class DoubleArrowStep extends TutorialStep {
	
	
	/* Constructor */
	
	public DoubleArrowStep() {
		super(24);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Two label-only hints. Either array lacking an entry at languageIndex throws into applyDecay.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.sameBugHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.iceBugHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
