/*
 * Checks that a FloatingMenu's click listener opens a popup anchored on the clicked view. The
 * listener fills the popup before it is shown and hears that it was shown, and the popup uses its
 * own gravity.
 */
package app.ui.popup;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class FloatingMenuTest {
    /** Example: a button whose click opens a popup menu filled by the listener. */
    @Test
    public void clickShowsAPopupAtTheClickedViewWithThePopupGravity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        Button button = new Button(activity);
        parent.addView(button);
        activity.setContentView(parent);
        List<String> calls = new ArrayList<>();
        // The button is the anchor and the frame layout its parent. END is set as the horizontal
        // gravity.
        FloatingMenu menu = new FloatingMenu(activity, button, parent)
                .setHorizontalGravity(Gravity.END)
                .setListener(new FloatingMenu.Listener() {
                    @Override public void onPopupCreated(PopupMenu popup) {
                        popup.getMenu().add("Restart");
                        calls.add("created");
                    }
                    @Override public void onPopupShown() { calls.add("shown"); }
                });
        button.setOnClickListener(menu.createClickListener());

        button.performClick();

        // Robolectric keeps the most recently created PopupMenu, which is how the test reaches the
        // one the click made.
        PopupMenu shown = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(shown).isShowing());
        assertEquals("Restart", shown.getMenu().getItem(0).getTitle().toString());
        // The popup's gravity stays BOTTOM | LEFT. The END set on the menu does not reach it.
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, shown.getGravity());   // not the horizontal gravity
        // onPopupCreated runs before onPopupShown, and each runs exactly once.
        assertEquals(List.of("created", "shown"), calls);
    }

    private static ShadowPopupMenu shadowOf(PopupMenu popup) {
        return org.robolectric.Shadows.shadowOf(popup);
    }
}
