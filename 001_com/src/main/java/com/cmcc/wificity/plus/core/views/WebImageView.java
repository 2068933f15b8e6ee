package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.ImageUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A view that displays an image on the web, through the shared memory cache.
 */
public class WebImageView extends ImageView {

	/** All background downloads share this pool, at most 5 at a time. */
	static final ExecutorService downloadExecutor = Executors.newFixedThreadPool(5);

	String url;

	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the cached image at once, or downloads it in the background; the view shows it when it
	 * comes unless another url was set meanwhile.
	 */
	public void setURLAsync(final String url) {
		this.url = url;
		if (url == null || url.trim().length() == 0) {
			return;
		}
		Bitmap cached = ImageUtils.getInstance().getBitmap(url);
		if (cached != null) {
			setImageBitmap(cached);
			return;
		}
		downloadExecutor.execute(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(IPUtils.local(url)).openStream();
					final Bitmap bitmap;
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
					if (bitmap == null) {
						return;
					}
					ImageUtils.getInstance().addCache(url, bitmap);
					post(new Runnable() {
						public void run() {
							if (url.equals(WebImageView.this.url)) {
								setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});
	}
}
