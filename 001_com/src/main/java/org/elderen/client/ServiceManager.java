package org.elderen.client;

import android.content.Context;
import android.content.Intent;

import org.elderen.client.obvalin.PullMessageService;

/** Starts the push client: the service that pulls this device's messages and notifies them. */
public final class ServiceManager {

	/** The icon of push notifications, set by the host. */
	static int notificationIcon = android.R.drawable.stat_notify_chat;

	private final Context context;

	public ServiceManager(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public void setNotificationIcon(int icon) {
		notificationIcon = icon;
	}

	public void startService() {
		context.startService(new Intent(context, PullMessageService.class));
	}
}
