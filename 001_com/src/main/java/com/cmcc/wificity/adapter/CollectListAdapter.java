/*
 * Renders resources as rows of icon, name and description, with an add icon that puts the resource
 * into the current user's collection through CollectAddClickListener. Rows are cached by position
 * in a WeakHashMap instead of reusing convertView. Every call rebinds the row, so the add icon
 * reflects the data store's current state.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.views.WebImageViewTwo;

import java.util.List;
import java.util.WeakHashMap;

public final class CollectListAdapter extends ArrayAdapter<ResourceSchema> {

	/**
	 * Package-visible so CollectAddClickListener can reach the data store and show toasts with it.
	 */
	Context context;

	private LayoutInflater inflater;

	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	public CollectListAdapter(Context context, List<ResourceSchema> objects) {
		super(context, 0, objects);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ResourceSchema resourceSchema = getItem(position);

		View view = viewCache.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.collect_list_item, null);
			CollectItemHolder collectItemHolder = new CollectItemHolder();
			collectItemHolder.icon = (WebImageViewTwo) view
					.findViewById(R.id.app_icon);
			collectItemHolder.title = (TextView) view
					.findViewById(R.id.app_title);
			collectItemHolder.message = (TextView) view
					.findViewById(R.id.app_message);
			collectItemHolder.addIcon = (ImageView) view
					.findViewById(R.id.add_col_icon);
			view.setTag(collectItemHolder);
		}

		// Every cached row got this tag when it was inflated above, so the holder is always
		// present.
		CollectItemHolder holder = (CollectItemHolder) view.getTag();

		// The collected state sets its image here, and an uncollected row the unchecked one.
		if (AccountDataStore.getInstance(context).isCollected(resourceSchema)) {
			holder.addIcon.setImageResource(R.drawable.add_ture);
		} else {
			holder.addIcon.setImageResource(R.drawable.collect_add_check);
		}

		// A fresh listener on each bind ties the icon to the resource now at this position.
		holder.addIcon.setOnClickListener(new CollectAddClickListener(this,
				resourceSchema));

		// Channel resources load the client icon URL and others the regular icon.
		if (resourceSchema.isIschannel()) {
			holder.icon.setURLAsync(resourceSchema.getClienticon());
		} else {
			holder.icon.setURLAsync(resourceSchema.getmIcon());
		}

		holder.title.setText(resourceSchema.getResname());

		holder.message.setText(resourceSchema.getDescription());

		// Written on every call; on a cache miss this stores the newly inflated row.
		viewCache.put(position, view);

		return view;

	}

	static final class CollectItemHolder {
		WebImageViewTwo icon;
		TextView title;
		TextView message;
		ImageView addIcon;
	}
}
