/*
 * Runs a search when the keyboard's search or Enter action fires on the search box. Blank input
 * shows a short slide-in tip. Otherwise the trimmed query is stored, saved to history, filters
 * reset and the first page loads, then the keyboard is hidden.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenrirel.api.LocalDatabase;
import com.fenrirel.customview.SlideTip;
import com.fenrirel.util.DensityUtil;

class BizSearchEditorActionListener implements TextView.OnEditorActionListener {
    
    final BizSearchActivity activity;
    
    BizSearchEditorActionListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // IME_ACTION_UNSPECIFIED covers Enter from keyboards that report no specific action.
        if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
            // Trimming first means input made only of spaces counts as empty and never reaches the
            // history.
            if (activity.searchEdit.getText().toString().trim().length() == 0) {
                final SlideTip slideTip = new SlideTip(activity,"请输入搜索内容", DensityUtil.dp2px(activity, 48), 1500);
                slideTip.show().setStyle(1);
            } else {
                activity.distanceRange = activity.searchEdit.getText().toString().trim();
                activity.historyView.setVisibility(View.GONE);
                // The query is saved before resetConditions and searchFirstPage run.
                LocalDatabase.getInstance(activity).saveSearchHistory(activity.distanceRange, 0);
                activity.resetConditions();
                activity.searchFirstPage();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
            }
            // Returning true for both branches consumes the action, so the editor does no further
            // handling of it.
            return true;
        } else {
            // Other actions return false so the editor's default handling still applies.
            return false;
        }
    }
    
}
