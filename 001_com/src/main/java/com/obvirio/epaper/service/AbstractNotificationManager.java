/*
 * Base for notification managers. It holds the system NotificationManager, a name-to-id table for
 * posted notifications and a size formatter, while subclasses supply setRemoteViews.
 */
package com.obvirio.epaper.service;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import java.text.DecimalFormat;
import java.util.Hashtable;

public abstract class AbstractNotificationManager {

	protected Context mContext;
	
	protected NotificationManager mNotificationManager;
	
	protected abstract void setRemoteViews(RemoteViews remoteViews);
	
	protected Hashtable<String, Integer> notifyIds;
	
	public AbstractNotificationManager(Context context) {
		this.mContext = context;
		this.mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notifyIds = new Hashtable<String, Integer>();
	}
	
	/**
	 * Cancels every notification this app has shown and empties the id table, but only when the
	 * system service was obtained.
	 */
	public void clearAllNotification(){
		if(mNotificationManager != null){
			mNotificationManager.cancelAll();
			if(notifyIds != null){
				notifyIds.clear();
			}			
		}
	}
	
	/**
	 * Below 1024 the raw byte count is kept, otherwise kilobytes are shown: 1536 gives 1.50K with
	 * decimal format and 1K without, while 500 gives 500B.
	 */
	public String numberFormat(long number, boolean isUseDecimalFormat) {
		String format = null;
		if (isUseDecimalFormat) {
			DecimalFormat dFormat = new DecimalFormat("#.00");
			format = number < 1024 ? (number + "B") : (dFormat.format(number / 1024D) + "K");
		} else {
			format = number < 1024 ? (number + "B") : (number / 1024 + "K");
		}
		return format;
	}
}
