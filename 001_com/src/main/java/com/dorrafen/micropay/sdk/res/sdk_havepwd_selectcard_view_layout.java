/*
 * Builds the bank-card selection cashier screen in code and returns its root view. The root is a
 * RelativeLayout. It holds a vertical column with these parts in order: header bar, order summary
 * row, divider, prompt, divider, card row, divider, link to use another card, and a next button. A
 * footer text is pinned to the root's bottom. Every color and size is read through ResLoader using
 * the R constants as they stand, so changing one key changes every view that shares it. The order
 * name, number, amounts, rate and card detail texts start empty or with placeholder amounts, and
 * each has an id so it can be found in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no state; each createView call builds a fresh view tree that is not attached to anything.
 */
public class sdk_havepwd_selectcard_view_layout {
    /**
     * Takes the Context used to construct every view and returns the root RelativeLayout; nothing
     * here adds it to a window, so the caller must attach it.
     */
    public View createView(Context context) {

        RelativeLayout parentRl = new RelativeLayout(context);

        parentRl.setBackgroundColor(ResLoader.getColor(R.layout.account_history));

        // Main column that stacks the rows from top to bottom in the order they are added below;
        // reordering its addView calls reorders the screen.
        LinearLayout childLl = new LinearLayout(context);
        childLl.setOrientation(LinearLayout.VERTICAL);
        // Built here but used only at the end, when the finished column is added to the root so
        // that it fills the whole screen behind the footer.
        RelativeLayout.LayoutParams childLlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

        RelativeLayout parentheadRl = new RelativeLayout(context);
        parentheadRl.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
        // The same padding key is reused by the header, order row, card row, prompt and link, and
        // for the next button's side margins, so all their content shares one left edge and one
        // right edge.
        int parentheadRl11Id = R.anim.fadein;
        parentheadRl.setPadding(ResLoader.getDim(parentheadRl11Id), ResLoader.getDim(0, "dp"), ResLoader.getDim(parentheadRl11Id), ResLoader.getDim(0, "dp"));
        // Header height comes from a ResLoader key; the payment result layout uses the same key
        // for its header and its button row.
        LinearLayout.LayoutParams parentheadRlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.area10088_top_out));

        // Left header button, placed at the left edge and vertically centered; its id lets it be
        // found in the returned tree.
        ImageButton heardIbtnLeft = new ImageButton(context);
        heardIbtnLeft.setId(R.color.aa_search_bg_color);
        heardIbtnLeft.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
        RelativeLayout.LayoutParams heardIbtnLeftParams = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail), ResLoader.getDim(R.anim.area10088_bottom_in));
        heardIbtnLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        heardIbtnLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        heardIbtnLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
        parentheadRl.addView(heardIbtnLeft, heardIbtnLeftParams);

        // The title is centered in the whole header with no rule relating it to the left button,
        // so a long title can run under the button instead of being pushed right.
        TextView headTv = new TextView(context);
        headTv.setTextColor(Color.WHITE);
        headTv.setText("收银台-易极付");
        // The getDim result is passed with COMPLEX_UNIT_DIP, so TextView reads it as a dip size;
        // the same key sizes the right-hand price and the next button text.
        headTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
        RelativeLayout.LayoutParams headTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headTvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentheadRl.addView(headTv, headTvParams);
        childLl.addView(parentheadRl, parentheadRlParams);


        // Order summary row: a left column with name, order number and a hidden exchange-rate
        // line, and a right box with the local-currency amount.
        LinearLayout orderOutLl = new LinearLayout(context);
        orderOutLl.setGravity(Gravity.CENTER_VERTICAL);
        orderOutLl.setId(R.color.ad_gprs_use2_color);
        orderOutLl.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
        orderOutLl.setOrientation(LinearLayout.HORIZONTAL);
        int orderIn11Id = R.anim.fadein;
        orderOutLl.setPadding(ResLoader.getDim(orderIn11Id), ResLoader.getDim(0, "dp"), ResLoader.getDim(orderIn11Id), ResLoader.getDim(0, "dp"));

        LinearLayout orderIn11Ll = new LinearLayout(context);
        orderIn11Ll.setOrientation(LinearLayout.VERTICAL);
        TextView orderName11Tv = new TextView(context);
        orderName11Tv.setId(R.color.arrivetime_black);
        orderName11Tv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        orderName11Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        LinearLayout.LayoutParams orderName11TvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The name is kept to one line; a long name keeps its start and end and loses the middle,
        // for example "Abcdefghij" may show as "Abc…hij".
        orderName11Tv.setSingleLine();
        orderName11Tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        LinearLayout orderLl = new LinearLayout(context);
        orderLl.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed "Order no.:" label; the number text follows it on the same horizontal line.
        TextView orderTv = new TextView(context);
        orderTv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        orderTv.setText("订单号:");
        orderTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        LinearLayout.LayoutParams orderTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The order number starts empty and is also single-line with middle ellipsizing, so both
        // ends of a long number stay visible.
        TextView orderNuTv = new TextView(context);
        orderNuTv.setId(R.color.arrivetime_white);
        orderNuTv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        orderNuTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        LinearLayout.LayoutParams orderNuTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        orderNuTv.setSingleLine();
        orderNuTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        orderLl.addView(orderTv, orderTvParams);
        orderLl.addView(orderNuTv, orderNuTvParams);

        orderIn11Ll.addView(orderName11Tv, orderName11TvParams);
        orderIn11Ll.addView(orderLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Foreign-currency line holding the amount, the rate label and the rate value; it is
        // hidden further down until something makes it visible.
        LinearLayout exchangeRateLl = new LinearLayout(context);
        exchangeRateLl.setId(R.color.arrivetime_transparent);

        TextView orderPrice11Tv = new TextView(context);
        orderPrice11Tv.setId(R.color.arrivetime_bg);
        orderPrice11Tv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        // Placeholder amount shown until its text is replaced through the view found by this id.
        orderPrice11Tv.setText("$0.00");
        orderPrice11Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        LinearLayout.LayoutParams orderPrice11TvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView exchangeRate11Tv = new TextView(context);
        exchangeRate11Tv.setId(R.color.arrivetime_time_text);
        exchangeRate11Tv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        exchangeRate11Tv.setText("汇率：");
        exchangeRate11Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        LinearLayout.LayoutParams exchangeRate11TvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin separates the rate label from the amount; the same key spaces the first
        // card detail text from the box edge.
        exchangeRate11TvParams.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));

        TextView exchangeRate12Tv = new TextView(context);
        exchangeRate12Tv.setId(R.color.bbs_text_color_hui);
        exchangeRate12Tv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        exchangeRate12Tv.setText("");
        exchangeRate12Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        LinearLayout.LayoutParams exchangeRate12TvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        exchangeRateLl.addView(orderPrice11Tv, orderPrice11TvParams);
        exchangeRateLl.addView(exchangeRate11Tv, exchangeRate11TvParams);
        exchangeRateLl.addView(exchangeRate12Tv, exchangeRate12TvParams);

        LinearLayout.LayoutParams exchangeRateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // GONE rather than INVISIBLE, so the line takes no height. The order row's height is
        // fixed, though, so once shown the three stacked lines must still fit in that height.
        exchangeRateLl.setVisibility(View.GONE);
        orderIn11Ll.addView(exchangeRateLl, exchangeRateParams);

        // Weight 3 against the price box's 2 shares the row's leftover width 3:2. For example,
        // with 500 px left over, the text column gains 300 px and the price box 200 px, on top of
        // their base widths.
        LinearLayout.LayoutParams priceNumLlparams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        priceNumLlparams.weight = (float) 3;

        orderOutLl.addView(orderIn11Ll, priceNumLlparams);

        RelativeLayout orderIn22Ll = new RelativeLayout(context);

        TextView orderPrice22Tv = new TextView(context);
        orderPrice22Tv.setId(R.color.bbs_hui);
        orderPrice22Tv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        // Placeholder local-currency amount. It is right-aligned and vertically centered in its
        // box, so it sits at the row's right edge.
        orderPrice22Tv.setText("￥0.00");
        orderPrice22Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
        RelativeLayout.LayoutParams orderPrice22TvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        orderPrice22TvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        orderPrice22TvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        orderIn22Ll.addView(orderPrice22Tv, orderPrice22TvParams);

        LinearLayout.LayoutParams orderIn22Llparams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        orderIn22Llparams.weight = (float) 2;

        orderOutLl.addView(orderIn22Ll, orderIn22Llparams);

        // The row's height is fixed by a ResLoader key rather than wrapping its content.
        childLl.addView(orderOutLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.fadeout)));

        //下划线
        View childImg7 = new View(context);
        childImg7.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
        LinearLayout.LayoutParams childImg7Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));

        childLl.addView(childImg7, childImg7Params);

        // "Choose the bank card to pay with" prompt between two dividers; its top and bottom
        // margins use the same key as the link's top margin further down.
        TextView bankTv = new TextView(context);

        bankTv.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
        bankTv.setText("选择支付的银行卡");
        bankTv.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
        bankTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
        LinearLayout.LayoutParams bankTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bankTvParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.translate_expand), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.translate_expand));

        childLl.addView(bankTv, bankTvParams);

        //下划线
        View full_white = new View(context);
        full_white.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
        LinearLayout.LayoutParams full_whiteParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));

        childLl.addView(full_white, full_whiteParams);

        // Card row: a "card type" label and a box for card details, split by weight.
        LinearLayout childOut10Ll = new LinearLayout(context);
        childOut10Ll.setGravity(Gravity.CENTER_VERTICAL);
        childOut10Ll.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
        childOut10Ll.setOrientation(LinearLayout.HORIZONTAL);
        int out10Id = R.anim.fadein;
        childOut10Ll.setPadding(ResLoader.getDim(out10Id), ResLoader.getDim(0, "dp"), ResLoader.getDim(out10Id), ResLoader.getDim(0, "dp"));

        TextView bankInfo11Tv = new TextView(context);
        bankInfo11Tv.setText("卡类型");
        bankInfo11Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
        // Weights 2 and 9 split the leftover width 2/11 and 9/11. For example, with 550 px left
        // over, the label gains 100 px and the details box 450 px.
        LinearLayout.LayoutParams bankInfo11TvParams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        bankInfo11TvParams.weight = (float) 2;

        childOut10Ll.addView(bankInfo11Tv, bankInfo11TvParams);

        // Card details box; its children are placed by RelativeLayout rules, and one of those
        // rules refers to a sibling's id.
        RelativeLayout childOLl = new RelativeLayout(context);
        childOLl.setId(R.color.bbs_white);

        TextView bankfinance11Tv = new TextView(context);
        // This id is the anchor for the RIGHT_OF rule on the next text. If one is changed without
        // the other, the rule no longer matches and the second text falls back to the box's left
        // edge, on top of this one.
        bankfinance11Tv.setId(R.color.button_up);
        bankfinance11Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));

        RelativeLayout.LayoutParams bankfinance11TvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bankfinance11TvParams.setMargins(ResLoader.getDim(R.anim.scale_big), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        childOLl.addView(bankfinance11Tv, bankfinance11TvParams);

        TextView bankfinance12Tv = new TextView(context);
        bankfinance12Tv.setId(R.color.button_down);
        bankfinance12Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
        RelativeLayout.LayoutParams bankfinance12TvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bankfinance12TvParams.addRule(RelativeLayout.RIGHT_OF, R.color.button_up);
        // Fixed 8.5 dp gap after the first detail text.
        bankfinance12TvParams.setMargins(ResLoader.getDim(8.5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        childOLl.addView(bankfinance12Tv, bankfinance12TvParams);

        // Third detail text, pinned to the box's right edge. No rule keeps it apart from the other
        // two, so long texts can overlap it.
        TextView bankIconInfoTv = new TextView(context);
        RelativeLayout.LayoutParams bankIconInfoTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bankIconInfoTv.setId(R.color.background);
        bankIconInfoTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
        bankIconInfoTvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        childOLl.addView(bankIconInfoTv, bankIconInfoTvParams);

        LinearLayout.LayoutParams childOLlparams = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
        childOLlparams.weight = (float) 9;
        childOut10Ll.addView(childOLl, childOLlparams);

        // The card row's height is fixed by its own ResLoader key.
        childLl.addView(childOut10Ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));


        //下划线
        View childImg9 = new View(context);
        childImg9.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
        LinearLayout.LayoutParams childImg9Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));
        // The bottom margin spaces this divider from the link below it.
        childImg9Params.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.left_in));
        childLl.addView(childImg9, childImg9Params);

        // "Use another bank card" link text. setClickable lets it take clicks and show a pressed
        // state, and its id makes it findable.
        TextView choiceTv = new TextView(context);
        choiceTv.setId(R.color.bus_four_half_trans);
        choiceTv.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        choiceTv.setText("使用其它银行卡>>");
        choiceTv.setClickable(true);
        choiceTv.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
        choiceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
        LinearLayout.LayoutParams choiceTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        choiceTvParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.translate_expand), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.violation_fade_in));
        childLl.addView(choiceTv, choiceTvParams);

        Button nextBtn = new Button(context);
        nextBtn.setId(R.color.ad_gprs_use_color);
        // A plain color replaces the default button background; the text takes the card row's
        // background color key.
        nextBtn.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
        nextBtn.setTextColor(ResLoader.getColor(R.layout.account_common_top));
        nextBtn.setText("下一步");
        nextBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
        // Spans the full width minus the shared side margins, with a fixed height from a ResLoader
        // key.
        LinearLayout.LayoutParams nextBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big));
        nextBtnParams.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(R.anim.violation_fade_in), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));
        childLl.addView(nextBtn, nextBtnParams);

        // Added before the footer, so the footer draws on top wherever the two meet near the
        // bottom.
        parentRl.addView(childLl, childLlParams);

        // Footer text pinned to the root's bottom and centered across the full width; its string
        // is looked up through ResLoader by a numeric id.
        TextView fotTv = new TextView(context);
        fotTv.setGravity(Gravity.CENTER);
        fotTv.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
        fotTv.setText(ResLoader.getString(2131099651));
        fotTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
        RelativeLayout.LayoutParams fotTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        fotTvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bottom margin lifts the footer off the screen edge by a ResLoader dimension.
        fotTvParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.open_drawer));
        parentRl.addView(fotTv, fotTvParams);

        LinearLayout.LayoutParams parentAllparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        return parentRl;
    }
}
