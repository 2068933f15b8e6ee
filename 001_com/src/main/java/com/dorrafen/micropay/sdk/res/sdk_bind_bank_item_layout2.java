/*
 * Builds one selectable card row. An outer RelativeLayout holds an inner band in which a radio
 * button sits at the left, a bank name to its right and a masked number toward the right edge. A
 * small image is pinned to the outer top-right corner. The inner band takes its height from a
 * resource dimension and has 5 dp of top and bottom padding.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_bind_bank_item_layout2 {
	public View createView(Context context) {
		RelativeLayout root = new RelativeLayout(context);
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.setPadding(
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(5.0, "dp"),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(5.0, "dp"));
		RadioButton radioButton = new RadioButton(context);
		// The radio button is not in a RadioGroup, so checking it in one row does not uncheck
		// other rows; any exclusive choice across rows has to be kept by the code that fills the
		// list.
		radioButton.setId(R.color.account_list_item);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(radioButton, layoutParams);
		TextView textView = new TextView(context);
		textView.setId(R.color.button_up);
		textView.setTextColor(ResLoader.getColor(R.layout.account_combo_item));
		textView.setText("中国银行");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// RIGHT_OF refers to the radio button by its id, so that id must stay set and unique
		// within the inner layout, or the name loses its position.
		layoutParams_1.addRule(RelativeLayout.RIGHT_OF, R.color.account_list_item);
		layoutParams_1.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(textView, layoutParams_1);
		TextView textView_1 = new TextView(context);
		textView_1.setId(R.color.background);
		textView_1.setTextColor(ResLoader.getColor(R.layout.account_combo_item));
		textView_1.setText("***2342");
		textView_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams layoutParams_2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams_2.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 40 dp right margin is wider than the 25 dp image placed at the outer top-right, so
		// the number never runs under that image horizontally.
		layoutParams_2.setMargins(
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(0.0, "dp"),
				ResLoader.getDim(40.0, "dp"),
				ResLoader.getDim(0.0, "dp"));
		relativeLayout.addView(textView_1, layoutParams_2);
		RelativeLayout.LayoutParams proxyRoot_2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.anim.violation_loading_dialog_progressbar));
		root.addView(relativeLayout, proxyRoot_2);
		ImageView imageView = new ImageView(context);
		imageView.setId(R.color.button_down);
		imageView.setImageDrawable(ResLoader.getDrawable(R.array.hebei));
		RelativeLayout.LayoutParams layoutParams_3 = new RelativeLayout.LayoutParams(
				ResLoader.getDim(25.0, "dp"),
				ResLoader.getDim(25.0, "dp"));
		layoutParams_3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams_3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Added after the inner band, the image is drawn above it where they overlap, since
		// RelativeLayout draws children in the order they were added.
		root.addView(imageView, layoutParams_3);
		LinearLayout.LayoutParams proxyRoot_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return root;
	}
}
