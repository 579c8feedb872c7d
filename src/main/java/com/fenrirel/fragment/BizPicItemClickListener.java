package com.fenrirel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.TouchViewPagerActivity;
import com.fenrirel.models.Bizrecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Opens the full-screen viewer over every loaded picture, starting at the tapped position.
 */
class BizPicItemClickListener implements AdapterView.OnItemClickListener {
	final BizPicFragment fragment;

    BizPicItemClickListener(BizPicFragment paramBizPicFragment)
    {
        this.fragment = paramBizPicFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        List localList = new ArrayList();
        Iterator localIterator = fragment.items.iterator();
        while (localIterator.hasNext())
        {
            Bizrecommend localBizrecommend = (Bizrecommend)localIterator.next();
            // URLs use the "bizbig" size pattern and keep the grid's item order.
            localList.add(localBizrecommend.getPicsrc().getPicUrlwithSizePattern("bizbig"));
        }
        Intent localIntent = new Intent(this.fragment.getActivity(), TouchViewPagerActivity.class);
        Bundle localBundle = new Bundle();
        // The item's position is passed as the start index, and saving is allowed.
        localBundle.putInt("index", paramInt);
        localBundle.putBoolean("canSave", true);
        localBundle.putSerializable("imageUrlList", (Serializable)localList);
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
    }

}
