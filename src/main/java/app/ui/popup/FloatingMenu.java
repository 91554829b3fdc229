/*
 * Shows an Android PopupMenu when a view is clicked. The OnClickListener from createClickListener
 * anchors a new popup to whichever view was clicked, places it with popupGravity, and passes it to
 * the Listener before and after display. It then keeps the most recent popup. Setters return this
 * so configuration calls can be chained.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupMenu;

import game.ids.PopupConstants;
import game.ids.PopupDefaults;

/**
 * Shows a popup menu anchored to the clicked view.
 */
public class FloatingMenu {
    private final Context context;
    private final View anchor;
    private final ViewGroup parent;
    private final int defStyleAttr;
    private final int defStyleRes;
    private int backgroundColor, horizontalGravity, verticalOffset, popupGravity, alpha;
    private boolean expanded;
    private Listener listener;
    private View[] subActionViews, mainViews;
    private PopupMenu popupMenu;

    /**
     * The popup reaches onPopupCreated before it is displayed, so menu items can be added there.
     */
    public interface Listener {
        void onPopupCreated(PopupMenu popupMenu);

        void onPopupShown();

        /**
         * Supplies an empty onPopupShown, so subclasses only have to implement onPopupCreated.
         */
        abstract class ListenerAdapter implements Listener {
            @Override
            public void onPopupShown() {}
        }
    }

    public FloatingMenu(Context context, View anchor, ViewGroup parent) {
        this(context, anchor, parent, PopupDefaults.styleAttr, PopupDefaults.styleRes);
    }

    public FloatingMenu(Context context, View anchor, ViewGroup parent, int defStyleAttr, int defStyleRes) {
        this.horizontalGravity = Gravity.TOP | Gravity.LEFT;
        this.verticalOffset = -1;
        this.alpha = 0xFF;
        // This gravity is passed to the PopupMenu constructor in showPopup.
        this.popupGravity = Gravity.BOTTOM | Gravity.LEFT;
        this.backgroundColor = PopupConstants.backgroundColor;
        this.subActionViews = null;
        this.mainViews = null;
        this.expanded = false;
        this.context = context;
        this.anchor = anchor;
        this.parent = parent;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /**
     * The anchor and the context come from the clicked view passed in, not from the anchor field.
     */
    private void showPopup(View anchorView) {
        PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView, popupGravity);
        // onPopupCreated runs before popup.show(), and onPopupShown runs after it. A null listener
        // skips both callbacks.
        if (listener != null) {
            listener.onPopupCreated(popup);
        }
        popup.show();
        if (listener != null) {
            listener.onPopupShown();
        }
        // Overwrites any earlier reference without dismissing that popup.
        this.popupMenu = popup;
    }

    public View.OnClickListener createClickListener() {
        // Each click builds a new popup.
        return this::showPopup;
    }

    /**
     * Passing null turns off both callbacks.
     */
    public FloatingMenu setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public FloatingMenu setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
        return this;
    }
}
