/*
 * Binds each ColumnSchema to an app_list_item row for a list view, reusing recycled rows through a
 * holder stored as the view's tag. getView finds the child views once per inflated row, then on
 * every call starts an asynchronous icon load, toggles the hot marker and sets the title and
 * description text.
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
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.views.WebImageViewTwo;

import java.util.List;
import java.util.WeakHashMap;

public final class AppListAdapter extends ArrayAdapter<ColumnSchema> {
	
	private LayoutInflater inflater;

	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	public AppListAdapter(Context context, List<ColumnSchema> list) {
		super(context, 0, list);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		final ColumnSchema entity = getItem(position);
		AppViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_list_item, null);
			holder = new AppViewHolder();
			holder.icon = (WebImageViewTwo) convertView
					.findViewById(R.id.app_icon);
			
			holder.title = (TextView) convertView.findViewById(R.id.app_title);
			holder.message = (TextView) convertView
					.findViewById(R.id.app_message);
			holder.hotIcon = (ImageView)convertView.findViewById(R.id.imghot);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}

		try{
			// Channel entries take their icon URL from getClienticon, other entries from getmIcon.
			if (entity.isIschannel()){
				holder.icon.setURLAsync(entity.getClienticon());
			} else {
				holder.icon.setURLAsync(entity.getmIcon());
			}
			
			// Only a hot status of exactly "1" shows the marker; any other value, including null,
			// hides it with INVISIBLE, so the row keeps the marker's space.
			if(entity != null && "1".equals(entity.getHotstatus())){
				holder.hotIcon.setVisibility(View.VISIBLE);
			}else{
				holder.hotIcon.setVisibility(View.INVISIBLE);
			}
		}catch (OutOfMemoryError e) {
			holder.icon.setImageResource(R.drawable.icon_default);
		}
		holder.title.setText(entity.getColumname());
		holder.message.setText(entity.getDescription());

		return convertView;
	}


	/**
	 * Keeps a row's child views so a recycled row skips findViewById.
	 */
	static final class AppViewHolder {
		WebImageViewTwo icon;
		TextView title;
		TextView message;
		ImageView hotIcon;
	}
}
