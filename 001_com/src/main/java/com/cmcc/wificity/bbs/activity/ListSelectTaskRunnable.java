/*
 * Jumps the comment list to an item position supplied by VoteDetailJumpCallback when the runnable
 * is run.
 */
package com.cmcc.wificity.bbs.activity;

/** 
 * 将评论列表滚动到指定位置（跳过列表头）
 */
final class ListSelectTaskRunnable implements Runnable {
    final VoteDetailJumpCallback owner;

    ListSelectTaskRunnable(VoteDetailJumpCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    private final int position;
    @Override
    public final void run() {
        // The header count is added because the list's rows include headers: item 0 with two
        // headers becomes row 2.
        owner.activity.commentListView.setSelection(position+owner.activity.commentListView.getHeaderViewsCount());
    }
}
