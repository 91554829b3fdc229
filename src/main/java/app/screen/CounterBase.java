/*
 * A Piece subclass that adds nothing beyond its constructor.
 */
package app.screen;

import game.actor.Piece;

public class CounterBase extends Piece
{
    public CounterBase()
    {
        // Calls the inherited reset once, during construction.
        reset();
    }
}
