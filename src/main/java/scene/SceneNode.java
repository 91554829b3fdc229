/*
 * Builds and draws a tree of 2D nodes with a libGDX SpriteBatch, keeping each node's position as
 * an offset from its parent and finding absolute screen positions by walking up the parent chain.
 * Each frame, update applies any deferred position, runs the node's GameTask, then updates front
 * children and then back children. draw tints the batch, sets blending and scissors, and draws
 * back children, then the node's own texture, then front children, restoring the batch colour and
 * blend state afterwards. renderToTexture freezes a node into a screen-sized FrameBuffer, after
 * which update and child drawing stop until the buffer is disposed. Factory helpers create labels,
 * images, text bubbles and nine-patch frames as children, sized and placed by fractions of the
 * parent.
 */
package scene;

import app.text.DefaultShaders;

import app.util2.AppUtil;
import app.util2.Settings;
import app.util2.TouchInput;
import app.geom.Bounds;
import app.shader.ShaderProvider;
import app.task.GameTask;
import ui.bubble.TextBubble;
import ui.label.Label;
import ui.label.WrappedTextNode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Node in a drawing tree. Positions are local offsets from the parent. y grows downward and is
 * flipped against Settings.screenHeight when drawn. Relative sizes and positions are fractions of
 * getReferenceWidth/Height.
 */
public class SceneNode {

    /**
     * When non-null the node is frozen: update, drawBackground and drawChildren return at once,
     * and drawTexture shows bufferRegion instead of region when no tiling is set.
     */
    protected FrameBuffer frameBuffer;
    /**
     * Covers the whole buffer and is drawn at screen origin 0,0, whatever the node's own position.
     */
    private TextureRegion bufferRegion;
    /**
     * Run once per update, after the pending position is applied and before the children update.
     */
    private GameTask updater;

    /**
     * Null means drawSelf draws nothing unless a buffer image exists.
     */
    private TextureRegion region;
    /**
     * When both tile sizes are non-zero, drawTexture repeats the region across the node instead of
     * stretching it.
     */
    private float tileWidth;
    private float tileHeight;

    private float positionX = 0f;
    private float positionY = 0f;
    private float width = 0f;
    private float height = 0f;
    private float rotation = 0f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    /**
     * In draw this multiplies the incoming batch alpha, so nested nodes compound. In render it is
     * combined through getCombinedAlpha.
     */
    private float alpha = 1f;

    /**
     * Pivot for rotation and scale, as a fraction of the size. 0.5 with a width of 200 puts the
     * pivot 100 pixels in.
     */
    private float originX = 0.5f;
    private float originY = 0.5f;

    /**
     * Multiplied into the batch colour in draw, and combined with the parent's channels in render.
     */
    private float colorRed = 1f;
    private float colorGreen = 1f;
    private float colorBlue = 1f;

    private boolean finished = false;

    /**
     * When false, blending is turned off only around drawTexture and turned back on straight
     * after.
     */
    private boolean blendingEnabled = true;
    /**
     * Drawn after the node itself, in list order, so later entries appear on top.
     */
    protected ArrayList<SceneNode> children = new ArrayList<SceneNode>();
    /**
     * Drawn before the node's own texture, so they sit behind it.
     */
    private ArrayList<SceneNode> backChildren = new ArrayList<SceneNode>();
    private SceneNode parent = null;

    private ShaderProgram shader = null;
    private ShaderProvider shaderProvider = null;
    private boolean hidden = false;
    /**
     * Applied in draw for this node and its subtree, then reset to the standard alpha blend.
     */
    private int blendSrc = GL20.GL_SRC_ALPHA;
    private int blendDst = GL20.GL_ONE_MINUS_SRC_ALPHA;

    /**
     * While set, update re-applies pendingX and pendingY through setCenterScaled on every call.
     * Nothing here clears it, so manual moves are overwritten on the next update.
     */
    private boolean hasPendingPosition = false;
    private float pendingX = 0;
    private float pendingY = 0;

    /**
     * Kept in the batch's y-up coordinates; setBounds converts from y-down, and isCulled flips it
     * back.
     */
    protected Bounds clipArea = null;

    /**
     * When true, draw removes the enclosing scissor while this node draws and pushes it back
     * afterwards.
     */
    private boolean clipping = false;
    /**
     * Only render checks this; draw and update ignore it.
     */
    private boolean disabled = false;

    //=========================== Public Methods

    public SceneNode(TextureRegion region) {
        // Width and height stay 0 until fitWidth, setSize or a similar call sizes the node.
        setRegion(region);
    }

    public SceneNode(
    ) {
    }

    /**
     * A frozen node skips its pending position, its updater and its whole subtree.
     */
    public void update() {
        if (frameBuffer != null) {
            return;
        }

        applyPendingPosition();

        if (updater != null) updater.run();

        updateChildren();
    }

    /*
     * For orthogonal coordinate system (y-flip)
     */
    public void draw(SpriteBatch batch) {

        // A hidden node changes no batch state and draws none of its children.
        if (this.hidden) return;

        // SpriteBatch.getColor returns the batch's own Color, which setColor overwrites, so the
        // components are copied into locals first.
        Color tempColor = batch.getColor();

        float r = tempColor.r;
        float g = tempColor.g;
        float b = tempColor.b;
        float a = tempColor.a;

        // Tints multiply down the tree: a parent alpha of 0.5 and a child alpha of 0.5 draw the
        // child at 0.25.
        batch.setColor(r * colorRed, g * colorGreen, b * colorBlue,
                a * alpha);

        batch.setBlendFunction(blendSrc, blendDst);

        Rectangle oldScissors= null;
        boolean scissorsOn = false;

        // Pending sprites must be flushed before the scissor changes, or they would be cut by the
        // new scissor.
        if (clipping) {
            Settings.batchFlushes++;
            batch.flush();
            // When clipping is on, the Rectangle from ScissorStack.popScissors() is pushed back after
            // drawing.
            oldScissors = ScissorStack.popScissors();
        }

        // pushScissors returns false when the area has no overlap with the current scissor and
        // pushes nothing; scissorsOn records this so the pop below matches.
        if (clipArea != null) {
            Settings.batchFlushes++;
            batch.flush();
            scissorsOn = ScissorStack.pushScissors(clipArea);
        }


        // Back children, then self, then front children gives the layering: back behind, front on
        // top.
        drawBackground(batch);

        drawSelf(batch);

        drawChildren(batch);

        if (clipArea != null) {
            // Pops only what this call pushed, keeping the ScissorStack balanced for ancestors.
            if (scissorsOn) {
                Settings.batchFlushes++;
                batch.flush();
                ScissorStack.popScissors();
            }
        }

        if (clipping) {
            if (oldScissors != null) {
                Settings.batchFlushes++;
                batch.flush();
                ScissorStack.pushScissors(oldScissors);
            }
        }

        // Puts back the standard alpha blend pair, the same values the blend fields start with.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Restores the colour saved on entry so sibling nodes are not tinted by this node.
        batch.setColor(r, g, b, a);
    }

    /**
     * Draws scene and then this node into a new FrameBuffer of Settings.screenWidth ×
     * Settings.screenHeight. Afterwards update and child drawing stop, and drawTexture shows
     * bufferRegion instead.
     */
    public void renderToTexture(SceneNode scene) {

        // Uses render rather than draw, so hidden flags, clip areas, shaders, tiling and buffer
        // images are not applied, while disabled nodes are skipped.
        try {
            SpriteBatch batch = new SpriteBatch();

            frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Settings.screenWidth, Settings.screenHeight, false);
            frameBuffer.begin();
            // Cleared once bound, so the buffer starts empty and the screen is left alone.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.begin();


            // The given scene is drawn first and this node on top of it.
            scene.render(batch);
            render(batch);
            batch.end();

            frameBuffer.end();
            batch.dispose();

            bufferRegion = new TextureRegion(frameBuffer.getColorBufferTexture(), 0, 0, Settings.screenWidth, Settings.screenHeight);
            // FrameBuffer colour textures come out upside down in libGDX, so the region is flipped
            // vertically to draw the right way up.
            bufferRegion.flip(false, true);
        } catch (Exception e) {
            // On any failure the node is left unfrozen, so update and child drawing carry on as
            // before.
            frameBuffer = null;
            bufferRegion = null;
            e.printStackTrace();
        }
    }

    /**
     * Unfreezes this node only; children keep any buffers they hold.
     */
    public void disposeBuffer() {
        try {
            if (frameBuffer != null) {
                frameBuffer.dispose();
            }

            bufferRegion = null;
            frameBuffer = null;
        } catch (Exception ignored) {
            bufferRegion = null;
            frameBuffer = null;
        }
    }

    /**
     * Frees the buffers of this whole subtree, front children first, then back children; regions
     * and textures are not disposed.
     */
    public void disposeRecursive() {
        if (frameBuffer != null) {
            try {
                frameBuffer.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            frameBuffer = null;
            bufferRegion = null;
        }

        for (int i = 0; i < children.size(); i++) {
            children.get(i).disposeRecursive();
        }

        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).disposeRecursive();
        }
    }

    //=========================== Simple Getters & Setters

    public void clearRegion() {
        this.region = null;
    }

    public void clearChildren() {
        this.children.clear();
    }

    /**
     * Removes the node from both lists; the removed node's parent field is left unchanged.
     */
    public void removeChild(SceneNode node) {
        backChildren.remove(node);
        children.remove(node);
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    public void setTexture(Texture texture) {
        this.setRegion(new TextureRegion(texture));
    }

    public TextureRegion getRegion() {
        return this.region;
    }

    /**
     * width is a fraction of the reference width; posX and posY are fractions for the centre
     * point.
     */
    public void setRegionWithPosition(TextureRegion region, float width, float posX, float posY) {
        this.setRegion(region);

        this.fitWidth(width);
        this.setCenterScaled(posX, posY);
    }


    public void setBlendingEnabled(boolean blendingEnabled) {
        this.blendingEnabled = blendingEnabled;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void markFinished() {
        this.finished = true;
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
    }

    public void setClipArea(Bounds area) {
        this.clipArea = area;
    }

    public float getPositionX() {
        return positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public boolean hasParent() {
        return this.parent != null;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    public void setRelativeX(float x) {
        // E.g. a parent width of 400 and x 0.25 give positionX 100.
        this.setPositionX(x * getReferenceWidth());
    }

    public void setRelativeY(float y) {
        this.setPositionY(y * getReferenceHeight());
    }

    private void setParent(SceneNode parent) {
        this.parent = parent;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Both checks use the node's absolute y-down rectangle at the moment of the call.
     */
    public boolean isJustTapped() {
        return TouchInput.isJustPressed() && isTouchInside();
    }

    public boolean isTouchHeld() {
        return TouchInput.isTouching() && isTouchInside();
    }

    public float getAlpha() {
        return alpha;
    }

    /*
     * Clamped to [0, 1]
     */
    public void setAlpha(float alpha) {
        // Clamped here, unlike setColor and setColorRgba: 1.5 becomes 1 and -0.2 becomes 0.
        this.alpha = alpha;
        if (alpha > 1f) {
            this.alpha = 1f;
        }
        if (this.alpha < 0f) {
            this.alpha = 0f;
        }
    }

    public void setColor(float r, float g, float b, float a) {
        colorRed = r;
        colorGreen = g;
        colorBlue = b;
        alpha = a;
    }

    public void setColorRgba(int rgba) {
        // libGDX reads the int as RGBA8888, eight bits per channel with red highest.
        Color c = new Color(rgba);
        colorRed = c.r;
        colorGreen = c.g;
        colorBlue = c.b;
        alpha = c.a;
    }

    public int getPackedColor() {
        // Packs the channels back into the RGBA8888 form that setColorRgba reads.
        return Color.rgba8888(colorRed, colorGreen, colorBlue, alpha);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void addRotation(float rotation) {
        this.rotation += rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setUpdater(GameTask updater) {
        this.updater = updater;
    }

    public float getCombinedAlpha() {
        // Multiplies up the whole chain: a root at 0.5 and a child at 0.8 give 0.4.
        float parentA = hasParent() ? parent.getCombinedAlpha() : 1;
        return parentA * alpha;
    }

    public SceneNode getParent() {
        return parent;
    }

    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public void setSize(float width, float height) {
        setWidth(width);
        setHeight(height);
    }

    public void setSizeFrom(SceneNode other) {
        setWidth(other.getWidth());
        setHeight(other.getHeight());
    }

    public void setSizeToParent() {
        setWidth(getReferenceWidth());
        setHeight(getReferenceHeight());
    }

    /**
     * rawX and rawY are centre fractions of the reference size, applied only when update runs.
     */
    public SceneNode deferPosition(float rawX, float rawY) {
        hasPendingPosition = true;
        this.pendingX = rawX;
        this.pendingY = rawY;
        return this;
    }

    public void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    /*
     * Falls back to the default shader when no provider is given
     */
    public void setShaderProvider(ShaderProvider shaderProvider) {
        // The provider's shader is read once here; later changes inside the provider need another
        // call.
        this.shaderProvider = shaderProvider;
        if (shaderProvider == null) {
            setShader(DefaultShaders.defaultShader);
        } else {
            setShader(shaderProvider.getShader());
        }
    }

    /**
     * Swapping positions in the front list changes which of the two is drawn on top.
     */
    public void swapChildren(SceneNode a, SceneNode b) {
        if (!hasChild(a) || !hasChild(b)) return;
        int indexA = childIndex(a);
        int indexB = childIndex(b);
        children.set(indexA, b);
        children.set(indexB, a);
    }

    public void addChild(SceneNode child) {
        // A node already in the list is not added twice, but its parent is still set to this node.
        // A node held by another parent stays in that parent's list.
        if (!children.contains(child))
            this.children.add(child);
        child.setParent(this);
    }

    public int childIndex(SceneNode child) {
        return children.indexOf(child);
    }

    /**
     * Moving a child to the end of the list makes it draw last, on top of its siblings.
     */
    public void bringToFront(SceneNode child) {
        if (!children.contains(child))
            return;

        if (children.size() < 2)
            return;

        children.remove(child);
        children.add(child);
    }

    public void addBackChild(SceneNode child) {
        // No duplicate check here, unlike addChild.
        this.backChildren.add(child);
        child.setParent(this);
    }

    public boolean hasChild(SceneNode child) {
        return containsDescendant(child, false);
    }

    /**
     * Checks this node's two lists first; with recursive set it then searches front subtrees
     * before back subtrees.
     */
    public boolean containsDescendant(SceneNode node, boolean recursive) {
        if (children.contains(node)) return true;
        if (backChildren.contains(node)) return true;

        if (recursive) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).containsDescendant(node, true)) return true;
            }
            for (int i = 0; i < backChildren.size(); i++) {
                if (backChildren.get(i).containsDescendant(node, true)) return true;
            }
        }

        return false;
    }

    public void translateX(float amount) {
        this.positionX += amount;
    }

    public void translateY(float amount) {
        this.positionY += amount;
    }

    public void translate(float amountX, float amountY) {
        translateX(amountX);
        translateY(amountY);
    }

    public void setCenter(float x, float y) {
        setCenteredX(x);
        setCenteredY(y);
    }

    public void setTileSize(float width, float height) {
        this.tileWidth = width;
        this.tileHeight = height;
    }

    /**
     * Uses the current width, so size the node first. A width of 100 centred at 300 gives
     * positionX 250.
     */
    public void setCenteredX(float posX) {
        setPositionX(posX);
        translate(-getWidth() / 2f, 0f);
    }

    public void setCenteredY(float posY) {
        setPositionY(posY);
        translate(0f, -getHeight() / 2f);
    }

    /**
     * E.g. reference width 400, posX 0.5 and width 100 give positionX 150.
     */
    public void setCenteredXScaled(float posX) {
        setRelativeX(posX);
        translateX(-getWidth() / 2f);
    }

    public void setCenteredYScaled(float posY) {
        setRelativeY(posY);
        translateY(-getHeight() / 2f);
    }

    public float getCenterX() {
        // Absolute y-down coordinates, the same space getAbsoluteX and isTouchInside use.
        return getAbsoluteX() + (this.getWidth() / 2f);
    }

    public float getCenterY() {
        return getAbsoluteY() + (this.getHeight() / 2f);
    }

    public void setCenterScaled(float percentX, float percentY) {
        setCenteredXScaled(percentX);
        setCenteredYScaled(percentY);
    }

    public SceneNode setRawPosition(float x, float y) {
        setPositionX(x);
        setPositionY(y);
        return this;
    }

    public SceneNode copyPositionFrom(SceneNode other) {
        setPositionX(other.getPositionX());
        setPositionY(other.getPositionY());
        return this;
    }

    public void resetSizeToScreen() {
        setWidth(Settings.screenWidth);
        setHeight(Settings.screenHeight);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void fillScreen() {
        resetSizeToScreen();
    }

    public void removeFromParent() {
        if (parent != null) parent.removeChild(this);
    }

    public void moveBy(float amountX, float amountY) {
        translate(amountX, amountY);
    }

    /**
     * An occluded node is not drawn, children included.
     */
    public void setOccluded(boolean occluded) {
        this.hidden = occluded;
    }

    /**
     * Clips the node to a rectangle given in the tree's y-down screen coordinates; null clears it.
     */
    public void setBounds(Bounds bounds) {
        // Flips y for the batch. With screenHeight 720, y 100 and height 50, the stored y is 570.
        setClipArea(bounds == null ? null
                : new Bounds(bounds.x, Settings.screenHeight - (bounds.y + bounds.height), bounds.width, bounds.height));
    }

    //=========================== Internal / Utility

    protected void drawTexture(SpriteBatch batch) {
        // Tiling mode: the node's rectangle is scissored and the region is repeated from its
        // lower-left corner.
        if (tileWidth != 0 && tileHeight != 0) {
            batch.flush();
            // The scissor covers the node's own rectangle in y-up batch coordinates. E.g.
            // screenHeight 720, absolute y 100 and height 50 give y 570.
            ScissorStack.pushScissors(new Rectangle(getAbsoluteX(), (Settings.screenHeight - (getAbsoluteY() + getHeight())), getWidth(), getHeight()));
            // Rounded up so the last partial tile still covers the edge. Width 250 with tile width
            // 100 gives 3 tiles, the last cut by the scissor.
            int numTilesX = (int) Math.ceil(getWidth() / tileWidth);
            int numTilesY = (int) Math.ceil(getHeight() / tileHeight);

            for (int x = 0; x < numTilesX; x++) {
                for (int y = 0; y < numTilesY; y++) {
                    float drawX = getAbsoluteX() + (x * tileWidth);
                    float drawY = (Settings.screenHeight - (getAbsoluteY() + getHeight())) + (y * tileHeight);
                    // Each tile is drawn 10% larger than its step, so neighbours overlap; the
                    // scissor trims whatever spills past the node.
                    batch.draw(region, drawX, drawY,
                            originX * tileWidth, originY * tileHeight,
                            tileWidth * 1.1f, tileHeight * 1.1f, getScaleX(), getScaleY(), -getRotation());
                }
            }

            batch.flush();
            ScissorStack.popScissors();
        } else {
            if (bufferRegion != null) {
                // Drawn at 0,0 at its texture size, so a frozen node always shows the full screen
                // capture.
                batch.draw(bufferRegion, 0, 0);
            }
            else {
                // y is flipped into batch space and the rotation negated, so positive rotation
                // turns the same way in y-down terms.
                batch.draw(region, getAbsoluteX(), (Settings.screenHeight - (getAbsoluteY() + getHeight())),
                        originX * width, originY * height, getWidth(), getHeight(), getScaleX(), getScaleY(), -getRotation());
            }
        }
    }

    protected void drawSelf(SpriteBatch batch) {
        // Culling skips only this node's own texture; draw still draws its back and front
        // children.
        if (isCulled()) return;

        if (region == null && bufferRegion == null) return;

        // The batch must be ended before its shader changes. The uniforms are set while the shader
        // is bound, before begin starts a new run.
        if (shader != null) {
            Settings.batchFlushes++;
            batch.end();
            ShaderProgram current = shader;
            if (current != null) {
                batch.setShader(current);
                applyShaderUniforms();
            }
            batch.begin();
        }

        if (!blendingEnabled) batch.disableBlending();

        drawTexture(batch);

        if (!blendingEnabled) batch.enableBlending();

        // Puts back the default shader so siblings and children draw without this node's shader.
        if (shader != null) {
            Settings.batchFlushes++;
            batch.end();
            batch.setShader(DefaultShaders.defaultShader);
            batch.begin();
        }
    }

    protected float getCombinedRed() {
        // Uses the parent's own channel only, one level up, unlike getCombinedAlpha, which walks
        // the whole chain.
        float red = this.colorRed * (parent == null ? 1f : parent.colorRed);
        return red;
    }

    protected float getCombinedGreen() {
        float green = this.colorGreen * (parent == null ? 1f : parent.colorGreen);
        return green;
    }

    protected float getCombinedBlue() {
        float blue = this.colorBlue * (parent == null ? 1f : parent.colorBlue);
        return blue;
    }

    public float getScale() {
        // E.g. scaleX 1 and scaleY 2 give 1.5.
        return (scaleX + scaleY) / 2f;
    }

    protected void setUniformFloat(String name, float val) {
        // The location is looked up by name on every call.
        shader.setUniformf(shader.getUniformLocation(name), val);
    }

    /**
     * Called while the shader is bound, after the region and provider uniforms, so subclasses can
     * set more uniforms.
     */
    protected void applyShaderExtras() {

    }

    private void applyShaderUniforms() {
        shader.bind();

        // Passes the region's texture coordinate bounds so the shader can work within that region
        // of the atlas.
        setUniformFloat("u_u1", getRegion().getU());
        setUniformFloat("u_u2", getRegion().getU2());
        setUniformFloat("u_v1", getRegion().getV());
        setUniformFloat("u_v2", getRegion().getV2());

        if (shaderProvider != null)
            shaderProvider.applyUniforms();

        applyShaderExtras();

        shader.end();
    }

    private void applyPendingPosition() {
        if (hasPendingPosition) setCenterScaled(pendingX, pendingY);
    }

    private void updateChildren() {
        // Front children update before back children, each in list order.
        for (int i = 0; i < children.size(); i++) children.get(i).update();
        for (int i = 0; i < backChildren.size(); i++) backChildren.get(i).update();
    }

    public boolean isTouchInside() {
        return AppUtil.overlapsTouch(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight());
    }

    /**
     * Used by renderToTexture. Sets the tint outright from the combined values rather than
     * multiplying the batch colour, and draws back children, the region stretched to the node's
     * size, then front children.
     */
    protected void render(SpriteBatch batch) {
        if (this.disabled) return;
        // Copied into a new Color because the batch's own Color is overwritten by the setColor
        // below.
        Color prevColor = new Color(batch.getColor());

        batch.setColor(getCombinedRed(), getCombinedGreen(),
                getCombinedBlue(), getCombinedAlpha());

        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).render(batch);
        }

        if (getRegion() != null) {
            batch.draw(getRegion(), getAbsoluteX(), (Settings.screenHeight - (getAbsoluteY() + getHeight())),
                    originX * width, originY * height, width, height, getScaleX(), getScaleY(), -getRotation());
        }

        for (int i = 0; i < children.size(); i++) {
            children.get(i).render(batch);
        }

        batch.setColor(prevColor);
    }

    private void drawBackground(SpriteBatch batch) {
        // A frozen node's back children are part of the captured image, so they are not drawn
        // again.
        if (frameBuffer != null) {
            return;
        }

        for (int i = 0; i < backChildren.size(); i++) {
            backChildren.get(i).draw(batch);
        }
    }

    protected void drawChildren(SpriteBatch batch) {
        if (frameBuffer != null) {
            return;
        }

        for (int i = 0; i < children.size(); i++) {
            children.get(i).draw(batch);
        }
    }


    /**
     * True when the absolute rectangle misses the clip area (y flipped against
     * Settings.screenHeight), or, with no clip area, misses the rectangle 0,0 to Settings.screenWidth
     * × Settings.screenHeight.
     */
    public boolean isCulled() {
        // Both rectangles are compared in y-down space; the clip area is flipped back from its
        // y-up storage.
        if (clipArea != null) {
            return !AppUtil.rectsOverlap(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(),
                    clipArea.x, Settings.screenHeight - (clipArea.y + clipArea.height), clipArea.width, clipArea.height);
        } else {
            return !AppUtil.rectsOverlap(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight(), 0, 0,
                    Settings.screenWidth, Settings.screenHeight);
        }

    }

    public float getAbsoluteX() {
        if (parent == null) return positionX;
        // Sums offsets up to the root: a root at 10 and a child at 5 give 15.
        return parent.getAbsoluteX() + positionX;
    }

    public float getAbsoluteY() {
        if (parent == null) return positionY;
        return parent.getAbsoluteY() + positionY;
    }

    /**
     * Base for all relative values: the parent's width, or Settings.screenWidth at the root.
     */
    public float getReferenceWidth() {
        // A parent with width 0 makes every relative value resolve to 0.
        return this.hasParent() ? parent.getWidth() : Settings.screenWidth;
    }

    public float getReferenceHeight() {
        return this.hasParent() ? parent.getHeight() : Settings.screenHeight;
    }

    public Label addLabel(BitmapFont font, String text, float x, float y) {
        // x and y are centre fractions of this node's size, since the label becomes its child
        // before it is placed.
        Label child = new Label(font, text);
        this.addChild(child);
        child.setCenterScaled(x, y);

        return child;
    }

    public WrappedTextNode addWrappedLabel(BitmapFont font, String text, float x, float y, float width) {
        WrappedTextNode child = new WrappedTextNode(font, text, width);
        this.addChild(child);
        child.setCenterScaled(x, y);

        return child;
    }

    public SceneNode addImage(TextureRegion img, float width, float x, float y) {
        SceneNode child = new SceneNode(img);
        this.addChild(child);
        child.fitWidth(width);
        child.setCenterScaled(x, y);

        return child;
    }

    public SceneNode addImageAt(TextureRegion img, float x, float y, float width, float scale) {
        SceneNode child = new SceneNode(img);
        this.addChild(child);
        child.fitInside(x, y);
        child.setCenterScaled(width, scale);

        return child;
    }

    public SceneNode addImageBack(TextureRegion img, float width, float x, float y) {
        SceneNode child = new SceneNode(img);
        this.addBackChild(child);
        child.fitWidth(width);
        child.setCenterScaled(x, y);

        return child;
    }

    public void fitSize(float size) {
        // Converts a pixel size into fractions: 100 against a reference of 400 × 800 gives 0.25
        // and 0.125.
        float widthRatio = size / getReferenceWidth();
        float heightRatio = size / getReferenceHeight();
        fitInside(widthRatio, heightRatio);
    }

    public void fitSquare(float size) {
        fitInside(size, size);
    }

    /**
     * Fits the width first, then shrinks by height if it is too tall. A square region with
     * reference 400 × 200 and limits 0.5, 0.5 gives 200 × 200, and since 200/200 = 1 exceeds 0.5,
     * fitHeight shrinks it to 100 × 100.
     */
    public void fitInside(float maxScaleX, float maxScaleY) {
        fitWidth(maxScaleX);
        float heightRatio = getHeight() / getReferenceHeight();
        float heightScale = maxScaleY;
        if (heightRatio > heightScale) {
            fitHeight(heightScale);
        }
    }

    public void fitWidth(float screenScaleX) {
        // Without a region there is no aspect ratio, so the size is left unchanged.
        if (getRegion() == null) return;

        if (parent == null) {
            setWidth(screenScaleX * Settings.screenWidth);
            // Keeps the region's aspect ratio: a 64 × 32 region at 0.5 of a 400-wide parent
            // becomes 200 × 100.
            setHeight(getRegion().getRegionHeight() * getWidth() / getRegion().getRegionWidth());
        } else {
            setWidth(screenScaleX * parent.getWidth());

            setHeight(getRegion().getRegionHeight() * getWidth() / getRegion().getRegionWidth());
        }
    }

    public void fitHeight(float screenScaleY) {
        if (getRegion() == null) return;

        if (parent == null) {
            setHeight(screenScaleY * Settings.screenHeight);

            setWidth(getRegion().getRegionWidth() * getHeight() / getRegion().getRegionHeight());
        } else {
            setHeight(screenScaleY * parent.getHeight());

            setWidth(getRegion().getRegionWidth() * getHeight() / getRegion().getRegionHeight());
        }
    }

    public void addNinePatch(boolean border, TextureRegion atlas) {
        // 0.05 is the corner width as a fraction of this node's width.
        addNinePatchWithBorder(border, atlas, 0.05f);
    }

    public TextBubble addNode(TextureRegion img, float width, float x, float y) {
        TextBubble child = new TextBubble(img);
        this.addChild(child);
        child.fitWidth(width);
        child.setCenterScaled(x, y);

        return child;
    }

    public TextBubble addRegionLabel(TextureRegion img,
                                     String text, BitmapFont font,
                                     float width, float x, float y) {
        TextBubble child = new TextBubble(img);
        this.addChild(child);
        child.fitWidth(width);
        // The text is added after fitWidth so the bubble already has its size.
        child.addText(font, text);
        child.setCenterScaled(x, y);

        return child;
    }

    public TextBubble addWrappedRegionLabel(TextureRegion img,
                                            String text, BitmapFont font,
                                            float fontScale,
                                            float width, float x, float y) {
        TextBubble child = new TextBubble(img);
        this.addChild(child);
        child.fitWidth(width);
        child.addTextScaled(font, text, fontScale);
        child.setCenterScaled(x, y);

        return child;
    }

    /**
     * This node must be sized first, because the pieces are placed from its width and height. The
     * atlas is split into four quadrant corners, and the edges stretch a strip of 10% taken from
     * the middle (45% to 55%) of the atlas; a 100 × 100 atlas gives 50 × 50 corners and a top
     * strip at x 45, 10 wide and 50 high.
     */
    public void addNinePatchWithBorder(boolean border,
                                       TextureRegion nineAtlas, float scale) {

        SceneNode c = new SceneNode(new TextureRegion(nineAtlas,
                0, 0,
                nineAtlas.getRegionWidth() / 2,
                nineAtlas.getRegionHeight() / 2));
        this.addChild(c);
        // Corners are sized by fitWidth, so scale is a fraction of this node's width.
        c.fitWidth(scale);
        c.setRawPosition(0, 0);

        SceneNode c2 = new SceneNode(new TextureRegion(nineAtlas,
                nineAtlas.getRegionWidth() / 2,
                0,
                nineAtlas.getRegionWidth() / 2,
                nineAtlas.getRegionHeight() / 2));
        this.addChild(c2);
        c2.fitWidth(scale);
        // Top-right corner, pinned to the right edge by its own width.
        c2.setRawPosition(getWidth() - c2.getWidth(), 0);

        SceneNode c3 = new SceneNode(new TextureRegion(nineAtlas,
                nineAtlas.getRegionWidth() / 2,
                nineAtlas.getRegionHeight() / 2,
                nineAtlas.getRegionWidth() / 2,
                nineAtlas.getRegionHeight() / 2));
        this.addChild(c3);
        c3.fitWidth(scale);
        c3.setRawPosition(getWidth() - c3.getWidth(), getHeight() - c3.getHeight());

        SceneNode c4 = new SceneNode(new TextureRegion(nineAtlas,
                0,
                nineAtlas.getRegionHeight() / 2,
                nineAtlas.getRegionWidth() / 2,
                nineAtlas.getRegionHeight() / 2));
        this.addChild(c4);
        c4.fitWidth(scale);
        c4.setRawPosition(0, getHeight() - c4.getHeight());

        SceneNode top = new SceneNode(new TextureRegion(nineAtlas,
                (int) (nineAtlas.getRegionWidth() * (0.45f)),
                0,
                (int) (nineAtlas.getRegionWidth() * 0.1f), nineAtlas.getRegionHeight() / 2));
        this.addChild(top);
        // The top edge fills the gap between the two top corners: a width of 400 with corners 20
        // wide gives 360.
        float newWidth = getWidth() - (c.getWidth() * 2f);
        top.setSize(newWidth, c.getHeight());
        top.setRawPosition(c.getWidth(), 0);

        SceneNode bottom = new SceneNode(new TextureRegion(nineAtlas,
                (int) (nineAtlas.getRegionWidth() * (0.45f)),
                nineAtlas.getRegionHeight() / 2,
                (int) (nineAtlas.getRegionWidth() * 0.1f), nineAtlas.getRegionHeight() / 2));
        this.addChild(bottom);
        newWidth = getWidth() - (c4.getWidth() * 2f);
        bottom.setSize(newWidth, c4.getHeight());
        bottom.setRawPosition(c4.getWidth(), c4.getPositionY());

        SceneNode left = new SceneNode(new TextureRegion(nineAtlas,
                0,
                (int) (nineAtlas.getRegionHeight() * (0.45f)),
                nineAtlas.getRegionWidth() / 2,
                (int) (nineAtlas.getRegionHeight() * 0.1f)));
        this.addChild(left);
        // The side edges fill the height between the top and bottom corners.
        left.setSize(c.getWidth(), getHeight() - (c.getHeight() * 2f));
        left.setRawPosition(0, c.getHeight());

        SceneNode right = new SceneNode(new TextureRegion(nineAtlas,
                nineAtlas.getRegionWidth() / 2,
                (int) (nineAtlas.getRegionHeight() * (0.45f)),
                nineAtlas.getRegionWidth() / 2,
                (int) (nineAtlas.getRegionHeight() * 0.1f)));
        this.addChild(right);
        right.setSize(c2.getWidth(), getHeight() - (c2.getHeight() * 2f));
        right.setRawPosition(c2.getPositionX(), c2.getHeight());

        // With border set, four extra images of the whole atlas are added at 1.2 × scale, centred
        // at fractions 0.08 and 0.92 on each axis.
        if (!border) return;

        for (int i = 0; i < 4; i++) {
            float targetScale = (1f + 0.2f) * scale;
            // i from 0 to 3 gives the corner pairs (0,0), (1,0), (0,1) and (1,1).
            int xPos = i % 2; // Returns 0 / 1 for 4 corners
            int yPos = i / 2;
            addImage(nineAtlas, targetScale, 0.08f + (xPos == 1 ? 0.84f : 0f),
                    0.08f + (yPos == 1 ? 0.84f : 0f));
        }
    }
}
