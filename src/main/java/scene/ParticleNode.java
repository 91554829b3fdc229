package scene;

import app.util2.Settings;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/*
 * Like SceneNode, but with a ParticleEffect attached and update method
 */
public class ParticleNode extends SceneNode {
    private ParticleEffect effect;

    public ParticleNode(ParticleEffect effect, float scale) {
        this.effect = effect;
        // Passes Settings.screenWidth / 1280 × scale. E.g. 640 and 2 give 1.
        effect.scaleEffect(Settings.screenWidth / 1280f * scale);
        this.effect.start();
    }

    @Override
    public void drawSelf(SpriteBatch batch) {
        super.drawSelf(batch);

        // The effect follows the node centre, y flipped against Settings.screenHeight, and draws over
        // the node's own texture.
        effect.setPosition(getCenterX(), Settings.screenHeight - getCenterY());

        effect.draw(batch);
    }

    @Override
    public void update() {
        super.update();

        // 0.016666668 is 1/60, scaled by Settings.frameStep.
        effect.update(Settings.frameStep * 0.016666668f);
        if (effect.isComplete()) {
            markFinished();
        }
    }
}
