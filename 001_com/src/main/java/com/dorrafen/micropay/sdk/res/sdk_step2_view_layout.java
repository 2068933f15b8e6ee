/*
 * Builds in code the view tree for the second step of a checkout screen and returns its root. The
 * tree has a fixed header bar over a scrolling form with these parts: an order summary row, a
 * card-type row, input rows for the cardholder's bank-registered details (name, ID number, phone,
 * expiry, CVN2), an agreement link, a note line and a Next button. Every view is created with the
 * given Context. Colors, dimensions, drawables and one string come from ResLoader lookups. Views
 * that other code must reach get ids taken from R.color constants. No listeners, data or text
 * values beyond placeholders and hints are set here, so filling and wiring the form is left to
 * whatever holds the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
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
 * Has no fields, so each call to its one method builds a brand-new, independent tree; an instance
 * can be reused and no view is kept or shared between calls.
 */
public class sdk_step2_view_layout {

    /**
     * Each brace block builds one child, configures it and adds it to the enclosing parent before
     * the block closes. The child's layout params therefore always match that parent's type:
     * LinearLayout.LayoutParams inside a LinearLayout and RelativeLayout.LayoutParams inside a
     * RelativeLayout. Vertical LinearLayouts stack children in insertion order, so the order of
     * blocks is the on-screen order from top to bottom.
     */
    public View createView(Context context) {
        // The root column puts the fixed-height header first and the scroll view second, so the
        // header stays in place while only the form below it scrolls.
        LinearLayout LinearLayout0 = new LinearLayout(context);
        LinearLayout0.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
        LinearLayout0.setOrientation(LinearLayout.VERTICAL);

        {
            LinearLayout LinearLayout1 = new LinearLayout(context);
            // The header wrapper gets an id so it can be looked up in the returned tree, for
            // example to change or hide the whole bar as one view.
            LinearLayout1.setId(R.color.orange_light);
            LinearLayout1.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
            LinearLayout1.setOrientation(LinearLayout.VERTICAL);

            {
                RelativeLayout RelativeLayout2 = new RelativeLayout(context);
                RelativeLayout2.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
                // Left and right padding use the same dimension lookup as every content row below,
                // so the header's left edge lines up with the row labels. Top and bottom are 0 dp,
                // leaving the bar's fixed height to set the vertical spacing.
                RelativeLayout2.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                {
                    // Image button anchored to the bar's left edge and centered vertically. No
                    // click listener is set in this method; its id is what makes it reachable in
                    // the returned tree.
                    ImageButton ImageButton3 = new ImageButton(context);
                    ImageButton3.setId(R.color.aa_search_bg_color);
                    ImageButton3.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
                    RelativeLayout.LayoutParams LinearLayout3Params = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
                    LinearLayout3Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    LinearLayout3Params.addRule(RelativeLayout.CENTER_VERTICAL);
                    // FIT_CENTER scales the drawable to fit inside the button's bounds while
                    // keeping its aspect ratio, centered, so a non-square image is not stretched.
                    ImageButton3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    RelativeLayout2.addView(ImageButton3, LinearLayout3Params);
                }

                {
                    // White title text, "checkout". CENTER_IN_PARENT centers it on the whole bar
                    // rather than in the space to the right of the button, so its position does
                    // not move if the button's width changes.
                    TextView TextView4 = new TextView(context);
                    TextView4.setTextColor(Color.WHITE);
                    TextView4.setText("收银台-易极付");
                    TextView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
                    RelativeLayout.LayoutParams TextView4Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView4Params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    RelativeLayout2.addView(TextView4, TextView4Params);
                }

                // The relative bar and its wrapper take the same height lookup, so the wrapper
                // adds no extra space above or below the bar.
                LinearLayout1.addView(RelativeLayout2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));
            }

            // The header's height is fixed rather than wrap_content, so the scroll view below
            // always starts at the same offset.
            LinearLayout0.addView(LinearLayout1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));
        }

        {
            // A ScrollView accepts only one direct child, which is why the form, the note and the
            // Next button are all gathered into LinearLayout6 before being added.
            ScrollView ScrollView5 = new ScrollView(context);

            {
                LinearLayout LinearLayout6 = new LinearLayout(context);
                LinearLayout6.setOrientation(LinearLayout.VERTICAL);

                {
                    // This column holds the order summary, the separators, the input rows and the
                    // agreement link. The note text and the Next button are siblings of it in
                    // LinearLayout6, not children.
                    LinearLayout LinearLayout7 = new LinearLayout(context);
                    LinearLayout7.setOrientation(LinearLayout.VERTICAL);

                    {
                        LinearLayout LinearLayout8 = new LinearLayout(context);
                        // 16 is the value of Gravity.CENTER_VERTICAL, so the two columns of this
                        // summary row are vertically centered within the row's fixed height.
                        LinearLayout8.setGravity(16);
                        LinearLayout8.setId(R.color.ad_gprs_use2_color);
                        LinearLayout8.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
                        LinearLayout8.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout8.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                        {
                            // Left column of the summary row, stacked top to bottom: an unlabeled
                            // line, the order-number line, and a currency line that starts hidden.
                            LinearLayout LinearLayout9 = new LinearLayout(context);
                            LinearLayout9.setOrientation(LinearLayout.VERTICAL);

                            {
                                // Starts with no text. Single-line mode with middle ellipsizing
                                // means any text placed here that is too wide is cut in the
                                // middle. For example, a long value keeps its first and last
                                // characters around an ellipsis instead of wrapping.
                                TextView TextView10 = new TextView(context);
                                TextView10.setId(R.color.arrivetime_black);
                                TextView10.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                TextView10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                                LinearLayout.LayoutParams TextView10Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                TextView10.setSingleLine();
                                TextView10.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                LinearLayout9.addView(TextView10, TextView10Params);
                            }

                            {
                                LinearLayout LinearLayout11 = new LinearLayout(context);
                                LinearLayout11.setOrientation(LinearLayout.HORIZONTAL);

                                {
                                    // Label reading "order number:". It sits in a horizontal row
                                    // with TextView13, which holds the value right after it.
                                    TextView TextView12 = new TextView(context);
                                    TextView12.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                    TextView12.setText("订单号:");
                                    TextView12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                                    LinearLayout.LayoutParams TextView12Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout11.addView(TextView12, TextView12Params);
                                }

                                {
                                    // Order-number value, with an id so it can be filled in. Like
                                    // TextView10 it is single-line with a middle ellipsis, so a
                                    // number too wide for the column still shows both its start
                                    // and its end.
                                    TextView TextView13 = new TextView(context);
                                    TextView13.setId(R.color.arrivetime_white);
                                    TextView13.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                    TextView13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                                    LinearLayout.LayoutParams TextView13Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    TextView13.setSingleLine();
                                    TextView13.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                    LinearLayout11.addView(TextView13, TextView13Params);
                                }

                                LinearLayout9.addView(LinearLayout11, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            }

                            {
                                // Currency row with its own id. It holds an amount preset to a
                                // dollar placeholder, an "exchange rate:" label and an empty rate
                                // value. Each of the three has an id, so each can be filled in
                                // separately.
                                LinearLayout LinearLayout14 = new LinearLayout(context);
                                LinearLayout14.setId(R.color.arrivetime_transparent);

                                {
                                    TextView TextView15 = new TextView(context);
                                    TextView15.setId(R.color.arrivetime_bg);
                                    TextView15.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                    TextView15.setText("$0.00");
                                    TextView15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                                    LinearLayout.LayoutParams TextView15Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout14.addView(TextView15, TextView15Params);
                                }

                                {
                                    TextView TextView16 = new TextView(context);
                                    TextView16.setId(R.color.arrivetime_time_text);
                                    TextView16.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                    TextView16.setText("汇率：");
                                    TextView16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                                    LinearLayout.LayoutParams TextView16Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // Left margin separates the exchange-rate label from the
                                    // amount just before it in the same horizontal row; the other
                                    // three sides are 0 dp.
                                    TextView16Params.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                    LinearLayout14.addView(TextView16, TextView16Params);
                                }

                                {
                                    TextView TextView17 = new TextView(context);
                                    TextView17.setId(R.color.bbs_text_color_hui);
                                    TextView17.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                    TextView17.setText("");
                                    TextView17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                                    LinearLayout.LayoutParams TextView17Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    LinearLayout14.addView(TextView17, TextView17Params);
                                }

                                LinearLayout.LayoutParams LinearLayout14Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // GONE, unlike INVISIBLE, removes the row from measurement, so the
                                // left column's height covers only the two lines above until the
                                // row's visibility changes.
                                LinearLayout14.setVisibility(View.GONE);
                                LinearLayout9.addView(LinearLayout14, LinearLayout14Params);
                            }

                            // Zero base width plus weight 3 pairs with weight 2 on
                            // RelativeLayout18, so the row's inner width after padding is split
                            // 3:2. For example, 500 px becomes 300 px for this text column and 200
                            // px for the amount area.
                            LinearLayout.LayoutParams LinearLayout9Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout9Params.weight = 3;
                            LinearLayout8.addView(LinearLayout9, LinearLayout9Params);
                        }

                        {
                            // Amount area. The RelativeLayout lets its single child be pinned to
                            // the right edge of this column's 2/5 share rather than starting at
                            // the left.
                            RelativeLayout RelativeLayout18 = new RelativeLayout(context);

                            {
                                TextView TextView19 = new TextView(context);
                                // Amount placeholder in yuan with an id, right-aligned and
                                // vertically centered. It uses the same text-size lookup as the
                                // header title rather than the smaller one used by the summary
                                // text.
                                TextView19.setId(R.color.bbs_hui);
                                TextView19.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                                TextView19.setText("￥0.00");
                                TextView19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
                                RelativeLayout.LayoutParams TextView19Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                TextView19Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                TextView19Params.addRule(RelativeLayout.CENTER_VERTICAL);
                                RelativeLayout18.addView(TextView19, TextView19Params);
                            }

                            LinearLayout.LayoutParams RelativeLayout18Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), RelativeLayout.LayoutParams.WRAP_CONTENT);
                            RelativeLayout18Params.weight = 2;
                            LinearLayout8.addView(RelativeLayout18, RelativeLayout18Params);
                        }

                        // The summary row gets a fixed height from a dimension lookup instead of
                        // wrap_content; gravity 16 then centers both columns inside that height.
                        LinearLayout7.addView(LinearLayout8, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout)));
                    }

                    {
                        // Full-width 1 dp line closing the summary block. The same color lookup is
                        // used for every separator in the form, so all the lines match.
                        View v20 = new View(context);
                        v20.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                        LinearLayout7.addView(v20, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                    }

                    {
                        // A second 1 dp line with a top margin. The gap between it and v20 splits
                        // the summary block from the card-type block, each with its own border
                        // line.
                        View v21 = new View(context);
                        v21.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
                        LinearLayout.LayoutParams v21Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                        v21Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));

                        LinearLayout7.addView(v21, v21Params);
                    }

                    {
                        // Card-type row. The label takes weight 2 and RelativeLayout24 takes
                        // weight 9, the same 2:11 label share every input row below uses, so all
                        // labels share one column width. For example, 550 px of inner width gives
                        // a 100 px label and 450 px of content.
                        LinearLayout LinearLayout22 = new LinearLayout(context);
                        LinearLayout22.setGravity(16);
                        LinearLayout22.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        LinearLayout22.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout22.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                        {
                            TextView TextView23 = new TextView(context);
                            TextView23.setText("卡类型");
                            TextView23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams TextView23Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView23Params.weight = 2;
                            LinearLayout22.addView(TextView23, TextView23Params);
                        }

                        {
                            // Holds three display-only text views with ids and no text set here:
                            // TextView25 at the left, TextView26 to its right and TextView27
                            // pinned to the right edge.
                            RelativeLayout RelativeLayout24 = new RelativeLayout(context);

                            {
                                TextView TextView25 = new TextView(context);
                                TextView25.setId(R.color.button_up);
                                TextView25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                                RelativeLayout.LayoutParams TextView25Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                TextView25Params.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                RelativeLayout24.addView(TextView25, TextView25Params);
                            }

                            {
                                TextView TextView26 = new TextView(context);
                                TextView26.setId(R.color.button_down);
                                TextView26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                                RelativeLayout.LayoutParams TextView26Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                // RIGHT_OF points at the id given to TextView25. If that id
                                // changes without this rule changing too, the anchor is not found
                                // and TextView26 falls back to the top-left corner, on top of
                                // TextView25.
                                TextView26Params.addRule(RelativeLayout.RIGHT_OF, R.color.button_up);
                                // Left margin keeps an 8.5 dp gap between TextView26 and
                                // TextView25; TextView25's own left margin uses the same lookup as
                                // the exchange-rate label.
                                TextView26Params.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                RelativeLayout24.addView(TextView26, TextView26Params);
                            }

                            {
                                TextView TextView27 = new TextView(context);
                                TextView27.setId(R.color.background);
                                TextView27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                                RelativeLayout.LayoutParams TextView27Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                TextView27Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                RelativeLayout24.addView(TextView27, TextView27Params);
                            }

                            LinearLayout.LayoutParams RelativeLayout24Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), RelativeLayout.LayoutParams.WRAP_CONTENT);
                            RelativeLayout24Params.weight = 9;
                            LinearLayout22.addView(RelativeLayout24, RelativeLayout24Params);
                        }

                        // Every labeled row is added with the same height lookup, so the
                        // card-type, name, ID, phone, expiry and CVN2 rows all have equal heights.
                        LinearLayout7.addView(LinearLayout22, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
                    }

                    {
                        View v28 = new View(context);
                        v28.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                        LinearLayout7.addView(v28, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                    }

                    {
                        // Section heading, "please fill in the information registered with the
                        // bank". It uses the row padding so its text lines up with the labels, and
                        // equal lookups for its top and bottom margins.
                        TextView TextView29 = new TextView(context);
                        TextView29.setTextColor(ResLoader.getColor(R.layout.account_pay));
                        TextView29.setText("请填写银行预留信息");
                        TextView29.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
                        TextView29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                        LinearLayout.LayoutParams TextView29Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        TextView29Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.right_in), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.right_in));
                        LinearLayout7.addView(TextView29, TextView29Params);
                    }

                    {
                        View v30 = new View(context);
                        v30.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                        LinearLayout7.addView(v30, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                    }

                    {
                        // Cardholder name row: a label of weight 2, a borderless text field of
                        // weight 9, and a fixed-size button at the end.
                        LinearLayout LinearLayout31 = new LinearLayout(context);
                        LinearLayout31.setGravity(16);
                        LinearLayout31.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        LinearLayout31.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout31.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                        {
                            TextView TextView32 = new TextView(context);
                            TextView32.setText("姓名");
                            TextView32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams TextView32Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView32Params.weight = 2;
                            LinearLayout31.addView(TextView32, TextView32Params);
                        }

                        {
                            EditText EditText33 = new EditText(context);
                            EditText33.setId(R.color.zzy_green);
                            // IME_ACTION_NEXT makes the keyboard's action key a "next" key, which
                            // moves focus to the next field, the ID number, rather than closing
                            // the keyboard.
                            EditText33.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                            EditText33.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Clearing the background removes the EditText's own box and
                            // underline, so the field blends into the row's color; the 1 dp
                            // separator views supply the lines between rows instead.
                            EditText33.setBackgroundDrawable(null);
                            EditText33.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                            EditText33.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                            EditText33.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            EditText33.setHint("持卡人姓名");
                            LinearLayout.LayoutParams EditText33Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            EditText33Params.weight = 9;
                            // The field's share is computed after the button's fixed 20 dp width
                            // and 8 dp right margin are taken out of the row. For example, 578 px
                            // of inner width minus 28 px leaves 550 px, split 100 px for the label
                            // and 450 px for this field.
                            LinearLayout31.addView(EditText33, EditText33Params);
                        }

                        {
                            // 20x20 dp button at the row end with an id and no click listener set
                            // here. INVISIBLE, unlike GONE, keeps its 20 dp plus 8 dp margin
                            // reserved, so if it is shown the field's width does not change.
                            Button Button34 = new Button(context);
                            Button34.setId(R.color.zzy_orange);
                            Button34.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                            LinearLayout.LayoutParams Button34Params = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
                            Button34.setVisibility(View.INVISIBLE);
                            Button34Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
                            LinearLayout31.addView(Button34, Button34Params);
                        }

                        LinearLayout7.addView(LinearLayout31, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
                    }

                    {
                        View v35 = new View(context);
                        v35.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                        LinearLayout7.addView(v35, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                    }

                    {
                        LinearLayout LinearLayout36 = new LinearLayout(context);
                        LinearLayout36.setGravity(16);
                        LinearLayout36.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        LinearLayout36.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout36.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                        {
                            // ID-number row, laid out like the name row: a label of weight 2, a
                            // field of weight 9 and a trailing invisible button.
                            TextView TextView37 = new TextView(context);
                            TextView37.setText("证件号");
                            TextView37.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams TextView37Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView37Params.weight = 2;
                            LinearLayout36.addView(TextView37, TextView37Params);
                        }

                        {
                            EditText EditText38 = new EditText(context);
                            // The listener accepts only the ten digits and capital X; any other
                            // typed character is dropped before it reaches the field.
                            EditText38.setKeyListener(DigitsKeyListener.getInstance("1234567890X"));
                            EditText38.setId(R.color.list_selector);
                            EditText38.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                            // setRawInputType changes only which keyboard appears and leaves the
                            // DigitsKeyListener above in place, whereas setInputType would install
                            // a new listener. A text keyboard lets the user reach the X key while
                            // the listener still filters out everything else.
                            EditText38.setRawInputType(InputType.TYPE_CLASS_TEXT);
                            EditText38.setBackgroundDrawable(null);
                            EditText38.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                            EditText38.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                            EditText38.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            // Hint asks for the ID card number; its color comes from the same
                            // lookup as the hints in the other input rows.
                            EditText38.setHint("身份证号");
                            LinearLayout.LayoutParams EditText38Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            EditText38Params.weight = 9;
                            LinearLayout36.addView(EditText38, EditText38Params);
                        }

                        {
                            Button Button39 = new Button(context);
                            Button39.setId(R.color.list_second_name);
                            Button39.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                            LinearLayout.LayoutParams Button39Params = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
                            Button39.setVisibility(View.INVISIBLE);
                            Button39Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
                            LinearLayout36.addView(Button39, Button39Params);
                        }

                        LinearLayout7.addView(LinearLayout36, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
                    }

                    {
                        View v40 = new View(context);
                        v40.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                        LinearLayout7.addView(v40, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                    }

                    {
                        // A double separator with a gap again, splitting the name and ID block
                        // from the phone, expiry and CVN2 block below.
                        View v41 = new View(context);
                        v41.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
                        LinearLayout.LayoutParams v41Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp"));
                        v41Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.push_up_in), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));

                        LinearLayout7.addView(v41, v41Params);
                    }

                    {
                        LinearLayout LinearLayout42 = new LinearLayout(context);
                        LinearLayout42.setGravity(16);
                        LinearLayout42.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        LinearLayout42.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout42.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                        {
                            // Phone row, laid out like the rows above, with its field asking for
                            // the phone number registered with the bank.
                            TextView TextView43 = new TextView(context);
                            TextView43.setText("手机号");
                            TextView43.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams TextView43Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView43Params.weight = 2;
                            LinearLayout42.addView(TextView43, TextView43Params);
                        }

                        {
                            EditText EditText44 = new EditText(context);
                            EditText44.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                            EditText44.setId(R.color.list_totals);
                            // IME_ACTION_DONE requests a "done" action key here, unlike the "next"
                            // key on the name and ID fields.
                            EditText44.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            // TYPE_CLASS_NUMBER brings up a numeric soft keyboard for the phone
                            // field.
                            EditText44.setInputType(InputType.TYPE_CLASS_NUMBER);
                            EditText44.setBackgroundDrawable(null);
                            EditText44.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                            EditText44.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                            EditText44.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            EditText44.setHint("银行预留手机号");
                            LinearLayout.LayoutParams EditText44Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            EditText44Params.weight = 9;
                            LinearLayout42.addView(EditText44, EditText44Params);
                        }

                        {
                            Button Button45 = new Button(context);
                            Button45.setId(R.color.list_divider);
                            Button45.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                            LinearLayout.LayoutParams Button45Params = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
                            Button45.setVisibility(View.INVISIBLE);
                            Button45Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
                            LinearLayout42.addView(Button45, Button45Params);
                        }

                        LinearLayout7.addView(LinearLayout42, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
                    }

                    {
                        View v46 = new View(context);
                        v46.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                        LinearLayout7.addView(v46, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                    }

                    {
                        LinearLayout LinearLayout47 = new LinearLayout(context);
                        LinearLayout47.setGravity(16);
                        // The expiry row has its own id, so the whole row (label, field and
                        // button) can be found and changed as one view.
                        LinearLayout47.setId(R.color.trans);
                        LinearLayout47.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                        LinearLayout47.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout47.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                        {
                            TextView TextView48 = new TextView(context);
                            TextView48.setText("有效期");
                            TextView48.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            LinearLayout.LayoutParams TextView48Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView48Params.weight = 2;
                            LinearLayout47.addView(TextView48, TextView48Params);
                        }

                        {
                            EditText EditText49 = new EditText(context);
                            EditText49.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
                            EditText49.setId(R.color.aa_text_color);
                            EditText49.setImeOptions(EditorInfo.IME_ACTION_DONE);
                            EditText49.setInputType(InputType.TYPE_CLASS_NUMBER);
                            EditText49.setBackgroundDrawable(null);
                            EditText49.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                            EditText49.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                            EditText49.setText("");
                            EditText49.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                            // The hint asks for the expiry printed on the card front as four
                            // digits without the slash, showing a slashed month/year turned into a
                            // four-digit entry.
                            EditText49.setHint("卡正面有效期，如03/13就输入0313");
                            LinearLayout.LayoutParams EditText49Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                            EditText49Params.weight = 9;
                            LinearLayout47.addView(EditText49, EditText49Params);
                        }

                        {
                            Button Button50 = new Button(context);
                            Button50.setId(R.color.ad_title_color);
                            Button50.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                            LinearLayout.LayoutParams Button50Params = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
                            Button50.setVisibility(View.INVISIBLE);
                            Button50Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
                            LinearLayout47.addView(Button50, Button50Params);
                        }

                        LinearLayout7.addView(LinearLayout47, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
                    }

                    {
                        LinearLayout LinearLayout51 = new LinearLayout(context);
                        // Wraps the CVN2 row between its own two separators under one id, so a
                        // single visibility change on this container shows or hides the row
                        // together with both lines. With wrap_content, the container's height
                        // follows its children.
                        LinearLayout51.setId(R.color.four_half_trans);
                        LinearLayout51.setOrientation(LinearLayout.VERTICAL);

                        {
                            View v52 = new View(context);
                            v52.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                            LinearLayout51.addView(v52, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                        }

                        {
                            LinearLayout LinearLayout53 = new LinearLayout(context);
                            LinearLayout53.setGravity(16);
                            LinearLayout53.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
                            LinearLayout53.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout53.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));

                            {
                                TextView TextView54 = new TextView(context);
                                TextView54.setText("CVN2");
                                TextView54.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                                LinearLayout.LayoutParams TextView54Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                TextView54Params.weight = 2;
                                LinearLayout53.addView(TextView54, TextView54Params);
                            }

                            {
                                EditText EditText55 = new EditText(context);
                                EditText55.setId(R.color.wcity_normal_bg);
                                EditText55.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                // Numeric keyboard with a done action key; no length limit is set
                                // here even though the hint asks for three or four digits.
                                EditText55.setInputType(InputType.TYPE_CLASS_NUMBER);
                                EditText55.setBackgroundDrawable(null);
                                EditText55.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
                                EditText55.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
                                EditText55.setText("");
                                EditText55.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                                // Hint reads "last three or four digits on the back of the bank
                                // card"; the field starts empty.
                                EditText55.setHint("银行卡背面末三位或四位数字");
                                LinearLayout.LayoutParams EditText55Params = new LinearLayout.LayoutParams(ResLoader.getDim(0.0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
                                EditText55Params.weight = 9;
                                LinearLayout53.addView(EditText55, EditText55Params);
                            }

                            {
                                Button Button56 = new Button(context);
                                Button56.setId(R.color.hint_color);
                                Button56.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
                                LinearLayout.LayoutParams Button56Params = new LinearLayout.LayoutParams(ResLoader.getDim(20.0, "dp"), ResLoader.getDim(20.0, "dp"));
                                Button56.setVisibility(View.INVISIBLE);
                                Button56Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(8.0, "dp"), ResLoader.getDim(0.0, "dp"));
                                LinearLayout53.addView(Button56, Button56Params);
                            }

                            LinearLayout51.addView(LinearLayout53, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));
                        }

                        {
                            View v57 = new View(context);
                            v57.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

                            LinearLayout51.addView(v57, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1.0, "dp")));
                        }

                        LinearLayout7.addView(LinearLayout51, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    {
                        // Agreement link text, "view the quick-payment agreement". Gravity RIGHT
                        // within a match_parent width pushes the text to the right edge of the
                        // form. It is marked clickable, but no listener is attached in this
                        // method.
                        TextView TextView58 = new TextView(context);
                        TextView58.setGravity(Gravity.RIGHT);
                        TextView58.setId(R.color.message);
                        TextView58.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
                        TextView58.setText("查看快捷支付协议  >");
                        TextView58.setClickable(true);
                        TextView58.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
                        TextView58.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
                        LinearLayout.LayoutParams TextView58Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The top and bottom margins come from separate lookups, so the gap above
                        // the link can differ from the gap below it, before the note text.
                        TextView58Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.left_in), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.violation_fade_in));
                        LinearLayout7.addView(TextView58, TextView58Params);
                    }

                    LinearLayout6.addView(LinearLayout7, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                {
                    // Note line placed after the form column with an id. Its text is fetched
                    // through ResLoader.getString with a raw resource id instead of a literal, and
                    // it uses the summary's text size lookup.
                    TextView TextView59 = new TextView(context);
                    TextView59.setId(R.color.m_line);
                    TextView59.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
                    TextView59.setText(ResLoader.getString(2131099654));
                    TextView59.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
                    TextView59.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
                    LinearLayout.LayoutParams TextView59Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView59Params.setMargins(ResLoader.getDim(0.0, "dp"), ResLoader.getDim(R.anim.right_out), ResLoader.getDim(0.0, "dp"), ResLoader.getDim(0.0, "dp"));
                    LinearLayout6.addView(TextView59, TextView59Params);
                }

                {
                    // Next button with an id and no click listener set here. Its flat background
                    // color replaces the default button drawable, and its text color reuses the
                    // row background lookup.
                    Button Button60 = new Button(context);
                    Button60.setId(R.color.ad_gprs_use_color);
                    Button60.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
                    Button60.setTextColor(ResLoader.getColor(R.layout.account_common_top));
                    Button60.setText("下一步");
                    Button60.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
                    // Full width minus the left and right margins, with a fixed height from a
                    // dimension lookup. The margins match the row padding, so the button's edges
                    // line up with the row contents.
                    LinearLayout.LayoutParams Button60Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big));
                    Button60Params.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(R.anim.shake), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0.0, "dp"));
                    LinearLayout6.addView(Button60, Button60Params);
                }

                // FrameLayout.LayoutParams because ScrollView is a FrameLayout subclass. A
                // wrap_content height lets the column grow taller than the screen, which is what
                // makes scrolling happen.
                ScrollView5.addView(LinearLayout6, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Added after the header, so the scrolling area sits below the fixed bar within the
            // root column.
            LinearLayout0.addView(ScrollView5, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout.LayoutParams LinearLayout0Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The caller owns the returned root and must attach it to a parent or window itself;
        // nothing in this method adds it anywhere.
        return LinearLayout0;
    }
}
