/*
 * Copies the tapped district into the form view and closes the dialog; the search itself runs only
 * when the search button is pressed.
 */
package com.obvalin.wifipre.fragment;

import android.content.DialogInterface;

final class DistrictPickListener implements DialogInterface.OnClickListener {
    final AdvancedSearchFragment fragment;

    DistrictPickListener(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.districtView.setText(fragment.districts[which]);
    }
}
