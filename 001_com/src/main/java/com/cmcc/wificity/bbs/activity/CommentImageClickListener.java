package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** Shows a comment's pictures, starting at the one tapped. */
final class CommentImageClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity.CommentAdapter adapter;
    private final ArrayList<String> urls;
    private final int index;

    CommentImageClickListener(BBSCommonDetailActivity.CommentAdapter adapter, ArrayList<String> urls, int index) {
        this.adapter = adapter;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BBSShowImgActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("positon", index);
        adapter.activity.startActivity(intent);
    }
}
