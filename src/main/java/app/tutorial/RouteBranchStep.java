/*
 * Tutorial step 14 places four gems, then shows three hints only when cell (3,3) exists and holds
 * a layer 12. That layer is put first in the shared target list before the spread, collect and
 * spread-collect labels are shown. When the check fails, buildHints adds no hints.
 */
package app.tutorial;

import app.player2.GemPiece;
import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class RouteBranchStep extends TutorialStep {
	private GemPiece primaryTile;
	private GemPiece secondaryTile;
	private ArrayList<SceneNode> tileList;
	
	
	/* Constructor */
	
	public RouteBranchStep() {
		super(14);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {
		tileList = new ArrayList<SceneNode>();
		// Create the tiles for this step
		primaryTile = createGem(4, 3, 0);
		tileList.add(primaryTile);		
		// The secondary tile occupies (3,3), the same cell whose layer 12 buildHints looks for.
		// (3,2) and (3,4) sit on either side of it.
		secondaryTile = createGem(3, 3, 1);
		tileList.add(secondaryTile);
		tileList.add(createGem(3, 2, 0));
		tileList.add(createGem(3, 4, 0));
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// The null check comes first, so findLayer is never called on a missing cell.
		if(getCellAt(3, 3) != null && getCellAt(3, 3).findLayer(12) != null) {
			// Inserting at index 0 makes the layer the first target of all three hints, ahead of
			// the four gems.
			tileList.add(0, getCellAt(3, 3).findLayer(12));
			
			HintGraphic tutorial = new HintGraphic();
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.slimeSpreadHint[LocalStrings.languageIndex], 0.45f);
			hintLayer.addHint(tutorial);
			
			// The second and third hints are anchored on the primary and secondary tiles while
			// keeping the same targets.
			tutorial = new HintGraphic(primaryTile);
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.slimeCollectHint[LocalStrings.languageIndex], 0.45f);
			hintLayer.addHint(tutorial);
			
			tutorial = new HintGraphic(secondaryTile);
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.slimeSpreadCollectHint[LocalStrings.languageIndex], 0.45f);
			hintLayer.addHint(tutorial);
		}
	}
}
