/*
 * Sets up tutorial step 3: prepareTiles places six gems and keeps them in tileList, and buildHints
 * later shows one unanchored hint that targets all six with the bonus-bomb label. Constructing the
 * step already marks step 3 done in PlayerProgress.
 */
package app.tutorial;

import app.player2.GemPiece;
import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class BranchStep extends TutorialStep {
	private GemPiece primaryTile;
	private GemPiece secondaryTile;
	private ArrayList<SceneNode> tileList;
	
	
	/* Constructor */
	
	public BranchStep() {
		super(3);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {		
		// buildHints reads this list, so prepareTiles must run first. The six gems sit at (3,0),
		// (3,1), (2,1), (3,2), (4,1) and (3,3), and only the secondary tile gets third argument 1.
		tileList = new ArrayList<SceneNode>();
		
		primaryTile = createGem(3, 0, 0);
		tileList.add(primaryTile);
		secondaryTile = createGem(3, 1, 1);
		tileList.add(secondaryTile);
		tileList.add(createGem(2, 1, 0));
		tileList.add(createGem(3, 2, 0));
		tileList.add(createGem(4, 1, 0));
		tileList.add(createGem(3, 3, 0));
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {
		// The single hint has no anchor.
		HintGraphic tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.bonusBombHint[LocalStrings.languageIndex], 0.5f);
		hintLayer.addHint(tutorial);
	}
}
