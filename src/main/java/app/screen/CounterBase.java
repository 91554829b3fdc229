package app.screen;

import game.actor.PlayerActor;

public class CounterBase extends PlayerActor
{
    public CounterBase()
    {
        // Calls the inherited reset once, during construction.
        reset();
    }
}
