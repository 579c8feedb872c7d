/*
 * Opens the full-screen picture viewer when a grid cell is tapped, passing the large-size URL of
 * every loaded picture and the tapped position.
 */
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

class BizPicItemClickListener implements AdapterView.OnItemClickListener {
	final BizPicFragment fragment;

    BizPicItemClickListener(BizPicFragment bizPicFragment)
    {
        this.fragment = bizPicFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Builds the URL list from the fragment's items in their order with the 'bizbig' size
        // pattern, so the viewer gets every picture loaded so far and not just the tapped one.
        List imageUrls = new ArrayList();
        Iterator iterator = fragment.items.iterator();
        while (iterator.hasNext())
        {
            Bizrecommend item = (Bizrecommend)iterator.next();
            imageUrls.add(item.getPicsrc().getPicUrlwithSizePattern("bizbig"));
        }
        Intent intent = new Intent(this.fragment.getActivity(), TouchViewPagerActivity.class);
        Bundle bundle = new Bundle();
        // The item's position is passed as the start index, and saving is allowed.
        bundle.putInt("index", position);
        bundle.putBoolean("canSave", true);
        // The ArrayList is stored as a Serializable under 'imageUrlList', next to the index and
        // canSave entries.
        bundle.putSerializable("imageUrlList", (Serializable)imageUrls);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

}
