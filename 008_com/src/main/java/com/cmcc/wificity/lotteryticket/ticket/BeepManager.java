package com.cmcc.wificity.lotteryticket.ticket;

import android.content.Context;
import android.media.MediaPlayer;

import com.cmcc.wificity.lottery.R;

/**
 * 机选、摇一摇时的提示音（R.raw.shake）
 */
public class BeepManager {

	private static BeepManager instance;
	private final Context mContext;

	public BeepManager(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized BeepManager getInstance(Context context) {
		if (instance == null) {
			instance = new BeepManager(context);
		}
		return instance;
	}

	/** 播放一次，播完释放 */
	public void playBeepSound() {
		MediaPlayer player = MediaPlayer.create(mContext, R.raw.shake);
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
