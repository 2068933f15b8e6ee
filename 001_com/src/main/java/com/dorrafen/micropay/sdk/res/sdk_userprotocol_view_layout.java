/*
 * Builds in code a screen and returns its vertical root. The top is a header bar laid out like the
 * bank-list screen's, with an image button at left and a centred white title. A WebView below the
 * bar fills the rest. Each call creates a new, unattached tree, and the WebView carries an id so
 * it can be found on the returned root.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_userprotocol_view_layout {

	public View createView(Context context)
	{
		//创建group
		LinearLayout in0 = new LinearLayout(context);
		in0.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		in0.setOrientation(1);
		//创建group
		RelativeLayout in1 = new RelativeLayout(context);
		in1.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		in1.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
		//创建imageButton
		ImageButton ib0 = new ImageButton(context);
		ib0.setId(R.color.aa_search_bg_color);
	    ib0.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
		//创建RelativeLayout.LayoutParams
		RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
		// Pins the button to the left middle of the bar. The title's CENTER_IN_PARENT below
		// centres it on the whole bar independently of the button.
		lp0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp0.addRule(RelativeLayout.CENTER_VERTICAL);
		ib0.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
		in1.addView(ib0, lp0);
		//创建textview
		TextView in4 = new TextView(context);
	    in4.setTextColor(Color.WHITE);
	    in4.setText("收银台-易极付"); //收银台
	    // COMPLEX_UNIT_DIP reads the ResLoader value as dp, so it is multiplied by the screen
	    // density before drawing.
	    in4.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		//创建LayoutParams
		RelativeLayout.LayoutParams in6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		in6.addRule(RelativeLayout.CENTER_IN_PARENT);
		in1.addView(in4,in6);
		//创建LayoutParams
		LinearLayout.LayoutParams in7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out));
		in0.addView(in1,in7);
		//创建WebView
		WebView listView = new WebView(context);
		listView.setId(R.color.isPresentMonth_FontColor);
		// A MATCH_PARENT height inside a vertical LinearLayout gives the WebView the height left
		// under the header, which was added first.
		in0.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		//创建LayoutParams
		LinearLayout.LayoutParams in8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		return in0;
	}
	
}
