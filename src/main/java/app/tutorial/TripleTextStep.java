package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class TripleTextStep extends TutorialStep {
	
	
	/* Constructor */
	
	public TripleTextStep() {
		super(13);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Three label-only hints added in order. Each string array must have an entry at languageIndex.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.portalsHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.bluePortalHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.redPortalHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
