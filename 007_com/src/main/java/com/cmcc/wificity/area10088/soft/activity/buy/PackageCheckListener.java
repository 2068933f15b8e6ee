package com.cmcc.wificity.area10088.soft.activity.buy;

import android.widget.CompoundButton;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;

/** A package without sub-packages checked becomes the order's, at its price. */
final class PackageCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final PhoneDetailActivity activity;

	PackageCheckListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			PhoneDetail.PackageInfo packageInfo = (PhoneDetail.PackageInfo) button.getTag();
			activity.orderInfo.packageInfo = packageInfo;
			activity.priceText.setText(activity.getPriceSpannableStringBuilder(activity.phoneDetail, packageInfo.price));
			activity.showSonAttrView(packageInfo);
		}
	}
}
