/*
 * The two calls a drawing node makes on its provider: fetch the shader, then fill in its uniforms.
 */
package app.shader;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Gives a node its shader and sets that shader's own uniforms before the node is drawn.
 */
public interface ShaderProvider {

	ShaderProgram getShader();

	void applyUniforms();
}
