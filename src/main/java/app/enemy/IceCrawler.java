/*
 * A Spider variant that swaps in the ice-crawler region, kind, score, second animation and label
 * tint, then drops the inherited swaying body sprite.
 */
package app.enemy;

import app.animation.Animation;
import app.graphics.TextureRegions;

public class IceCrawler extends Spider {

    public IceCrawler(int frame) {
        super(frame);

        setKind(15);
        setScore(26);
        showRegion(TextureRegions.iceCrawler, scale);
        setSecondAnimation(new Animation("ICE", 0, 0, "DENSITY", "1"));
        labelSprite.setColorRgba(0xa2ffffff);

        //remove body
        removeChild(bodySprite);
        // With the field null, Spider.update skips the body sway.
        bodySprite = null;
    }


}
