package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.RegionBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/** Rows of the order page's region popup; the row whose code is tagText's tag is highlighted. */
public final class RegionAdapter extends BaseAdapter {

	private final Context context;
	private final List<RegionBean> items;
	private final TextView tagText;

	public RegionAdapter(Context context, List<RegionBean> items, TextView tagText) {
		this.context = context;
		this.items = items;
		this.tagText = tagText;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_type_item, null);
		}
		TextView text = (TextView) ViewFinder.findView(convertView, R.id.text1);
		RegionBean bean = items.get(position);
		text.setText(bean.name);
		Object tag = tagText.getTag();
		if (tag != null && tag.toString().equals(bean.code)) {
			text.setTextColor(context.getResources().getColor(R.color.color_eb314b));
		} else {
			text.setTextColor(context.getResources().getColor(R.color.color_434343));
		}
		return convertView;
	}
}
