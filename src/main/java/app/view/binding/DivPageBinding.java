/*
 * Holds, as one immutable bundle, the context, view state, action handler, view, container and tab
 * data source that a page binding works with; the constructor stores each argument as given.
 */
package app.view.binding;

import android.view.View;
import android.view.ViewGroup;

import viewstate.TabDataSource;
import viewstate.ViewState;

import actions.ViewActionHandler;

public final class DivPageBinding implements com.yandex.div.core.t_2.a_2 {
    public final DivViewContext context;
    public final ViewState state;
    public final ViewActionHandler actionHandler;
    public final View view;
    public final ViewGroup container;
    public final TabDataSource tabSource;

    /**
     * No argument is checked, so a null passes straight into the matching public field.
     */
    public DivPageBinding(DivViewContext context, ViewState state,
                          ViewActionHandler actionHandler, View view,
                          ViewGroup container, TabDataSource tabSource) {
        this.context = context;
        this.state = state;
        this.actionHandler = actionHandler;
        this.view = view;
        this.container = container;
        this.tabSource = tabSource;
    }
}
