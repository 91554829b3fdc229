/*
 * Maps store product ids to the text shown as their price and to the gold they grant. getPriceText
 * asks the store for a localized price first and falls back to a per-language string table when
 * the store returns null. getGoldAmount is a fixed table in which only the gold packs give coins.
 */
package analytics;

import app.text.LocalStrings;

import app.game2.ServiceLocator;

public class ProductCatalog {
	
	public static String getPriceText(String productId) {
		String storePrice = ServiceLocator.getInstance().getStore().getLocalizedPrice(productId);
		// A price supplied by the store takes precedence over the local table.
		if (storePrice != null) return storePrice;

		// This table is used only when the store returned null. An unrecognised id returns the
		// literal "error" instead of a price.
		switch (productId) {
		// Every price text is looked up by LocalStrings.languageIndex.
		case "energy_day": return LocalStrings.priceSmallAlt[LocalStrings.languageIndex];
		case "energy_three_days": return LocalStrings.price199[LocalStrings.languageIndex];
		case "starter_bundle": return LocalStrings.price199Alt[LocalStrings.languageIndex];
		case "gold_three_dollars": return LocalStrings.price299[LocalStrings.languageIndex];
		case "gold_five_dollars": return LocalStrings.price499[LocalStrings.languageIndex];
		case "gold_ten_dollars": return LocalStrings.price999[LocalStrings.languageIndex];
		case "daily_coins_bag": return LocalStrings.price149[LocalStrings.languageIndex];
		case "gold_fourty_dollars": return LocalStrings.price3999[LocalStrings.languageIndex];	
		case "gold_eighty_dollars": return LocalStrings.price7999[LocalStrings.languageIndex];
		default: return "error";
		}
		
	}
	
	public static int getGoldAmount(String productId) {
		// A null id throws NullPointerException from the String switch. Energy, bundle and unknown
		// ids all return 0; for example "gold_ten_dollars" gives 3750.
		switch (productId) {
		case "gold_three_dollars": return 1000;
		case "gold_five_dollars": return 1750;
		case "gold_ten_dollars": return 3750;
		case "gold_fourty_dollars": return 17000;
		case "gold_eighty_dollars": return 36000;
		default: return 0;
		}
	}
}
