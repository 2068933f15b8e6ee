package org.elderen.client;

import android.content.Context;
import android.content.Intent;

import org.elderen.client.obvalin.PullMessageService;

/** Starts the push client's message service, with the icon its notifications show. */
public class ServiceManager {

	/** Icon of the push notifications. */
	public static int notificationIcon;

	private final Context context;

	public ServiceManager(Context context) {
		this.context = context;
	}

	public void setNotificationIcon(int icon) {
		notificationIcon = icon;
	}

	public void startService() {
		context.startService(new Intent(context, PullMessageService.class));
	}
}
