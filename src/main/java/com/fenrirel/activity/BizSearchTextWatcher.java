/*
 * Keeps the clear control and the history list in step with the search box text.
 */
package com.fenrirel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BizSearchTextWatcher implements TextWatcher {
    
    final BizSearchActivity activity;
    /**
     * Length before the current edit, taken in beforeTextChanged. afterTextChanged compares
     * against it, so the clear control changes only on the empty-to-text and text-to-empty steps:
     * typing "a" into an empty box shows it, and deleting the last character hides it.
     */
    int lastLength;
    
    BizSearchTextWatcher(final BizSearchActivity activity) {
        this.activity = activity;
        lastLength = 0;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if ((s.toString().length() > 0) && (lastLength == 0)) {
            activity.clearView.setVisibility(View.VISIBLE);
        } else  if ((s.toString().length() == 0) && (lastLength > 0)) {
            activity.clearView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        lastLength = s.length();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        activity.refreshHistory(false);
    }
    
}
