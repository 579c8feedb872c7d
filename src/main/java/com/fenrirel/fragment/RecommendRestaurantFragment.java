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

/**
 * Recommended restaurants for the current city, 20 per page, with each row's distance from the
 * user's location.
 */
public class RecommendRestaurantFragment extends BaseFragment implements ActionDispatcher
{
    List<GourmetRecommend> items = new ArrayList<GourmetRecommend>();
    private DragListView listView;
    private GourmetAdapter adapter;
    private int page;
    private BizApi loader;
    private ListViewEmptyView emptyView;
    private int pageSize = 20;

    private String cityId = "";
    public LatLng location = null;

    /**
     * Resets to page 0 and tags the reply "refresh", so onSuccess replaces the list instead of
     * appending.
     */
    final void refresh() {
    	if (this.listView != null)
    		this.listView.completeLoadMore();
    	page = 0;
    	// sendRaw goes out before every list request, for both refresh and load more.
    	this.loader.sendRaw(ApiUrls.bizGourmetRecommendUrl);
    	this.loader.getBizListByCity(cityId, this.page, pageSize, "refresh");
    	
    }

    /**
     * Keeps the current page, and the "more" tag makes onSuccess append.
     */
    final void loadMore() {
    	this.loader.sendRaw(ApiUrls.bizGourmetRecommendUrl);
    	this.loader.getBizListByCity(cityId, this.page, this.pageSize, "more");
    }
    
    @Override
    protected void onLocationReceived(BDLocation paramBDLocation)
    {
        super.onLocationReceived(paramBDLocation);
        // Stores the fix, then recomputes every loaded row's distance and redraws.
        this.location = new LatLng(paramBDLocation.getLatitude(), paramBDLocation.getLongitude());
        startLocation();
        if (this.adapter != null)
            adapter.notifyDataSetChanged();
        // Stopping after the first fix means distances are not recomputed on later updates.
        if (this.locationClient != null)
            this.locationClient.stop();
    }
    
    // Converts the GPS point to Baidu coordinates before measuring; -1 while no location is known
    public double distanceTo(LatLng paramLatLng)
    {
        if (this.location != null)
        {
            CoordinateConverter cd = new CoordinateConverter();
            cd.from(CoordinateConverter.CoordType.GPS);
            cd.coord(paramLatLng);
            LatLng localLatLng2 = cd.convert();
            return DistanceUtil.getDistance(localLatLng2, this.location);
        }
        return -1.0D;
    }
    
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
    	View localView = paramLayoutInflater.inflate(R.layout.fragment_recommendrestaurant, null);
        return localView;
    }
    
    /**
     * Writes each row's distance as text into its Biz; while no location is known, every row gets
     * "-1.0".
     */
    public void startLocation()
    {
        Iterator<GourmetRecommend> iterGroceries = this.items.iterator();
        while (iterGroceries.hasNext())
        {
            Object obj = iterGroceries.next();
            // The instanceof check also skips null entries.
            if ((obj instanceof GourmetRecommend))
            {
            	GourmetRecommend localGourmetRecommend = (GourmetRecommend)obj;
            	localGourmetRecommend.getBiz().setDis(distanceTo(new LatLng(localGourmetRecommend.getBiz().getLatitude(), localGourmetRecommend.getBiz().getLongitude())) + "");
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
        // Pull-to-refresh is off and load-more is on; refresh comes only from initData and the
        // empty view's retry.
        this.listView.setRefreshableAndLoadMoreable(false, true);
        this.listView.setOnRefreshAndLoadMoreListener(new RecommendRefreshListener(this));
        this.listView.setOnItemClickListener(new RecommendItemClickListener(this));
        this.emptyView.setonReloadListener(new RecommendReloadListener(this));
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void initData()
    {
        setLocationEnabled(true);
        // cityId is read before refresh(), so the first request targets the current city.
        this.cityId = ((MainApplication)getActivity().getApplication()).getCurrentCity();
        this.loader = new BizApi(getActivity(), this);
        this.adapter = new GourmetAdapter(getActivity(), this.items);
        refresh();
    }

    @Override
    public void bindAdapter()
    {
        this.listView.setAdapter(this.adapter);
        // With nothing loaded yet, the empty view shows state 0 and location is requested.
        if (this.adapter.getCount() == 0)
        {
        	this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.switchStat(0);
            this.locationClient.start();
        }
    }
    

    @SuppressWarnings("rawtypes")
    @Override
	public void onSuccess(String paramString, Object paramObject)
    {
        super.onSuccess(paramString, paramObject);
        if (paramString.equals("refresh"))
        {
            List localList4 = (List)paramObject;
            // A refresh always clears the list, even on an empty reply; state 1 then marks the
            // empty result.
            this.items.clear();
            if (!localList4.isEmpty())
            {
                this.items.addAll(localList4);
                startLocation();
                // page counts pages received. For example, after a refresh returns 20 rows page is
                // 1, so the next load more asks for page 1.
                this.page = (1 + this.page);
            }
            else
                this.emptyView.switchStat(1);
            this.adapter.notifyDataSetChanged();
        }
        else if (paramString.equals("more"))
        {
            List localList3 = (List)paramObject;
            if (!localList3.isEmpty())
            {
                this.items.addAll(localList3);
                startLocation();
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
	public void onFinish(String paramString, Object paramObject)
    {
        super.onFinish(paramString, paramObject);
        if (paramString.equals("refresh"))
        {
        	// Whether the empty view shows is settled when a refresh finishes.
        	if (this.items.size() == 0)
        		this.emptyView.setVisibility(View.VISIBLE);
            else
            	this.emptyView.setVisibility(View.GONE);
        }
        else
            paramString.equals("more");
    }

    @SuppressWarnings("rawtypes")
    @Override
	public void onError(String paramString, Object paramObject)
    {
        super.onError(paramString, paramObject);
        // State 2 shows only when a refresh fails with nothing on screen; a failed load more
        // leaves the list as is.
        if ((paramString.equals("refresh")) && (this.items.size() == 0))
        	this.emptyView.switchStat(2);
        else if (paramString.equals("more") && this.listView != null)
        	this.listView.completeLoadMore();
    }

    @SuppressWarnings("rawtypes")
    @Override
	public void onStart(String paramString, Object paramObject)
    {
        super.onStart(paramString, paramObject);
    }
  }
