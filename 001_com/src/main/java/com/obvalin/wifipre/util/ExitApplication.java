/*
 * Keeps one shared list of activities so they can all be finished together, either closing them
 * and emptying the list, or closing them and then ending the process. Callers reach the instance
 * through getInstance and register each activity with addActivity.
 */
package com.obvalin.wifipre.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * 此类提供退出程序功能
 */
public class ExitApplication extends Application {
	private static ExitApplication instance;
	private ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * 私有化构造器
	 */
	private ExitApplication() {
	}
	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}
	/**
	 * 添加至集合
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	/**
	 * 清空集合
	 */
	public void clearActivityList(){
		for (Activity activity : activities) {
			activity.finish();
		}
		// Emptying the list after finishing means later addActivity calls start from an empty set.
		activities.clear();
	}
	/**
	 * 退出程序
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		System.exit(0);
	}
	
	/**
	 * 获取集合
	 */
	public  ArrayList<Activity> getActivityList(){
		return activities;
		
	}

}
