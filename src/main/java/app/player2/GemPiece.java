/*
 * A board gem whose variant picks its skin region and resets it to one cell in size. While
 * bouncing it grows toward 1.1 scale and rocks back and forth; otherwise it shrinks to minScale
 * and its rotation decays. die gives it a random velocity and sets dead. After that, updateDying
 * swells, shrinks and fades the gem until markFinished. upgrade hands the visual change to the
 * skins in GameContext.
 */
package app.player2;

import app.context.GameContext;
import debug.DebugFlags;
import app.util2.Settings;
import game.actor.Piece;

/**
 * A board gem whose variant picks its skin region; it wobbles while bouncing and grows, shrinks
 * and fades out once dead.
 */
public class GemPiece extends Piece {

    /**
     * The index passed to the skins. It is changed through setVariant, which keeps the texture and
     * size in step.
     */
    private int variant;
    private boolean upgraded = false;
    private int upgradeLevel = 0;
    private boolean fired = false;
    private boolean upgradable = true;
    private boolean selected = false;
    /**
     * The variant before the last upgrade, or the value given to setPreviousVariant; it is 0 until
     * either happens.
     */
    private int previousVariant = 0;

    /**
     * The rotation step per update. updateWobble flips its sign at the ±20 limits.
     */
    private float wobbleSpeed = 0.75f;
    private float textureTime = 0f;
    /**
     * Death animation state, used only by updateDying: the scale applied each frame, its growth
     * per frame and the change to that growth.
     */
    private float deathScale = 1f;
    private float scaleSpeed = 0.05f;
    private float scaleAcceleration = -0.01f;

    public GemPiece(int variant) {
        // Kind, score and statuses are set before setVariant, which needs GameContext's skins and
        // cellSize to be ready.
        setKind(1);
        setScore(19);
        addStatus(1003);
        addStatus(1013);
        setVariant(variant);
    }

    private void randomizeVelocity() {
        // With animations skipped, the gem dies without any motion.
        if (DebugFlags.skipAnimations) {
            return;
        }
        // Horizontal speed is -5% to +5% of width and vertical is 3% to 8% of width, upward. For a
        // width of 100 that is -5..5 and -3..-8.
        velocityX = getWidth() * ((float) Math.random() * 0.1f - 0.05f) ;
        velocityY = -(float) (Math.random() * 0.05f + 0.03f) * getWidth();
    }

    private void refreshTexture() {
        // The region comes from the skins in GameContext, so that context must exist before a gem
        // is built or its variant changes.
        setRegion(GameContext.getInstance().skins.getRegion(variant));
    }

    private void updateWobble() {
        // The rotation step is not scaled by frameStep, so the wobble speed follows the update
        // rate.
        if (bouncing) {
            setRotation(getRotation() + wobbleSpeed);
            // Rotation swings by 0.75 per update between about -20 and 20. The sign checks stop
            // the speed flipping again on every frame while the rotation is still past a limit.
            if (getRotation() > 20 && wobbleSpeed > 0)
                wobbleSpeed = -0.75f;
            if (getRotation() < -20 && wobbleSpeed < 0)
                wobbleSpeed = 0.75f;
        }

        if (!bouncing && getRotation() != 0) {
            // Rotation decays by 10% per update and snaps to 0 below 1, so it does not shrink
            // toward zero forever.
            setRotation(getRotation() * 0.9f);
            if (Math.abs(getRotation()) < 1)
                setRotation(0);
        }
    }

    @Override
    public void die() {
        // Does not finish the gem; updateDying calls markFinished later.
        randomizeVelocity();
        dead = true;
    }

    @Override
    protected void updateDying() {
        if (DebugFlags.skipAnimations) {
            markFinished();
            return;
        }
        // The scale is applied before it is advanced, so each frame shows the previous value. The
        // speed starts at 0.05 and drops by 0.01 * frameStep per update, so the gem swells and then
        // shrinks; at frameStep 1 it goes 1, 1.05, 1.09, 1.12 and so on.
        setScale(deathScale);
        deathScale += scaleSpeed;
        scaleSpeed += scaleAcceleration * Settings.frameStep;

        // At frameStep 1 the scale peaks near 1.15 after five updates and drops to 0 or below at
        // about the 21st. If alpha starts at 1, it would not empty until the 40th.
        if (deathScale <= 0) {
            deathScale = 0;
            markFinished();
        }
        // Alpha falls by 0.025 * frameStep per update, which is 40 updates at frameStep 1. Whichever
        // of scale or alpha reaches 0 first finishes the gem.
        setAlpha(getAlpha() - 0.025f * Settings.frameStep);
        if (getAlpha() == 0) {
            markFinished();
        }
    }

    @Override
    protected void updateBounce() {
        // Dead gems are left to updateDying, which sets the scale itself.
        if (dead)
            return;
        // The last step can overshoot 1.1 slightly; for example, 1.095 becomes 1.105 at frameStep
        // 1.
        if (bouncing && getScaleX() < 1.1f)
            setScale(getScaleX() + 0.01f * Settings.frameStep);
        // Scale shrinks back toward minScale and is clamped so it never ends below it.
        if (!bouncing && getScaleX() > minScale) {
            setScale(getScaleX() - 0.01f * Settings.frameStep);
            if (getScaleX() < minScale)
                setScale(minScale);
        }
    }



    @Override
    public void clearHit() {
        super.clearHit();
        fired = false;
    }

    public boolean isUpgradable() {
        return upgradable;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public int getPreviousVariant() {
        return previousVariant;
    }

    public int getVariant() {
        return variant;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFired() {
        return fired;
    }

    public void select() {
        setSelected(true);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The upgrade state is set before the skins are called, so applyUpgrade already sees upgraded
     * and the new upgradeLevel. Any part other than 4 leaves the gem upgradable.
     */
    public void upgrade(int part) {
        // The variant is recorded before the skins apply the upgrade, which may change it.
        previousVariant = getVariant();
        upgraded = true;
        upgradeLevel = part;
        // Part 4 is the last upgrade; after it the gem is no longer upgradable.
        if (part == 4) {
            upgradable = false;
        }
        GameContext.getInstance().skins.applyUpgrade(this, part);
    }


    public void setPreviousVariant(int previousVariant) {
        this.previousVariant = previousVariant;
    }

    /**
     * Changing the variant also resets the size to one cell and the scale to 1. minScale is set
     * only for variant 2; any other variant keeps the minScale the gem already had.
     */
    public void setVariant(int variant) {
        this.variant = variant;
        refreshTexture();
        setSize(GameContext.getInstance().cellSize, GameContext.getInstance().cellSize);
        setScale(1f);
        // Variant 2 uses a base height of 0.9.
        if (variant == 2) {
            setMinScale(0.9f);
        }
    }

    public void fire() {
        fired = true;
    }

    @Override
    public void update() {
        // The wobble runs after the base update on every frame, whether or not the gem is dead.
        super.update();
        updateWobble();
    }

    /**
     * Texture scrolling offset.
     */
    @Override
    protected void applyShaderExtras() {
        // The offset wraps to 0 at 1. At frameStep 1 a cycle takes about 67 updates.
        textureTime += 0.015f * Settings.frameStep;
        if (textureTime >= 1f) {
            textureTime = 0f;
        }
        setUniformFloat("u_dt", textureTime);
    }
}
