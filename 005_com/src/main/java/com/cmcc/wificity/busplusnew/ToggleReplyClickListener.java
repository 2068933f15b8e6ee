/*
 * Expands or collapses the hidden replies under a comment. The current label text decides the
 * bean's showAllReply flag. Then every child among the first count children of the container that
 * is tagged "1" has its visibility flipped, and the label is rewritten after each flip.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

/**
 * 展开/收起回复的点击事件
 */
class ToggleReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    /**
     * count is the number of leading container children to scan; each of them must exist and carry
     * a non-null tag, or the loop throws.
     */
    private final int count;
    private final TextView textView;
    private final CygcCommentBean bean;
    private final LinearLayout container;
    
    ToggleReplyClickListener(final CommentAdapter adapter, final TextView textView, final CygcCommentBean bean,
            final int count, final LinearLayout container) {
        this.adapter = adapter;
        this.textView = textView;
        this.bean = bean;
        this.count = count;
        this.container = container;
    }
    
    @Override
    public void onClick(final View v) {
        // The flag follows the label before the click: "查看更多回复" means replies are about to be
        // shown, so showAllReply becomes true.
        if ("查看更多回复".equals(textView.getText().toString())) {
            bean.setShowAllReply(true);
        } else {
            bean.setShowAllReply(false);
        }
        for (int i = 0; i < count; i++) {
            View view = container.getChildAt(i);
            // Only children tagged "1" are toggled; the others stay as they are.
            if ("1".equals(view.getTag().toString())) {
                // Each child flips on its own, so the final label is set by the last tagged child.
                // With two hidden tagged replies, both become visible and the label ends as
                // "收起回复".
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                    textView.setText("收起回复");
                } else {
                    view.setVisibility(View.GONE);
                    textView.setText("查看更多回复");
                }
            }
        }
    }
}
