package com.cmcc.wificity.sjgo;

import android.app.Activity;

import java.util.List;

/** The open screens under the name the order page uses: see {@link ActivityStack}. */
public final class ActivityCollector {

	public static List<Activity> activities = ActivityStack.activities;

	private ActivityCollector() {
	}
}
