/*
 * Backs a list of categories with one row per GoverIndexBeanItem. Inflated rows are reused through
 * a CategoryViewHolder stored as the row's tag, so each view lookup happens once per inflated row.
 */
package com.cmcc.wificity.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;

import java.util.List;

public final class CategoryAdapter extends BaseAdapter {
	private Context context;
	private List<GoverIndexBeanItem> items;

	public CategoryAdapter(Context context, List<GoverIndexBeanItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list gives zero rows rather than failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder built; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.f_govenment_service_look_index_category_item, null);
			holder = new CategoryViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.gsl_category_name);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.gsl_category_icon);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			// Only the category name is written here; nothing is set on the icon view.
			holder.nameView.setText(items.get(position).getCATEGORY_NAME());
		}
		return convertView;
	}

}
