/*
 * Backs the category grid of GuideMainActivity: each item in the list becomes a cell with an icon,
 * a name and an id text, and only the cell at selectedIndex shows a delete icon. Cells are
 * recycled through a GuideCategoryViewHolder stored as the view tag. Each delete icon gets a
 * GuideCategoryDeleteListener, which removes the item through the activity's database and then has
 * the activity refresh the grid. The entry named "自定义" (custom) never shows the delete icon and
 * uses a bundled add-category drawable instead of a loaded image.
 */
package com.cmcc.wificity.guide.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

final class GuideCategoryAdapter extends BaseAdapter {
	/**
	 * The activity the delete listener reaches through this field, for its database and for
	 * refreshItems.
	 */
	final GuideMainActivity host;
	private Context context;
	// 点击删除的url名字 url头像
	private List<GoverIndexBeanItem> items;
	/**
	 * Set only in the constructor, so a different selection needs a new adapter, as
	 * GuideMainCallback does with selectedPosition.
	 */
	private int selectedIndex;

	public GuideCategoryAdapter(GuideMainActivity activity, Context con,
			List<GoverIndexBeanItem> list, int selectedIndex) {
		this.host = activity;
		context = con;
		items = list;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// getView calls this only for positions below getCount, so the index stays in range.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the item.
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		final GoverIndexBeanItem item = (GoverIndexBeanItem) getItem(position);
		GuideCategoryViewHolder holder;
		// A new cell is inflated once and its subviews cached in the holder; a recycled cell gets
		// its holder back from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.guide_grid_category_item, null);
			holder = new GuideCategoryViewHolder(this);
			holder.iconView = (ImageView) view
					.findViewById(R.id.arg_restriction_icon);
			holder.nameView = (TextView) view
					.findViewById(R.id.index_remen_detail_item);
			holder.idView = (TextView) view
					.findViewById(R.id.index_remen_id);
			holder.deleteView = (ImageView) view
					.findViewById(R.id.arg_delete_grid);
			view.setTag(holder);
		} else {
			holder = (GuideCategoryViewHolder) view.getTag();
		}

		if (items != null && items.size() > 0) {

			// 自定义项不显示垃圾桶
			if (position == selectedIndex
					&& !"自定义".equals(items.get(position).getCATEGORY_NAME())) {
				holder.deleteView.setVisibility(View.VISIBLE);
			} else {
				holder.deleteView.setVisibility(View.GONE);
			}

			// The listener is replaced on every bind because a recycled cell may now show a
			// different item; keeping the old one would delete the wrong category.
			holder.deleteView.setOnClickListener(new GuideCategoryDeleteListener(this, item));

			String imgIconUrl = items.get(position).getIMG_URL();

			holder.nameView.setText(items.get(position).getCATEGORY_NAME());

			holder.idView.setText(items.get(position).getCATEGORY_ID());

			if ("自定义".equals(items.get(position).getCATEGORY_NAME())) {
				holder.iconView.setImageResource(R.drawable.guide_default_add_category);
			} else {
				// Images are cached in memory and on disk, and the error drawable shows for an
				// empty URL, a failed load and while loading. RGB_565 uses 2 bytes per pixel
				// instead of 4.
				DisplayImageOptions imgOptions = new DisplayImageOptions.Builder()
						.cacheInMemory().cacheOnDisc()
						.showImageForEmptyUri(R.drawable.guide_default_error)
						.showImageOnFail(R.drawable.guide_default_error)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.guide_default_error).build();
				ImageLoader.getInstance().displayImage(imgIconUrl,
						holder.iconView, imgOptions);
			}
		}
		return view;
	}
}
