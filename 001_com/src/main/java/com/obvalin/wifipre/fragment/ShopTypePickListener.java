/*
 * Copies the tapped shop type into the form view and closes the dialog; no search starts until the
 * search button is pressed.
 */
package com.obvalin.wifipre.fragment;

import android.content.DialogInterface;

final class ShopTypePickListener implements DialogInterface.OnClickListener {
    final AdvancedSearchFragment fragment;

    ShopTypePickListener(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes shopTypes directly because ShopTypeAdapter was built from that same array.
        fragment.shopTypeView.setText(fragment.shopTypes[which]);
    }
}
