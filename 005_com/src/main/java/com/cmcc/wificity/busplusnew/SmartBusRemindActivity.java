/*
 * Shows a bus arrival alert built from the station name and remaining stop count in the launching
 * intent, then plays a sound, vibrates, or does both according to saved preferences. In continuous
 * mode the sound loops, and a Timer started by play() fires after one minute. Its
 * RemindStopTimerTask sends message 1 to the handler, which calls stopPlay(). stopPlay() releases
 * the player and cancels the vibration and the timer. It also runs from finish() and onDestroy(),
 * and it still works when called more than once.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.Timer;

public class SmartBusRemindActivity extends BaseFragmentActivity {
	private TextView tv_content;
	private Button btn_ok;
	private String stationName,remindNum;
	private int type;
	private int count;
	private RemindStopTimerTask task;
	private Timer timer;
	/**
	 * The handler is created while the activity is being constructed, so messages sent from the
	 * Timer thread run stopPlay() on this activity's thread; only what == 1 is acted on.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				stopPlay();
			}
		}
	};
	private Vibrator vib;

	private void Vibrate() {
		vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// count 0 vibrates once for 3 s, and count 1 vibrates for 60 s to match the one-minute
		// stop timer; any other value fetches the service but does not vibrate.
		if (count == 0) {
			vib.vibrate(3000);
		} else if (count == 1) {
			vib.vibrate(1000*60);
		}
	}

	private MediaPlayer m_PlayMid;

	private void play() {
		m_PlayMid = MediaPlayer.create(getActivity(), R.raw.busremindmsg);
		if(count == 1) { // 连续播放
			m_PlayMid.setLooping(true);
			// Any earlier timer is cancelled before it is replaced, so only one stop task stays
			// scheduled.
			if (timer != null) {
				timer.cancel();     
				timer.purge();
			}
			timer = new Timer();
			task = new RemindStopTimerTask(this);
			// The task first runs after 60 000 ms and then repeats every 60 000 ms, but its first
			// run leads to stopPlay(), which cancels the timer, so looping ends after about one
			// minute.
			timer.schedule(task, 1000*60, 1000*60);
		}
		m_PlayMid.start();
	}

	final void stopPlay() {
		// m_PlayMid is nulled after release so later calls skip it; cancelling vib or timer a
		// second time has no further effect.
		if (m_PlayMid != null) {
			m_PlayMid.stop();
			m_PlayMid.release();
			m_PlayMid = null;
		}
		if (vib != null) {
			vib.cancel();
		}
		if(timer != null) {
			timer.cancel();
			timer.purge();
		}
	}

	public void finish() {
		// Stopping here as well as in onDestroy ends the sound and vibration as soon as the screen
		// begins closing.
		stopPlay();
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_bus_remind);
		
		Intent intent = getIntent();
		stationName = intent.getStringExtra("stationName");
		remindNum = intent.getStringExtra("remindNum");
		//设置
		tv_content = (TextView) findViewById(R.id.tv_content);
		// Missing extras are concatenated as the text "null".
		tv_content.setText("还有"+remindNum+"个站到达"+stationName+"站");
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SmartBusRemindActivity.this.finish();
			}
		});
		
		// Missing settings default to 0, which means ringtone plus vibration, alerting once; a
		// type outside 0..2 gives no alert at all.
		type = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingInt("busRemindType", 0);//0 铃声+振动  1 铃声 2 振动
		count = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingInt("busRemindCount", 0);//0响一次  1持续提醒

		if (type == 0) {
			play();
			Vibrate();
		} else if (type == 1) {
			play();
		}else if(type ==2){
			Vibrate();
		}
		


	}

	@Override
	public void onDestroy() {
		stopPlay();
		super.onDestroy();
	}
}
