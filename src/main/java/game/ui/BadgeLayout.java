/*
 * Lays out one MultiplierBadge per added Counter in a horizontal row, centred inside a node sized
 * as a fraction of its parent. All entries must be added before layoutEntries builds the row.
 */
package game.ui;

import java.util.ArrayList;

import model.Counter;
import scene.SceneNode;

public class BadgeLayout extends SceneNode {
    private ArrayList<MultiplierBadge> badges = new ArrayList();
    private SceneNode container = new SceneNode();
    private ArrayList<Counter> entries = new ArrayList();

    public BadgeLayout(SceneNode parent, float widthPercent, float heightPercent) {
        parent.addChild(this);
        setSize(parent.getWidth() * widthPercent, parent.getHeight() * heightPercent);
    }

    public void addEntry(Counter counter) {
        entries.add(counter);
    }

    public void layoutEntries() {
        container.setHeight(getHeight());
        int count = entries.size();
        // Each badge takes the smaller of an equal share of the width and the full height, with a
        // floor of 1; width 300, height 80 and 3 entries give min(100, 80) = 80.
        float badgeSize = Math.min(getWidth() / count, getHeight());
        if (badgeSize < 1.0f) {
            badgeSize = 1.0f;
        }

        for (int i = 0; i < entries.size(); i++) {
            Counter entry = entries.get(i);
            SceneNode badge = new MultiplierBadge(badgeSize, entry.getType(), entry.getCount());
            container.addChild(badge);
            // Each badge starts at the container's current right edge and is centred vertically;
            // widening by 1.05 times its width leaves a 5% gap, so an 80-wide badge puts the next
            // at 84.
            badge.setRawPosition(container.getWidth(), (container.getHeight() - badge.getHeight()) / 2);
            container.setWidth(container.getWidth() + (badge.getWidth() * 1.05f));
        }
        addChild(container);
        container.setCenterScaled(0.5f, 0.5f);
    }
}
