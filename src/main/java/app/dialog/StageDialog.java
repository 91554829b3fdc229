/*
 * Shows the level-complete panel. It counts a finished level and shows star icons with sparks, the
 * score and a next button. A gold video badge is added when an ad is ready. The panel also checks
 * progress milestones. When the next level returned by PlayerProgress is 6, it opens the store's
 * games UI once, guarded by the voted flag. At 39, 99 or 199 it queues RateScreen, at most once
 * per milestone through the static lastShownLevel. Next advances within the current world only
 * when turnCount is 0, and otherwise returns to screen 2.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.AudioManager;

import app.text.Fonts;

import app.text.LocalStrings;

import app.graphics.AtlasRegions;

import app.player.PlayerProgress;

import app.screens.ScreenManager;

import app.game2.ServiceLocator;

import app.scene.RateScreen;

import ui.bubble.TextBubble;

import ui.effects.SparkBurst;

import app.data.LevelCache;

import analytics.LevelState;

import ui.label.WrappedTextNode;

import scene.SceneNode;

import ui.button.GoldVideoBadge;

import ui.popup.PopupManager;

import com.badlogic.gdx.Gdx;

public class StageDialog extends AnimatedPanel {
	
	/**
	 * This is static so each milestone pushes RateScreen at most once across dialog instances
	 * while the class stays loaded.
	 */
	private static int lastShownLevel = 0;

	private WrappedTextNode scoreText;

	private TextBubble confirmButton;

	private int unusedCount = 0;
	
	private int shownScore = 0;
	
	private boolean hasPlayed = false;
	
	public StageDialog(int starCount, int score) {
		super(0.7f, 0.7f);
		LevelState.getInstance().sessionCount++;
		
		// This reads levelIndex before any advance, so the header shows the level just completed.
		buildHeader(LevelState.getInstance().levelIndex);
		// The icon count is clamped to 3 inside buildStarIcons.
		buildStarIcons(starCount);
		addLabel(LocalStrings.levelCompleted[LocalStrings.languageIndex], Fonts.mainMedium, 0.70f, 0.5f, 0.475f);
		buildScoreLabel(score);
		buildConfirmButton();
		
		addOptionalBadge();
		
		checkLevelProgress();
	}

	private void checkLevelProgress() {
		int level = PlayerProgress.getInstance().getNextLevel();
		switch (level) {
		case 6: 
			// setVoted right after makes later completions skip this while hasVoted returns true.
			if(!PlayerProgress.getInstance().hasVoted()) {
				ServiceLocator.getInstance().getStore().openGamesUi();
				PlayerProgress.getInstance().setVoted();
			}
			break;
		case 39:
		case 99:
		case 199:
			if(PlayerProgress.getInstance().getNextLevel() != lastShownLevel) {
				lastShownLevel = PlayerProgress.getInstance().getNextLevel();
				// postRunnable runs the popup on the render thread before a later frame, after
				// this constructor has finished.
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						PopupManager.getInstance().show(new RateScreen());
					}
				});
			}
			break;
		default: break;
		}
	}
	
	private void nextLevel() {
		advanceOrReturn();
	}
	
	private void buildConfirmButton() {
		addChild(confirmButton = new TextBubble(AtlasRegions.buttonBackground));
		confirmButton.fitWidth(0.65f);
		confirmButton.setCenterScaled(0.5f, 0.825f);
		confirmButton.addTextScaled(Fonts.mainLarge, LocalStrings.next[LocalStrings.languageIndex].toUpperCase(), 0.45f);
		confirmButton.addImageBack(AtlasRegions.buttonShadow, 1.05f, 0.5f, 0.5f);
		
		showDefaultPanel();
	}
	
	private void addOptionalBadge() {
		if(ServiceLocator.getInstance().getAdBridge().isReady()) {
			// The badge gets this panel as its first argument, and the instance is not kept.
			new GoldVideoBadge(this, 0.5f).setCenterScaled(0.5f, 1f);
		}
	}
	
	private void buildScoreLabel(int score) {
		shownScore = score;
		SceneNode panel = addImage(AtlasRegions.scorePanel, 0.35f, 0.5f, 0.625f);
		panel.setCenteredXScaled(0.5f);
		// A score of 1200 shows as the score label, a colon, then 1200 on a second line.
		scoreText = panel.addWrappedLabel(Fonts.mainMedium, LocalStrings.score[LocalStrings.languageIndex] + ":\n" + score, 0.5f, 0.5f, getWidth());
		scoreText.setColorRgba(0x3A352FFF);
	}
	
	private void buildStarIcons(int starCount) {
		// There are always three icons. A count above 3 shows three full stars, and 0 or less shows
		// all empty.
		for (int i = 0; i < 3; i++) {
			float y = 0.2f + (i == 1 ? 0.04f : 0);
			SceneNode node = addImage(starCount > i ? AtlasRegions.starFull : AtlasRegions.starEmpty, 0.18f, 0.34f + i * 0.16f, y);
			if(i == 0) node.addRotation(15);
			if(i == 2) node.addRotation(-15);
			// Each icon gets a SparkBurst built from the icon and its index 0 to 2.
			node.addChild(new SparkBurst(node, i));
		}
	}
	
	//Goes to the next level of the world, or back once the last one is done
	private void advanceOrReturn() {
		// In a world of 20 entries, index 19 counts as last and goes to screen 2. Index 18 becomes
		// 19 and is retried. levelIndex is raised before retryLevel, so it stays advanced even
		// when a lack of energy shows the shop.
		boolean lastLevel = LevelState.getInstance().levelIndex >= LevelCache.entryCount(LevelState.getInstance().worldIndex) - 1;
		if (!lastLevel) {
			LevelState.getInstance().levelIndex += 1;
			LevelState.getInstance().retryLevel();
		} else {
			ScreenManager.getInstance().switchTo(2);
		}
	}
	
	private void tryContinue() {
		// The next level is offered only when turnCount reads 0. Any other value sends the player
		// to screen 2.
		if(LevelState.getInstance().turnCount == 0) {
			nextLevel();
		} else {
			ScreenManager.getInstance().switchTo(2);
		}
	}
	
	@Override
	protected void onComplete() {
		ScreenManager.getInstance().switchTo(2);
	}
	
	@Override
	protected void onFadeInEnd() {
		super.onFadeInEnd();
		AudioManager.playSoundAt(AudioManager.levelCompleted, 1);
	}
	
	@Override
	protected void runLogic() {
		if(confirmButton.playIfReady()) {
			tryContinue();
		}
	}

	/**
	 * Builds the same ribbon layout as ScoreDialog.buildHeader, numbered from levelIndex plus one.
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
