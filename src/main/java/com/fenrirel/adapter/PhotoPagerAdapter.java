/*
 * Pages through photos given by URL, showing each in a center-cropped ImageView loaded through
 * ImageLoaderHelper. Views are cached in a map keyed by URL: the first time a URL is instantiated
 * its ImageView is created, added to the pager and loaded; later calls reuse the cached view and
 * load it again. Each instantiation attaches a fresh PhotoClickListener carrying that position,
 * which reports taps to the callback set by setOnItemClickListener.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.fenrirel.R;
import com.fenrirel.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> urls = new ArrayList<String>();
    /**
     * Keyed by URL, so two positions with the same URL share one ImageView.
     */
    private HashMap<String, ImageView> views = new HashMap<String, ImageView>();
    private ImageLoaderHelper imageLoader;
    PhotoClickCallback listener;


    public PhotoPagerAdapter(Context context, ArrayList<String> urls) {
        this.urls = urls;
        this.context = context;
        imageLoader = ImageLoaderHelper.getInstance(this.context);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView view;
        if (views.containsKey(urls.get(position))) {
            view = views.get(urls.get(position));
            imageLoader.displayImage(view, urls.get(position));
        } else {
            view = new ImageView(context);
            views.put(urls.get(position), view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(view, urls.get(position));
            ((ViewPager) container).addView(view);
        }
        view.setOnClickListener(new PhotoClickListener(this, position));
        return view;
    }


    /**
     * Leaving a page only swaps in the placeholder drawable; the ImageView stays in the pager and
     * in the map for reuse.
     */
    @Override
    public void destroyItem(View container, int position,
                                     Object object) {
        ((ImageView) object).setImageResource(R.drawable.nodata_defult);
    }

    public void setOnItemClickListener(PhotoClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
