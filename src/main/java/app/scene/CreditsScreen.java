/*
 * Builds a fixed credits panel: a localized title, a description frame with publisher, programmer
 * and designer lines, and a text box carrying the music licence notice, all drawn in one dark text
 * colour.
 */
package app.scene;

import app.graphics.AtlasRegions;
import app.text.Fonts;
import app.text.LocalStrings;

import scene.SceneNode;

import ui.panel.AnimatedPanel;

public class CreditsScreen extends AnimatedPanel {

	public CreditsScreen() {
		super(0.7f, 1.0f);

		setCenterScaled(0.5f, 0.45f);

		addLabel(LocalStrings.aboutLabel[LocalStrings.languageIndex], Fonts.mainMedium, 0.65f, 0.5f, 0.125f);

		showPanel(0.18f, 0.95f, 0.02f);

		SceneNode descNode = addImageAt(AtlasRegions.descriptionFrame, 0.9f, 0.65f, 0.5f, 0.575f);
		// The publisher, programmer and designer lines are joined with newlines and wrapped to the
		// frame's full width. Each array is indexed by LocalStrings.languageIndex.
		descNode.addWrappedLabel(Fonts.mainMedium, LocalStrings.publisherName[LocalStrings.languageIndex] + "\n" + LocalStrings.programmerCredit[LocalStrings.languageIndex] + "\n" + LocalStrings.designerCredit[LocalStrings.languageIndex], 0.5f, 0.5f, descNode.getWidth())
				.setColorRgba(0x3a352fff);

		SceneNode musicNode = addImage(AtlasRegions.textBox, 1.0f, 0.5f, 1.4f);

		// The music notice is a literal, so it reads the same in every language; it wraps at 90%
		// of the box width.
		musicNode.addWrappedLabel(Fonts.mainSmall, "Music: Haven, Planning by Sam Example (www.music-studio.example)\nLicensed under Creative Commons BY Attribution 4.0 License\nhttp://creativecommons.org/licenses/by/4.0/",
				0.5f, 0.5f, musicNode.getWidth() * 0.9f).setColorRgba(0x3a352fff);
	}

	/**
	 * Nothing to update; all content is placed once in the constructor.
	 */
	@Override
	protected void runLogic() {

	}

}
