/*
 * A Piece placed on a grid tile that holds a child piece and alternates between two flicker
 * regions on a frame-step timer. The constructor sets its score, tile, region, push-back and
 * statuses.
 */
package app.flicker;

import app.graphics.TextureRegions;
import app.util2.Settings;
import game.actor.Piece;

public class AttachedFlickerSprite extends Piece {

    private float frameTimer = 30f;

    public AttachedFlickerSprite(Piece child, int row, int column) {
        setScore(201);
        setTile(row, column);
        showRegion(TextureRegions.attachedFlicker1, 0.75f);
        pushBack(0.4f, 1);
        this.child = child;
        removeStatus(1000);
        removeStatus(1001);
        addStatus(1017);
        addStatus(1005);
    }


    @Override
    public void update() {
        super.update();

        // The timer drops by frameStep per update, so at frameStep 1 the region swaps every 30
        // updates.
        frameTimer -= Settings.frameStep;
        if (frameTimer <= 0) {
            if (getRegion() == TextureRegions.attachedFlicker1) {
                setRegion(TextureRegions.attachedFlicker2);
            } else {
                setRegion(TextureRegions.attachedFlicker1);
            }

            // Resetting to 30, rather than adding 30, drops any overshoot below zero.
            frameTimer = 30f;
        }
    }
}
