package com.cmcc.wificity.service;

import android.app.PendingIntent;
import android.content.Intent;

/** The intent that starts {@link ReportService} and the alarm's pending intent for it. */
public final class ReportHolder {

	public static Intent reportIntent;

	public static PendingIntent pendingIntent;
}
