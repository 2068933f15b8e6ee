package com.cmcc.wificity.area10088.soft.activity.buy;

import android.widget.CompoundButton;

import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;

/** A package with sub-packages checked shows them, the first one chosen. */
final class SubPackageCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final PhoneDetailActivity activity;

	SubPackageCheckListener(PhoneDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			activity.showSonAttrView((PhoneDetail.PackageInfo) button.getTag());
		}
	}
}
