package app.screen;

import game.actor.Piece;

public class HomeScreen extends Piece
{
    public HomeScreen()
    {
        // Calls the inherited reset once, during construction.
        reset();
    }
}
