/*
 * Holds one lazily created SpriteBatch default shader. load does nothing while the shader exists.
 * dispose frees the shader and nulls the field, so a later load creates a fresh one.
 */
package app.text;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Shaders shared by every screen. defaultShader is the batch shader a node switches back to after
 * drawing with its own shader.
 */
public class DefaultShaders {

	public static ShaderProgram defaultShader;

	public static void load() {
		if (defaultShader == null)
			defaultShader = SpriteBatch.createDefaultShader();
	}

	public static void dispose() {
		if (defaultShader != null) {
			defaultShader.dispose();
			defaultShader = null;
		}
	}
}
