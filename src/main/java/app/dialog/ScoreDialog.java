/*
 * Shows the panel before a level starts for one world and level. It has a ribbon header with the
 * level number, three stars from the player's saved progress, and a goals panel built from the
 * cached LevelData. It also has play and close buttons. Play goes through LevelState.enterLevel,
 * which either spends held energy and opens the level or shows the shop.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.Fonts;

import app.text.LocalStrings;

import app.graphics.AtlasRegions;

import app.player.PlayerProgress;

import ui.bubble.TextBubble;

import scene.SceneNode;

import app.ui.ItemGrid;

import app.data.LevelCache;

import level.LevelData;

import ui.label.Label;

import analytics.LevelState;

public class ScoreDialog extends AnimatedPanel {

	private int stageWorld, stageLevel;
	
	private TextBubble playButton;

	private TextBubble closeButton;
	
	public ScoreDialog(int world, int level) {
		super(0.7f, 0.72f);
		// These fields are set before the build calls because buildStars and buildScoreBadge read
		// them.
		stageWorld = world;
		stageLevel = level;
		
		setAlpha2(0.4f);
		buildHeader(level);
		
		//Select image depending on player progress
		buildStars();
		buildScoreBadge();
		// runLogic polls closeButton and playButton without null checks, so this call must stay in
		// the constructor.
		buildLayout();
	}
	
	private void buildCloseButton() {
		(closeButton = addNode(AtlasRegions.closeBackground, 0.18f, 0.99f, 0.02f)).addImage(AtlasRegions.closeIcon, 0.6f, 0.5f, 0.5f);
	}
	
	private void buildPlayButton() {
		addChild(playButton = new TextBubble(AtlasRegions.buttonBackground));
		playButton.fitWidth(0.65f);
		playButton.setCenterScaled(0.5f, 0.825f);
		playButton.addTextScaled(Fonts.mainLarge, LocalStrings.playLabel[LocalStrings.languageIndex].toUpperCase(), 0.45f);
		playButton.addImageBack(AtlasRegions.buttonShadow, 1.05f, 0.5f, 0.5f);
	}
	
	private void buildLayout() {
		buildCloseButton();
		buildPlayButton();
	}
	
	private void buildScoreBadge() {
		SceneNode panel = addImage(AtlasRegions.targetsPanel, 0.74f, 0.497f, 0.58f);
		panel.addLabel(Fonts.mainMedium, LocalStrings.goal[LocalStrings.languageIndex] + ":", 0.5f, -0.3f);
		panel.addImage(AtlasRegions.sideOrnament, 0.11f, 0.02f, 0.5f);
		panel.addImage(AtlasRegions.sideOrnament, 0.11f, 0.98f, 0.5f);
		
		LevelData object = LevelCache.obtain(stageWorld, stageLevel);
		ItemGrid goalGrid = new ItemGrid(object, panel, 0.9f, 0.9f, Fonts.mainMedium, 0);
		goalGrid.setPadding(0.17f);
		goalGrid.refresh();
		goalGrid.setCenterScaled(0.5f, 0.5f);
		// The score row appears only when the grid reports areTargetsMet.
		if(goalGrid.areTargetsMet()) {
			panel.addLabel(Fonts.mainMedium, LocalStrings.score[LocalStrings.languageIndex], 0.5f, 0.23f).setColorRgba(0x3A352FFF);
			SceneNode scoreLabel = new Label(Fonts.mainLarge, "" + object.getStat("SCORE").getValue());
			panel.addChild(scoreLabel);
			scoreLabel.setCenterScaled(0.5f, 0.7f);
		}
	}
	
	private void buildStars() {
		// A count of 2 shows full stars at i 0 and 1 and an empty one at i 2. The icons sit at x
		// 0.34, 0.50 and 0.66, with the middle one at y 0.24 instead of 0.2. The outer two are
		// tilted by plus and minus 15.
		int stars = PlayerProgress.getInstance().getStars(stageWorld, stageLevel);
		for (int i = 0; i < 3; i++) {
			float y = 0.2f + (i == 1 ? 0.04f : 0);
			SceneNode node = addImage(stars > i ? AtlasRegions.starFull : AtlasRegions.starEmpty, 0.18f, 0.34f + i * 0.16f, y);
			if(i == 0) node.addRotation(15);
			if(i == 2) node.addRotation(-15);
		}
	}
	
	@Override
	protected void runLogic() {
		if(closeButton.playIfReady()) {
			markDone();
		}
		// Both buttons are checked in the same frame, so a close and a play on one frame each take
		// effect.
		if(playButton.playIfReady()) {
			LevelState.getInstance().enterLevel(stageWorld, stageLevel);
		}
	}

	/**
	 * levelIndex is zero-based and is shown plus one. The two ribbon ends sit at x 0.185 and
	 * 0.815, at the same 0.65 header height as the ribbon.
	 */
	protected void buildHeader(int levelIndex) {
		SceneNode ribbon = header.addImageBack(AtlasRegions.ribbon, 0.35f, 0.5f, 0.25f);
		ribbon.setPositionY(header.getHeight() * 0.65f);
		
		ribbon.addLabel(Fonts.mainMedium, LocalStrings.level[LocalStrings.languageIndex].toUpperCase(), 0.5f, 0.25f);
		ribbon.addLabel(Fonts.mainLarge, "" + (levelIndex + 1), 0.5f, 0.43f);
		header.addImageBack(AtlasRegions.ribbonEnd, 0.15f, 0.185f, 0.25f).setPositionY(header.getHeight() * 0.65f);
		header.addImageBack(AtlasRegions.ribbonEnd, 0.15f, 0.815f, 0.25f).setPositionY(header.getHeight() * 0.65f);
	}
}
