package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.sjgo.R;

/**
 * Toast that shows R.layout.toast at the bottom of the screen, raised 85 dp.
 */
public final class CustomToast extends Toast {

	private Context context;

	private CustomToast(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * resourceId is a string resource. The layout must contain R.id.message, or setText throws
	 * NullPointerException.
	 */
	public static CustomToast createWithResource(Context context, int resourceId) {
		CustomToast result = new CustomToast(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		View v = inflater.inflate(R.layout.toast, null);

		TextView text = (TextView) v.findViewById(R.id.message);
		text.setText(resourceId);

		result.setView(v);
		result.setDuration(Toast.LENGTH_SHORT);
		// The dp offset is converted to pixels. At density 2.0, 85 * 2.0 = 170 px.
		result.setGravity(Gravity.BOTTOM, 0, (int) (85 * dm.density));
		return result;
	}

	/**
	 * Same as createWithResource, but takes the text directly.
	 */
	public static CustomToast createWithText(Context context, CharSequence text) {
		CustomToast result = new CustomToast(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		View v = inflater.inflate(R.layout.toast, null);

		TextView textView = (TextView) v.findViewById(R.id.message);
		textView.setText(text);

		result.setView(v);
		result.setDuration(Toast.LENGTH_SHORT);
		result.setGravity(Gravity.BOTTOM, 0, (int) (85 * dm.density));
		return result;
	}

	public static CustomToast makeText(Context context, CharSequence text) {
		return createWithText(context, text);
	}

	public static CustomToast makeText(Context context, int resourceId) {
		return createWithResource(context, resourceId);
	}
}
