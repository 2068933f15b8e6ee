package com.obvalin.wifipre.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

/**
 * Drop-down adapter for ListFragment's distance options that checks the row whose text matches
 * what the distance label currently shows. Rows use Android's simple_spinner_dropdown_item, whose
 * root must be a CheckedTextView for the cast in getView.
 */
final class SpinnerDropDownAdapter extends ArrayAdapter<String>
{
	/** The enclosing class */
	private final ListFragment fragment;

	SpinnerDropDownAdapter(final ListFragment fragment, final Context context, final int resource, final String[] data)
	{
		super(context, android.R.layout.simple_spinner_dropdown_item, data);
		this.fragment = fragment;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
		// The label is compared on every bind, so after DistanceDialogListener changes it, the
		// next display checks the new row.
		if (TextUtils.equals(getItem(position), fragment.distanceView.getText().toString()))
		{
			view.setChecked(true);
		}
		else
		{
			// Cleared explicitly because a recycled convertView may still be checked from an
			// earlier row.
			view.setChecked(false);
		}
		return view;
	}
}
