/*
 * Builds one row of a bound-card list: a horizontal LinearLayout, vertically centered with 10 dp
 * padding on all sides, holding three equal-width text columns that are reached through their ids.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_bind_bank_item_layout {
	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setGravity(Gravity.CENTER_VERTICAL);
		root.setPadding(ResLoader.getDim(10.0, "dp"),
				ResLoader.getDim(10.0, "dp"),
						ResLoader.getDim(10.0, "dp"),
								ResLoader.getDim(10.0, "dp"));
		TextView textView = new TextView(context);
		// The button_up and background ids also label TextViews in sdk_bind_bank_item_layout2, but
		// there button_down names an ImageView, so a lookup by that id must expect a different
		// view type in each layout.
		textView.setId(R.color.button_up);
		textView.setTextColor(ResLoader.getColor(R.layout.account_combo_item));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		// Zero-dp width with weight 1 on each of the three columns splits the space inside the
		// padding equally, whatever each text's length: 300 px inside the padding gives each
		// column 100 px.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0, "dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1.0F;
		root.addView(textView, layoutParams);
		TextView textView_1 = new TextView(context);
		textView_1.setId(R.color.button_down);
		textView_1.setTextColor(ResLoader.getColor(R.layout.account_combo_item));
		textView_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0, "dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_1.weight = 1.0F;
		root.addView(textView_1, layoutParams_1);
		TextView textView_2 = new TextView(context);
		textView_2.setId(R.color.background);
		textView_2.setTextColor(ResLoader.getColor(R.layout.account_combo_item));
		textView_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams layoutParams_2 = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0, "dp"),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.weight = 1.0F;
		root.addView(textView_2, layoutParams_2);
		LinearLayout.LayoutParams proxyRoot = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return root;
	}
}
