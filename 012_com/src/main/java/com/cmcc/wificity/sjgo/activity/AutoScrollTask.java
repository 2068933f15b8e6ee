package com.cmcc.wificity.sjgo.activity;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {

    final GoodsDetailActivity activity;

    AutoScrollTask(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    // 每隔5秒通知切换到下一页
    @Override
    public void run() {
        // The timer runs this every 5 seconds until it is cancelled; each run posts the page to the UI
        // handler, because the pager cannot be touched from the timer thread.
        if (activity.isFinishing()) {
            return;
        }
        int size = activity.pagerViews.size();
        int next = 0;
        try {
            if (size > 2) {
                next = activity.adViewPager.getCurrentItem();
                // This cycles through the real pages 1 to size-2; with 5 pages, page 3 goes to
                // 1 and page 1 goes to 2. With two pages or fewer, it always posts 0.
                next = (next % (size - 2)) + 1;
            }
        } catch (Exception e) {
        }
        activity.autoScrollHandler.sendEmptyMessage(next);
    }

}
