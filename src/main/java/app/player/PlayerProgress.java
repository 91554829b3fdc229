/*
 * Keeps one shared record of the player's progress: stars and fail counts per level, item counts
 * with gold at index 4, tutorial flags, daily and star-fill counters, and an energy system that
 * regains one unit per five minutes unless infinite energy is active. Values live in fields and
 * are written to the app's Preferences, some in bulk by save() and others (energy, timers, level
 * entries) as soon as they change. Callers get the object through getInstance(), must call init()
 * before use, and call refresh() to apply offline energy. Changes to levels and purchases are
 * forwarded to a SyncService once initListener() has set it.
 */
package app.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.text.AudioManager;
import app.data.LevelCache;
import events.NotEnoughGoldDialog;
import events.ItemsReceivedDialog;
import model.Counter;
import app.game2.ServiceLocator;
import app.game2.SyncService;
import app.util2.AppUtil;
import util.ColorPalette;
import util.EnergyRecovery;
import ui.popup.PopupManager;

public class PlayerProgress {
	private static PlayerProgress instance;
	/**
	 * Both are indexed [pack][level]; only pack 0 is allocated, so any other pack index falls
	 * outside the arrays.
	 */
	private int[][] levelStars, levelFails;
	/**
	 * Five counters: indices 0 to 3 are items and index 4 is gold.
	 */
	private ArrayList<Integer> items;
	private ArrayList<Boolean> tutorials;

	private boolean voted = false;
	private int starFill = 0;
	private int starFillDay = -1; //Use day of month as id
	private int lastLvlPack = 0;
	private int dailyDay = 0;
	private int dailyStreak = 1;
	private boolean adsDisabled = false;
	private boolean startBundle = false;
	private int rouletteDay = -1;
	private int energy = 9;
	private long energyTimer = 0;
	private boolean holdEnergy = false;
	private boolean permanentEnergy = false;
	private boolean timedEnergy = false;
	private long energyExpireTime = 0;
	private boolean firstRun = false;
	private boolean useNpa = false;
	private int coct = 0;

	private int ctilId = -1;

	private int lastDialoguePortals = -1;
	private int lastDidPlague = -1;
	private int lastDidExpander = -1;

	/**
	 * Reuses the shared keyBuilder; for example sl 0 and l 7 give "level0_7". toString returns a
	 * separate String, so calling this and failKey in turn does not disturb earlier keys.
	 */
	private String levelKey(int sl, int l) {
		keyBuilder.delete(0, keyBuilder.length());
		keyBuilder.append("level");
		keyBuilder.append(sl);
		keyBuilder.append("_");
		keyBuilder.append(l);
		return keyBuilder.toString();
	}

	private String failKey(int sl, int l) {
		keyBuilder.delete(0, keyBuilder.length());
		keyBuilder.append("levfail");
		keyBuilder.append(sl);
		keyBuilder.append("_");
		keyBuilder.append(l);
		return keyBuilder.toString();
	}



	private SyncService gs;

	private StringBuilder keyBuilder = new StringBuilder();

	//One energy is restored for every five minutes passed since the timer was reset
	private void grantOfflineEnergy() {
		// Full energy needs no regeneration, and the timer is left alone so it is reset only when
		// energy is next spent.
		if(isEnergyFull()) return;

		long diff = System.currentTimeMillis() - energyTimer;
		// A negative gap means the clock is earlier than the saved timer; it is treated as one
		// full interval, which grants one energy.
		if(diff<0) diff = 300000L;
		long e = 300000L;
		if(diff>=e) {
			// Long division already truncates: 12 minutes is 720000 ms, 720000 / 300000 = 2, so
			// two energy are added up to the cap of 9. The timer is then reset to now, so the
			// leftover 2 minutes are not carried over.
			long gain = (long) Math.floor(diff/e);
			addEnergy((int) gain, true);
		}
	}

	private boolean isNewDay() {
		Calendar cal = Calendar.getInstance();
		int now = cal.get(Calendar.DAY_OF_MONTH);
		// Only the day of month is compared with the stored day; dailyDay loads as -1 on a profile
		// that has it unset, so the first check reports a new day.
		return now != dailyDay;
	}

	private void advanceStreak() {
		// The streak stops growing at 7.
		if(dailyStreak>=7) return;
		dailyStreak++;
		save();
	}

	private void giftNewUser() {
		if(!firstRun) return;
		firstRun = false;
		// The gift of timed infinite energy only goes to a first run where no level has stars yet
		// (next level 0).
		if(getNextLevel()!=0) return;
		setTimedEnergy(3);
		System.out.println("SET NEW USER ENERGY GIFT");
	}

	private boolean isValidLevel(int sl, int l) {
		if(levelStars==null) return false;

		if(levelStars.length<=sl) return false;
		if(levelStars[sl].length<=l) return false;
		return true;
	}

	private int today() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	private void refreshAll() {
		giftNewUser();
		updateEnergyRegen();
		grantOfflineEnergy();
	}

	private void initArrays() {
		// Only pack 0 is allocated, with one entry per LevelCache entry.
		levelStars = new int[1][];
		levelFails = new int[1][];
		levelStars[0] = new int[LevelCache.entryCount(0)];
		levelFails[0] = new int[LevelCache.entryCount(0)];
		items = new ArrayList<>();
		for(int i=0;i<5;i++) {
			items.add(0);
		}
		tutorials = new ArrayList<>();
		for(int i=0;i<50;i++) {
			tutorials.add(false);
		}
	}

	private void updateStarFillDay() {
		starFillDay = today();
		putInt("starfillday",starFillDay);
	}

	private void decayStarFill() {
		int decay = 15;
		// For example a fill of 40 becomes 25, and a fill of 10 is clamped to 0.
		starFill -= decay;
		if(starFill<0) {
			starFill = 0;
		}
		putInt("starfill",starFill);
	}

	private void loadEnergy(Preferences prefs) {
		// A missing key gives a full tank of 9.
		energy = prefs.getInteger("energy", getMaxEnergy());
		holdEnergy = prefs.getBoolean("hold_energy", false);
		energyTimer = prefs.getLong("enrestimer", 0);
		permanentEnergy = prefs.getBoolean("infenperm", false);
		timedEnergy = prefs.getBoolean("infentimed", false);
		energyExpireTime = prefs.getLong("infexptime",0);
		// A hold still stored at load time costs one energy; useEnergy also clears the stored
		// hold, so it is charged only once.
		if(holdEnergy) {
			System.out.println("HOLDED ENERGY, DECREASE");
			useEnergy();
		}
	}

	private void updateEnergyRegen() {
		// Only acts while infinite energy is on: energy is topped up and a timed grant is turned
		// off once its expiry time has passed. Permanent energy never expires here.
		if(hasInfiniteEnergy()) {
			if(!isEnergyFull()) {
				refillEnergy();
			}
			if(timedEnergy) {
				if(System.currentTimeMillis()>=energyExpireTime) {
					timedEnergy =false;
					putFlag("infentimed",false);
				}
			}
			return;
		}
	}

	private void resetEnergyTimer() {
		energyTimer = System.currentTimeMillis();
		putLong("enrestimer",energyTimer);
	}

	private void addEnergy(int e, boolean timer) {
		energy+=e;
		if(energy>getMaxEnergy()) {
			energy = getMaxEnergy();
		}
		putInt("energy", energy);
		// Only passing true restarts the five-minute countdown; addEnergyNoSave passes false and
		// keeps the current timer.
		if(timer) resetEnergyTimer();
	}

	public static void release() {
		if(instance!=null) {
			// Flushes pending writes before the singleton is dropped; the next getInstance returns
			// a fresh object that needs init() again.
			instance.flushPrefs();
		}
		instance = null;
	}

	private void notifyLevelChanged(int sl, int l, int stars) {
		if(gs!=null) {
			gs.onLevelComplete(sl,l,stars);
		}
	}

	private void saveAll() {
		save();
		saveAllLevels();
	}

	public static PlayerProgress getInstance() {
		if(instance==null) {
			instance = new PlayerProgress();
		}
		return instance;
	}

	private boolean isFlagSet(HashMap<String,Object> map, String flag) {
		// A missing or non-numeric value parses to 0, so it counts as unset.
		int f = parseMapInt(map, flag);
		return f!=0;
	}

	private void saveLevel(int sl, int l) {
		// Writes both keys and flushes at once, so each level result is stored as soon as it
		// changes.
		AppUtil.getPreferences().putInteger(levelKey(sl,l),levelStars[sl][l]);
		AppUtil.getPreferences().putInteger(failKey(sl,l),levelFails[sl][l]);
		AppUtil.getPreferences().flush();
	}

	private void saveAllLevels() {
		Preferences p = AppUtil.getPreferences();
		// Writes every pack 0 level; the loop bound matches the array length set in initArrays.
		for (int i = 0; i < LevelCache.entryCount(0); i++) {
			p.putInteger(levelKey(0,i),levelStars[0][i]);
			p.putInteger(failKey(0,i),levelFails[0][i]);
		}
		AppUtil.getPreferences().flush();
	}

	private int parseMapInt(HashMap<String,Object> map, String s) {
		try {
			if(!map.containsKey(s)) {
				return 0;
			}
			else {
				return Integer.parseInt(map.get(s).toString());
			}
		}
		catch(Exception e) {
		}
		return 0;
	}

	private void setItem(int item, int amount) {
		setItemAndSave(item,amount,true);
	}

	private void setItemAndSave(int item, int amount, boolean save) {
		try {
			// Negative amounts are stored as 0, so subtracting more gold or items than held leaves
			// 0.
			if(amount<0) {
				amount = 0;
			}
			items.set(item, amount);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		if(save) {
			// The value read back is the stored one; if set threw for a bad index, get throws too
			// and that exception is not caught here.
			putInt("item" + item, items.get(item));
		}
	}

	/**
	 * Returns the index just before the first level with zero stars: with stars [3,2,0,1] it
	 * returns 1. It gives -1 when level 0 has no stars or the pack is not allocated, and the last
	 * index when every level has stars.
	 */
	public int getLastUnlocked(int sl) {
		try {
			for (int i = 0; i < LevelCache.entryCount(sl); i++) {
				if (levelStars[sl][i] == 0) {
					return i - 1;
				}
			}
			return LevelCache.entryCount(sl) - 1;
		}
		catch(Exception e) {
			return -1;
		}
	}

	private void loadFromPrefs() {
		Preferences p = AppUtil.getPreferences();
		// "exists" is written only by save(), so a profile that never saved is treated as new and
		// given defaults.
		if(!p.getBoolean("exists",false)) {
			initDefaults();
			return;
		}
		for (int i = 0; i < (LevelCache.entryCount(0)); i++) {
			levelStars[0][i] = p.getInteger(levelKey(0,i), 0);
			levelFails[0][i] = p.getInteger(failKey(0,i), 0);
			// Loading stops at the first unstarred level; later entries keep the zeros from
			// initArrays.
			if(levelStars[0][i]==0) break;
		}

		for(int i=0;i<5;i++)
		{
			items.set(i,p.getInteger("item"+i,0));
		}
		for(int i=0;i<50;i++) {
			tutorials.set(i,p.getBoolean("tutor"+i,false));
		}
		dailyStreak = p.getInteger("dailystreak",1);
		rouletteDay = p.getInteger("rouletteday",-1);
		voted = p.getBoolean("voted",false);
		lastLvlPack = p.getInteger("lastlvlpack",0);
		dailyDay = p.getInteger("dailyday",-1);
		starFill = p.getInteger("starfill",0);
		starFillDay = p.getInteger("starfillday",-1);
		useNpa = p.getBoolean("usenpa",false);
		coct = p.getInteger("coct",0);
		ctilId = p.getInteger("ctilid",-1);
		lastDialoguePortals = p.getInteger("lastdialogueportals",-1);
		lastDidPlague = p.getInteger("lastdidplague",-1);
		lastDidExpander = p.getInteger("lastdidexpander",-1);
		adsDisabled = p.getBoolean("adsdisabled",false);
		startBundle = p.getBoolean("startbundle",false);
		loadEnergy(p);
		AudioManager.setMusicVolume(p.getFloat("music",1.f));
		AudioManager.setSoundVolume(p.getFloat("sound",1.f));
	}

	private void initDefaults() {
		firstRun = true;
		// setItem writes each starting amount to Preferences immediately.
		setItem(4,300);
		setItem(0,3);
		setItem(1,2);
		setItem(3,1);
		setItem(2,1);
	}

	private void load() {
		loadFromPrefs();
		//Do last
		onLoadComplete();
	}

	private void onLoadComplete() {
	}

	public void releaseEnergy() {
		if(hasInfiniteEnergy()) {
			return;
		}
		holdEnergy = false;
		putFlag("hold_energy", false);
	}

	/**
	 * A hold marks energy spent but not yet charged; releaseEnergy clears it, and if it is still
	 * set on the next load, loadEnergy charges it.
	 */
	public void holdEnergy() {
		if(hasInfiniteEnergy()) return;
		holdEnergy = true;
		putFlag("hold_energy",true);
	}

	public boolean isEnergyHeld() {
		if(hasInfiniteEnergy()) {
			return false;
		}
		return holdEnergy;
	}

	public void setPermanentEnergy() {
		permanentEnergy = true;
		putFlag("infenperm",true);
	}

	public void useEnergy() {
		if(hasInfiniteEnergy()) return;
		releaseEnergy();
		// When starting from full, the timer is reset so the five-minute countdown begins with
		// this spend; otherwise the running countdown continues.
		if(isEnergyFull()) {
			resetEnergyTimer();
		}
		energy--;
		if(energy<0) energy = 0;
		putInt("energy", energy);
	}

	public int getEnergy() {
		return energy;
	}

	public long getEnergyTimeLeft() {
		long e = 300000L;
		// Time until the next energy unit: five minutes minus the time since the timer was reset,
		// floored at 0.
		long diff = e-(System.currentTimeMillis()-energyTimer);
		if(diff<0) diff = 0;
		return diff;
	}

	public void disableAds() {
		System.out.println("Ads disabled");
		adsDisabled = true;
		save();
		try {
			ServiceLocator.getInstance().getAdBridge().hideBanner();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void setTimedEnergy(int times) {
		long mod = EnergyRecovery.futureTimeMillis(times);
		// When a timed grant is already active, the later of the two expiry times is kept, so a
		// new grant never shortens the current one.
		if(timedEnergy && mod<energyExpireTime) {
			mod = energyExpireTime;
		}
		timedEnergy=true;
		energyExpireTime = mod;
		putFlag("infentimed",true);
		putLong("infexptime",energyExpireTime);
	}

	public long getInfiniteTimeLeft() {
		long diff = energyExpireTime-System.currentTimeMillis();
		if(diff<0) diff = 0;
		return diff;
	}

	public boolean hasPermanentEnergy() {
		return permanentEnergy;
	}

	public void refillEnergy() {
		energy = getMaxEnergy();
		putInt("energy",energy);
	}

	public void addEnergyNoSave(int e) {
		addEnergy(e,false);
	}

	public int getMaxEnergy() {
		return 9;
	}

	public boolean isEnergyFull() {
		return getEnergy()==getMaxEnergy();
	}

	public void setVoted() {
		voted = true;
		save();
	}

	public boolean hasVoted() {
		return voted;
	}

	public int getLastLvlPack() {
		return lastLvlPack;
	}

	public void setLastLvlPack(int p) {
		lastLvlPack = p;
		save();
	}

	public void increaseFail(int sl, int l) {

		try {
			if(levelStars[sl][l]==0) {
				levelFails[sl][l]++;
				System.out.println("INCREASE FAIL ++");
			}
			saveLevel(sl,l);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public int getFails(int sl, int l) {
		try {
			return levelFails[sl][l];
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private void setStars(int s, int l, int stars) {

		// The caller of public writes, setStarsIfHigher, has already checked the bounds with
		// isValidLevel.
		if(levelStars.length<s) return;
		if(levelStars[s].length<=l) return;

		levelStars[s][l] = stars;
	}

	public void setStarsIfHigher(int s, int l, int stars) {
		if(!isValidLevel(s,l)) {
			return;
		}
		// Stars only ever increase: a worse or equal result changes, saves and reports nothing.
		if(levelStars[s][l]>=stars) return;
		setStars(s, l, stars);
		saveLevel(s, l);
		notifyLevelChanged(s, l, stars);
	}

	public int getStars(int s, int l) {
		if(!isValidLevel(s,l)) return 0;
		return levelStars[s][l];
	}

	public void buyItem(int item) {
		if(!ColorPalette.hasEntry(item)) return;
		// An item without a ColorPalette entry or one that costs more than the gold held is
		// ignored without a message.
		if(getGold()<ColorPalette.costOf(item)) return;
		AudioManager.playSound(AudioManager.buy);
		subtractGold(ColorPalette.costOf(item));
		addItem(item,1);
		save();
		notifyUpdated();
	}

	public boolean isTutorialDone(int id) {
		return tutorials.get(id);
	}

	public void setTutorialDone(int id) {
		if(tutorials.size()<=id) return;
		tutorials.set(id,true);
		save();
	}

	public boolean isAvailable() {
		return true;
	}

	public void logEvent(String e) {
		if(gs!=null) {
			gs.recordPurchase(e);
		}
	}

	public void rateGame() {
		voted = true;
		Gdx.net.openURI("market://details?id=com.example.game");
		save();
	}

	public int getGold() {
		return getItem(4);
	}

	public void subtractGold(int g) {
		// Negating the absolute value makes this always reduce gold whatever the sign passed;
		// addGold likewise always increases it.
		g = Math.abs(g);
		g = -g;
		addGoldInternal(g);
	}

	public void addGold(int g) {
		addGoldInternal(Math.abs(g));
	}

	private void addGoldInternal(int g) {
		addItem(4, g);
	}

	public void purchaseAdsRemoval(String id) {
		logEvent(id);
		// The event is logged even when ads are already off.
		if(isAdsDisabled()) return;
		disableAds();
	}

	public void addStarFill(int fill) {
		starFill += fill;
		save();
	}

	public int getStarFill() {
		return starFill;
	}

	public boolean hasStartBundle() {
		return startBundle;
	}

	public void setStartBundle() {
		startBundle = true;
		save();
	}

	public void grantStartBundle() {
		// Gold and item counts are written through setItem at once; save() then stores the bundle
		// flag and the rest.
		addGoldInternal(1000);
		addItem(0,5);
		addItem(1,5);
		startBundle = true;
		save();
	}

	public int getNextLevel() {
		// Last unlocked index plus one: -1 becomes 0 for a new player, and 4 becomes 5.
		int r = 0;
		r += getLastUnlocked(0);
		r += 1;
		return r;
	}

	public boolean checkNewDay() {
		return isNewDay();
	}

	public void advanceDay() {
		advanceStreak();
		dailyDay = today();
		save();
	}

	public void refresh() {
		refreshAll();
	}

	public void rollReward() {
		// The reward is 300 gold plus one item with a random id from 0 to 2; the dialog is shown
		// with the list before the amounts are added.
		ArrayList<Counter> ar = new ArrayList<>();
		ar.add(new Counter(4,300));
		int id = (int) (3*Math.random());
		ar.add(new Counter(id,1));
		PopupManager.getInstance().show(new ItemsReceivedDialog(ar));
		for(Counter c: ar) {
			addItem(c.getId(),c.getAmount());
		}
		// Claiming a reward costs 15 star fill and records today as the fill day.
		decayStarFill();
		updateStarFillDay();
	}

	public void addItem(int item,int am) {
		setItem(item, getItem(item)+am);
	}

	public int getItem(int item) {
		try {
			return items.get(item);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns false and shows the shortage dialog when gold is below the cost; nothing is deducted
	 * in that case.
	 */
	public boolean buyWithGold(int cost) {
		if(getGold()>=cost) {
			subtractGold(cost);
			AudioManager.playSound(AudioManager.buy);
			return true;
		}
		else {
			PopupManager.getInstance().show(new NotEnoughGoldDialog(cost));
			return false;
		}
	}

	public boolean hasInfiniteEnergy() {
		return permanentEnergy || timedEnergy;
	}

	public void importFromMap(HashMap<String,Object> map) {
		try {
			// A missing "gold" or "bonus_i" key makes get return null and toString throw; the
			// catch then skips the remaining steps, and values already set stay in memory without
			// being saved.
			items.set(4,Integer.parseInt(map.get("gold").toString()));
			for(int i=0;i<=3;i++) {
				items.set(i,Integer.parseInt(map.get("bonus_"+i).toString()));
			}
			// Permanent energy is only ever switched on from imported data, never off.
			if(permanentEnergy==false && this.isFlagSet(map,"permanent_energy")) {
				setPermanentEnergy();
			}
			if(map.containsKey("level_count")) {
				int lev = Integer.parseInt(map.get("level_count").toString());
				for(int i=0;i<lev;i++) {
					// setStars ignores indices past the allocated levels, so a count larger than
					// the pack is harmless.
					setStars(0,i,3);
				}
			}
			unlockLevels();
			saveAll();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives 3 stars to every unstarred level below the highest starred one: stars [2,0,0,1,0]
	 * become [2,3,3,1,0].
	 */
	private void unlockLevels() {
		int lastUnlocked = -1;
		for(int i=0;i<LevelCache.entryCount(0);i++) {
			if(getStars(0, i)>0) {
				lastUnlocked = i;
			}
		}
		for(int i=0;i<lastUnlocked;i++) {
			if(getStars(0,i)==0) {
				setStars(0, i, 3);
			}
		}
	}

	public boolean isAdsDisabled() {
		return adsDisabled;
	}

    public void initListener() {
		// Until this runs gs stays null, and level, purchase and save notifications are skipped.
		gs = ServiceLocator.getInstance().getProgress();
		gs.setUserId(ServiceLocator.getInstance().getStore().getPlayerId());
    }

	public void notifyUpdated() {
		if(gs!=null) gs.saveState();
	}

	public void putFlag(String flag, boolean b) {
		Preferences p = AppUtil.getPreferences();
		p.putBoolean(flag, b);
		p.flush();
	}

	public void putInt(String flag, int v) {
		Preferences p = AppUtil.getPreferences();
		p.putInteger(flag, v);
		p.flush();
	}

	public void putLong(String flag, long v) {
		Preferences p = AppUtil.getPreferences();
		p.putLong(flag,v);
		p.flush();
	}

	public void flushPrefs() {
		try {
			if (AppUtil.getPreferences() != null) {
				AppUtil.getPreferences().flush();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the general fields only; energy values and level results are stored separately as
	 * they change.
	 */
	public void save() {
		Preferences p = AppUtil.getPreferences();
		if(p==null) return;
		p.putInteger("dailystreak",dailyStreak);
		p.putBoolean("voted",voted);
		p.putBoolean("exists",true);
		for(int i=0;i<5;i++)
			p.putInteger("item"+i, items.get(i));
		for(int i=0;i<50;i++) {
			p.putBoolean("tutor"+i,tutorials.get(i));
		}

		p.putFloat("sound",AudioManager.getSoundVolume());
		p.putFloat("music", AudioManager.getMusicVolume());

		p.putInteger("lastlvlpack",lastLvlPack);
		p.putInteger("dailyday",dailyDay);
		p.putInteger("starfill",starFill);
		p.putInteger("coct",coct);
		p.putInteger("ctilid",ctilId);
		p.putInteger("lastdialogueportals",lastDialoguePortals);
		p.putInteger("lastdidplague",lastDidPlague);
		p.putInteger("lastdidexpander",lastDidExpander);
		p.putBoolean("adsdisabled",adsDisabled);
		p.putBoolean("startbundle",startBundle);

		p.flush();
	}

	public void init() {
		// Arrays must exist before load fills them from Preferences.
		initArrays();
		load();
	}

	public boolean hasEnergy() {
		// Infinite energy always counts as having energy, whatever the stored count.
		if(hasInfiniteEnergy()) return true;
		if(getEnergy()<=0) return false;
		return true;
	}
}
