/*
 * A Piece that flips between two flicker regions on a timer driven by the frame step. The
 * constructor sets its score, region, push-back and statuses.
 */
package app.flicker;

import app.graphics.TextureRegions;
import app.util2.Settings;
import game.actor.Piece;

public class FlickerSprite extends Piece {

    private float frameTimer = 30f;

    public FlickerSprite() {
        setScore(200);
        showRegion(TextureRegions.flicker1, 0.75f);
        pushBack(0.4f, 0);
        removeStatus(1000);
        addStatus(1016);
        addStatus(1006);
        removeStatus(1001);
    }


    @Override
    public void update() {
        super.update();

        // The timer drops by frameStep per update, so at frameStep 1 the frame swaps every 30 updates.
        frameTimer -= Settings.frameStep;
        if (frameTimer <= 0) {
            // Any region other than flicker1 switches back to flicker1.
            if (getRegion() == TextureRegions.flicker1) {
                setRegion(TextureRegions.flicker2);
            } else {
                setRegion(TextureRegions.flicker1);
            }

            frameTimer = 30f;
        }
    }
}
