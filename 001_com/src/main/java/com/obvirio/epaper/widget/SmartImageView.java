package com.obvirio.epaper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An image view that shows the image of a url (file or network), loaded in the background. */
public class SmartImageView extends ImageView {
	private static final ExecutorService threadPool = Executors.newFixedThreadPool(2);

	private SmartImageTask currentTask;

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		setImageUrl(url, null, null);
	}

	public void setImageUrl(String url, Drawable fallback) {
		setImageUrl(url, fallback, null);
	}

	/** Shows fallback (else loading) until the image is read; a failed read keeps it. */
	public void setImageUrl(String url, Drawable fallback, Drawable loading) {
		cancelTask();
		if (loading != null) {
			setImageDrawable(loading);
		}
		currentTask = new SmartImageTask(getContext(), url);
		currentTask.setOnCompleteHandler(new SmartImageTask.OnCompleteHandler() {
			@Override
			public void onComplete(Bitmap bitmap) {
				setImageBitmap(bitmap);
			}
		});
		if (fallback != null) {
			setImageDrawable(fallback);
		}
		threadPool.execute(currentTask);
	}

	public void cancelTask() {
		if (currentTask != null) {
			currentTask.cancel();
			currentTask = null;
		}
	}
}
