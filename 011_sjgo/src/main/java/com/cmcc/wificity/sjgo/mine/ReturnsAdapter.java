/*
 * List adapter that reads the activity's refundItems list directly on each call, so the count and
 * items follow that list's current contents. Each row shows a title. When the item has a URL, the
 * title gets a colon, the URL appears as text whose clicks go to the activity, and the URL is also
 * stored as a view tag.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.goods.bean.RefundReturnBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;

final class ReturnsAdapter extends BaseAdapter {
	final ReturnsAndRefundIntroductionsActivity activity;

	private ReturnsAdapter(
			ReturnsAndRefundIntroductionsActivity returnsandrefundintroductionsactivity) {
		super();
		this.activity = returnsandrefundintroductionsactivity;
	}

	/**
	 * The byte argument is ignored, and this constructor only forwards to the private one so code
	 * in the package can build the adapter.
	 */
	ReturnsAdapter(
			ReturnsAndRefundIntroductionsActivity returnsandrefundintroductionsactivity, byte unused) {
		this(returnsandrefundintroductionsactivity);
	}

	private RefundReturnBean getRefundAt(int paramInt) {
		return (RefundReturnBean) this.activity.refundItems.get(paramInt);
	}

	public final int getCount() {
		return this.activity.refundItems.size();
	}

	public final Object getItem(int paramInt) {
		return getRefundAt(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		// Recycled rows are reused, and only a null convertView is inflated.
		if (paramView == null) {
			paramView = LayoutInflater.from(this.activity.getActivity())
					.inflate(2130903134, null);
		}
		TextView titile= (TextView) ViewHolderUtil.get(paramView, 2131034271);
		TextView url = (TextView) ViewHolderUtil.get(paramView, 2131034589);
		RefundReturnBean refundReturnBean = getRefundAt(paramInt);
		if (StringUtils.isEmpty(refundReturnBean.getUrl())) {
			titile.setText(refundReturnBean.getTitle());
			// Because rows are recycled, the URL text, listener and tag are cleared here so a
			// previous row's link does not stay active.
			url.setText("");
			url.setOnClickListener(null);
			url.setTag(2131034124, null);
		} else {
			titile.setText(new StringBuilder(String.valueOf(refundReturnBean
					.getTitle())).append("：").toString());
			url.setText(refundReturnBean.getUrl());
			url.setOnClickListener(this.activity);
			url.setTag(2131034124, refundReturnBean.getUrl());
		}
		return paramView;
	}
}
