/*
 * Holds the game's sounds and two music tracks as static fields, filled through SessionManager by
 * loadAll and released by disposeAll. Effects go through playSoundAt, which scales the requested
 * volume by soundVolume and starts each Sound at most once between tick calls. Music goes through
 * playMusic, which keeps one looping currentMusic for the pause, resume and setter methods. If
 * resuming fails, restoreMusic reloads everything and replays the track that was current.
 */
package app.text;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import debug.DebugFlags;
import java.util.ArrayList;
import app.player.PlayerProgress;
import app.util2.Settings;

public class AudioManager {
	
	public static Sound buttonClick;
	public static Sound buy;
	public static Sound levelCompleted;
	public static Sound star1;
	public static Sound star2;
	public static Sound star3;
	public static Sound bonusTime;
	public static Sound gemSwish;
	public static Sound fall;
	public static Sound magicExplosion;
	public static Sound treasure;
	public static Sound magicColor;
	
	public static Sound bonusSwap;
	public static Sound levelFailed;	
	public static Sound windowOpen;
	public static Sound starFill;
	public static Sound collectGem1;
	public static Sound collectGem2;
	public static Sound collectGem3;
	public static Sound collectGem4;
	
	
	
	public static Music musicHaven;
	public static Music musicPlanning;
	
	/**
	 * Set only by playMusic; disposeAll and restoreMusic reset it to null.
	 */
	private static Music currentMusic;
	
	/**
	 * setSoundVolume and setMusicVolume also flip these flags when the volume reaches or leaves 0.
	 */
	private static boolean soundsEnabled=true;
	private static boolean musicEnabled=true;
	
	// sounds already started in the current frame
	private static ArrayList<Sound> playingSounds=new ArrayList<Sound>();

	private static float soundVolume=1;
	private static float musicVolume=0.5f;
	
	/**
	 * Counted down by frameStep in tick and clamped at 0.
	 */
	private static float soundCooldown=0;

	/**
	 * Nulls each field after disposing it, so a repeated call skips that field and playSoundAt on
	 * it returns at once. A single exception is printed and stops the remaining disposals.
	 */
	public static void disposeAll(){
		try {
			if(playingSounds!=null)
			{
				playingSounds.clear();
			}
			
			if(buy!=null)
			{
				buy.dispose();
				buy=null;
			}
			if(levelCompleted!=null)
			{
				levelCompleted.dispose();
				levelCompleted=null;
			}
			if(buttonClick!=null)
			{
				buttonClick.dispose();
				buttonClick=null;
			}
			if(star1!=null)
			{
				star1.dispose();
				star1=null;
			}
			if(star2!=null)
			{
				star2.dispose();
				star2=null;
			}
			if(star3!=null)
			{
				star3.dispose();
				star3=null;
			}
			if(bonusTime!=null)
			{
				bonusTime.dispose();
				bonusTime=null;
			}
			if(gemSwish!=null)
			{
				gemSwish.dispose();
				gemSwish=null;
			}
			if(fall!=null)
			{
				fall.dispose();
				fall=null;
			}
			if(collectGem1!=null)
			{
				collectGem1.dispose();
				collectGem1=null;
			}
			if(collectGem2!=null)
			{
				collectGem2.dispose();
				collectGem2=null;
			}
			if(collectGem3!=null)
			{
				collectGem3.dispose();
				collectGem3=null;
			}
			if(collectGem4!=null)
			{
				collectGem4.dispose();
				collectGem4=null;
			}
			if(magicExplosion!=null)
			{
				magicExplosion.dispose();
				magicExplosion=null;
			}
			if(magicColor!=null)
			{
				magicColor.dispose();
				magicColor=null;
			}
			if(bonusSwap!=null)
			{
				bonusSwap.dispose();
				bonusSwap=null;
			}
			if(levelFailed!=null)
			{
				levelFailed.dispose();
				levelFailed=null;
			}
			if(windowOpen!=null)
			{
				windowOpen.dispose();
				windowOpen=null;
			}
			if(treasure!=null)
			{
				treasure.dispose();
				treasure=null;
			}
			if(starFill!=null)
			{
				starFill.dispose();
				starFill=null;
			}
			if(musicHaven!=null)
			{
				musicHaven.dispose();
				musicHaven=null;
			}
			if(musicPlanning!=null)
			{
				musicPlanning.dispose();
				musicPlanning=null;
			}
			
			currentMusic=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static float getMusicVolume() {
		return musicVolume;
	}

	public static float getSoundVolume() {
		return soundVolume;
	}
	
	/**
	 * Reassigns every sound and music field; restoreMusic calls it again to reload.
	 */
	public static void loadAll()
	{		
		buttonClick=SessionManager.get().getSound("sound/Button.ogg");
		buy=SessionManager.get().getSound("sound/Buy.ogg");
		levelCompleted=SessionManager.get().getSound("sound/Level Completed.wav");
		
		star1=SessionManager.get().getSound("sound/Star1.wav");
		star2=SessionManager.get().getSound("sound/Star2.wav");
		star3=SessionManager.get().getSound("sound/Star3.wav");
		
		bonusTime=SessionManager.get().getSound("sound/Bonus Time.wav");
		gemSwish=SessionManager.get().getSound("sound/Gem Swish.wav");
		
		collectGem1=SessionManager.get().getSound("sound/CollectGem1.mp3");
		collectGem2=SessionManager.get().getSound("sound/CollectGem2.mp3");
		collectGem3=SessionManager.get().getSound("sound/CollectGem3.mp3");
		collectGem4=SessionManager.get().getSound("sound/CollectGem4.mp3");
		
		fall=SessionManager.get().getSound("sound/Fall.ogg");
		
		magicExplosion=SessionManager.get().getSound("sound/Magic Explosion.wav");
		magicColor=SessionManager.get().getSound("sound/Magic Color.wav");
		
		bonusSwap=SessionManager.get().getSound("sound/Bonus Swap.wav");
		
		levelFailed=SessionManager.get().getSound("sound/Level Failed.wav");	
		windowOpen=SessionManager.get().getSound("sound/Window Open.wav");
		treasure=SessionManager.get().getSound("sound/Treasure.wav");
		starFill=SessionManager.get().getSound("sound/Star Fill.wav");

		musicHaven=SessionManager.get().getMusic("music/Haven.mp3");
		musicPlanning=SessionManager.get().getMusic("music/Planning.mp3");
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void pauseMusic()
	{
		try {
			if(currentMusic!=null)
				currentMusic.pause();
		} catch (Exception e) {
			System.out.println("Error pause music");
		}
	}
	
	/**
	 * A current track that is m and still playing is left alone, so repeated calls do not restart
	 * it. Any other current track, or m itself when paused, is stopped, and m starts over, looping
	 * at musicVolume. A null m or disabled music changes nothing.
	 */
	public static void playMusic(Music m) {
		
		if(m==null)
			return;
		
		if(!musicEnabled)
			return;
		
		if(currentMusic!=null)
		{
			if(currentMusic!=m||!currentMusic.isPlaying())
				currentMusic.stop();
			else // our music is playing so do nothing
				return;
		}
		
		currentMusic=m;
		
		currentMusic.setVolume(musicVolume);
		currentMusic.setLooping(true);
		currentMusic.play();
	}

	/**
	 * Example: streak 1, 2 or 3 picks the matching clip, while 0, negatives and 4 or more use
	 * collectGem4, all at half volume.
	 */
	public static void playCollectGem(int streak) {
		
		if(!soundsEnabled)
			return;
		
		switch(streak)
		{
		case 1:playSoundAt(collectGem1, 0.5f);
			break;		
		case 2:playSoundAt(collectGem2, 0.5f);
			break;		
		case 3:playSoundAt(collectGem3, 0.5f);
			break;
		default:playSoundAt(collectGem4, 0.5f);
			break;		
		}
		
	}
	public static void prepare()
	{
	}

	public static void playSound(Sound sound) {
			
		playSoundAt(sound, 1);
	}
	

	/**
	 * Example: volume .5 with soundVolume .8 plays at .4. The sound is recorded before playing, so
	 * a second request in the same frame is skipped until tick, even when the first play threw.
	 */
	public static void playSoundAt(Sound sound, float volume) {
		
		if(sound==null)
			return;		
		
		if(!soundsEnabled)
			return;
		
		if(playingSounds.contains(sound))
			return;
		else
			playingSounds.add(sound);
		try {					

			sound.play(volume*soundVolume);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	

	public static void resumeMusic()
	{
		try {
			if(musicEnabled&&currentMusic!=null)
				currentMusic.play();
		
			// If music is on and the track still is not playing, or play threw, all audio is
			// reloaded and restarted.
			if(musicEnabled&&currentMusic!=null&&!currentMusic.isPlaying())
			{
				restoreMusic();
			}
		} catch (Exception e) {
			
			restoreMusic();
		}
	}
	
	/**
	 * Enabling resumes a paused current track at musicVolume. If the current track is playing or
	 * absent, playMusic(musicPlanning) runs instead, which switches to musicPlanning unless it is
	 * already playing. With update true the setting is saved through PlayerProgress.
	 */
	public static void setMusicEnabled(boolean enabled,boolean update) {
		
		musicEnabled=enabled;
		
		if(enabled)
		{
			if(currentMusic!=null&&!currentMusic.isPlaying())
			{
				currentMusic.setVolume(musicVolume);
				currentMusic.play();
			}
			else
			{
				playMusic(musicPlanning);
			}
		}
		
		if(!musicEnabled)
		{
			if(currentMusic!=null)
			{
				
				currentMusic.pause();
			}
		}
		if(update)
			PlayerProgress.getInstance().save();
	}

	

	/**
	 * With DebugFlags.enabled this only switches music off and keeps the old volume. Otherwise 0
	 * disables music and any other value enables it, without saving.
	 */
	public static void setMusicVolume(float musicVolumeNew) {
		
		if(DebugFlags.enabled)
		{
			musicEnabled=false;
			return;
		}
		
		if(currentMusic!=null)
			currentMusic.setVolume(musicVolumeNew);
		musicVolume=musicVolumeNew;
		
		if(musicVolume==0)
		{
			setMusicEnabled(false,false);
		}
		else
		{
			if(!isMusicEnabled())
				setMusicEnabled(true,false);
		}
	}
	
	public static void setSoundEnabled(boolean enabled,boolean update) {
		soundsEnabled=enabled;
		if(update)
			PlayerProgress.getInstance().save();
	}

	/**
	 * Same rules as setMusicVolume, applied to sounds.
	 */
	public static void setSoundVolume(float soundVolumeNew) {
		if(DebugFlags.enabled)
		{
			soundsEnabled=false;
			return;
		}
		
		soundVolume=soundVolumeNew;
		
		if(soundVolume==0)
			setSoundEnabled(false,false);
		else
			setSoundEnabled(true,false);
	}
	
	// reloads all audio and restarts the track that was current
	private static void restoreMusic() {
		try {
			System.out.println("Try to restore");
			
			// Taken before loadAll replaces the music fields, after which the comparison could no
			// longer match.
			boolean isMenu=currentMusic==musicPlanning;
			
			loadAll();
			// Cleared so playMusic neither stops nor compares against the old instance.
			currentMusic=null;
			
			// Any other prior track, including none, falls back to musicHaven.
			if(isMenu)
			{
				playMusic(musicPlanning);
			}
			else
			{
				playMusic(musicHaven);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
	}
	

	/**
	 * Emptying playingSounds here is what lets each sound play again, so the one-play-per-Sound
	 * limit spans the time between two tick calls.
	 */
	public static void tick() {
		
		if(soundCooldown>0)
		{
			soundCooldown-=Settings.frameStep;
			if(soundCooldown<0)
			{
				soundCooldown=0;
			}
		}
		
		if(playingSounds.size()>0)
			playingSounds.clear();
		
	}



}
