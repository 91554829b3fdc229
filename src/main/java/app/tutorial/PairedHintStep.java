package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;

public class PairedHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public PairedHintStep() {
		super(5);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Two label-only hints. Both arrays need an entry at languageIndex.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.firefliesHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setLabel(LocalStrings.breakBoxesHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
