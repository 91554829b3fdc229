package app.tutorial;

import app.player2.GemPiece;
import app.text.LocalStrings;
import hint.HintGraphic;

public class ThreeTargetStep extends TutorialStep {
	private GemPiece primaryTile;
	private GemPiece secondaryTile;
	
	
	/* Constructor */

	public ThreeTargetStep() {
		super(0);
	}


	/* Override of parent */

	@Override
	protected void prepareTiles() {		
		// These two gems aren't stored; buildHints instead targets the tiles of cells (3,1) and
		// (3,3).
		createGem(3, 1, 0);
		createGem(3, 3, 0);
		primaryTile = createGem(4, 2, 0);
		secondaryTile = createGem(3, 2, 1);
	}


	/* Override of parent; configures three hints */

	@Override
	protected void buildHints() {
		// Hint anchored on the primary tile
		HintGraphic tutorial = new HintGraphic(primaryTile);
		// There is no try block here. A missing cell throws into applyDecay, and the hint layer is
		// then not registered.
		tutorial.addTarget(getCellAt(3, 1).getTile());
		tutorial.addTarget(getCellAt(3, 3).getTile());
		tutorial.setLabel(LocalStrings.primaryTargetHint[LocalStrings.languageIndex], 0.5f);
		tutorial.setStyle(1);
		hintLayer.addHint(tutorial);
		
		// Hint anchored on the secondary tile, also targeting the primary tile
		tutorial = new HintGraphic(secondaryTile);
		tutorial.addTarget(getCellAt(3, 1).getTile());
		tutorial.addTarget(getCellAt(3, 3).getTile());
		tutorial.addTarget(primaryTile);
		tutorial.setLabel(LocalStrings.secondaryTargetHint[LocalStrings.languageIndex], 0.5f);
		tutorial.setStyle(1);
		hintLayer.addHint(tutorial);

		// Hint targeting the toolbar's info panel
		tutorial = new HintGraphic();
		// toolbar is inherited and must already exist when hints are built.
		tutorial.addTarget(toolbar.getInfoPanel());
		tutorial.setStyle(1);
		tutorial.setLabel(LocalStrings.tertiaryTargetHint[LocalStrings.languageIndex], 0.5f);
		hintLayer.addHint(tutorial);
	}
}
