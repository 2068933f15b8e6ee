/*
 * Supplies grid cells of collectable apps, building one AppIconViewOfCollect per position and
 * caching it by position in a WeakHashMap. On every call it sets the cell's collect_add_image
 * background from the data store. It also attaches a fresh CollectToggleListener, which changes
 * that same image when tapped.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.views.AppIconViewOfCollect;

import java.util.List;
import java.util.WeakHashMap;

public final class CollectAppAdapter extends ArrayAdapter<ResourceSchema> {

	/**
	 * Package-visible so CollectToggleListener can reach the data store and show toasts with it.
	 */
	Context context;
	private LayoutInflater inflater;
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
	public CollectAppAdapter(Context context,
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
			view = new AppIconViewOfCollect(context,schema,schema.getRecommendTopFlag());
			viewCache.put(position, view);
		}
		// The cell built by AppIconViewOfCollect must contain a collect_add_image ImageView for
		// the calls below to work.
		final ImageView collectAdd=(ImageView)view.findViewById(R.id.collect_add_image);
		if(AccountDataStore.getInstance(context).isCollected(schema)){
			collectAdd.setBackgroundResource(R.drawable.collect_add_check_checked);
		}else{
			collectAdd.setBackgroundResource(R.drawable.collect_add_check);
		}
		
		// The image is passed both as the click target and as the listener's icon, so the listener
		// updates the image that was tapped.
		collectAdd.setOnClickListener(new CollectToggleListener(this,schema,collectAdd));
		return view;

	}

}
