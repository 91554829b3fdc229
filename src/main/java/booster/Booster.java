/*
 * Tracks one spendable count for a level. When item is negative the count lives in stored,
 * otherwise getCount and use read and write the player's item total in PlayerProgress. max starts
 * as the constructor amount, and addBonus raises stored while counting how often it was called.
 */
package booster;

import app.player.PlayerProgress;

/**
 * A count a level spends: its moves (item -1), or one of the player's items used on the board
 * (0 hammer, 1 swap), which are kept in the player's progress as well.
 */
public class Booster {

	private int stored;
	private int max;
	private int item;
	private int bonusCount = 0;

	public Booster(int stored, int item) {
		this.stored = stored;
		this.max = stored;
		this.item = item;
	}

	public int getCount() {
		if (item >= 0) return PlayerProgress.getInstance().getItem(item);
		return stored;
	}

	/**
	 * Spends up to amount; the count never goes below 0.
	 */
	public void use(int amount) {
		// Example: with 2 left, use(5) spends 2 and the count ends at 0.
		if (amount > getCount()) amount = getCount();
		if (item >= 0) PlayerProgress.getInstance().addItem(item, -amount);
		else stored -= amount;
	}

	public void setStored(int stored) {
		this.stored = stored;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getMax() {
		return max;
	}

	/**
	 * Extra moves bought or watched for when the level ran out of them.
	 */
	public void addBonus(int amount) {
		stored += amount;
		bonusCount++;
	}

	public int getBonusCount() {
		return bonusCount;
	}
}
