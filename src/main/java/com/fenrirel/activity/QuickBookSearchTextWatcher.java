/*
 * Drives live restaurant suggestions from the search field. Empty text hides the clear button and
 * the list. Any other text clears the old suggestions, shows the list and sends a suggest request
 * for the text and the activity's city. The footer's not-found message is then rebuilt for the
 * current text.
 */
package com.fenrirel.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fenrirel.R;
import com.fenrirel.app.ApiUrls;

class QuickBookSearchTextWatcher implements TextWatcher {
    final QuickBookSearchActivity activity;

    QuickBookSearchTextWatcher(QuickBookSearchActivity activity1) {
        activity = activity1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Here only the views are hidden; the suggestions list keeps its old rows.
        if(s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.listView.setVisibility(View.GONE);
            return;
        }
        // Old rows are cleared and the adapter notified before the request, so the list shows no
        // stale results while the new one is pending.
        activity.suggestions.clear();
        activity.suggestAdapter.notifyDataSetChanged();
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.bizSearcher.sendRaw(ApiUrls.bizSuggestUrl);
        String searchKey = s.toString();
        activity.bizSearcher.suggestBiz(searchKey, activity.city);
        // The footer stays hidden while its not-found text is prepared now, with the query
        // inserted into the HTML with its markup characters escaped.
        activity.footerView.setVisibility(View.GONE);
        // getColor returns a packed int, which is appended in decimal form into the font color
        // attribute.
        activity.footerNameView.setText(Html.fromHtml((new StringBuilder("\u6CA1\u6709\u627E\u5230\"<font color= \"")).append(activity.getResources().getColor(R.color.common_font_gray_color)).append("\">").append(TextUtils.htmlEncode(s.toString())).append("</font>").append("\"\u76F8\u5173\u7684\u9910\u5385").toString()));
    }
}
