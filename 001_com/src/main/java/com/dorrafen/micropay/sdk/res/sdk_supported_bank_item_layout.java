/*
 * Builds in code, not from XML, the view tree for one row of a supported-bank list and returns its
 * root. The root holds a vertical column. Its upper part is a horizontal row that weights split
 * into a bank-icon cell, a text block, a thin vertical divider and a card-type cell. The text
 * block has a placeholder title over two limit labels, and the card-type cell has an icon over a
 * caption. The lower part of the column is a 1dp separator line. Each call builds a new,
 * unattached tree from the given Context, taking sizes, colours and drawables from ResLoader, and
 * seven of the views get ids so findViewById on the returned root can reach them.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_supported_bank_item_layout {

	public View createView(Context context)
	{
		//创建group
		LinearLayout in0 = new LinearLayout(context);
		// Gravity 16 is Gravity.CENTER_VERTICAL and orientation 0 is HORIZONTAL, so the single
		// child column sits vertically centred in the root.
		in0.setGravity(16);
		in0.setOrientation(0);
		
		//创建group
		LinearLayout in1 = new LinearLayout(context);
		// Vertical column: the weighted content row goes on top and the separator line below it,
		// with children vertically centred.
		in1.setGravity(16);
		in1.setOrientation(1);
		//创建group
		LinearLayout in2 = new LinearLayout(context);
		in2.setOrientation(0);
		//创建container
		LinearLayout in3 = new LinearLayout(context);
		// Gravity 17 is Gravity.CENTER, so the bank icon sits in the middle of its cell, and the
		// row weight sets the cell's width.
		in3.setGravity(17);
		//创建imageview
		ImageView in4 = new ImageView(context);
	    in4.setId(R.color.mess_four);
	    //创建LayoutParams
	    LinearLayout.LayoutParams in6 = new LinearLayout.LayoutParams(ResLoader.getDim(R.anim.violaton_main_180s), ResLoader.getDim(R.anim.violaton_main_180n));
		in6.gravity=16;
		// FIT_XY stretches the image to exactly the fixed box from ResLoader and ignores the
		// image's aspect ratio.
		in4.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		in3.addView(in4,in6);
		//创建LayoutParams
		LinearLayout.LayoutParams in7 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		in7.gravity=16;
		// Zero width plus a weight means only weights split the row: 1.5 here, 5.5 for the text
		// block, 0.2 for the divider and 2 for the card-type cell. That makes 9.2 in all, so this
		// cell gets 1.5/9.2, about 16% of the width.
		in7.weight=1.5f;
		in2.addView(in3,in7);
		//创建container
		LinearLayout in8 = new LinearLayout(context);
		in8.setId(R.color.mess);
		in8.setOrientation(1);
		//创建textview
		TextView in9 = new TextView(context);
	    in9.setId(R.color.button_up);
	    in9.setText("test1");
	    // COMPLEX_UNIT_PX takes the number as raw pixels, so the value returned by
	    // ResLoader.getDim is applied with no further scaling.
	    in9.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(15, "sp"));
		in8.addView(in9,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		//创建container
		LinearLayout in10 = new LinearLayout(context);
		// Horizontal line holding the per-transaction and daily limit labels, vertically centred.
		in10.setGravity(16);
		in10.setOrientation(0);
		//创建textview
		TextView in11 = new TextView(context);
	    in11.setId(R.color.mess_selected);
	    in11.setTextColor(ResLoader.getColor(R.layout.account_pay));
	    in11.setText("笔限:");
	    in11.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		in10.addView(in11,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//创建textview
		TextView in12 = new TextView(context);
	    in12.setId(R.color.redtips);
	    in12.setTextColor(ResLoader.getColor(R.layout.account_pay));
	    in12.setText("日限:");
	    in12.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(R.anim.predetermine_fragment_out_right));
	    //创建LayoutParams
	    LinearLayout.LayoutParams in13 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A 10dp left margin separates the daily-limit label from the label before it on the same
		// line.
		in13.setMargins(ResLoader.getDim(10, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		in10.addView(in12,in13);
		//创建LayoutParams
		LinearLayout.LayoutParams in14 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The 5dp top margin sets the limit line below the title, and MATCH_PARENT height fills
		// the rest of the text block.
		in14.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		in8.addView(in10,in14);
		//创建LayoutParams
		LinearLayout.LayoutParams in15 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		in15.gravity=16;
		in15.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"));
		// 5.5 of 9.2 gives the text block about 60% of the row, and its 5dp top and bottom margins
		// keep the text off the row edges.
		in15.weight=5.5f;
		in2.addView(in8,in15);
		//创建container
		LinearLayout in16 = new LinearLayout(context);
		//创建line
		View line0 = new View(context);
		line0.setBackgroundColor(ResLoader.getColor(R.layout.account_pay));
		//创建LayoutParams
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(ResLoader.getDim(0.5,  "dp"), LinearLayout.LayoutParams.MATCH_PARENT);
		// The divider is 0.5dp wide and spans the cell height less 10dp at top and bottom, so it
		// stops short of the row edges.
		lp0.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(10,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(10,"dp"));
		in16.addView(line0,lp0);
		//创建LayoutParams
		LinearLayout.LayoutParams in18 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 0.2 of 9.2 is about 2% of the row, room for the half-dp divider line.
		in18.weight=0.2f;
		in2.addView(in16,in18);
		//创建container
		LinearLayout in19 = new LinearLayout(context);
		in19.setOrientation(1);
		//创建imageview
		ImageView in20 = new ImageView(context);
	    in20.setId(R.color.estimate_content_color);
	    in20.setImageDrawable(ResLoader.getDrawable(R.array.tc_bank_code));
	    //创建LayoutParams
	    LinearLayout.LayoutParams in22 = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"),ResLoader.getDim(16,"dp"));
		// Gravity 1 is Gravity.CENTER_HORIZONTAL, which centres the 20x16dp icon, and the caption
		// below it the same way, in the vertical cell.
		in22.gravity=1;
		in19.addView(in20,in22);
		//创建textview
		TextView in23 = new TextView(context);
	    in23.setId(R.color.star_color);
	    in23.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
	    in23.setText("储蓄卡");
	    in23.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResLoader.getDim(13, "sp"));
		//创建LayoutParams
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity=1;
		lp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(3, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		in19.addView(in23,lp);
		//创建LayoutParams
		LinearLayout.LayoutParams in25 = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
		in25.gravity=16;
		// Weight 2 of 9.2 gives the card-type cell about 22% of the row.
		in25.weight=2;
		in2.addView(in19,in25);
		// Zero height with weight 1 makes the content row take all the column height left after
		// the 1dp line that is added next.
		in1.addView(in2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		//创建line
		View line1 = new View(context);
		line1.setBackgroundColor(ResLoader.getColor(R.layout.account_pay));
		//创建LayoutParams
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		in1.addView(line1,lp1);
	    //创建LayoutParams
		LinearLayout.LayoutParams in26 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ResLoader.getDim(R.anim.violation_loading_dialog_progressbar));
		in0.addView(in1,in26);
		//创建LayoutParams
		LinearLayout.LayoutParams in27 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The root is returned without a parent or layout params, and the container it is attached
		// to supplies them.
		return in0;
	}
	
}
