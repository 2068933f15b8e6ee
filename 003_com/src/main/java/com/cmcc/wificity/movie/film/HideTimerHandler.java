/*
 * Hides NowShowingFragment's film index when a message with what == 1 arrives. Other message codes
 * are passed to the base Handler only.
 */
package com.cmcc.wificity.movie.film;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * HideTimerHandler会执行隐藏影片编号TextView的样式变化
 * 
 */
final class HideTimerHandler extends Handler {

	final NowShowingFragment fragment;
	
	HideTimerHandler(final NowShowingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			fragment.indexView.setVisibility(View.GONE);
			break;
		}
		super.handleMessage(msg);
	}
	
}
