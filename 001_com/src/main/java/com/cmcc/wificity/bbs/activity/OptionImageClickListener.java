package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.OptionBean;

import java.util.ArrayList;
import java.util.List;

/** Shows the options' pictures, starting at the one tapped. */
final class OptionImageClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity activity;
    private final List<OptionBean> options;
    private final int index;

    OptionImageClickListener(BBSVoteDetailActivity activity, List<OptionBean> options, int index) {
        this.activity = activity;
        this.options = options;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> urls = new ArrayList<String>();
        int position = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getOptionurl() != null && options.get(i).getOptionurl().length() > 0) {
                if (i == index) {
                    position = urls.size();
                }
                urls.add(options.get(i).getOptionurl());
            }
        }
        Intent intent = new Intent(activity, BBSShowImgActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("positon", position);
        activity.startActivity(intent);
    }
}
