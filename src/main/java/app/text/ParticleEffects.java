/*
 * Loads the gem and splash particle definitions, with their images resolved from the particles
 * folder, and hands out separate copies of the splash effect.
 */
package app.text;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleEffects {

	private static ParticleEffect gemEffect;
	private static ParticleEffect splashEffect;

	public static void disposeEffects() {
		try {
			if (gemEffect != null) {
				gemEffect.dispose();
				gemEffect =null;
			}
			if (splashEffect != null) {
				splashEffect.dispose();
				splashEffect =null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requires loadEffects to have run and disposeEffects not to have run since.
	 */
	public static ParticleEffect copySplashEffect() {
		return new ParticleEffect(splashEffect);
	}

	public static void loadEffects() {
		gemEffect = new ParticleEffect();
		gemEffect.load(AssetPaths.getFile("particles/Gem.pt"),AssetPaths.getFile("particles/"));
		
		splashEffect = new ParticleEffect();
		splashEffect.load(AssetPaths.getFile("particles/Splash.pt"),AssetPaths.getFile("particles/"));
	
	}
}
