/*
 * Builds the launch screen as a RelativeLayout whose background and five images all come from
 * ResLoader, and returns it unattached. Each image is placed only by parent-edge rules plus
 * margins, with no rule tied to another image, so moving one never shifts the others. Images added
 * later draw over earlier ones wherever they overlap.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * @Description 启动页结构
 */

public class sdk_launcher_view_layout {
    /**
     * Each call creates a new tree from the given Context; nothing is kept between calls.
     */
    public View createView(Context context) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundDrawable(ResLoader.getDrawable(R.array.jining));

        // Pinned to the top-right corner; its top and right margins come from ResLoader keys.
        ImageView rightImg = new ImageView(context);
        rightImg.setId(R.color.bus_error_text);
        rightImg.setImageDrawable(ResLoader.getDrawable(R.array.userinfo_xihao));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rightParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.bus_in_from_right), ResLoader.getDim(R.anim.bus_in_from_left), ResLoader.getDim(0, "dp"));
        relativeLayout.addView(rightImg, rightParams);

        // Top-center image; it uses the same drawable as the next image, which is placed
        // separately.
        ImageView topImg = new ImageView(context);
        topImg.setId(R.color.gesture_background);
        topImg.setImageDrawable(ResLoader.getDrawable(R.array.community_photo_dialog_item));
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.bus_out_to_left), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        relativeLayout.addView(topImg, topParams);

        // Same drawable as the top-center image, but at the top-left corner, offset by its own
        // left and top margins.
        ImageView topLeftImg = new ImageView(context);
        topLeftImg.setId(R.color.color_hei_8);
        topLeftImg.setImageDrawable(ResLoader.getDrawable(R.array.community_photo_dialog_item));
        RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLeftParams.setMargins(ResLoader.getDim(R.anim.bus_out_to_right), ResLoader.getDim(R.anim.close_drawer), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        relativeLayout.addView(topLeftImg, topLeftParams);


        // Also anchored top-left like the previous image, so only their margins tell the two
        // positions apart.
        ImageView leftImg = new ImageView(context);
        leftImg.setId(R.color.flight_blue);
        leftImg.setImageDrawable(ResLoader.getDrawable(R.array.city_name));
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        leftParams.setMargins(ResLoader.getDim(R.anim.cycle_7), ResLoader.getDim(R.anim.dialog_enter), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        relativeLayout.addView(leftImg, leftParams);

        // Aligned to the parent top and centered horizontally like topImg, so only the two top
        // margins separate them vertically. It has no id, so it cannot be looked up later.
        ImageView bottomImg = new ImageView(context);
        bottomImg.setImageDrawable(ResLoader.getDrawable(R.array.heilongjiang));
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.dialog_exit), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
        relativeLayout.addView(bottomImg,bottomParams);


        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        return relativeLayout;
    }
}
