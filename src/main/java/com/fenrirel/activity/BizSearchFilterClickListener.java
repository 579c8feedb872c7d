/*
 * Builds a new sort-and-filter dialog each time the filter control is tapped. The grid lists six
 * sort options, and a pick goes only to activity.minCost through BizSearchFilterItemListener. Only
 * BizSearchFilterSubmitListener copies that pick and the two check boxes into the applied fields
 * and reloads, while the cancel listener just closes. Every listener created here gets this
 * instance and reaches the activity through it.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.adapter.FilterTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the sort-and-filter dialog anchored to the bottom of the screen. While the condition panel
 * is visible, it closes the panel instead.
 */
class BizSearchFilterClickListener implements View.OnClickListener {
    
    final BizSearchActivity activity;
    
    BizSearchFilterClickListener(final BizSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.conditionLayout.isShown()) {
            activity.hideConditionPanel();
        } else {
            // The list order is the index contract: positions 0 to 5 here become minCost and then
            // sortType, so reordering these entries changes which option a stored sortType
            // highlights.
            final List<String> names = new ArrayList<String>();
            names.add("智能排序");
            names.add("离我最近");
            names.add("人均最高");
            names.add("人均最低");
            names.add("人气最高");
            names.add("最多好评");

            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before setContentView and the window changes below, and the
            // custom layout then replaces its default content.
            alertDialog.show();

            // Inflated with no parent, so layout attributes on the root element are not applied;
            // the window settings below size the dialog instead.
            final View filterView = LayoutInflater.from(activity).inflate(R.layout.restaurant_filter_view, null);

            final TextView submit_bt = (TextView) filterView.findViewById(R.id.filter_submit_bt);
            final TextView cancle_bt = (TextView) filterView.findViewById(R.id.filter_cancle_bt);

            final CheckBox isBookBox = (CheckBox) filterView.findViewById(R.id.filter_isbook_cb);

            final CheckBox isSpecialShopsBox = (CheckBox) filterView.findViewById(R.id.filter_isspecialshops_cb);

            final GridView priceGridView = (GridView) filterView.findViewById(R.id.rest_order_gridview);
            
            // A new adapter on every opening. The highlight and both check boxes start from the
            // applied sortType, filterOpen and filterDiscount, and so does the pending minCost.
            activity.minCost = activity.sortType;
            activity.pickerAdapter = new FilterTextAdapter(activity, names);
            priceGridView.setAdapter(activity.pickerAdapter);
            activity.pickerAdapter.setSelected(activity.sortType);
            activity.pickerAdapter.notifyDataSetChanged();
            isBookBox.setChecked(activity.filterOpen);
            isSpecialShopsBox.setChecked(activity.filterDiscount);

            priceGridView.setOnItemClickListener(new BizSearchFilterItemListener(BizSearchFilterClickListener.this));

            // The submit listener gets the check boxes themselves and reads their state only when
            // tapped, so toggles inside the dialog stay unapplied until then.
            submit_bt.setOnClickListener(new BizSearchFilterSubmitListener(BizSearchFilterClickListener.this, isBookBox, isSpecialShopsBox, alertDialog));
            cancle_bt.setOnClickListener(new BizSearchFilterCancelListener(BizSearchFilterClickListener.this, alertDialog));
            
            alertDialog.setContentView(filterView);

            final Window window = alertDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is set to the full display width and height wraps the content, so the dialog
            // spans the screen width at the bottom.
            lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialogAminbuttom);
        }
    }
    
}
