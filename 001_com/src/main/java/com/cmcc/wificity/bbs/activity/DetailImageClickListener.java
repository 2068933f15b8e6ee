package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** Shows the topic's pictures, starting at the one tapped. */
final class DetailImageClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;
    private final ArrayList<String> urls;
    private final int index;

    DetailImageClickListener(BBSCommonDetailActivity activity, ArrayList<String> urls, int index) {
        this.activity = activity;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BBSShowImgActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("positon", index);
        activity.startActivity(intent);
    }
}
