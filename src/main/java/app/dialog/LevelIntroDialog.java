/*
 * A level-start panel that shows the current level's goals in an ItemGrid under a centred
 * objective label, and the score as well when the grid reports its targets met. The constructor
 * reads the world and level indexes from LevelState and builds the grid before the label. Each
 * tick, runLogic counts down, shifts the panel along y and closes it on timeout or a tap.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.Fonts;

import app.text.LocalStrings;

import app.util2.Settings;

import app.util2.TouchInput;

import app.ui.ItemGrid;

import app.data.LevelCache;

import level.LevelData;

import controls.MainGame;

import analytics.LevelState;

public class LevelIntroDialog extends AnimatedPanel {

	private ItemGrid goalGrid;
	
	private float timeLeft = 120f;
	
	/**
	 * screenWidth is read once, when the dialog is built; screenWidth 0 gives zero speed.
	 */
	private float scrollSpeed = 0.00003f * Settings.screenWidth;
	
	//Worlds / Level indexes
	private int worldIndex, levelIndex;
	
	public LevelIntroDialog() {
		super(0.55f, 1.5f);
		initGoals();
		setAlpha2(0.3f);
		
		addCenteredLabel(LocalStrings.levelObjective[LocalStrings.languageIndex], Fonts.mainMedium, 0.75f, 0.5f, 0.2f);
	}
	
	private void initGoals() {
		// The indexes are copied into fields at construction, so a later change in LevelState does
		// not alter an open dialog.
		worldIndex = LevelState.getInstance().worldIndex;
		levelIndex = LevelState.getInstance().levelIndex;
		//Gets target entries from world and level indexes
		LevelData object = LevelCache.obtain(worldIndex, levelIndex);
		if(MainGame.debugMode) {
			// In debug mode, the cached level entry is replaced with one built from debugInfo.
			object = new LevelData(MainGame.debugInfo);
		}
		goalGrid = new ItemGrid(object, this, 0.85f, 0.5f, Fonts.mainMedium, 0);
		goalGrid.setPadding(0.1f);
		goalGrid.refresh();
		goalGrid.setCenterScaled(0.5f, 0.65f);
		// The score is shown only when the grid reports areTargetsMet.
		if(goalGrid.areTargetsMet()) {
			addLabel(Fonts.mainMedium, LocalStrings.score[LocalStrings.languageIndex], 0.5f, 0.42f).setColorRgba(0x3A352FFF);
			addLabel(Fonts.mainLarge, "" + object.getStat("SCORE").getValue(), 0.5f, 0.62f).setColorRgba(0x3A352FFF);
		}
	}
	
	@Override
	protected void runLogic() {
		// timeLeft starts at 120 and drops by frameStep each tick, so frameStep 1 gives 120 ticks.
		timeLeft -= Settings.frameStep;
		// The step scales with frameStep. At screenWidth 1000 and frameStep 1, the panel moves
		// 0.03 units along y per tick.
		translate(0, -scrollSpeed * Settings.frameStep);
		// The dialog ends on timeout, when isJustTapped is true, or on a fresh press.
		if(timeLeft <= 0 || isJustTapped() || TouchInput.isJustPressed()) {
			markDone();
		}
	}
}
