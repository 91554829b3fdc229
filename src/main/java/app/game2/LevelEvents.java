package app.game2;

public interface LevelEvents {
    public void onReset();

    public void onLevelStart(int level, int lastLevel, int firebaseAdDelay);

    public void onLevelResult(int level, int attemptNumber, boolean hasClaimed, boolean canClaim, int fill, boolean gemNum, int stateNum);

    public void onRewardClaimed(int num, int reward, boolean won, int index);

    public void onStarsChanged(int event);

    public void onSessionEnd(boolean endCause, int levelNum, int rewardAttemptNumber);

    public void onGameOver();
}
