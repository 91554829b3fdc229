package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class PulseHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public PulseHintStep() {
		// Step 4: boxes, before step 5's fireflies under the boxes.
		super(4);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {
		HintGraphic tutorial = new HintGraphic();
		// The label gets explicit coordinates here instead of the width-only setLabel used by
		// other steps.
		tutorial.setLabelAt(LocalStrings.boxHint[LocalStrings.languageIndex], 0.5f, 0.5f, 0.35f);
		hintLayer.addHint(tutorial);
	}
}
