package app.screen;

import game.actor.PlayerActor;

public class HomeScreen extends PlayerActor
{
    public HomeScreen()
    {
        // Calls the inherited reset once, during construction.
        reset();
    }
}
