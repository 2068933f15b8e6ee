package com.cmcc.wificity.area10088.soft.activity.buy;

import android.widget.RadioGroup;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;

/** The colour checked (its button's tag) becomes the order's. */
final class ColorCheckListener implements RadioGroup.OnCheckedChangeListener {
	private final PhoneDetailActivity activity;

	ColorCheckListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.orderInfo.colorInfo = (PhoneDetail.ColorInfo) group.findViewById(checkedId).getTag();
	}
}
