/*
 * Shows the given text above one button; runLogic marks the dialog done once panel.playIfReady
 * returns true.
 */
package ui.home;

import ui.panel.AnimatedPanel;

public class MessageDialog extends AnimatedPanel {
    public MessageDialog(String text) {
        super(0.68f);
        addText(text, 0.45f).setColorRgba(976564223);
        addButton(0.35f, 0.85f);
    }

    @Override
    protected void runLogic() {
        if (panel.playIfReady()) {
            markDone();
        }
    }
}
