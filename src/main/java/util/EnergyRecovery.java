/*
 * Maps energy keys to tiers and tiers to hour counts, which then feed a localized message and a
 * future timestamp.
 */
package util;

import app.text.LocalStrings;

public class EnergyRecovery {

    public static String formatRecoveryText(String energyKey) {
        int languageIndex = LocalStrings.languageIndex;
        int hours = hoursForKey(energyKey);
        // Every "%" in the language's template is replaced by the hours; for example, "energy_day"
        // gives tier 2, which gives 24.
        return LocalStrings.endlessLivesHours[languageIndex].replace("%", hours + "");
    }

    public static long futureTimeMillis(int tier) {
        // The long literal makes the product long, so large hour counts cannot overflow int
        // milliseconds.
        return System.currentTimeMillis() + hoursForTier(tier) * 3600000L;
    }

    public static int hoursForKey(String key) {
        return hoursForTier(tierOf(key));
    }

    public static int hoursForTier(int tier) {
        switch (tier) {
            case 1: return 2;
            case 2: return 24;
            case 3: return 72;
            case 4: return 3;
            default: return 1;
        }
    }

    public static int tierOf(String key) {
        switch (key) {
            case "energy_day": return 2;
            case "energy_three_days": return 3;
            // Unknown keys get tier 0, which maps to 1 hour. A null key throws, because a switch
            // on a null String fails.
            default: return 0;
        }
    }
}
