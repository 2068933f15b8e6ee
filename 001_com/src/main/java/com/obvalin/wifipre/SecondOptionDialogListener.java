/*
 * Writes the second option picked from its dialog into the option view and, when the static search
 * state is nonzero, repeats the search with the new parameters.
 */
package com.obvalin.wifipre;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.obvalin.wifipre.fragment.SearchResultFragment;

final class SecondOptionDialogListener implements DialogInterface.OnClickListener {

	SecondOptionDialogListener(AdvancedSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final AdvancedSearchActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.secondOptionView.setText(activity.secondOptions[which]);
		// A search state of zero skips re-searching; the result fragment is looked up by tag and
		// may be absent.
		if (AdvancedSearchActivity.searchState != 0) {
			Fragment list = activity.fragmentManager.findFragmentByTag("list fragment");
			if (list != null)
				((SearchResultFragment) list).search(activity.getSearchParameter());
		}
	}
}
