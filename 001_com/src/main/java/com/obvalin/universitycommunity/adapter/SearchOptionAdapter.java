/*
 * Lists a fixed array of search option strings, one text row each. Count, items and ids all follow
 * the array's order.
 */
package com.obvalin.universitycommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 *搜索选项适配器
 */
public final class SearchOptionAdapter extends BaseAdapter {
	private String[] options;
	private Context context;
	
	
	
	public SearchOptionAdapter(String[] options, Context context) {
		super();
		this.options = options;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return options.length;
	}

	@Override
	public final Object getItem(int position) {
		return options[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View result, ViewGroup parent) {
		// A new row is inflated on every call; the view passed in for reuse is overwritten and
		// never reused.
		result=View.inflate(context, R.layout.uc_search_option_listitem, null);
		TextView tvOption =(TextView) result.findViewById(R.id.uc_search_option_listitem_tv);
		tvOption.setText(options[position]);
		return result;
	}

}
