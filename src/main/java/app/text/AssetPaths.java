/*
 * Turns asset names into internal file handles or path strings, adding the android/assets/ prefix
 * while androidAssets is set.
 */
package app.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetPaths {
	
	public static boolean androidAssets=false;
	
	public static FileHandle getFile(String file) {
		return Gdx.files.internal(androidAssets?"android/assets/"+file:file);
	}
	
	public static String getPath(String file)
	{
		return (androidAssets?"android/assets/"+file:file);
	}
}
