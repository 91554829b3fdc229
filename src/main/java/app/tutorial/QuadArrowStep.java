package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class QuadArrowStep extends TutorialStep {
	
	
	/* Constructor */
	
	public QuadArrowStep() {
		super(20);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Four label-only hints added in order: caution, grow, clear, lose. Every array needs an
		// entry at counter.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeCautionHint[LocalStrings.counter], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeGrowHint[LocalStrings.counter], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeClearHint[LocalStrings.counter], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeLoseHint[LocalStrings.counter], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
