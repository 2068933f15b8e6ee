/*
 * Builds the cells of a grid of areas, each showing the area name and a checkbox image picked from
 * the area's state. Each cell is inflated once per position and kept in a weak cache. Later calls
 * for the same position return that view without rebinding, for as long as the cache entry
 * survives.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.zkongqizhiliang.bean.AreaBean;

import java.util.WeakHashMap;

/***
 * 空气质量，区域选择GridView的Adapter
 */
public final class AreaGridAdapter extends ArrayAdapter<AreaBean> {
	private LayoutInflater inflater;
	AreaBean[] areas;
	private WeakHashMap<Integer, View> viewCache;
	private Context context;

	public AreaGridAdapter(Context context, int textViewResourceId, AreaBean[] areas) {
		super(context, 0, areas);
		this.areas = areas;
		this.context = context;
		inflater = LayoutInflater.from(context);
		viewCache = new WeakHashMap<Integer, View>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cache takes the place of the usual convertView reuse, and convertView is never read.
		View view = viewCache.get(position);
		AreaBean areaBean = areas[position];
		if (view == null) {
			view = inflater.inflate(R.layout.kqzl_area_gridview_item, null);
			((TextView) view.findViewById(R.id.area_name)).setText(areaBean.getAreaName());
			ImageView checkImg = ((ImageView) view.findViewById(R.id.chenck_box_img));
			checkImg.setVisibility(View.VISIBLE);

			Integer areaState = areaBean.getArea_state();
			// A state of 1 shows the checked image, and any other value shows the unchecked one.
			if (areaState == 1) {
				checkImg.setImageResource(R.drawable.train_fav_checkbox_selected);
			} else {
				checkImg.setImageResource(R.drawable.train_fav_checkbox);
			}
			viewCache.put(position, view);
		}
		return view;
	}
}
