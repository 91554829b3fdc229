/*
 * Checks PopupManager's modal stack with panels that count their updates: input focus goes only to
 * the top panel's nodes, a newly shown panel first updates one frame later, and clear() unblocks
 * input. Effects and layers sit above the screen without making the manager busy.
 */
package ui.popup;

import static org.junit.Assert.*;

import effects.EffectManager;
import input.InputManager;
import org.junit.After;
import org.junit.Test;
import scene.SceneNode;
import ui.panel.AnimatedPanel;

public class PopupManagerTest {

    static class Panel extends AnimatedPanel {
        final SceneNode button = new SceneNode();
        int updates;
        /**
         * The child button is the node whose input focus the tests check.
         */
        Panel() { addChild(button); }
        @Override public void update() { updates++; super.update(); }
        @Override protected void runLogic() { }
    }

    @After public void reset() {
        // PopupManager and EffectManager are singletons, so each test resets them to keep panels
        // and effects from leaking into the next.
        PopupManager.init();
        EffectManager.getInstance().clear();
    }

    @Test
    public void onlyTheTopPanelTakesInputUntilItLeavesAndAScreenSwitchDropsThemAll() {
        PopupManager popups = PopupManager.getInstance();
        Panel below = new Panel(), top = new Panel();
        popups.show(below);
        popups.enqueue(top);
        // The update takes the queued panel onto the stack above the one shown directly.
        popups.update();

        assertTrue(popups.isBusy());
        InputManager.Focus focus = InputManager.getInstance().getFocus();
        assertTrue(focus.isAllowed(top.button, true));
        assertFalse(focus.isAllowed(below.button, true));

        top.removeFromParent();   // what a panel does once it has faded out
        popups.update();
        assertTrue(InputManager.getInstance().getFocus().isAllowed(below.button, true));

        popups.clear();
        assertTrue(popups.isIdle());
        assertTrue(InputManager.getInstance().isUnblocked());
    }

    @Test
    public void aPanelOpenedByATapFirstRunsOnTheNextFrameSoTheSameTapDoesNotPressIt() {
        Panel panel = new Panel();
        PopupManager.getInstance().show(panel);
        assertTrue(PopupManager.getInstance().isBusy());
        // show() does not update the panel on the same frame, so the tap that opened it cannot
        // press it.
        PopupManager.getInstance().update();   // the frame of the tap
        assertEquals(0, panel.updates);
        PopupManager.getInstance().update();
        assertEquals(1, panel.updates);
    }

    @Test
    public void effectsAndLayersStayAboveTheScreenUntilTheyFinish() {
        SceneNode hint = new SceneNode(), text = new SceneNode();
        PopupManager.getInstance().addLayer(hint);
        PopupManager.getInstance().enqueueEffect(text);
        text.markFinished();
        // The effect was marked finished, so this update removes it while the layer stays.
        EffectManager.getInstance().update();

        assertTrue(hint.hasParent() && hint.getParent().hasChild(hint));
        assertFalse(hint.getParent().hasChild(text));
        assertTrue(PopupManager.getInstance().isIdle());   // non-modal: no panel is open
    }
}
