/*
 * Opens the full-screen image viewer for a comment's images, starting at the tapped one; the
 * adapter fixes the list and start index when it builds this listener.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**评论  题图 点击查看大图
 */
final class ShowCommentImagesClickListener implements View.OnClickListener {
    final BBSVoteDetailActivity.CommentAdapter adapter;
    private final ArrayList images;
    private final int position;

    ShowCommentImagesClickListener(BBSVoteDetailActivity.CommentAdapter adapter, ArrayList listImage, int position) {
        this.adapter = adapter;
        this.images = listImage;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        ///查看 题图 大图
        Intent showimgInt = new Intent(adapter.activity, BBSShowImgActivity.class);
           // The keys are spelled "urls" and "positon", the same ones
           // ShowOptionImagesClickListener uses, so both screens fill the viewer the same way.
           showimgInt.putExtra("urls", images);
           showimgInt.putExtra("positon", position);
           adapter.activity.startActivity(showimgInt);
    }
}
