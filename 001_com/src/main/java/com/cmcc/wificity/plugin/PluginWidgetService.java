package com.cmcc.wificity.plugin;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cmcc.wificity.R;

/**
 * The floating progress window shown while plug-ins download: it follows the downloadingAction
 * broadcasts, can be dragged (snapping to the nearer side) and opens the download list on a tap.
 */
public class PluginWidgetService extends Service {

	View floatView;
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	boolean moved;
	float startX, startY, downX, downY;
	private ProgressReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		floatView = LayoutInflater.from(this).inflate(R.layout.plugin_float, null);
		floatView.setVisibility(View.GONE);
		floatView.setOnTouchListener(new WidgetTouchListener(this));
		floatView.setOnClickListener(new WidgetClickListener(this));
		layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowManager.addView(floatView, layoutParams);
		receiver = new ProgressReceiver(this);
		registerReceiver(receiver, new IntentFilter(PluginManager.downloadingAction));
	}

	/** The x of the screen side nearer to x. */
	int snapX(int x) {
		int width = getResources().getDisplayMetrics().widthPixels;
		return x + floatView.getWidth() / 2 < width / 2 ? 0 : width - floatView.getWidth();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		windowManager.removeView(floatView);
		super.onDestroy();
	}
}
