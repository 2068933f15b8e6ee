/*
 * Builds a payment form screen entirely in code and returns its root view. The root is a vertical
 * column with a fixed-height title bar on top and a scroll view below. The scroll view holds a
 * verification-code row, a checkbox row, two password rows and a next button with a note under it.
 * Colours, sizes, drawables and some strings come from ResLoader lookups keyed by R constants, so
 * the look depends on what ResLoader returns for those keys. Views are built depth-first: each
 * child is configured, given fresh layout params and added to its parent before that parent is
 * itself attached. Ids are set on the inputs and buttons, and no listeners are attached here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Has no fields, so one instance can build any number of independent view trees; each createView
 * call creates a new set of views.
 */
public class sdk_step3_view_layout {

	/**
	 * Returns the root LinearLayout without attaching it anywhere, so the caller must place it in
	 * a window or parent. The same context goes to every view constructor, so all views share its
	 * theme and resources.
	 */
	public View createView(Context context) {

		// Reused for every child: each block assigns a new params object of the parent's type
		// (RelativeLayout, LinearLayout or FrameLayout) just before addView, so no two siblings
		// share one params instance.
		LayoutParams mLayoutParams;
		LinearLayout linearLayout_bbc097cd = new LinearLayout(context);
		linearLayout_bbc097cd.setBackgroundColor(ResLoader
				.getColor(R.layout.account_history_list_item));
		// 1 is LinearLayout.VERTICAL, so the title bar stacks above the scroll view.
		linearLayout_bbc097cd.setOrientation(1);
		{
			// Wrapper around the title bar; its id lets code holding the returned tree look it up
			// with findViewById.
			LinearLayout linearLayout_9c8cf0f8 = new LinearLayout(context);
			linearLayout_9c8cf0f8.setId(R.color.orange_light);
			linearLayout_9c8cf0f8.setBackgroundColor(ResLoader
					.getColor(R.layout.aa_big_pic));
			linearLayout_9c8cf0f8.setOrientation(1);
			{
				RelativeLayout relativeLayout_4b3f3e6e = new RelativeLayout(
						context);
				relativeLayout_4b3f3e6e.setBackgroundColor(ResLoader
						.getColor(R.layout.aa_big_pic));
				// Left and right padding use the same ResLoader key as the form rows further down,
				// and top and bottom are zero, so the button and title only get side insets.
				relativeLayout_4b3f3e6e.setPadding(
						(int) ResLoader.getDim(R.anim.fadein),
						(int) ResLoader.getDim(0.0, "dp"),
						(int) ResLoader.getDim(R.anim.fadein),
						(int) ResLoader.getDim(0.0, "dp"));
				{
					// Image button pinned to the left edge and vertically centred by the two rules
					// below. Its width and height are ResLoader dimensions cast to int, so any
					// fraction of a pixel is dropped.
					ImageButton imageButton_0e9a8454 = new ImageButton(context);
					imageButton_0e9a8454.setId(R.color.aa_search_bg_color);
					imageButton_0e9a8454
							.setBackgroundDrawable(ResLoader
									.getDrawable(com.ant.liao.R.drawable.icon));
					{
						mLayoutParams = new RelativeLayout.LayoutParams(
								(int) ResLoader.getDim(R.anim.anim_nomail),
								(int) ResLoader
										.getDim(R.anim.area10088_bottom_in));
						((RelativeLayout.LayoutParams) mLayoutParams)
								.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						((RelativeLayout.LayoutParams) mLayoutParams)
								.addRule(RelativeLayout.CENTER_VERTICAL);
						imageButton_0e9a8454
								.setScaleType(ImageView.ScaleType.FIT_CENTER);
						relativeLayout_4b3f3e6e.addView(imageButton_0e9a8454,
								mLayoutParams);
					}
					// The title is centred in the whole bar by CENTER_IN_PARENT rather than placed
					// to the right of the button, so a change in the button's width does not shift
					// it.
					TextView textView_14e56bc6 = new TextView(context);
					textView_14e56bc6.setTextColor(Color.WHITE);
					// Fixed title text set directly rather than through ResLoader.getString like
					// some labels below.
					textView_14e56bc6.setText("收银台-易极付");
					textView_14e56bc6
							.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									(float) ResLoader
											.getDim(R.anim.predetermine_fragment_in_right));
					{
						mLayoutParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						((RelativeLayout.LayoutParams) mLayoutParams)
								.addRule(RelativeLayout.CENTER_IN_PARENT);
						relativeLayout_4b3f3e6e.addView(textView_14e56bc6,
								mLayoutParams);
					}
				}
				{
					// Bar height comes from a ResLoader dimension. The wrapper is added to the
					// root with the same key below, so the bar and its wrapper are the same
					// height.
					mLayoutParams = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							(int) ResLoader
									.getDim(R.anim.area10088_top_out));
					linearLayout_9c8cf0f8.addView(relativeLayout_4b3f3e6e,
							mLayoutParams);
				}
			}
			{
				mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						(int) ResLoader.getDim(R.anim.area10088_top_out));
				linearLayout_bbc097cd.addView(linearLayout_9c8cf0f8,
						mLayoutParams);
			}
		}
		{
			// Holds the rest of the form so it can scroll when the screen is shorter than the
			// content. A ScrollView accepts only one direct child, hence the single RelativeLayout
			// inside it.
			ScrollView scrollView_203e3702 = new ScrollView(context);
			{
				RelativeLayout relativeLayout_efb240a3 = new RelativeLayout(
						context);
				{
					// Main form column. Its children are added in this order: header strip,
					// divider, code row, checkbox row, password block, button block.
					LinearLayout linearLayout_e9d8a490 = new LinearLayout(
							context);
					linearLayout_e9d8a490.setId(R.color.userinfo_line);
					linearLayout_e9d8a490.setOrientation(1);
					{
						LinearLayout linearLayout_3c5e059e = new LinearLayout(
								context);
						// 17 is Gravity.CENTER, so the text is centred both ways within the strip.
						linearLayout_3c5e059e.setGravity(17);
						linearLayout_3c5e059e
								.setBackgroundColor(ResLoader
										.getColor(R.layout.account_order_layout));
						linearLayout_3c5e059e.setOrientation(0);
						{
							TextView textView_27fd38f0 = new TextView(
									context);
							textView_27fd38f0
									.setId(R.color.aa_item_bg_color);
							textView_27fd38f0.setTextColor(ResLoader
									.getColor(R.layout.aa_vote_img_item));
							// Text is looked up through ResLoader by numeric string id rather than
							// set as a literal.
							textView_27fd38f0
									.setText(ResLoader
											.getString(2131099652));
							textView_27fd38f0
									.setPadding(
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"));
							textView_27fd38f0
									.setTextSize(
											TypedValue.COMPLEX_UNIT_DIP,
											(float) ResLoader
													.getDim(R.anim.predetermine_fragment_out_left));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								linearLayout_3c5e059e
										.addView(textView_27fd38f0, mLayoutParams);
							}
						}
						{
							// Full width, with a fixed height from a ResLoader dimension.
							mLayoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									(int) ResLoader
											.getDim(R.anim.fadeout));
							linearLayout_e9d8a490.addView(linearLayout_3c5e059e,
									mLayoutParams);
						}
						// Created here but filled and attached only after the divider below is
						// added to the column, so the divider ends up between the header strip and
						// this row.
						LinearLayout linearLayout_3c5e059e_2 = new LinearLayout(
								context);
						{
							// A plain View 1dp tall and full width, coloured from ResLoader,
							// serves as a divider line.
							View view_4370197a = new View(context);
							view_4370197a
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_order_item));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader.getDim(1.0,
												"dp"));
								linearLayout_e9d8a490.addView(view_4370197a,
										mLayoutParams);
							}
						}
						linearLayout_3c5e059e_2
								.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout_3c5e059e_2.setPadding(
								(int) ResLoader.getDim(R.anim.fadein),
								(int) ResLoader.getDim(0.0, "dp"),
								(int) ResLoader.getDim(R.anim.fadein),
								(int) ResLoader.getDim(0.0, "dp"));
						{
							// Code input. The key listener accepts only the digits 0 to 9,
							// TYPE_CLASS_NUMBER asks for a numeric keyboard, and IME_ACTION_NEXT
							// shows a next action on the keyboard.
							EditText editText_6e96532b = new EditText(context);
							DigitsKeyListener keyListener_6e96532b = DigitsKeyListener
									.getInstance("1234567890");
							editText_6e96532b.setKeyListener(keyListener_6e96532b);
							editText_6e96532b.setId(R.color.aa_join_bg_color);
							editText_6e96532b
									.setImeOptions(EditorInfo.IME_ACTION_NEXT);
							editText_6e96532b
									.setInputType(InputType.TYPE_CLASS_NUMBER);
							editText_6e96532b
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_common_top));
							editText_6e96532b
									.setTextColor(ResLoader
											.getColor(R.layout.account_combo_item));
							editText_6e96532b
									.setHintTextColor(ResLoader
											.getColor(R.layout.account_pay));
							editText_6e96532b
									.setPadding(
											(int) ResLoader
													.getDim(R.anim.slide_out_to_bottom),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader.getDim(0.0, "dp"));
							editText_6e96532b
									.setTextSize(
											TypedValue.COMPLEX_UNIT_DIP,
											(float) ResLoader
													.getDim(R.anim.predetermine_fragment_out_left));
							// Literal hint asking the user to enter the verification code.
							editText_6e96532b.setHint("填写验证码");
							{
								// Width 0 with weight 1 gives the field all the width the button
								// and its 10dp left margin leave. For example, with 300px of inner
								// width, a 100px button and a margin of 20px, the field gets
								// 180px.
								mLayoutParams = new LinearLayout.LayoutParams(
										(int) ResLoader
												.getDim(0.0, "dp"),
										LinearLayout.LayoutParams.MATCH_PARENT);
								// setSingleLine stops Enter from adding lines, so the field stays
								// one row tall inside the row's fixed height.
								editText_6e96532b.setSingleLine();
								((LinearLayout.LayoutParams) mLayoutParams).weight = 1f;
								linearLayout_3c5e059e_2.addView(editText_6e96532b,
										mLayoutParams);
							}
						}
						{
							// Button labelled to request a verification code. Its wrap_content
							// width is measured from its text plus 10dp of padding on each side,
							// and that width is taken before the field's weighted share is worked
							// out.
							Button button_23d7295d = new Button(context);
							button_23d7295d.setId(R.color.aa_join_text_color);
							button_23d7295d
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_listview_footerview));
							button_23d7295d
									.setTextColor(ResLoader
											.getColor(R.layout.account_common_top));
							button_23d7295d.setText("获取验证码");
							button_23d7295d
									.setPadding(
											(int) ResLoader
													.getDim(10.0,
															"dp"),
											(int) ResLoader
													.getDim(10.0,
															"dp"),
											(int) ResLoader
													.getDim(10.0,
															"dp"),
											(int) ResLoader
													.getDim(10.0,
															"dp"));
							button_23d7295d
									.setTextSize(
											TypedValue.COMPLEX_UNIT_DIP,
											(float) ResLoader
													.getDim(R.anim.predetermine_fragment_out_left));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								button_23d7295d.setSingleLine();
								((LinearLayout.LayoutParams) mLayoutParams)
										.setMargins(
												(int) ResLoader
														.getDim(10.0,
																"dp"),
												(int) ResLoader
														.getDim(0.0, "dp"),
												(int) ResLoader
														.getDim(0.0, "dp"),
												(int) ResLoader
														.getDim(0.0, "dp"));
								linearLayout_3c5e059e_2.addView(button_23d7295d,
										mLayoutParams);
							}
						}
						{
							// The row's height and top margin both come from ResLoader keys,
							// giving a fixed-height row spaced away from the divider above it.
							mLayoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									(int) ResLoader
											.getDim(R.anim.shake_y));
							((LinearLayout.LayoutParams) mLayoutParams)
									.setMargins(
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader
													.getDim(R.anim.shake_x),
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader.getDim(0.0,
													"dp"));
							linearLayout_e9d8a490.addView(linearLayout_3c5e059e_2,
									mLayoutParams);
						}
					}
					{
						// Checkbox row, vertical, padded on both sides like the other rows.
						LinearLayout linearLayout_72ab195c = new LinearLayout(
								context);
						linearLayout_72ab195c
								.setOrientation(LinearLayout.VERTICAL);
						linearLayout_72ab195c.setPadding(
								(int) ResLoader.getDim(R.anim.fadein),
								(int) ResLoader.getDim(0.0, "dp"),
								(int) ResLoader.getDim(R.anim.fadein),
								(int) ResLoader.getDim(0.0, "dp"));
						{
							// Checkbox labelled to enable quick payment. It starts checked, so the
							// option stays on unless the user clears it. The leading spaces in the
							// label push the text away from the box image.
							CheckBox checkBox_f85ca33f = new CheckBox(context);
							checkBox_f85ca33f.setId(R.color.input_color);
							checkBox_f85ca33f
									.setTextColor(ResLoader
											.getColor(R.layout.account_combo_item));
							checkBox_f85ca33f.setText("  开通快捷支付");
							checkBox_f85ca33f.setChecked(true);
							checkBox_f85ca33f
									.setPadding(
											(int) ResLoader
													.getDim(R.anim.smart_bus_alpha),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader.getDim(0.0, "dp"));
							checkBox_f85ca33f
									.setTextSize(
											TypedValue.COMPLEX_UNIT_DIP,
											(float) ResLoader
													.getDim(R.anim.predetermine_fragment_out_left));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								// Replaces the platform check-box image with a drawable from
								// ResLoader.
								checkBox_f85ca33f
										.setButtonDrawable(ResLoader
												.getDrawable(R.array.kqzl_areaname));
								linearLayout_72ab195c.addView(checkBox_f85ca33f,
										mLayoutParams);
							}
						}
						{
							// Top and bottom margins use the same ResLoader key, so the checkbox
							// row has equal space above and below it.
							mLayoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							((LinearLayout.LayoutParams) mLayoutParams)
									.setMargins(
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader
													.getDim(R.anim.right_in),
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader
													.getDim(R.anim.right_in));
							linearLayout_e9d8a490.addView(linearLayout_72ab195c,
									mLayoutParams);
						}
					}
					{
						// Password block, stacked vertically: a divider, the password row, a
						// divider, the confirm row, a divider, then a note.
						LinearLayout linearLayout_3f5fcf63 = new LinearLayout(
								context);
						linearLayout_3f5fcf63.setId(R.color.mess_fisrst);
						linearLayout_3f5fcf63
								.setOrientation(LinearLayout.VERTICAL);
						{
							View view_c0432053 = new View(context);
							view_c0432053
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_order_item));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader.getDim(1.0,
												"dp"));
								linearLayout_3f5fcf63.addView(view_c0432053,
										mLayoutParams);
							}
						}
						{
							LinearLayout linearLayout_69b55aeb = new LinearLayout(
									context);
							// 16 is Gravity.CENTER_VERTICAL, so the label, field and button line
							// up on the row's centre line.
							linearLayout_69b55aeb.setGravity(16);
							linearLayout_69b55aeb
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_common_top));
							linearLayout_69b55aeb.setOrientation(0);
							linearLayout_69b55aeb
									.setPadding(
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"));
							{
								TextView textView_8ec15d58 = new TextView(
										context);
								textView_8ec15d58.setText("设置密码");
								textView_8ec15d58
										.setTextSize(
												TypedValue.COMPLEX_UNIT_DIP,
												(float) ResLoader
														.getDim(R.anim.predetermine_fragment_out_left));
								{
									// Label and field split the width left over after the 20dp
									// button and its 8dp right margin in a 3:9 ratio. For example,
									// 240px left over gives the label 60px and the field 180px.
									mLayoutParams = new LinearLayout.LayoutParams(
											(int) ResLoader
													.getDim(0.0, "dp"),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									((LinearLayout.LayoutParams) mLayoutParams).weight = 3f;
									linearLayout_69b55aeb.addView(textView_8ec15d58,
											mLayoutParams);
								}
							}
							{
								EditText editText_239a51f0 = new EditText(context);
								editText_239a51f0
										.setId(R.color.aa_join_text_sex_color);
								editText_239a51f0
										.setImeOptions(EditorInfo.IME_ACTION_NEXT);
								// TYPE_TEXT_VARIATION_PASSWORD, together with the
								// PasswordTransformationMethod set below, shows typed characters
								// masked.
								editText_239a51f0
										.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
								// A null background removes the EditText's default frame, so the
								// row's own background colour shows behind the text.
								editText_239a51f0.setBackgroundDrawable(null);
								editText_239a51f0
										.setTextColor(ResLoader
												.getColor(R.layout.account_activity_add_homebills));
								editText_239a51f0
										.setHintTextColor(ResLoader
												.getColor(R.layout.account_pay));
								editText_239a51f0.setTransformationMethod(PasswordTransformationMethod.getInstance());
								editText_239a51f0
										.setTextSize(
												TypedValue.COMPLEX_UNIT_DIP,
												(float) ResLoader
														.getDim(R.anim.predetermine_fragment_out_left));
								editText_239a51f0.setHint("请输入密码");
								{
									mLayoutParams = new LinearLayout.LayoutParams(
											(int) ResLoader
													.getDim(0.0, "dp"),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									((LinearLayout.LayoutParams) mLayoutParams).weight = 9f;
									linearLayout_69b55aeb.addView(editText_239a51f0,
											mLayoutParams);
								}
							}
							{
								// Icon button kept INVISIBLE rather than GONE, so its 20dp box and
								// 8dp margin still take up space. The field therefore gets the
								// same width as on the confirm row.
								Button button_20b4bf0f = new Button(context);
								button_20b4bf0f
										.setId(R.color.aa_join_text_hint_color);
								button_20b4bf0f
										.setBackgroundDrawable(ResLoader
												.getDrawable(R.array.aa_type_arr));
								{
									mLayoutParams = new LinearLayout.LayoutParams(
											(int) ResLoader
													.getDim(20.0, "dp"),
											(int) ResLoader
													.getDim(20.0, "dp"));
									button_20b4bf0f.setVisibility(View.INVISIBLE);
									((LinearLayout.LayoutParams) mLayoutParams)
											.setMargins(
													(int) ResLoader
															.getDim(0.0,
																	"dp"),
													(int) ResLoader
															.getDim(0.0,
																	"dp"),
													(int) ResLoader
															.getDim(8.0,
																	"dp"),
													(int) ResLoader
															.getDim(0.0,
																	"dp"));
									linearLayout_69b55aeb.addView(button_20b4bf0f,
											mLayoutParams);
								}
							}
							{
								// Row height comes from a ResLoader key, and the confirm row below
								// uses the same key, so both password rows are the same height.
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader
												.getDim(R.anim.push_up_out_notify));
								linearLayout_3f5fcf63.addView(linearLayout_69b55aeb,
										mLayoutParams);
							}
						}
						{
							View view_2a4f86f4 = new View(context);
							view_2a4f86f4
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_order_item));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader.getDim(1.0,
												"dp"));
								linearLayout_3f5fcf63.addView(view_2a4f86f4,
										mLayoutParams);
							}
						}
						{
							LinearLayout linearLayout_b38c1017 = new LinearLayout(
									context);
							linearLayout_b38c1017.setGravity(16);
							linearLayout_b38c1017
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_common_top));
							linearLayout_b38c1017.setOrientation(0);
							linearLayout_b38c1017
									.setPadding(
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"));
							{
								TextView textView_5d6d3d4d = new TextView(
										context);
								textView_5d6d3d4d.setText("确认密码");
								textView_5d6d3d4d
										.setTextSize(
												TypedValue.COMPLEX_UNIT_DIP,
												(float) ResLoader
														.getDim(R.anim.predetermine_fragment_out_left));
								{
									mLayoutParams = new LinearLayout.LayoutParams(
											(int) ResLoader
													.getDim(0.0, "dp"),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									((LinearLayout.LayoutParams) mLayoutParams).weight = 3f;
									linearLayout_b38c1017.addView(textView_5d6d3d4d,
											mLayoutParams);
								}
							}
							{
								// Confirm field, laid out exactly like the password field above
								// with the same 3:9 weights.
								EditText editText_0bac4fc8 = new EditText(context);
								editText_0bac4fc8.setId(R.color.mess_second);
								// IME_ACTION_DONE because this is the last text field in the form;
								// the two earlier fields use NEXT.
								editText_0bac4fc8
										.setImeOptions(EditorInfo.IME_ACTION_DONE);
								editText_0bac4fc8
										.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
								editText_0bac4fc8.setBackgroundDrawable(null);
								editText_0bac4fc8
										.setTextColor(ResLoader
												.getColor(R.layout.account_activity_add_homebills));
								editText_0bac4fc8
										.setHintTextColor(ResLoader
												.getColor(R.layout.account_pay));
								editText_0bac4fc8.setTransformationMethod(PasswordTransformationMethod.getInstance());
								editText_0bac4fc8
										.setTextSize(
												TypedValue.COMPLEX_UNIT_DIP,
												(float) ResLoader
														.getDim(R.anim.predetermine_fragment_out_left));
								editText_0bac4fc8.setHint("请再次输入密码");
								{
									mLayoutParams = new LinearLayout.LayoutParams(
											(int) ResLoader
													.getDim(0.0, "dp"),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									((LinearLayout.LayoutParams) mLayoutParams).weight = 9f;
									linearLayout_b38c1017.addView(editText_0bac4fc8,
											mLayoutParams);
								}
							}
							{
								// Mirrors the hidden button on the password row, keeping the
								// columns of the two rows aligned.
								Button button_ab74fbe4 = new Button(context);
								button_ab74fbe4.setId(R.color.mess_third);
								button_ab74fbe4
										.setBackgroundDrawable(ResLoader
												.getDrawable(R.array.aa_type_arr));
								{
									mLayoutParams = new LinearLayout.LayoutParams(
											(int) ResLoader
													.getDim(20.0, "dp"),
											(int) ResLoader
													.getDim(20.0, "dp"));
									button_ab74fbe4.setVisibility(View.INVISIBLE);
									((LinearLayout.LayoutParams) mLayoutParams)
											.setMargins(
													(int) ResLoader
															.getDim(0.0,
																	"dp"),
													(int) ResLoader
															.getDim(0.0,
																	"dp"),
													(int) ResLoader
															.getDim(8.0,
																	"dp"),
													(int) ResLoader
															.getDim(0.0,
																	"dp"));
									linearLayout_b38c1017.addView(button_ab74fbe4,
											mLayoutParams);
								}
							}
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader
												.getDim(R.anim.push_up_out_notify));
								linearLayout_3f5fcf63.addView(linearLayout_b38c1017,
										mLayoutParams);
							}
						}
						{
							View view_480baadb = new View(context);
							view_480baadb
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_order_item));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader.getDim(1.0,
												"dp"));
								linearLayout_3f5fcf63.addView(view_480baadb,
										mLayoutParams);
							}
						}
						{
							// Note row with the default horizontal orientation, padded only on the
							// left.
							LinearLayout linearLayout_f7467cb9 = new LinearLayout(
									context);
							linearLayout_f7467cb9
									.setPadding(
											(int) ResLoader
													.getDim(R.anim.fadein),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader.getDim(0.0, "dp"),
											(int) ResLoader.getDim(0.0, "dp"));
							{
								TextView textView_ed168d43 = new TextView(
										context);
								textView_ed168d43
										.setTextColor(ResLoader
												.getColor(R.layout.account_activity_add_homebills));
								// Note text is looked up through ResLoader by numeric string id.
								textView_ed168d43
										.setText(ResLoader.getString(2131099653));
								textView_ed168d43
										.setTextSize(
												TypedValue.COMPLEX_UNIT_DIP,
												(float) ResLoader
														.getDim(R.anim.predetermine_fragment_out_right));
								{
									// Top and bottom margins use the same ResLoader key as the
									// checkbox row, spacing the note away from the divider above
									// it.
									mLayoutParams = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									((LinearLayout.LayoutParams) mLayoutParams)
											.setMargins(
													(int) ResLoader
															.getDim(0.0,
																	"dp"),
													(int) ResLoader
															.getDim(R.anim.right_in),
													(int) ResLoader
															.getDim(0.0,
																	"dp"),
													(int) ResLoader
															.getDim(R.anim.right_in));
									linearLayout_f7467cb9.addView(textView_ed168d43,
											mLayoutParams);
								}
							}
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								linearLayout_3f5fcf63.addView(linearLayout_f7467cb9,
										mLayoutParams);
							}
						}
						{
							// The top margin, from a ResLoader key, separates the whole password
							// block from the checkbox row.
							mLayoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							((LinearLayout.LayoutParams) mLayoutParams)
									.setMargins(
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader
													.getDim(R.anim.shake),
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader.getDim(0.0,
													"dp"));
							linearLayout_e9d8a490.addView(linearLayout_3f5fcf63,
									mLayoutParams);
						}
					}
					{
						// Bottom block: the next button with a centred note under it, padded on
						// both sides.
						LinearLayout linearLayout_1f7bed0c = new LinearLayout(
								context);
						linearLayout_1f7bed0c
								.setOrientation(LinearLayout.VERTICAL);
						linearLayout_1f7bed0c.setPadding(
								(int) ResLoader.getDim(R.anim.fadein),
								(int) ResLoader.getDim(0.0, "dp"),
								(int) ResLoader.getDim(R.anim.fadein),
								(int) ResLoader.getDim(0.0, "dp"));
						{
							// Full-width button labelled "next", with its height from ResLoader.
							// No click handler is set in this method; the id is how one can be
							// attached.
							Button button_37539fc7 = new Button(context);
							button_37539fc7
									.setId(R.color.ad_gprs_use_color);
							button_37539fc7
									.setBackgroundColor(ResLoader
											.getColor(R.layout.account_list_text_item));
							button_37539fc7
									.setTextColor(ResLoader
											.getColor(R.layout.account_common_top));
							button_37539fc7.setText("下一步");
							button_37539fc7
									.setTextSize(
											TypedValue.COMPLEX_UNIT_DIP,
											(float) ResLoader
													.getDim(R.anim.predetermine_fragment_in_right));
							{
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										(int) ResLoader
												.getDim(R.anim.new_stu_scale_big));
								linearLayout_1f7bed0c.addView(button_37539fc7,
										mLayoutParams);
							}
						}
						{
							// 17 is Gravity.CENTER, which centres the note text across the full
							// width.
							TextView textView_6b0c1cef = new TextView(context);
							textView_6b0c1cef.setGravity(17);
							textView_6b0c1cef
									.setTextColor(ResLoader
											.getColor(R.layout.account_pay_gridview_item));
							textView_6b0c1cef.setText(ResLoader
									.getString(2131099651));
							textView_6b0c1cef
									.setTextSize(
											TypedValue.COMPLEX_UNIT_DIP,
											(float) ResLoader
													.getDim(R.anim.predetermine_fragment_out_right));
							{
								// The top margin, from a ResLoader key, leaves a gap between the
								// next button and the note.
								mLayoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								((LinearLayout.LayoutParams) mLayoutParams)
										.setMargins(
												(int) ResLoader.getDim(0.0,
														"dp"),
												(int) ResLoader
														.getDim(R.anim.open_drawer),
												(int) ResLoader
														.getDim(0.0, "dp"),
												(int) ResLoader
														.getDim(0.0, "dp"));
								linearLayout_1f7bed0c.addView(textView_6b0c1cef,
										mLayoutParams);
							}
						}
						{
							// The top margin, from its own ResLoader key, separates the button
							// block from the password block.
							mLayoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							((LinearLayout.LayoutParams) mLayoutParams)
									.setMargins(
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader
													.getDim(R.anim.smart_bus_rotate),
											(int) ResLoader.getDim(0.0,
													"dp"),
											(int) ResLoader.getDim(0.0,
													"dp"));
							linearLayout_e9d8a490.addView(linearLayout_1f7bed0c,
									mLayoutParams);
						}
					}
					{
						// The form column fills the RelativeLayout that is the ScrollView's single
						// child.
						mLayoutParams = new RelativeLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						relativeLayout_efb240a3.addView(linearLayout_e9d8a490,
								mLayoutParams);
					}
				}
				{
					// ScrollView extends FrameLayout, so its child takes FrameLayout params.
					mLayoutParams = new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							(int) ResLoader.getDim(0.0, "dp"));
					scrollView_203e3702.addView(relativeLayout_efb240a3,
							mLayoutParams);
				}
			}
			{
				// Wrap-content height in a vertical LinearLayout lets the scroll view take as much
				// height as its content needs, at most what is left below the title bar.
				mLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				linearLayout_bbc097cd.addView(scrollView_203e3702,
						mLayoutParams);
			}
		}

		mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// Only the root is returned; views inside it are reached through the ids set above.
		return (View) linearLayout_bbc097cd;
	}


}
