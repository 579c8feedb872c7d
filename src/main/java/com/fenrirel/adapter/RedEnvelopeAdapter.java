/*
 * Lists red envelopes, one RedEnvelopeItemView per entry. Each view stores itself as its tag, so a
 * recycled row can be rebound through bindData to the envelope at its new position. The adapter
 * keeps the list reference it was given, so later changes to that list appear after the list is
 * refreshed.
 */
package com.fenrirel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrirel.models.RedEnvelope;
import com.fenrirel.cell.RedEnvelopeItemView;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeAdapter extends BaseAdapter {

	private List<RedEnvelope> envelopes=new ArrayList<RedEnvelope>();
	private Context context;
	
	public RedEnvelopeAdapter(Context context,List<RedEnvelope> envelopes) {
		this.context=context;
		this.envelopes=envelopes;
	}

	@Override
	public int getCount() {
		return envelopes.size();
	}

	@Override
	public Object getItem(int position) {
		return envelopes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedEnvelopeItemView view;
		if(convertView==null){
			view=new RedEnvelopeItemView(context);
			view.setTag(view);
			convertView=view;
		}else{
			view=(RedEnvelopeItemView)convertView.getTag();
		}
		view.bindData(envelopes.get(position));
		
		return convertView;
	}

}
