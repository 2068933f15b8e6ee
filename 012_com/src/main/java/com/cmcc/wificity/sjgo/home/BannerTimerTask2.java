package com.cmcc.wificity.sjgo.home;

import java.util.TimerTask;

final class BannerTimerTask2 extends TimerTask {

    final BannerFragment banner;

    BannerTimerTask2(BannerFragment banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // run never returns, so the Timer's period never fires again; the task paces itself with
        // its own 5-second sleep.
        while (true) {
            int size = banner.loopBannerItems.size();
            int count = 0;
            try {
                if (size > 2) {
                    int current = banner.advertView.getCurrentItem();
                    count = current % (size - 2);
                }
                Thread.sleep(5 * 1000);
                if (size > 2) {
                    int current = banner.advertView.getCurrentItem();
                    // size-2 is the real item count. With 3 items (size 5), current 3 gives 1 and
                    // wraps to the first real page.
                    int end = current % (size - 2) + 1;

                    count = end;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posts the target page to the handler. With two or fewer pages the target is 0.
            banner.handler.sendEmptyMessage(count);
        }
    }
}
