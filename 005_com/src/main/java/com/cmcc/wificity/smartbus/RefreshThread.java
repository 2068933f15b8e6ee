/*
 * Counts owner.selectedIndex up about once a second and sends each value to owner.handler,
 * stopping once it sends Tools.refreshTime.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.utils.Tools;

final class RefreshThread extends Thread {

    RefreshThread(NearbyBusFragment nearbybusfragment, byte byte0) {
        this(nearbybusfragment);
    }

    private RefreshThread(NearbyBusFragment nearbybusfragment) {
        owner = nearbybusfragment;
    }

    public final void run() {
        // Starting at -1 with refreshTime 3, it sends 0, 1 and 2 with a one-second sleep after
        // each, then sends 3 and ends. An interrupted sleep is printed, and the loop goes on.
        do {
            owner.selectedIndex = owner.selectedIndex + 1;
            try {

                if (owner.selectedIndex < Tools.refreshTime.intValue()) {

                    owner.handler.sendEmptyMessage(owner.selectedIndex);
                    sleep(1000L);
                    continue;
                }

                owner.handler.sendEmptyMessage(owner.selectedIndex);
                break;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } while (true);
    }

    final NearbyBusFragment owner;

}
