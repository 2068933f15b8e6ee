/*
 * Builds, in code alone, the second step of a bank-card payment form: a fixed title bar above a
 * scrolling body with an order summary, a step heading, a card-type row, phone, expiry and CVN2
 * input rows, an agreement link, a notice and a next-step button. The one method creates each
 * view, styles it with colours, sizes and drawables fetched through ResLoader, and attaches
 * children to their parent before that parent is attached higher up, so the tree is assembled from
 * the innermost views outward. Views that get ids use R.color constants as id values, and code
 * that looks them up with findViewById must pass the same constants.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * Holds no fields and no state, so one instance can serve any number of createView calls, each
 * producing an independent tree.
 */
public class sdk_yiji_step2_view_layout {
	/**
	 * Builds and returns a new vertical LinearLayout root on every call; nothing is cached or
	 * reused, so each call constructs roughly fifty views again. The context goes to every
	 * constructor, and the views take their theme and resources from it.
	 */
	public View createView(Context context) {
		LinearLayout _layoutView_0 = new LinearLayout(context);
		// Colours are read from ResLoader once, at build time; a tree already returned keeps these
		// values, so a later colour change only shows in trees built afterwards.
		_layoutView_0.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
		_layoutView_0.setOrientation(LinearLayout.VERTICAL);
		
		// Wraps the title bar in its own container with an id, so the bar can be found as a unit;
		// its height is set when it is added to the root.
		LinearLayout _LinearLayout_1 = new LinearLayout(context);
		_LinearLayout_1.setId(R.color.orange_light);
		_LinearLayout_1.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		_LinearLayout_1.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout _RelativeLayout_2 = new RelativeLayout(context);
		_RelativeLayout_2.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		// Only left and right padding take a real dimension; top and bottom are zero, and the
		// children are placed vertically by their centring rules instead.
		_RelativeLayout_2.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		// The button's size comes from two dimension lookups, and its rules pin it to the left
		// edge, vertically centred. Its background drawable comes from a different R class than
		// every other resource in this file.
		ImageButton _ImageButton_3 = new ImageButton(context);
		_ImageButton_3.setId(R.color.aa_search_bg_color);
		_ImageButton_3.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
		RelativeLayout.LayoutParams _ImageButton_3_param = new RelativeLayout.LayoutParams((int)ResLoader.getDim(R.anim.anim_nomail), (int)ResLoader.getDim(R.anim.area10088_bottom_in));
		_ImageButton_3_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		_ImageButton_3_param.addRule(RelativeLayout.CENTER_VERTICAL);
		_ImageButton_3.setScaleType(ImageView.ScaleType.FIT_CENTER);
		_RelativeLayout_2.addView(_ImageButton_3, _ImageButton_3_param);
		
		// 0xffffffff is opaque white, with the top byte as alpha. CENTER_IN_PARENT centres the
		// title across the whole bar, not in the space to the right of the button.
		TextView _TextView_4 = new TextView(context);
		_TextView_4.setTextColor(0xffffffff);
		_TextView_4.setText("收银台-易极付");
		// Text sizes come from three shared dimension lookups: one for the title, the summary
		// amount and the next button, one for summary text and the bottom notice, and one for form
		// text. setTextSize reads the returned number as dip, and changing a lookup resizes every
		// view that uses it.
		_TextView_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		RelativeLayout.LayoutParams _TextView_4_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_TextView_4_param.addRule(RelativeLayout.CENTER_IN_PARENT);
		_RelativeLayout_2.addView(_TextView_4, _TextView_4_param);
		
		// The bar and its wrapper get the same height lookup; if only one is changed, the wrapper
		// either clips the bar or leaves empty space under it.
		_LinearLayout_1.addView(_RelativeLayout_2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.area10088_top_out)));
		
		// Added first, so the title bar sits above the scroll view and stays in place while only
		// the body below it scrolls.
		_layoutView_0.addView(_LinearLayout_1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.area10088_top_out)));
		
		// A ScrollView accepts only one direct child and throws IllegalStateException on a second,
		// so all body content goes into _LinearLayout_6.
		ScrollView _ScrollView_5 = new ScrollView(context);
		
		LinearLayout _LinearLayout_6 = new LinearLayout(context);
		// Children of this column stack top to bottom in addView order, so reordering the addView
		// calls reorders the sections on screen.
		_LinearLayout_6.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout _LinearLayout_7 = new LinearLayout(context);
		// Holds the summary, the form rows and the agreement link; the notice and the next button
		// are added beside it in _LinearLayout_6, not inside it.
		_LinearLayout_7.setOrientation(LinearLayout.VERTICAL);
		
		// Order summary row: a weighted 3:2 split between the order details on the left and the
		// amount on the right, centred vertically inside a fixed height that is set when the row
		// is added to _LinearLayout_7.
		LinearLayout _LinearLayout_8 = new LinearLayout(context);
		_LinearLayout_8.setGravity(Gravity.CENTER_VERTICAL);
		_LinearLayout_8.setId(R.color.ad_gprs_use2_color);
		_LinearLayout_8.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		_LinearLayout_8.setOrientation(LinearLayout.HORIZONTAL);
		_LinearLayout_8.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		
		LinearLayout _LinearLayout_9 = new LinearLayout(context);
		_LinearLayout_9.setOrientation(LinearLayout.VERTICAL);
		
		// Starts with no text. With a single line and middle ellipsis, text that does not fit
		// keeps its start and end, so a long value like ABCDEFGHIJKLMNOP may show as ABCDE…MNOP,
		// depending on the width available.
		TextView _TextView_10 = new TextView(context);
		_TextView_10.setId(R.color.arrivetime_black);
		_TextView_10.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams _TextView_10_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_TextView_10.setSingleLine();
		_TextView_10.setEllipsize(android.text.TextUtils.TruncateAt.MIDDLE);
		_LinearLayout_9.addView(_TextView_10, _TextView_10_param);
		
		// Horizontal line pairing the literal order-number label with a value view that starts
		// empty.
		LinearLayout _LinearLayout_11 = new LinearLayout(context);
		_LinearLayout_11.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView _TextView_12 = new TextView(context);
		_TextView_12.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_12.setText("订单号:");
		_TextView_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		_LinearLayout_11.addView(_TextView_12, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		TextView _TextView_13 = new TextView(context);
		_TextView_13.setId(R.color.arrivetime_white);
		_TextView_13.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams _TextView_13_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Gets the same single-line, middle-ellipsis treatment as _TextView_10, so a long order
		// number keeps both ends visible.
		_TextView_13.setSingleLine();
		_TextView_13.setEllipsize(android.text.TextUtils.TruncateAt.MIDDLE);
		_LinearLayout_11.addView(_TextView_13, _TextView_13_param);
		
		_LinearLayout_9.addView(_LinearLayout_11, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout _LinearLayout_14 = new LinearLayout(context);
		// No orientation is set, so this container uses LinearLayout's default, horizontal:
		// amount, rate label and rate value sit side by side.
		_LinearLayout_14.setId(R.color.arrivetime_transparent);
		
		TextView _TextView_15 = new TextView(context);
		_TextView_15.setId(R.color.arrivetime_bg);
		_TextView_15.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		// These texts, here and in _TextView_17, are the initial values; nothing in this method
		// changes them.
		_TextView_15.setText("$0.00");
		_TextView_15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		_LinearLayout_14.addView(_TextView_15, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		TextView _TextView_16 = new TextView(context);
		_TextView_16.setId(R.color.arrivetime_time_text);
		_TextView_16.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_16.setText("汇率：");
		_TextView_16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams _TextView_16_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The left margin is the only gap between the amount and the rate label; the other three
		// margins are zero.
		_TextView_16_param.setMargins((int)ResLoader.getDim(R.anim.scale_big),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_14.addView(_TextView_16, _TextView_16_param);
		
		TextView _TextView_17 = new TextView(context);
		_TextView_17.setId(R.color.bbs_text_color_hui);
		_TextView_17.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_17.setText("");
		_TextView_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		_LinearLayout_14.addView(_TextView_17, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout.LayoutParams _LinearLayout_14_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// GONE rather than INVISIBLE: the container takes no space, so _LinearLayout_9 measures as
		// if it held only the first two lines until the visibility is changed.
		_LinearLayout_14.setVisibility(LinearLayout.GONE);
		_LinearLayout_9.addView(_LinearLayout_14, _LinearLayout_14_param);
		
		// Width 0 with weight 3 here and weight 2 on _RelativeLayout_18 splits the row's content
		// width 3:2, so a 500 px content width gives 300 px to the details and 200 px to the
		// amount. A nonzero base width would be handed out first, and only the remainder would be
		// split.
		LinearLayout.LayoutParams _LinearLayout_9_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_LinearLayout_9_param.weight = 3;
		_LinearLayout_8.addView(_LinearLayout_9, _LinearLayout_9_param);
		
		RelativeLayout _RelativeLayout_18 = new RelativeLayout(context);
		
		TextView _TextView_19 = new TextView(context);
		_TextView_19.setId(R.color.bbs_hui);
		_TextView_19.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		// Initial amount text, shown in the larger size shared with the title and the next button.
		_TextView_19.setText("\uffe50.00");
		_TextView_19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		RelativeLayout.LayoutParams _TextView_19_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Right-aligned and vertically centred in the right-hand column, so the amount sits
		// against the row's right padding.
		_TextView_19_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_TextView_19_param.addRule(RelativeLayout.CENTER_VERTICAL);
		_RelativeLayout_18.addView(_TextView_19, _TextView_19_param);
		
		LinearLayout.LayoutParams _RelativeLayout_18_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_RelativeLayout_18_param.weight = 2;
		_LinearLayout_8.addView(_RelativeLayout_18, _RelativeLayout_18_param);
		
		// The summary row and the step heading row share one height lookup.
		_LinearLayout_7.addView(_LinearLayout_8, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.fadeout)));
		
		LinearLayout _LinearLayout_20 = new LinearLayout(context);
		// Step heading row: one line of heading text, with the same padding and background lookup
		// as the summary row.
		_LinearLayout_20.setGravity(Gravity.CENTER_VERTICAL);
		_LinearLayout_20.setId(R.color.greybg);
		_LinearLayout_20.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		_LinearLayout_20.setOrientation(LinearLayout.HORIZONTAL);
		_LinearLayout_20.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		
		TextView _TextView_21 = new TextView(context);
		_TextView_21.setGravity(Gravity.CENTER_VERTICAL);
		_TextView_21.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_21.setText("添加银行卡第二步：填写银行卡预留信息");
		_TextView_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		_LinearLayout_20.addView(_TextView_21, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		_LinearLayout_7.addView(_LinearLayout_20, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.fadeout)));
		
		// A full-width View one dp tall with a background colour draws a divider; the same pattern
		// and colour repeat for every divider below.
		View _View_22 = new View(context);
		_View_22.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		_LinearLayout_7.addView(_View_22, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
		
		View _View_23 = new View(context);
		_View_23.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		LinearLayout.LayoutParams _View_23_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp"));
		// The top margin opens a gap between _View_22 and this divider, so two thin lines frame an
		// empty band before the card-type row.
		_View_23_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(R.anim.push_up_in),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_7.addView(_View_23, _View_23_param);
		
		// Card-type row: the label has weight 2 and the value area weight 9, both with zero base
		// width, so the label gets 2/11 of the content width and the value area 9/11. For a 330 px
		// content width that is 60 px and 270 px.
		LinearLayout _LinearLayout_24 = new LinearLayout(context);
		_LinearLayout_24.setGravity(Gravity.CENTER_VERTICAL);
		_LinearLayout_24.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		_LinearLayout_24.setOrientation(LinearLayout.HORIZONTAL);
		_LinearLayout_24.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		
		TextView _TextView_25 = new TextView(context);
		_TextView_25.setText("卡类型");
		_TextView_25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams _TextView_25_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_TextView_25_param.weight = 2;
		_LinearLayout_24.addView(_TextView_25, _TextView_25_param);
		
		RelativeLayout _RelativeLayout_26 = new RelativeLayout(context);
		
		// These three text views start without text and carry ids for later lookup.
		TextView _TextView_27 = new TextView(context);
		_TextView_27.setId(R.color.button_up);
		_TextView_27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams _TextView_27_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_TextView_27_param.setMargins((int)ResLoader.getDim(R.anim.scale_big),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"));
		_RelativeLayout_26.addView(_TextView_27, _TextView_27_param);
		
		TextView _TextView_28 = new TextView(context);
		_TextView_28.setId(R.color.button_down);
		_TextView_28.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams _TextView_28_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// RIGHT_OF refers to _TextView_27 by its id value, R.color.button_up; if _TextView_27's id
		// changes, this rule must change with it, or the rule is ignored and _TextView_28 sits at
		// the left edge. RelativeLayout resolves the id at layout time, so the order of the
		// addView calls does not matter.
		_TextView_28_param.addRule(RelativeLayout.RIGHT_OF, R.color.button_up);
		_TextView_28_param.setMargins((int)ResLoader.getDim(8.5f, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"));
		_RelativeLayout_26.addView(_TextView_28, _TextView_28_param);
		
		TextView _TextView_29 = new TextView(context);
		_TextView_29.setId(R.color.background);
		_TextView_29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		RelativeLayout.LayoutParams _TextView_29_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pinned to the right edge independently of the other two, so it stays right-aligned
		// however wide their texts grow.
		_TextView_29_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		_RelativeLayout_26.addView(_TextView_29, _TextView_29_param);
		
		LinearLayout.LayoutParams _RelativeLayout_26_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_RelativeLayout_26_param.weight = 9;
		_LinearLayout_24.addView(_RelativeLayout_26, _RelativeLayout_26_param);
		
		// Card-type, phone, expiry and CVN2 rows all take their height from this same lookup,
		// which keeps the form rows equal in height.
		_LinearLayout_7.addView(_LinearLayout_24, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.push_up_out_notify)));
		
		View _View_30 = new View(context);
		_View_30.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		_LinearLayout_7.addView(_View_30, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
		
		// Notice line above the input rows; its top and bottom margins use the same lookup, so it
		// sits centred in the band between the dividers.
		TextView _TextView_31 = new TextView(context);
		_TextView_31.setTextColor(ResLoader.getColor(R.layout.account_pay));
		_TextView_31.setText("请填写银行预留信息");
		_TextView_31.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		_TextView_31.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams _TextView_31_param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		_TextView_31_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(R.anim.right_in),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(R.anim.right_in));
		_LinearLayout_7.addView(_TextView_31, _TextView_31_param);
		
		View _View_32 = new View(context);
		_View_32.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		_LinearLayout_7.addView(_View_32, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
		
		LinearLayout _LinearLayout_33 = new LinearLayout(context);
		_LinearLayout_33.setGravity(Gravity.CENTER_VERTICAL);
		// Phone row, built with the same background, padding and vertical centring as the
		// card-type row.
		_LinearLayout_33.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		_LinearLayout_33.setOrientation(LinearLayout.HORIZONTAL);
		_LinearLayout_33.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		
		TextView _TextView_34 = new TextView(context);
		_TextView_34.setText("手机号");
		_TextView_34.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams _TextView_34_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_TextView_34_param.weight = 2;
		_LinearLayout_33.addView(_TextView_34, _TextView_34_param);
		
		EditText _EditText_35 = new EditText(context);
		// IME_ACTION_DONE shows a done key on the keyboard, and the null background drops the
		// default EditText frame so the field blends into the row's background. Text and hint take
		// different colours, so an empty field reads as a hint.
		_EditText_35.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
		_EditText_35.setId(R.color.list_totals);
		_EditText_35.setImeOptions(EditorInfo.IME_ACTION_DONE);
		_EditText_35.setInputType(InputType.TYPE_CLASS_NUMBER);
		_EditText_35.setBackgroundDrawable(null);
		_EditText_35.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		_EditText_35.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		_EditText_35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		_EditText_35.setHint("银行预留手机号");
		LinearLayout.LayoutParams _EditText_35_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_EditText_35_param.weight = 9;
		_LinearLayout_33.addView(_EditText_35, _EditText_35_param);
		
		// Invisible rather than gone: the 20-by-20 button and its right margin of 8 still take
		// space, and the weights split only what is left. Where these come to 28 px, a 330 px
		// content width leaves 302 px: about 55 to the label and 247 to the field. The phone,
		// expiry and CVN2 rows each carry such a button, so their fields line up.
		Button _Button_36 = new Button(context);
		_Button_36.setId(R.color.list_divider);
		_Button_36.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
		LinearLayout.LayoutParams _Button_36_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(20f, "dp"), (int)ResLoader.getDim(20f, "dp"));
		_Button_36.setVisibility(LinearLayout.INVISIBLE);
		_Button_36_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(8f, "dp"),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_33.addView(_Button_36, _Button_36_param);
		
		_LinearLayout_7.addView(_LinearLayout_33, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.push_up_out_notify)));
		
		View _View_37 = new View(context);
		_View_37.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		_LinearLayout_7.addView(_View_37, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
		
		// Expiry row, built like the phone row, except that this container carries its own id.
		LinearLayout _LinearLayout_38 = new LinearLayout(context);
		_LinearLayout_38.setGravity(Gravity.CENTER_VERTICAL);
		_LinearLayout_38.setId(R.color.trans);
		_LinearLayout_38.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		_LinearLayout_38.setOrientation(LinearLayout.HORIZONTAL);
		_LinearLayout_38.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		
		TextView _TextView_39 = new TextView(context);
		_TextView_39.setText("有效期");
		_TextView_39.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams _TextView_39_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_TextView_39_param.weight = 2;
		_LinearLayout_38.addView(_TextView_39, _TextView_39_param);
		
		EditText _EditText_40 = new EditText(context);
		// The expiry field's settings mirror the phone field, apart from the extra '/' in its
		// digit list and an explicit empty starting text.
		_EditText_40.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
		_EditText_40.setId(R.color.aa_text_color);
		_EditText_40.setImeOptions(EditorInfo.IME_ACTION_DONE);
		_EditText_40.setInputType(InputType.TYPE_CLASS_NUMBER);
		_EditText_40.setBackgroundDrawable(null);
		_EditText_40.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		_EditText_40.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		_EditText_40.setText("");
		_EditText_40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		// The hint asks for month and year as four digits without the slash, for example 0313 for
		// 03/13.
		_EditText_40.setHint("卡正面有效期，如03/13就输入0313");
		LinearLayout.LayoutParams _EditText_40_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_EditText_40_param.weight = 9;
		_LinearLayout_38.addView(_EditText_40, _EditText_40_param);
		
		Button _Button_41 = new Button(context);
		_Button_41.setId(R.color.ad_title_color);
		_Button_41.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
		LinearLayout.LayoutParams _Button_41_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(20f, "dp"), (int)ResLoader.getDim(20f, "dp"));
		_Button_41.setVisibility(LinearLayout.INVISIBLE);
		_Button_41_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(8f, "dp"),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_38.addView(_Button_41, _Button_41_param);
		
		_LinearLayout_7.addView(_LinearLayout_38, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.push_up_out_notify)));
		
		LinearLayout _LinearLayout_42 = new LinearLayout(context);
		// Groups a divider, the CVN2 row and a closing divider under one id; a visibility change
		// on this container applies to all three at once.
		_LinearLayout_42.setId(R.color.four_half_trans);
		_LinearLayout_42.setOrientation(LinearLayout.VERTICAL);
		
		View _View_43 = new View(context);
		_View_43.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		_LinearLayout_42.addView(_View_43, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
		
		LinearLayout _LinearLayout_44 = new LinearLayout(context);
		_LinearLayout_44.setGravity(Gravity.CENTER_VERTICAL);
		_LinearLayout_44.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		_LinearLayout_44.setOrientation(LinearLayout.HORIZONTAL);
		_LinearLayout_44.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		
		TextView _TextView_45 = new TextView(context);
		_TextView_45.setText("CVN2");
		_TextView_45.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams _TextView_45_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_TextView_45_param.weight = 2;
		_LinearLayout_44.addView(_TextView_45, _TextView_45_param);
		
		EditText _EditText_46 = new EditText(context);
		// Unlike the phone and expiry fields, this field gets no key listener; the number input
		// type is its only input setting, and the three-or-four-digit length appears only in the
		// hint.
		_EditText_46.setId(R.color.wcity_normal_bg);
		_EditText_46.setImeOptions(EditorInfo.IME_ACTION_DONE);
		_EditText_46.setInputType(InputType.TYPE_CLASS_NUMBER);
		_EditText_46.setBackgroundDrawable(null);
		_EditText_46.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		_EditText_46.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		_EditText_46.setText("");
		_EditText_46.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		_EditText_46.setHint("银行卡背面末三位或四位数字");
		LinearLayout.LayoutParams _EditText_46_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(0, "dp"), LayoutParams.WRAP_CONTENT);
		_EditText_46_param.weight = 9;
		_LinearLayout_44.addView(_EditText_46, _EditText_46_param);
		
		Button _Button_47 = new Button(context);
		_Button_47.setId(R.color.hint_color);
		_Button_47.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
		LinearLayout.LayoutParams _Button_47_param = new LinearLayout.LayoutParams((int)ResLoader.getDim(20f, "dp"), (int)ResLoader.getDim(20f, "dp"));
		_Button_47.setVisibility(LinearLayout.INVISIBLE);
		_Button_47_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(8f, "dp"),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_44.addView(_Button_47, _Button_47_param);
		
		_LinearLayout_42.addView(_LinearLayout_44, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.push_up_out_notify)));
		
		View _View_48 = new View(context);
		_View_48.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		_LinearLayout_42.addView(_View_48, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(1, "dp")));
		
		// WRAP_CONTENT height, so the group takes exactly the height of its three children, and
		// none at all if it is made GONE.
		_LinearLayout_7.addView(_LinearLayout_42, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		TextView _TextView_49 = new TextView(context);
		// Right gravity inside a full-width view puts the text at the right edge, inside the
		// padding. setClickable makes the view react to touches, but no click listener is attached
		// in this method.
		_TextView_49.setGravity(Gravity.RIGHT);
		_TextView_49.setId(R.color.message);
		_TextView_49.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		_TextView_49.setText("查看快捷支付协议  >");
		_TextView_49.setClickable(true);
		_TextView_49.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		_TextView_49.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams _TextView_49_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Separate top and bottom margin lookups space the link from the CVN2 group above it and
		// from the notice that follows in _LinearLayout_6.
		_TextView_49_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(R.anim.left_in),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(R.anim.violation_fade_in));
		_LinearLayout_7.addView(_TextView_49, _TextView_49_param);
		
		// Added first to _LinearLayout_6, ahead of the notice and the next button.
		_LinearLayout_6.addView(_LinearLayout_7, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		TextView _TextView_50 = new TextView(context);
		_TextView_50.setId(R.color.m_line);
		_TextView_50.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		// This is the only text in the layout fetched through ResLoader.getString; every other
		// text is a literal.
		_TextView_50.setText(ResLoader.getString(2131099654));
		_TextView_50.setPadding((int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"), (int)ResLoader.getDim(R.anim.fadein), (int)ResLoader.getDim(0, "dp"));
		_TextView_50.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams _TextView_50_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		_TextView_50_param.setMargins((int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(R.anim.right_out),(int)ResLoader.getDim(0, "dp"),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_6.addView(_TextView_50, _TextView_50_param);
		
		// Full-width next button; a plain colour background replaces the default button drawable.
		// Its left and right margins use the same lookup as the row padding, so its edges line up
		// with the row contents above.
		Button _Button_51 = new Button(context);
		_Button_51.setId(R.color.ad_gprs_use_color);
		_Button_51.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
		_Button_51.setTextColor(ResLoader.getColor(R.layout.account_common_top));
		_Button_51.setText("下一步");
		_Button_51.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		// The height is a fixed lookup rather than WRAP_CONTENT, so the button's height does not
		// follow its text size.
		LinearLayout.LayoutParams _Button_51_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)ResLoader.getDim(R.anim.new_stu_scale_big));
		_Button_51_param.setMargins((int)ResLoader.getDim(R.anim.fadein),(int)ResLoader.getDim(R.anim.shake),(int)ResLoader.getDim(R.anim.fadein),(int)ResLoader.getDim(0, "dp"));
		_LinearLayout_6.addView(_Button_51, _Button_51_param);
		
		// ScrollView is a FrameLayout subclass, so its child takes FrameLayout.LayoutParams. The
		// WRAP_CONTENT height lets the column grow taller than the viewport, and that extra height
		// is what scrolls.
		_ScrollView_5.addView(_LinearLayout_6, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		_layoutView_0.addView(_ScrollView_5, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout.LayoutParams _layoutView_0_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// The root is returned without layout params of its own, so the container it is attached
		// to decides its size.
		return _layoutView_0;
	}
}
