/*
 * Drives HomeFragment2's auto-scroll. Every 5 seconds it reads advertPager's index, works out the
 * next one and posts it to home.handler, where BannerHandler2 moves the pager. That move re-enters
 * HomePageListener, which builds a fresh task and so retires this one through GENERATION.
 */
package com.cmcc.wificity.sjgo.home;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

final class HomeTimerTask extends TimerTask {
    final HomeFragment2 home;
    private static final AtomicInteger GENERATION = new AtomicInteger();
    private final int id = GENERATION.incrementAndGet();

    HomeTimerTask(HomeFragment2 home) {
        this.home = home;
    }

    @Override
    public void run() {
        // Returns once a newer task exists; until then it keeps the Timer thread and paces itself with its own sleep.
        while (id == GENERATION.get()) {
            int size = home.pageList.size();
            int page = 0;
            try {
                if (size > 2) {
                    int current = home.advertPager.getCurrentItem();
                    page = current % (size - 2);
                }
                Thread.sleep(5 * 1000);
                if (size > 2) {
                    int current = home.advertPager.getCurrentItem();
                    // Example with 3 banners (size 5): current 1 → 2, 2 → 3, 3 → 1. If the sleep
                    // is interrupted, page keeps its pre-sleep value.
                    page = current % (size - 2) + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (id == GENERATION.get()) {
                home.handler.sendEmptyMessage(page);
            }
        }
    }
}
