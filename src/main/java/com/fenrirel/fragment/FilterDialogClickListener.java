/*
 * Opens a bottom-anchored sort-and-filter dialog, or closes the filter panel if it is already
 * showing. Each open creates a new dialog, a new sort adapter and new listeners, and seeds them
 * from the fragment's committed sortType, isFavorable and isDelivery. SortItemClickListener then
 * changes only the pending selectedIndex. ApplyFilterClickListener copies the pending values into
 * the committed fields, and DismissDialogClickListener discards them.
 */
package com.fenrirel.fragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Gravity;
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

class FilterDialogClickListener
implements View.OnClickListener
{
    final NearbyRestaurantFragment fragment;

    FilterDialogClickListener(NearbyRestaurantFragment nearbyRestaurantFragment) {
        this.fragment = nearbyRestaurantFragment;
    }

    /**
     * While filterPanel is shown, the tap goes to hideFilterMenu instead and no dialog opens.
     */
    @Override
	public void onClick(View view) {
        if(this.fragment.filterPanel.isShown()) {
            this.fragment.hideFilterMenu();
        }
        else {
            // Grid positions 0 to 5 follow this insertion order, and sortType and selectedIndex
            // store that position, so reordering the labels changes what a stored index selects.
            List<String> mItems = new ArrayList<String>();
            mItems.add("智能排序");
            mItems.add("离我最近");
            mItems.add("人均最高");
            mItems.add("人均最低");
            mItems.add("人气最高");
            mItems.add("最多好评");

            AlertDialog mDialog = new AlertDialog.Builder(this.fragment.getActivity()).create();
            mDialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before setContentView because an AlertDialog installs its own
            // layout when first shown, which would replace content set earlier.
            mDialog.show();
            // Inflated with a null parent, so the XML root's layout params are not applied here.
            // The window attributes below set the width and height instead.
            View mView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.restaurant_filter_view, null);
            TextView mSubmit = (TextView)mView.findViewById(R.id.filter_submit_bt);
            TextView mCancel = (TextView)mView.findViewById(R.id.filter_cancle_bt);
            CheckBox mBook = (CheckBox)mView.findViewById(R.id.filter_isbook_cb);
            CheckBox mDelivery = (CheckBox)mView.findViewById(R.id.filter_isspecialshops_cb);
            GridView mGrid = (GridView)mView.findViewById(R.id.rest_order_gridview);
            // A new adapter replaces sortAdapter on every open. It starts from the committed
            // sortType, and the pending selectedIndex is reset to it.
            this.fragment.selectedIndex = this.fragment.sortType;
            this.fragment.sortAdapter = new FilterTextAdapter(this.fragment.getActivity(), mItems);
            mGrid.setAdapter(this.fragment.sortAdapter);
            this.fragment.sortAdapter.setSelected(this.fragment.sortType);
            this.fragment.sortAdapter.notifyDataSetChanged();
            mBook.setChecked(this.fragment.isFavorable);
            mDelivery.setChecked(this.fragment.isDelivery);
            mGrid.setOnItemClickListener(new SortItemClickListener(this));
            mCancel.setOnClickListener(new DismissDialogClickListener(this, mDialog));
            mSubmit.setOnClickListener(new ApplyFilterClickListener(this, mBook, mDelivery, mDialog));
            mDialog.setContentView(mView);
            Window mWin = mDialog.getWindow();
            // With WRAP_CONTENT height and full display width, the dialog sits along the bottom edge.
            mWin.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams mParams = mWin.getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = this.fragment.getActivity().getWindowManager().getDefaultDisplay().getWidth();
            mWin.setAttributes(mParams);
            mWin.setWindowAnimations(R.style.dialogAminbuttom);
        }
    }
}
