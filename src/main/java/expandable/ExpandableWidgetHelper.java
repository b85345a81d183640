/*
 * Keeps the expanded flag and expanded component id for a view given as an ExpandableWidget, and
 * saves and restores both through a Bundle. When the restored state is expanded, it tells a
 * CoordinatorLayout parent to update the views that depend on this one.
 */
package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableWidgetHelper {
    public final View view;
    public boolean expanded;
    public int expandedComponentId;

    public ExpandableWidgetHelper(ExpandableWidget widget) {
        this.expanded = false;
        this.expandedComponentId = 0;
        // The widget must also be a View, or this cast throws.
        this.view = (View)widget;
    }

    /**
     * Does nothing unless the parent is a CoordinatorLayout, including when the view has no parent
     * yet.
     */
    public final void updateParentLayout() {
        ViewParent parent = this.view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }

    }

    public int getExpandedComponentId() {
        return this.expandedComponentId;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void onRestoreState(Bundle state) {
        // Missing keys fall back to not expanded and id 0, the same values the constructor sets.
        this.expanded = state.getBoolean("expanded", false);
        this.expandedComponentId = state.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            this.updateParentLayout();
        }

    }

    /**
     * Uses the keys that onRestoreState reads.
     */
    public Bundle onSaveState() {
        Bundle state = new Bundle();
        state.putBoolean("expanded", this.expanded);
        state.putInt("expandedComponentIdHint", this.expandedComponentId);
        return state;
    }

    public void setExpandedComponentId(int expandedComponentId) {
        this.expandedComponentId = expandedComponentId;
    }
}
