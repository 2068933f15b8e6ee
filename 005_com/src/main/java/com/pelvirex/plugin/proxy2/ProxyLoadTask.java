package com.pelvirex.plugin.proxy2;

import android.content.Intent;
import android.os.AsyncTask;

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.util.Logger;

final class ProxyLoadTask extends AsyncTask {

    private boolean preload;

    private String appId;

    final ProxyManager manager;

    public ProxyLoadTask(ProxyManager manager, String appId, boolean preload) {
        super();
        this.manager = manager;
        this.appId = appId;
        this.preload = preload;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return manager.loadProxy(preload, appId);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        if (manager.listener != null) {
            manager.listener.OnProxyEnd(null);
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ProxyModel proxyModel = (ProxyModel) result;
        super.onPostExecute(proxyModel);
        if (!preload) {
            if (proxyModel != null) {
                Intent intent = new Intent();
                intent.setAction(ProxyManager.VIEW_ACTION);
                if (manager.intent != null) {
                    intent.putExtras(manager.intent);
                    manager.intent = null;
                }
                if (manager.extraClass != null) {
                    intent.putExtra("extra.class", manager.extraClass);
                    manager.extraClass = null;
                }
                intent.putExtra("extra.appid", appId);
                boolean isInTask = manager.requestCode < 0 ? true : false;
                if (isInTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    manager.startActivity(intent);
                } else {
                    if (manager.activity != null && !manager.activity.isFinishing()) {
                        Logger.debug("startLoadProxy", "requestCode=" + manager.requestCode);
                        manager.activity.startActivityForResult(intent, manager.requestCode);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        manager.startActivity(intent);
                    }
                    manager.requestCode = -1;
                }
            }
            Logger.debug("ProxyManager", "加载完成->" + appId + "->" + proxyModel);
        } else {// 预加载
            Logger.debug("ProxyManager", "预加载完成->" + appId + "->" + proxyModel);
        }
        if (manager.listener != null) {
            manager.listener.OnProxyEnd(proxyModel);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (manager.listener != null) {
            manager.listener.OnProxyLoad();
        }
    }
}
