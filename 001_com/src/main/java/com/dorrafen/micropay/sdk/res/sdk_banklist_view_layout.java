/*
 * Builds the bank selection screen in code: a vertical column with a fixed-height title bar, a
 * divider, a fixed-height list, a second divider and a full-width add button. Colors and sizes
 * come from ResLoader, and the title bar, title, list and button get ids so they can be found in
 * the tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_banklist_view_layout {
	public View createView(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout layout = new LinearLayout(context);
		// Ids set in this tree are what findViewById matches on, so changing one means changing
		// every lookup that uses it.
		layout.setId(R.color.orange_light);
		layout.setBackgroundColor(ResLoader.getColor(R.layout.account_order_detail_item));
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setId(R.color.orange_deep);
		textView.setTextColor(ResLoader.getColor(R.layout.account_combo_item));
		textView.setText("选择银行");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		layout.addView(textView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The title bar's height is a fixed dimension from ResLoader, while its text fills the bar
		// with centered gravity, so the title stays centered in that band.
		root.addView(
				layout,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));
		View divider_1 = new View(context);
		divider_1.setBackgroundColor(ResLoader.getColor(R.layout.account_order_detail));
		root.addView(
				divider_1,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(2.0, "dp")));
		// The list keeps a fixed 250 dp height whatever its item count, so the button below stays
		// in place: extra items scroll inside the list, and a short list leaves blank space.
		ListView listView = new ListView(context);
		listView.setId(R.color.text_red);
		root.addView(
				listView,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(250.0, "dp")));
		View divider_2 = new View(context);
		divider_2.setBackgroundColor(ResLoader.getColor(R.layout.account_order_detail));
		root.addView(
				divider_2,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						ResLoader.getDim(2.0, "dp")));
		Button button = new Button(context);
		button.setId(R.color.order_top);
		button.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
		button.setTextColor(ResLoader.getColor(R.layout.account_common_top));
		button.setText("新增银行");
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Side margins come from a resource dimension, and top and bottom are 15 dp each, which
		// keeps the button apart from the divider above.
		layoutParams.setMargins(ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(15.0, "dp"),
				ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(15.0, "dp"));
		root.addView(button, layoutParams);
		LinearLayout.LayoutParams proxyRoot = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return root;
	}
}
