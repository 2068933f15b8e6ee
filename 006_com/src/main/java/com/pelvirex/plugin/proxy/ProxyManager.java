/*
 * Prepares plugin APKs from a download directory and serves them as ProxyModel objects through a
 * singleton. launchProxyApp prefixes the appId, records the caller's intent and request code, and
 * starts a LoadTask when a matching APK exists. The task calls loadModel, which decides by version
 * code or file modification time whether the download is newer than the copy in apkDir, recopies
 * it if so, and builds a model with its own AssetManager, Resources, theme and PluginClassLoader.
 * Models sit in a weak-reference cache keyed by appId, and preloaded ones are also held strongly
 * in loadedModels. getInstance throws until instance2 has been assigned.
 */
package com.pelvirex.plugin.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Process;

import com.pelvirex.plugin.PluginClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.config.ActionConstants;
import com.pelvirex.plugin.util.ApkUtil;
import com.pelvirex.plugin.util.ApkVersion;
import com.pelvirex.plugin.util.FileUtil;
import com.pelvirex.plugin.util.FileUtils;
import com.pelvirex.plugin.util.Logger;
import com.pelvirex.plugin.util.PackageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

public final class ProxyManager extends ContextWrapper {

	private static ProxyManager instance2;
	/**
	 * Passed to each PluginClassLoader as its secondary loader.
	 */
	static ClassLoader parentClassLoader;
	/** 是否检验签名 */
	private boolean checkSignature;
	File cacheDir;
	/**
	 * 组件包目录
	 */
	private File apkDir, downloadDir;
	private Context hostContext;

	/**
	 * Weak references let a model that nothing else holds be collected; getCachedModel then sees
	 * null and loadModel rebuilds it.
	 */
	private Map<String, WeakReference<ProxyModel>> modelCache;
	/**
	 * Strong references for preloaded models keep their weak cache entries alive.
	 */
	private Map<String, ProxyModel> loadedModels;
	/**
	 * 为true时按修改时间判断是否有新版本
	 */
	private boolean forceCheck;

	/**
	 * With preload true the version of the downloaded file is queried by appId; otherwise the
	 * installed APK file is parsed. Either way 0 means no file was found.
	 */
	private int readVersion(String appId, boolean preload) {
		int version = 0;
		if (preload) {
			String path = findApkPath(appId);
			if (path != null) {
				File f = new File(path);
				if (f.exists()) {
					version = ApkVersion.getVersionCode(hostContext, appId);
				}
			}
		} else {
			String proxyApkPath = getApkPath(appId);
			File proxyApkFile = new File(proxyApkPath);
			if (proxyApkFile.exists()) {
				version = FileUtils.getApkVersionCode(hostContext, proxyApkPath);
			}
		}
		return version;
	}

	public static ProxyManager getInstance() {
		if (instance2 == null) {
			throw new IllegalArgumentException(
					"ProxyManager:You must call init first");
		}
		return instance2;
	}

	/**
	 * If the reflective addAssetPath call throws, the error is only logged and mAssetManager stays
	 * unset.
	 */
	private ProxyModel createProxyModel(String appId, String mPath,
			String mCustomViewTag, boolean preload) {
		ProxyModel proxyModel = new ProxyModel();
		try {
			AssetManager assetManager = AssetManager.class.newInstance();
			Method addAssetPath = assetManager.getClass().getMethod(
					"addAssetPath", String.class);
			int result = (Integer) addAssetPath.invoke(assetManager, mPath);
			Logger.debug("loadResources->result", result + "->" + mPath);
			proxyModel.mAssetManager = assetManager;
		} catch (Exception e) {
			Logger.error("loadResources", e.getMessage(), e);
		}

		Resources superRes = super.getResources();
		proxyModel.mResources = new Resources(proxyModel.mAssetManager,
				superRes.getDisplayMetrics(), superRes.getConfiguration());
		proxyModel.mTheme = proxyModel.mResources.newTheme();
		proxyModel.mTheme.setTo(hostContext.getTheme());
		String dexDir = "dex";
		// The millisecond suffix gives every model a fresh native-library directory; a preload
		// adds "pre", giving "dexpre" and "libs" plus the time plus "pre".
		String apkDir = "libs" + System.currentTimeMillis();// 保存so库目录
		if (preload) {
			dexDir += "pre";
			apkDir += "pre";
		}

		// 以系统classloader作为父加载器
		ClassLoader parentLoader = ClassLoader.getSystemClassLoader();
		File dexLibPar = new File(cacheDir.getAbsolutePath() + File.separator
				+ appId);
		final File dexLibDir = new File(dexLibPar + "/" + dexDir);
		final String optimizedDirectory = dexLibDir.getAbsolutePath();
		final File dexLibApkDir = new File(dexLibPar.getAbsolutePath()
				+ File.separator + apkDir);

		proxyModel.mCustomViewTag = mCustomViewTag;
		proxyModel.mPath = mPath;
		proxyModel.dexLibDir = dexLibApkDir;
		proxyModel.dexLibPar = dexLibPar;

		// The whole per-appId cache directory is deleted before the dex and lib directories are
		// recreated, so files left by an earlier model of that appId are removed.
		if (proxyModel != null && proxyModel.dexLibPar != null) {
			FileUtil.delete(proxyModel.dexLibPar);
		}
		if (!dexLibDir.exists()) {
			dexLibDir.mkdirs();
		}
		if (!dexLibApkDir.exists()) {
			dexLibApkDir.mkdirs();
		}
		// APK中lib下所有的so文件复制到目录
		extractLibs(mPath, dexLibApkDir.getAbsolutePath());

		// Code comes from the APK, optimized dex goes to dexDir, native libraries come from the
		// fresh lib directory, and the system class loader is the parent, with the host's loader
		// and parentClassLoader attached as extra loaders.
		PluginClassLoader loader = new PluginClassLoader(mPath,
				optimizedDirectory, dexLibApkDir.getAbsolutePath(),
				parentLoader);
		loader.setFallbackLoader(getClassLoader());
		loader.setSecondaryLoader(parentClassLoader);
		proxyModel.mClassLoader = loader;

		Logger.debug("proxyModel", "2->" + proxyModel);
		WeakReference<ProxyModel> weakref = new WeakReference<ProxyModel>(
				proxyModel);
		modelCache.put(appId, weakref);
		if (preload) {
			loadedModels.put(appId, proxyModel);
		}
		return proxyModel;
	}

	synchronized ProxyModel loadModel(boolean preload, String appId) {
		if (preload) {
			// A preload runs ahead of need, so its thread is given the lowest priority.
			Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
		}
		String proxyApkPath = getApkPath(appId);
		File proxyApkFile = new File(proxyApkPath);
		boolean installed = proxyApkFile.exists();
		Logger.debug("ProxyManager", appId + (installed ? "->已安装" : "->未安装"));
		boolean justSet = false;
		ProxyModel proxyModel = null;
		if (installed) {
			int preloadVersionCode = readVersion(appId, true);
			int currentVersionCode = readVersion(appId, false);
			boolean mobiles;
			// With forceCheck off and a readable downloaded version, the install counts as current
			// when that version is not higher: downloaded 5 against installed 5 keeps it, 6
			// against 5 forces a recopy. Otherwise the downloaded file's modification time must
			// equal the value stored under appId + "modifyTime", and having no downloaded file
			// counts as current.
			if (!forceCheck && preloadVersionCode != 0) {
				mobiles = preloadVersionCode <= currentVersionCode;
			} else {
				String preloadApkPath = findApkPath(appId);
				if (preloadApkPath == null) {
					mobiles = true;
				} else {
					File n = new File(preloadApkPath);
					long oldModifyTime = prefs.sharedPreferences.getLong(
							appId + "modifyTime", 0L);
					Logger.debug("ProxyManager", "newVersionM->" + n.lastModified() + " date->"
							+ new Date(n.lastModified()));
					Logger.debug("ProxyManager", "oldVersionM->" + oldModifyTime + " date->"
							+ new Date(oldModifyTime));
					mobiles = n.lastModified() == oldModifyTime;
				}
			}
			if (mobiles) {
				Logger.debug("ProxyManager", appId + "->无新版本");
			} else {// 最新的模块版本高于已经安装
				Logger.debug("ProxyManager", appId + "->有新版本");
				// 清除缓存
				loadedModels.put(appId, null);
				modelCache.put(appId, null);
				System.gc();
			}
			justSet = mobiles;
			if (justSet) {
				proxyModel = getCachedModel(appId);
				Logger.debug("proxyModel", "1->" + proxyModel);
				if (proxyModel != null) {
					return proxyModel;
				}
			}
		}
		// Reached when nothing is installed or a newer download exists; a failed copy ends the
		// load with null.
		if (!justSet) {
			String preloadApkPath = findApkPath(appId);
			boolean succ = FileUtil.copyFile(preloadApkPath, proxyApkPath);
			if (!succ) {
				return null;
			}
		}
		proxyModel = getCachedModel(appId);
		Logger.debug("proxyModel", "cache of proxyModel->" + proxyModel);

		if (proxyModel == null) {// 模块未加载到内存
			PackageInfo info;
			info = hostContext.getPackageManager().getPackageArchiveInfo(
					proxyApkPath, PackageManager.GET_CONFIGURATIONS);

			// justSet is reused here to mean the archive could be parsed.
			justSet = info != null;
			if (!justSet) {
				Logger.debug("ProxyManager", "读取apk失败->" + proxyApkPath);
			} else {
				Logger.debug("ProxyManager", "读取apk成功->" + proxyApkPath);
				boolean signatureMatched = true;
				if (checkSignature) {
					if (FileUtils.instance == null) {
						FileUtils.instance = new FileUtils();
					}
					FileUtils utils = FileUtils.instance;

					Context host = hostContext;
					String hostsha1key = FileUtils.getSignature(host, null);
					String proxysha1key = FileUtils.getSignature(host, proxyApkPath);
					// A null signature on either side counts as a mismatch, and a mismatch leaves
					// proxyModel null.
					boolean equal = hostsha1key == null || proxysha1key == null ? false
							: hostsha1key.equals(proxysha1key);
					signatureMatched = equal;
				}
				PackageInfo proxyInfo = PackageUtil.getPackageInfo(hostContext,
						proxyApkPath);
				if (signatureMatched && proxyApkPath != null && proxyInfo != null) {
					proxyModel = createProxyModel(appId, proxyApkPath,
							proxyInfo.packageName, preload);
				}

				// The version code and modification time are stored whenever the archive parsed,
				// even if no model was created; the modifyTime key is what the update check above
				// compares against.
				final int versionCode = FileUtils.getApkVersionCode(hostContext,
						proxyApkPath);
				Logger.debug("ProxyManager", "版本号->" + versionCode);
				SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
				editor.putInt(appId, versionCode);
				editor.commit();
				if (findApkPath(appId) != null) {
					final File n = new File(findApkPath(appId));
					SharedPreferences.Editor timeEditor = prefs.sharedPreferences.edit();
					timeEditor.putLong(appId + "modifyTime", n.lastModified());
					timeEditor.commit();
				}
			}
		}
		return proxyModel;
	}

	@SuppressLint("NewApi")
	private void extractLibs(String mPath, String dexLibDir) {
		try {
			Logger.info("ProxyManager", "exp so->" + mPath);
			// A missing APK is only logged, and the copy from downloadDir below still runs.
			ApkUtil.unzipLibs(new FileInputStream(mPath), dexLibDir);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		File libs = downloadDir;
		String[] files = libs.list();
		for (int i = 0; i < files.length; i++) {
			String srcpath = libs + "/" + files[i];
			// Each downloaded file whose name lacks the "lib_cqc_" prefix is copied into the
			// library directory next to the extracted libraries.
			if (!files[i].startsWith("lib_cqc_")) {
				FileUtil.copyFile(srcpath, dexLibDir + "/" + files[i]);
			}
		}
	}

	/**
	 * Applying it twice changes nothing: "abc" becomes "lib_cqc_abc", and "lib_cqc_abc" is
	 * returned as is.
	 */
	public static String addAppIdPrefix(String appId) {
		if (!appId.startsWith("lib_cqc_")) {
			appId = "lib_cqc_" + appId;
			Logger.debug("appId转换", appId);
		}
		return appId;
	}

	/**
	 * Matching is by name prefix, and among the matches with a positive modification time the last
	 * one in File.list order is returned; the result is null when there is none.
	 */
	private String findApkPath(String appId) {
		String proxyApkPath = null;
		File proxyApkFile;
		String[] apks = downloadDir.list();
		int len = apks.length;
		for (int i = 0; i < len; i++) {
			if (apks[i].startsWith(appId)) {
				String path = downloadDir + File.separator + apks[i];
				proxyApkFile = new File(path);
				if (proxyApkFile.lastModified() > 0) {
					proxyApkPath = path;
				}
			}
		}
		return proxyApkPath;
	}

	private static String getApkPath(String appId) {
		// For example "lib_cqc_abc" maps to apkDir plus "/lib_cqc_abc.apk"; this goes through
		// getInstance, so it throws before the singleton is set.
		return getInstance().apkDir + File.separator + appId + ".apk";
	}

	public static String viewAction = "com.pelvirex.plugin.VIEW";

	String extraClass;

	Activity activity;

	ActionConstants prefs;

	/**
	 * Returns null when the appId was never cached, when its entry was nulled for an update, or
	 * when the model was collected.
	 */
	public final ProxyModel getCachedModel(String appId) {
		ProxyModel model = null;
		WeakReference<ProxyModel> refs = modelCache.get(appId);
		if (refs != null) {
			model = refs.get();
		}
		return model;
	}

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	ProxyListener listener;

	public final void setListener(ProxyListener listener) {
		// Only the first non-null listener is kept; later calls are ignored.
		if (this.listener == null) {
			this.listener = listener;
		}
	}

	public final void launchProxy(String appId, Intent vars) {
		this.launchProxyApp(appId, vars, -1);
	}

	Intent pendingIntent;
	int requestCode;

	public final void launchProxyApp(String appId, Intent vars, int request) {
		Logger.debug("loadProxyApp", "appId=" + appId);
		// The intent and request code are stored even when no task starts, and stay in place until
		// a task consumes them or clearPending runs.
		pendingIntent = vars;
		requestCode = request;
		appId = addAppIdPrefix(appId);
		ProxyManager i = ProxyManager.getInstance();
		String proxyApkPath = getApkPath(appId);
		File proxyApkFile = new File(proxyApkPath);

		// 路径存在或预加载目录存在该apk
		boolean exists = i.findApkPath(appId) != null || proxyApkFile.exists();
		// A task starts only when the APK is in the download or install directory and no load is
		// running; otherwise the call does nothing.
		if (exists) {
			if (!loading2) {
				new LoadTask(this, appId, false).execute();
			}
		}
	}

	/**
	 * Static, so it is shared by every task, and it is set and cleared only in LoadTask's
	 * callbacks.
	 */
	static boolean loading2 = false;

	public final void clearPending() {
		pendingIntent = null;
		// -1 makes the next launch start the view as a new task instead of asking for a result.
		requestCode = -1;
	}

	protected ProxyManager() {
		super(null);
	}
}
