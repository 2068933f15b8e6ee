package com.cmcc.wificity.sjgo;

import android.app.Activity;
import android.content.Context;

import com.cmcc.wificity.sjgo.utils.AppInitializer;

import java.util.List;

/** 012's names for the open screens ({@link ActivityStack}) and the plug-in's state flags. */
public final class AppState {

	public static List<Activity> activities = ActivityStack.activities;
	public static List<Activity> activityHistory = ActivityStack.activities;
	public static List<Activity> activityList = ActivityStack.activities;
	public static List<Activity> activityStack = ActivityStack.activities;
	public static List<Activity> listeners = ActivityStack.activities;

	public static boolean cateLatest;
	public static boolean cateLoaded;
	public static boolean orderReturned;

	private AppState() {
	}

	public static void init(Context context) {
		AppInitializer.init(context);
	}
}
