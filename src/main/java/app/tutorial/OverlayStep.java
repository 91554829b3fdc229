/*
 * Tutorial step 1 places six gems and shows three hints over all of them. The first carries the
 * bonus-colour label and has no anchor, and the other two are unlabelled and anchored on the first
 * and second tiles. prepareTiles fills the fields used by buildHints, so it must run first.
 */
package app.tutorial;

import app.text.LocalStrings;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class OverlayStep extends TutorialStep {
	private SceneNode firstTile;
	private SceneNode secondTile;
	private ArrayList<SceneNode> tileList;
	
	
	/* Constructor */
	
	public OverlayStep() {
		super(1);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {		
		tileList = new ArrayList<SceneNode>();

		// Gems go to (3,2) and (3,3), then (1,3), (2,3), (4,3) and (5,3). Only secondTile gets
		// third argument 1.
		firstTile = createGem(3, 2, 0);
		tileList.add(firstTile);
		secondTile = createGem(3, 3, 1);
		tileList.add(secondTile);
		tileList.add(createGem(1, 3, 0));
		tileList.add(createGem(2, 3, 0));
		tileList.add(createGem(4, 3, 0));
		tileList.add(createGem(5, 3, 0));
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {	
		HintGraphic tutorial = new HintGraphic();
		tutorial.setTargets(tileList);
		tutorial.setLabel(LocalStrings.bonusColorHint[LocalStrings.languageIndex], 0.5f);
		hintLayer.addHint(tutorial);
		
		// This hint and the next set no label; each adds only an anchor plus the shared target
		// list.
		tutorial = new HintGraphic(firstTile);
		tutorial.setTargets(tileList);
		hintLayer.addHint(tutorial);
		
		tutorial = new HintGraphic(secondTile);
		tutorial.setTargets(tileList);
		hintLayer.addHint(tutorial);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void onFirstReveal() {}
}
