/*
 * Drives a board piece that lives on a tile grid but is drawn at pixel coordinates. Setting a tile
 * computes pixel targets, and each update accelerates the sprite towards them and snaps it on
 * arrival. update calls updateBehavior, which runs updateDying for a dead piece and otherwise
 * updateMove. updateMove dispatches on mainState to free physics with bounce and touch tracking,
 * or to the shrink-and-jump move. handleCollision runs after that. Behaviour switches come from a
 * list of numeric status Counters, and DebugFlags.skipAnimations puts the piece straight on its
 * target.
 */
package game.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.animation.Animation;
import app.context.GameContext;
import debug.DebugFlags;
import app.geom.Bounds;
import model.Counter;
import scene.SceneNode;
import app.player2.GemPiece;
import app.util2.AppUtil;
import app.util2.Settings;
import app.util2.TouchInput;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A tile-based actor with smooth movement towards its target tile,
 * status flags and per-frame texture regions.
 */
public class Piece extends SceneNode {

    // Tile movement
    protected int tileX;
    protected int tileY;
    /**
     * Destination of the shrink-and-jump move. tileX and tileY already hold it while the sprite
     * catches up.
     */
    private int targetTileX;
    private int targetTileY;

    // Pixel targets
    protected float targetX;
    /**
     * Pixel targets produced by tileToPixelX and tileToPixelY. stepX and stepY move the sprite
     * towards them.
     */
    protected float targetY;

    // Texture regions by frame
    private HashMap<Integer, TextureRegion> regions;

    /**
     * Signed pixels per frame at frameStep 1, capped at maxSpeed in either direction.
     */
    protected float velocityX;
    protected float velocityY;

    /**
     * Set only when a release impulse launches. setPosition, setTargetPos, moveToTile and the
     * impulse's own settling clear it.
     */
    private boolean moving = false;

    /**
     * The velocity each axis used this frame, or 0 when it was already on target. Read by the
     * release impulse and by moveToTile.
     */
    private float moveX;
    private float moveY;

    /**
     * One Counter per status id. Presence means the status is on, and the value serves as a count
     * for ids such as 1021.
     */
    private ArrayList<Counter> statuses = new ArrayList<>();

    private Animation animation = null;
    private Animation secondAnimation = null;

    protected boolean bouncing = false;
    protected boolean visible = false;

    protected boolean dead = false;
    protected boolean hitThisTurn = false;
    protected boolean ready = true;
    protected boolean paused = false;
    protected boolean removable = false;
    private boolean recording = false;
    protected boolean cancelled = false;
    /**
     * 0 is free physics and 1 is the shrink-and-jump move, whose steps subState tracks.
     */
    protected int mainState = 0;
    private int subState = 0;
    private int queuedDir = -1;
    protected int score = 0;
    protected int frame = 1; // sprite animation frame
    protected int lockId = -1; // only this id can be targeted; -1 allows any

    // Physics
    protected float accelX;
    protected float accelY;

    // Kind of piece (1 a gem), which the board and Cell look pieces up by
    protected int kind;
    protected Piece attachedTo;
    protected Piece child;

    protected int priority = 0;
    private boolean hasPushback = false;
    private float pushPower = 0f;
    private int pushDir = 0;

    private boolean jumping = false;
    protected boolean collides = false;

    private float offsetX = 0f;
    private float offsetY = 0f;

    /**
     * Fraction of a tile the sprite is fitted to by updateRegion: 0.98 with tileSize 64 gives
     * 62.72.
     */
    protected float scale = 0.98f;
    private float maxSpeed;

    /**
     * Its sign gives the bounce direction. updateDying also adds it to the scale.
     */
    private float bounceSpeed = 0.009f;
    private boolean tracking = false;

    private float startX = 0f;
    private float startY = 0f;
    private float endX = 0f;
    private float endY = 0f;

    private float delay = 0f;
    protected float minScale = 1f;

    private boolean stopping = false;
    /**
     * Only the value 1 is read, and it arms the release impulse. 2, 3 and 4 leave the impulse off.
     */
    private int turnState = 0;

    // Hit area of the piece in tiles.
    protected float radius = 1f;
    protected float height = 1f;

    // Number of cells the piece covers (4 for a 2x2 piece).
    protected int cellCount = 1;

    /**
     * With tileSize 64: accel 0.832 per frame and maxSpeed 128. Statuses 1001 and 1002 make a new
     * actor able to walk. 1001 is also required for any movement in updateMove.
     */
    public Piece() {
        addStatus(1000);
        addStatus(1001);
        addStatus(1002);
        // GameContext must exist before any piece is built, since the motion limits are scaled
        // from tileSize here.
        accelX = GameContext.instance().tileSize * 0.013f;
        accelY = GameContext.instance().tileSize * 0.013f;
        maxSpeed = GameContext.instance().tileSize * 2f;
    }
    /**
     * Runs only after both axes have reached their target, when stepX and stepY have zeroed the
     * velocities. moveX and moveY still hold the last frame's velocity. With turnState 1, which
     * moveToTile sets, it launches back against that vector: moveX = 4 gives velocityX = -(sqrt
     * 4)/1.6 = -1.25.
     */
    private void applyReleaseImpulse() {
        if ((velocityX == 0) && (velocityY == 0)) {
            // A finished impulse settles here: once both axes have snapped again, moving goes back
            // to false.
            if (moving) {
            moving = false;
            }
            // launch direction from movement vector
            if ((moveX != 0) || (moveY != 0)) {
                if (turnState == 1) {
                    // With tileSize 64, moveBy applies that -1.25 in this same frame. stepX then
                    // accelerates the piece back and snaps it about four frames later.
                    velocityX = (float)Math.sqrt(Math.abs(moveX)) / 1.6f * (moveX < 0 ? 1 : -1);
                    velocityY = (float)Math.sqrt(Math.abs(moveY)) / 1.6f * (moveY < 0 ? 1 : -1);
                    moving = true;
                }
                // Any nonzero last move vector disarms the impulse, so it fires at most once per
                // moveToTile.
                turnState = 0;
            }
        }
    }
    /**
     * Tests a 1x1 tile rectangle against the area, and only for actors with collides set.
     */
    private void handleCollision() {
        if (collides) {
            // With collisionEnabled off, the piece is always set un-occluded.
            setOccluded(GameContext.instance().collisionEnabled && AppUtil.rectsOverlap(getTileX(), getTileY(),
                    1, 1, GameContext.instance().areaX, GameContext.instance().areaY, GameContext.instance().areaWidth,
                    GameContext.instance().areaHeight));
        }
    }

    /**
     * Applies the current animation frame to the visual region.
     */
    private void updateRegion() {
        // A frame with no region keeps the current one but still resizes.
        if (regions == null) {
            return;
        }
        TextureRegion region = regions.get(frame);
        if (region != null) {
            setRegion(region);
        }
        fitSize(getPieceSize());
    }

    private void placeAt(int tileX, int tileY) {
        // The tile and pixel target change but the sprite stays put, so stepX and stepY carry it
        // over. finishMove then arms the arrival reset.
        setTile(tileX, tileY);
        setPosition(tileX, tileY);
        finishMove();
    }

    private void copyPositionFrom(Piece source) {
        placeAt(source.getTileX(), source.getTileY());
    }

    private void updateTrackedTarget() {
        if (tracking) {
            // endX and endY follow the touch every frame, while startX and startY stay at the
            // press point.
            endX = TouchInput.getTouchX();
            endY = TouchInput.getTouchY();
        }
    }

    /**
     * The snap test matches what moveBy will add this frame (velocity times frameStep). A closer
     * target is set exactly and the velocity zeroed, so the actor never overshoots. The second if
     * is not an else: after a snap it is false.
     */
    private void stepX() {
        moveX = 0;
        if (getPositionX() < targetX) {
            // Example from rest with accel 0.832: velocity grows by 0.832 every frame and never
            // brakes, so a 64 px trip covers 54.9 px in 11 frames and snaps on frame 12.
            velocityX += accelX;
            if (velocityX > maxSpeed) {
                velocityX = maxSpeed;
            }
            moveX = velocityX;
            if (Math.abs(getPositionX() - targetX) <= Math.abs(velocityX) * Settings.frameStep) {
                setPositionX(targetX);
                velocityX = 0;
                if (stopping) {
                        // Fires once per axis that arrives, so a diagonal arrival can reset the
                        // events twice in a frame.
                        notifyEvent();
                }
            }
        }
        // A leftover velocity pointing away from the target is worn down by accelX each frame. The
        // actor keeps drifting away until it turns back.
        if (getPositionX() > targetX) {
            velocityX -= accelX;
            if (velocityX < -maxSpeed) {
                velocityX = -maxSpeed;
            }
            moveX = velocityX;
            if (Math.abs(getPositionX() - targetX) <= Math.abs(velocityX) * Settings.frameStep) {
                setPositionX(targetX);
                velocityX = 0;
                if (stopping) {
                        notifyEvent();
                }
            }
        }
    }

    private void updateMove() {
        if (DebugFlags.skipAnimations) {
            // Puts the sprite on its target every frame, skipping the delay, physics and fade.
            setRawPosition(targetX, targetY);
            return;
        }
        if (!this.hasStatus(1001)) {
            return;
        }
        // delay counts down in frameStep units per frame, and no movement happens until it reaches
        // zero.
        if (delay > 0f) {
            delay -= Settings.frameStep;
            return;
        }
        // Must run before moveBy so a snap zeroes the velocity before it is applied.
        updateState();
        moveBy(velocityX * Settings.frameStep, velocityY * Settings.frameStep);
    }

    private void updateState() {
        // Only 0 and 1 do anything. Under 1 no physics runs, and resetMotion in startMoveTo has
        // zeroed the velocity, so moveBy stays still.
        switch(mainState) {
            case 0:
            updatePhysics();
            updateBounce();
            updateTrackedTarget();
            break;

            case 1:
            updateFade();
            break;
        }
    }

    private void updatePhysics() {
        stepX();
        stepY();
        applyReleaseImpulse();
    }

    private void notifyEvent() {
                // Every piece that arrives with stopping set resets the same GameContext events
                // object.
                GameContext.instance().events.reset();
    }

    /**
     * Shrinks by 0.1*frameStep per frame, about 10 frames at frameStep 1. At scale 0 it jumps to the
     * target tile, then grows back to 1 and returns to mainState 0.
     */
    private void updateFade() {
        switch(subState) {
            case 0:
            setScale(getScale() - (Settings.frameStep * 0.1f));
            if (getScale() <= 0f) {
                setScale(0);
                // startMoveTo already set the tile, so this only moves the sprite while it is
                // invisible at scale 0.
                jumpToTile(targetTileX, targetTileY);
                subState = 1;
            }
            break;

            case 1:
            setScale(getScale() + (Settings.frameStep * 0.1f));
            if (getScale() >= 1f) {
                setScale(1f);
                // The sprite is already on its target here, since startMoveTo aimed the target at
                // the same tile.
                mainState = 0;
            }
            break;
        }
    }

    /**
     * Vertical twin of stepX, using accelY, velocityY and moveY.
     */
    private void stepY() {
        moveY = 0;
        if (getPositionY() < targetY) {
            velocityY += accelY;
            if (velocityY > maxSpeed) {
                velocityY = maxSpeed;
            }
            moveY = velocityY;
            if (Math.sqrt(Math.pow(getPositionY() - targetY, 2)) <= Math.abs(velocityY) * Settings.frameStep) {
                setPositionY(targetY);
                velocityY = 0;
                if (stopping) {
                        notifyEvent();
                }
            }
        }
        if (getPositionY() > targetY) {
            velocityY -= accelY;
            if (velocityY < -maxSpeed) {
                velocityY = -maxSpeed;
            }
            moveY = velocityY;
            if (Math.abs(getPositionY() - targetY) <= Math.abs(velocityY) * Settings.frameStep) {
                setPositionY(targetY);
                velocityY = 0;
                if (stopping) {
                        notifyEvent();
                }
            }
        }
    }

    private void resetMotion() {
        velocityX = 0;
        velocityY = 0;
        // Also drops any queued direction.
        queuedDir = -1;
    }

    /**
     * Linear scan; setStatus keeps ids unique, so the first match is the only one.
     */
    private Counter findStatus(int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).getId() == id) {
            return statuses.get(i);
            }
        }
        return null;
    }

    private int statusValue(int id) {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).getId() == id) {
                return statuses.get(i).getValue();
            }
        }
        return 0;
    }

    /**
     * Centres the sprite in its tile, then adds offsetX in tile units. Example: tileSize 64, width
     * 48, tx 3, offsetX 0.5 gives 192 + 8 + 32 = 232. It reads the current width, so resizing
     * afterwards shifts the result.
     */
    private float tileToPixelX(int tx) {
        return (tx * GameContext.instance().tileSize) + ((GameContext.instance().tileSize - this.getWidth()) / 2f) + (offsetX * GameContext.instance().tileSize);
    }

    private float tileToPixelY(int ty) {
        // Vertical twin of tileToPixelX, using height and offsetY.
        return (ty * GameContext.instance().tileSize) + ((GameContext.instance().tileSize - this.getHeight()) / 2f) + (offsetY * GameContext.instance().tileSize);
    }

    private void setTargetX(float value) {
        targetX = value;
        // Without animations the sprite follows the target at once.
        if (DebugFlags.skipAnimations) {
            setPositionX(targetX);
        }
    }

    private void setTargetY(float value) {
        targetY = value;
        if (DebugFlags.skipAnimations) {
            setPositionY(targetY);
        }
    }

    private void setTargetPos(float x, float y) {
        setTargetX(x);
        setTargetY(y);
        // Clearing moving means a new target cancels an impulse still in flight.
        moving = false;
    }

    private void fitTileFraction(float amount) {
        fitSize(amount * GameContext.instance().tileSize);
    }

    private void copyPosition(Piece source) {
        // Tile only: unlike copyPositionFrom it leaves the pixel target alone.
        setTile(source.getTileX(), source.getTileY());
    }

    private void setTileX(int value) {
        tileX = value;
    }

    private void setTileY(int value) {
        tileY = value;
    }

    private void setTurnState(int value) {
        turnState = value;
    }

    private boolean canBeHitBy(int id) {
        return canTarget(id);
    }

    private boolean canBeHitByNeighbour(int id) {
        // Stricter than canBeHitBy: a piece with only 1012 can be hit directly but not by a
        // neighbour.
        return hasStatus(1011) && canTarget(id);
    }
    public boolean canRun() {
        return hasStatus(1001) && hasStatus(1003);
    }

    public boolean isGem() {
        return kind == 1;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public boolean canWalk() {
        return hasStatus(1001) && hasStatus(1002);
    }

    public boolean canJump() {
        return hasStatus(1006);
    }

    public void setPriority(int value) {
        priority = value;
    }

    public boolean canGuard() {
        return hasStatus(1005);
    }

    /**
     * The flag must be set before applyRotation, which does nothing without it.
     */
    protected void pushBack(float speed, int direction) {
        hasPushback = true;
        pushPower = speed;
        pushDir = direction;
        // applyRotation goes through setFacingFlip, which snaps the piece to its tile with the new
        // offset and rotation.
        applyRotation(direction);
    }

    /**
     * Only for statuses 1011 or 1012. Each hit lowers the frame by one, and reaching 0 kills the
     * actor. Since frame starts at 1, the first hit is fatal unless the frame was raised.
     */
    public void takeHit() {
        if (hasStatus(1011) || hasStatus(1012)) {
            hitThisTurn = true;
            // The guard stops the frame at 0. setFrame also refreshes the region and calls
            // onFrameChange.
            if (frame > 0) {
            setFrame(frame - 1);
            }
            if (frame <= 0) {
                die();
            }
        }
    }

    protected boolean canAttack() {
        return hasStatus(1008);
    }

    public void setParent(Piece value) {
        // Adding 1016 makes canDefend true for an attached piece.
        addStatus(1016);
        attachedTo = value;
    }

    public void hitBy(int id) {
        if (canBeHitBy(id)) {
            takeHit();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setPaused(boolean value) {
        paused = value;
    }

    public void hitByNeighbour(int id) {
        if (canBeHitByNeighbour(id)) {
            takeHit();
        }
    }

    public boolean canSwap() {
        return hasStatus(1014);
    }

    /**
     * The deltas read 0 until updateTrackedTarget runs, which it does only in mainState 0.
     */
    public void startTracking() {
        tracking = true;
        startX = endX = TouchInput.getTouchX();
        startY = endY = TouchInput.getTouchY();
    }

    public void clearReady() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * setPosition only moves the target, so the actor glides there rather than jumping.
     */
    public void warpTo(int tileX, int tileY) {
        setTile(tileX, tileY);
        setPosition(tileX, tileY);
        // turnState 4 is never read, so this disarms any pending release impulse.
        setTurnState(4);
    }

    public void die() {
        if (dead) {
            return;
        }
        // The dead flag turns repeat calls into no-ops, so onDeath runs once. updateBehavior then
        // switches to updateDying.
        dead = true;
        onDeath();
    }

    public boolean canDefend() {
        return hasStatus(1016);
    }

    /**
     * Tile coordinates change at once, while the sprite catches up through the fade in updateFade.
     * With skipAnimations the targets have already placed the actor, so the fade is skipped.
     */
    public void startMoveTo(int tileX, int tileY) {
        mainState = 1;
        subState = 0;
        targetTileX = tileX;
        targetTileY = tileY;
        resetMotion();
        setTile(tileX, tileY);
        setTargetPos(tileToPixelX(tileX), tileToPixelY(tileY));
        // turnState 3 likewise leaves the release impulse off.
        setTurnState(3);
        if (DebugFlags.skipAnimations) {
            mainState = 0;
        }
    }

    public void finishMove() {
        // Any remaining delay is dropped, so the glide starts on the next update.
        delay = 0f;
        // Makes arrival on each axis call notifyEvent. Only the skipAnimations branch clears it.
        stopping = true;
        if (DebugFlags.skipAnimations) {
        setRawPosition(targetX, targetY);
        stopping = false;
            delay = 0f;
        }
    }

    public boolean isSpecial() {
        return hasStatus(1017);
    }

    /**
     * Both calls set the tile. The second also sets the target and calls finishMove.
     */
    public void copyState(SidePiece source) {
        copyPosition(source);
        copyPositionFrom(source);
        setTurnState(2);
        velocityX = 0;
        velocityY = 0;
        delay = 0f;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPosition(int tileX, int tileY) {
        setTargetX(tileToPixelX(tileX));
        setTargetY(tileToPixelY(tileY));
        moving = false;
    }

    /**
     * A dead actor with status 1009 keeps moving until idle. With 1004 it grows until scale 1.5.
     * Only then does the alpha fade start.
     */
    protected void updateDying() {
        if (DebugFlags.skipAnimations) {
            markFinished();
        } else {
        if (hasStatus(1009)) {
                // The piece finishes its glide first, returning early on every frame it still has
                // distance to cover.
                updateMove();
                if (!isIdle()) {
                    return;
            }
        }
        if (hasStatus(1004)) {
            // Grows by bounceSpeed per update, without frameStep: from 1 at 0.009 it needs 56
            // updates to reach 1.5.
            setScale(getScale() + bounceSpeed);
            if (getScale() < 1.5f) {
                    return;
                }
            }
            // At 0.05 per frame, alpha goes from 1 to 0 in 20 frames at frameStep 1.
            setAlpha(getAlpha() - (Settings.frameStep * 0.05f));
            if (getAlpha() == 0f) {
                markFinished();
            }
        }
    }

    /**
     * Always false under skipAnimations.
     */
    public boolean canMove() {
        return DebugFlags.skipAnimations ? false : !isIdle() && !dead;
    }

    /**
     * If an impulse is in flight, the last move vector becomes the velocity, so the glide carries
     * on towards the new target rather than restarting from rest.
     */
    public void moveToTile(int tileX, int tileY) {
        if (moving) {
            moving = false;
            // The last frame's velocity carries over, because placeAt does not touch velocityX or
            // velocityY.
            velocityX = moveX;
            velocityY = moveY;
        }
        placeAt(tileX, tileY);
        // Arms the release impulse in applyReleaseImpulse.
        setTurnState(1);
    }

    protected void applyPushback(SidePiece target) {
        if (hasPushback) {
            // The facing comes from the target's side, while the direction and power are the ones
            // pushBack stored.
            setFacingFlip(target.getSide(), pushDir, pushPower);
        }
    }

    public final Animation getAnimation() {
        return animation;
    }

    public void onLand() {
    }

    /**
     * Returns null if the map exists but has no frame 1.
     */
    public TextureRegion getFirstFrameRegion() {
        if (regions == null) {
            return getRegion();
        }
        return regions.get(1);
    }

    /** Override to react to animation frame changes. */
    protected void onFrameChange() {
    }

    public int getFrame() {
        return frame;
    }

    protected void onDeath() {
    }

    public float getDeltaX() {
        // Drag distance since startTracking, in touch coordinates.
        return endX - startX;
    }

    protected void updateBehavior() {
        if (dead) {
            updateDying();
        } else {
            updateMove();
        }
    }

    public float getDeltaY() {
        return endY - startY;
    }

    public void onGemCollected(GemPiece ship) {
    }

    /**
     * Oscillates between minScale and 1.1 at 0.009*frameStep per frame. When bouncing stops, the
     * scale eases back down and is clamped to minScale. The speed is reset to positive so the
     * next bounce starts by growing.
     */
    protected void updateBounce() {
        if (bouncing) {
            // Rising from minScale 1 to 1.1 takes 12 frames at frameStep 1, and falling back takes
            // the same, so one cycle is about 24 frames.
            setScale(getScale() + (bounceSpeed * Settings.frameStep));
            if (getScale() >= 1.1f && bounceSpeed > 0f) {
                bounceSpeed = -0.009f;
            }
            if (getScale() <= minScale && bounceSpeed < 0f) {
                bounceSpeed = 0.009f;
            }
        } else {
            bounceSpeed = 0.009f;
            if (getScale() != minScale) {
                if (getScale() > minScale) {
                    // Eases down at 0.009 per frame and then clamps, so it never ends below
                    // minScale.
                    setScale(getScale() - (bounceSpeed * Settings.frameStep));
                }
                if (getScale() < minScale) {
                    setScale(minScale);
                }
            }
        }
    }

    public int getLockId() {
        return lockId;
    }

    public void onSpawn() {
    }

    public final Animation getSecondAnimation() {
        return secondAnimation;
    }

    protected void applyRotation(int direction) {
        // Does nothing until pushBack has set hasPushback.
        if (hasPushback) {
            setFacingFlip(direction, pushDir, pushPower);
        }
    }

    public int getKind() {
        return kind;
    }

    public void clearHit() {
        hitThisTurn = false;
    }

    public int getTileX() {
        return tileX;
    }

    public void resetTarget() {
        setBounds(null);
    }

    public int getTileY() {
        return tileY;
    }

    /**
     * The count stops at 0 but the status stays present, so hasStatus(1021) remains true.
     */
    public void consumeCharge() {
        cancelled = false;
        if (hasStatus(1021)) {
            int charges = getStatusValue(1021);
            if (charges > 0) {
                charges -= 1;
                setStatus(1021, charges);
            }
        }
    }

    public int getScore() {
        return score;
    }

    /**
     * Position and target are made equal, so physics does not move the actor afterwards.
     */
    public void snapToTile(int tileX, int tileY) {
        setTile(tileX, tileY);
        setRawPosition(tileToPixelX(tileX), tileToPixelY(tileY));
        setTargetPos(getPositionX(), getPositionY());
    }

    protected float getPieceSize() {
        return GameContext.instance().tileSize * scale;
    }

    /**
     * Does nothing when the status is absent.
     */
    public void removeStatus(int statusId) {
        if (findStatus(statusId) != null) {
            statuses.remove(findStatus(statusId));
        }
    }

    /**
     * Returns 0 both for an absent status and for one stored as 0.
     */
    public int getStatusValue(int statusId) {
        return statusValue(statusId);
    }

    public void setBouncing(boolean value) {
        bouncing = value;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public int getPriority() {
        return priority;
    }

    public void setRemovable(boolean value) {
        removable = value;
    }

    public Piece getAttachedTo() {
        return attachedTo;
    }

    public void setRecording(boolean value) {
        recording = value;
    }

    public Piece getChild() {
        return child;
    }

    protected void setFrame(int frame) {
        this.frame = frame;
        updateRegion();
        onFrameChange();
    }

    /**
     * Requires setParent first; attachedTo is otherwise null.
     */
    public int getParentTileX() {
        return attachedTo.getTileX();
    }

    public void setQueuedDir(int dir) {
        queuedDir = dir;
    }

    public int getParentTileY() {
        return attachedTo.getTileY();
    }

    /**
     * Removing 1001 stops updateMove and makes isIdle report true.
     */
    protected void reset() {
        // 999 replaces 1000 and 1001, and removable is set so isRemovable reports true.
        addStatus(999);
        removeStatus(1000);
        removeStatus(1001);
        removable = true;
        paused = false;
    }

    protected void putRegion(int dir, TextureRegion tr) {
        // The map is created on first use, so a piece without regions keeps whatever region it was
        // given. Keys are read back as frame numbers by updateRegion and getFirstFrameRegion.
        if (regions == null) {
            regions = new HashMap<>();
        }
        regions.put(dir, tr);
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean hasStatus(int statusId) {
        return findStatus(statusId) != null;
    }

    /**
     * Returns true once, on the first update after the touch is released.
     */
    public boolean consumeTracking() {
        if (tracking) {
            // While the touch is held this returns false on every call.
            if (!TouchInput.isTouching()) {
                tracking = false;
                return true;
            }
        }
        return false;
    }

    public void setBoundsFrom(SidePiece source) {
        setBounds(new Bounds(source.getAbsoluteX(), source.getAbsoluteY(), source.getWidth(), source.getHeight()));
    }

    /**
     * Without an obstacle, the visible area is 0,0 to Settings.screenWidth by Settings.screenHeight.
     * Otherwise the obstacle's y is mirrored against Settings.screenHeight before testing overlap.
     */
    @Override
    public boolean isCulled() {
        if (GameContext.instance().gameArea != null) {
            // Example: screenHeight 800 and an area with y 100 and height 400 is tested from y 300
            // to 700.
            return !AppUtil.rectsOverlap(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(),
                    GameContext.instance().gameArea.x, Settings.screenHeight - (GameContext.instance().gameArea.y + GameContext.instance().gameArea.height),
                    GameContext.instance().gameArea.width, GameContext.instance().gameArea.height);
        }
        return !AppUtil.rectsOverlap(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(), 0, 0, Settings.screenWidth, Settings.screenHeight);
    }

    protected void showRegion(TextureRegion region, float scale) {
        setRegion(region);
        // The amount is a tile fraction: 0.5 with tileSize 64 fits 32.
        fitTileFraction(scale);
    }

    protected void setSecondAnimation(Animation secondAnimation) {
        this.secondAnimation = secondAnimation;
    }

    public void setMinScale(float value) {
        minScale = value;
        // Applies the new minimum at once, before updateBounce eases towards it.
        setScale(value);
    }

    public boolean isGuarding() {
        return hasStatus(1007);
    }

    public void setKind(int value) {
        kind = value;
    }

    /**
     * A piece covering cellCount cells that only gems of colour lockId can hit.
     */
    protected void initGrid(int cellCount, int lockId) {
        this.cellCount = cellCount;
        this.lockId = lockId;
    }

    public int getCellCount() {
        return cellCount;
    }

    @Override
    public void update() {
        // Order per frame: children through super.update, then movement or dying, then the
        // occlusion test.
        super.update();
        updateBehavior();
        handleCollision();
    }

    /** Whether the piece has reached its target. */
    public boolean isIdle() {
        if (DebugFlags.skipAnimations) {
            return true;
        }
        if (!hasStatus(1001)) {
            return true;
        }
        if (moving) {
            return true;
        }
        // Idle means within 0.01 px of the target by straight-line distance. A piece in its
        // release impulse, and one without 1001, also count as idle.
        return Math.sqrt(Math.pow(getPositionX() - targetX, 2) + Math.pow(getPositionY() - targetY, 2)) <= 0.01f;
    }

    public void setTile(int tileX, int tileY) {
        setTileX(tileX);
        setTileY(tileY);
    }

    public boolean isDefending() {
        return hasStatus(1010);
    }

    public boolean isSpecialActive() {
        return hasStatus(1000);
    }

    public boolean isRemovable() {
        return removable;
    }

    /** Sets the offset and rotation for the given side and orientation, then snaps to the tile. */
    protected void setFacingFlip(int direction, int direction2, float scale) {
        float x = 0f, y = 0f, r = 0f;
        switch(direction) {
            case 0:
            y = (direction2 == 1 ? -scale : scale);
            r = direction2 == 1 ? 0f : 180f;
            break;

            case 1:
            y = (direction2 == 1 ? scale : -scale);
            r = direction2 == 1 ? 180f : 0f;
            break;

            // Example: direction 2 with direction2 1 and scale 0.3 gives an x offset of 0.3 tile
            // (19.2 px at tileSize 64) and rotation 90.
            case 2:
            x = (direction2 == 1 ? scale : -scale);
            r = (direction2 == 1 ? 90f : -90f);
            break;

            case 3:
            x = (direction2 == 1 ? -scale : scale);
            r = (direction2 == 1 ? -90f : 90f);
            break;
        }
        setOffset(x, y);
        // snapToTile recomputes the pixels with the new offset and sets position and target equal.
        snapToTile(getTileX(), getTileY());
        setRotation(r);
    }

    public boolean wasHit() {
        return hitThisTurn;
    }

    public boolean isBusy() {
        return hasStatus(1012) || hasStatus(1011);
    }

    public boolean isCharging() {
        return hasStatus(1009);
    }

    public void setScore(int value) {
        score = value;
    }

    protected boolean isJumping() {
        return hasStatus(1004);
    }

    protected void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public boolean isWalking() {
        return hasStatus(1011);
    }

    public boolean isDead() {
        return dead;
    }

    public void jumpToTile(int tileX, int tileY) {
        setRawPosition(tileToPixelX(tileX), tileToPixelY(tileY));
    }

    /**
     * lockId -1 allows any id. Once hit this turn, no further targeting is possible until
     * clearHit.
     */
    public boolean canTarget(int id) {
        return !hitThisTurn && (hasStatus(1012) || hasStatus(1011)) && ((lockId == -1) || lockId == id);
    }

    public boolean isTracking() {
        return tracking;
    }

    protected void addStatus(int statusId) {
        // Value 1 marks the status present, and setStatus overwrites any existing value.
        setStatus(statusId, 1);
    }

    public boolean isDashing() {
        return hasStatus(1015);
    }

    /**
     * Keeps at most one Counter per id; findStatus returns the first match.
     */
    protected void setStatus(int statusId, int value) {
        if (findStatus(statusId) != null) {
            findStatus(statusId).setValue(value);
        } else {
            statuses.add(new Counter(statusId, value));
        }
    }

    public boolean isStunned() {
        return hasStatus(1013);
    }

    public boolean isShielded() {
        return hasStatus(1018);
    }

    public void setCancelled() {
        cancelled = true;
    }
};
