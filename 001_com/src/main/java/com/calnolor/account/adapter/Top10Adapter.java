/*
 * Shows a ranking list taken from RankData.rankList, one row per map, with a rank number, a URL
 * and a traffic text. The first three rows get one number badge and the rest get a second badge
 * drawable. Row numbers come from the position, not from the data.
 */
package com.calnolor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.calnolor.account.model.RankData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 *  Top10流量型Adapter
 */
public final class Top10Adapter extends BaseAdapter{
	
	/**
	 * The empty list here is replaced in the constructor by rank.rankList. That list is held by
	 * reference, so later calls see any change to it.
	 */
	private List<HashMap<String,String>> items = new ArrayList<HashMap<String,String>>();
	Context context;
	LayoutInflater inflater = null;
	
	@SuppressWarnings("deprecation")
	public Top10Adapter(Context context, RankData rank){
		this.context = context;
		items = rank.rankList;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.account_top10_list_item, null);
		HashMap<String,String> tmp = items.get(position);
		TextView numView = (TextView)convertView.findViewById(R.id.account_top10_number_tv);
		// Positions 0, 1 and 2 (ranks 1 to 3) get the top badge, and position 3 onward gets the
		// other one.
		if(position < 3){
			numView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.account_top10_number));
		}else{
			numView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.account_top10_number_hui));
		}
		// The displayed rank is the position plus one, so position 0 shows "1".
		numView.setText((position+1)+"");
		
		TextView tv = (TextView)convertView.findViewById(R.id.account_top10_url);
		tv.setText(tmp.get("URL"));
		
		tv = (TextView)convertView.findViewById(R.id.account_top10_traffic);
		tv.setText(tmp.get("traffic"));
		
		return convertView;
	}

}
