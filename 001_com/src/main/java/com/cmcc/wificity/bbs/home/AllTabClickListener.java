/*
 * Switches the private-message screen to its all-messages tab. It restyles the three tab labels so
 * only the all tab looks selected, then resets paging and reloads the list.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.R;

/** 
 * 切换到私信全部标签的监听器
 * */
final class AllTabClickListener implements View.OnClickListener {
    final PrivateMsgFragment fragment;

    AllTabClickListener(PrivateMsgFragment privatemsgfragment) {
        fragment = privatemsgfragment;
    }

    public final void onClick(View v) {
        fragment.allTab.setTextColor(fragment.getResources().getColor(R.color.bbs_white));
        fragment.allTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_all_background_on));
        fragment.readTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
        fragment.readTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_read_background));
        fragment.unreadTab.setTextColor(fragment.getResources().getColor(R.color.bbs_more_item));
        fragment.unreadTab.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bbs_unread_background));
        // tabType 0 is the all tab. The list is cleared only when switching from another tab, so
        // tapping the active tab again keeps the current messages until the reload returns.
        if (fragment.tabType != 0) {
            if (fragment.messages != null) {
                fragment.messages.clear();
            }
        }
        // These resets must come before loadMessages, because it builds its request URL from
        // tabType and pageNumber. Here that gives the first page with no isRead filter.
        fragment.tabType = 0;
        fragment.pageNumber = 1;
        fragment.adapter = null;
        fragment.loadMessages();
    }
}
