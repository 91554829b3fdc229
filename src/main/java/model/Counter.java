/*
 * Holds a changeable value under a fixed id; the several getters for each are plain aliases, so
 * any of them can be used.
 */
package model;

/**
 * An id with an int amount: a status flag's value, an item count, a reward, a level's value.
 */
public class Counter {

	private int id;
	private int value;

	public Counter(int id, int value) {
		this.id = id;
		this.value = value;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return id;
	}

	public int getValue() {
		return value;
	}

	public int getCount() {
		return value;
	}

	public int getAmount() {
		return value;
	}

	/**
	 * Only the value can change; the id is set once by the constructor.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
