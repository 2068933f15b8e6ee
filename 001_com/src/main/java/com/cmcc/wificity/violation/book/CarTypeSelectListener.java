/*
 * Handles a pick in the car-type dialog: closes the dialog, stores the code at that position in
 * the fragment and shows the name at the same index, so carTypeCodes and carTypeNames must share
 * order and length.
 */
package com.cmcc.wificity.violation.book;

import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.ViolationDialog;

final class CarTypeSelectListener implements CarTypeAdapter.ItemClickListener {
	private final ViolationDialog dialog;
	
	final ViolationCarFragment fragment;

    CarTypeSelectListener(ViolationCarFragment fragment2,final ViolationDialog dialog) {
    	this.fragment = fragment2;
        this.dialog = dialog;
    }

	@Override
	public final void onItemClick(final int position) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        fragment.carTypeCode = fragment.carTypeCodes[position];
        fragment.carTypeText.setText(fragment.carTypeNames[position]);
    }
}
