/*
 * Jumps the comment list to a given item, using a position fixed when VoteDetailJumpCallback
 * creates it.
 */
package com.cmcc.wificity.bbs.activity;

/** 
 * 将评论列表滚动到指定位置（跳过列表头）
 */
final class ListSelectRunnable2 implements Runnable {
    final VoteDetailJumpCallback owner;

    ListSelectRunnable2(VoteDetailJumpCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    private final int position;
    @Override
    public final void run() {
        // ListView rows count headers too, so with one header, item 3 selects row 4.
        owner.activity.commentListView.setSelection(position+owner.activity.commentListView.getHeaderViewsCount());
    }
}
