/*
 * Plain holder: the constructor stores five values, and nothing in this class reads them back.
 */
package app.animation;

/**
 * A named animation of a board piece with one parameter (key and value), e.g. ("SPIDER", 0, 0,
 * "DENSITY", "1").
 */
public class Animation {

	private final String name;
	/**
	 * start and end are stored as given; their order is not checked.
	 */
	private final int start;
	private final int end;
	private final String key;
	private final String value;

	public Animation(String name, int start, int end, String key, String value) {
		this.name = name;
		this.start = start;
		this.end = end;
		this.key = key;
		this.value = value;
	}
}
