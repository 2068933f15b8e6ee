package com.obvalin.wifitraffic.way;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.obvalin.wifitraffic.way.adapter.MyVideoView;

/** Plays the video at "videoUrl" full screen. */
public class ViewVideoActivity extends Activity {
	private MyVideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoView = new MyVideoView(this);
		setContentView(videoView);
		String url = getIntent().getStringExtra("videoUrl");
		if (url != null && url.length() > 0) {
			videoView.setMediaController(new MediaController(this));
			videoView.setVideoURI(Uri.parse(IPUtils.local(url)));
			videoView.start();
		}
	}

	@Override
	protected void onDestroy() {
		videoView.stopPlayback();
		super.onDestroy();
	}
}
