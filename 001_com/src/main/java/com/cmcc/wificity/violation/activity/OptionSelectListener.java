/*
 * Handles a pick in the car type dialog: it closes the dialog when one is present, then stores the
 * chosen type code and shows the type's name on the easy query screen.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

final class OptionSelectListener implements CarTypeAdapter.ItemClickListener
{
	final CarEasyQueryActivity owner;
	private final ViolationDialog dialog;

	OptionSelectListener(CarEasyQueryActivity carEasyQueryActivity, ViolationDialog dialog)
	{
		this.owner= carEasyQueryActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(int position)
	{
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
		// carTypeCodes and carTypeNames are parallel arrays, so the position must be valid in
		// both.
		this.owner.carTypeCode = owner.carTypeCodes[position];
		this.owner.carTypeText.setText(owner.carTypeNames[position]);
	}
}
