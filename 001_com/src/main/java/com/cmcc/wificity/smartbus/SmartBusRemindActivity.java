/*
 * Alerts a bus rider that the target stop is near by showing how many stops remain, then sounding
 * and/or vibrating according to saved preferences. onCreate reads the stop name and count from the
 * intent and reads remindType and remindCount from BusRemindPreferences, then calls
 * playRemindSound, startVibrate or both. In repeat mode a Timer posts message 1 to RemindHandler
 * every minute. stopRemind releases the player and cancels vibration and the timer, and it runs
 * from both finish and onDestroy.
 */
package com.cmcc.wificity.smartbus;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.smartbus.config.BusRemindPreferences;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SmartBusRemindActivity extends BaseFragmentActivity{
	private Handler handler = new RemindHandler(this);
	private TextView remindText; //提示文字标签 
	private Button confirmButton;	//确定按钮
	private MediaPlayer mediaPlayer;	//播放声音的对象
	private Vibrator vibrator;		//震动对象
	private String stationName;		//目标站名称
	private String remindNum;		//提前站点数
	private int remindType;			//提醒类型(0:声音+震动 1:声音 2:震动)
	private int remindCount;		//提醒次数(0:一次 1:循环)
	private Timer timer;			//定时器	
	private RemindTimerTask timerTask;	//定时任务

	/**
	 * 播放声音
	 */
	private void playRemindSound() {
		mediaPlayer = MediaPlayer.create(this.getActivity(), com.cmcc.wificity.R.raw.remind);
		// Repeat mode (remindCount 1) loops the sound and cancels any earlier timer, so only one
		// 60 s task posts to the handler; other counts play the sound once.
		if(remindCount == 1){
			mediaPlayer.setLooping(true);
			
			if(timer != null)
			{
				timer.cancel();
				timer.purge();
			}
			timer = new Timer();
			timerTask = new RemindTimerTask();
			timer.schedule(timerTask, 60*1000, 60*1000);
		}
		mediaPlayer.start();
	}
	
	/**
	 * 震动
	 */
	private void startVibrate(){
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		// One-shot mode vibrates for 3 s and repeat mode for 60 s; any other count does not
		// vibrate.
		if(remindCount == 0){
			vibrator.vibrate(3*1000);
		}else if(remindCount == 1){
			vibrator.vibrate(60*1000);
		}
	}
	
	/**
	 * 停止提醒
	 */
	final void stopRemind(){
		// Nulling the player after release lets a second call, from onDestroy after finish, skip
		// the player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (vibrator != null)
			vibrator.cancel();
		if(timer != null)
		{
			timer.cancel();
			timer.purge();
		}
	}
	
	@Override
	public void finish() {
		stopRemind();
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_remind);
		
		stationName = getIntent().getStringExtra("stationName");
		remindNum = getIntent().getStringExtra("remindNum");
		
		remindText = (TextView) findViewById(R.id.smart_bus_remind_content);
		remindText.setText("还有"+remindNum+"个站到达"+stationName+"站");
		confirmButton = (Button) findViewById(R.id.smart_bus_remind_btn);
		confirmButton.setOnClickListener(new FinishClickListener(SmartBusRemindActivity.this));
		
		remindType = BusRemindPreferences.getInstance(getApplicationContext()).getInt("busRemindType", 0);
		remindCount = BusRemindPreferences.getInstance(getApplicationContext()).getInt("busRemindCount", 0);
		// Type 0 is sound plus vibration, 1 is sound only and 2 is vibration only; any other value
		// gives no alert.
		if(remindType == 0){
			playRemindSound();
			startVibrate();
		}else if(remindType == 1){
			playRemindSound();
		}else if(remindType == 2){
			startVibrate();
		}		
	}
	
	@Override
	public void onDestroy() {
		stopRemind();
		super.onDestroy();
	}
	
	final class RemindTimerTask extends TimerTask {
		@Override
		public final void run() {
			handler.sendEmptyMessage(1);
		}
	}
	
}
