/*
 * Tutorial step 2 places four gems and then shows two hints, each anchored on one of the two
 * special gems and both targeting all four. prepareTiles fills the fields that buildHints reads,
 * so it must run first.
 */
package app.tutorial;

import app.player2.GemPiece;
import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class DualRouteStep extends TutorialStep {
	private GemPiece primaryTile;
	private GemPiece secondaryTile;	
	private ArrayList<SceneNode> tileList;
	
	
	/* Constructor */
	
	public DualRouteStep() {
		super(2);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {		
		// Gems sit at (2,1) and (2,2), then (1,2) and (3,2). Only the secondary tile gets third
		// argument 1; the others get 0.
		primaryTile = createGem(2, 1, 0);
		tileList = new ArrayList<SceneNode>();
		tileList.add(primaryTile);
		secondaryTile = createGem(2, 2, 1);
		tileList.add(secondaryTile);
		tileList.add(createGem(1, 2, 0));
		tileList.add(createGem(3, 2, 0));
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Both hints take the same tileList, so each one's targets include its own anchor tile.
		HintGraphic tutorial = new HintGraphic(primaryTile);
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.primaryRouteHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic(secondaryTile);
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.secondaryRouteHint[LocalStrings.languageIndex], 0.45f);
		hintLayer.addHint(tutorial);		
	}
}
