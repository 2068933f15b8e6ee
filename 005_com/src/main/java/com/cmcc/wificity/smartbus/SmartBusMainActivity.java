/*
 * The first resume opens SmartBusMainNewActivity and runs LocationTask once, and any later resume
 * finishes the activity. While the activity is resumed, PollTask runs every two seconds on a Timer
 * that onPause cancels. Two static activity lists are emptied and their entries finished by
 * backMain, closeCygc and closeAll.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusMainNewActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.base.CoreSetup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ClassName: SmartBusMainActivity
 * Function: 智能公交主activity
 */
public class SmartBusMainActivity extends SmartBusBaseActivity{
    //判断是否第一次启动
    boolean firstLaunch = true;
	/**
	 * Holds the most recently created instance; onCreate sets it and nothing here clears it.
	 */
	public static SmartBusMainActivity sInstance;
	private Timer pollTimer;
	private PollTask pollTask;
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static List<Activity> cygcList = new ArrayList<Activity>();

	//没有任何提醒设置时清空提醒数据库
	static void clearRemindsWhenNoneSet(SmartBusMainActivity activity) {
		if (CoreSetup.getInstance() != null) {
			String lineNum = BusPreferenceUtils.getInstance(activity.getApplicationContext())
					.getSettingStr("busRemindLineNum", "");
			String fBack = BusPreferenceUtils.getInstance(activity.getApplicationContext())
					.getSettingStr("busRemindFback", "");
			String deviceId = BusPreferenceUtils.getInstance(activity.getApplicationContext())
					.getSettingStr("busRemindDeviceId", "");
			if ("".equals(lineNum) && "".equals(fBack) && "".equals(deviceId)) {
				SmartBusRemindDatabase.getInstance(activity.getApplicationContext()).clear();
			}
		}
	}

	/**
	 * Each loop takes the entry out of its list before finishing it: the lists hold the plug-in's
	 * proxies, whose finish() does not reach the screen's own finish() that removes it.
	 */
	public static void closeAll() {
		while (activityList.size() > 0) {
			Activity activity = activityList.remove(0);
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		while(cygcList.size()>0){
			Activity activity = cygcList.remove(0);
			if(activity!=null && !activity.isFinishing()){
				activity.finish();
			}
		}
	}

	public static void backMain() {
		// Only activityList is emptied, so activities in cygcList stay open. Removing an entry
		// first means the loop also ends for null or already finishing entries.
		while (activityList.size() > 0) {
			Activity activity = activityList.remove(0);
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
	public static void closeCygc(){
		while(cygcList.size()>0){
			Activity activity = cygcList.remove(0);
			if(activity!=null && !activity.isFinishing()){
				activity.finish();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smartbus_main);
		sInstance = this;	
	}	
	public static SmartBusMainActivity getInstance() {
		return sInstance;
	}
	
	Handler mainHandler = new SmartBusMainHandler(this);
	// Nothing posts to this handler; its own handler class is not in the sources.
	Handler timerHandler = new Handler();
	@Override
	public void finish() {
		// Both finish() and onDestroy set Tools.needstop and stop location, so a finish followed
		// by destroy does this twice.
		Tools.needstop = true;
		Tools.stopLocation();
		super.finish();
	}
	
	@Override
	public void onDestroy() {
		Tools.needstop = true;
		Tools.stopLocation();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer.purge();
		}
		
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// A cancelled java.util.Timer accepts no new tasks, so each resume cancels any old timer
		// and builds a new one. PollTask then runs at once and every 2000 ms until onPause.
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer.purge();
		}
		pollTimer = new Timer();
		pollTask = new PollTask(this);
		pollTimer.schedule(pollTask, 0, 2 * 1000);
		
		// The first resume opens the bus home (SmartBusMainNewActivity, the fullest version of the
		// main page) and starts a one-shot location task. Any later resume finishes this activity.
		if(firstLaunch){
			startActivity(new Intent(getActivity(),SmartBusMainNewActivity.class));
			firstLaunch = false;
			final Timer lTimer = new Timer();
			final TimerTask locationTask = new LocationTask(this);
			// The wrapper cancels lTimer in finally, so the timer's thread ends after the single
			// run even if LocationTask throws.
			lTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						locationTask.run();
					} finally {
						lTimer.cancel();
					}
				}
			}, 0);
		}else{
			// This finish() comes after the poll timer was rescheduled above, and the onPause that
			// follows cancels that timer.
			finish();
		}
	}
	public void destroyMap() {
	}
	
}
