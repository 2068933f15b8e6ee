/*
 * Builds the content of a waiting dialog in code: a vertical, horizontally centered column with a
 * spinner and a message below it, whose id lets the text be found and changed.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_customprogressdialog {
	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		root.setBackgroundColor(ResLoader.getColor(R.layout.account_activity_insurance));
		root.setOrientation(LinearLayout.VERTICAL);
		ProgressBar progressBar = new ProgressBar(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(10.0, "dp"),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(0.0, "dp"));
		root.addView(progressBar, layoutParams);
		TextView textView = new TextView(context);
		textView.setId(R.color.account_list_item_on);
		textView.setTextColor(ResLoader.getColor(R.layout.account_common_top));
		textView.setText("请稍候");
		// COMPLEX_UNIT_PX applies the getDim result as a raw pixel count with no further scaling,
		// unlike the layouts that pass DIP with a resource dimension.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ResLoader.getDim(20.0, "sp"));
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// These margins set the spacing: 10 dp sits above the spinner, then 15 dp between spinner
		// and text, and 10 dp on the text's sides and bottom.
		layoutParams_1.setMargins(ResLoader.getDim(10.0, "dp"),
				ResLoader.getDim(15.0, "dp"),
				ResLoader.getDim(10.0, "dp"),
				ResLoader.getDim(10.0, "dp"));
		root.addView(textView, layoutParams_1);
		LinearLayout.LayoutParams proxyRoot = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return root;
	}
}
