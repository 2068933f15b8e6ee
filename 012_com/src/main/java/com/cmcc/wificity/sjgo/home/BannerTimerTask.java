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
            int j = 0;
            try {
                // 按当前广告的停留时间切换到下一页
                int tpTime;
                if (pageCount > 2) {
                    j = owner.adPager.getCurrentItem();
                    j %= (pageCount - 2);
                    if (j >= 0 && j < owner.loopAdList.size()) {
                        tpTime = owner.loopAdList.get(j).getInterval();
                    } else {
                        tpTime = 5;
                    }
                } else {
                    tpTime = 5;
                }
                Thread.sleep(tpTime * 1000);
                if (pageCount > 2) {
                    j = owner.adPager.getCurrentItem();
                    j = j % (pageCount - 2) + 1;
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            owner.uiHandler.sendEmptyMessage(j);
        }
    }
}
