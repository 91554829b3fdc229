/*
 * Animates a reveal of a target node. After a delay set by kind, it plays the matching star sound
 * once, then fades the target in while its scale grows at a shrinking rate. When the growth rate
 * crosses zero, eight particles are added behind the target. The animation stops once the target
 * is fully opaque and back at scale 1. Finished particles are detached from the target on every
 * update, including after the burst ends.
 */
package ui.effects;

import app.text.AudioManager;
import java.util.ArrayList;
import particles.Particle;
import scene.SceneNode;
import app.util2.Settings;

public class SparkBurst extends SceneNode {

	private float speed = 0.05f;
	private float scaleSpeed = 0.05f;
	private SceneNode target;
	private ArrayList<Particle> particles;
	private boolean burstDone=false;
	private boolean sfxPlayed=false;
	private float delay=0;
	private int kind=0;
	
	public SparkBurst(SceneNode target,int kind) {
		particles=new ArrayList<Particle>();
		this.target = target;
		this.target.setAlpha(0);
		this.kind=kind;
		// Staggers bursts: kind 0 waits 30, kind 1 waits 50, kind 2 waits 70, counted down by
		// frameStep per update.
		delay=(kind*20)+30;
	}

	@Override
	public void update() {
		super.update();
		
		for(int i=0;i<particles.size();i++)
		{
			if(particles.get(i).isFinished())
			{
				this.target.removeChild(particles.get(i));
				particles.remove(i);
				i--;
			}
		}
		
		if(burstDone)
			return;

		if(delay>0)
		{
			delay-=Settings.frameStep;
			return;
		}
		
		if(!sfxPlayed)
		{
			// Kinds other than 0, 1 and 2 play no sound.
			switch(kind)
			{
			case 0: AudioManager.playSoundAt(AudioManager.star1, 1);break;
			case 1: AudioManager.playSoundAt(AudioManager.star2, 1);break;
			case 2: AudioManager.playSoundAt(AudioManager.star3, 1);break;
			}
			
			sfxPlayed=true;
		}

		this.target.setAlpha(this.target.getAlpha() + speed);
		this.target.setScale(this.target.getScaleX()+scaleSpeed);
		
		float previousScaleSpeed=scaleSpeed;
		// Example: scaleSpeed starts at .05 and drops by .005 each update, so growth turns to
		// shrinking after about ten updates.
		scaleSpeed-=0.005f;
		
		// burst once, when the growth turns into shrinking
		if(scaleSpeed<=0&&previousScaleSpeed>0)
			spawnParticles();
		
		if(this.target.getCombinedAlpha()==1&&scaleSpeed<0&&this.target.getScaleX()<=1)
		{
			this.target.setScale(1);
			burstDone=true;
		}
	}

	private void spawnParticles() {
		for(int i=0;i<8;i++)
		{
			Particle particle=new Particle();
			this.target.addBackChild(particle);
			particle.fitWidth(.25f);
			particle.setCenterScaled(.5f, .45f);
			particles.add(particle);
		}
		
	}

}
