package com.cylalix.wicity.core.manager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cylalix.wicity.core.Log;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.Coreapi;

/**
 * Image file cache: each URL is kept as one file in the image cache directory, downloaded on demand.
 */
public final class ImageManager {

	/** Told the URL once its image is in the cache. */
	public interface ImageLoadListener {
		void onImageLoaded(String url);
	}

	/** Given the bitmap once loaded. */
	public interface ImageCallback {
		void onImageLoaded(Bitmap bitmap);
	}

	private static final String TAG = "ImageManager";
	private static ImageManager sInstance;
	private final File mImageCacheDir;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private ImageManager(Context context) {
		File base = context.getExternalCacheDir();
		if (base == null) {
			base = context.getCacheDir();
		}
		mImageCacheDir = new File(base, "images");
		mImageCacheDir.mkdirs();
	}

	public static void init(Context context) {
		if (sInstance == null) {
			sInstance = new ImageManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
	}

	public static ImageManager getInstance() {
		if (sInstance == null && Coreapi.getContext() != null) {
			init(Coreapi.getContext());
		}
		return sInstance;
	}

	/** The cache file of url; null for an empty url. */
	public File getImageCacheFile(String url) {
		if (StringUtil.isNullOrWhitespaces(url)) {
			return null;
		}
		return new File(mImageCacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
	}

	public boolean isImageCached(String url) {
		File f = getImageCacheFile(url);
		return f != null && f.exists() && f.length() > 0;
	}

	/** The cached bitmap of url, or null when it is not cached. */
	public Bitmap loadBitmapFromCacheByUrl(String url) {
		if (!isImageCached(url)) {
			return null;
		}
		return BitmapFactory.decodeFile(getImageCacheFile(url).getAbsolutePath());
	}

	/** Loads url into the cache (from the web when missing) and tells listener on the main thread. */
	public void loadBitmapFromCacheOrWebAsync(final String url, final ImageLoadListener listener) {
		load(url, new Runnable() {
			@Override
			public void run() {
				if (listener != null && isImageCached(url)) {
					listener.onImageLoaded(url);
				}
			}
		});
	}

	/** Loads url (from the cache or the web) and gives the bitmap to callback on the main thread. */
	public void loadBitmapFromCacheOrWebAsync(final String url, final ImageCallback callback) {
		load(url, new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = loadBitmapFromCacheByUrl(url);
				if (callback != null && bitmap != null) {
					callback.onImageLoaded(bitmap);
				}
			}
		});
	}

	private void load(final String url, final Runnable done) {
		if (isImageCached(url)) {
			mHandler.post(done);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(url);
				mHandler.post(done);
			}
		}, TAG).start();
	}

	private void download(String url) {
		File file = getImageCacheFile(url);
		if (file == null) {
			return;
		}
		File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(IPUtils.local(url)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(tmp);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			tmp.renameTo(file);
		} catch (Exception e) {
			Log.w(TAG, "download " + url + ": " + e);
			tmp.delete();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
