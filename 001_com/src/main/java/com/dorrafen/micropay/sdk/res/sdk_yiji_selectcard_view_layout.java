/*
 * Builds a payment screen entirely in code and returns its root view. A full-size RelativeLayout
 * holds two children: a vertical column and a footer line pinned to the bottom. The column stacks,
 * in order, a title bar with a back button, an order summary row, a card-holder row, a row of
 * three chained texts with an icon, a clickable link line and a full-width button, with thin
 * divider views between sections. Colours, sizes, drawables and the footer string are all fetched
 * through ResLoader. Many views get ids taken from R.color constants, so a caller can find them
 * after inflation to fill in text, show the hidden row or attach click handlers.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so every createView call builds a brand-new, independent tree. A returned tree
 * can be attached to only one parent at a time.
 */
public class sdk_yiji_selectcard_view_layout {
    /**
     * The suppression covers the setBackgroundDrawable call used for the back button's icon.
     */
    @SuppressWarnings("deprecation")
	public View createView(Context context){
    	// Root container that createView returns. It gets its background colour here, and that
    	// colour shows through the gaps that divider margins leave in the column.
    	RelativeLayout jf_pic_RelativeLayout = new RelativeLayout(context);
    	jf_pic_RelativeLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_history));
    	// Sections appear on screen top to bottom in the order they are added to this column, so
    	// reordering the addView calls below reorders the screen.
    	LinearLayout jf_pic_mLinearLayout = new LinearLayout(context);
    	jf_pic_mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    	
    	//标题栏
    	RelativeLayout jf_pic_titelRelativeLayout = new RelativeLayout(context);
    	jf_pic_titelRelativeLayout.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
    	// The getDim(R.anim.fadein) inset is reused as the left and right padding or margin of the
    	// title bar, the order row, both card rows, the link and the button, so their contents
    	// share the same left edge.
    	jf_pic_titelRelativeLayout.setPadding(ResLoader.getDim(R.anim.fadein),
	    			ResLoader.getDim(0.0, "dp"),
	    			ResLoader.getDim(R.anim.fadein),
	    			ResLoader.getDim(0.0, "dp"));
    	//返回按钮
    	ImageButton jf_pic_back_ImageButton = new ImageButton(context);
    	// The id lets a caller look up this button to attach a back handler; none is attached
    	// here.
    	jf_pic_back_ImageButton.setId(R.color.aa_search_bg_color);
    	jf_pic_back_ImageButton.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
    	// Fixed width and height from two getDim values. The scale type set below governs only an
    	// image set as source; the icon here is a background, which is drawn stretched to the
    	// button's bounds.
    	LayoutParams jf_pic_back_ImageButton_LayoutParams = new LayoutParams(ResLoader.getDim(R.anim.anim_nomail), 
    			ResLoader.getDim(R.anim.area10088_bottom_in));
    	jf_pic_back_ImageButton_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	jf_pic_back_ImageButton_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    	jf_pic_back_ImageButton.setScaleType(ScaleType.FIT_CENTER);
    	jf_pic_titelRelativeLayout.addView(jf_pic_back_ImageButton,jf_pic_back_ImageButton_LayoutParams);
    	//标题
    	TextView jf_pic_title_TextView = new TextView(context);
    	jf_pic_title_TextView.setTextColor(Color.WHITE);
    	jf_pic_title_TextView.setText("\u6536\u94f6\u53f0-\u6613\u6781\u4ed8");
    	// With COMPLEX_UNIT_DIP, the number getDim returns is read as dip, whereas setPadding and
    	// LayoutParams read getDim results as pixels.
    	jf_pic_title_TextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
    	RelativeLayout.LayoutParams jf_pic_title_TextViewP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	// CENTER_IN_PARENT centres the title across the bar's whole width, not just the space to
    	// the right of the back button.
    	jf_pic_title_TextViewP.addRule(RelativeLayout.CENTER_IN_PARENT);
    	jf_pic_titelRelativeLayout.addView(jf_pic_title_TextView,jf_pic_title_TextViewP);
    	// The bar spans the full width; its height is the fixed getDim(R.anim.area10088_top_out)
    	// value.
    	jf_pic_mLinearLayout.addView(jf_pic_titelRelativeLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));
    	
    	//订单信息区域
    	LinearLayout jf_pic_layout2 = new LinearLayout(context);
    	jf_pic_layout2.setGravity(Gravity.CENTER_VERTICAL);
    	jf_pic_layout2.setId(R.color.ad_gprs_use2_color);
    	jf_pic_layout2.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
    	jf_pic_layout2.setOrientation(LinearLayout.HORIZONTAL);
    	jf_pic_layout2.setPadding(ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"));
    	
    	// Left half of the order row: the product name, the order-number line, and the
    	// exchange-rate line that starts hidden, stacked vertically.
    	LinearLayout jf_pic_orderLeft = new LinearLayout(context);
    	jf_pic_orderLeft.setOrientation(LinearLayout.VERTICAL);
    	
    	TextView jf_pic_productName1 = new TextView(context);
    	jf_pic_productName1.setId(R.color.arrivetime_black);
    	jf_pic_productName1.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    	jf_pic_productName1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    	LinearLayout.LayoutParams jf_pic_productName1_Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	// Single line with a middle ellipsis, so a long value keeps its start and its end visible
    	// with "…" between them. The order-number value below uses the same treatment.
    	jf_pic_productName1.setSingleLine();
    	jf_pic_productName1.setEllipsize(TruncateAt.MIDDLE);
    	jf_pic_orderLeft.addView(jf_pic_productName1,jf_pic_productName1_Params);
    	
    	LinearLayout jf_pic_orderLeft_1 = new LinearLayout(context);
    	jf_pic_orderLeft_1.setOrientation(LinearLayout.HORIZONTAL);
    	
    	// Label and value sit side by side in a horizontal sub-row, so the value starts right
    	// where the label ends.
    	TextView jf_pic_orderNumText = new TextView(context);
    	jf_pic_orderNumText.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    	jf_pic_orderNumText.setText("\u8ba2\u5355\u53f7:");
    	jf_pic_orderNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    	jf_pic_orderLeft_1.addView(jf_pic_orderNumText,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    	
    	TextView jf_pic_orderNumText_R = new TextView(context);
    	jf_pic_orderNumText_R.setId(R.color.arrivetime_white);
    	jf_pic_orderNumText_R.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    	jf_pic_orderNumText_R.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    	LinearLayout.LayoutParams jf_pic_orderNumText_R_Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	jf_pic_orderNumText_R.setSingleLine();
    	jf_pic_orderNumText_R.setEllipsize(TruncateAt.MIDDLE);
    	jf_pic_orderLeft_1.addView(jf_pic_orderNumText_R,jf_pic_orderNumText_R_Params);
    	//订单号所在的嵌套线性布局
    	jf_pic_orderLeft.addView(jf_pic_orderLeft_1, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    	
    		// No orientation is set, so LinearLayout's default, horizontal, puts the amount, the
    		// rate label and the rate value on one line.
    		LinearLayout jf_pic_orderLeft_2 = new LinearLayout(context);
    		jf_pic_orderLeft_2.setId(R.color.arrivetime_transparent);
    		
    		TextView jf_pic_show_order_rate = new TextView(context);
    		jf_pic_show_order_rate.setId(R.color.arrivetime_bg);
    		jf_pic_show_order_rate.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    		jf_pic_show_order_rate.setText("$0.00");
    		jf_pic_show_order_rate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    		jf_pic_orderLeft_2.addView(jf_pic_show_order_rate,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    		
    		TextView jf_pic_change_rate = new TextView(context);
    		jf_pic_change_rate.setId(R.color.arrivetime_time_text);
    		jf_pic_change_rate.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    		jf_pic_change_rate.setText("\u6c47\u7387\uff1a");
    		jf_pic_change_rate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    		LinearLayout.LayoutParams jf_pic_change_rate_Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		// The left margin separates the rate label from the amount in front of it.
    		jf_pic_change_rate_Params.setMargins(ResLoader.getDim(R.anim.scale_big), 
    				ResLoader.getDim(0.0, "dp"), 
    				ResLoader.getDim(0.0, "dp"), 
    				ResLoader.getDim(0.0, "dp"));
    		jf_pic_orderLeft_2.addView(jf_pic_change_rate,jf_pic_change_rate_Params);
    		
    		TextView jf_pic_show_order_rate_value = new TextView(context);
    		jf_pic_show_order_rate_value.setId(R.color.bbs_text_color_hui);
    		jf_pic_show_order_rate_value.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    		jf_pic_show_order_rate_value.setText("");
    		jf_pic_show_order_rate_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    		jf_pic_orderLeft_2.addView(jf_pic_show_order_rate_value,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    		LinearLayout.LayoutParams jf_pic_orderLeft_2_Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		// GONE takes no space at all, so the left column's height covers only the name and
    		// order-number lines. A caller can find this row by its id and make it visible; the
    		// three texts inside have their own ids for filling in values.
    		jf_pic_orderLeft_2.setVisibility(View.GONE);
    		//汇率区域
    		jf_pic_orderLeft.addView(jf_pic_orderLeft_2,jf_pic_orderLeft_2_Params);
    		
    	// The left and right halves share the row's width by weight, 3 to 2, after their base
    	// widths from getDim(0.0, "dp"). If those base widths are 0 and 500 px remain inside the
    	// padding, the left gets 300 px and the right gets 200 px.
    	LinearLayout.LayoutParams jf_pic_orderLeft_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LayoutParams.WRAP_CONTENT);
    	jf_pic_orderLeft_Params.weight = 3f;
    	jf_pic_layout2.addView(jf_pic_orderLeft, jf_pic_orderLeft_Params);
    	
    	// Right half of the order row: the amount is pinned to its right edge and centred
    	// vertically, so it lines up with the row's right padding whatever its length.
    	RelativeLayout jf_pic_orderPrice = new RelativeLayout(context);
    	
    	TextView jf_pic_orderPrice_number = new TextView(context);
    	jf_pic_orderPrice_number.setId(R.color.bbs_hui);
    	jf_pic_orderPrice_number.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    	jf_pic_orderPrice_number.setText("\uffe50.00");
    	jf_pic_orderPrice_number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
    	RelativeLayout.LayoutParams jf_pic_orderPrice_number_Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	jf_pic_orderPrice_number_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	jf_pic_orderPrice_number_Params.addRule(RelativeLayout.CENTER_VERTICAL);
    	jf_pic_orderPrice.addView(jf_pic_orderPrice_number, jf_pic_orderPrice_number_Params);
    	
    	LinearLayout.LayoutParams jf_pic_orderPrice_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LayoutParams.WRAP_CONTENT);
    	jf_pic_orderPrice_Params.weight = 2f;
    	jf_pic_layout2.addView(jf_pic_orderPrice, jf_pic_orderPrice_Params);
    	// The order row has a fixed height, and its CENTER_VERTICAL gravity centres both halves
    	// inside that height.
    	jf_pic_mLinearLayout.addView(jf_pic_layout2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout)));
    	//横着的灰线
    	View jianSlenderLineView = new View(context);
    	jianSlenderLineView.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
    	LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
    	jf_pic_mLinearLayout.addView(jianSlenderLineView,mLinearLayoutParams);
    	
    	View jianSlenderLineView2= new View(context);
    	jianSlenderLineView2.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
    	LinearLayout.LayoutParams jianSlenderLineViewParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
    	
    	// The 20dp top margin is what opens the gap above the second divider line.
    	jianSlenderLineViewParams2.setMargins(ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(20.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"));
		jf_pic_mLinearLayout.addView(jianSlenderLineView2,jianSlenderLineViewParams2);
		//持卡人区域
    	LinearLayout jf_pic_layout3 = new LinearLayout(context);
    	jf_pic_layout3.setGravity(Gravity.CENTER_VERTICAL);
    	jf_pic_layout3.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
    	jf_pic_layout3.setOrientation(LinearLayout.HORIZONTAL);
    	jf_pic_layout3.setPadding(ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"));
    	
    	// Static label; no text colour is set, so it uses the TextView default colour.
    	TextView  jf_pic_holder = new TextView(context);
    	jf_pic_holder.setText("\u6301\u5361\u4eba");
    	jf_pic_holder.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
    	// Weights 2 and 9 split the width left after the fixed 20dp icon. If the base widths are 0
    	// and 220 px remain, the label gets 40 px and the name gets 180 px.
    	LinearLayout.LayoutParams jf_pic_holder_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LayoutParams.WRAP_CONTENT);
    	jf_pic_holder_Params.weight = 2f;
    	jf_pic_layout3.addView(jf_pic_holder, jf_pic_holder_Params);
    	
    	//持卡人姓名
    	RelativeLayout jf_pic_holderName = new RelativeLayout(context);
    	TextView jf_pic_holderName_TextView = new TextView(context);
    	// The name text starts with no text; a caller finds it by this id to fill it in.
    	jf_pic_holderName_TextView.setId(R.color.shake_message);
    	jf_pic_holderName_TextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
    	RelativeLayout.LayoutParams jf_pic_holderName_Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	jf_pic_holderName_Params.setMargins(ResLoader.getDim(R.anim.scale_big),
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"));
    	jf_pic_holderName.addView(jf_pic_holderName_TextView,jf_pic_holderName_Params);
    	LinearLayout.LayoutParams jf_pic_holderName_LinearLayoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LayoutParams.WRAP_CONTENT);
    	jf_pic_holderName_LinearLayoutParams.weight = 9f;
    	jf_pic_layout3.addView(jf_pic_holderName, jf_pic_holderName_LinearLayoutParams);
    	
    	// Fixed 20dp square icon at the row's end. Its id lets a caller swap the image or attach a
    	// click handler.
    	ImageView jf_pic_image1_ImageView = new ImageView(context);
    	jf_pic_image1_ImageView.setId(R.color.greyline);
    	jf_pic_image1_ImageView.setImageDrawable(ResLoader.getDrawable(R.array.jiangsu));
    	jf_pic_layout3.addView(jf_pic_image1_ImageView,new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"),
    			ResLoader.getDim(20.0, "dp")));
    	
    	//持卡人区域加到主线性布局中
    	jf_pic_mLinearLayout.addView(jf_pic_layout3, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
    	
    	//分割线
    	View jianSlenderLineViewBelow = new View(context);
    	// Same divider pattern as after the order row: a line directly under the section, then a
    	// second line after a 20dp gap.
    	jianSlenderLineViewBelow.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
    	jf_pic_mLinearLayout.addView(jianSlenderLineViewBelow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
    	
    	View jianSlenderLineView3 = new View(context);
    	jianSlenderLineView3.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
    	LinearLayout.LayoutParams jianSlenderLineViewParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
    	
    	jianSlenderLineViewParams3.setMargins(ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(20.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"));
    	jf_pic_mLinearLayout.addView(jianSlenderLineView3,jianSlenderLineViewParams3);
    	
    	//蓝色字体所在区域
    	LinearLayout jf_pic_layout4 = new LinearLayout(context);
    	jf_pic_layout4.setGravity(Gravity.CENTER_VERTICAL);
    	jf_pic_layout4.setId(R.color.bbs_white);
    	jf_pic_layout4.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
    	jf_pic_layout4.setOrientation(LinearLayout.HORIZONTAL);
    	jf_pic_layout4.setPadding(ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"));
    	// The three texts are chained left to right with RIGHT_OF. Each anchor id must match the
    	// id set on its sibling: button_up for the second text and button_down for the third. If
    	// an anchor is not found, the rule is ignored and that text falls back to the top-left,
    	// overlapping the first.
    	RelativeLayout jf_pic_layout4_rl = new RelativeLayout(context);
    		TextView jf_pic_layout4_rl_one = new TextView(context);
    		jf_pic_layout4_rl_one.setId(R.color.button_up);
    		jf_pic_layout4_rl_one.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
    		jf_pic_layout4_rl_one.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
    		RelativeLayout.LayoutParams jf_pic_layout4_rl_one_Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		jf_pic_layout4_rl.addView(jf_pic_layout4_rl_one,jf_pic_layout4_rl_one_Params);
    		
    		TextView jf_pic_layout4_rl_two = new TextView(context);
    		jf_pic_layout4_rl_two.setId(R.color.button_down);
    		jf_pic_layout4_rl_two.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
    		jf_pic_layout4_rl_two.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
    		
    		RelativeLayout.LayoutParams jf_pic_layout4_rl_two_Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		jf_pic_layout4_rl_two_Params.addRule(RelativeLayout.RIGHT_OF, R.color.button_up);
    		// An 8.5dp gap separates the first and second texts. The third text has no margin, so
    		// it sits directly against the second.
    		jf_pic_layout4_rl_two_Params.setMargins(ResLoader.getDim(8.5, "dp"), 
    				ResLoader.getDim(0.0, "dp"), 
    				ResLoader.getDim(0.0, "dp"), 
    				ResLoader.getDim(0.0, "dp"));
    		jf_pic_layout4_rl.addView(jf_pic_layout4_rl_two,jf_pic_layout4_rl_two_Params);
    		
    		TextView jf_pic_layout4_rl_three = new TextView(context);
    		jf_pic_layout4_rl_three.setId(R.color.background);
    		jf_pic_layout4_rl_three.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
    		jf_pic_layout4_rl_three.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
    		
    		RelativeLayout.LayoutParams jf_pic_layout4_rl_three_Params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		jf_pic_layout4_rl_three_Params.addRule(RelativeLayout.RIGHT_OF, R.color.button_down);
    		jf_pic_layout4_rl.addView(jf_pic_layout4_rl_three,jf_pic_layout4_rl_three_Params);
    		
    		// This is the row's only weighted child, so it takes all of the width left after the
    		// icon; the weight value itself does not change the split.
    		LinearLayout.LayoutParams jf_pic_layout4_rl_Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LayoutParams.WRAP_CONTENT);
    		jf_pic_layout4_rl_Params.weight = 9f;
    		jf_pic_layout4.addView(jf_pic_layout4_rl, jf_pic_layout4_rl_Params);
    	
    	ImageView jf_pic_image5 = new ImageView(context);
    	jf_pic_image5.setImageDrawable(ResLoader.getDrawable(R.array.liaoling));
    	// The icon is 20dp wide and 30dp tall, unlike the 20dp square icon in the card-holder row.
    	jf_pic_layout4.addView(jf_pic_image5, new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"),
    			ResLoader.getDim(30.0, "dp")));
    	//蓝色字体那个区域
    	jf_pic_mLinearLayout.addView(jf_pic_layout4, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
    	//分割线
    	View jianSlenderLineViewrr = new View(context);
    	jianSlenderLineViewrr.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
    	LinearLayout.LayoutParams mLinearLayoutParamsrr = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
    	// The bottom margin from getDim(R.anim.left_in) spaces this last divider away from the
    	// link text below.
    	mLinearLayoutParamsrr.setMargins(ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(R.anim.left_in));
    	jf_pic_mLinearLayout.addView(jianSlenderLineViewrr,mLinearLayoutParamsrr);
    	
    	//下面是那个查看快捷支付协议区域
    	TextView jf_pic_look = new TextView(context);
    	// The gravity flags combine by bitwise OR. CENTER_HORIZONTAL is 0x01 and RIGHT is 0x05, so
    	// the result is 0x05, which is plain RIGHT, and the text sits at the right edge.
    	jf_pic_look.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.RIGHT);
    	jf_pic_look.setId(R.color.message);
    	jf_pic_look.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
    	jf_pic_look.setText("\u67e5\u770b\u5feb\u6377\u652f\u4ed8\u534f\u8bae  >");
    	// Clickable makes the text take touches and show a pressed state. What a click does
    	// depends on a listener a caller attaches, found through the id above.
    	jf_pic_look.setClickable(true);
    	jf_pic_look.setPadding(ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(0.0, "dp"));
    	jf_pic_look.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
    	LinearLayout.LayoutParams jf_pic_look_Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	// LinearLayout adds neighbouring margins together. The gap between this link and the
    	// button is this bottom margin plus the button's equal top margin, both from
    	// getDim(R.anim.violation_fade_in).
    	jf_pic_look_Params.setMargins(ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(R.anim.violation_fade_in));
    	jf_pic_mLinearLayout.addView(jf_pic_look, jf_pic_look_Params);
    	//下一步
    	Button jf_pic_makesure = new Button(context);
    	// The id lets a caller attach the button's click handler; none is set here.
    	jf_pic_makesure.setId(R.color.ad_gprs_use_color);
    	jf_pic_makesure.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
    	jf_pic_makesure.setTextColor(ResLoader.getColor(R.layout.account_common_top));
    	jf_pic_makesure.setText("\u4e0b\u4e00\u6b65");
    	jf_pic_makesure.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
    	// Full width minus the shared side inset on each side, with a fixed height from
    	// getDim(R.anim.new_stu_scale_big).
    	LinearLayout.LayoutParams jf_pic_makesure_Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big));
    	jf_pic_makesure_Params.setMargins(ResLoader.getDim(R.anim.fadein),
    			ResLoader.getDim(R.anim.violation_fade_in),
    			ResLoader.getDim(R.anim.fadein), 
    			ResLoader.getDim(0.0, "dp"));
    	jf_pic_mLinearLayout.addView(jf_pic_makesure, jf_pic_makesure_Params);
    	//主布局添加到总的相对布局中
    	jf_pic_RelativeLayout.addView(jf_pic_mLinearLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	
    	//底部提示文字
    	TextView footerText = new TextView(context);
    	// Footer text centred across the full width. Its string is fetched from ResLoader by a
    	// fixed numeric id.
    	footerText.setGravity(Gravity.CENTER);
    	footerText.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
    	footerText.setText(ResLoader.getString(2131099651));
    	footerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
    	RelativeLayout.LayoutParams footerText_Rp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	// ALIGN_PARENT_BOTTOM pins the footer to the root's bottom edge. It is added after the
    	// column, so where the two overlap it is drawn on top of the column.
    	footerText_Rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	// The bottom margin from getDim(R.anim.open_drawer) lifts the footer off the bottom edge.
    	footerText_Rp.setMargins(ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(0.0, "dp"),
    			ResLoader.getDim(0.0, "dp"), 
    			ResLoader.getDim(R.anim.open_drawer));
    	jf_pic_RelativeLayout.addView(footerText, footerText_Rp);
    	new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      
      // Returns the unattached root. The caller must set it as content or add it to a parent
      // before anything is shown.
      return jf_pic_RelativeLayout;
    }
}
