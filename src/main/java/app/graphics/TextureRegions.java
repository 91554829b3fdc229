/*
 * Cuts regions from gridTexture into a private array of six cells and into many public static
 * fields, mostly 200 by 200 cells plus a few strips and small pieces. loadRegions must run after
 * Textures has loaded gridTexture; Textures.loadTextures calls it last, after AtlasRegions and
 * TileRegions. getRegion reads the array, while the public fields are read directly, so all of
 * them stay null until loadRegions has run.
 */
package app.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegions {

	// Indexed regions
	private static TextureRegion[] regions;
	
	// Regions
	public static TextureRegion regionA;
	public static TextureRegion regionB;
	public static TextureRegion regionC;
	public static TextureRegion regionD;
	public static TextureRegion regionE;
	public static TextureRegion regionF;
	public static TextureRegion regionG;
	public static TextureRegion regionH;
	public static TextureRegion regionI;
	public static TextureRegion regionJ;
	public static TextureRegion regionK;
	public static TextureRegion regionL;
	public static TextureRegion regionM;
	public static TextureRegion regionN;
	public static TextureRegion regionO;
	public static TextureRegion regionP;
	public static TextureRegion regionQ;
	public static TextureRegion regionR;

	public static TextureRegion atlasRegionA;
	public static TextureRegion atlasRegionB;
	public static TextureRegion atlasRegionC;
	public static TextureRegion atlasRegionD;
	public static TextureRegion atlasRegionE;
	public static TextureRegion atlasRegionF;
	public static TextureRegion atlasRegionG;
	public static TextureRegion atlasRegionH;
	public static TextureRegion atlasRegionI;
	public static TextureRegion atlasRegionJ;
	public static TextureRegion atlasRegionK;
	public static TextureRegion atlasRegionL;
	public static TextureRegion atlasRegionM;
	public static TextureRegion atlasRegionN;
	public static TextureRegion atlasRegionO;
	public static TextureRegion atlasRegionP;
	public static TextureRegion atlasRegionQ;
	public static TextureRegion atlasRegionR;
	public static TextureRegion atlasRegionS;
	public static TextureRegion atlasRegionT;
	public static TextureRegion atlasRegionU;
	public static TextureRegion atlasRegionV;
	public static TextureRegion atlasRegionW;
	public static TextureRegion atlasRegionX;
	public static TextureRegion atlasRegionY;
	public static TextureRegion atlasRegionZ;

	// Board pieces
	public static TextureRegion flicker1;
	public static TextureRegion flicker2;
	public static TextureRegion attachedFlicker1;
	public static TextureRegion attachedFlicker2;
	public static TextureRegion spider;
	public static TextureRegion spiderBody;
	public static TextureRegion iceCrawler;
	
	
	/**
	 * Returns null before loadRegions has run. After that, id must be 0 to 5, or the array access
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static TextureRegion getRegion(int id) {
		return (regions == null) ? null : regions[id];
	}
	
	public static void loadRegions() {

		regions = new TextureRegion[6];
		
		// Cell i starts at x = i * 200 on the top row: i 0 gives x 0 and i 5 gives x 1000, so the
		// six cells cover x 0 to 1199.
		for (int i = 0; i < regions.length; i++) {
			regions[i] = new TextureRegion(
					Textures.gridTexture, i * 200, 0, 200, 200);
		}
		
		atlasRegionU = new TextureRegion(
				Textures.gridTexture, 0, 202, 200, 200);
		
		// regionB is the next 200-pixel cell after the six indexed ones, starting at x 1200 where
		// they end.
		regionB = new TextureRegion(
				Textures.gridTexture, 1200, 0, 200, 200);

		// Cells along y 210 start at x 210, 410, 610, 820, 1025, 1230, 1435 and 1640; from 820 on
		// each starts 205 pixels after the last, leaving a 5-pixel gap after each 200-pixel cell.
		atlasRegionP = new TextureRegion(
				Textures.gridTexture, 210, 210, 200, 200);

		atlasRegionQ = new TextureRegion(
				Textures.gridTexture, 410, 210, 200, 200);

		atlasRegionR = new TextureRegion(
				Textures.gridTexture, 610, 210, 200, 200);
	
		atlasRegionS = new TextureRegion(
				Textures.gridTexture, 0, 630, 200, 200);

		atlasRegionT = new TextureRegion(
				Textures.gridTexture, 205, 630, 200, 200);

		atlasRegionO = new TextureRegion(
				Textures.gridTexture, 0, 420, 200, 200);

		atlasRegionV = new TextureRegion(
				Textures.gridTexture, 820, 210, 200, 200);
		
		atlasRegionW = new TextureRegion(
				Textures.gridTexture, 1025, 210, 200, 200);

		atlasRegionX = new TextureRegion(
				Textures.gridTexture, 1230, 210, 200, 200);
		
		atlasRegionY = new TextureRegion(
				Textures.gridTexture, 1435, 210, 200, 200);
		
		atlasRegionZ = new TextureRegion(
				Textures.gridTexture, 1640, 210, 200, 200);
		
		regionA = new TextureRegion(
				Textures.gridTexture, 1430, 0, 200, 200);

		regionC = new TextureRegion(
				Textures.gridTexture, 220, 420, 200, 200);

		regionD = new TextureRegion(
				Textures.gridTexture, 440, 430, 200, 200);

		regionE = new TextureRegion(
				Textures.gridTexture, 670, 430, 200, 200);
		

		regionF = new TextureRegion(
				Textures.gridTexture, 1320, 440, 200, 200);
		
		regionG = new TextureRegion(
				Textures.gridTexture, 1110, 440, 200, 200);
		
		regionH = new TextureRegion(
				Textures.gridTexture, 900, 440, 200, 200);
		
		regionI = new TextureRegion(
				Textures.gridTexture, 1530, 440, 200, 200);
		
		regionJ = new TextureRegion(
				Textures.gridTexture, 1740, 440, 200, 200);
		
		// regionR is a 57 by 400 vertical strip and regionQ a 400 by 57 horizontal one: the same
		// size with width and height swapped.
		regionR = new TextureRegion(
				Textures.gridTexture, 1960, 0, 57, 400);
		
		regionQ = new TextureRegion(
			Textures.gridTexture, 140, 1905, 400, 57);		
		
		
		// regionK to regionO are 100 pixels wide and stacked down the column at x 1900. For
		// example, regionN covers y 845 to 874, so regionO starts at 875 directly below it, while
		// regionK ends at 760 and regionL starts at 765.
		regionK = new TextureRegion(
				Textures.gridTexture, 1900, 700, 100, 61);
		
		regionL = new TextureRegion(
				Textures.gridTexture, 1900, 765, 100, 37);
		
		regionM = new TextureRegion(
				Textures.gridTexture, 1900, 805, 100, 37);
		
		regionN = new TextureRegion(
				Textures.gridTexture, 1900, 845, 100, 30);
				
		regionO = new TextureRegion(
				Textures.gridTexture, 1900, 875, 100, 30);
		
		// At 78 pixels wide, regionP is set 13 pixels in from the x 1900 column.
		regionP = new TextureRegion(
				Textures.gridTexture, 1913, 925, 78, 81);

		// Two rows of 200x200 cells below the rows above: y 650 from x 410, and y 860 from x 0.
		atlasRegionA = new TextureRegion(Textures.gridTexture, 410, 650, 200, 200);
		atlasRegionB = new TextureRegion(Textures.gridTexture, 615, 650, 200, 200);
		atlasRegionC = new TextureRegion(Textures.gridTexture, 820, 650, 200, 200);
		atlasRegionD = new TextureRegion(Textures.gridTexture, 1025, 650, 200, 200);
		atlasRegionH = new TextureRegion(Textures.gridTexture, 1230, 650, 200, 200);
		atlasRegionI = new TextureRegion(Textures.gridTexture, 1435, 650, 200, 200);
		atlasRegionM = new TextureRegion(Textures.gridTexture, 1640, 650, 200, 200);
		atlasRegionN = new TextureRegion(Textures.gridTexture, 0, 860, 200, 200);
		// These continue the y 860 row that atlasRegionN starts, each 205 pixels after the last,
		// ending with iceCrawler at x 1435.
		flicker1 = new TextureRegion(Textures.gridTexture, 205, 860, 200, 200);
		flicker2 = new TextureRegion(Textures.gridTexture, 410, 860, 200, 200);
		attachedFlicker1 = new TextureRegion(Textures.gridTexture, 615, 860, 200, 200);
		attachedFlicker2 = new TextureRegion(Textures.gridTexture, 820, 860, 200, 200);
		spider = new TextureRegion(Textures.gridTexture, 1025, 860, 200, 200);
		spiderBody = new TextureRegion(Textures.gridTexture, 1230, 860, 200, 200);
		iceCrawler = new TextureRegion(Textures.gridTexture, 1435, 860, 200, 200);
	}
}
