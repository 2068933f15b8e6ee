/*
 * Adapter that lists refund and return entries, reading the ReturnsAndRefundIntroductionsActivity
 * instance's refundList on every call, so the list must not change without notifyDataSetChanged
 * being called. Rows are inflated once and recycled.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.RefundReturnBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.ViewFinder;

final class RefundReturnAdapter extends BaseAdapter {
	final ReturnsAndRefundIntroductionsActivity activity;

	RefundReturnAdapter(
			ReturnsAndRefundIntroductionsActivity activity) {
		super();
		this.activity = activity;
	}

	private RefundReturnBean getRefund(int position) {
		return activity.refundList.get(position);
	}

	@Override
	public int getCount() {
		return activity.refundList.size();
	}

	@Override
	public Object getItem(int position) {
		return getRefund(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getActivity());
			convertView = inflater.inflate(R.layout.item_returns, null);
		}
		TextView titleText = (TextView) ViewFinder.find(convertView, R.id.title_text);
		TextView valueText = (TextView) ViewFinder.find(convertView, R.id.value_text);
		RefundReturnBean bean = getRefund(position);
		// Rows are recycled, so a row without a URL must clear the text, listener and tag left by
		// an earlier linked row. A row with a URL shows the title with a colon, and the URL tagged
		// under order_area so the activity's click handler can read it.
		if (StringUtils.isEmpty(bean.getUrl())) {
			titleText.setText(bean.getTitle());
			valueText.setText("");
			valueText.setOnClickListener(null);
			valueText.setTag(R.id.order_area, null);
		} else {
			titleText.setText(bean.getTitle() + "：");
			valueText.setText(bean.getUrl());
			valueText.setOnClickListener(activity);
			valueText.setTag(R.id.order_area, bean.getUrl());
		}
		return convertView;
	}
}
