/*
 * Tutorial step 8 collects the tile and layer 8 of four cells into one list and shows two
 * unanchored hints over that same list, first the spiders label, then the catch label. Nothing is
 * placed beforehand, since prepareTiles is not overridden here.
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class GridHintStep extends TutorialStep {
	
	
	/* Constructor */
	
	public GridHintStep() {
		super(8);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		ArrayList<SceneNode> tileList = new ArrayList<SceneNode>();
		
		try {			
			// The cells (2,2), (3,2), (2,3) and (3,3) form a two-by-two block; each adds its tile,
			// then its layer 8, for eight targets in that order.
			tileList.add(getCellAt(2, 2).getTile());
			tileList.add(getCellAt(2, 2).getLayer(8));
			
			tileList.add(getCellAt(3, 2).getTile());
			tileList.add(getCellAt(3, 2).getLayer(8));
			
			tileList.add(getCellAt(2, 3).getTile());
			tileList.add(getCellAt(2, 3).getLayer(8));
			
			tileList.add(getCellAt(3, 3).getTile());
			tileList.add(getCellAt(3, 3).getLayer(8));
		}
		catch(Exception err) {
			err.printStackTrace();
		}
		
		HintGraphic tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.spidersHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.catchHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
	}
}
