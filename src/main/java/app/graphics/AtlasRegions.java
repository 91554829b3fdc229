/*
 * Keeps public static texture regions cut from the two interface textures, plus descriptive fields
 * that point at those same region objects. loadRegions must run after Textures has loaded
 * interfaceATexture and interfaceBTexture; Textures.loadTextures calls it right after those loads.
 * It first cuts each rectangle, then points the named fields at the regions already built, and
 * calls ButtonRegions.load last. Callers read the fields directly, so until loadRegions runs every
 * field is null.
 */
package app.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AtlasRegions {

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
	public static TextureRegion regionS;
	public static TextureRegion regionT;
	public static TextureRegion regionU;
	public static TextureRegion regionV;
	public static TextureRegion regionW;
	public static TextureRegion regionX;
	public static TextureRegion regionY;
	public static TextureRegion regionZ;
	
	public static TextureRegion atlasRegionA;
	public static TextureRegion atlasRegionA0;
	public static TextureRegion atlasRegionB;
	public static TextureRegion atlasRegionB0;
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

	// Panel, bar and badge regions (named uses of the cuts above)
	public static TextureRegion panelBackground;
	public static TextureRegion panelFrame;
	public static TextureRegion panelBanner;
	public static TextureRegion panelRibbon;
	public static TextureRegion panelSideLeft;
	public static TextureRegion panelSideRight;
	public static TextureRegion panelCorner;
	public static TextureRegion labelBackground;
	public static TextureRegion bubbleBackground;
	public static TextureRegion bubbleIcon;
	public static TextureRegion barBackground;
	public static TextureRegion barFill;
	public static TextureRegion starSlot;
	public static TextureRegion doneMark;

	// Dialog and screen regions (named uses of the cuts above)
	public static TextureRegion adIcon;
	public static TextureRegion badgeIcon;
	public static TextureRegion buttonBackground;
	public static TextureRegion buttonFace;
	public static TextureRegion buttonShadow;
	public static TextureRegion closeBackground;
	public static TextureRegion closeIcon;
	public static TextureRegion creditsIcon;
	public static TextureRegion descriptionFrame;
	public static TextureRegion energyIcon;
	public static TextureRegion goldIcon;
	public static TextureRegion innerPanel;
	public static TextureRegion musicIcon;
	public static TextureRegion priceButton;
	public static TextureRegion ribbon;
	public static TextureRegion ribbonEnd;
	public static TextureRegion scorePanel;
	public static TextureRegion sideOrnament;
	public static TextureRegion sliderFill;
	public static TextureRegion sliderTrack;
	public static TextureRegion soundIcon;
	public static TextureRegion starEmpty;
	public static TextureRegion starFull;
	public static TextureRegion targetsPanel;
	public static TextureRegion textBox;
	public static TextureRegion wideButton;
	
	/**
	 * Each call builds new TextureRegion objects and reassigns every field, so a reference a
	 * caller kept from an earlier call still points at the old region. Each cut passes the
	 * texture, then the x and y of the top-left corner, then width and height, all in texture
	 * pixels.
	 */
	public static void loadRegions() {
		
		// ScreenManager stretches this 38 by 38 pixel cut over the whole screen as its fade
		// overlay, so loadRegions has to run before ScreenManager is first constructed.
		regionU = new TextureRegion(
				Textures.interfaceATexture, 1552, 402, 38, 38);
		
		atlasRegionA = new TextureRegion(
				Textures.interfaceATexture, 0, 0, 200, 200);
		
		atlasRegionB = new TextureRegion(
				Textures.interfaceATexture, 210, 0, 400, 122);
		
		atlasRegionC = new TextureRegion(
				Textures.interfaceATexture, 200, 140, 500, 135);
				
		atlasRegionD = new TextureRegion(
				Textures.interfaceATexture, 1, 302, 198, 196);
		
		atlasRegionE =
				new TextureRegion(Textures.interfaceATexture, 220, 300, 131, 131);

		atlasRegionF =
				new TextureRegion(Textures.interfaceATexture, 650, 0, 496, 120);

		atlasRegionG =
				new TextureRegion(Textures.interfaceATexture, 710, 150, 315, 144);

		atlasRegionH =
				new TextureRegion(Textures.interfaceATexture, 0, 510, 235, 529);

		// The copy has atlasRegionH's texture and bounds and is then mirrored left to right.
		// Flipping a copy leaves atlasRegionH unflipped, and the two become panelSideLeft and
		// panelSideRight below.
		atlasRegionI = new TextureRegion(atlasRegionH);
		atlasRegionI.flip(true, false);
		
		atlasRegionJ =
				new TextureRegion(Textures.interfaceATexture, 400, 300, 206, 205);

		atlasRegionK =
				new TextureRegion(Textures.interfaceATexture, 640, 300, 243, 244);

		atlasRegionL =
				new TextureRegion(Textures.interfaceATexture, 900, 300, 197, 198);
		
		atlasRegionM =
				new TextureRegion(Textures.interfaceATexture, 1170, 0, 155, 147);

		// Same 155 by 147 size as atlasRegionM; the two become starEmpty and starFull below, so
		// they match in size.
		atlasRegionY =
				new TextureRegion(Textures.interfaceATexture, 770, 1170, 155, 147);

		atlasRegionN = new TextureRegion(Textures.interfaceATexture,
				270, 570, 966, 120);
		

		atlasRegionO = new TextureRegion(Textures.interfaceATexture,
				280, 720, 232, 160);

		// Mirrored copy of atlasRegionO, built the same way as atlasRegionI so that atlasRegionO
		// itself stays unflipped.
		atlasRegionP = new TextureRegion(atlasRegionO);
		atlasRegionP.flip(true, false);
		
		atlasRegionQ = new TextureRegion(
				Textures.interfaceATexture, 1350, 0, 675, 163);

		atlasRegionR = new TextureRegion(Textures.interfaceATexture,
				1490, 180, 544, 142);
		
		atlasRegionT = new TextureRegion(Textures.interfaceATexture,
				1630, 340, 393, 378);
		
		atlasRegionU = new TextureRegion(Textures.interfaceATexture,
				1630, 750, 393, 642);
		
		atlasRegionV = new TextureRegion(Textures.interfaceATexture,
				1380, 1420, 642, 393);

		atlasRegionW = new TextureRegion(Textures.interfaceATexture,
				1190, 170, 113, 114);
		
		atlasRegionX = new TextureRegion(Textures.interfaceATexture,
				1170, 330, 152, 152);
	
		atlasRegionZ = new TextureRegion(Textures.interfaceATexture,
				580, 710, 594, 181);
				
		regionA = new TextureRegion(Textures.interfaceATexture,
				270, 920, 689, 218);
		
		regionN = new TextureRegion(Textures.interfaceATexture,
				1210, 1220, 400, 145);
		
		regionB = new TextureRegion(Textures.interfaceATexture,
				0, 1180, 752, 186);
		
		// regionC and regionD are side-by-side 256-pixel squares: regionC covers x 0 to 255 and
		// regionD starts at x 256.
		regionC = new TextureRegion(Textures.interfaceATexture,
				0, 1370, 256, 256);
		
		regionD = new TextureRegion(Textures.interfaceATexture,
				256, 1370, 256, 256);
		
		regionF = new TextureRegion(Textures.interfaceATexture,
				0, 1650, 386, 249);
		
		regionG = new TextureRegion(Textures.interfaceATexture,
				1250, 520, 361, 314);

		regionH = new TextureRegion(Textures.interfaceATexture,
				990, 910, 288, 269);

		regionI = new TextureRegion(Textures.interfaceATexture,
				1320, 910, 276, 280);
		
		regionJ = new TextureRegion(Textures.interfaceATexture,
				1350, 350, 150, 151);
		
		regionK = new TextureRegion(Textures.interfaceATexture,
				1380, 210, 77, 77);
		
		// atlasRegionS becomes sliderTrack and regionE becomes sliderFill; the fill, 304 by 31, is
		// 24 pixels narrower and 20 pixels shorter than the 328 by 51 track.
		atlasRegionS = new TextureRegion(Textures.interfaceATexture,
				20, 1980, 328, 51);

		regionE = new TextureRegion(Textures.interfaceATexture,
				40, 1940, 304, 31);
		
		regionL = new TextureRegion(Textures.interfaceATexture,
				410, 1660, 302, 302);
		
		regionM = new TextureRegion(Textures.interfaceATexture,
				560, 1420, 185, 187);

		regionS = new TextureRegion(Textures.interfaceATexture,
				1370, 1820, 644, 218);
		
		regionO = new TextureRegion(Textures.interfaceATexture,
				1230, 1410, 126, 466);

		regionP = new TextureRegion(Textures.interfaceATexture,
				803, 1412, 408, 573);

		regionQ = new TextureRegion(Textures.interfaceATexture,
				950, 1200, 200, 200);
		
		regionR = new TextureRegion(Textures.interfaceATexture,
				1260, 1890, 73, 155);
		
		regionT = new TextureRegion(Textures.interfaceATexture,
				0, 1080, 76, 80);
		
		// From here on the cuts come from interfaceBTexture, so that texture must be loaded as
		// well before this method runs.
		regionV = new TextureRegion(
				Textures.interfaceBTexture,
				0, 0, 392, 169);
		
		regionW = new TextureRegion(Textures.interfaceBTexture,
				0, 190, 200, 46);
		
		regionX = new TextureRegion(Textures.interfaceBTexture,
				230, 180, 52, 48);
		
		// regionZ and regionY share a 165 by 155 size, at x 190 and x 0 on the same row, and
		// become soundIcon and musicIcon.
		regionZ = new TextureRegion(Textures.interfaceBTexture,
				190, 250, 165, 155);
		
		regionY = new TextureRegion(Textures.interfaceBTexture,
				0, 250, 165, 155);

		atlasRegionA0 = new TextureRegion(Textures.interfaceBTexture,
				410, 0, 107, 102);

		atlasRegionB0 = new TextureRegion(Textures.interfaceBTexture,
				410, 110, 124, 75);

		// Dialog and screen regions
		adIcon = atlasRegionD;
		// These lines copy references, not pixels: each named field is the same object as its
		// source, so a later flip or setRegion on one changes every name that shares it.
		badgeIcon = atlasRegionL;
		buttonBackground = regionA;
		buttonFace = regionS;
		buttonShadow = atlasRegionZ;
		closeBackground = regionM;
		closeIcon = regionT;
		creditsIcon = atlasRegionK;
		descriptionFrame = regionP;
		energyIcon = atlasRegionW;
		goldIcon = atlasRegionX;
		innerPanel = regionG;
		musicIcon = regionY;
		priceButton = regionN;
		ribbon = atlasRegionR;
		ribbonEnd = regionR;
		scorePanel = atlasRegionG;
		sideOrnament = regionO;
		sliderFill = regionE;
		sliderTrack = atlasRegionS;
		soundIcon = regionZ;
		starEmpty = atlasRegionY;
		starFull = atlasRegionM;
		targetsPanel = atlasRegionV;
		textBox = atlasRegionC;
		wideButton = atlasRegionQ;
		// Panel, bar and badge regions
		panelBackground = regionQ;
		panelFrame = atlasRegionT;
		// regionW backs three names here: panelBanner, labelBackground and barBackground. In the
		// same way atlasRegionB0 backs panelRibbon and barFill, atlasRegionA0 backs panelCorner
		// and doneMark, and regionX backs bubbleBackground and starSlot.
		panelBanner = regionW;
		panelRibbon = atlasRegionB0;
		// The left and right sides are atlasRegionH and its mirrored copy, so they are mirror
		// images of each other.
		panelSideLeft = atlasRegionH;
		panelSideRight = atlasRegionI;
		panelCorner = atlasRegionA0;
		labelBackground = regionW;
		bubbleBackground = regionX;
		bubbleIcon = atlasRegionU;
		barBackground = regionW;
		barFill = atlasRegionB0;
		starSlot = regionX;
		doneMark = atlasRegionA0;
		// Called last, after every field above has been set.
		ButtonRegions.load();
	}
}
