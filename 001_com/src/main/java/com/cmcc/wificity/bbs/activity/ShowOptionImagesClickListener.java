/*
 * For a picture vote, opens the full-screen image viewer over every option image, starting at the
 * tapped option.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.OptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 当投票为选图投票时，点击选项图片，全屏查看
 *
 */
final class ShowOptionImagesClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;
    private final List options;
    private final int position;

    ShowOptionImagesClickListener(BBSVoteDetailActivity activity,
            List imageOptions, int position) {
        this.activity = activity;
        this.options = imageOptions;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        // URLs are rebuilt on each click in the option list's order, so entry j is option j's
        // image and the passed position indexes into that same order.
        ArrayList imageUrls = new ArrayList();
        for (int j = 0; j < options.size(); j++) {
            imageUrls.add(((OptionBean)options.get(j)).getOptionurl());
        }
        Intent intent = new Intent(activity, BBSShowImgActivity.class);
        intent.putExtra("urls", imageUrls);
        // The position is passed through as given; the extras keys match the ones
        // ShowCommentImagesClickListener uses.
        intent.putExtra("positon", position);
        activity.startActivity(intent);
    }
  
}
