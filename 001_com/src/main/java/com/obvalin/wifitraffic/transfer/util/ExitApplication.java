/*
 * Keeps a list of open activities so they can all be finished together, either only closing them
 * or also ending the process. The single instance is made lazily by getInstance.
 */
package com.obvalin.wifitraffic.transfer.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public class ExitApplication extends Application {
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	private static ExitApplication instance;

	private ExitApplication() {
	}

	// 单例模式中获取唯一的ExitApplication实例
	public static ExitApplication getInstance() {
		if (null == instance) {
			instance = new ExitApplication();
		}
		return instance;

	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	//只关闭AcitvityList中Activity，而不结束进程
	public void clearActivityList()
	{
		  for (Activity activity : activities) {  
	             activity.finish();
	        }
		  // Emptying the list after the loop keeps finished activities from being finished again
		  // by a later call.
		  activities.clear();
	}

	// 遍历所有Activity并finish
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Ends the process right after the finish calls, so the list is not cleared.
		System.exit(0);
	}

	// 返回activitylist
	public ArrayList<Activity> getActivityList() {
		return activities;
	}
	
	
	
}
