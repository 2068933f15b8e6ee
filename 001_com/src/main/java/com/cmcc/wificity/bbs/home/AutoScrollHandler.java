/*
 * Moves the home fragment's header pager to the fragment's currentPage when a message with what
 * equal to 1 arrives; other messages go only to the base handler.
 */
package com.cmcc.wificity.bbs.home;

import android.os.Handler;
import android.os.Message;

final class AutoScrollHandler extends Handler {

	final HomeFragment owner;

	AutoScrollHandler(HomeFragment fragment) {
        owner = fragment;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if(msg.what == 1){
        	owner.pager.setCurrentItem(owner.currentPage);
        }
    }
}
