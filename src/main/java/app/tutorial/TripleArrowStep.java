package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class TripleArrowStep extends TutorialStep {
	
	
	/* Constructor */
	
	public TripleArrowStep() {
		super(23);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {
		// Three label-only hints, added in order. Each string array needs an entry at
		// LocalStrings.languageIndex.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.bigBugHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.bigBugLifeHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.bugLeavesHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
