/*
 * Runs one plugin load off the main thread and, unless it is a preload, then opens the loaded
 * plugin's screen with the state the manager has queued. onPreExecute raises the shared static
 * loading flag and fires onLoadStart. doInBackground calls the manager's synchronized loadModel.
 * onPostExecute or onCancelled fires onLoadEnd and clears the flag. The manager's pendingIntent,
 * extraClass and requestCode are read here and reset once used, so they do not carry over into the
 * next launch.
 */
package com.pelvirex.plugin.proxy;

import android.content.Intent;
import android.os.AsyncTask;

import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.util.Logger;

final class LoadTask extends AsyncTask<Object, Object, Object> {
    final ProxyManager manager;
	private String cpackage;
	private boolean preload;

	public LoadTask(ProxyManager manager, String cpackage,
			boolean preload) {
		super();
		this.manager = manager;
		this.cpackage = cpackage;
		this.preload = preload;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return manager.loadModel(preload, cpackage);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		if (manager.listener != null) {
			manager.listener.onLoadEnd();
		}
		ProxyManager.loading = false;
	}

	@Override
	protected final void onPostExecute(Object result) {

		// The result is null when loadModel failed; in that case no activity is started and only
		// the log line and the end callback run.
		ProxyModel apkModel = (ProxyModel) result;

		super.onPostExecute(apkModel);
		if (!preload) {
			if (apkModel != null){
			Intent intent = new Intent();
			intent.setAction("com.pelvirex.plugin.launch.VIEW");
			if (manager.pendingIntent != null) {
				intent.putExtras(manager.pendingIntent);
				manager.pendingIntent = null;
			}
			if (manager.extraClass != null) {
				intent.putExtra("extra.class", manager.extraClass);
				manager.extraClass = null;
			}
			intent.putExtra("extra.appid", cpackage);



			// A negative requestCode (-1 from launchProxy or clearPending) means no result is
			// wanted, so the intent is started as a new task through the manager.
			if (manager.requestCode < 0) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				manager.startActivity(intent);

				if (ProxyActivity.isTemp) {

					manager.activity.finish();
					ProxyActivity.isTemp = false;
				}

			} else {
				// startActivityForResult needs a live activity; if there is none, the code falls
				// back to a new-task start and no result comes back.
				if (manager.activity != null && !manager.activity.isFinishing()) {
					Logger.debug("startLoadProxy", "requestCode=" + manager.requestCode);
					manager.activity.startActivityForResult(intent,
							manager.requestCode);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					manager.startActivity(intent);
				}
				// Reset to -1 so a later launch is not treated as one that expects a result.
				manager.requestCode = -1;
			}
		}
			Logger.debug("ProxyManager", "加载完成->" + cpackage + "->" + apkModel);
		} else {
			Logger.debug("ProxyManager", "预加载完成->" + cpackage + "->" + apkModel);
		}

		if (manager.listener != null) {
			manager.listener.onLoadEnd();
		}
		ProxyManager.loading = false;

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();

		// Skipped when a load is already marked running, so onLoadStart is not fired twice.
		if (!ProxyManager.loading) {
			if (manager.listener != null) {
				manager.listener.onLoadStart();
			}
			ProxyManager.loading = true;
		}
	}

}
