/*
 * Tutorial step 9 gathers layer 6 from two cells and shows two unanchored hints over them, the
 * sphere label followed by the same-time label.
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class ListHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public ListHintStep() {
		super(9);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		ArrayList<SceneNode> tileList = new ArrayList<SceneNode>();
		
		try {
			// Only layer 6 is targeted here, not the cells' tiles. If either lookup throws, the
			// hints still appear with whatever was collected before the failure.
			tileList.add(getCellAt(0, 4).getLayer(6));
			tileList.add(getCellAt(8, 4).getLayer(6));
		}
		catch(Exception err) {
			err.printStackTrace();
		}

		HintGraphic tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.sphereHint[LocalStrings.languageIndex], 0.55f);
		hintLayer.addHint(tutorial);
				
		tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.sphereSameTimeHint[LocalStrings.languageIndex], 0.55f);
		hintLayer.addHint(tutorial);
	}
}
