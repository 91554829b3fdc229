/*
 * A one-method interface whose only operation is flush.
 */
package app.game2;

public interface StatsSink {
    /**
     * Sends the player's progress to the achievements
     */
    public void flush();
}
