/*
 * Loads a plugin model for an app id in the background through ProxyManager.loadModel, then starts
 * the plugin view activity unless the load was a preload. ProxyManager's listener brackets the
 * work, with onLoadStart before the load and onLoadEnd after completion or cancellation. The
 * launch extras, extra class name and request code stored on ProxyManager are cleared here after
 * use, so each launch uses them once.
 */
package com.pelvirex.plugin.proxy;

import android.content.Intent;
import android.os.AsyncTask;

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.util.Logger;

final class LoadProxyTask extends AsyncTask<Object,Object,Object> {

	private String appId;
	/**
	 * When true, the model is only loaded and logged, and no activity is started.
	 */
	private boolean preload;
	final ProxyManager proxyManager;

	public LoadProxyTask(ProxyManager proxyManager,String appId, boolean loadModel) {
		this.proxyManager = proxyManager;
		this.appId = appId;
		this.preload = loadModel;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return proxyManager.loadModel(preload, appId);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		if (proxyManager.listener != null) {
			proxyManager.listener.onLoadEnd();
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ProxyModel proxyModel = (ProxyModel) result;
		super.onPostExecute(proxyModel);
		if (!preload) {
			// 打开插件
			if (proxyModel != null){
				Intent mIntent = new Intent();
				mIntent.setAction(ProxyManager.VIEW_ACTION);
				if (proxyManager.launchIntent != null) {
					mIntent.putExtras(proxyManager.launchIntent);
					proxyManager.launchIntent = null;
				}
				if (proxyManager.extraClassName != null) {
					mIntent.putExtra("extra.class", proxyManager.extraClassName);
					proxyManager.extraClassName = null;
				}
				mIntent.putExtra("extra.appid", appId);
				// A negative request code, such as the -1 left by the previous launch, means no
				// result is wanted.
				if (proxyManager.requestCode < 0) {
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					proxyManager.startActivity(mIntent);
				} else {
					if (proxyManager.activity != null && !proxyManager.activity.isFinishing()) {
						Logger.debug("startLoadProxy", "requestCode=" + proxyManager.requestCode);
						proxyManager.activity.startActivityForResult(mIntent,
								proxyManager.requestCode);
					} else {
						mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						proxyManager.startActivity(mIntent);
					}
					proxyManager.requestCode = -1;
				}
			}
			Logger.debug("ProxyManager", "加载完成->" + appId + "->" + proxyModel);

		} else {
			Logger.debug("ProxyManager", "预加载完成->" + appId + "->" + proxyModel);
		}
		if (proxyManager.listener != null) {
			proxyManager.listener.onLoadEnd();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (proxyManager.listener != null) {
			proxyManager.listener.onLoadStart();
		}
	}
	
}
