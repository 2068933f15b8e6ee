package com.pelvirex.plugin.core;

import android.content.Intent;

import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * The host's door to its plug-ins, over ProxyManager2. The host calls it under several names
 * (PluginLoader, PluginHost, manager.PluginManager, PluginEngine, PluginLauncher): those extend
 * this class. Plug-in ids are "app_<appId>"; ProxyManager2 must have been initialised.
 */
public class PluginManager {

	/** Told when a plug-in starts and ends loading; a null model means it could not be loaded. */
	public interface ProxyListener extends ProxyManager2.ProxyListener {
	}

	private static final PluginManager instance = new PluginManager();

	protected PluginManager() {
	}

	public static PluginManager getInstance() {
		return instance;
	}

	/** Turns the framework's log on, as ProxyManager2.enableLog does. */
	public static void setStandalone(boolean enable) {
		ProxyManager2.enableLog(enable);
	}

	public static void setAutoStart(boolean enable) {
		ProxyManager2.enableLog(enable);
	}

	public static void setEnabled(boolean enable) {
		ProxyManager2.enableLog(enable);
	}

	/** Where the archive of a plug-in ("lib_cqc_app_<appId>") is installed. */
	public static String getPluginPath(String libAppId) {
		return ProxyManager2.getApkPath(libAppId);
	}

	/** Only the first listener set stays until the load ends, as ProxyManager2.setListener does. */
	public void setLoadListener(ProxyManager2.ProxyListener listener) {
		ProxyManager2.getInstance().setListener(listener);
	}

	public void setListener(ProxyManager2.ProxyListener listener) {
		setLoadListener(listener);
	}

	public void setProxyListener(ProxyManager2.ProxyListener listener) {
		setLoadListener(listener);
	}

	public void setCallback(ProxyManager2.ProxyListener listener) {
		setLoadListener(listener);
	}

	public void setInstallListener(ProxyManager2.ProxyListener listener) {
		setLoadListener(listener);
	}

	/** Opens the plug-in in ProxyActivity; the intent's extras ("extra.class", ...) go along. */
	public void startPlugin(String appId, Intent intent) {
		ProxyManager2.getInstance().loadApp(appId, intent);
	}

	public void startPlugin(String appId) {
		startPlugin(appId, null);
	}

	public void openPlugin(String appId) {
		startPlugin(appId, null);
	}

	public void openApp(String appId) {
		startPlugin(appId, null);
	}

	public void startApp(String appId, Intent intent) {
		startPlugin(appId, intent);
	}

	public void startPluginActivity(String appId, Intent intent) {
		startPlugin(appId, intent);
	}

	public void loadPlugin(String appId) {
		ProxyManager2.getInstance().loadPlugin(appId);
	}

	/** Version of the shipped ("lib_cqc_...") archive when local, else of the installed one. */
	public int getPluginVersion(String libAppId, boolean local) {
		return ProxyManager2.getInstance().getVersion(libAppId, local);
	}

	/** Prepares the map SDK's classes that plug-ins share; run off the main thread. */
	public void start() {
		ProxyManager2.getInstance().loadBaiduMapDex();
	}
}
