/*
 * Shows a fixed list of recommended pictures in a grid and makes no requests and does no paging of
 * its own. newInstance stores the list in the argument bundle as a Serializable, onCreate takes it
 * back into items, and BizRecommendItemClickListener reads items to open the picture viewer.
 */
package com.fenrirel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirel.R;
import com.fenrirel.adapter.RecommendAdapter;
import com.fenrirel.customview.GridView;
import com.fenrirel.models.Bizrecommend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BizRecommendPhotoFragment extends BaseFragment
{
  /**
   * onCreate replaces this with the list from the arguments.
   */
  List<Bizrecommend> items = new ArrayList<Bizrecommend>();
  private GridView gridView;
  private RecommendAdapter adapter;

  /**
   * A list that is not Serializable at runtime fails this cast with a ClassCastException.
   */
  public static BizRecommendPhotoFragment newInstance(List<Bizrecommend> bizrecommends)
  {
	  BizRecommendPhotoFragment fragment = new BizRecommendPhotoFragment();
    Bundle args = new Bundle();
    args.putSerializable("bizrecommends", (Serializable)bizrecommends);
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
	  gridView.setAdapter(this.adapter);
  }

  @Override
  public void bindListeners()
  {
	  gridView.setOnItemClickListener(new BizRecommendItemClickListener(this));
  }

  @SuppressWarnings("unchecked")
  @Override
public void onCreate(Bundle savedInstanceState)
  {
      setTitleBarEnabled(false);
      // This unchecked cast expects the entry newInstance wrote. The adapter built in initData
      // wraps whatever list items refers to at that moment.
      this.items = ((List<Bizrecommend>)getArguments().getSerializable("bizrecommends"));
      super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
      return inflater.inflate(R.layout.fragment_photoalbum, container, false);
  }

  @Override
  public void findViews()
  {
      this.gridView = ((GridView)getView().findViewById(R.id.gridview));
  }
}
