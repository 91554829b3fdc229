/*
 * An AdsService whose constructor and onShow both do nothing.
 */
package app.game2;

import com.jalrinor.diamond_dungeon.MainActivity;

public class NullAds implements AdsService { private boolean enabled = true;

    public NullAds(MainActivity activity) {
        init(activity);
    }

    private void init(MainActivity activity) { }

    @Override
    public void onShow() { }
}
