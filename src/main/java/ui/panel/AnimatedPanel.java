/*
 * Base for panels that fade in, run subclass logic, then fade out and detach themselves. update
 * switches on phase: fade-in raises alpha by frameStep*.05 until it reads 1, then calls
 * onFadeInEnd and enters the active phase, where runLogic and checkComplete run on every update.
 * markDone, reached through finish or the default onComplete, starts the fade-out, which removes
 * the node and marks it finished at alpha 0. The sized constructors build a framed, tiled
 * background, and panel holds the bubble or button whose readiness ends the panel.
 */
package ui.panel;

import app.text.Fonts;
import app.text.LocalStrings;
import ui.bubble.TextBubble;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import app.graphics.AtlasRegions;
import scene.SceneNode;
import ui.label.WrappedTextNode;
import app.util2.Settings;

public abstract class AnimatedPanel extends SceneNode {

	protected TextBubble panel;
	protected SceneNode header;
	// 0: fading in, 1: active, 2: fading out
	private int phase=0;
	private SceneNode label;
	/**
	 * Only stored and returned here; resetAlpha sets it to 0.
	 */
	private float alpha2=0.5f;
	private boolean initialized=false;

	/**
	 * Covers the screen with a transparent node and, unlike the other constructors, builds no
	 * frame.
	 */
	public AnimatedPanel()
	{
		this.fillScreen();
		this.setCenterScaled(0.5f, 0.5f);
		this.setAlpha(0);
	}

	/**
	 * width is a share of screenWidth and aspect is width over height.
	 */
	public AnimatedPanel(float width)
	{		
		layout(width, 1f, 1f);			
	}
	
	public AnimatedPanel(float width,float aspect)
	{		
		layout(width, 1f, aspect);
	}
	
	public AnimatedPanel(float width,float heightShare,float aspect)
	{		
		layout(width, heightShare, aspect);
	}
	
	@Override
	public void update()
	{						
		super.update();
		
		switch (phase) {
		case 0:
			fadeIn();			
			break;
		case 1:
			runLogic();
			checkComplete();
			break;
		case 2:
			fadeOut();
			break;
		}
	}
	
	protected void setAlpha2(float a)
	{
		alpha2=a;
	}	
	
	private void fadeOut()
	{
		if(this.getAlpha()>0)
			this.setAlpha(this.getAlpha()-Settings.frameStep*.05f);
		// Removal happens once alpha reads 0 (also when markDone came before any fade-in).
		if(this.getAlpha()==0)
		{
			this.removeFromParent();
			this.markFinished();
		}
	}

	private void fadeIn()
	{
		if(!initialized)
		{
			initialized=true;
		}
		
		if(this.getAlpha()<1)
		{
			this.setAlpha(this.getAlpha()+Settings.frameStep*.05f);
			if(this.getAlpha()==1)
			{
				onFadeInEnd();
				phase=1;
			}
		}
	}
		
	protected void onFadeInEnd(){}	
	
	/**
	 * Ends the panel only while panel is still a child of this node and its playIfReady returns
	 * true.
	 */
	protected void checkComplete()
	{
		if(panel!=null && this.hasChild(panel))
		{
			if(panel.playIfReady())
				onComplete();
		}
	}
	
	protected void onComplete()
	{
		markDone();
	}
	
	public void finish()
	{
		markDone();
	}

	/**
	 * Also valid during fade-in, which then reverses from the current alpha.
	 */
	protected void markDone() {
		phase=2;
	}
		
	public void showDefaultPanel()
	{
		showPanel(.18f, .95f, .02f);
	}
	/**
	 * Any previous panel is removed first; width, x and y are fractions of this node.
	 */
	public void showPanel(float width,float x,float y)
	{
		if(panel!=null)
			removeChild(panel);
		
		panel=new TextBubble(AtlasRegions.bubbleBackground);
		this.addChild(panel);
		panel.fitWidth(width);
		panel.setCenterScaled(x, y);
		
		panel.addImage(AtlasRegions.bubbleIcon, .6f,.5f, .5f);
	}
	
	/**
	 * Same as addCenteredLabel except that the text sits at .45 of the label height. Both drop the
	 * previous label.
	 */
	public SceneNode addLabel(String text,BitmapFont font,float width,float x,float y)
	{
		if(label!=null)
			removeChild(label);
		
		label=new SceneNode(AtlasRegions.labelBackground);
		this.addChild(label);
		label.fitWidth(width);
		label.setCenterScaled(x, y);
		
		label.addLabel(font, text,.5f, .45f).setColorRgba(0x3a352fff);
		
		return label;
	}
	
	public SceneNode addCenteredLabel(String text,BitmapFont font,float width,float x,float y)
	{
		if(label!=null)
			removeChild(label);
		
		label=new SceneNode(AtlasRegions.labelBackground);
		this.addChild(label);
		label.fitWidth(width);
		label.setCenterScaled(x, y);
		
		label.addLabel(font, text,.5f, .5f).setColorRgba(0x3a352fff);
		
		
		return label;
	}
	
	private void layout(float width,float heightShare,float aspect)
	{			
		// Example: screenWidth 768, width .5, aspect .75 gives 384 by 512; with heightShare .8 and
		// screenHeight-bannerHeight 600 the cap is 480, so the size becomes 360 by 480, keeping the
		// ratio.
		this.setSize(Settings.screenWidth*width, Settings.screenWidth*width/aspect);
		
		float maxHeight=heightShare*(Settings.screenHeight-Settings.bannerHeight);
		
		if(this.getHeight()>maxHeight)
		{
			this.setHeight(maxHeight);
			this.setWidth(this.getHeight()*aspect);
		}
		
		this.setRegion(AtlasRegions.panelBackground);
		// Tiles are a quarter of the final width, so this step follows the height cap, which may
		// narrow the panel.
		this.setTileSize(this.getWidth()/4, this.getWidth()/4);
		this.setCenterScaled(0.5f, 0.5f);				
		
		// Shifts the panel so absolute y plus height stays within screenHeight-bannerHeight.
		if(this.getAbsoluteY()+this.getHeight()>(Settings.screenHeight-Settings.bannerHeight))
			this.setPositionY(Settings.screenHeight-Settings.bannerHeight-this.getHeight());
		
		this.buildChildren();
		
		// Starts transparent so that phase 0 can fade it in.
		this.setAlpha(0);
	}
	
	private void buildChildren()
	{
		this.addNinePatch(true, AtlasRegions.panelFrame);
		
		SceneNode node;
		
		// Slightly wider than the panel, then moved by a quarter of its own height.
		SceneNode banner=this.addImage(AtlasRegions.panelBanner, 1.05f, 0.5f, 0);	
		banner.translate(0, -banner.getHeight()*.25f);
		
		this.header=banner;
		
		SceneNode ribbon=this.addImage(AtlasRegions.panelRibbon, .5f, 0.5f, 1);
		ribbon.translate(0, ribbon.getHeight()*.5f);
		
		// Side pieces sit outside the edges: the left one is shifted by its own width, and the
		// right one starts at this node's width.
		node=this.addImage(AtlasRegions.panelSideLeft, .2f, 0, .5f);
		node.setPositionX(-node.getWidth());
		
		node=this.addImage(AtlasRegions.panelSideRight, .2f, 0, .5f);
		node.setPositionX(this.getWidth());			
		
		// corners
		
		this.addImage(AtlasRegions.panelCorner, 0.1f, 0.01f, 0.01f);		
		this.addImage(AtlasRegions.panelCorner, 0.1f, 0.99f, 0.01f);
		this.addImage(AtlasRegions.panelCorner, 0.1f, 0.01f, 0.99f);
		this.addImage(AtlasRegions.panelCorner, 0.1f, 0.99f, 0.99f);
	}
	
	protected abstract void runLogic();

	/**
	 * Assigned to panel, so checkComplete ends the panel once this button's playIfReady returns
	 * true.
	 */
	protected TextBubble addButton(float size,float y) {
		
		panel=new TextBubble(AtlasRegions.buttonBackground);
		this.addChild(panel);
		panel.fitWidth(size);
		panel.addTextAligned(Fonts.mainMedium, LocalStrings.ok[LocalStrings.languageIndex], 0.5f, 0.48f,0x3a352fff);
		
		panel.setCenterScaled(.5f, y);
		return panel;
	}

	protected WrappedTextNode addText(String text,float y) {
		
		WrappedTextNode label= new WrappedTextNode(Fonts.mainMedium, text, this.getWidth()*.85f);
				
		this.addChild(label);
		
		label.setCenterScaled(.5f, y);
		
		return label;
	}

	public void resetAlpha() {
		setAlpha2(0);
	}

	public float getAlpha2() {
		return alpha2;
	}
	
}
