/*
 * Declares callbacks for level flow: reset, start, result, reward claim, star change, session end
 * and game over, most identified by pack and level number.
 */
package app.game2;

public interface LevelEvents {
    public void onReset();

    public void onLevelStart(int itemId, int packNumber, int levelNumber);

    public void onLevelResult(int packNumber, int levelNumber, boolean usedBonuses, boolean canContinue, int turnsMade, boolean firstTime, int continueCount);

    public void onRewardClaimed(int packNumber, int levelNumber, boolean canContinue, int continueCount);

    public void onStarsChanged(int rewardType);

    public void onSessionEnd(boolean goldPaid, int packNumber, int levelNumber);

    public void onGameOver();
}
