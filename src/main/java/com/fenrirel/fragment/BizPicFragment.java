/*
 * Shows a business's pictures in a grid and loads them page by page through the business API.
 * onCreate reads the bid and type arguments, creates the loader and requests the first page before
 * calling the base onCreate. onSuccess appends each 'getBizPic' result to the shared items list
 * and either advances page or sets noMore. The click and scroll listeners in this package read
 * these package-private fields directly, and the scroll listener uses page, pageSize, noMore and
 * the visible range to ask for more.
 */
package com.fenrirel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrirel.R;
import com.fenrirel.adapter.RecommendAdapter;
import com.fenrirel.api.BizApi;
import com.fenrirel.customview.GridView;
import com.fenrirel.models.Bizrecommend;
import com.fenrirel.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BizPicFragment extends BaseFragment
 {
   String bid;
   BizApi loader;
   List<Bizrecommend> items = new ArrayList<Bizrecommend>();
   RecommendAdapter adapter;
   /**
    * Index of the next page to request. It moves forward only when a full page arrives.
    */
   int page = 0;
   int pageSize = 10;
   /**
    * Written by BizPicScrollListener.onScroll as the first visible position and one past the last,
    * and read again when scrolling stops.
    */
   int firstVisibleItem = 0;
   int lastVisibleItem = 0;
   String type;
   /**
    * Set once a page comes back shorter than pageSize. After that the scroll listener sends no
    * further requests.
    */
   boolean noMore = false;
   private GridView gridView;
   
   /**
    * Puts bid and type into the argument bundle, which is where onCreate reads them back, so
    * instances should be built here.
    */
   public static BizPicFragment newInstance(String bid, String type)
   {
	   BizPicFragment fragment = new BizPicFragment();
     Bundle args = new Bundle();
     args.putString("bid", bid);
     args.putString("type", type);
     fragment.setArguments(args);
     return fragment;
   }

   @Override
   public void inflateTitleBar()
   {
   }

   @Override
   public void initData()
   {
	   adapter = new RecommendAdapter(getActivity(), items);
   }

   @Override
   public void bindAdapter()
   {
	   gridView.setAdapter(adapter);
   }

   @Override
   public void bindListeners()
   {
	   gridView.setOnItemClickListener(new BizPicItemClickListener(this));
	   gridView.setOnScrollListener(new BizPicScrollListener(this));
   }

   @SuppressWarnings({ "rawtypes", "unchecked" })
   @Override
public void onCreate(Bundle savedInstanceState)
   {
       setTitleBarEnabled(false);
       Bundle args = getArguments();
       this.bid = args.getString("bid");
       this.type = args.getString("type");
       this.loader = new BizApi(getActivity(), this);
       // The first request goes out with page 0 and pageSize 10, and its result comes back through
       // onSuccess.
       this.loader.getBizPictures(this.bid, this.type, this.page, this.pageSize);
       super.onCreate(savedInstanceState);
   }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_photoalbum, container, false);
    }

    @Override
    public void findViews() {
    	gridView = (GridView) getView().findViewById(R.id.gridview);
    	View spacer = new View(getActivity());
    	spacer.setLayoutParams(new RelativeLayout.LayoutParams(-1, DensityUtil.dp2px(getActivity(), 42.0F)));
        this.gridView.addHeaderView(View.inflate(getActivity(), R.layout.grildview_header, null));
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void onSuccess(String tag, Object data)
    {
        super.onSuccess(tag, data);
        // Only results tagged 'getBizPic' are handled. An empty list changes nothing, so page and
        // noMore keep their values.
        if (tag.equals("getBizPic"))
        {
            List list = (List)data;
            if (!list.isEmpty())
            {
                // A short page means the server has nothing more to send
                if (list.size() < this.pageSize)
                	this.noMore = true;
                else
                	this.page = (1 + this.page);
                // With pageSize 10, a 10-item result moves page from 0 to 1, and a 7-item result
                // sets noMore and leaves page at 0. In both cases the items are appended and the
                // grid is redrawn.
                this.items.addAll(list);
                this.adapter.notifyDataSetChanged();
            }
        }
    }
  }
