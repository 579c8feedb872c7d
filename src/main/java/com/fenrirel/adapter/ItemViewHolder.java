package com.fenrirel.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the date and day TextViews and the content layout of one DateAdapter row for reuse.
 */
class ItemViewHolder {
    final DateAdapter adapter;
    TextView dateText;
    TextView dayText;
    LinearLayout contentLayout;

    ItemViewHolder(DateAdapter adapter) {
        this.adapter = adapter;
    }
}
