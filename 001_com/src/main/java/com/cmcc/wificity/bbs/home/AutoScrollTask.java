/*
 * Timer task that advances the owner's carousel page, wrapping to 0 when it reaches the size of
 * pagerPosts, then sends message 1 to the owner's handler.
 */
package com.cmcc.wificity.bbs.home;

import android.os.Message;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask
{

    final HomeFragment owner;

    AutoScrollTask(HomeFragment homefragment)
    {
        owner = homefragment;
    }

    @Override
    public void run()
    {
        owner.currentPage++;
        if(owner.currentPage == owner.pagerPosts.size())
            owner.currentPage = 0;
        Message message = new Message();
        message.what = 1;
        owner.handler.sendMessage(message);
    }
}
