/*
 * A splash screen that reads the ad settings saved by an earlier launch. If an ad is enabled, it
 * shows the cached image and starts a countdown run by HomeHandler; if not, it opens
 * MovieTicketHome at once. In every case it then posts an encrypted welcomeAction request.
 * HomeLoadCallback stores the answer in SharedPrefs, so any change takes effect on the next
 * launch, not this one.
 */
package com.obvalin.wifimovietickets;


import com.cmcc.wificity.movie.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.cmcc.wificity.movie.AppInitializer;
import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.activity.MovieBaseActivity;
import com.cmcc.wificity.movie.activity.MovieTicketHome;
import com.cmcc.wificity.movie.loader.AdListParser;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.SharedPrefs;
import com.cmcc.wificity.movie.view.WebImageView;


import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends MovieBaseActivity implements
		OnClickListener {
	/**
	 * Seconds still to show in the countdown. HomeHandler reads it and decrements it.
	 */
	int showTime = 0;
	Handler handler = new HomeHandler(this);
	private WebImageView adImage;
	private boolean isLoading = false;
	private String loadingUrl;
	TextView countdownView;


	/**
	 * Shared exit for the tap, the end of the countdown and the no-ad case. finish() keeps the
	 * splash off the back stack.
	 */
	final void openHomeAndFinish() {
		startActivity(new Intent(getActivity(), MovieTicketHome.class));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bg_image:
			// Cancels the pending tick so HomeHandler cannot open the home screen a second time
			// after the tap.
			handler.removeMessages(1);
			openHomeAndFinish();
			break;

		default:
			break;
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		@SuppressWarnings("unused")
		AppInitializer ins=AppInitializer.getInstance(getActivity());
		adImage = (WebImageView) findViewById(R.id.bg_image);
		countdownView = (TextView) findViewById(R.id.count_down);
		// These are written by HomeLoadCallback. On a first run they default to an empty URL, no
		// ad and 2 seconds.
		loadingUrl = SharedPrefs.getInstance(getActivity()).preferences.getString("loading_url", "");
		isLoading = SharedPrefs.getInstance(getActivity()).preferences.getBoolean("isLoading", false);
		showTime = SharedPrefs.getInstance(getActivity()).preferences.getInt("showTime", 2);

		adImage.setOnClickListener(this);
		if (isLoading) {
			adImage.setURLAsync(loadingUrl);
			// The first tick runs at once. With showTime 2 it shows 2s, 1s and 0s, and the fourth
			// tick, about 3 seconds in, opens home.
			handler.sendEmptyMessage(1);
		} else {
			openHomeAndFinish();
		}

		// This request is sent even when the splash has just finished, so the stored ad settings
		// are still refreshed.
		AdListParser parser = new AdListParser(getActivity(),
				"http://203.0.113.10:8081/cqCityFilmFM/client/business");
		// Builds {"head":{"digest","action"},"body":{"callType":"3"}}.
		JSONObject jsonObject = new JSONObject();// json对象
		JSONObject headObject = new JSONObject();
		JSONObject bodyObject = new JSONObject();
		try {
			headObject.put("digest",
					DigestUtil.digest("welcomeActionDIGEST_SALT", "md5"));
			headObject.put("action", "welcomeAction");
			bodyObject.put("callType", "3");
			jsonObject.put("head", headObject);
			jsonObject.put("body", bodyObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String string = jsonObject.toString();

		// The whole JSON text is DES-encrypted, so the POST body is ciphertext, not JSON.
		String encrypt = DesUtil.encrypt(string, "YOUR_DES_KEY");
		StringEntity stringEntity;
		try {
			stringEntity = new StringEntity(encrypt, HTTP.UTF_8);
			// The listener is set before post() so the response reaches HomeLoadCallback.
			parser.listener = new HomeLoadCallback(this);
			parser.post(stringEntity);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Stops the countdown from opening home after the user backs out. super still handles
			// the key as usual.
			handler.removeMessages(1);
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
}
