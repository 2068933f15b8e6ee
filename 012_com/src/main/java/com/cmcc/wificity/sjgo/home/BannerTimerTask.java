/*
 * Background loop that never exits. It sleeps for the current ad's interval in seconds, then posts
 * the next pager index to the owner's uiHandler, which moves the pager on the UI thread.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.entity.AdBean;

import java.util.TimerTask;

final class BannerTimerTask extends TimerTask {
    final HomeFragment owner;

    BannerTimerTask(HomeFragment paramHomeFragment) {
        this.owner = paramHomeFragment;
    }

    @Override
    public final void run() {
        while (true) {
            int pageCount = owner.loopAdList.size();
            int page = 0;
            try {
                // 按当前广告的停留时间切换到下一页
                int intervalSeconds;
                // Example with five loop entries: current item 3 gives 3 % 3 = 0, so the interval
                // is read from loopAdList entry 0.
                if (pageCount > 2) {
                    page = owner.adPager.getCurrentItem();
                    page %= (pageCount - 2);
                    if (page >= 0 && page < owner.loopAdList.size()) {
                        intervalSeconds = owner.loopAdList.get(page).getInterval();
                    } else {
                        intervalSeconds = 5;
                    }
                } else {
                    // Two or fewer entries fall back to five seconds, and page stays 0.
                    intervalSeconds = 5;
                }
                Thread.sleep(intervalSeconds * 1000);
                if (pageCount > 2) {
                    page = owner.adPager.getCurrentItem();
                    // Example with five entries: item 3 becomes 3 % 3 + 1 = 1 and item 1 becomes
                    // 2, so the real pages 1 to 3 cycle and the padding indexes are never sent.
                    page = page % (pageCount - 2) + 1;
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            // The message is sent even after an exception, carrying whatever page value had been
            // reached.
            owner.uiHandler.sendEmptyMessage(page);
        }
    }
}
