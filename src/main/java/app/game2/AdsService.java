/*
 * A one-method interface whose onShow hook implementers supply.
 */
package app.game2;

public interface AdsService {
    public void onShow();
}
