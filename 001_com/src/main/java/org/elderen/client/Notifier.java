package org.elderen.client;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Shows a pulled push message as a notification that opens NotificationDetailsActivity, and tells the screens that count unread messages. */
public final class Notifier {

	private static final String CHANNEL = "push";

	private final Context context;

	public Notifier(Context context) {
		this.context = context;
	}

	public void notify(String id, String apiKey, String title, String message, String uri, String msgId) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, NotificationDetailsActivity.class);
		intent.putExtra("NOTIFICATION_ID", id);
		intent.putExtra("NOTIFICATION_API_KEY", apiKey);
		intent.putExtra("NOTIFICATION_TITLE", title);
		intent.putExtra("NOTIFICATION_MESSAGE", message);
		intent.putExtra("NOTIFICATION_URI", uri);
		intent.putExtra("NOTIFICATION_MSGID", msgId);
		intent.putExtra("isRead", "1");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		int code = id == null ? 0 : id.hashCode();
		PendingIntent pi = PendingIntent.getActivity(context, code, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(ServiceManager.notificationIcon != 0 ? ServiceManager.notificationIcon : android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(message)
				.setContentIntent(pi).setAutoCancel(true);
		nm.notify(code, builder.build());
		// the home's more-tab badge, the index's dot and the message lists wait for this
		Intent shown = new Intent("org.elderen.client.obvalin.SHOW_NOTIFICATION");
		shown.putExtra("UnReadCount", 1);
		context.sendBroadcast(shown);
	}
}
