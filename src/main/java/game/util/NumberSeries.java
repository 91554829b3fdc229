/*
 * Represents start through start + size - 1 without storing those values. get checks that 0 <=
 * index < size and then returns start + index; for example, start 10 with size 3 yields 10, 11 and
 * 12, and get(3) throws.
 */
package game.util;

/**
 * The size consecutive ints from start upwards.
 */
public final class NumberSeries {
    private final int start;
    private final int size;

    public NumberSeries(int start, int size) {
        this.start = start;
        this.size = size;
    }

    public int size() {
        return size;
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return start + index;
    }
}
