/*
 * A MobBase that starts paused as soon as it is constructed.
 */
package app.enemy;

import app.menu.MobBase;

public class Mob extends MobBase {

    public Mob() {
        setPaused(true);
    }

}
