/*
 * Shows an image for a URL by checking a memory cache (ImageUtils), then a file cache
 * (ImageManager), and only then downloading on a background thread. A downloaded body is read
 * fully into memory, decoded, written to the cache file, posted to the view through the handler,
 * and added to the memory cache. Cache hits are decoded and shown on the calling thread. The
 * remaining setters only store scale, size, filter and default-drawable values in fields.
 */
package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.a;
import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.manager.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebImageView extends ImageView {
	private float scale;
	private int width;
	private int height;
	private boolean scaleEnabled;
	private boolean filter;
	private Drawable defaultDrawable;
	/**
	 * 20 * 1024 = 20480 bytes.
	 */
	static int bufferSize = 20 * 1024;
	ImageManager imageManager;
	ImageUtils imageUtils;
	protected ImageLoader imageLoader;

	public void setDefautDrawable(Drawable defautDrawable) {
		this.defaultDrawable = defautDrawable;
	}

	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(boolean scale) {
		this.scaleEnabled = scale;
	}

	public int getsHeight() {
		return height;
	}

	public void setsHeight(int sHeight) {
		this.height = sHeight;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setsWidth(int sWidth) {
		this.width = sWidth;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the view. Messages
	 * from the download thread are therefore handled there, and a null bitmap leaves the current
	 * image unchanged.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Bitmap bitmap = (Bitmap) msg.obj;
			if (bitmap != null) {
				WebImageView.this.setImageBitmap(bitmap);
			}
		}
	};

	public WebImageView(Context context) {
		this(context, null);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.WebImageView);
		defaultDrawable = typedArray
				.getDrawable(R.styleable.WebImageView_defaultImage);
		typedArray.recycle();
        // These singletons are fetched once per view; setURLAsync and loadFromNetwork use them
        // without null checks.
        imageUtils=ImageUtils.getInstance();
        imageManager = ImageManager.getInstance();
        imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Every call starts a new thread, so repeated calls for the same URL each download separately.
	 */
	private void loadFromNetwork(final String url) {
		new Thread() {
			public void run() {
				try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(url);
					HttpResponse response = httpClient.execute(httpGet);
					// BufferedHttpEntity reads the whole response body into memory before
					// getContent is called.
					BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(
							response.getEntity());
					InputStream in = bufferedHttpEntity.getContent();
					if (in != null) {

						byte[] data = null;
						Bitmap bitmap = null;
						try {
							try {
								// An OutOfMemoryError while reading leaves data null, which skips
								// the decode step.
								data = readStream(in);
							} catch (OutOfMemoryError e) {
								e.printStackTrace();
							}
							if (data != null) {
								try {
									bitmap = a
											.decodeByteArray(data, 0, data.length);

								} catch (OutOfMemoryError e) {
									e.printStackTrace();
								}

							}

							// Any exception from here on is caught below, and then the bitmap is
							// neither posted nor added to the memory cache.
							in.close();
							File file = imageManager.getImageCacheFile(url);
							FileOutputStream os = new FileOutputStream(file);
							os.write(data);

							// The decoded bitmap, or null, travels as msg.obj with what = 0.
							Message message = handler.obtainMessage(0, bitmap);
							handler.sendMessage(message);
							imageUtils.addCache(url,bitmap);

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						throw new RuntimeException("stream is null");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes the stream itself.
	 * For example, a 2500-byte body is read as 1024, 1024 and 452 bytes.
	 */
	public static byte[] readStream(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inputStream.close();
		return outStream.toByteArray();
	}

	public void setURLAsync(String url) {
		// The memory cache is checked first. An empty URL that misses the cache does nothing.
		Bitmap bitmap = imageUtils.getBitmap(url);
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else if (!TextUtils.isEmpty(url)) {
			bitmap = imageUtils.getBitmap(url);
			if (bitmap != null) {
				setImageBitmap(bitmap);
				return;
			}
			// On a file-cache hit the file is decoded synchronously. If decoding yields null, the
			// image is downloaded again.
			if (imageManager.isImageCached(url)) {
				File file = imageManager.getImageCacheFile(url);
				if (file != null) {
					try {
						bitmap = a.decodeFile(file
								.getPath());
						if (bitmap != null) {
							imageUtils.addCache(url, bitmap);
							setImageBitmap(bitmap);
						} else {
							loadFromNetwork(url);
						}

					} catch (OutOfMemoryError e) {
						if (bitmap != null) {
							bitmap.recycle();
						}
					}
				}
			} else {
				try {
					// loadFromNetwork returns as soon as the thread starts; the image arrives
					// later through the handler.
					loadFromNetwork(url);
				} catch (OutOfMemoryError e) {
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
		}
	}
}
