/*
 * Scrolls the comment list so one comment is selected.
 */
package com.cmcc.wificity.bbs.activity;

/**
 * 滚动到指定评论
 * 
 * 
 */
final class ScrollToCommentRunnable implements Runnable
{
    private final int position;

    final PostDetailScrollCallback owner;

    ScrollToCommentRunnable(PostDetailScrollCallback owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run()
    {
        // position is an index into commentList. Header rows come first in the list view, so their
        // count is added: comment 3 with 2 headers selects row 5.
        owner.activity.commentListView.setSelection(position
                + owner.activity.commentListView.getHeaderViewsCount());
    }
};
