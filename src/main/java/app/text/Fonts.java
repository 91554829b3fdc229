/*
 * Keeps six shared bitmap fonts as static fields that load fills from SessionManager. dispose
 * clears the label cache and nulls every field, so load must run again before the fonts are used.
 */
package app.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import ui.label.Label;
import app.util2.Settings;

public class Fonts {
	
	public static BitmapFont mainMedium;
	public static BitmapFont mainMediumBold;
	
	public static BitmapFont mainSmall;
	public static BitmapFont mainLarge;
	
	public static BitmapFont mainXLargeBold;
	public static BitmapFont numbers;

	public static void dispose()
	{
			Label.clearCache();
			mainLarge=null;
			mainMedium=null;
			mainMediumBold=null;
			mainSmall=null;
			mainXLargeBold=null;
			numbers=null;
	}

	public static void load()
	{		
		mainMedium=SessionManager.get().getFont("FontMainM.ttf");
		mainMediumBold=SessionManager.get().getFont("FontMainMB.ttf");					
		
		mainSmall=SessionManager.get().getFont("FontMainS.ttf");
		mainLarge=SessionManager.get().getFont("FontMainL.ttf");			
		mainXLargeBold=SessionManager.get().getFont("FontMainXLB.ttf");
		
		numbers=SessionManager.get().getFont("FontNums.ttf");		
	}	
	
		/**
		 * Scales relative to a 768-wide screen, but for screens wider than 9:16 the result is
		 * reduced so that it follows the screen height instead of the width.
		 */
		public static float getScale()
	{
		float scale=1;
		
		// Example: screenWidth 1080, screenHeight 1440 gives 1.40625; ratio .75 exceeds 9/16, so it
		// shrinks to 1.0546875.
		scale=(float)Settings.screenWidth/768;		
		
		if(((float)Settings.screenWidth/Settings.screenHeight)>0.5625f) // 0.5625f=9/16
			scale=scale*(0.5625f/((float)Settings.screenWidth/Settings.screenHeight));
		
		return scale;
	}
}
