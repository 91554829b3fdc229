package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class PulseHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public PulseHintStep() {
		// Shares step id 4 with IconPulseStep, so constructing either one marks that step done.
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
		tutorial.setLabelAt(LocalStrings.boxHint[LocalStrings.counter], 0.5f, 0.5f, 0.35f);
		canvas.addHint(tutorial);
	}
}
