/*
 * Asks for confirmation before leaving a level. The yes button, marked with a -1 energy cost,
 * opens a ResultDialog of TYPE_SURRENDER, which counts the level and spends any held energy. The
 * no button only closes this dialog. Both buttons act through callbacks, so runLogic has nothing
 * to poll.
 */
package app.dialog;

import ui.panel.AnimatedPanel;

import app.text.Fonts;

import app.text.LocalStrings;

import app.graphics.AtlasRegions;

import ui.bubble.TextBubble;

import ui.popup.PopupManager;

import results.ResultType;

public class SurrenderDialog extends AnimatedPanel {

	public SurrenderDialog() {
		super(0.7f, 1);
		setCenterScaled(0.5f, 0.5f);
		showPanel(0.18f, 0.97f, 0.02f);
		
		addWrappedLabel(Fonts.mainLarge, LocalStrings.exitConfirm[LocalStrings.languageIndex], 0.5f, 0.3f, getWidth());
		
		TextBubble yesBubble = new TextBubble(AtlasRegions.buttonBackground);
		addChild(yesBubble);
		yesBubble.fitWidth(0.5f);
		yesBubble.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);
		yesBubble.setCenterScaled(0.5f, 0.55f);
		yesBubble.addTextPositioned(Fonts.mainMedium, LocalStrings.yesDialog[LocalStrings.languageIndex], 0.35f, 0.5f);
		yesBubble.addImageAt(AtlasRegions.energyIcon, 0.25f, 0.75f, 0.65f, 0.5f).addLabel(Fonts.mainSmall, "-1", 0.5f, 0.5f).setColorRgba(0xFFAAAAFF);
		// Yes does not close this dialog. It pushes the ResultDialog through PopupManager on top
		// of it.
		yesBubble.setCallback(() -> {sendSurrender();});
		
		TextBubble noBubble = new TextBubble(AtlasRegions.buttonBackground);
		addChild(noBubble);
		noBubble.fitWidth(0.5f);
		noBubble.addImageBack(AtlasRegions.buttonShadow, 1.1f, 0.5f, 0.5f);
		noBubble.setCenterScaled(0.5f, 0.8f);
		noBubble.addTextPositioned(Fonts.mainMedium, LocalStrings.no[LocalStrings.languageIndex], 0.5f, 0.5f);
		// Inside the lambda, this is the enclosing SurrenderDialog, so closeDialog marks this
		// panel done.
		noBubble.setCallback(() -> {closeDialog(this);});
	}
	
	private static void closeDialog(SurrenderDialog panel) {
		panel.markDone();
	}
	
	private static void sendSurrender() {
		PopupManager.getInstance().show(new ResultDialog(ResultType.TYPE_SURRENDER));
	}
	
	@Override
	protected void runLogic() {}

}
