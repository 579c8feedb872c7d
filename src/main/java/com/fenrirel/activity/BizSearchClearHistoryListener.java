/*
 * Asks for confirmation before clearing search history. A tap builds a custom dialog with an empty
 * title, a confirm button wired to clearHistory and a cancel button that only dismisses.
 */
package com.fenrirel.activity;

import android.view.View;

import com.fenrirel.customview.CustomDialog;
import com.fenrirel.customview.DialogBuilder;

class BizSearchClearHistoryListener implements View.OnClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchClearHistoryListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle("");
        builder.setMessage("确定要清空搜索历史？");
        builder.setPositiveButton("确定", new BizSearchClearConfirmListener(BizSearchClearHistoryListener.this));
        builder.setNegativeButton("取消", new BizSearchClearCancelListener(BizSearchClearHistoryListener.this));
        final CustomDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    
}
