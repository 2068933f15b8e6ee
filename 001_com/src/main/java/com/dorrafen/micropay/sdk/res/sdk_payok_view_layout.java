/*
 * Builds the payment result screen as one vertical column and returns it unattached. The column
 * holds a header strip with a centered title, a center block of two stacked texts, a 1 dp divider,
 * and a full-width confirm button row. Colors and sizes use ResLoader keys that the card-selection
 * layout also uses, such as the header height and the text sizes. The three texts have ids and no
 * text, so their content can only be set after finding them by id in the returned tree.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * @Description 支付成功页结构
 */

public class sdk_payok_view_layout {
    /**
     * Returns the outer column; each call builds a new tree.
     */
    public View createView(Context context) {

        LinearLayout vcOther = new LinearLayout(context);
        vcOther.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
        vcOther.setOrientation(LinearLayout.VERTICAL);

        // Header strip with its own id; its height uses the same key as the card-selection header.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.color.orange_light);
        linearLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        RelativeLayout relativeLayout = new RelativeLayout(context);

        TextView tvLeft = new TextView(context);
        tvLeft.setId(R.color.orange_deep);
        tvLeft.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
        RelativeLayout.LayoutParams tvLeftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLeftParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(tvLeft, tvLeftParams);

        // With weight 1 and as the strip's only child, the inner layout takes all of the strip's
        // leftover height, so the title centers vertically within the strip.
        LinearLayout.LayoutParams titleNumParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(0, "dp"));
        titleNumParams.weight = (float) 1;
        linearLayout.addView(relativeLayout, titleNumParams);


        vcOther.addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        // Fixed 20 dp above and 30 dp below. CENTER gravity centers the two wrap-content wrappers
        // horizontally in the column.
        centerLayout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(20, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(30, "dp"));

        // Each text sits in its own wrapper; the center block centers the wrappers, not the texts
        // directly.
        LinearLayout payLayout = new LinearLayout(context);
        TextView tvPay = new TextView(context);
        tvPay.setGravity(Gravity.CENTER_HORIZONTAL);
        tvPay.setId(R.color.fast_bg);
        tvPay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
        payLayout.addView(tvPay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        centerLayout.addView(payLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout loreLayout = new LinearLayout(context);
        TextView tvLore = new TextView(context);
        tvLore.setGravity(Gravity.CENTER_HORIZONTAL);
        tvLore.setId(R.color.faint_yellow);
        tvLore.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        tvLore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
        loreLayout.addView(tvLore, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        centerLayout.addView(loreLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout.LayoutParams headLoadLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vcOther.addView(centerLayout, headLoadLayout);

        // Divider between the text block and the button row.
        View view = new View(context);
        view.setBackgroundColor(ResLoader.getColor(R.layout.account_pay));
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(1, "dp"));
        vcOther.addView(view, viewParams);

        LinearLayout btnLayout = new LinearLayout(context);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);
        btnLayout.setOrientation(LinearLayout.VERTICAL);
        btnLayout.setPadding(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0, "dp"));


        Button button = new Button(context);
        // Same id as the next button in the card-selection layout.
        button.setId(R.color.ad_gprs_use_color);
        // A null background removes the button's default frame, so it shows only as colored "OK"
        // text on the row's background.
        button.setBackgroundDrawable(null);
        button.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
        button.setText("确定");
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
        btnLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big)));

        // The button row's height uses the header's key; the button inside has its own fixed
        // height and is vertically centered by the row's gravity.
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ResLoader.getDim(R.anim.area10088_top_out));
        vcOther.addView(btnLayout, btnLayoutParams);

        LinearLayout.LayoutParams paramsll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        return vcOther;
    }
}
