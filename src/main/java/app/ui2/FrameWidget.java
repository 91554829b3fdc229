/*
 * Panel that attaches itself to its parent, takes its region and position, grows its height by 1.2
 * times, and adds a nine-patch and two images.
 */
package app.ui2;

import app.graphics.AtlasRegions;
import scene.SceneNode;

public class FrameWidget extends SceneNode {

    public FrameWidget(SceneNode parent) {
        // Attaches to the parent before any sizing, so a null parent fails at once.
        parent.addChild(this);
        setRegionWithPosition(AtlasRegions.atlasRegionN, 0.9f, 0.5f, 0.1f);
        setHeight(getHeight() * 1.2f);
        addNinePatch(false, AtlasRegions.atlasRegionE);

        addImage(AtlasRegions.regionF, 0.33f, 0.5f, 0.58f);
        addImage(AtlasRegions.atlasRegionF, 0.55f, 0.5f, -0.275f);
    }
}
