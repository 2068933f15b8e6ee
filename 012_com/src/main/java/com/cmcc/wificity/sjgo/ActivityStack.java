package com.cmcc.wificity.sjgo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's open screens, finished together when an order is placed or the plug-in exits, and
 * the flags the screens pass to each other. Every list name is the one list.
 */
public final class ActivityStack {

	public static List<Activity> activities = new ArrayList<Activity>();
	public static List<Activity> allActivities = activities;
	public static List<Activity> openedActivities = activities;
	public static List<Activity> openedPages = activities;
	public static List<Activity> pageActivities = activities;
	public static List<Activity> goodsActivities = activities;
	public static List<Activity> pluginActivities = activities;
	public static List<Activity> otherActivities = activities;
	public static List<Activity> listeners = activities;

	public static boolean authorized;
	public static boolean orderReturned;
	public static boolean directPay;
	public static boolean toCart;
	public static boolean toMine;
	public static boolean switchToCart;
	public static boolean switchToMine;
	public static boolean exiting;
	public static boolean exitFlag;

	private ActivityStack() {
	}

	public static void push(Activity activity) {
		activities.add(activity);
	}
}
