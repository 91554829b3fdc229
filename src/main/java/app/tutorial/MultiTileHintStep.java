/*
 * Tutorial step 7 collects the tile and layer 10 of six cells into one list, then shows two
 * unanchored hints over that list: the glass label first, then the dispose label. The same list
 * object is given to both hints.
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class MultiTileHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public MultiTileHintStep() {
		super(7);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		ArrayList<SceneNode> tileList = new ArrayList<SceneNode>();
		
		try {
			// Each cell adds its tile, then its layer 10, for twelve targets. (3,2), (3,4), (2,3)
			// and (4,3) surround (3,3), which is itself left out, while (0,3) and (6,3) share the
			// second coordinate 3 further out.
			tileList.add(getCellAt(0, 3).getTile());
			tileList.add(getCellAt(0, 3).getLayer(10));
			
			tileList.add(getCellAt(2, 3).getTile());
			tileList.add(getCellAt(2, 3).getLayer(10));
			
			tileList.add(getCellAt(3, 2).getTile());
			tileList.add(getCellAt(3, 2).getLayer(10));			
			
			tileList.add(getCellAt(3, 4).getTile());
			tileList.add(getCellAt(3, 4).getLayer(10));
			
			tileList.add(getCellAt(4, 3).getTile());
			tileList.add(getCellAt(4, 3).getLayer(10));
			
			tileList.add(getCellAt(6, 3).getTile());
			tileList.add(getCellAt(6, 3).getLayer(10));			
		}
		catch(Exception err) {
			err.printStackTrace();
		}

		HintGraphic tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.glassHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.disposeHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
