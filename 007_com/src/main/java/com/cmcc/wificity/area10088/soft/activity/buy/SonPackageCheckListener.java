package com.cmcc.wificity.area10088.soft.activity.buy;

import android.widget.RadioGroup;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;

/** The sub-package checked becomes the order's, at its price. */
final class SonPackageCheckListener implements RadioGroup.OnCheckedChangeListener {
	private final PhoneDetailActivity activity;

	SonPackageCheckListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		PhoneDetail.PackageInfo packageInfo = (PhoneDetail.PackageInfo) group.findViewById(checkedId).getTag();
		activity.orderInfo.packageInfo = packageInfo;
		activity.priceText.setText(activity.getPriceSpannableStringBuilder(activity.phoneDetail, packageInfo.price));
	}
}
