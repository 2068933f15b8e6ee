package com.cmcc.wificity.sjgo.home;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

final class BannerTimerTask2 extends TimerTask {

    final BannerFragment banner;
    private static final AtomicInteger GENERATION = new AtomicInteger();
    private final int id = GENERATION.incrementAndGet();

    BannerTimerTask2(BannerFragment banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // run returns once a newer task exists; until then the Timer's period never fires again and
        // the task paces itself with its own 5-second sleep.
        while (id == GENERATION.get()) {
            int size = banner.loopBannerItems.size();
            int page = 0;
            try {
                if (size > 2) {
                    int current = banner.advertView.getCurrentItem();
                    page = current % (size - 2);
                }
                Thread.sleep(5 * 1000);
                if (size > 2) {
                    int current = banner.advertView.getCurrentItem();
                    // size-2 is the real item count. With 3 items (size 5), current 3 gives 1 and
                    // wraps to the first real page.
                    page = current % (size - 2) + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posts the target page to the handler. With two or fewer pages the target is 0.
            if (id == GENERATION.get()) {
                banner.handler.sendEmptyMessage(page);
            }
        }
    }
}
