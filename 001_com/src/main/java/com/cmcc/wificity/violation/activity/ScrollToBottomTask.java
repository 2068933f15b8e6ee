/*
 * Scrolls the creating DetailCheckedListener's activity smoothly down to a y offset equal to
 * detailContainer's height, measured when run() executes.
 */
package com.cmcc.wificity.violation.activity;

/**
 * 向下滚动到底部的任务
 * 
 */
final class ScrollToBottomTask implements Runnable {
    /**
     * 创建任务的监听器
     */
    final DetailCheckedListener host;

    /**
     * 构造任务
     * 
     * @param listener
     *            创建任务的监听器
     */
    ScrollToBottomTask(DetailCheckedListener listener) {
        host = listener;
    }

    @Override
    public void run() {
        host.activity.scrollView.smoothScrollTo(0,
                host.activity.detailContainer.getHeight());
    }

}
