/*
 * Supplies strings to a wheel picker, each shown in a TextView inflated from the cell_wheel
 * layout. Item text is parsed as HTML before display, so markup in the strings is rendered rather
 * than shown. refresh lets callers fire the wheel's data-changed notification, for example after
 * editing the list they passed in.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirel.R;
import com.fenrirel.customview.wheel.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelStringAdapter extends WheelAdapter {
    private List<String> items = new ArrayList<String>();
    private Context context;
    private LayoutInflater inflater;

    public WheelStringAdapter(Context context, List<String> items) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {

        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.cell_wheel, null);
        }
        // The TextView is looked up on every call, for new and cached views alike, since no holder
        // is kept.
        TextView textview= (TextView) cachedView.findViewById(R.id.text_cell_wheel);
        textview.setText(Html.fromHtml(items.get(index)));

        return cachedView;
    }
    @Override
    protected void notifyDataChangedEvent() {
        super.notifyDataChangedEvent();
    }

    public void refresh(){
        notifyDataChangedEvent();
    }
}
