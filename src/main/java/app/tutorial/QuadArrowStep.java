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
		// entry at languageIndex.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeCautionHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeGrowHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeClearHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.slimeLoseHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
