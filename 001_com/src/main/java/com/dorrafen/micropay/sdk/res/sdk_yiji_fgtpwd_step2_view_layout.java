/*
 * Builds a form screen entirely in code, with no XML, and returns it as one vertical LinearLayout
 * tree. The tree has a title bar with a back button and a fixed Chinese title, then a scrollable
 * body. The body holds an identity-check heading and four input rows: real name, ID card number,
 * card expiry and CVN2. It ends with a "next step" button. Each row pairs a label with an input
 * and a hidden 20 dp clear button. Colours, sizes and drawables come from ResLoader calls keyed by
 * R constants, and no listeners are attached, so the caller wires up behaviour through the view
 * ids set here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Stateless holder for a single factory method; it keeps no fields, so each call to createView
 * builds a fresh, independent view tree.
 */
public class  sdk_yiji_fgtpwd_step2_view_layout {

/**
 * Builds the tree in three steps: the title bar, then the form rows, then the button. Each child
 * is attached to its parent as it is built. Only the root is returned, so a caller can reach the
 * inputs and buttons only through their setId values, for example with findViewById on the
 * returned root. The context is used only to construct the views.
 */
public View createView(Context paramContext) {
	
	// Root container that stacks the title bar above the scroll view; its background colour shows
	// through wherever the children leave gaps.
	LinearLayout allLinearLayout = new LinearLayout(paramContext);
	allLinearLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
	allLinearLayout.setOrientation(LinearLayout.VERTICAL);

	// The outer bar and the inner RelativeLayout share the same background colour and are both
	// given the same height below. The bar therefore looks like one strip even though the title
	// content sits in the nested layout.
	LinearLayout titleBar = new LinearLayout(paramContext);
	titleBar.setId(R.color.orange_light);
	titleBar.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
	titleBar.setOrientation(LinearLayout.VERTICAL);
	// A RelativeLayout is used here so the back button can pin to the left while the title centres
	// on the whole bar, regardless of the button's width.
	RelativeLayout titleLayout = new RelativeLayout(paramContext);
	titleLayout.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
	titleLayout.setPadding(ResLoader.getDim(R.anim.fadein),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein),
			ResLoader.getDim(0.0, "dp"));

	// The back button gets only a background drawable and an id, with no click listener. Going
	// back must be wired by whoever looks it up by its id.
	ImageButton backButton = new ImageButton(paramContext);
	backButton.setId(R.color.aa_search_bg_color);
	backButton.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));

	// Fixed width and height from ResLoader keep the back icon from stretching to the bar height.
	// The two rules then put it at the left edge, vertically centred.
	RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
			ResLoader.getDim(R.anim.anim_nomail),
			ResLoader.getDim(R.anim.area10088_bottom_in));
	buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
	backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
	titleLayout.addView(backButton, buttonLayoutParams);
	
	// Title text with a fixed Chinese label; it is not read from resources, so changing it means
	// editing this string.
	TextView titleTextView = new TextView(paramContext);
	// The colour int -1 is 0xFFFFFFFF, which is opaque white, chosen to contrast with the bar
	// background.
	titleTextView.setTextColor(-1);
	titleTextView.setText("收银台-易极付");
	titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
			ResLoader.getDim(R.anim.predetermine_fragment_in_right));
	// CENTER_IN_PARENT centres the title across the full bar width, so it can overlap the back
	// button if the text grows long.
	RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	titleLayout.addView(titleTextView, textViewParams);
	// The same getDim height is used for the inner layout and for the bar itself, so the two
	// heights stay matched. Changing only one would leave a coloured band or clip the title.
	titleBar.addView(titleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
			.getDim(R.anim.area10088_top_out)));
	allLinearLayout.addView(titleBar, new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ResLoader.getDim(R.anim.area10088_top_out)));

	// A ScrollView may host only one direct child, so every form row and the button are gathered
	// into scrollLayout first.
	ScrollView scrollView = new ScrollView(paramContext);
	LinearLayout scrollLayout = new LinearLayout(paramContext);
	scrollLayout.setOrientation(LinearLayout.VERTICAL);

	// methodLayout stacks the heading, the dividers and all four input rows in order from top to
	// bottom.
	LinearLayout methodLayout = new LinearLayout(paramContext);
	methodLayout.setOrientation(LinearLayout.VERTICAL);
	// Heading row showing the identity-check caption; its own id and background colour set it
	// apart from the input rows below.
	LinearLayout methodType = new LinearLayout(paramContext);
	methodType.setGravity(Gravity.CENTER_VERTICAL);
	methodType.setId(R.color.ad_gprs_use2_color);
	methodType.setBackgroundColor(ResLoader
			.getColor(R.layout.account_order_layout));
	methodType.setOrientation(LinearLayout.HORIZONTAL);
	methodType.setPadding(ResLoader.getDim(R.anim.fadein),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein),
			ResLoader.getDim(0.0, "dp"));

	// The heading text's weight is set below, but it is the only child of its row. The weight
	// therefore just lets it take the spare width; it does not split space with anything.
	LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	TextView sdk_yiji_fgtpwd_card_info = new TextView(paramContext);
	sdk_yiji_fgtpwd_card_info.setTextColor(ResLoader
			.getColor(R.layout.aa_vote_img_item));
	sdk_yiji_fgtpwd_card_info.setText("验证身份信息");
	sdk_yiji_fgtpwd_card_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
			ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	textParams.weight = 2;
	methodType.addView(sdk_yiji_fgtpwd_card_info, textParams);

	// The heading row gets a fixed height from ResLoader rather than wrapping its text, which
	// keeps the section header a constant size.
	methodLayout.addView(methodType, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
			.getDim(R.anim.fadeout)));

	// First 1 dp line directly under the heading, closing off the header block.
	View dividerView = new View(paramContext);
	dividerView.setBackgroundColor(ResLoader
			.getColor(R.layout.account_order_item));
	methodLayout.addView(dividerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
			.getDim(1.0, "dp")));

	// The second 1 dp line carries a top margin, which leaves a gap of background colour between
	// the header and the first input row.
	View dividerView2 = new View(paramContext);
	dividerView2.setBackgroundColor(ResLoader
			.getColor(R.layout.account_order_item));
	LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ResLoader
			.getDim(1.0, "dp"));
	params5.setMargins(ResLoader.getDim(0.0, "dp"),
			ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0.0, "dp"),
			ResLoader.getDim(0.0, "dp"));
	methodLayout.addView(dividerView2, params5);

	/*************************** 真实姓名 *****************************/
	
	LinearLayout economicSmsLayout = new LinearLayout(paramContext);
	economicSmsLayout.setGravity(Gravity.CENTER_VERTICAL);
	economicSmsLayout.setBackgroundColor(ResLoader
			.getColor(R.layout.account_common_top));
	economicSmsLayout.setOrientation(LinearLayout.HORIZONTAL);
	economicSmsLayout.setPadding(ResLoader.getDim(R.anim.fadein),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein),
			ResLoader.getDim(0.0, "dp"));
	// Each of the four input rows repeats this pattern: a label at weight 3, an input at weight 9,
	// both with a zero-dp base width, and a fixed 20 dp clear button. The leftover width after
	// padding and the button is split one quarter to three quarters. For example, 400 px left over
	// gives the label 100 px and the input 300 px.
	TextView smallSmvCardInfoText3 = new TextView(paramContext);
	smallSmvCardInfoText3.setText("真实姓名");
	smallSmvCardInfoText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	LinearLayout.LayoutParams cardInfoParams2 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	// Setting the width after the constructor replaces the WRAP_CONTENT width, so the weight alone
	// decides the label's share.
	cardInfoParams2.width = ResLoader.getDim(0.0, "dp");
	cardInfoParams2.weight = 3;
	economicSmsLayout.addView(smallSmvCardInfoText3, cardInfoParams2);
	// Real-name input with no background drawable, so it blends into the row colour. Its id is how
	// a caller reads the entered name.
	EditText realNameEt = new EditText(paramContext);
	realNameEt.setId(R.color.shake_message);
	// IME_ACTION_DONE shows a done key on the soft keyboard. It is set on every input, so the
	// keyboard never offers a next-field jump between rows.
	realNameEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
	realNameEt.setBackgroundDrawable(null);
	realNameEt.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
	realNameEt.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
	realNameEt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	realNameEt.setHint("请输入真实姓名");
	LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	params4.width = ResLoader.getDim(0.0, "dp");
	params4.weight = 9;

	economicSmsLayout.addView(realNameEt, params4);
	// Clear button for the name field: 20 by 20 dp with an 8 dp right margin, and its background
	// comes from ResLoader.
	Button examText_all_clear_btn = new Button(paramContext);
	examText_all_clear_btn.setId(R.color.ad_indicator);
	examText_all_clear_btn.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
	LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
			ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
	// INVISIBLE rather than GONE keeps the button's 20 dp slot in the layout. The input's width
	// therefore does not jump when the button is later shown.
	examText_all_clear_btn.setVisibility(View.INVISIBLE);
	params3.setMargins(ResLoader.getDim(0.0, "dp"),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
			ResLoader.getDim(0.0, "dp"));
	economicSmsLayout.addView(examText_all_clear_btn, params3);
	// Every input row is added at the same fixed height from ResLoader, so the rows line up evenly
	// regardless of text size.
	methodLayout.addView(economicSmsLayout, new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
					.getDim(R.anim.push_up_out_notify)));
	
	// A 1 dp line after each row separates it from the next; the same divider colour is used
	// throughout the form.
	View dividerView3 = new View(paramContext);
	dividerView3.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
	methodLayout.addView(dividerView3,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
	
	/**************** 身份证号 ***************************/
	
	LinearLayout economicSmsLayout2 = new LinearLayout(paramContext);
	economicSmsLayout2.setGravity(Gravity.CENTER_VERTICAL);
	economicSmsLayout2.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
	economicSmsLayout2.setOrientation(LinearLayout.HORIZONTAL);
	economicSmsLayout2.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
	TextView smallSmvCardInfoText6 = new TextView(paramContext);
	smallSmvCardInfoText6.setText("身份证号");
	smallSmvCardInfoText6.setTextSize(TypedValue.COMPLEX_UNIT_DIP,ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	LinearLayout.LayoutParams cardInfoParams6 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	cardInfoParams6.width = ResLoader.getDim(0.0, "dp");
	cardInfoParams6.weight = 3;
	economicSmsLayout2.addView(smallSmvCardInfoText6, cardInfoParams6);
	
	// ID number input; unlike the expiry and CVN2 fields it has no digit restriction, so any
	// characters the keyboard offers can be typed.
	EditText examText_id5_cardid1 = new EditText(paramContext);
	examText_id5_cardid1.setId(R.color.guide);
	examText_id5_cardid1.setImeOptions(EditorInfo.IME_ACTION_DONE);
	examText_id5_cardid1.setBackgroundDrawable(null);
	examText_id5_cardid1.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
	examText_id5_cardid1.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
	examText_id5_cardid1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	examText_id5_cardid1.setHint("请输入身份证号码");
	LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	params6.width = ResLoader.getDim(0.0, "dp");
	params6.weight = 9;

	economicSmsLayout2.addView(examText_id5_cardid1, params6);
	// Hidden clear button for the ID field, laid out exactly like the name row's button.
	Button examText_id5_cardid1_clear_btn = new Button(paramContext);
	examText_id5_cardid1_clear_btn.setId(R.color.dialog_titlebg);
	examText_id5_cardid1_clear_btn.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
	LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
			ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
	examText_id5_cardid1_clear_btn.setVisibility(View.INVISIBLE);
	params7.setMargins(ResLoader.getDim(0.0, "dp"),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
			ResLoader.getDim(0.0, "dp"));
	economicSmsLayout2.addView(examText_id5_cardid1_clear_btn, params7);
	methodLayout.addView(economicSmsLayout2, new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
					.getDim(R.anim.push_up_out_notify)));
	
	View divider_line_id4 = new View(paramContext);
	divider_line_id4.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
	methodLayout.addView(divider_line_id4,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
	
	// The expiry and CVN2 rows go into their own vertical container with its own id. This lets a
	// caller show or hide that pair as one view without touching the name and ID rows.
	LinearLayout otherThingsLayout = new LinearLayout(paramContext);
	otherThingsLayout.setId(R.color.main_font_color);
	otherThingsLayout.setOrientation(LinearLayout.VERTICAL);
	
	/**************** 有效期 ***************************/
	
	LinearLayout economicSmsLayout3 = new LinearLayout(paramContext);
	economicSmsLayout3.setGravity(Gravity.CENTER_VERTICAL);
	economicSmsLayout3.setBackgroundColor(ResLoader
			.getColor(R.layout.account_common_top));
	economicSmsLayout3.setOrientation(LinearLayout.HORIZONTAL);
	economicSmsLayout3.setPadding(ResLoader
			.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader
			.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
	TextView SmvCardInfoText4 = new TextView(paramContext);
	SmvCardInfoText4.setText("有效期");
	SmvCardInfoText4.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
			ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	LinearLayout.LayoutParams cardInfoParams3 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	cardInfoParams3.width = ResLoader.getDim(0.0, "dp");
	cardInfoParams3.weight = 3;
	economicSmsLayout3.addView(SmvCardInfoText4, cardInfoParams3);
	// Expiry input restricted to the digits 0 to 9, both by the key listener and by the number
	// input type, so a slash cannot be typed.
	EditText smallSeconCardInput = new EditText(paramContext);
	smallSeconCardInput.setKeyListener(DigitsKeyListener
			.getInstance("1234567890"));
	smallSeconCardInput.setId(R.color.aa_text_color);
	smallSeconCardInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
	smallSeconCardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
	smallSeconCardInput.setBackgroundDrawable(null);
	smallSeconCardInput.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
	smallSeconCardInput.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
	smallSeconCardInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
			ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	// The hint tells the user to drop the slash: an expiry printed as 03/13 is entered as the four
	// digits 0313.
	smallSeconCardInput.setHint("卡正面有效期，如03/13就输入0313");
	LinearLayout.LayoutParams cardparams3 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	// Same zero-width, weight-9 share as the other inputs, keeping all four input columns aligned
	// under one another.
	cardparams3.width = ResLoader.getDim(0.0, "dp");
	cardparams3.weight = 9;

	economicSmsLayout3.addView(smallSeconCardInput, cardparams3);
	// Hidden clear button for the expiry field; only its id differs from the other clear buttons.
	Button smal_cardInfo_second_clear_btn = new Button(paramContext);
	smal_cardInfo_second_clear_btn.setId(R.color.ad_title_color);
	smal_cardInfo_second_clear_btn
			.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
			ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
	smal_cardInfo_second_clear_btn.setVisibility(View.INVISIBLE);
	params2.setMargins(ResLoader.getDim(0.0, "dp"),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
			ResLoader.getDim(0.0, "dp"));
	economicSmsLayout3.addView(smal_cardInfo_second_clear_btn, params2);
	otherThingsLayout.addView(economicSmsLayout3,new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ResLoader
					.getDim(R.anim.push_up_out_notify)));
	
	View divider_line1 = new View(paramContext);
	divider_line1.setBackgroundColor(ResLoader
			.getColor(R.layout.account_order_item));
	otherThingsLayout.addView(divider_line1,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
	
	/**************** CVN2 ***************************/
	
	LinearLayout economicSmsLayout4 = new LinearLayout(paramContext);
	economicSmsLayout4.setGravity(Gravity.CENTER_VERTICAL);
	economicSmsLayout4.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
	economicSmsLayout4.setOrientation(LinearLayout.HORIZONTAL);
	economicSmsLayout4.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
	TextView smallSmvCardInfoText7 = new TextView(paramContext);
	smallSmvCardInfoText7.setText("CVN2");
	smallSmvCardInfoText7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	LinearLayout.LayoutParams cardInfoParams7 = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	cardInfoParams7.width = ResLoader.getDim(0.0, "dp");
	cardInfoParams7.weight = 3;
	economicSmsLayout4.addView(smallSmvCardInfoText7, cardInfoParams7);
	// CVN2 input with the same digit-only setup as the expiry field. No length limit is set, so
	// the three- or four-digit count in the hint is not enforced here.
	EditText smallCardInfoText7Input = new EditText(paramContext);
	smallCardInfoText7Input.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
	smallCardInfoText7Input.setId(R.color.ad_name_color);
	smallCardInfoText7Input.setImeOptions(EditorInfo.IME_ACTION_DONE);
	smallCardInfoText7Input.setInputType(InputType.TYPE_CLASS_NUMBER);
	smallCardInfoText7Input.setBackgroundDrawable(null);
	smallCardInfoText7Input.setTextColor(ResLoader
			.getColor(R.layout.account_activity_add_homebills));
	smallCardInfoText7Input.setHintTextColor(ResLoader
			.getColor(R.layout.account_pay));
	smallCardInfoText7Input.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
			ResLoader.getDim(R.anim.predetermine_fragment_out_left));
	// Hint asks for the last three or four digits printed on the back of the bank card.
	smallCardInfoText7Input.setHint("银行卡背面末三位或四位数字");
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);
	params.width = ResLoader.getDim(0.0, "dp");
	params.weight = 9;

	economicSmsLayout4.addView(smallCardInfoText7Input, params);
	Button smal_cardInfo_clear_btn0 = new Button(paramContext);
	smal_cardInfo_clear_btn0.setId(R.color.ad_content_color);
	smal_cardInfo_clear_btn0
			.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
	LinearLayout.LayoutParams layotParam = new LinearLayout.LayoutParams(
			ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
	smal_cardInfo_clear_btn0.setVisibility(View.INVISIBLE);
	layotParam.setMargins(ResLoader.getDim(0.0, "dp"),
			ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"),
			ResLoader.getDim(0.0, "dp"));
	economicSmsLayout4.addView(smal_cardInfo_clear_btn0, layotParam);
	otherThingsLayout.addView(economicSmsLayout4,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
	
	View divider_line2 = new View(paramContext);
	divider_line2.setBackgroundColor(ResLoader
			.getColor(R.layout.account_order_item));
	otherThingsLayout.addView(divider_line2,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
	
	// MATCH_PARENT width here means the expiry and CVN2 rows span methodLayout's width like the
	// name and ID rows.
	methodLayout.addView(otherThingsLayout, new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT));
	scrollLayout.addView(methodLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

	// The "next step" button sits inside the scrolling content, not pinned to the screen bottom,
	// so it scrolls with the form. It also has no click listener; a caller finds it by its id.
	Button nextStepBtn = new Button(paramContext);
	nextStepBtn.setId(R.color.ad_gprs_use_color);
	nextStepBtn.setBackgroundColor(ResLoader
			.getColor(R.layout.account_list_text_item));
	nextStepBtn.setTextColor(ResLoader.getColor(R.layout.account_common_top));
	nextStepBtn.setText("下一步");
	nextStepBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
	// The width -1 is MATCH_PARENT, so the button spans the scroll content minus its side margins;
	// its height comes from ResLoader.
	LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(-1, ResLoader.getDim(R.anim.new_stu_scale_big));
	// The side margins reuse the same ResLoader padding as the title and rows, so the button lines
	// up with the label column. The 30 dp top margin separates it from the last divider.
	params8.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(30.0, "dp"), ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0.0, "dp"));
	scrollLayout.addView(nextStepBtn,params8);
	
	// The single child fills the ScrollView's width and wraps its height, so scrolling starts once
	// the form is taller than the scroll view.
	scrollView.addView(scrollLayout, new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT));
	// The scroll view is added after the title bar, so it sits below it and the title bar stays in
	// place while the form scrolls.
	allLinearLayout.addView(scrollView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	
	LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -1);
	// The caller receives only this root; every other view is reachable solely through the ids
	// assigned above.
	return allLinearLayout;
}
}
