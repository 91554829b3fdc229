package app.util2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public final class TouchInput {

	private static InputProcessor inputProcessor;

	private static boolean justPressed, touchedOnce, touching;
	
	private static float touchX, touchY;
	
	/**
	 * Callers consume a press here; touchDown raises justPressed again only after touchUp has cleared
	 * touchedOnce.
	 */
	public static void clearJustPressed() {
		justPressed = false;
	}

	public static float getTouchX() {
		return touchX;
	}

	public static float getTouchY() {
		return touchY;
	}
	
	public static void registerInput() {
		inputProcessor = new InputProcessor() {
			@Override
			public boolean keyDown(int keycode) {
				return false;
			}

			@Override
			public boolean keyUp(int keycode) {
				return false;
			}

			@Override
			public boolean keyTyped(char character) {
				return false;
			}

			//Resets the whole touch state
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				touching = false;
				justPressed = false;
				touchedOnce = false;
				// Returning false reports each event as unhandled.
				return false;
			}

			@Override
			public boolean mouseMoved(int screenX, int screenY) {
				return false;
			}

			//Starts a touch and flags only the first press as just pressed
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				touching = true;
				// Only the first press since the last touchUp raises justPressed; later presses clear
				// it.
				if(!touchedOnce) {
					justPressed = true;
					touchedOnce = true;
				} else {
					justPressed = false;
				}
				// Coordinates are stored in raw screen pixels, unscaled.
				touchX = screenX;
				touchY = screenY;
				return false;
			}

			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				touchX = screenX;
				touchY = screenY;
				return false;
			}

			@Override
			public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
				return false;
			}
			
			@Override
			public boolean scrolled(float amountX, float amountY) {
				return false;
			}
		};
		// This replaces any processor set before, since libGDX keeps only one active processor.
		Gdx.input.setInputProcessor(inputProcessor);
	}

	public static boolean isJustPressed() {
		return justPressed;
	}

	public static boolean isTouching() {
		return touching;
	}
}
