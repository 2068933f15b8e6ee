package com.cmcc.wificity.area10088.soft.activity.buy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.bean.phone.GiftInfo;

/** The gifts that come with the phone: picture and name. */
final class GiftAdapter extends BaseAdapter {
	private final PhoneDetailActivity activity;

	GiftAdapter(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.phoneDetail.giftList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.phoneDetail.giftList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.gift_grid_item, null);
		}
		GiftInfo gift = activity.phoneDetail.giftList.get(position);
		WebImageView icon = (WebImageView) convertView.findViewById(R.id.gift_gv_item_icon);
		icon.setImageResource(R.drawable.default_gift_img);
		icon.setURLAsync(gift.getPrizeUrl());
		((TextView) convertView.findViewById(R.id.gift_gv_item_text)).setText(gift.getPRIZE_NAME());
		return convertView;
	}
}
