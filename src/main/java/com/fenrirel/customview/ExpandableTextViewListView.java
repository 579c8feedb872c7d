/*
 * A list view that keeps track of one opened row and makes sure no other visible row stays
 * expanded. expandOrCloseChildView collapses every other visible row's ExpandableTextView, which
 * each row's layout carries under the tag ExpandableTextView.class.getName(). It then toggles the
 * chosen row and records which position, if any, is now open. Positions are counted past the
 * header rows, because getFirstVisiblePosition subtracts getHeaderViewsCount(). The scroll
 * listener can only be an ExpandableScrollListener, which each constructor installs.
 */
package com.fenrirel.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class ExpandableTextViewListView extends PullToZoomListView {

    /**
     * Position of the expanded row, or -1 when none is open; written only by
     * expandOrCloseChildView.
     */
    private Integer openedPosition = -1;

    public ExpandableTextViewListView(final Context context) {
        super(context);

        setOnScrollListener(new ExpandableScrollListener(this));
    }

    public ExpandableTextViewListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setOnScrollListener(new ExpandableScrollListener(this));
    }

    public ExpandableTextViewListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(new ExpandableScrollListener(this));
    }

    public void expandOrCloseChildView(int position) {
        openedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            // The chosen row's child index is its position minus the header-adjusted first visible
            // position: opening position 5 with first visible 3 skips child 2 and collapses the
            // rest.
            if (i != openedPosition - getFirstVisiblePosition()) {
                View child = getChildAt(i);
                if (child != null) {
                    ExpandableTextView expandableTextView = (ExpandableTextView) child
                            .findViewWithTag(ExpandableTextView.class.getName());
                    // Only rows that are currently expanded are toggled, so rows that are already
                    // closed stay closed.
                    if (expandableTextView != null && expandableTextView != null && !expandableTextView.getIsClosed()) {
                        expandableTextView.toggleExpandTextView();
                    }
                }
            }
        }

        // 展开或关闭选定的ExpandableTextView
        if (openedPosition - getFirstVisiblePosition() >= 0) {
            // A negative offset means the chosen row has scrolled above the screen, so it is not
            // toggled; openedPosition keeps the new value.
            View openedChild = getChildAt(openedPosition - getFirstVisiblePosition());
            if (openedChild != null) {
                ExpandableTextView expandableTextView = (ExpandableTextView) openedChild
                        .findViewWithTag(ExpandableTextView.class.getName());
                if (expandableTextView != null) {
                    expandableTextView.toggleExpandTextView();
                    // If the toggle closed the row, as when the open row is tapped again, no row
                    // is recorded as open.
                    if (expandableTextView.getIsClosed()) {
                        openedPosition = -1;
                    }

                }
            }
        }
    }

    public boolean getChildViewIsClosed(int position) {
        if (position - getFirstVisiblePosition() >= 0) {
            View openedChild = getChildAt(position - getFirstVisiblePosition());
            if (openedChild != null) {
                ExpandableTextView expandableTextView = (ExpandableTextView) openedChild
                        .findViewWithTag(ExpandableTextView.class.getName());

                if (expandableTextView != null) {
                    return expandableTextView.getIsClosed();
                }
            }
        }
        // Also false when the row is off screen or holds no tagged ExpandableTextView, so "not
        // closed" does not prove the row is expanded.
        return false;
    }

    @Override
    public int getFirstVisiblePosition() {
        // With one header and the list's own first visible position at 4, this returns 3, so
        // indexes match data positions rather than header-inclusive ones.
        return super.getFirstVisiblePosition() - getHeaderViewsCount();
    }

    public int getOpenedChildViewPosition() {
        return openedPosition;
    }

    @Override
    public void setOnScrollListener(final AbsListView.OnScrollListener listener) {
        // Every other listener type throws, which keeps the expand-aware scroll handling set by
        // the constructors in place.
        if (!(listener instanceof ExpandableScrollListener)) {
            throw new IllegalArgumentException("OnScrollListner must be an OnExpandableLayoutScrollListener");
        }
        super.setOnScrollListener(listener);
    }

}
