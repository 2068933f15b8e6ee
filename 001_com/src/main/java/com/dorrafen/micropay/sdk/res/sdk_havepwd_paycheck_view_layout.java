/*
 * Builds in code, with no XML layout, the view tree for a payment check screen for a user who
 * already has a payment password. The root RelativeLayout holds a vertical LinearLayout containing
 * a fixed-height title bar and then a ScrollView. Inside the ScrollView, one vertical container
 * stacks, top to bottom: a header row, a verification-code row, a notice about the payment
 * password, a password row, a card block with expiry and CVN2 rows, a forgot-password link and a
 * next-step button. These sections are divided by 1dp divider views. Colours, sizes, drawables and
 * one string are fetched through ResLoader, keyed by generated R constants. No listeners are
 * attached and nothing is kept in fields, so callers find the interactive views by the ids set
 * here and wire behaviour themselves.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
 * Has no fields, so one instance can build any number of independent view trees.
 */
public class sdk_havepwd_paycheck_view_layout {

	/**
	 * Each call creates a fresh tree from the given context and returns only the root, which is
	 * not yet attached to any window. Inside each vertical LinearLayout, the order of the addView
	 * calls is the on-screen order from top to bottom.
	 */
	public View createView(Context context) {

		// 布局定义开始

		// 最外层 RelativeLayout

		RelativeLayout r0_Layout = new RelativeLayout(context);

		// 次外层 LinearLayout

		int r1_LayoutId = R.layout.account_history_list_item;

		// Sits inside the root RelativeLayout and holds everything visible. Its background colour
		// comes from ResLoader, keyed by a layout constant.
		LinearLayout r1_Layout = new LinearLayout(context);

		r1_Layout.setBackgroundColor(ResLoader.getColor(r1_LayoutId));

		r1_Layout
				.setOrientation(LinearLayout.VERTICAL); /* 设置线性的排列方向，为垂直方向 */

		// 布局定义开始

		// 标题栏 Layout

		int r2_LayoutId = R.layout.aa_big_pic;

		RelativeLayout r2_Layout = new RelativeLayout(context);

		r2_Layout.setBackgroundColor(ResLoader.getColor(r2_LayoutId));

		// Horizontal padding comes from a ResLoader dimension and vertical padding is zero. The
		// same padding is used by most rows below, so their content lines up on the left and right
		// edges.
		r2_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader
				.getDim(0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader
				.getDim(0.0f, "dp"));

		// 子控件：

		int r3_imageViewId = R.color.aa_search_bg_color;

		// The title-bar image button gets an id so a caller can attach a click handler to it.
		ImageButton r3_imageView = new ImageButton(context);

		r3_imageView.setId(r3_imageViewId);

		r3_imageView.setBackgroundDrawable(ResLoader
				.getDrawable(com.ant.liao.R.drawable.icon));

		// Width and height come from two ResLoader dimensions. The rules pin the button to the
		// left edge and centre it vertically in the bar.
		RelativeLayout.LayoutParams r3_imageView_ViewLayoutParam = new RelativeLayout.LayoutParams(
				ResLoader.getDim(R.anim.anim_nomail), ResLoader
						.getDim(R.anim.area10088_bottom_in));

		r3_imageView_ViewLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		r3_imageView_ViewLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);

		r3_imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		r2_Layout.addView(r3_imageView, r3_imageView_ViewLayoutParam);

		TextView r4_titleTextView = new TextView(context);

		r4_titleTextView.setTextColor(Color.WHITE);

		r4_titleTextView.setText("收银台-易极付");

		// The value from ResLoader is passed to setTextSize with COMPLEX_UNIT_DIP. The title and
		// the next-step button share this size source, which differs from the one used by the body
		// text.
		r4_titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
				.getDim(R.anim.predetermine_fragment_in_right));

		RelativeLayout.LayoutParams r4_titleTextView_ViewLayoutParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// CENTER_IN_PARENT centres the title across the whole bar, not just the space to the right
		// of the image button. The title's position therefore does not depend on the button's
		// width.
		r4_titleTextView_ViewLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		r2_Layout.addView(r4_titleTextView, r4_titleTextView_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r2_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.area10088_top_out));

		// The title bar is added before the ScrollView, so it stays fixed at the top. Its height
		// comes from a ResLoader dimension.
		r1_Layout.addView(r2_Layout, r2_ViewLayoutParam);

		// 布局定义开始

		// 内容区 ScrollView

		ScrollView r5_ScrollView = new ScrollView(context);

		// 外层ScrolView 中的数据层Layout : dataLayout

		LinearLayout r6_dataLayout = new LinearLayout(context);

		// A ScrollView accepts only one direct child, so every content row below is added to this
		// single vertical container.
		r6_dataLayout
				.setOrientation(LinearLayout.VERTICAL); /* 设置线性的排列方向，为垂直方向 */

		// 布局定义开始

		// 数据层第一行 Layout

		int r7_LayoutId = R.layout.account_order_layout;

		LinearLayout r7_Layout = new LinearLayout(context);

		// Gravity.CENTER centres the row's single TextView both horizontally and vertically within
		// the row's fixed height.
		r7_Layout.setGravity(Gravity.CENTER); /* 设置控件本身的对齐方式，为居中 */

		r7_Layout.setBackgroundColor(ResLoader.getColor(r7_LayoutId));

		r7_Layout
				.setOrientation(LinearLayout.HORIZONTAL); /* 设置线性的排列方向，为水平方向 */

		// 子控件：

		int r8_textViewId = R.color.aa_item_bg_color;

		TextView r8_textView = new TextView(context);

		// Given an id so a caller can look this header text up and change it after the view is
		// built.
		r8_textView.setId(r8_textViewId);

		r8_textView.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));

		// The text is fetched through ResLoader using a raw integer id rather than an R constant.
		r8_textView.setText(ResLoader.getString(2131099652));

		r8_textView.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader
				.getDim(0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader
				.getDim(0.0f, "dp"));

		r8_textView
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		LinearLayout.LayoutParams r8_textView_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		r7_Layout.addView(r8_textView, r8_textView_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r7_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.fadeout));

		// The header row spans the full width and has a fixed height from ResLoader.
		r6_dataLayout.addView(r7_Layout, r7_ViewLayoutParam);

		// 添加分割线

		View r9_View = new View(context);

		r9_View.setBackgroundColor(ResLoader
				.getColor(R.layout.account_order_item));

		// A plain View 1dp tall and full width, used as a divider line. The same pattern follows
		// every section below, each time with the same colour key.
		r6_dataLayout.addView(r9_View, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,
						"dp")));

		// 布局定义开始

		// 数据层第二行 Layout

		LinearLayout r10_Layout = new LinearLayout(context);

		r10_Layout
				.setOrientation(LinearLayout.HORIZONTAL); /* 设置线性的排列方向，为水平方向 */

		r10_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		// 子控件：

		int r11_editText0Id = R.color.aa_join_bg_color;

		// The verification-code field, given an id so a caller can read what the user typed.
		EditText r11_editText0 = new EditText(context);

		// Limits accepted characters to the ten digits. The number input type set below requests a
		// numeric keyboard.
		r11_editText0.setKeyListener(DigitsKeyListener
				.getInstance("1234567890"));

		r11_editText0.setId(r11_editText0Id);

		// IME_ACTION_NEXT makes the keyboard's action key move focus onward instead of submitting.
		r11_editText0.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		r11_editText0.setInputType(InputType.TYPE_CLASS_NUMBER);

		r11_editText0.setBackgroundColor(ResLoader
				.getColor(R.layout.account_common_top));

		r11_editText0
				.setHintTextColor(ResLoader.getColor(R.layout.account_pay));

		// Only the left padding comes from a ResLoader dimension; the other three sides are zero,
		// so the text sits a fixed distance from the field's left edge.
		r11_editText0.setPadding(ResLoader.getDim(R.anim.slide_out_to_bottom),
				ResLoader.getDim(0.0f, "dp"), ResLoader.getDim(0.0f, "dp"),
				ResLoader.getDim(0.0f, "dp"));

		r11_editText0
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		r11_editText0.setHint("填写验证码");

		// The zero width combined with weight 1 lets the field take all the row width left over
		// after the button and its margin. For example, in a 360px row where the button and margin
		// use 130px, the field gets 230px.
		LinearLayout.LayoutParams r11_editText0_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.MATCH_PARENT);

		r11_editText0.setSingleLine();

		r11_editText0_ViewLayoutParam.weight = 1.0f;

		r10_Layout.addView(r11_editText0, r11_editText0_ViewLayoutParam);

		// 子控件：

		int r12_button1Id = R.color.aa_join_text_color;

		// The get-code button, given an id so a caller can handle taps on it and change its text
		// or state.
		Button r12_button1 = new Button(context);

		r12_button1.setId(r12_button1Id);

		r12_button1.setBackgroundColor(ResLoader
				.getColor(R.layout.account_listview_footerview));

		r12_button1
				.setTextColor(ResLoader.getColor(R.layout.account_common_top));

		r12_button1.setText("获取验证码");

		// 10dp padding on all sides, with width WRAP_CONTENT, makes the button exactly as wide as
		// its label plus 20dp.
		r12_button1.setPadding(ResLoader.getDim(10, "dp"), ResLoader.getDim(10,
				"dp"), ResLoader.getDim(10, "dp"), ResLoader.getDim(10, "dp"));

		r12_button1
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		LinearLayout.LayoutParams r12_button1_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		r12_button1.setSingleLine();

		// A 10dp left margin keeps a gap between the code field and the button.
		r12_button1_ViewLayoutParam.setMargins(ResLoader.getDim(10, "dp"),
				ResLoader.getDim(0.0f, "dp"), ResLoader.getDim(0.0f, "dp"),
				ResLoader.getDim(0.0f, "dp"));

		r10_Layout.addView(r12_button1, r12_button1_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r10_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.shake_y));

		r10_ViewLayoutParam.setMargins(ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(R.anim.shake_x), ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(0.0f, "dp"));

		r6_dataLayout.addView(r10_Layout, r10_ViewLayoutParam);

		// 布局定义开始

		// 提示文字 Layout

		LinearLayout r149_Layout = new LinearLayout(context);

		r149_Layout
				.setOrientation(LinearLayout.VERTICAL); /* 设置线性的排列方向，为垂直方向 */

		r149_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		// 子控件：

		TextView r117_textView = new TextView(context);

		r117_textView
				.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));

		r117_textView.setText("此密码为易极付的支付密码，保障您的支付安全。");

		r117_textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
				.getDim(R.anim.predetermine_fragment_out_right));

		LinearLayout.LayoutParams r117_textView_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Asymmetric margins, 25dp above and 15dp below, space the notice away from the rows
		// around it.
		r117_textView_ViewLayoutParam.setMargins(ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(25.0f, "dp"), ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(15.0f, "dp"));

		r149_Layout.addView(r117_textView, r117_textView_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r10_ViewLayoutParam_2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		r6_dataLayout.addView(r149_Layout, r10_ViewLayoutParam_2);

		// 添加分割线

		View r9_View_2 = new View(context);

		r9_View_2.setBackgroundColor(ResLoader
				.getColor(R.layout.account_order_item));

		r6_dataLayout.addView(r9_View_2, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,
						"dp")));

		// 布局定义开始

		// 密码行 Layout

		int r13_LayoutId = R.layout.account_common_top;

		// The password row: a label, a field and a small button laid out horizontally and centred
		// vertically.
		LinearLayout r13_Layout = new LinearLayout(context);

		r13_Layout.setGravity(Gravity.CENTER_VERTICAL); /* 设置控件本身的对齐方式，为垂直居中 */

		r13_Layout.setBackgroundColor(ResLoader.getColor(r13_LayoutId));

		r13_Layout
				.setOrientation(LinearLayout.HORIZONTAL); /* 设置线性的排列方向，为水平方向 */

		r13_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		// 子控件：

		TextView r14_textView = new TextView(context);

		r14_textView.setText("密码");

		r14_textView
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		// The label uses weight 2 and the field uses weight 9 (both with zero width), so they
		// share the space left after the fixed 20dp button and its 8dp margin in a 2:9 ratio. For
		// example, 330px of leftover space gives the label 60px and the field 270px.
		LinearLayout.LayoutParams r14_textView_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);

		r14_textView_ViewLayoutParam.weight = 2.0f;

		r13_Layout.addView(r14_textView, r14_textView_ViewLayoutParam);

		// 子控件：

		int r15_editText1Id = R.color.aa_join_text_sex_color;

		// The payment password field, given an id so a caller can read the entered value.
		EditText r15_editText1 = new EditText(context);

		r15_editText1.setId(r15_editText1Id);

		// IME_ACTION_NEXT sends focus onward from the password field toward the card fields that
		// follow.
		r15_editText1.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		r15_editText1.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// Removing the background drops the EditText's default frame. The field then shows the
		// row's background colour and is separated only by the divider lines.
		r15_editText1.setBackgroundDrawable(null);

		r15_editText1.setTextColor(ResLoader
				.getColor(R.layout.account_activity_add_homebills));

		r15_editText1
				.setHintTextColor(ResLoader.getColor(R.layout.account_pay));

		// This transformation masks the password on screen, together with the password
		// variation of the input type set above.
		r15_editText1
				.setTransformationMethod(PasswordTransformationMethod.getInstance());

		r15_editText1
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		r15_editText1.setHint("请输入密码");

		LinearLayout.LayoutParams r15_editText1_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);

		r15_editText1_ViewLayoutParam.weight = 9.0f;

		r13_Layout.addView(r15_editText1, r15_editText1_ViewLayoutParam);

		// 子控件：

		int r16_imageButtonId = R.color.aa_join_text_hint_color;

		// A 20dp square button with a ResLoader drawable, given an id. It starts INVISIBLE rather
		// than GONE, so it still takes its space. A caller can show it without the label and field
		// widths changing.
		Button r16_imageButton = new Button(context);

		r16_imageButton.setId(r16_imageButtonId);

		r16_imageButton.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));

		LinearLayout.LayoutParams r16_imageButton_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(20.0f, "dp"), ResLoader.getDim(20.0f, "dp"));

		r16_imageButton.setVisibility(View.INVISIBLE);

		r16_imageButton_ViewLayoutParam.setMargins(ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(0.0f, "dp"), ResLoader.getDim(8.0f, "dp"), ResLoader
				.getDim(0.0f, "dp"));

		r13_Layout.addView(r16_imageButton, r16_imageButton_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r13_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.push_up_out_notify));

		// The password row has the same fixed height from ResLoader as the expiry and CVN2 rows.
		r6_dataLayout.addView(r13_Layout, r13_ViewLayoutParam);

		// 添加分割线

		View r17_View = new View(context);

		r17_View.setBackgroundColor(ResLoader
				.getColor(R.layout.account_order_item));

		r6_dataLayout.addView(r17_View, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,
						"dp")));

		// 布局定义开始

		// 卡信息 Layout

		int r18_LayoutId = R.color.aa_title_text_color;

		// Groups the expiry and CVN2 rows under one id. A caller can then show or hide both card
		// rows with a single call on this container.
		LinearLayout r18_Layout = new LinearLayout(context);

		r18_Layout.setId(r18_LayoutId);

		r18_Layout
				.setOrientation(LinearLayout.VERTICAL); /* 设置线性的排列方向，为垂直方向 */

		// 布局定义开始

		// 有效期行 Layout

		int r19_LayoutId = R.layout.account_common_top;

		LinearLayout r19_Layout = new LinearLayout(context);

		// The expiry row repeats the password row's structure: label weight 2, field weight 9, and
		// a hidden 20dp button with an 8dp right margin.
		r19_Layout.setGravity(Gravity.CENTER_VERTICAL); /* 设置控件本身的对齐方式，为垂直居中 */

		r19_Layout.setBackgroundColor(ResLoader.getColor(r19_LayoutId));

		r19_Layout
				.setOrientation(LinearLayout.HORIZONTAL); /* 设置线性的排列方向，为水平方向 */

		r19_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		// 子控件：

		TextView r20_textView = new TextView(context);

		r20_textView.setText("有效期");

		r20_textView
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		LinearLayout.LayoutParams r20_textView_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);

		r20_textView_ViewLayoutParam.weight = 2.0f;

		r19_Layout.addView(r20_textView, r20_textView_ViewLayoutParam);

		// 子控件：

		int r21_editText2Id = R.color.aa_text_color;

		EditText r21_editText2 = new EditText(context);

		// Accepts digits and the slash character. The hint, however, asks for the month and year
		// as digits only.
		r21_editText2.setKeyListener(DigitsKeyListener
				.getInstance("1234567890/"));

		r21_editText2.setId(r21_editText2Id);

		// IME_ACTION_DONE makes the keyboard show a finish action for this field instead of moving
		// on.
		r21_editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);

		r21_editText2.setInputType(InputType.TYPE_CLASS_NUMBER);

		r21_editText2.setBackgroundDrawable(null);

		r21_editText2.setTextColor(ResLoader
				.getColor(R.layout.account_activity_add_homebills));

		r21_editText2
				.setHintTextColor(ResLoader.getColor(R.layout.account_pay));

		r21_editText2
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		r21_editText2.setHint("卡正面有效期，如03/13就输入0313");

		LinearLayout.LayoutParams r21_editText2_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);

		r21_editText2_ViewLayoutParam.weight = 9.0f;

		r19_Layout.addView(r21_editText2, r21_editText2_ViewLayoutParam);

		// 子控件：

		int r22_imageButton2Id = R.color.ad_title_color;

		// An invisible placeholder button, given an id; it works like the one in the password row
		// and keeps the field width stable.
		Button r22_imageButton2 = new Button(context);

		r22_imageButton2.setId(r22_imageButton2Id);

		r22_imageButton2.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));

		LinearLayout.LayoutParams r22_imageButton2_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(20.0f, "dp"), ResLoader.getDim(20.0f, "dp"));

		r22_imageButton2.setVisibility(View.INVISIBLE);

		r22_imageButton2_ViewLayoutParam.setMargins(ResLoader
				.getDim(0.0f, "dp"), ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(8.0f, "dp"), ResLoader.getDim(0.0f, "dp"));

		r19_Layout.addView(r22_imageButton2, r22_imageButton2_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r19_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.push_up_out_notify));

		// The expiry row and its divider go into the card block, not the data container, so hiding
		// the block hides them too.
		r18_Layout.addView(r19_Layout, r19_ViewLayoutParam);

		// 添加分割线

		View r23_View = new View(context);

		r23_View.setBackgroundColor(ResLoader
				.getColor(R.layout.account_order_item));

		r18_Layout.addView(r23_View, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,
						"dp")));

		// 布局定义开始

		// CVN2 行 Layout

		int r24_LayoutId = R.layout.account_common_top;

		// The CVN2 row uses the same layout as the expiry row. Its field accepts digits only, and
		// its hint asks for the last three or four digits on the back of the card.
		LinearLayout r24_Layout = new LinearLayout(context);

		r24_Layout.setGravity(Gravity.CENTER_VERTICAL); /* 设置控件本身的对齐方式，为垂直居中 */

		r24_Layout.setBackgroundColor(ResLoader.getColor(r24_LayoutId));

		r24_Layout
				.setOrientation(LinearLayout.HORIZONTAL); /* 设置线性的排列方向，为水平方向 */

		r24_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		// 子控件：

		TextView r25_textView = new TextView(context);

		r25_textView.setText("CVN2");

		r25_textView
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		LinearLayout.LayoutParams r25_textView_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);

		r25_textView_ViewLayoutParam.weight = 2.0f;

		r24_Layout.addView(r25_textView, r25_textView_ViewLayoutParam);

		// 子控件：

		int r26_editText3Id = R.color.ad_name_color;

		EditText r26_editText3 = new EditText(context);

		r26_editText3.setKeyListener(DigitsKeyListener
				.getInstance("1234567890"));

		r26_editText3.setId(r26_editText3Id);

		// Also uses IME_ACTION_DONE, so both card fields show a finish action on the keyboard.
		r26_editText3.setImeOptions(EditorInfo.IME_ACTION_DONE);

		r26_editText3.setInputType(InputType.TYPE_CLASS_NUMBER);

		r26_editText3.setBackgroundDrawable(null);

		r26_editText3.setTextColor(ResLoader
				.getColor(R.layout.account_activity_add_homebills));

		r26_editText3
				.setHintTextColor(ResLoader.getColor(R.layout.account_pay));

		r26_editText3
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		r26_editText3.setHint("银行卡背面末三位或四位数字");

		LinearLayout.LayoutParams r26_editText3_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(0.0f, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);

		r26_editText3_ViewLayoutParam.weight = 9.0f;

		r24_Layout.addView(r26_editText3, r26_editText3_ViewLayoutParam);

		// 子控件：

		int r27_imageButton3Id = R.color.ad_content_color;

		// A third invisible 20dp placeholder button, given its own id so it can be shown
		// independently of the other two.
		Button r27_imageButton3 = new Button(context);

		r27_imageButton3.setId(r27_imageButton3Id);

		r27_imageButton3.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));

		LinearLayout.LayoutParams r27_imageButton3_ViewLayoutParam = new LinearLayout.LayoutParams(
				ResLoader.getDim(20.0f, "dp"), ResLoader.getDim(20.0f, "dp"));

		r27_imageButton3.setVisibility(View.INVISIBLE);

		r27_imageButton3_ViewLayoutParam.setMargins(ResLoader
				.getDim(0.0f, "dp"), ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(8.0f, "dp"), ResLoader.getDim(0.0f, "dp"));

		r24_Layout.addView(r27_imageButton3, r27_imageButton3_ViewLayoutParam);

		// 创建设置参数和方法

		LinearLayout.LayoutParams r24_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.push_up_out_notify));

		r18_Layout.addView(r24_Layout, r24_ViewLayoutParam);

		// 添加分割线

		View r28_View = new View(context);

		r28_View.setBackgroundColor(ResLoader
				.getColor(R.layout.account_order_item));

		r18_Layout.addView(r28_View, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1,
				"dp")));

		// 创建设置参数和方法

		LinearLayout.LayoutParams r18_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The card block is added with WRAP_CONTENT height, so its height is the sum of its two
		// rows and two dividers; it collapses if a caller hides it.
		r6_dataLayout.addView(r18_Layout, r18_ViewLayoutParam);

		// 忘记密码链接

		int r29_textViewId = R.color.ad_gprs_text_color;

		// The forgot-password link: a TextView given an id so a caller can attach a click handler.
		TextView r29_textView = new TextView(context);

		// The view spans the full width, so Gravity.RIGHT is what places the link text at the
		// right edge.
		r29_textView.setGravity(Gravity.RIGHT); /* 设置控件本身的对齐方式，为右对齐 */

		r29_textView.setId(r29_textViewId);

		r29_textView.setBackgroundDrawable(null);

		r29_textView
				.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));

		r29_textView.setText("忘记密码 >");

		// Marks the view clickable so it can receive taps and show press feedback once a caller
		// sets a handler.
		r29_textView.setClickable(true);

		r29_textView.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		r29_textView
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_out_left));

		LinearLayout.LayoutParams r29_textView_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The same ResLoader dimension is used for both the top and bottom margins, spacing the
		// link evenly between the card block and the button.
		r29_textView_ViewLayoutParam.setMargins(ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(R.anim.violation_fade_out), ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(R.anim.violation_fade_out));

		r6_dataLayout.addView(r29_textView, r29_textView_ViewLayoutParam);

		// 布局定义开始

		// 下一步按钮 Layout

		LinearLayout r30_Layout = new LinearLayout(context);

		r30_Layout
				.setOrientation(LinearLayout.VERTICAL); /* 设置线性的排列方向，为垂直方向 */

		r30_Layout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(
				0.0f, "dp"));

		// 子控件：

		int r31_buttonId = R.color.ad_gprs_use_color;

		// The next-step button, given an id so a caller can handle the final submit.
		Button r31_button = new Button(context);

		r31_button.setId(r31_buttonId);

		r31_button.setBackgroundColor(ResLoader
				.getColor(R.layout.account_list_text_item));

		r31_button.setTextColor(ResLoader.getColor(R.layout.account_common_top));

		r31_button.setText("下一步");

		r31_button
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader
						.getDim(R.anim.predetermine_fragment_in_right));
		// The button fills the width of its wrapper, minus the wrapper's horizontal padding, and
		// has a fixed height from ResLoader.
		r30_Layout.addView(r31_button, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ResLoader
						.getDim(R.anim.new_stu_scale_big)));

		// 创建设置参数和方法

		LinearLayout.LayoutParams r30_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// A top margin from ResLoader separates the next-step button from the forgot-password link
		// above it.
		r30_ViewLayoutParam.setMargins(ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(R.anim.smart_bus_rotate), ResLoader.getDim(0.0f, "dp"), ResLoader
				.getDim(0.0f, "dp"));

		r6_dataLayout.addView(r30_Layout, r30_ViewLayoutParam);

		// 布局定义结束

		r5_ScrollView.addView(r6_dataLayout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));

		// The data container was just added to the ScrollView with FrameLayout parameters, because
		// ScrollView is a FrameLayout subclass. The ScrollView's MATCH_PARENT height here fills
		// whatever space the fixed title bar leaves.
		r1_Layout.addView(r5_ScrollView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// 布局定义结束

		r0_Layout.addView(r1_Layout, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		LinearLayout.LayoutParams r1_ViewLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// Returns the root with the whole tree attached. The ids set above are the caller's only
		// way to reach individual views inside it.
		return r0_Layout;
	}

}
