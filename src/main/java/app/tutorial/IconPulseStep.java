package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class IconPulseStep extends TutorialStep {
	
	
	/* Constructor */
	
	public IconPulseStep() {
		// Same step id 4 as PulseHintStep; only the label string differs.
		super(4);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabelAt(LocalStrings.chainHint[LocalStrings.counter], 0.5f, 0.5f, 0.35f);
		canvas.addHint(tutorial);
	}
}
