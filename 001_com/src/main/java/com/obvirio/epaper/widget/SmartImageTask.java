package com.obvirio.epaper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvirio.epaper.util.ImageUtil;

/** Loads one image (cache, file or network) off the main thread for a SmartImageView. */
public class SmartImageTask implements Runnable {
	private final Context context;
	private final String url;
	private OnCompleteHandler onCompleteHandler;
	private volatile boolean cancelled;

	/** Gets what=1 with the bitmap once it is loaded. */
	public static class OnCompleteHandler extends Handler {
		public OnCompleteHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				onComplete((Bitmap) msg.obj);
			}
		}

		public void onComplete(Bitmap bitmap) {
		}
	}

	public SmartImageTask(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	public void setOnCompleteHandler(OnCompleteHandler handler) {
		this.onCompleteHandler = handler;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		final OnCompleteHandler target = onCompleteHandler;
		if (!cancelled && url != null) {
			ImageUtil.GetBitmapFromUrl(context, url, cancelled || target == null ? null : new OnCompleteHandler() {
				@Override
				public void onComplete(Bitmap bitmap) {
					if (!cancelled) {
						target.onComplete(bitmap);
					}
				}
			});
		}
	}
}
