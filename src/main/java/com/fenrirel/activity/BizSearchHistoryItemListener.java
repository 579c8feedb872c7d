/*
 * Reruns a search from a tapped history entry. The entry becomes the query and the box text, the
 * cursor moves to the end and the history list hides. The query is saved to history again, and the
 * first page loads with the keyboard hidden.
 */
package com.fenrirel.activity;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.fenrirel.api.LocalDatabase;

class BizSearchHistoryItemListener implements AdapterView.OnItemClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchHistoryItemListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // String.valueOf turns the entry into text whatever the list's element type is.
        activity.distanceRange = String.valueOf(activity.historyItems.get(position));
        activity.searchEdit.setText(activity.distanceRange);
        final CharSequence text = activity.searchEdit.getText();
        // Selection works only on a Spannable; when the text is one, the cursor is placed after
        // the last character.
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable)text, text.length());
        }

        activity.historyView.setVisibility(View.GONE);
        LocalDatabase.getInstance(activity).saveSearchHistory(activity.distanceRange, 0);
        // Same order as a typed search: filters reset first, then the first page.
        activity.resetConditions();
        activity.searchFirstPage();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
    }
    
}
