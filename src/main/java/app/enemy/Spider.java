/*
 * Builds an enemy with a body sprite drawn behind it and a label showing its frame number. The
 * constructor clamps the frame to at least 1, shrinks the collision radius and height to a
 * quarter, and adjusts its statuses. Each update fades the label in while the enemy is fully
 * visible and rocks the body between -6 and 6. On death it is launched with a random velocity, and
 * updateDying then pulls it down until it passes the bottom of the screen.
 */
package app.enemy;

import app.animation.Animation;
import app.graphics.TextureRegions;
import app.text.Fonts;
import app.util2.Settings;
import ui.label.Label;
import scene.SceneNode;

public class Spider extends Mob {

    /**
     * May be null, as in IceCrawler, so update checks it before swaying.
     */
    protected SceneNode bodySprite;
    protected Label labelSprite;

    /**
     * Either 1 or -1, and picked at random in createBody.
     */
    private float swayDirection = 1;

    public Spider(int frame) {
        super();

        // A frame below 1 is raised to 1, so the label never starts at zero or below.
        if (frame < 1) {
            frame = 1;
        }

        setKind(16);
        setScore(27);
        scale = 0.95f;
        showRegion(TextureRegions.spider, scale);

        createBody();
        createLabel();
        setFrame(frame);
        // Applied after showRegion, so both values end up at a quarter of the size that region
        // gives.
        radius *= 0.25f;
        height *= 0.25f;

        removeStatus(1000);
        addStatus(1011);
        addStatus(1014);
        addStatus(1010);
        addStatus(1008);

        setSecondAnimation(new Animation("SPIDER", 0, 0, "DENSITY", "1"));
    }

    private void createBody() {
        bodySprite = addImageBack(TextureRegions.spiderBody, 0.9f, 0.5f, 0.6f);

        // Gives a random start angle in [-6, 6), the same band the sway keeps to.
        bodySprite.setRotation((float) Math.random() * 6f*2 - 6f);

        {
            // The direction flips half the time, so bodies do not all start swinging the same way.
            if (Math.random() > 0.5) {
            } else {
                swayDirection = -swayDirection;
            }
        }
    }

    private void createLabel() {
        labelSprite = addLabel(Fonts.mainMediumBold,
                ("" + getFrame()), 0.5f, 0.6f);
        labelSprite.setColorRgba(0xE79303FF);
        // Starts invisible; update raises it by 0.035 per update.
        labelSprite.setAlpha(0);

    }

    @Override
    public void die() {
        super.die();

        // The horizontal speed is 2% to 4% of the width, on a random side, and the vertical speed
        // is 7% to 10% of the height, upward.
        velocityX = getWidth() * ((float) Math.random() * 0.02f + 0.02f);
        if (Math.random() > 0.5) {
            velocityX = -velocityX;
        }

        velocityY = - ((float) Math.random() * 0.03f + 0.07f) * getHeight();
    }

    @Override
    public void updateDying() {
        // Adds a gravity of 0.5% of the height to the fall speed each update, until the absolute Y
        // reaches the screen height.
        velocityY += getHeight() * 0.005f;
        translate(velocityX, velocityY);

        if (getAbsoluteY() >= Settings.screenHeight) {
            markFinished();
        }
    }

    @Override
    protected void onFrameChange() {
        super.onFrameChange();
        labelSprite.setText("" + getFrame());
        // Hides the label again so that the new number fades in.
        labelSprite.setAlpha(0);
    }

    @Override
    public void update() {
        super.update();

        SceneNode sprite = labelSprite;
        if (sprite != null) {
            sprite.setCenterScaled(0.5f, 0.52f);
            // The fade runs only while the combined alpha is exactly 1; starting from 0, it takes
            // about 29 updates.
            if (getCombinedAlpha() == 1) {
                if (sprite.getAlpha() < 1) {
                    sprite.setAlpha(sprite.getAlpha() + 0.035f);
                }
            }
        }

        sprite = bodySprite;
        if (sprite != null) {
            // The body sways 0.5 * frameStep per update and reverses past ±6. The sign checks
            // prevent a repeated flip while still past a limit.
            sprite.addRotation(0.5f * swayDirection * Settings.frameStep);

            if (sprite.getRotation() > 6) {
                if (swayDirection > 0) {
                    swayDirection = -swayDirection;
                }
            }
            if (sprite.getRotation() < -6) {
                if (swayDirection < 0) {
                    swayDirection = -swayDirection;
                }
            }
        }
    }

}
