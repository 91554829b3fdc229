package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class IconPulseStep extends TutorialStep {
	
	
	/* Constructor */
	
	public IconPulseStep() {
		// Step 11: the chain lesson. Step 4 (PulseHintStep) is the box lesson that step 5 builds on.
		super(11);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabelAt(LocalStrings.chainHint[LocalStrings.languageIndex], 0.5f, 0.5f, 0.35f);
		hintLayer.addHint(tutorial);
	}
}
