/*
 * Builds toasts whose view is inflated from the new_toast layout, with the text set into its
 * my_toast TextView and the toast placed near the bottom edge. The two makeToast overloads follow
 * the same steps: one takes a CharSequence and the other a string resource id. Neither one shows
 * the toast, so the caller must call show on the result.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.lottery.R;

public class NewToast extends Toast {

	private Context mContext;
	public static final int SHOWTIME = 3000;

	public NewToast(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * The duration is in milliseconds: SHOWTIME or more gives a long toast, less a short one.
	 */
	public static NewToast makeToast(Context context, CharSequence text,
			int duration) {
		NewToast result = new NewToast(context);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		View v = inflate.inflate(R.layout.new_toast, null);
		TextView tv = (TextView) v.findViewById(R.id.my_toast);
		tv.setText(text);
		result.setView(v);
		result.setDuration(duration >= SHOWTIME ? LENGTH_LONG : LENGTH_SHORT);
		// The bottom offset is 85 density-independent pixels converted to pixels, for example 170
		// pixels at a density of 2.0.
		result.setGravity(Gravity.BOTTOM, 0, (int) (85 * dm.density));
		return result;
	}

	public static NewToast makeToast(Context context, int text, int duration) {
		NewToast result = new NewToast(context);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		View v = inflate.inflate(R.layout.new_toast, null);
		TextView tv = (TextView) v.findViewById(R.id.my_toast);
		// setText with an int looks the text up as a string resource.
		tv.setText(text);
		result.setView(v);
		result.setDuration(duration >= SHOWTIME ? LENGTH_LONG : LENGTH_SHORT);
		result.setGravity(Gravity.BOTTOM, 0, (int) (85 * dm.density));
		return result;
	}

}
