/*
 * Progress bar that fills toward a target over successive updates. As the fill passes each of
 * three thresholds, it puts a full star with a spark burst into the matching slot. layout has to
 * run before setValue: it sets the unit that values are divided by, and it creates the slots that
 * addStar fills.
 */
package app.ui;

import app.graphics.AtlasRegions;
import app.util2.Settings;
import ui.widget.ProgressBar;
import java.util.ArrayList;
import scene.SceneNode;
import ui.effects.SparkBurst;

public class StarMeter extends ProgressBar
{
	private float value = 0;
	private float target = 0;
	private float threshold1;
	private float threshold2;
	private float threshold3;
	private float unit = 0;
	private float progress = 0;

	private ArrayList<SceneNode> stars = new ArrayList<SceneNode>();
	private ArrayList<SceneNode> starIcons = new ArrayList<SceneNode>();
	
	public StarMeter(SceneNode parent, float width)
	{
		super(AtlasRegions.barBackground, AtlasRegions.barFill, null, parent, width);
		setFillHeight(0.68F);
		setFillMargin(0.05F);
		setProgress(0F);
	}
	
	private void addStar(int index)
	{
		SceneNode star = new SceneNode(AtlasRegions.starFull);
		starIcons.get(index).addChild(star);
		star.fitWidth(1.0F);
		star.setCenterScaled(0.5F, 0.5F);
		stars.add(star);
		star.addChild(new SparkBurst(star, index));
	}
	
	private void animate()
	{
		// The fill only moves up; a target lower than the current progress leaves the bar where it
		// is.
		if (progress >= target)
			return;
		
		// At a frameStep of 1, filling the whole bar takes 200 updates.
		progress += Settings.frameStep * 0.005F;
		
		if (progress > target)
			progress = target;
		
		setProgress(progress);
		
		// Stars are added in order and at most once each, with stars.size() counting those already
		// shown. One update that passes several thresholds adds all of them.
		if (progress >= threshold1 && stars.size() == 0)
			addStar(0);
		
		if (progress >= threshold2 && stars.size() < 2)
			addStar(1);
		
		if (progress >= threshold3 && stars.size() < 3)
			addStar(2);
	}
	
	public void setValue(int value)
	{
		this.value = value;
		// Example: thresholds 100, 200 and 400 give a unit of 500, so a value of 300 targets 0.6,
		// and any value from 500 up fills the bar.
		this.target = this.value / unit;
		this.target = this.target > 1 ? 1 : this.target;
	}
	
	@Override
	public void update()
	{
		super.update();
		animate();
	}
	
	// The full bar spans 1.25 times the highest threshold
	public void layout(int threshold1, int threshold2, int threshold3)
	{
		unit = 1.25F * threshold3;
		this.threshold1 = threshold1 / unit;
		this.threshold2 = threshold2 / unit;
		this.threshold3 = threshold3 / unit;

		for (int i = 0; i < 3; i++)
		{
			SceneNode star = new SceneNode(AtlasRegions.starSlot);
			addChild(star);
			star.fitHeight(1.2f);
			float threshold = 0;
			if (i == 0)
				threshold = this.threshold1;
			
			if (i == 1)
				threshold = this.threshold2;
			
			if (i == 2)
				threshold = this.threshold3;
			
			// Each slot is centered at its threshold's fraction of the bar's width, with 0 as the
			// vertical fraction.
			star.setCenterScaled(threshold, 0F);
			starIcons.add(star);
		}
	}
}
