/*
 * A text-box bubble adds itself to parent and keeps labels and icons that are created on first set
 * and updated in place afterwards. A tap runs click. The product constructor and setIconName both
 * go through setProduct, which sets the product, icon, title and store price text.
 */
package ui.shop;

import analytics.ProductCatalog;
import app.game2.ServiceLocator;
import app.graphics.AtlasRegions;
import app.text.Fonts;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.label.Label;
import util.EnergyRecovery;

/**
 * One shop row: icon, title, subtitle and price. A row with a store product buys it through the
 * store on a tap and shows the store price; other rows run their click action.
 */
public class RewardItem extends TextBubble {

	private String product;
	private Runnable onClick;
	private Label title, subtitle, price;
	private SceneNode icon, priceIcon;

	public RewardItem(SceneNode parent, float size) {
		super(AtlasRegions.textBox);
		parent.addChild(this);
		fitWidth(size);
		setCallback(this::click);
	}

	public RewardItem(SceneNode parent, float size, String product) {
		this(parent, size);
		// The title is "+" followed by the product's gold amount, e.g. "+500" for a product worth
		// 500.
		setProduct(product, AtlasRegions.goldIcon, "+" + ProductCatalog.getGoldAmount(product));
	}

	private void setProduct(String product, TextureRegion region, String text) {
		this.product = product;
		setIcon(region);
		setTitle(text);
		price = setLabel(price, Fonts.mainMedium, ProductCatalog.getPriceText(product), 0.84f, 0.5f);
	}

	private void setIcon(TextureRegion region) {
		if (icon != null) removeChild(icon);
		icon = new SceneNode(region);
		addChild(icon);
		icon.fitInside(0.15f, 0.7f);
		icon.setCenterScaled(0.1f, 0.5f);
	}

	private Label setLabel(Label label, BitmapFont font, String text, float x, float y) {
		// The font and colour apply only when the label is made; later calls change just the text
		// and position, so setAmount after setProduct keeps the price in the medium font.
		if (label == null) {
			label = new Label(font, text);
			addChild(label);
			label.setColorRgba(0x3a352fff);
		} else {
			label.setText(text);
		}
		label.setCenterScaled(x, y);
		return label;
	}

	private void click() {
		// A product takes priority: when both are set, onClick never runs.
		if (product != null) {
			ServiceLocator.getInstance().getStore().buyProduct(product);
		} else if (onClick != null) {
			onClick.run();
		}
	}

	/**
	 * A price in gold, shown with the gold icon.
	 */
	public void setAmount(int amount) {
		price = setLabel(price, Fonts.mainMediumBold, "" + amount, 0.8f, 0.5f);
		if (priceIcon == null) {
			priceIcon = new SceneNode(AtlasRegions.goldIcon);
			addChild(priceIcon);
			priceIcon.fitInside(0.08f, 0.5f);
			priceIcon.setCenterScaled(0.93f, 0.5f);
		}
	}

	public void setTitle(String text) {
		// The title sits at y 0.5 alone, or at 0.35 above a subtitle at 0.7; setSubtitle moves an
		// existing title up, so either call order gives the same layout.
		title = setLabel(title, Fonts.mainMedium, text, 0.45f, subtitle == null ? 0.5f : 0.35f);
	}

	public void setSubtitle(String text) {
		subtitle = setLabel(subtitle, Fonts.mainSmall, text, 0.45f, 0.7f);
		if (title != null) title.setCenterScaled(0.45f, 0.35f);
	}

	public void setOnClick(Runnable onClick) {
		this.onClick = onClick;
	}

	/**
	 * Shown in full colour when enabled, greyed otherwise; taps are handled either way.
	 */
	public void setEnabledState(boolean enabled) {
		float c = enabled ? 1f : 0.6f;
		// Only the RGB channels are scaled; the current alpha is passed through unchanged.
		setColor(c, c, c, getAlpha());
	}

	/**
	 * Makes this an offer of the store product of that name (energy_day, energy_three_days).
	 */
	public void setIconName(String name) {
		setProduct(name, AtlasRegions.energyIcon, EnergyRecovery.formatRecoveryText(name));
	}
}
