/*
 * Builds, entirely in code, the first screen for adding a bank card: a header, an order summary, a
 * balance panel, card-holder and card-number rows, a bank-list link, a next button and a footer
 * line. createView is the only method and keeps no state, so each call builds a fresh view tree.
 * Colors, sizes, drawables and the footer string all come from ResLoader. The tree is returned
 * with no references kept, so a caller can reach individual widgets afterwards only by the ids set
 * on them here with setId.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
 * Has no fields, so any instance builds the same tree and instances need not be shared.
 */
public class sdk_yiji_step1_view_layout {

	/**
	 * 创建添加银行卡第一步（输入银行卡号）的界面
	 */
	public View createView(Context context) {

		// rl_root is the returned view. It holds only two children: the vertical form column
		// pinned to the top and the footer text pinned to the bottom, so the footer's position
		// does not depend on how tall the form is.
		RelativeLayout rl_root = new RelativeLayout(context);
		rl_root.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));

		// Each section below is appended to this vertical column in turn, so the order of the
		// addView calls is the top-to-bottom order on screen. A new row must be added between the
		// existing addView calls at the place it should appear.
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		// Header bar: its horizontal padding comes from ResLoader, while top and bottom padding
		// use getDim(0, "dp"). Its height is fixed by the LayoutParams used when it is added to
		// the column.
		RelativeLayout rl_header = new RelativeLayout(context);
		rl_header.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		rl_header.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));

		// The back button gets an id so a caller can find it in the returned tree and attach click
		// handling, since no listener is set here.
		ImageButton ib_back = new ImageButton(context);
		ib_back.setId(R.color.aa_search_bg_color);
		ib_back.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
		// The button's width and height come from two separate ResLoader dimensions, and the
		// RelativeLayout rules place it at the left edge and centre it vertically in the header.
		LayoutParams params = new LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		ib_back.setScaleType(ScaleType.FIT_CENTER);
		rl_header.addView(ib_back, params);

		TextView tv_title = new TextView(context);
		tv_title.setTextColor(Color.WHITE);
		tv_title.setText("收银台-易极付");
		// Whatever ResLoader.getDim returns is passed as a dip count, both here and in the other
		// setTextSize calls that use it.
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title against the whole header, not against the space to
		// the right of the back button, so it stays visually centred however wide the button is.
		params2.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl_header.addView(tv_title, params2);

		linearLayout
				.addView(rl_header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));

		// Order summary row: a weighted left column holds the goods name, the order number and a
		// hidden rate line, and a right cell holds the total amount.
		LinearLayout ll_price_info = new LinearLayout(context);
		ll_price_info.setGravity(Gravity.CENTER_VERTICAL);
		ll_price_info.setId(R.color.ad_gprs_use2_color);
		ll_price_info.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		ll_price_info.setOrientation(LinearLayout.HORIZONTAL);
		ll_price_info.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));

		LinearLayout ll_price = new LinearLayout(context);
		ll_price.setOrientation(LinearLayout.VERTICAL);
		TextView tv_goodsname = new TextView(context);
		// The goods name gets no text here; a caller fills it through this id. Single-line with a
		// middle ellipsis keeps both the start and the end of a long name visible and drops
		// characters from the middle.
		tv_goodsname.setId(R.color.arrivetime_black);
		tv_goodsname.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_goodsname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams param_goodsname = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_goodsname.setSingleLine();
		tv_goodsname.setEllipsize(TruncateAt.MIDDLE);
		ll_price.addView(tv_goodsname, param_goodsname);

		LinearLayout ll_orderno = new LinearLayout(context);
		ll_orderno.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv_orderno = new TextView(context);
		tv_orderno.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_orderno.setText("订单号:");
		tv_orderno.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		ll_orderno.addView(tv_orderno, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// The order number value sits beside its fixed label in a horizontal row. Like the goods
		// name, it is single-line with a middle ellipsis, so a long number is shortened in the
		// middle instead of wrapping.
		TextView tv_orderno_val = new TextView(context);
		tv_orderno_val.setId(R.color.arrivetime_white);
		tv_orderno_val.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_orderno_val.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams param_orderno_val = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv_orderno_val.setSingleLine();
		tv_orderno_val.setEllipsize(TruncateAt.MIDDLE);
		ll_orderno.addView(tv_orderno_val, param_orderno_val);

		ll_price.addView(ll_orderno, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Rate line, horizontal by LinearLayout's default: amount, label and rate value. It is
		// added with visibility GONE, so it takes no space in the column until a caller looks it
		// up by id and shows it.
		LinearLayout ll_rate = new LinearLayout(context);

		ll_rate.setId(R.color.arrivetime_transparent);
		TextView tv_goodsamount = new TextView(context);
		tv_goodsamount.setId(R.color.arrivetime_bg);
		tv_goodsamount.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_goodsamount.setText("$0.00");
		tv_goodsamount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		ll_rate.addView(tv_goodsamount, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		TextView tv_rate_tag = new TextView(context);
		tv_rate_tag.setId(R.color.arrivetime_time_text);
		tv_rate_tag.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_rate_tag.setText("汇率：");
		tv_rate_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams param_rate = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only the left margin comes from a ResLoader dimension, spacing the rate label away from
		// the amount. The other three sides use getDim(0, "dp").
		param_rate.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		ll_rate.addView(tv_rate_tag, param_rate);

		TextView tv_rate = new TextView(context);
		tv_rate.setId(R.color.bbs_text_color_hui);
		tv_rate.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_rate.setText("");
		tv_rate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		ll_rate.addView(tv_rate, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout.LayoutParams param_price = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll_rate.setVisibility(View.GONE);
		ll_price.addView(ll_rate, param_price);

		// A width from getDim(0, "dp") plus a weight lets LinearLayout split the row by weight. If
		// getDim(0, "dp") yields 0, weights 3 and 2 divide a row with 500 px left after padding
		// into 300 px for this column and 200 px for the total cell.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 3;
		ll_price_info.addView(ll_price, layoutParams);

		RelativeLayout rl_total_amount = new RelativeLayout(context);
		TextView tv_total_amount = new TextView(context);
		tv_total_amount.setId(R.color.bbs_hui);
		tv_total_amount.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_total_amount.setText("￥0.00");
		tv_total_amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		RelativeLayout.LayoutParams param_total_amount = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The total is pushed to the right edge of its cell and centred vertically, so it lines up
		// with the row's right padding whatever its length.
		param_total_amount.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		param_total_amount.addRule(RelativeLayout.CENTER_VERTICAL);
		rl_total_amount.addView(tv_total_amount, param_total_amount);

		LinearLayout.LayoutParams param_price_inf = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		param_price_inf.weight = 2;
		ll_price_info.addView(rl_total_amount, param_price_inf);

		// The summary row's height is fixed from ResLoader, so content taller than that cannot
		// make the row grow.
		linearLayout.addView(ll_price_info, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout)));

		// Step caption row. It uses the same background color, side padding and fixed height as
		// the summary row, so the two read as one panel.
		LinearLayout ll_add_bankcard = new LinearLayout(context);
		ll_add_bankcard.setGravity(Gravity.CENTER_VERTICAL);
		ll_add_bankcard.setId(R.color.greybg);
		ll_add_bankcard.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		ll_add_bankcard.setOrientation(LinearLayout.HORIZONTAL);
		ll_add_bankcard.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));
		TextView tv_add_bankcard = new TextView(context);
		tv_add_bankcard.setGravity(Gravity.CENTER_VERTICAL);

		tv_add_bankcard.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_add_bankcard.setText("添加银行卡第一步：请输入银行卡号");
		tv_add_bankcard.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		ll_add_bankcard.addView(tv_add_bankcard, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		linearLayout.addView(ll_add_bankcard, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout)));

		// Balance panel: vertical, with the label on top and the amount and its unit centred below
		// it.
		LinearLayout ll_rebate = new LinearLayout(context);
		ll_rebate.setGravity(Gravity.CENTER_VERTICAL);
		ll_rebate.setId(R.color.blue);
		ll_rebate.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		ll_rebate.setOrientation(LinearLayout.VERTICAL);
		ll_rebate.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));
		LinearLayout ll_rebate_tag = new LinearLayout(context);
		TextView tv_rebate = new TextView(context);
		tv_rebate.setText("可提现余额 :");
		tv_rebate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		ll_rebate_tag.addView(tv_rebate, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		ll_rebate.addView(ll_rebate_tag, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout ll_rebate_amount = new LinearLayout(context);
		ll_rebate_amount.setOrientation(LinearLayout.HORIZONTAL);
		TextView tv_rebate_amount = new TextView(context);
		// The amount view starts empty and is reached only by its id. It uses a size of 30 against
		// 15 for the unit beside it, with a 5 dp gap between them.
		tv_rebate_amount.setId(R.color.isToday_BgColor);
		tv_rebate_amount.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_rebate_amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(30, "sp"));
		ll_rebate_amount.addView(tv_rebate_amount, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		TextView tv_amount_tag = new TextView(context);
		tv_amount_tag.setTextColor(ResLoader.getColor(R.layout.account_agency_list_item));
		tv_amount_tag.setText("\u5143");
		tv_amount_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(15, "sp"));
		LinearLayout.LayoutParams param_amount = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param_amount.setMargins(ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		ll_rebate_amount.addView(tv_amount_tag, param_amount);
		LinearLayout.LayoutParams param_ll_rebate_amount = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// This gravity in the LayoutParams centres the amount row inside the vertical panel. In a
		// vertical LinearLayout only the horizontal part of a child's gravity moves it.
		param_ll_rebate_amount.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		ll_rebate.addView(ll_rebate_amount, param_ll_rebate_amount);

		linearLayout.addView(ll_rebate, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout)));

		// Two 1 dp lines of the same color. The first closes the balance panel; the second follows
		// a top margin from ResLoader, leaving a strip of root background between the lines before
		// the card rows.
		View divider1 = new View(context);
		divider1.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		linearLayout.addView(divider1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));

		View divider2 = new View(context);
		divider2.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		LinearLayout.LayoutParams param_divider2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		param_divider2.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"));
		linearLayout.addView(divider2, param_divider2);

		// Card holder row: weights 2 and 9 share the width left after the fixed 20 dp status icon.
		// The label gets 2/11 and the name cell 9/11, so 220 px of free width gives 40 px and 180
		// px.
		LinearLayout ll_cardowner = new LinearLayout(context);
		ll_cardowner.setGravity(Gravity.CENTER_VERTICAL);
		ll_cardowner.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		ll_cardowner.setOrientation(LinearLayout.HORIZONTAL);
		ll_cardowner.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));
		TextView tv_cardowner_tag = new TextView(context);
		tv_cardowner_tag.setText("\u6301\u5361\u4eba");
		tv_cardowner_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams param_tv_cardowner_tag = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		param_tv_cardowner_tag.weight = 2;
		ll_cardowner.addView(tv_cardowner_tag, param_tv_cardowner_tag);

		RelativeLayout rl_cardowner_info = new RelativeLayout(context);
		TextView tv_cardowner_info = new TextView(context);
		// The holder name is left empty for a caller to fill through its id. Its left margin from
		// ResLoader separates it from the label.
		tv_cardowner_info.setId(R.color.shake_message);
		tv_cardowner_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams param_tv_cardowner_info = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param_tv_cardowner_info.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"),
				ResLoader.getDim(0, "dp"));
		rl_cardowner_info.addView(tv_cardowner_info, param_tv_cardowner_info);
		LinearLayout.LayoutParams param_rl_cardowner_info = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		param_rl_cardowner_info.weight = 9;
		ll_cardowner.addView(rl_cardowner_info, param_rl_cardowner_info);

		ImageView iv_status = new ImageView(context);
		// The status icon starts with a drawable from ResLoader and has an id, so a caller can
		// find it and replace that image.
		iv_status.setId(R.color.greyline);
		iv_status.setImageDrawable(ResLoader.getDrawable(R.array.jiangsu));
		ll_cardowner.addView(iv_status, new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp")));

		linearLayout.addView(ll_cardowner, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));

		// The same divider pair as before the holder row: a full line, then a line after a top
		// margin. The pair separates the holder row from the card number row.
		View param_divider3 = new View(context);
		param_divider3.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		linearLayout.addView(param_divider3, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));

		View param_divider4 = new View(context);
		param_divider4.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		LinearLayout.LayoutParams param_divider4_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		param_divider4_params
				.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearLayout.addView(param_divider4, param_divider4_params);

		// Card number row: the label and the input split the width 2 to 9 after the delete
		// button's fixed 20 dp and its 8 dp right margin.
		LinearLayout ll_card_id = new LinearLayout(context);
		ll_card_id.setGravity(Gravity.CENTER_VERTICAL);
		ll_card_id.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		ll_card_id.setOrientation(LinearLayout.HORIZONTAL);
		ll_card_id.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));
		TextView tv_cardid_tag = new TextView(context);
		tv_cardid_tag.setText("\u5361\u53f7");
		tv_cardid_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams param_cardid_tag = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		param_cardid_tag.weight = 2;
		ll_card_id.addView(tv_cardid_tag, param_cardid_tag);

		EditText et_cardid = new EditText(context);
		et_cardid.setGravity(Gravity.CENTER_VERTICAL);
		et_cardid.setId(R.color.background);
		et_cardid.setImeOptions(EditorInfo.IME_ACTION_NEXT);// 显示next
		et_cardid.setInputType(InputType.TYPE_CLASS_NUMBER);// 显示数字键盘
		// A null background removes the EditText's default frame, so the row's own background
		// shows behind the input. The hint color is set apart from the text color, so empty and
		// filled states look different.
		et_cardid.setBackgroundDrawable(null);
		et_cardid.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		et_cardid.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		et_cardid.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		et_cardid.setHint("请输入银行卡卡号");
		// The input's height is MATCH_PARENT, so it spans the full fixed height of the row, while
		// the label beside it only wraps its text.
		LinearLayout.LayoutParams parms_et_mobile = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LayoutParams.MATCH_PARENT);
		parms_et_mobile.weight = 9;
		ll_card_id.addView(et_cardid, parms_et_mobile);

		Button bt_del = new Button(context);
		bt_del.setId(R.color.title_color);
		bt_del.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
		LinearLayout.LayoutParams param_del = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
		// INVISIBLE rather than GONE keeps the 20 dp slot reserved, so showing the button later
		// does not shift or narrow the input. It has no listener here and is reached by id.
		bt_del.setVisibility(View.INVISIBLE);
		param_del.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
		ll_card_id.addView(bt_del, param_del);

		linearLayout.addView(ll_card_id, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));

		// This divider has only a bottom margin, taken from ResLoader, which spaces it from the
		// bank-list row below.
		View param_divider5 = new View(context);
		param_divider5.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		LinearLayout.LayoutParams param_divider5_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		param_divider5_params
				.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.left_in));
		linearLayout.addView(param_divider5, param_divider5_params);

		RelativeLayout rl_other_card = new RelativeLayout(context);
		rl_other_card.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));
		// The left-hand text starts empty, with no background, and is reachable by id for a caller
		// to fill.
		TextView tv_other_bank_card = new TextView(context);
		tv_other_bank_card.setId(R.color.gray);
		tv_other_bank_card.setBackgroundDrawable(null);
		tv_other_bank_card.setTextColor(ResLoader.getColor(R.layout.account_activity_main));
		tv_other_bank_card.setText("");

		tv_other_bank_card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams param_tv_other_bank_card = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param_tv_other_bank_card.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		param_tv_other_bank_card.addRule(RelativeLayout.CENTER_VERTICAL);
		rl_other_card.addView(tv_other_bank_card, param_tv_other_bank_card);

		// Marked clickable so it can take presses, but no listener is set here; a caller finds it
		// by id to attach one.
		TextView tv_bank_support = new TextView(context);
		tv_bank_support.setId(R.color.tips_gray);
		tv_bank_support.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		tv_bank_support.setText("查询支持的银行列表");
		tv_bank_support.setClickable(true);
		tv_bank_support.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams param_bank_support = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		param_bank_support.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		param_bank_support.addRule(RelativeLayout.CENTER_VERTICAL);
		rl_other_card.addView(tv_bank_support, param_bank_support);

		// This row wraps its content in height, unlike the fixed-height rows above, so its height
		// follows its text size.
		linearLayout.addView(rl_other_card, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// The next button spans the column minus side margins from ResLoader, and its top margin
		// separates it from the bank-list row. It has an id and no listener, so the action on
		// press must be supplied by a caller.
		Button bt_next = new Button(context);
		bt_next.setId(R.color.ad_gprs_use_color);
		bt_next.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
		bt_next.setTextColor(ResLoader.getColor(R.layout.account_common_top));
		bt_next.setText("下一步");
		bt_next.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		LinearLayout.LayoutParams param_bt_next = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				ResLoader.getDim(R.anim.new_stu_scale_big));
		param_bt_next.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(R.anim.left_out), ResLoader.getDim(R.anim.fadein),
				ResLoader.getDim(0, "dp"));
		linearLayout.addView(bt_next, param_bt_next);

		// ALIGN_PARENT_TOP with a wrap-content height keeps the form at the top of the root. The
		// footer added next is a sibling of this column, not part of it.
		RelativeLayout.LayoutParams param_linearLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		param_linearLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rl_root.addView(linearLayout, param_linearLayout);

		TextView tv_end = new TextView(context);
		tv_end.setGravity(Gravity.CENTER);
		tv_end.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		// The footer string is looked up through ResLoader.getString with a literal id rather than
		// an R field.
		tv_end.setText(ResLoader.getString(2131099651));
		tv_end.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		RelativeLayout.LayoutParams param_tv_end = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_BOTTOM plus a bottom margin from ResLoader keeps the centred footer a fixed
		// distance above the root's bottom edge. RelativeLayout does not stack it under the form
		// column, so the two overlap if the column grows tall enough.
		param_tv_end.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param_tv_end.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.open_drawer));
		rl_root.addView(tv_end, param_tv_end);

		LinearLayout.LayoutParams param_root = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Only rl_root is returned and it carries no LayoutParams of its own, so the parent it is
		// added to decides its size.
		return rl_root;
	}
}
