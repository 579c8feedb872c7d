/*
 * Lists recommended restaurants for the current city, loads them in pages through the business API
 * and tags each one with its distance from the device. initData reads the city, creates the loader
 * and adapter and calls refresh, which requests page 0 tagged 'refresh'. The load-more listener
 * calls loadMore, which requests the current page tagged 'more'. onSuccess, onFinish and onError
 * branch on these tags to replace or extend items, move page forward and switch the empty view or
 * list state. When a location fix arrives it is stored, and every item's distance is computed
 * again.
 */
package com.fenrirel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenrirel.R;
import com.fenrirel.adapter.GourmetAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.app.MainApplication;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.customview.DragListView;
import com.fenrirel.customview.ListViewEmptyView;
import com.fenrirel.models.GourmetRecommend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendRestaurantFragment extends BaseFragment implements ActionDispatcher
{
    /**
     * Package-private so that RecommendItemClickListener can look up the tapped row.
     */
    List<GourmetRecommend> items = new ArrayList<GourmetRecommend>();
    private DragListView listView;
    private GourmetAdapter adapter;
    /**
     * Next page to request. refresh resets it to 0, and each non-empty result adds 1.
     */
    private int page;
    private BizApi loader;
    private ListViewEmptyView emptyView;
    private int pageSize = 20;

    /**
     * Set from the application's current city in initData, and empty until then.
     */
    private String cityId = "";
    /**
     * Null until onLocationReceived stores a fix.
     */
    public LatLng location = null;

    /**
     * Restarts the list: rewinds page and asks for page 0 with the 'refresh' tag, so onSuccess
     * replaces the items instead of appending. The listView null check covers calls that come
     * before findViews has run, such as the one from initData.
     */
    final void refresh() {
    	if (this.listView != null)
    		this.listView.completeLoadMore();
    	page = 0;
    	this.loader.sendRaw(ApiUrls.bizGourmetRecommendUrl);
    	this.loader.getBizListByCity(cityId, this.page, pageSize, "refresh");
    	
    }

    /**
     * Asks for the current page with the 'more' tag. page moves forward only in onSuccess on a
     * non-empty result, so an empty or failed load asks for the same page next time.
     */
    final void loadMore() {
    	this.loader.sendRaw(ApiUrls.bizGourmetRecommendUrl);
    	this.loader.getBizListByCity(cityId, this.page, this.pageSize, "more");
    }
    
    @Override
    protected void onLocationReceived(BDLocation bdLocation)
    {
        super.onLocationReceived(bdLocation);
        this.location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        updateDistances();
        if (this.adapter != null)
            adapter.notifyDataSetChanged();
        // The client is stopped here too, and the null check covers a fragment whose client was
        // never created.
        if (this.locationClient != null)
            this.locationClient.stop();
    }
    
    // Converts the GPS point to Baidu coordinates before measuring; -1 while no location is known
    public double distanceTo(LatLng point)
    {
        if (this.location != null)
        {
            CoordinateConverter cd = new CoordinateConverter();
            cd.from(CoordinateConverter.CoordType.GPS);
            cd.coord(point);
            LatLng baiduPoint = cd.convert();
            // The result from DistanceUtil.getDistance is returned unchanged.
            return DistanceUtil.getDistance(baiduPoint, this.location);
        }
        return -1.0D;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	// Inflated without a parent, so the root element's layout_* attributes are not turned into
    	// layout parameters here.
    	View view = inflater.inflate(R.layout.fragment_recommendrestaurant, null);
        return view;
    }
    
    /**
     * Writes each item's distance into its business as a string. For example, 1523.4 becomes
     * "1523.4", and with no location known the value is "-1.0".
     */
    public void updateDistances()
    {
        Iterator<GourmetRecommend> iterGroceries = this.items.iterator();
        while (iterGroceries.hasNext())
        {
            Object obj = iterGroceries.next();
            // items is filled through raw addAll calls in onSuccess, so elements of other types
            // can reach it. They are skipped instead of cast.
            if ((obj instanceof GourmetRecommend))
            {
            	GourmetRecommend recommend = (GourmetRecommend)obj;
            	recommend.getBiz().setDis(distanceTo(new LatLng(recommend.getBiz().getLatitude(), recommend.getBiz().getLongitude())) + "");
            }
        }
    }

    @Override
    public void inflateTitleBar()
    {
    }

    @Override
    public void findViews()
    {
    	this.listView = (DragListView)getView().findViewById(R.id.listview_fragment_restauran);
        this.emptyView = (ListViewEmptyView)getView().findViewById(R.id.listviewEmpty_fragment_restuant);
    }

    @Override
    public void bindListeners()
    {
        // Refresh is off and load-more is on. Load-more events reach loadMore through
        // RecommendRefreshListener.
        this.listView.setRefreshableAndLoadMoreable(false, true);
        this.listView.setOnRefreshAndLoadMoreListener(new RecommendRefreshListener(this));
        this.listView.setOnItemClickListener(new RecommendItemClickListener(this));
        this.emptyView.setonReloadListener(new RecommendReloadListener(this));
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void initData()
    {
        // Location updates are enabled here, and bindAdapter starts the client when the list is
        // empty.
        setLocationEnabled(true);
        this.cityId = ((MainApplication)getActivity().getApplication()).getCurrentCity();
        this.loader = new BizApi(getActivity(), this);
        this.adapter = new GourmetAdapter(getActivity(), this.items);
        refresh();
    }

    @Override
    public void bindAdapter()
    {
        this.listView.setAdapter(this.adapter);
        // An empty adapter shows the empty view in state 0 and starts the location client. If
        // items are already present, neither happens.
        if (this.adapter.getCount() == 0)
        {
        	this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.switchStat(0);
            this.locationClient.start();
        }
    }
    

    @SuppressWarnings("rawtypes")
    @Override
	public void onSuccess(String tag, Object data)
    {
        super.onSuccess(tag, data);
        if (tag.equals("refresh"))
        {
            List list = (List)data;
            // Items are cleared before the result is checked, so an empty refresh leaves the list
            // empty and switches the empty view to state 1. Example: a refresh that returns 20
            // items moves page from 0 to 1, so the next 'more' asks for page 1.
            this.items.clear();
            if (!list.isEmpty())
            {
                this.items.addAll(list);
                updateDistances();
                this.page = (1 + this.page);
            }
            else
                this.emptyView.switchStat(1);
            this.adapter.notifyDataSetChanged();
        }
        else if (tag.equals("more"))
        {
            List list = (List)data;
            // An empty 'more' result calls noMore on the list instead and leaves page unchanged.
            if (!list.isEmpty())
            {
                this.items.addAll(list);
                updateDistances();
                this.page = (1 + this.page);
                this.listView.completeLoadMore();
            }
            else
                this.listView.noMore();
            this.adapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
	public void onFinish(String tag, Object data)
    {
        super.onFinish(tag, data);
        if (tag.equals("refresh"))
        {
        	// After a refresh finishes, the empty view is shown only if items is still empty. The
        	// 'more' branch leaves it as it is.
        	if (this.items.size() == 0)
        		this.emptyView.setVisibility(View.VISIBLE);
            else
            	this.emptyView.setVisibility(View.GONE);
        }
        else
            tag.equals("more");
    }

    @SuppressWarnings("rawtypes")
    @Override
	public void onError(String tag, Object data)
    {
        super.onError(tag, data);
        // A failed refresh switches the empty view to state 2 only when there is nothing to show,
        // so items already listed stay visible. A failed 'more' calls completeLoadMore on the list
        // if the view exists.
        if ((tag.equals("refresh")) && (this.items.size() == 0))
        	this.emptyView.switchStat(2);
        else if (tag.equals("more") && this.listView != null)
        	this.listView.completeLoadMore();
    }

    @SuppressWarnings("rawtypes")
    @Override
	public void onStart(String tag, Object data)
    {
        super.onStart(tag, data);
    }
  }
