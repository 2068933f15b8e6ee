/*
 * Backs a list of help strings: each row is inflated from the zf_help_list_item layout, and its
 * help_item text view gets the string at that position after it passes through StringUtil.ToDBC.
 */
package com.cmcc.wificity.zhifu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;

import java.util.WeakHashMap;

import org.elderen.client.StringUtil;

public final class HelpListAdapter extends ArrayAdapter<String> {

	private LayoutInflater inflater;
	
	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer , View>();
	
	public HelpListAdapter( Context ctx, String[] helpList ){
		super( ctx, 0, helpList );
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final String item = getItem(position);
		View view = viewCache.get( position );
		if (view == null) {
			// Inflated without a parent, and convertView is never reused, so each row that misses
			// viewCache gets a new view.
			view = inflater.inflate(R.layout.zf_help_list_item, null);
			TextView text1 = (TextView) view.findViewById(R.id.help_item);
			text1.setText(StringUtil.ToDBC(item));
		}
		return view;
	}

}
