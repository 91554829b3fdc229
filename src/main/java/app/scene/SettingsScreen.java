/*
 * A settings panel whose music and sound sliders write into AudioManager while they are held.
 * Opened from the map, it adds credits, rate and privacy buttons; opened in a level, it adds an
 * exit button that leads to a surrender dialog. Closing it calls updateScale on the ad bridge,
 * saves player progress and marks it done. runLogic polls every slider and button each frame and
 * skips whichever was never built.
 */
package app.scene;

import app.game2.ServiceLocator;
import app.graphics.AtlasRegions;
import app.player.PlayerProgress;
import app.screens.ScreenManager;
import app.dialog.SurrenderDialog;
import app.text.AudioManager;
import app.text.Fonts;
import app.text.LocalStrings;

import com.badlogic.gdx.Gdx;

import ui.bubble.TextBubble;

import ui.button.IconButton;

import ui.panel.AnimatedPanel;

import ui.popup.PopupManager;

import ui.widget.ProgressBar;

public class SettingsScreen extends AnimatedPanel {

	private ProgressBar soundSlider, musicSlider;
	private TextBubble exitButton;
	private TextBubble privacyButton, rateButton, creditsButton;

	/**
	 * Kept from the constructor's onMap so runLogic can choose where the exit button leads.
	 */
	private boolean inLevel;

	/**
	 * Opened from the level map (onMap), the settings get credits, rate and privacy buttons.
	 * Opened in a level, they get a single exit button.
	 */
	public SettingsScreen(boolean onMap) {
		super(0.68f, 1.0f);

		inLevel = !onMap;

		addLabel(LocalStrings.settings[LocalStrings.languageIndex], Fonts.mainMedium, 0.7f, 0.5f, 0.13f);

		showPanel(0.18f, 1.0f, 0.0f);

		buildSliders();

		if (onMap) {
			buildSocialButtons();
		} else {
			buildExitButton();
		}

		if (onMap) {
			privacyButton = addRegionLabel(AtlasRegions.wideButton, LocalStrings.privacyPolicy[LocalStrings.languageIndex], Fonts.mainSmall, 0.625f, 0.5f, 1.35f);
		}
	}

	private void buildExitButton() {
		addChild(exitButton = new TextBubble(AtlasRegions.buttonFace));

		exitButton.fitWidth(0.55f);
		exitButton.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);
		exitButton.setCenterScaled(0.5f, 0.75f);
		exitButton.addTextPositioned(Fonts.mainMedium, LocalStrings.exit[LocalStrings.languageIndex], 0.5f, 0.45f);
	}

	private void buildSocialButtons() {
		// IconButton is stored in a TextBubble field, so runLogic polls it through playIfReady
		// like the other buttons.
		addChild(creditsButton = new IconButton(this, 0.22f));
		creditsButton.setCenterScaled(0.35f, 0.75f);
		creditsButton.addImage(AtlasRegions.creditsIcon, 0.5f);

		addChild(rateButton = new IconButton(this, 0.22f));
		rateButton.setCenterScaled(0.65f, 0.75f);
		rateButton.addImage(AtlasRegions.badgeIcon, 0.5f);
	}

	private void buildSliders() {
		musicSlider = new ProgressBar(AtlasRegions.sliderTrack, AtlasRegions.sliderFill, null, this, 0.55f);
		musicSlider.setThickness(0.62f);
		musicSlider.setSpeed(0.03f);
		musicSlider.setCenterScaled(0.6f, 0.3f);
		musicSlider.start();
		// The slider starts from the stored music volume, and runLogic writes its value back.
		musicSlider.setValueSource(AudioManager.getMusicVolume());

		addImage(AtlasRegions.musicIcon, 0.16f, 0.2f, 0.3f);

		soundSlider = new ProgressBar(AtlasRegions.sliderTrack, AtlasRegions.sliderFill, null, this, 0.55f);
		soundSlider.setThickness(0.62f);
		soundSlider.setSpeed(0.03f);
		soundSlider.setCenterScaled(0.6f, 0.5f);
		soundSlider.start();
		// Same setup as the music slider, one row lower, at y 0.5 instead of 0.3.
		soundSlider.setValueSource(AudioManager.getSoundVolume());

		addImage(AtlasRegions.soundIcon, 0.16f, 0.2f, 0.5f);
	}

	@Override
	protected void onComplete() {
		// A failing billing disconnect is only logged. Progress is still saved and the panel still
		// closes.
		try {
			ServiceLocator.getInstance().getAdBridge().updateScale();
		} catch (Exception e) {
			e.printStackTrace();
		}

		PlayerProgress.getInstance().save();

		super.markDone();
	}

	@Override
	protected void runLogic() {
		// The volume follows the slider only while it is held; after release, the last written
		// value stays.
		if (soundSlider != null && soundSlider.isTouchHeld()) {
			float value = soundSlider.getValue();

			// Values below 0.07 snap to 0, so the low end of the slider mutes fully instead of
			// leaving a faint level.
			if (value < 0.07f) {
				value = 0;
			}

			AudioManager.setSoundVolume(value);
		}

		if (musicSlider != null && musicSlider.isTouchHeld()) {
			float value = musicSlider.getValue();

			// Same 0.07 mute threshold as the sound slider: 0.05 becomes 0, while 0.07 stays 0.07.
			if (value < 0.07f) {
				value = 0;
			}

			AudioManager.setMusicVolume(value);
		}

		// Only one button set exists per instance, so each unbuilt button is null and skipped.
		if (creditsButton != null && creditsButton.playIfReady()) {
			PopupManager.getInstance().show(new CreditsScreen());
		}

		if (rateButton != null && rateButton.playIfReady()) {
			// Records the rating but, unlike RateScreen, leaves this panel open.
			PlayerProgress.getInstance().rateGame();
		}

		if (exitButton != null && exitButton.playIfReady()) {
			// In a level, exiting opens a SurrenderDialog popup instead of leaving directly.
			if (inLevel) {
				PopupManager.getInstance().show(new SurrenderDialog());
			} else {
				ScreenManager.getInstance().switchTo(2);
			}
		}

		if (privacyButton != null && privacyButton.playIfReady()) {
			// Opens the privacy policy page in the system browser through Gdx.net.
			Gdx.net.openURI("https://www.game-studio.example/privacy_policy/privacy_policy_diamond_dungeon.html");
		}
	}

}
