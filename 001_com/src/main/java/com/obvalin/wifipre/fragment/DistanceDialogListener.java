/*
 * Handles a pick in ListFragment's distance dialog by closing it, showing the chosen option and
 * reloading the list.
 */
package com.obvalin.wifipre.fragment;

import android.content.DialogInterface;

final class DistanceDialogListener implements DialogInterface.OnClickListener
{
	/** The enclosing class */
	private final ListFragment fragment;

	DistanceDialogListener(final ListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		// which is the tapped row index, so it must fall within distanceOptions.
		fragment.distanceView.setText(fragment.distanceOptions[which]);
		fragment.reload();
	}
}
