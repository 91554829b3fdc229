/*
 * Keeps player progress in step with a Firebase Realtime Database record at users/<userId>, reads
 * per-level values from the shared levels node, and reads an ad delay from Remote Config.
 * setUserId starts one read of the user record. Its callback sets initialized, then either writes
 * the local state when the record is new, or merges server progress, purchase counts and the
 * starter-bundle flag into PlayerProgress. saveState, saveLevelCount and recordPurchase all write
 * through userRef, so they depend on setUserId having run first. Every database and config call is
 * asynchronous, and failures are printed rather than thrown.
 */
package app.game2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.LevelCache;
import model.Counter;
import app.player.PlayerProgress;

public class FirebaseSyncManager implements SyncService {
    private String userId;
    private DatabaseReference userRef;
    private DatabaseReference levelsRef;
    /**
     * Set by the first user snapshot: true when the record already existed on the server.
     */
    private boolean hasUserData = false;
    /**
     * Becomes true only when the first user snapshot arrives. saveState does nothing before then,
     * so local defaults cannot overwrite server progress before the two have been compared.
     */
    private boolean initialized = false;
    /**
     * Null until the loadLevels callback runs, then replaced by a new list of (level number,
     * value) counters. Lookups treat null as no data.
     */
    private ArrayList<Counter> levels;
    /**
     * Zero until Remote Config activation completes, then the ad_delay value multiplied by 60.
     */
    private int adDelay = 0;

    private FirebaseRemoteConfig remoteConfig = null;
    private boolean configLoaded = false;

    /**
     * Returns at once when ads are already disabled locally; otherwise the first inapps entry with
     * a count above zero disables ads. Counts are parsed through toString, so a value that does
     * not parse as an int throws and ends the scan in the catch.
     */
    private void applyInAppPurchases(Object fetchedData) {
        if (PlayerProgress.getInstance().isAdsDisabled()) {
            System.out.println("Ads disabled");
            return;
        }
        try {
            HashMap<String, Long> map;
            HashMap<String, Object> result = (HashMap<String, Object>) fetchedData;
            map = (HashMap<String, Long>) result.get("inapps");
            if (map != null) {
                // Any purchase with a positive count disables ads
                for (String key : map.keySet()) {
                    int value = Integer.parseInt(map.get(key).toString());
                    if (value > 0) {
                        System.out.println("Disable ads at key " + key);
                        PlayerProgress.getInstance().disableAds();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Imports the server map only when the server level_count is strictly ahead: server 12 against
     * local next level 10 imports, and 10 against 10 keeps local data. A missing level_count
     * throws on toString, and the catch leaves local progress untouched.
     */
    private void restoreLevelsFromDb(Object fetchedData) {

        try {
            HashMap<String, Object> map = (HashMap<String, Object>) fetchedData;
            int serverValue = Integer.parseInt(map.get("level_count").toString());
            int localLevelCount = PlayerProgress.getInstance().getNextLevel();
            if (serverValue > localLevelCount) {
                PlayerProgress.getInstance().importFromMap(map);
                System.out.println("Load from DB");
            } else {
                System.out.println("Not Load");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the starter bundle as owned when inapps.starter_bundle is above zero, and does nothing
     * if it is already owned. If inapps exists but has no starter_bundle entry, the null lookup
     * throws and the flag stays unset.
     */
    private void applyStarterBundle(Object fetchedData) {
        if (PlayerProgress.getInstance().hasStartBundle()) {
            System.out.println("Starter bundle bought");
            return;
        }
        try {
            HashMap<String, Long> map;
            HashMap<String, Object> result = (HashMap<String, Object>) fetchedData;
            map = (HashMap<String, Long>) result.get("inapps");
            if (map != null) {
                int value = Integer.parseInt(map.get("starter_bundle").toString());
                if (value > 0) {
                    PlayerProgress.getInstance().setStartBundle();
                    System.out.println("Set starter bundle bought");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by id; returns false when levels has not been loaded yet.
     */
    private boolean hasLevel(int levelNum) {
        if (levels == null) {
            return false;
        }
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getId() == levelNum) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads users/<userId> once, not as a lasting listener. initialized must be set before
     * saveInitialState, because saveState returns early while it is false. For an existing record,
     * progress is restored first and the two purchase flags are applied after it.
     */
    private void observeUserData() {
        try {
            userRef = FirebaseDatabase.getInstance().getReference("users").child(userId);
            userRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        Object fetchedData = dataSnapshot.getValue();
                        hasUserData = fetchedData != null;
                        initialized = true;
                        if (!hasUserData) {
                            saveInitialState();
                        } else {
                            restoreLevelsFromDb(fetchedData);
                            applyInAppPurchases(fetchedData);
                            applyStarterBundle(fetchedData);
                        }
                        System.out.println("Initialized firebase api");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the user record from the current local state, because the read found nothing at
     * users/<userId>.
     */
    private void saveInitialState() {
        saveState();
    }

    @Override
    public int getAdDelay() {
        return adDelay;
    }

    @Override
    public int getLevelValue(int levelNum) {
        if (!hasLevel(levelNum)) {
            return 0;
        }
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getId() == levelNum) {
                return levels.get(i).getValue();
            }
        }
        return 0;
    }

    @Override
    public void recordPurchase(String itemId) {
        try {
            userRef.child("inapps").child(itemId).runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(MutableData data) {

                    try {
                        Integer origin = data.getValue(Integer.class);
                        if (origin == null) {
                            data.setValue(1);
                        } else {
                            data.setValue(origin + 1);
                        }
                        return Transaction.success(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Transaction.abort();
                    }
                }

                @Override
                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                    System.out.println("Transaction Saved");
                    System.out.println(userId);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadLevels() {
        try {
            levelsRef = FirebaseDatabase.getInstance().getReference("levels");
            levelsRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        System.out.println("DB DATA CHECK");
                        // Created before the null check, so an empty node gives an empty list
                        // rather than leaving levels null.
                        levels = new ArrayList<Counter>();
                        HashMap<String, Long> fetchedData = (HashMap<String, Long>) dataSnapshot.getValue();
                        System.out.println("FETCHED " + fetchedData);
                        if (fetchedData != null) {
                            @SuppressWarnings("unchecked")
                            ArrayList<String> result = new ArrayList<String>(fetchedData.keySet());

                            for (int i = 0; i < result.size(); i++) {
                                try {
                                    String key = result.get(i);
                                    // Strips the prefix before parsing: "level_12" becomes 12, and
                                    // with a value of 30 it is stored as Counter(12, 30).
                                    int levelNum = Integer.parseInt(key.replace("level_", ""));
                                    if (levelNum >= 0 && levelNum < LevelCache.entryCount(0)) {
                                        int moves = fetchedData.get(key).intValue();
                                        // Only values in the accepted range are kept
                                        if (moves >= 8 && moves <= 60) {
                                            System.out.println("DB FETCH LEVEL " + levelNum + " " + moves);
                                            levels.add(new Counter(levelNum, moves));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLevelComplete(int id, int level, int duration) {
        saveLevelCount();
    }

    @Override
    public void saveState() {
        if (!initialized) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("level_count", PlayerProgress.getInstance().getNextLevel());
            map.put("gold", PlayerProgress.getInstance().getGold());
            if (PlayerProgress.getInstance().hasPermanentEnergy()) {
                map.put("permanent_energy", 1);
            }

            // Four bonus slots, indices 0 to 3 inclusive.
            for (int i = 0; i <= 3; i++) {
                map.put("bonus_" + i, PlayerProgress.getInstance().getItem(i));
            }

            userRef.updateChildren(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserId(String id) {
        userId = id;
        observeUserData();
    }

    @Override
    public void fetchRemoteConfig() {

        try {
            System.out.println("FETCH");

            remoteConfig = FirebaseRemoteConfig.getInstance();

            remoteConfig.fetch(3600).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    try {
                        if (!task.isSuccessful()) {
                            System.out.println("ERROR FETCH");

                            if (task.getException() != null) {
                                task.getException().printStackTrace();
                            }
                        }

                        remoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(Task<Boolean> task) {
                                // Recomputed in the activate callback: an ad_delay of 3 gives 180.
                                adDelay = (int) remoteConfig.getLong("ad_delay") * 60;
                                System.out.println("FETCHED " + adDelay + " " + configLoaded);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only level_count. Unlike saveState, it does not wait for the first user read.
     */
    public void saveLevelCount() {
        try {
            userRef.child("level_count").setValue(PlayerProgress.getInstance().getNextLevel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
