/*
 * A reward panel that shows starCount stars beside a chest button and a hint message, and adds the
 * stars to the player's star fill. Once the fill reaches 15 and the chest button is ready,
 * runLogic opens the chest: the player rolls a reward and the chest animates. The refilled flag
 * keeps this to one opening per dialog, and it also decides whether a tap may close the panel.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.AudioManager;

import app.text.Fonts;

import app.text.LocalStrings;

import app.graphics.AtlasRegions;

import app.player.PlayerProgress;

import app.util2.TouchInput;

import scene.SceneNode;

import ui.label.WrappedTextNode;

import buttons.StarChest;

public class StarChestDialog extends AnimatedPanel {

	private WrappedTextNode messageLabel;

	private StarChest chestButton;

	private boolean refilled = false;

	public StarChestDialog(int starCount) {
		super(0.65f, 1);
		
		resetAlpha();
		
		// When the player is not available, the dialog starts as refilled so no refill ever runs.
		if(!PlayerProgress.getInstance().isAvailable()) {
			refilled = true;
		}
		
		buildChestButton();
		buildMessage();
		showDefaultPanel();
		buildStarIcons(starCount);
		
		// The star fill grows by starCount once per dialog construction.
		PlayerProgress.getInstance().addStarFill(starCount);
	}

	/**
	 * The reward is rolled before the animation, and refilled is set last. After that, runLogic's
	 * opening check fails on every later frame, and a tap can close the panel.
	 */
	private void openChest() {
		PlayerProgress.getInstance().rollReward();
		chestButton.playAnimation();
		refilled = true;
	}

	private void buildMessage() {
		SceneNode messageArea = addImage(AtlasRegions.innerPanel, 0.8f, 0.5f, 0.75f);
		String message = LocalStrings.rewardHint[LocalStrings.languageIndex];
		// messageLabel is null on first build, so a later call only changes its text.
		if(messageLabel == null) {
			messageLabel = new WrappedTextNode(Fonts.mainSmall, message, messageArea.getWidth());
			messageArea.addChild(messageLabel);
		} else {
			messageLabel.setText(message);
		}
		messageLabel.setCenterScaled(0.5f, 0.5f);
		messageLabel.setColorRgba(0x3A352FFF);
	}

	private void buildChestButton() {
		chestButton = new StarChest(this, 0.6f);
		chestButton.setCenterScaled(0.4f, 0.48f);
		
		// refilled can only be true here when the player was unavailable, so the chest animates at
		// once without a reward being rolled.
		if(refilled) {
			chestButton.playAnimation();
		}
	}
	
	private void buildStarIcons(int starCount) {
		for (int i = 0; i < starCount; i++) {
			// Icons are centred on 0.5; 3 stars give y values of 0.26, 0.50 and 0.74.
			float y = 0.5f - (starCount * 0.24f)/2 + i * 0.24f + 0.12f;
			addImage(AtlasRegions.starEmpty, 0.192f, y, 0.25f);
			// Each star is an empty icon plus a full icon added at the same position.
			addImage(AtlasRegions.starFull, 0.192f, y, 0.25f);
		}
	}

	@Override
	protected void onComplete() {
		markDone();
	}

	@Override
	protected void onFadeInEnd() {
		super.onFadeInEnd();
		AudioManager.playSoundAt(AudioManager.starFill, 1);
	}

	@Override
	protected void runLogic() {
		
		// The refill runs once, when the fill reaches 15 and the button is ready.
		if(!refilled && chestButton.isReady() && PlayerProgress.getInstance().getStarFill() >= 15) {
			openChest();
		}
		if(TouchInput.isJustPressed()) {
			// A tap is ignored while a refill is due but not yet run, so it cannot skip the
			// reward.
			if (PlayerProgress.getInstance().getStarFill() >= 15 && !refilled) return;
			markDone();
		}
	}

}
