/*
 * Shows one picture per grid cell, loading each URL asynchronously into a WebImageView with the
 * owning CygcTopicListAdapter's gridOptions. Each position's cell is inflated once and kept in a
 * position-keyed map, so the recycled view passed in by the grid is ignored and a revisited
 * position gets its own earlier cell back.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.core.views.WebImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CygcTopicGridAdapter extends ArrayAdapter<String>
{

	private LayoutInflater mInflater;
	private List<String> mList;
	private Context mcontext;
	/**
	 * Position-to-cell cache; nothing removes entries, so it holds one cell per position drawn for
	 * the adapter's lifetime.
	 */
	private Map<Integer, View> map = new HashMap<Integer, View>();

	final CygcTopicListAdapter adapter;
	
	
	public CygcTopicGridAdapter(CygcTopicListAdapter cygctopiclistadapter, Context context, List<String> list)
	{
		super(context, 0, list);
		adapter = cygctopiclistadapter;
		mList = list;
		mcontext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public int getCount()
	{
		return mList.size();
	}
	
	public String getItem(int i)
	{
		return mList.get(i);
	}
	
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		final String item = getItem(i);
		View cell = map.get(i);
		CygcTopicGridViewHolder viewholder;
		if(cell == null)
		{
			viewholder = new CygcTopicGridViewHolder(this);
			cell = mInflater.inflate(R.layout.gridview_img_cell, null);
			viewholder.icon = (WebImageView)cell.findViewById(R.id.iv_item_gridview);
			map.put(i, cell);
			cell.setTag(viewholder);
		} else
		{
			viewholder = (CygcTopicGridViewHolder)cell.getTag();
		}
		// Runs on every bind, so a cached cell still re-requests its URL each time the grid
		// redraws it.
		viewholder.icon.setURLDisplayAsync(item, adapter.gridOptions);
		map.put(i, cell);
		return cell;
	}
}
