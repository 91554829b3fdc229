package app.tutorial;

import app.player2.GemPiece;
import app.text.LocalStrings;
import app.context.GameContext;
import game.actor.Piece;
import hint.HintGraphic;
import java.util.ArrayList;
import scene.SceneNode;

public class RouteHintStep extends TutorialStep {
	private GemPiece primaryTile;
	private GemPiece secondaryTile;
	private ArrayList<SceneNode> tileList;
	
	
	/* Constructor */
	
	public RouteHintStep() {
		super(10);
	}
	
	
	/* Override of parent */
	
	@Override
	protected void prepareTiles() {
		tileList = new ArrayList<SceneNode>();
		
		// Read the facing of the first actor of type 2
		int direction = getActors(2).get(0).getLockId();
		
		// A facing of -1 creates no gems. Both fields stay null, so buildHints falls back to the
		// unanchored hints.
		if (direction != -1) {
			// Create primary tiles for this step's path
			primaryTile = createGem(3, 4, direction);
			tileList.add(primaryTile);
			
			// Create the second tile with a neighbouring value, then the remaining tiles
			int secondDirection = direction < GameContext.getInstance().colourCount - 1 ? direction + 1 : direction - 1;
			// Example: with colourCount 5, facing 4 gives 3 and facing 2 gives 3. The top value
			// steps down so it stays in range.
			secondaryTile = createGem(3, 3, secondDirection);
			tileList.add(secondaryTile);
			tileList.add(createGem(2, 3, direction));
			tileList.add(createGem(4, 3, direction));
		}
	}
	
	
	/* Override of parent */
	
	@Override
	protected void buildHints() {		
		// Add the layers of the cells under each actor of type 2
		try {
			ArrayList<Piece> gems = getActors(2);
			
			for (int n=0; n<gems.size(); n++) {
				int x = gems.get(n).getTileX();
				int y = gems.get(n).getTileY();
				// Layers 2 and 1 of each type-2 actor's cell go after the gems added in
				// prepareTiles. A failed lookup stops the loop and keeps what was already added.
				tileList.add(getCellAt(x, y).getLayer(2));
				tileList.add(getCellAt(x, y).getLayer(1));
			}
		}
		catch(Exception err) {
			err.printStackTrace();
		}
		
		// Configure hints based on availability of created tiles
		if (primaryTile != null && secondaryTile != null) {
			HintGraphic tutorial = new HintGraphic();
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.colorIceHint[LocalStrings.languageIndex], 0.55f);
			hintLayer.addHint(tutorial);
			
			// Both anchored hints reuse colorIceBreakHint and differ only in their anchor.
			tutorial = new HintGraphic(primaryTile);
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.colorIceBreakHint[LocalStrings.languageIndex], 0.55f);
			hintLayer.addHint(tutorial);
			
			tutorial = new HintGraphic(secondaryTile);
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.colorIceBreakHint[LocalStrings.languageIndex], 0.55f);
			hintLayer.addHint(tutorial);
		}
		// Hints without an anchor tile
		else {
			HintGraphic tutorial = new HintGraphic();
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.colorIceHint[LocalStrings.languageIndex], 0.55f);
			hintLayer.addHint(tutorial);
			
			tutorial = new HintGraphic();
			tutorial.setTargets(tileList);
			tutorial.setLabel(LocalStrings.colorIceBreakHint[LocalStrings.languageIndex], 0.55f);
			hintLayer.addHint(tutorial);
		}		
	}
}
