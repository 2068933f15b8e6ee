package com.obvirio.epaper.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.util.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task queue for asynchronous cached image. The maximum number of thread to
 * limit is five.
 * 
 * @ClassName: {@link CacheImgAsyntaskQueue}
 */
public class CacheImgAsyntaskQueue {

	private ArrayList<String> imageIds;

	private HashMap<String, String> imageMap;

	private HashMap<String, Integer> typeMap;
	
	private IAsyncTaskHandler handler;

	private Context mContext;

	/**
	 * A threadPool to run different thread.
	 */
	private ExecutorService executor;

	/**
	 * Constructor.
	 * @param context
	 * @param handler
	 */
	public CacheImgAsyntaskQueue(Context context, IAsyncTaskHandler handler) {
		this.mContext = context;
		this.handler = handler;
		imageMap = new HashMap<String, String>();
		typeMap = new HashMap<String, Integer>();
		imageIds = new ArrayList<String>();
		// At most five downloads run at the same time. Further tasks wait in the executor's queue.
		executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * to add the image to the list.
	 * 
	 * @param imgType
	 * @param imgSrc
	 */
	public void addCacheImage(Integer imgType, String imgSrc) {
		String tmpId = null;
		// An empty source is only logged; the image is still queued.
		if (TextUtils.isEmpty(imgSrc)) {
			Log.w("The src of the image is NULL.");
		}
		try {
			// The id is the MD5 of the source. A repeated source gives the same id: the maps keep
			// one entry, but imageIds lists it twice, so execute starts one task per listing.
			tmpId = Common.md5(imgSrc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(tmpId)) {
			Log.w("The imageId is NULL.");
		}
		imageMap.put(tmpId, imgSrc);
		typeMap.put(tmpId, imgType);
		imageIds.add(tmpId);
	}

	/**
	 * to start the work.
	 * 
	 * @param cachePath
	 */
	public void execute(String cachePath) {

		// The list is not cleared, so calling execute twice submits every image again.
		for (int i = 0; i < imageIds.size(); i++) {
			CacheImageAsynTask task = new CacheImageAsynTask(mContext,
					cachePath, mHandler);
			task.init(imageIds.get(i), imageMap.get(imageIds.get(i)),
					typeMap.get(imageIds.get(i)));
			executor.execute(task);
		}
	}

	/**
	 * 消息传递，将得到的bitmap传递主界面
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			handleResult(msg);
		}
	};

	/**
	 * handle the result when cach image finished
	 * 
	 * @param message
	 */
	public void handleResult(Message message) {
		AsyncTaskResult result = (AsyncTaskResult) message.obj;
		// Null and unsuccessful results are dropped, so the handler only ever sees successes.
		if (result != null && result.isSuccess()) {
			handler.handleResult(result);
		}
	}

	/**
	 * methods to stop the queue
	 * 
	 */
	public void stop() {
		// Here just simply clear the map.
		imageIds.clear();
		// This only affects later execute calls. Tasks already given to the executor are not
		// cancelled and can still deliver results.
		imageMap.clear();
		typeMap.clear();
	}

}
