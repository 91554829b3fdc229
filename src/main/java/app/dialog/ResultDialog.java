/*
 * Shows the end-of-level failure panel for a ResultType. It counts one finished level, shows a
 * replay button with a -1 energy cost, and spends any energy that entering the level put on hold.
 * Each frame runLogic retries the level when the button is pressed. If energy was zero at the
 * press, it retries again once energy becomes positive. Completing the panel switches to screen 2.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.AudioManager;

import app.text.Fonts;

import app.text.LocalStrings;

import app.graphics.AtlasRegions;

import app.player.PlayerProgress;

import app.screens.ScreenManager;

import ui.bubble.TextBubble;

import analytics.LevelState;

import results.ResultType;

public class ResultDialog extends AnimatedPanel {
	
	private TextBubble resultButton;
	
	private boolean waitingForEnergy = false;
	
	private ResultType eventType;
	
	public ResultDialog(ResultType type) {
		super(0.6f, 0.8f);
		eventType = type;
		LevelState.getInstance().sessionCount++;
		showDefaultPanel();
		buildTitle();
		buildResultButton();
		buildCostLabel();
		buildFooter();
	}
	
	private void buildCostLabel() {
		addImage(AtlasRegions.energyIcon, 0.33f, 0.5f, 0.45f).addLabel(Fonts.mainXLargeBold, "-1", 0.5f, 0.5f).setColorRgba(0xFFAAAAFF);
		// enterLevel holds energy before the level opens, and it is committed here, so a failed or
		// surrendered level costs it. If nothing is held, nothing is charged.
		if(PlayerProgress.getInstance().isEnergyHeld()) PlayerProgress.getInstance().useEnergy();
	}
	
	private void buildFooter() {}
	
	private void buildResultButton() {
		resultButton = addNode(AtlasRegions.buttonBackground, 0.75f, 0.5f, 0.75f);
		resultButton.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);
		resultButton.addText(Fonts.mainLarge, LocalStrings.replay[LocalStrings.languageIndex].toUpperCase());
	}
	
	private void buildTitle() {
		addLabel(LocalStrings.levelFailed[LocalStrings.languageIndex], Fonts.mainMedium, 0.7f, 0.5f, 0.15f);
	}
	
	@Override
	protected void onComplete() {
		ScreenManager.getInstance().switchTo(2);
	}
	
	@Override
	protected void onFadeInEnd() {
		super.onFadeInEnd();
		AudioManager.playSound(AudioManager.levelFailed);
	}
	
	@Override
	protected void runLogic() {
		if(resultButton.playIfReady()) {
			// retryLevel goes through enterLevel, which opens ShopScreen when there is no energy.
			// The flag remembers that the retry is still owed.
			if(PlayerProgress.getInstance().getEnergy() == 0) waitingForEnergy = true;
			LevelState.getInstance().retryLevel();
		}
		
		if(waitingForEnergy && PlayerProgress.getInstance().getEnergy() > 0) {
			// The flag is cleared before the retry, so the retry fires once per wait rather than
			// every frame.
			waitingForEnergy = false;
			LevelState.getInstance().retryLevel();
		}
	}

}
