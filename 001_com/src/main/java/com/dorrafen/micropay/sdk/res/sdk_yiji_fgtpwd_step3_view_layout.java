/*
 * Builds a payment-password setup screen entirely in code and returns its root view, without
 * inflating any XML layout. The root is a vertical stack of a title bar and a ScrollView. Inside
 * the ScrollView are a step header, two masked password rows separated by divider lines, and a
 * "next step" button. Colors, sizes and drawables all come from ResLoader.getColor, getDim and
 * getDrawable. Views that calling code needs (the inputs, the clear buttons, the next button, the
 * back button and the step header) get ids through setId, so that code can find them in the
 * returned tree with findViewById.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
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
 * Holds no fields, so each createView call builds a new, independent view tree, and separate calls
 * share no state.
 */
public class sdk_yiji_fgtpwd_step3_view_layout {

    /**
     * Builds the tree top-down. Each child gets its layout params at the moment it is added, and
     * each block in braces finishes a container before that container is added to its parent. The
     * context is passed to every view constructor and is not stored.
     */
    public View createView(Context context){
        LinearLayout linearLayout_01 = new LinearLayout(context);
        // Outermost vertical container. Its background shows through wherever a child leaves a
        // gap, such as the margin above line4.
        linearLayout_01.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
        linearLayout_01.setOrientation(LinearLayout.VERTICAL);
        {
            LinearLayout linearLayout_02 = new LinearLayout(context);
            // The id R.color.orange_light lets code holding the returned view reach this title
            // wrapper through findViewById.
            linearLayout_02.setId(R.color.orange_light);
            linearLayout_02.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
            linearLayout_02.setOrientation(LinearLayout.VERTICAL);
            {
                // Title bar. Its horizontal padding, getDim(R.anim.fadein), is the same value used
                // on every form row and on the next button's side margins, so their left and right
                // edges line up.
                RelativeLayout title = new RelativeLayout(context);
                title.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
                title.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
                {
                    ImageButton titleBack = new ImageButton(context);
                    // Back button, pinned to the left edge and centred vertically. Its id
                    // R.color.aa_search_bg_color is how a click listener would be attached after
                    // createView returns.
                    titleBack.setId(R.color.aa_search_bg_color);
                    titleBack.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
                    RelativeLayout.LayoutParams titleBackParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
                    titleBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    titleBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    titleBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    title.addView(titleBack, titleBackParams);
                    // Title text uses CENTER_IN_PARENT, so it is centred across the whole bar, not
                    // in the space to the right of the back button.
                    TextView titleText = new TextView(context);
                    titleText.setTextColor(Color.WHITE);
                    titleText.setText("收银台-易极付");
                    // The unit argument makes the value from getDim count as pixels here, as it
                    // does where getDim results are passed to LayoutParams and padding.
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
                    RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    title.addView(titleText, titleTextParams);
                }
                // The bar's height and its wrapper's height, set a few lines below, both come from
                // getDim(R.anim.area10088_top_out), so the wrapper is exactly as tall as the bar
                // inside it.
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out));
                linearLayout_02.addView(title, titleParams);
            }
            LinearLayout.LayoutParams linearLayout_02Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out));
            linearLayout_01.addView(linearLayout_02, linearLayout_02Params);
        }
        {
            // Everything below the title goes into this ScrollView, so on a short screen, or with
            // the keyboard open, the form scrolls while the title bar stays fixed.
            ScrollView mScrollView = new ScrollView(context);
            {
                // A ScrollView hosts a single child, so the step block and the next button are
                // grouped in this one vertical layout.
                LinearLayout linearLayout_03 = new LinearLayout(context);
                linearLayout_03.setOrientation(LinearLayout.VERTICAL);
                {
                    LinearLayout linearLayout_04 = new LinearLayout(context);
                    linearLayout_04.setOrientation(LinearLayout.VERTICAL);
                    {
                        // Step header row. With horizontal orientation and centre-vertical
                        // gravity, its text sits in the middle of a row whose height is set by
                        // getDim(R.anim.fadeout).
                        LinearLayout popStep = new LinearLayout(context);
                        popStep.setGravity(Gravity.CENTER_VERTICAL);
                        popStep.setId(R.color.ad_gprs_use2_color);
                        popStep.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
                        popStep.setOrientation(LinearLayout.HORIZONTAL);
                        popStep.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
                        {
                            TextView popstepFirst = new TextView(context);
                            popstepFirst.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                            popstepFirst.setText("设置移动支付密码");
                            // The header text reads "set mobile payment password". It is sized in
                            // pixels from getDim(R.anim.predetermine_fragment_out_left), the same
                            // size used for every label and input below.
                            popstepFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams popstepFirstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // popstepFirst is the only child of popStep. A single weighted child
                            // takes all the row's spare width, whatever the weight value, so 2.0f
                            // here gives the same result as 1.
                            popstepFirstParams.weight = 2.0f;
                            popStep.addView(popstepFirst, popstepFirstParams);
                            LinearLayout.LayoutParams popStepParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout));
                            linearLayout_04.addView(popStep, popStepParams);
                        }
                        // Full-width 1dp divider directly under the header.
                        View line3 = new View(context);
                        line3.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
                        linearLayout_04.addView(line3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));
                        View line4 = new View(context);
                        line4.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
                        LinearLayout.LayoutParams line4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
                        // A second 1dp divider follows, with a top margin of
                        // getDim(R.anim.push_up_in). linearLayout_04 has no background, so that
                        // gap between the two lines shows the root's color.
                        line4Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
                        linearLayout_04.addView(line4, line4Params);
                        // First input row. It has the same padding as the title bar and a
                        // background color of its own, so the row stands out from the root
                        // background.
                        LinearLayout field1 = new LinearLayout(context);
                        field1.setGravity(Gravity.CENTER_VERTICAL);
                        field1.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        field1.setOrientation(LinearLayout.HORIZONTAL);
                        field1.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
                        {
                            TextView mobileLabel = new TextView(context);
                            // The label reads "set payment password". The hint set on the field
                            // below asks the user to enter the payment password.
                            mobileLabel.setText("设置支付密码");
                            mobileLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams mobileLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            mobileLabelParams.weight = 1;
                            field1.addView(mobileLabel, mobileLabelParams);
                            EditText mobile = new EditText(context);
                            // The first password field has the id R.color.browser_bg_color, even
                            // though its variable is named mobile.
                            mobile.setId(R.color.browser_bg_color);
                            mobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            // Clearing the background removes the EditText's default frame, so the
                            // field blends into the row's background color.
                            mobile.setBackgroundDrawable(null);
                            mobile.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                            mobile.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                            // The password input type keeps the keyboard from learning the entry,
                            // and the transformation masks the displayed characters.
                            mobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            mobile.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            mobile.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            mobile.setHint("请输入支付密码");
                            LinearLayout.LayoutParams mobileParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Width is shared by weight: after the label's wrapped width, the
                            // field's base width and the fixed 20dp clear button, the label gets
                            // 1/10 of what is left and the field 9/10. For example, 300 px left
                            // over gives the label 30 and the field 270.
                            mobileParams.weight = 9;
                            field1.addView(mobile, mobileParams);
                            Button mobileClear = new Button(context);
                            mobileClear.setId(R.color.home_news_color);
                            mobileClear.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                            LinearLayout.LayoutParams mobileClearParams = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
                            // INVISIBLE, unlike GONE, keeps the clear button's 20dp slot and its
                            // 8dp right margin in the layout. Showing it later therefore does not
                            // shrink the password field. Nothing in this method makes it visible
                            // again.
                            mobileClear.setVisibility(View.INVISIBLE);
                            mobileClearParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
                            field1.addView(mobileClear, mobileClearParams);
                            // Each input row's height comes from
                            // getDim(R.anim.push_up_out_notify). The field inside is WRAP_CONTENT
                            // high and is centred vertically by the row's gravity.
                            LinearLayout.LayoutParams field1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify));
                            linearLayout_04.addView(field1, field1Params);
                        }
                        // A divider under each input row closes the row off from the next one.
                        View field1Line = new View(context);
                        field1Line.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
                        linearLayout_04.addView(field1Line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));
                        // Second row, for confirming the password. Its structure, padding, colors
                        // and weights match field1, so the two rows line up column for column.
                        LinearLayout field2 = new LinearLayout(context);
                        field2.setGravity(Gravity.CENTER_VERTICAL);
                        field2.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        field2.setOrientation(LinearLayout.HORIZONTAL);
                        field2.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
                        {
                            TextView passwordLabel = new TextView(context);
                            passwordLabel.setText("确认支付密码");
                            passwordLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams passwordLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            passwordLabelParams.weight = 1;
                            field2.addView(passwordLabel, passwordLabelParams);
                            // The confirmation field has the id R.color.home_black. It uses the
                            // same masked input type and transformation as the first field, and
                            // the same hint.
                            EditText password = new EditText(context);
                            password.setId(R.color.home_black);
                            password.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            password.setBackgroundDrawable(null);
                            password.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                            password.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            password.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            password.setHint("请输入支付密码");
                            // Same 1:9 weight split as the first row, so both password fields
                            // start at the same x position when both labels wrap to similar
                            // widths.
                            LinearLayout.LayoutParams passwordParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            passwordParams.weight = 9;
                            field2.addView(password, passwordParams);
                            Button passwordClear = new Button(context);
                            // The clear button for the confirmation field has the id
                            // R.color.lightgrey. It starts INVISIBLE, with the same reserved space
                            // as mobileClear.
                            passwordClear.setId(R.color.lightgrey);
                            passwordClear.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                            LinearLayout.LayoutParams passwordClearParam = new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
                            passwordClear.setVisibility(View.INVISIBLE);
                            passwordClearParam.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
                            field2.addView(passwordClear, passwordClearParam);
                            LinearLayout.LayoutParams field2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify));
                            linearLayout_04.addView(field2, field2Params);
                        }
                        // The bottom divider ends the block before it is added to linearLayout_03.
                        View field2Line = new View(context);
                        field2Line.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
                        linearLayout_04.addView(field2Line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));
                        // The block is WRAP_CONTENT high, so its height is the sum of the header,
                        // both rows and the four dividers.
                        LinearLayout.LayoutParams linearLayout_04Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout_03.addView(linearLayout_04, linearLayout_04Params);
                    }
                    // The "next step" button, with id R.color.ad_gprs_use_color. Its text color is
                    // the same resource as the input rows' background.
                    Button next = new Button(context);
                    next.setId(R.color.ad_gprs_use_color);
                    next.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
                    next.setTextColor(ResLoader.getColor(R.layout.account_common_top));
                    next.setText("下一步");
                    next.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
                    LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big));
                    // A 30dp top margin separates the button from the last divider. Its side
                    // margins match the rows' padding, so it lines up with the content above it.
                    nextParams.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(30, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
                    linearLayout_03.addView(next, nextParams);
                }
                // ScrollView is a FrameLayout subclass, so its child takes FrameLayout params. A
                // WRAP_CONTENT height lets the content grow taller than the viewport, which is
                // what makes it scroll.
                FrameLayout.LayoutParams layout2Params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mScrollView.addView(linearLayout_03, layout2Params);
            }
            // The ScrollView is WRAP_CONTENT high under the root. A short form takes only the
            // height it needs, and a long one is clipped to the space left below the title and
            // scrolls.
            LinearLayout.LayoutParams mScrollViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout_01.addView(mScrollView, mScrollViewParams);
        }
        LinearLayout.LayoutParams paramsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The root is returned without any LayoutParams attached. Whatever it is added to, or set
        // as content of, supplies those params.
        return linearLayout_01;
    }
}
