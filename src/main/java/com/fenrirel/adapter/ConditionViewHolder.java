/*
 * Caches a condition row's TextView so recycled rows skip the lookup.
 */
package com.fenrirel.adapter;

import android.widget.TextView;

class ConditionViewHolder {
    final ConditionListAdapter adapter;
    TextView label;

    ConditionViewHolder(ConditionListAdapter adapter) {
        this.adapter = adapter;
    }
}
