/*
 * Builds a payment step screen in Java code instead of XML and returns its root view. The screen
 * has a header bar with a close button and a centered title, then a scrollable body with a
 * digits-only code field and a button to request the code, two masked fields for setting and
 * confirming a payment password, a note under them, and a full-width next-step button with a line
 * of text. Almost every color, size, drawable and two of the strings come from ResLoader, keyed by
 * constants from the app's R classes. The interactive views get ids through setId so that code
 * holding the returned root can look them up. No listeners are attached, and createView keeps no
 * state, so each call makes a new tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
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
 * Asks Android lint not to run its resource-type checks on this class, which otherwise flag ids of
 * one resource kind passed where another kind is expected, such as the R.color values given to
 * setId.
 */
@SuppressWarnings("ResourceType")
public class sdk_yiji_step3_view_layout {public View createView(Context context){

// Root column holding two children: the fixed-height header first, then the scroll view with the
// form.
LinearLayout ll_0 =new LinearLayout(context);
ll_0.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
ll_0.setOrientation(LinearLayout.VERTICAL);

// Wrapper for the header bar. It and rl_topHead get the same height dimension when added below, so
// the visible header height is that one value.
LinearLayout ll_headSpace =new LinearLayout(context);
ll_headSpace.setId(R.color.orange_light);
ll_headSpace.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
ll_headSpace.setOrientation(LinearLayout.VERTICAL);

RelativeLayout rl_topHead =new RelativeLayout(context);
rl_topHead.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
// Left and right padding use the same dimension and top and bottom are zero, so the close button
// sits inset from the edge while staying vertically centered.
rl_topHead.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

ImageButton ib_closeButton =new ImageButton(context);
ib_closeButton.setId(R.color.aa_search_bg_color);
ib_closeButton.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
// The close button is a fixed-size box pinned to the left edge and centered vertically within the
// bar.
android.widget.RelativeLayout.LayoutParams rllp_1=new android.widget.RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail),ResLoader.getDim(R.anim.area10088_bottom_in));
rllp_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
rllp_1.addRule(RelativeLayout.CENTER_VERTICAL);
ib_closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
rl_topHead.addView(ib_closeButton,rllp_1);

TextView tv_title =new TextView(context);
// -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
tv_title.setTextColor(-1);
tv_title.setText("收银台-易极付");
// COMPLEX_UNIT_DIP makes setTextSize read the value returned by ResLoader.getDim as
// density-independent pixels.
tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
android.widget.RelativeLayout.LayoutParams rllp_3=new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
// CENTER_IN_PARENT centers the title across the whole bar, not across the space to the right of
// the close button.
rllp_3.addRule(RelativeLayout.CENTER_IN_PARENT);
rl_topHead.addView(tv_title,rllp_3);

ll_headSpace.addView(rl_topHead,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.area10088_top_out)));
ll_0.addView(ll_headSpace,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.area10088_top_out)));

// ScrollView takes a single direct child, so the form column ll_2 is wrapped in rl_scroll and only
// rl_scroll is added to the scroll view.
ScrollView sv_scane =new ScrollView(context);
RelativeLayout  rl_scroll =new RelativeLayout (context);
LinearLayout ll_2 =new LinearLayout(context);
ll_2.setId(R.color.userinfo_line);
ll_2.setOrientation(LinearLayout.VERTICAL);

// Heading band at the top of the form. Its height is set where it is added to ll_2, and its
// gravity centers tv_tittle both ways.
LinearLayout ll_3 =new LinearLayout(context);
ll_3.setGravity(Gravity.CENTER);
ll_3.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
ll_3.setOrientation(LinearLayout.HORIZONTAL);

TextView tv_tittle =new TextView(context);
tv_tittle.setId(R.color.aa_item_bg_color);
tv_tittle.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
// The string is fetched by a numeric literal id rather than an R field, so this id has to be kept
// in step with the generated resources by hand.
tv_tittle.setText(ResLoader.getString(2131099652));
tv_tittle.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));
tv_tittle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
ll_3.addView(tv_tittle,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

ll_2.addView(ll_3,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.fadeout)));
// A one-dp divider. v_10, v_15, v_20 and v_25 use the same color and height, so they all draw the
// same separator line.
View v_5 =new View(context);
v_5.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
ll_2.addView(v_5,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp")));
// Row for the verification code: the input field on the left and the request button on the right.
LinearLayout ll_6 =new LinearLayout(context);
ll_6.setOrientation(LinearLayout.HORIZONTAL);
ll_6.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

EditText ed_YZM =new EditText(context);
// Limits typed characters to 0 to 9. The number input type set after it still allows digits only
// and also brings up a numeric keypad.
ed_YZM.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
ed_YZM.setId(R.color.aa_join_bg_color);
// The keyboard shows a Next action that moves focus to the next focusable field.
ed_YZM.setImeOptions(EditorInfo.IME_ACTION_NEXT);
ed_YZM.setInputType(InputType.TYPE_CLASS_NUMBER );
ed_YZM.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
ed_YZM.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
ed_YZM.setPadding(ResLoader.getDim(R.anim.slide_out_to_bottom),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
ed_YZM.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
ed_YZM.setHint("填写验证码");
// A zero width with weight 1 gives the field all the width the button leaves. For example, in a
// 360 px row with 30 px side padding, a 120 px button and a 10 px margin, the field gets 360 − 30
// − 120 − 10 = 200 px.
LinearLayout.LayoutParams llLayoutParams_7=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LayoutParams.MATCH_PARENT);
// Keeps the code on one line, so Enter does not add a newline.
ed_YZM.setSingleLine ();
llLayoutParams_7.weight=1;
ll_6.addView(ed_YZM,llLayoutParams_7);

Button bt_obtaincodeBtnread =new Button(context);
bt_obtaincodeBtnread.setId(R.color.aa_join_text_color);
bt_obtaincodeBtnread.setBackgroundColor(ResLoader.getColor(R.layout.account_listview_footerview));
bt_obtaincodeBtnread.setTextColor(ResLoader.getColor(R.layout.account_common_top));
bt_obtaincodeBtnread.setText("获取验证码");
bt_obtaincodeBtnread.setPadding(ResLoader.getDim(10.0,"dp"),ResLoader.getDim(10.0,"dp"),ResLoader.getDim(10.0,"dp"),ResLoader.getDim(10.0,"dp"));
bt_obtaincodeBtnread.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
LinearLayout.LayoutParams llLayoutParams_8=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
bt_obtaincodeBtnread.setSingleLine ();
// A 10 dp left margin keeps the button from touching the field.
llLayoutParams_8.setMargins(ResLoader.getDim(10.0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
ll_6.addView(bt_obtaincodeBtnread,llLayoutParams_8);

// The code row gets a fixed height and a top margin that separates it from the divider above.
LinearLayout.LayoutParams llLayoutParams_6=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.shake_y));
llLayoutParams_6.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.shake_x),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
ll_2.addView(ll_6,llLayoutParams_6);

// Password section: a divider, a heading row, then ll_14 with the two password rows and the note.
LinearLayout ll_9 =new LinearLayout(context);
ll_9.setId(R.color.lightblue);
ll_9.setOrientation(LinearLayout.VERTICAL);
View v_10 =new View(context);
v_10.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
ll_9.addView(v_10,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp")));

LinearLayout ll_11 =new LinearLayout(context);
ll_11.setOrientation(LinearLayout.VERTICAL);
ll_11.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

TextView tv_12 =new TextView(context);
tv_12.setGravity(Gravity.CENTER_VERTICAL);
tv_12.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
tv_12.setText("设置移动支付密码");
tv_12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
ll_11.addView(tv_12,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

LinearLayout.LayoutParams llLayoutParams_11=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
llLayoutParams_11.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.right_in),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.right_in));
ll_9.addView(ll_11,llLayoutParams_11);

// Inner column that alternates dividers and rows: divider, password row, divider, confirm row,
// divider, then the explanatory note.
LinearLayout ll_14 =new LinearLayout(context);
ll_14.setId(R.color.mess_fisrst);
ll_14.setOrientation(LinearLayout.VERTICAL);
View v_15 =new View(context);
v_15.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
ll_14.addView(v_15,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp")));
LinearLayout ll_16 =new LinearLayout(context);
ll_16.setGravity(Gravity.CENTER_VERTICAL);
ll_16.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
ll_16.setOrientation(LinearLayout.HORIZONTAL);
ll_16.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

TextView tv_17 =new TextView(context);
tv_17.setText("设置密码");
tv_17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
// Label and field split the row's spare width 3 to 9, after the fixed 20 dp icon and its 8 dp
// right margin. For example, 240 px of spare width gives 3/12 × 240 = 60 px to the label and 180
// px to the field.
LinearLayout.LayoutParams llLayoutParams_17=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LayoutParams.WRAP_CONTENT);
llLayoutParams_17.weight=3;
ll_16.addView(tv_17,llLayoutParams_17);

EditText ed_18 =new EditText(context);
ed_18.setId(R.color.aa_join_text_sex_color);
// Next moves focus on to the confirm field, which uses Done because it is the last field of the
// form.
ed_18.setImeOptions(EditorInfo.IME_ACTION_NEXT);
// The input type is a text password. Masking is also set by the transformation method after it.
ed_18.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
// A null background removes the EditText's default underline, so the row's own background shows
// behind the text.
ed_18.setBackgroundDrawable(null);
ed_18.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
ed_18.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
ed_18.setTransformationMethod(PasswordTransformationMethod.getInstance());
ed_18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
ed_18.setHint("请输入密码");
LinearLayout.LayoutParams llLayoutParams_18=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LayoutParams.WRAP_CONTENT);
llLayoutParams_18.weight=9;
ll_16.addView(ed_18,llLayoutParams_18);

// A 20 by 20 dp icon button to the right of the password field. INVISIBLE keeps its space in the
// layout, unlike GONE, so making it visible later does not shift the field or the label.
Button bt_new6Readsure=new Button(context);
bt_new6Readsure.setId(R.color.aa_join_text_hint_color);
bt_new6Readsure.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
LinearLayout.LayoutParams llLayoutParams_19=new LinearLayout.LayoutParams(ResLoader.getDim(20,"dp"),(int)ResLoader.getDim(20,"dp"));
bt_new6Readsure.setVisibility(Button.INVISIBLE);
// An 8 dp right margin separates the icon from the row's right padding.
llLayoutParams_19.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(8.0,"dp"),ResLoader.getDim(0,"dp"));
ll_16.addView(bt_new6Readsure,llLayoutParams_19);

// Both password rows use the same fixed height, so the label, field and icon are centered
// vertically by the row gravity.
ll_14.addView(ll_16,new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.push_up_out_notify)));
View v_20 =new View(context);
v_20.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
ll_14.addView(v_20,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp")));
LinearLayout ll_21 =new LinearLayout(context);
ll_21.setGravity(Gravity.CENTER_VERTICAL);
ll_21.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
ll_21.setOrientation(LinearLayout.HORIZONTAL);
ll_21.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

TextView tv_22 =new TextView(context);
tv_22.setText("确认密码");
tv_22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
LinearLayout.LayoutParams llLayoutParams_22=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LayoutParams.WRAP_CONTENT);
llLayoutParams_22.weight=3;
ll_21.addView(tv_22,llLayoutParams_22);

EditText ed_23 =new EditText(context);
ed_23.setId(R.color.mess_second);
// Done on the last field tells the keyboard to offer a finishing action instead of moving to
// another field.
ed_23.setImeOptions(EditorInfo.IME_ACTION_DONE );
ed_23.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
ed_23.setBackgroundDrawable(null);
ed_23.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
ed_23.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
ed_23.setTransformationMethod(PasswordTransformationMethod.getInstance());
ed_23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
ed_23.setHint("请再次输入密码");
LinearLayout.LayoutParams llLayoutParams_23=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LayoutParams.WRAP_CONTENT);
llLayoutParams_23.weight=9;
ll_21.addView(ed_23,llLayoutParams_23);

// Same hidden 20 dp icon as on the password row, so both rows line up column for column.
Button bt_new7Readsure=new Button(context);
bt_new7Readsure.setId(R.color.mess_third);
bt_new7Readsure.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
LinearLayout.LayoutParams llLayoutParams_24=new LinearLayout.LayoutParams(ResLoader.getDim(20,"dp"),(int)ResLoader.getDim(20,"dp"));
bt_new7Readsure.setVisibility(Button.INVISIBLE);
llLayoutParams_24.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(8.0,"dp"),ResLoader.getDim(0,"dp"));
ll_21.addView(bt_new7Readsure,llLayoutParams_24);

ll_14.addView(ll_21,new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.push_up_out_notify)));
View v_25 =new View(context);
v_25.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
ll_14.addView(v_25,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(1.0,"dp")));
// No orientation is set, so this row uses LinearLayout's default horizontal layout for its single
// note text.
LinearLayout ll_26 =new LinearLayout(context);
ll_26.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

TextView tv_27 =new TextView(context);
tv_27.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
tv_27.setText("此密码为易极付的移动支付密码，保障您的支付安全。");
tv_27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
LinearLayout.LayoutParams llLayoutParams_27=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
// The same dimension above and below gives the note equal spacing from the divider above and the
// bottom of the section.
llLayoutParams_27.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.right_in),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.right_in));
ll_26.addView(tv_27,llLayoutParams_27);

ll_14.addView(ll_26,new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
ll_9.addView(ll_14,new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
// A 15 dp top margin separates the password section from the verification-code row.
LinearLayout.LayoutParams llLayoutParams_14=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
llLayoutParams_14.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(15.0,"dp"),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
ll_2.addView(ll_9,llLayoutParams_14);

LinearLayout ll_29 =new LinearLayout(context);
ll_29.setOrientation(LinearLayout.VERTICAL);
ll_29.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

// Full-width next-step button with a fixed height. Any click handling has to be attached by
// whoever receives the tree, through this button's id.
Button bt_new11button =new Button(context);
bt_new11button.setId(R.color.ad_gprs_use_color);
bt_new11button.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
bt_new11button.setTextColor(ResLoader.getColor(R.layout.account_common_top));
bt_new11button.setText("下一步");
bt_new11button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
ll_29.addView(bt_new11button,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.new_stu_scale_big)));

TextView tv_share_directions_title2 =new TextView(context);
tv_share_directions_title2.setGravity(Gravity.CENTER);
tv_share_directions_title2.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
tv_share_directions_title2.setText(ResLoader.getString(2131099651));
tv_share_directions_title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
// Full width with centered gravity, so the text under the button is centered across the form
// instead of hugging the left edge.
LinearLayout.LayoutParams llLayoutParams_31=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
llLayoutParams_31.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.open_drawer),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
ll_29.addView(tv_share_directions_title2,llLayoutParams_31);

LinearLayout.LayoutParams llLayoutParams_29=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
llLayoutParams_29.setMargins(ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.smart_bus_rotate),ResLoader.getDim(0,"dp"),ResLoader.getDim(0,"dp"));
ll_2.addView(ll_29,llLayoutParams_29);

// The form column fills rl_scroll, the single child of the scroll view.
rl_scroll.addView(ll_2,new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
// ScrollView extends FrameLayout, so its child takes FrameLayout.LayoutParams.
sv_scane.addView(rl_scroll,new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,ResLoader.getDim(0,"dp")));
// The scroll view is added last, so it sits below the header in the vertical root.
ll_0.addView(sv_scane,new LinearLayout.LayoutParams (LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
LinearLayout.LayoutParams llLayoutParams_2=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

                // Returns the root without attaching it to any parent, so the caller decides where
                // the tree is shown.
                return ll_0;
        }
}
