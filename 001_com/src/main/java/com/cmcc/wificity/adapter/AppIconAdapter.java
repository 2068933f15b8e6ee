/*
 * Supplies grid cells for a list of resources, building one AppIconView per position from the
 * schema and its recommend-top flag. Cells are cached by position in a WeakHashMap and convertView
 * is ignored. A cached cell is returned without rebinding, so it keeps the schema it was first
 * built with.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.views.AppIconView;

import java.util.List;
import java.util.WeakHashMap;

public final class AppIconAdapter extends ArrayAdapter<ResourceSchema>{

	private Context context;
	private LayoutInflater inflater;
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	public AppIconAdapter(Context context,
			List<ResourceSchema> objects) {
		super(context, 0, objects);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResourceSchema schema = getItem(position);
		View view = viewCache.get(position);
		if (view == null) {
			view = new AppIconView(context,schema,schema.getRecommendTopFlag());
			viewCache.put(position, view);
		}
		
		return view;

	}

}
