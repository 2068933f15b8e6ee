/*
 * Builds in code the screen that lists supported banks and returns its vertical root. A header bar
 * at the top holds an image button pinned left and a centred white title. Below it a tab row
 * splits the width evenly between a savings-card tab and a credit-card tab, and each tab stacks a
 * label over a hidden 3dp indicator line. A ListView follows last. Each createView call returns a
 * new, unattached tree, and the views given ids can be found on it with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_supportedbank_view_layout {

	public View createView(Context context)
	{
		//创建group
		LinearLayout in0 = new LinearLayout(context);
		in0.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		in0.setOrientation(1);
		//创建group
		RelativeLayout in1 = new RelativeLayout(context);
		in1.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		// Horizontal padding from ResLoader keeps the button and title off the screen edges.
		// Vertical padding is zero, so vertical centring uses the full bar height.
		in1.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
		//创建imageButton
		ImageButton ib0 = new ImageButton(context);
		ib0.setId(R.color.aa_search_bg_color);
	    ib0.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
		//创建RelativeLayout.LayoutParams
		RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
		// ALIGN_PARENT_LEFT plus CENTER_VERTICAL pins the button to the left middle of the bar.
		// The title's CENTER_IN_PARENT below centres it on the whole bar, whatever the button's
		// width.
		lp0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp0.addRule(RelativeLayout.CENTER_VERTICAL);
		ib0.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
		in1.addView(ib0, lp0);
		//创建textview
		TextView in4 = new TextView(context);
	    in4.setTextColor(Color.WHITE);
	    in4.setText("收银台-易极付"); //收银台
	    // COMPLEX_UNIT_PX applies the ResLoader value as raw pixels.
	    in4.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		//创建LayoutParams
		RelativeLayout.LayoutParams in6 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		in6.addRule(RelativeLayout.CENTER_IN_PARENT);
		in1.addView(in4,in6);
		//创建LayoutParams
		LinearLayout.LayoutParams in7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out));
		// The header spans the full width, and ResLoader fixes its height.
		in0.addView(in1,in7);
		//创建group
		LinearLayout in8 = new LinearLayout(context);
		in8.setOrientation(0);
		// Only top and bottom padding are set here, using the same ResLoader value as the header's
		// side padding.
		in8.setPadding(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein));
		//创建container
		LinearLayout in9 = new LinearLayout(context);
		// Gravity 17 is Gravity.CENTER, which keeps the 80dp-wide label column in the middle of
		// this tab's half of the row.
		in9.setGravity(17);
		in9.setId(R.color.expands_parentnormalcolor);
		LinearLayout in12 = new LinearLayout(context);
		in12.setGravity(17);
		in12.setOrientation(1);
		//创建textview
		TextView in13 = new TextView(context);
	    in13.setId(R.color.expands_parentselectedcolor);
	    in13.setText("储蓄卡");
	    in13.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(15, "sp"));
		in12.addView(in13,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//创建line
		View in14 = new View(context);
		in14.setId(R.color.expands_childcolor);
		in14.setBackgroundColor(ResLoader.getColor(R.layout.account_pay));
		//创建LayoutParams
		LinearLayout.LayoutParams in16 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(3, "dp"));
		// INVISIBLE, unlike GONE, keeps the indicator's 3dp height and its 10dp top margin in the
		// layout, so showing it later shifts neither the label nor the row height.
		in14.setVisibility(View.INVISIBLE);
		in16.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(10, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		in12.addView(in14,in16);
		//创建LayoutParams
		LinearLayout.LayoutParams in17 = new LinearLayout.LayoutParams(ResLoader.getDim(80, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		in9.addView(in12,in17);
		//创建LayoutParams
		LinearLayout.LayoutParams in18 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		// Zero width with weight 1 on both tabs gives each tab exactly half the row: a 360px-wide
		// row gives 180px per tab.
		in18.weight=1;
		in8.addView(in9,in18);
		//创建container
		LinearLayout in19 = new LinearLayout(context);
		in19.setGravity(17);
		in19.setId(R.color.Calendar_WeekBgColor);
		LinearLayout in21 = new LinearLayout(context);
		in21.setGravity(17);
		in21.setOrientation(1);
		//创建textview
		TextView in22 = new TextView(context);
	    in22.setId(R.color.Calendar_DayBgColor);
	    in22.setText("信用卡");
	    in22.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(15, "sp"));
		in21.addView(in22,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//创建line
		View in23 = new View(context);
		in23.setId(R.color.unPresentMonth_FontColor);
		in23.setBackgroundColor(ResLoader.getColor(R.layout.account_pay));
		//创建LayoutParams
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(3, "dp"));
		// Hidden the same way as the first tab's indicator, so both tabs measure to the same
		// height.
		in23.setVisibility(View.INVISIBLE);
		lp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(10, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		in21.addView(in23,lp);
		//创建LayoutParams
		LinearLayout.LayoutParams in25 = new LinearLayout.LayoutParams(ResLoader.getDim(80, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		in19.addView(in21,in25);
		//创建LayoutParams
		LinearLayout.LayoutParams in26 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		in26.weight=1;
		in8.addView(in19,in26);
		in0.addView(in8,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//创建listview
		ListView in57 = new ListView(context);
		in57.setId(R.color.text_red);
		// Added after the header and the tab row, so the list sits below both, with its height
		// wrapping its content.
		in0.addView(in57,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//创建LayoutParams
		LinearLayout.LayoutParams in64 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The root is returned without layout params, and the container it is attached to supplies
		// them.
		return in0;
	}
	
}
