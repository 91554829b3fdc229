/*
 * Builds a sign-in prompt in order: a title label, a background image carrying the wrapped prompt,
 * the panel, and a login button that is added as a child and placed by hand. runLogic polls that
 * button on each update and asks the store from ServiceLocator to sign in.
 */
package ui.home;

import app.game2.ServiceLocator;
import app.graphics.AtlasRegions;
import app.text.Fonts;
import app.text.LocalStrings;
import ui.bubble.TextBubble;
import ui.panel.AnimatedPanel;

public class SignInDialog extends AnimatedPanel {
    private TextBubble loginButton;

    public SignInDialog() {
        super(0.55f, 1.0f);
        setCenterScaled(0.5f, 0.4f);
        // One index selects the entry in each LocalStrings array, so all labels share the same
        // language.
        int i = LocalStrings.languageIndex;
        addLabel(LocalStrings.playServices[i], Fonts.mainMedium, 0.8f, 0.5f, 0.15f);
        // The wrap width is 0.6 of this dialog's width, not of the background image.
        addImage(AtlasRegions.panelBackground, 0.8f, 0.5f, 0.5f)
                .addWrappedLabel(Fonts.mainMedium, LocalStrings.signInPrompt[i], 0.5f, 0.5f, getWidth() * 0.6f)
                .setColorRgba(976564223);
        showPanel(0.18f, 0.95f, 0.025f);
        // The button is placed in three steps: attached to this dialog, fitted to half its width,
        // then centred at 0.5, 0.85.
        loginButton = new TextBubble(AtlasRegions.buttonBackground);
        addChild(loginButton);
        loginButton.fitWidth(0.5f);
        loginButton.setCenterScaled(0.5f, 0.85f);
        loginButton.addTextAligned(Fonts.mainMedium, LocalStrings.login[LocalStrings.languageIndex], 0.5f, 0.5f, 976564223);
    }

    @Override
    protected void runLogic() {
        // playIfReady also plays the click sound; sign-in starts on an update where the bubble is
        // ready, and the panel is then marked done.
        if (this.loginButton.playIfReady()) {
            ServiceLocator.getInstance().getStore().signInExplicitly();
            markDone();
        }
    }
}
