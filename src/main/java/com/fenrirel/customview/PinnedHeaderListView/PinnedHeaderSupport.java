package com.fenrirel.customview.PinnedHeaderListView;

/**
 * Implemented by the adapter of a PinnedSectionListView: says which rows stay pinned at the top
 * once scrolled past.
 */
public interface PinnedHeaderSupport {
    boolean isItemViewTypePinned(int position);
}
