package com.obvirio.epaper.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.util.PaperSharePreference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Cache the image.
 * 
 * @ClassName: {@link CacheImageAsynTask}
 */
public class CacheImageAsynTask extends Thread {

	/**
	 * use the pref to get the xml vision.
	 */
	private PaperSharePreference prefs;

	/**
	 * Runs as a plain Thread. run() calls doInBackground and then onPostExecute on this same
	 * thread, and the Handler delivers the result on its own looper thread.
	 */
	private Context mContext;

	private String cachePath;

	private String imageId; // id of the image cached

	private String imageSrc; // src of the image to cache

	private Integer imageType;// the image type used to differ the image

	/**
	 * The file path is the directory, a separator, this prefix and the image id. For example,
	 * "/sdcard/c" with id "ab12" gives "/sdcard/c/onlinepaper_ab12".
	 */
	private String prefix = "onlinepaper_";// the prefix of the cachecfile

	private Handler mHandler;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param cachePath
	 * @param handler
	 */
	public CacheImageAsynTask(Context context, String cachePath, Handler handler) {
		this.mContext = context;
		this.cachePath = cachePath;
		this.mHandler = handler;
		prefs = new PaperSharePreference(context);
	}

	/**
	 * This method is used to read Image to a {@link Bitmap} object unless the
	 * images read failure
	 * 
	 * @param SDcardImgPath
	 *            image path
	 */
	private Bitmap loadImgFromCache(String SDcardImgPath) {
		Bitmap bitmap = null;
		InputStream inputStream = null;

		try {
			inputStream = new FileInputStream(SDcardImgPath);
			// decodeStream returns null for data it cannot decode, and callers treat null as a
			// cache miss.
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError error) {
			// Running out of memory while decoding is caught here, and null is returned instead of
			// the error passing up.
			System.gc();
			error.printStackTrace();
			Log.e("-----" + error);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * the true thread in the doBackGround
	 */

	protected AsyncTaskResult doInBackground(String... params) {
		AsyncTaskResult result = null;
		// 构造保存图片的路径
		StringBuilder builder = new StringBuilder();
		// An empty or null cachePath falls back to the app's own cache directory.
		if (TextUtils.isEmpty(cachePath)) {
			builder.append(mContext.getCacheDir().getAbsolutePath());
		} else {
			builder.append(cachePath);
		}
		builder.append(File.separator);
		builder.append(prefix);
		builder.append(imageId);
		// 判断是否已经有缓存下来的图片
		File file = new File(builder.toString());
		// A cached file is reused only while the recommend version is non-null and equals the
		// stand-tab last-modify value. Otherwise, or when the cached file fails to decode, the
		// image is downloaded again.
		if (file.exists() && prefs.getRecommendVer() != null
				&& prefs.getRecommendVer().equals(prefs.getStandTabLastModify())) {
			Bitmap bmp = loadImgFromCache(builder.toString());
			if (bmp != null) {
				result = new AsyncTaskResult(true);
				result.setBitmap(bmp);
				result.setInfo(this.imageId);
				// The Integer type is unboxed here, so init must have been given a non-null type.
				result.setmType(imageType);
				return result;
			}
		}
		// 开始从网上下载图片
		NetworkRequest request = new NetworkRequest(mContext);
		// 创建連接
		InputStream inputStream = null;
		try {
			inputStream = request.buildRequestInputStream(imageSrc, "GET", null);
		} catch (NetworkConnectionException e) {
			e.printStackTrace();
			// On every failure path the result is still null, so the handler receives a message
			// whose obj is null.
			return result;
		} catch (Exception e) {
			e.printStackTrace();

			Log.w("IOException occurs when execute the load image !");
			return result;
		}
		if (inputStream == null) {
			Log.w("make the connection failure when load the image !");
			return result;
		}
		/** 下面的代码就是根传递过来的图片路径通过InputStream读取图片 */
		FileOutputStream outputStream = null;
		try {
			// Any existing file is deleted before the new bytes are written to it.
			file = new File(builder.toString());
			if (file.exists()) {
				file.delete();
				file = new File(builder.toString());
			}
			file.createNewFile();
			outputStream = new FileOutputStream(file);
			int size = 2048;
			byte[] buffer = new byte[size];
			int length;
			// Copying stops at the first read that returns 0 or -1.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return result;
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The result is built by decoding the file just written. If decoding gives null, the
		// result then stays null.
		Bitmap bitmap = loadImgFromCache(builder.toString());
		if (bitmap != null) {
			result = new AsyncTaskResult(true);
			result.setBitmap(bitmap);
			result.setInfo(imageId);
			result.setmType(imageType);
		}
		return result;
	}

	/**
	 * Must be called before the thread starts, because doInBackground reads these fields. A null
	 * id ends up as "onlinepaper_null" in the file name.
	 */
	public void init(String imgId, String imgSrc, Integer imgType) {
		imageId = imgId;
		imageSrc = imgSrc;
		imageType = imgType;

	}

	protected void onPostExecute(AsyncTaskResult result) {
		Message msg = mHandler.obtainMessage();
		msg.obj = result;
		mHandler.sendMessage(msg);
	}

	@Override
	public void run() {
		// No parameters are passed, and doInBackground does not read any.
		onPostExecute(doInBackground());
	}
}
