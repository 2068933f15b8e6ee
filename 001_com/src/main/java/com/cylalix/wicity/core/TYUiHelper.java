package com.cylalix.wicity.core;

import android.util.TypedValue;
import android.widget.TextView;

public final class TYUiHelper {

	/** Sets the text size from a dimension text such as "14sp", "12dp" or "16px". */
	public static void styleText(TextView textView, String size) {
		if (textView == null || StringUtil.isNullOrWhitespaces(size)) {
			return;
		}
		String s = size.trim().toLowerCase();
		int unit = TypedValue.COMPLEX_UNIT_SP;
		if (s.endsWith("sp")) {
			s = s.substring(0, s.length() - 2);
		} else if (s.endsWith("dip") || s.endsWith("dp") || s.endsWith("px")) {
			unit = s.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
			s = s.substring(0, s.length() - (s.endsWith("dip") ? 3 : 2));
		}
		try {
			textView.setTextSize(unit, Float.parseFloat(s));
		} catch (NumberFormatException e) {
			Log.w("TYUiHelper", "bad text size " + size);
		}
	}
}
