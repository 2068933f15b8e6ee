/*
 * Broadcast receiver that, on a READ_MESSAGE action carrying a messageId, marks the matching inbox
 * message as read in the adapter's list and refreshes the list.
 */
package com.zentezo.xxt.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.xxt.module.RecMessageModel;
import com.zentezo.xxt.core.SessionManager;

import java.util.List;

final class ReadMessageReceiver extends BroadcastReceiver {
    final JxhdReceivedMessageActivity activity;
    
    ReadMessageReceiver(JxhdReceivedMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    	int size = 0;
    	if("org.elderen.client.cqxxt.READ_MESSAGE".equals(intent.getAction()))
    	{
    		String messageId = intent.getStringExtra("messageId");
    		
    		List<RecMessageModel> mess = activity.adapter.getMessages();
    		size = mess.size();
    		for (int i = 0; i < size; i++) {
				// Only the first match is set to status 1, with ids compared ignoring case.
				if(mess.get(i).getMessageId().equalsIgnoreCase(messageId)){
					mess.get(i).setMessageStatus(1);
					break;
				}
			}
    		// The SessionManager counter is decremented on every such broadcast, whether or not a
    		// message matched.
    		SessionManager.listenerType--;
    		activity.adapter.notifyDataSetChanged();
    	}
    	
    }
}
