package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

final class OptionSelectListener implements CarTypeAdapter.ItemClickListener
{
	final CarEasyQueryActivity owner;
	private final ViolationDialog dialog;

	OptionSelectListener(CarEasyQueryActivity carEasyQueryActivity, ViolationDialog paramAdapter)
	{
		this.owner= carEasyQueryActivity;
		this.dialog = paramAdapter;
	}

	@Override
	public final void onItemClick(int paramAnonymousInt)
	{
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
		this.owner.carTypeCode = owner.carTypeCodes[paramAnonymousInt];
		this.owner.carTypeText.setText(owner.carTypeNames[paramAnonymousInt]);
	}
}
