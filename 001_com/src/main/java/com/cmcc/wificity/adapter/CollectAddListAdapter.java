/*
 * Renders search results as rows of icon, keyword-highlighted title and description, each with a
 * check icon that toggles collection membership. Row taps go to AddItemClickListener and check
 * taps to AddToggleListener, both created on each bind and reading the package-visible context.
 * Rows are cached by position in a WeakHashMap rather than recycled through convertView.
 */
package com.cmcc.wificity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.CollectSearchActivity;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.views.WebImageViewTwo;

import java.util.List;
import java.util.WeakHashMap;

public final class CollectAddListAdapter extends ArrayAdapter<ResourceSchema> {

	Context context;

	private LayoutInflater inflater;

	/**
	 * Controls only whether the check icon is visible; its toggle listener is attached either way.
	 */
	private boolean showCheck;

	WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	/**
	 * Passed to CollectSearchActivity.changeTextColor so that matches in the title are colored
	 * red.
	 */
	private String keyword;

	public CollectAddListAdapter(Context context,
			List<ResourceSchema> objects, String keyword, boolean showCheck) {
		super(context, 0, objects);
		this.keyword = keyword;
		this.showCheck = showCheck;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A cache hit skips inflation, but all the binding below still runs, so the check image,
	 * listeners and texts are refreshed on every call.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {

		ResourceSchema resourceSchema = getItem(position);

		View view = viewCache.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.collect_add_list_item, null);
			CollectAddItemHolder collectItemHolder = new CollectAddItemHolder();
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

		CollectAddItemHolder holder = (CollectAddItemHolder) view.getTag();

		if (showCheck) {
			holder.addIcon.setVisibility(View.VISIBLE);
		} else {
			holder.addIcon.setVisibility(View.GONE);
		}

		// The collected state sets the checked image, and an uncollected row the unchecked one.
		if (AccountDataStore.getInstance(context).isCollected(resourceSchema)) {
			holder.addIcon.setImageResource(R.drawable.collect_add_check_checked);
		} else {
			holder.addIcon.setImageResource(R.drawable.collect_add_check);
		}

		view.setOnClickListener(new AddItemClickListener(this,
				resourceSchema));

		holder.addIcon.setOnClickListener(new AddToggleListener(this,
				resourceSchema));

		// Channel resources load the client icon URL and others the regular icon, both
		// asynchronously.
		if (resourceSchema.isIschannel()) {
			holder.icon.setURLAsync(resourceSchema.getClienticon());
		} else {
			holder.icon.setURLAsync(resourceSchema.getmIcon());
		}
		
		holder.title.setText(resourceSchema.getResname());

		holder.title.setText(CollectSearchActivity.changeTextColor(resourceSchema
				.getResname(), Color.RED, this.keyword));

		holder.message.setText(resourceSchema.getDescription());

		// Written on every call; on a cache miss this is what stores the newly inflated row.
		viewCache.put(position, view);

		return view;

	}

	/**
	 * Stored as the row's tag so a cached row can be rebound without repeating findViewById.
	 */
	static final class CollectAddItemHolder {
		WebImageViewTwo icon;
		TextView title;
		TextView message;
		ImageView addIcon;
	}
}
