/*
 * Popup panel with a localized title, then one icon and "+amount" row per Counter, then a close
 * button. The gold-only constructor wraps its amount in a one-element list with id 4. The
 * constructor plays no sound; playSound is separate.
 */
package events;

import java.util.ArrayList;

import app.graphics.AtlasRegions;
import app.text.AudioManager;
import app.text.Fonts;
import app.text.LocalStrings;
import model.Counter;
import scene.SceneNode;
import ui.panel.AnimatedPanel;

/**
 * "Items received" popup: one row per item (id 4 is gold), closed by its Ok button.
 */
public class ItemsReceivedDialog extends AnimatedPanel {

	public ItemsReceivedDialog(int gold) {
		this(single(gold));
	}

	public ItemsReceivedDialog(ArrayList<Counter> items) {
		super(0.6f, 0.8f);
		addLabel(LocalStrings.itemsReceived[LocalStrings.languageIndex], Fonts.mainMedium, 0.7f, 0.5f, 0.13f);
		for (int i = 0; i < items.size(); i++) {
			Counter c = items.get(i);
			// Rows start at 0.35 and step by 0.2, so the third row sits at 0.75.
			float y = 0.35f + i * 0.2f;
			// Only id 4 gets the gold icon, and every other id shares the badge icon.
			addImage(c.getId() == 4 ? AtlasRegions.goldIcon : AtlasRegions.badgeIcon, 0.15f, 0.35f, y);
			SceneNode label = addLabel(Fonts.mainLarge, "+" + c.getAmount(), 0.6f, y);
			label.setColorRgba(0x3a352fff);
		}
		addButton(0.35f, 0.85f);
	}

	private static ArrayList<Counter> single(int gold) {
		ArrayList<Counter> list = new ArrayList<>();
		list.add(new Counter(4, gold));
		return list;
	}

	public void playSound() {
		AudioManager.playSound(AudioManager.buy);
	}

	@Override
	protected void runLogic() {
	}
}
