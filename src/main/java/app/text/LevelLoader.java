/*
 * Loads the level list once into TextList by splitting levels/Levels.dat, read as Cp1252, at each
 * END_LEVEL marker.
 */
package app.text;

import app.data.TextList;
import java.util.ArrayList;
import java.util.Arrays;

public class LevelLoader {

	/**
	 * Returns false when it had to load and true when entries already existed.
	 */
	public static boolean ensureLevels() {
		if (!TextList.hasEntries()) {
			LevelLoader.loadLevels(0);
			return false;
		}
		return true;
	}

	public static boolean isLoaded() {
		return TextList.hasEntries();
	}

	/**
	 * Any chapter other than 0, or a call once entries exist, does nothing.
	 */
	public static void loadLevels(int chapter) {
		if (chapter == 0 && !TextList.hasEntries())
			TextList.setEntries(readLevelList("Levels.dat"));
	}

	public static void unloadLevels() {
		try {
			TextList.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static ArrayList<String> readLevelList(String name)
    {
    	System.out.println("Load level data file "+name);
        String stageInfo=AssetPaths.getFile("levels/"+name).readString("Cp1252");        
        
        String[] split=stageInfo.split("END_LEVEL");
        
        ArrayList<String> stringsTemp=new ArrayList<String>(Arrays.asList(split));
                
        // Example: text ending in END_LEVEL plus a newline leaves a one-character final piece,
        // which is shorter than 10 and dropped.
        if(stringsTemp.get(stringsTemp.size()-1).length()<10)
        	stringsTemp.remove(stringsTemp.size()-1); // remove trailing remainder
                        
        return stringsTemp;		
    }
}
