/*
 * Builds the first screen of a card-payment cashier entirely in code, with no XML layout. The
 * screen has a title bar with a back button, a merchant, order and price block, a card-number
 * entry row, a tappable bank-list text, a next-step button and a footer. createView keeps no
 * state, so each call returns a new view tree. Colors, sizes, drawables and the footer string come
 * from static ResLoader calls keyed by R constants. Views given ids can be found with findViewById
 * on the returned root to fill in merchant, order and amounts or to attach listeners; amounts
 * start at 0.00.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

public class sdk_step1_view_layout {
	
	/**
	 * 动态构建ViewGroup
	 */
	public View createView(Context context){
		// The root is a RelativeLayout so that the content column can be pinned to the top and the
		// footer to the bottom, each on its own.
		RelativeLayout rl_active = new RelativeLayout(context);
		rl_active.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
		
		
		// A vertical column holds every section above the footer. Width -1 is MATCH_PARENT and
		// height -2 is WRAP_CONTENT, so it is only as tall as its rows. Rows appear in the order
		// of the addView calls below, so reordering those calls reorders the screen.
		LinearLayout ll_root = new LinearLayout(context);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(-1, -2);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ll_root.setLayoutParams(lp2);
		ll_root.setOrientation(LinearLayout.VERTICAL);
		rl_active.addView(ll_root);
		
		//头部window区域
		//RelativeLayout Windows区域(包含返回按钮,当前title,其他不相干的元素....)
		RelativeLayout title = new RelativeLayout(context);
		title.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		// Horizontal padding comes from ResLoader and vertical padding from getDim(0, "dp"); later
		// rows repeat this pattern, which keeps their left and right edges aligned with the title
		// bar.
		title.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
		LinearLayout.LayoutParams pp1 = new LinearLayout.LayoutParams(-1,ResLoader.getDim(R.anim.area10088_top_out));
		ll_root.addView(title, pp1);
		//返回按钮
		ImageButton iv_end_back = new ImageButton(context);
		// Ids let code holding the returned root reach this button and the other id-tagged views
		// through findViewById. Changing an id here breaks any such lookup.
		iv_end_back.setId(R.color.aa_search_bg_color);
		iv_end_back.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
		// Pins the back button to the left edge and centers it vertically within the fixed-height
		// bar.
		lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp3.addRule(RelativeLayout.CENTER_VERTICAL);
		iv_end_back.setScaleType(ImageView.ScaleType.FIT_CENTER);
		title.addView(iv_end_back, lp3);
		//标题
		TextView tv_activeName = new TextView(context);
		
		tv_activeName.setTextColor(Color.WHITE);
		tv_activeName.setText("收银台-易极付");
		tv_activeName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centers the title across the whole bar whatever the back button's
		// width, because RelativeLayout children overlap rather than push each other aside.
		lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.addView(tv_activeName, lp4);

		//中部,包含商户名、订单号和价格
		LinearLayout ll_willpay_money = new LinearLayout(context);
		ll_willpay_money.setGravity(Gravity.CENTER_VERTICAL);
		ll_willpay_money.setId(R.color.ad_gprs_use2_color);
		ll_willpay_money.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		ll_willpay_money.setOrientation(LinearLayout.HORIZONTAL);
		ll_willpay_money.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), 
				ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
		// The middle block has a fixed height from ResLoader. Its two children are vertically
		// centered by the CENTER_VERTICAL gravity set above.
		LinearLayout.LayoutParams ll_willpay_moneyLp = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.anim.fadeout));
		ll_root.addView(ll_willpay_money,ll_willpay_moneyLp);
			//中部--商户名
			LinearLayout ll_amount = new LinearLayout(context);
			ll_amount.setOrientation(LinearLayout.VERTICAL);
			// Width 0 with a weight makes this column and the price box (weight 2) split the row's
			// space after padding 3:2. For example, 500 px of space gives 300 px here and 200 px
			// to the price.
			LinearLayout.LayoutParams ll_amountLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
			ll_amountLp.weight = 3;
			
			TextView tv_merchant = new TextView(context);
			tv_merchant.setId(R.color.arrivetime_black);
			tv_merchant.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			tv_merchant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
			LinearLayout.LayoutParams tv_merchantLp = new LinearLayout.LayoutParams(-2,-2);
			// Single line with middle ellipsis: a long merchant name is shortened in the middle,
			// so its start and end stay visible.
			tv_merchant.setSingleLine();
			tv_merchant.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			ll_amount.addView(tv_merchant, tv_merchantLp);
			
			// A horizontal row puts the fixed "order number" label and the order value side by
			// side inside the vertical column.
			LinearLayout ll_order = new LinearLayout(context);
			ll_order.setOrientation(LinearLayout.HORIZONTAL);
			TextView tv_title = new TextView(context);
			tv_title.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			tv_title.setText("订单号:");
			tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
			ll_order.addView(tv_title,new LinearLayout.LayoutParams(-2,-2));
			
			TextView tv_order = new TextView(context);
			tv_order.setId(R.color.arrivetime_white);
			tv_order.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			tv_order.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
			LinearLayout.LayoutParams tv_orderLp = new LinearLayout.LayoutParams(-2,-2);
			// Same single-line, middle-ellipsis treatment as the merchant, so a long order number
			// keeps both ends readable.
			tv_order.setSingleLine();
			tv_order.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			ll_order.addView(tv_order,tv_orderLp);
			
			ll_amount.addView(ll_order,new LinearLayout.LayoutParams(-2,-2));
			
			
			// This row groups a dollar amount, an exchange-rate label and an empty rate value.
			LinearLayout ll_exchangeRate = new LinearLayout(context);
			ll_exchangeRate.setId(R.color.arrivetime_transparent);
			TextView tv_amount = new TextView(context);
			tv_amount.setId(R.color.arrivetime_bg);
			tv_amount.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			// "$0.00" is only the starting text; nothing in this method sets a real amount.
			tv_amount.setText("$" + "0.00");
			tv_amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
			LinearLayout.LayoutParams tv_amountLp = new LinearLayout.LayoutParams(-2,-2);
			ll_exchangeRate.addView(tv_amount,tv_amountLp);
			
			TextView tv_time_start = new TextView(context);
			tv_time_start.setId(R.color.arrivetime_time_text);
			tv_time_start.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			tv_time_start.setText("汇率：");
			tv_time_start.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
			LinearLayout.LayoutParams tv_time_startLp = new LinearLayout.LayoutParams(-2,-2);
			// The left margin from ResLoader separates the rate label from the dollar amount
			// before it.
			tv_time_startLp.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"));
			ll_exchangeRate.addView(tv_time_start,tv_time_startLp);
			
			TextView tv_time_start_value = new TextView(context);
			tv_time_start_value.setId(R.color.bbs_text_color_hui);
			tv_time_start_value.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			tv_time_start_value.setText("");
			tv_time_start_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
			LinearLayout.LayoutParams tv_time_start_valueLp = new LinearLayout.LayoutParams(-2,-2);
			ll_exchangeRate.addView(tv_time_start_value,tv_time_start_valueLp);
			LinearLayout.LayoutParams ll_exchangeRateLp = new LinearLayout.LayoutParams(-2,-2);
			// GONE takes the row out of layout completely. The column then holds only merchant and
			// order until code using its id makes it visible.
			ll_exchangeRate.setVisibility(View.GONE);
			ll_amount.addView(ll_exchangeRate,ll_exchangeRateLp);
			ll_willpay_money.addView(ll_amount, ll_amountLp);
			//右侧--价格
			RelativeLayout rl_price = new RelativeLayout(context);
			LinearLayout.LayoutParams rl_priceLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
			rl_priceLp.weight = 2;
			
			TextView tv_price = new TextView(context);
			tv_price.setId(R.color.bbs_hui);
			tv_price.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
			tv_price.setText("￥" + "0.00");
			tv_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
			RelativeLayout.LayoutParams tv_priceLp = new RelativeLayout.LayoutParams(-2, -2);
			// Right-aligned and vertically centered, so the price sits at the far right edge of
			// its 2/5 share.
			tv_priceLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			tv_priceLp.addRule(RelativeLayout.CENTER_VERTICAL);
			rl_price.addView(tv_price, tv_priceLp);
			
			ll_willpay_money.addView(rl_price,rl_priceLp);
			
			//-----------------分割线 start-------------------
			View line1 = new View(context);
			line1.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
			LinearLayout.LayoutParams lp_line1 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
			ll_root.addView(line1, lp_line1);
			
			View line2 = new View(context);
			line2.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
			LinearLayout.LayoutParams lp_line2 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
			lp_line2.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
			ll_root.addView(line2, lp_line2);
			
			
			//-----------------分割线 end-------------------
			
			//----------------卡号 start----------------
			LinearLayout ll_top_item = new LinearLayout(context);
			ll_top_item.setGravity(Gravity.CENTER_VERTICAL);
			ll_top_item.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
			ll_top_item.setOrientation(LinearLayout.HORIZONTAL);
			ll_top_item.setPadding(ResLoader.getDim(R.anim.fadein), 
					ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
			
			TextView tv_title_card = new TextView(context);
			tv_title_card.setText("卡号");
			tv_title_card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
			// The title (weight 2) and the edit box (weight 9) share what is left after the clear
			// button's fixed size and right margin. For example, 440 px remaining gives 80 px to
			// the title and 360 px to the edit box.
			LinearLayout.LayoutParams tv_title_cardLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
			tv_title_cardLp.weight = 2;
			ll_top_item.addView(tv_title_card, tv_title_cardLp);
			
			EditText et_cardno = new EditText(context);
			et_cardno.setId(R.color.background);
			// A numeric input type brings up a number keyboard, and IME_ACTION_NEXT shows a Next
			// key on it instead of Done.
			et_cardno.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			et_cardno.setInputType(InputType.TYPE_CLASS_NUMBER);
			// A null background removes EditText's default frame, so only the row's background
			// shows behind the digits.
			et_cardno.setBackgroundDrawable(null);
			et_cardno.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
			et_cardno.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
			et_cardno.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
			et_cardno.setHint("请输入银行卡卡号");
			LinearLayout.LayoutParams et_cardnoLp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), -2);
			et_cardnoLp.weight = 9;
			ll_top_item.addView(et_cardno, et_cardnoLp);
			
			Button btn_clear = new Button(context);
			btn_clear.setId(R.color.title_color);
			btn_clear.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
			LinearLayout.LayoutParams btn_clearLp = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
			// INVISIBLE still reserves the 20x20 slot, so the edit box keeps its width when the
			// button is shown. GONE would let the weights reflow and the field would resize.
			btn_clear.setVisibility(View.INVISIBLE);
			btn_clearLp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
			ll_top_item.addView(btn_clear, btn_clearLp);
			// The card row gets a fixed height from ResLoader and fills the column's width.
			ll_root.addView(ll_top_item, new LinearLayout.LayoutParams(-1,  ResLoader.getDim(R.anim.push_up_out_notify)));
			//----------------卡号 end----------------
			
			//----------------分割线开始-------------
			View line3 = new View(context);
			line3.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
			LinearLayout.LayoutParams lp_line3 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(1, "dp"));
			// The bottom margin on this divider spaces it from the bank-list row below.
			lp_line3.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.left_in));
			ll_root.addView(line3, lp_line3);
			
			
			//----------------分割线结束-------------
			//----------------银行卡开通----------------
			RelativeLayout rl_accountAdd = new RelativeLayout(context);
			rl_accountAdd.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), 
					ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
			LinearLayout.LayoutParams rl_accountLp = new LinearLayout.LayoutParams(-1, -2);
			
			
				TextView tv_this_account = new TextView(context);
				tv_this_account.setId(R.color.gray);
				tv_this_account.setBackgroundDrawable(null);
				tv_this_account.setTextColor(ResLoader.getColor(R.layout.account_activity_main));
				// The left label starts empty; it gets its text only from code that looks it up by
				// id.
				tv_this_account.setText("");
				tv_this_account.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
				RelativeLayout.LayoutParams tv_this_accountLp = new RelativeLayout.LayoutParams(-2, -2);
				tv_this_accountLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				tv_this_accountLp.addRule(RelativeLayout.CENTER_VERTICAL);
				rl_accountAdd.addView(tv_this_account, tv_this_accountLp);
				
				TextView tv_accountAdd = new TextView(context);
				tv_accountAdd.setId(R.color.tips_gray);
				tv_accountAdd.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
				tv_accountAdd.setText("查询支持的银行列表");
				// setClickable only lets the text take touches. No listener is attached here, so
				// any action must be added through its id.
				tv_accountAdd.setClickable(true);
				tv_accountAdd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
				RelativeLayout.LayoutParams tv_accountAddLp = new RelativeLayout.LayoutParams(-2, -2);
				tv_accountAddLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				tv_accountAddLp.addRule(RelativeLayout.CENTER_VERTICAL);
				rl_accountAdd.addView(tv_accountAdd, tv_accountAddLp);
			
			ll_root.addView(rl_accountAdd, rl_accountLp);
			
		    //----------------银行卡开通----------------
			//----------------下一步区域------------------			
			Button btn_nextStep = new Button(context);
			btn_nextStep.setId(R.color.ad_gprs_use_color);
			btn_nextStep.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
			btn_nextStep.setTextColor(ResLoader.getColor(R.layout.account_common_top));
			btn_nextStep.setText("下一步");
			btn_nextStep.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
			// The next-step button fills the width minus the side margins set next, and its height
			// is fixed through ResLoader.
			LinearLayout.LayoutParams rl_payWayLp2 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.anim.new_stu_scale_big));
			// Side margins match the rows' padding, so the button lines up with the content above;
			// the top margin sets it apart from the bank-list row.
			rl_payWayLp2.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(R.anim.left_out), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
			ll_root.addView(btn_nextStep, rl_payWayLp2);
						
			//-----------------下一步区域 end--------------
			
			
		//页脚区域
		TextView tv_foot = new TextView(context);
		tv_foot.setGravity(Gravity.CENTER);
		tv_foot.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		// The footer text is fetched through ResLoader.getString rather than given as a literal
		// like the other labels.
		tv_foot.setText(ResLoader.getString(2131099651));
		tv_foot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		RelativeLayout.LayoutParams tv_footLp = new RelativeLayout.LayoutParams(-1, -2);
		// The footer is pinned to the root's bottom, independent of the column's height. Because
		// it is added after ll_root, it is drawn on top wherever the two overlap on a short
		// screen.
		tv_footLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The bottom margin from ResLoader lifts the footer off the screen edge.
		tv_footLp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.open_drawer));
		rl_active.addView(tv_foot, tv_footLp);
		
		LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(-1, -1);
		
		
		// Only the root is returned. Callers reach the inner views through the ids assigned above.
		return rl_active;
	}

}
