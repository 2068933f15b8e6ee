package com.pelvirex.plugin.proxy;

import android.content.Intent;
import android.os.AsyncTask;

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.prefs.PrefsHolder;

/**
 * Dex应用加载异步任务
 *
 */
final class ProxyLoadTask extends AsyncTask<Object, Void, ProxyModel> {

    final ProxyManager manager;

    private String appId;
    private boolean preload;

    public ProxyLoadTask(ProxyManager manager, String appId, boolean preload) {
        this.manager = manager;
        this.appId = appId;
        this.preload = preload;
    }

    @Override
    protected final ProxyModel doInBackground(Object... unusedArguments) {
        return manager.loadModel(preload, appId);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        if (manager.listener != null) {
            manager.listener.onLoadFinish();
        }
    }

    @Override
    protected final void onPostExecute(ProxyModel model) {
        super.onPostExecute(model);
        if (!preload) {
            if (model != null) {
                Intent intent = new Intent();
                intent.setAction(ProxyManager.viewAction);
                if (manager.pendingIntent != null) {
                    intent.putExtras(manager.pendingIntent);
                    manager.pendingIntent = null;
                }
                if (manager.extraClass != null) {
                    intent.putExtra("extra.class", manager.extraClass);
                    manager.extraClass = null;
                }
                intent.putExtra("extra.appid", appId);
                if (manager.requestCode < 0) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    manager.startActivity(intent);
                } else {
                    if (manager.activity == null || manager.activity.isFinishing()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        manager.startActivity(intent);
                    } else {
                        PrefsHolder.debug("startLoadProxy", "requestCode=" + manager.requestCode);
                        manager.activity.startActivityForResult(intent, manager.requestCode);
                    }
                    manager.requestCode = -1;
                }
            }
            PrefsHolder.debug("ProxyManager", "加载完成->" + appId + "->" + model);
        } else {
            PrefsHolder.debug("ProxyManager", "预加载完成->" + appId + "->" + model);
        }
        if (manager.listener != null) {
            manager.listener.onLoadFinish();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (manager.listener != null) {
            manager.listener.onLoadStart();
        }
    }

}
