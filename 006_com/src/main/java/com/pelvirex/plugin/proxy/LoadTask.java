/*
 * Runs ProxyManager.loadModel off the main thread and, unless preloading, launches the plugin view
 * with an intent built from the manager's pending state. onPreExecute and both completion paths
 * bracket the work with the listener's start and end callbacks and the static
 * ProxyManager.loading2 flag, which launchProxyApp checks before starting another task. The
 * pending extras, extra class and request code are read from the manager and reset once used.
 */
package com.pelvirex.plugin.proxy;

import android.content.Intent;
import android.os.AsyncTask;

import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.util.Logger;

final class LoadTask extends AsyncTask<Object, Object, Object> {

	/**
	 * 是否只是加载不打开
	 */
	private boolean preload;
	final ProxyManager manager;
	private String appId;

	public LoadTask(ProxyManager manager, String appId, boolean preload) {
		this.manager = manager;
		this.appId = appId;
		this.preload = preload;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// loadModel is synchronized on the manager, so overlapping tasks run one at a time; a null
		// result means the copy failed or no model was built.
		return manager.loadModel(preload, appId);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		if (manager.listener != null) {
			manager.listener.onLoadEnd();
		}
		// The flag is cleared on cancellation too, or launchProxyApp would never start another
		// task.
		ProxyManager.loading2 = false;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ProxyModel proxyModel = (ProxyModel) result;
		super.onPostExecute(proxyModel);
		// A preload only fills the manager's caches and starts no activity.
		if (!preload) {
			if (proxyModel != null) {
				final Intent intent = new Intent();
				intent.setAction("com.pelvirex.plugin.launch.VIEW");
				if (manager.pendingIntent != null) {
					intent.putExtras(manager.pendingIntent);
					manager.pendingIntent = null;
				}
				if (manager.extraClass != null) {
					intent.putExtra("extra.class", manager.extraClass);
					manager.extraClass = null;
				}
				intent.putExtra("extra.appid", appId);
				// A negative code (launchProxy passes -1) means no result is wanted, so the view
				// starts as a new task; a non-negative code goes through startActivityForResult
				// only while the activity is present and not finishing.
				if (manager.requestCode < 0) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					manager.startActivity(intent);
					if (ProxyActivity.proxyManager) {
						manager.activity.finish();
						ProxyActivity.proxyManager = false;
					}
				} else {
					if (manager.activity != null && !manager.activity.isFinishing()) {
						Logger.debug("startLoadProxy", "requestCode="
								+ manager.requestCode);
						manager.activity.startActivityForResult(intent,
								manager.requestCode);
					} else {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						manager.startActivity(intent);
					}
					// Reset so the next launch without a code is not treated as expecting a
					// result.
					manager.requestCode = -1;
				}
			}
			Logger.debug("ProxyManager", "加载完成->" + appId + "->" + proxyModel);
		} else {
			Logger.debug("ProxyManager", "预加载完成->" + appId + "->" + proxyModel);
		}
		if (manager.listener != null) {
			manager.listener.onLoadEnd();
		}
		ProxyManager.loading2 = false;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (!ProxyManager.loading2) {
			if (manager.listener != null) {
				manager.listener.onLoadStart();
			}
			ProxyManager.loading2 = true;
		}
	}
}
