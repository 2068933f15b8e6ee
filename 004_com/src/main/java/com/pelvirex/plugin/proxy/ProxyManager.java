/*
 * Loads plugin APKs by id into per-plugin models, each with its own resources, theme and class
 * loader, and first copies a newer downloaded APK into an install directory. launchProxyApp
 * records the extras and request code, and if a downloaded or installed APK exists it starts a
 * LoadTask that calls loadModel in the background. loadModel uses stored version codes or file
 * modification times to decide whether the installed copy is current. If it is, loadModel reuses a
 * weakly cached model. If not, it installs the download with a .bak rollback, checks the package
 * and optionally its signature, builds the model and records the new version. getInstance throws
 * until the static instance has been set.
 */
package com.pelvirex.plugin.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Process;

import com.pelvirex.plugin.PluginClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.config.ActionConstants;
import com.pelvirex.plugin.util.ApkUtil;
import com.pelvirex.plugin.util.ApkVersion;
import com.pelvirex.plugin.util.FileUtils;
import com.pelvirex.plugin.util.Logger;
import com.pelvirex.plugin.util.PackageUtil;
import com.pelvirex.plugin.util.SoExtractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Map;

/**
 * 代理类加载管理类
 * 
 */
public final class ProxyManager extends ContextWrapper {
	/**
	 * Used by LoadTask to start a screen for a result and, in one case, to finish it.
	 */
	Activity activity;
	private Context hostContext;
	private static ProxyManager instance;
	protected ProxyManager() {
		super(null);
	}

	/**
	 * Weak references to each built model, keyed by app id and read by getCachedModel, so a model
	 * can be collected once nothing else holds it.
	 */
	private Map<String, WeakReference<ProxyModel>> modelRefs;
	/**
	 * Strong references kept only for preloaded models so they survive collection; when a newer
	 * version is found, both maps get null entries.
	 */
	private Map<String, ProxyModel> loadedModels;

	private File downloadDir;
	private File apkDir;

	Intent pendingIntent;
	int requestCode;
	String extraClass;

	/**
	 * When true, loadModel compares modification times instead of version codes.
	 */
	private boolean forceCheck;
	private boolean checkSignature;
	ProxyListener listener;

	static ClassLoader hostClassLoader;

	File libsDir;

	ActionConstants prefs;

	/**
	 * Shared by all tasks: true from a LoadTask's onPreExecute until its onPostExecute or
	 * onCancelled. launchProxyApp starts no new load while it is set.
	 */
	static boolean loading = false;
	public static String viewAction = "com.pelvirex.plugin.VIEW";

	/**
	 * Adds the prefix only if it is missing, e.g. "news" becomes "lib_cqc_news" and "lib_cqc_news"
	 * stays the same; a null appId throws NullPointerException.
	 */
	public static String addAppIdPrefix(String appId) {
		if (!appId.startsWith("lib_cqc_")) {
			appId = "lib_cqc_" + appId;
			Logger.debug("appId转换", appId);
		}
		return appId;
	}



	public static ProxyManager getInstance() {
		if (instance == null) {
			throw new IllegalArgumentException(
					"ProxyManager:You must call init first");
		}
		return instance;
	}

	/**
	 * Builds the runtime model for an installed APK. The APK is added to a new AssetManager
	 * through reflection on addAssetPath. Resources are created with the host's display metrics
	 * and configuration, a theme is copied from the host's, and a PluginClassLoader is built over
	 * the APK. The model is registered weakly under appId, and also strongly for preloads.
	 */
	private ProxyModel createProxyModel(String appId, String apkPath,
			String customViewTag, boolean isPreload) {

		ProxyModel mProxyModel = new ProxyModel();

		try {
			// If the reflective call fails, the error is only logged, mAssetManager stays unset,
			// and the Resources below are still built with it.
			AssetManager am = (AssetManager) AssetManager.class.newInstance();
			int result = ((Integer) am.getClass()
					.getMethod("addAssetPath", String.class)
					.invoke(am, apkPath)).intValue();
			Logger.debug("loadResources->result", "" + result + "->" + apkPath);
			mProxyModel.mAssetManager = am;
		} catch (Exception e) {
			Logger.error("loadResources", e.getMessage(), e);
		}

		Resources superRes = hostContext.getResources();
		mProxyModel.mResources = new Resources(mProxyModel.mAssetManager,
				superRes.getDisplayMetrics(), superRes.getConfiguration());

		mProxyModel.mTheme = mProxyModel.mResources.newTheme();
		mProxyModel.mTheme.setTo(hostContext.getTheme());



		String dexListName = "dex";
		// The library directory name includes the current time, e.g. "libs<millis>", so each load
		// extracts into a fresh directory; preloads add "pre" to both names so they use different
		// directories from normal loads.
		String soListName = "libs" + System.currentTimeMillis();
		if (isPreload) {
			dexListName = "dex" + "pre";
			soListName = soListName + "pre";
		}
		ClassLoader oldParent = ClassLoader.getSystemClassLoader();
		File soUnPack = new File(libsDir.getAbsolutePath() + File.separator
				+ appId);
		File dexOut = new File(soUnPack + "/" + dexListName);
		String mDexName = dexOut.getAbsolutePath();
		File soLib = new File(soUnPack.getAbsolutePath() + File.separator
				+ soListName);



		mProxyModel.mCustomViewTag = customViewTag;
		mProxyModel.mPath = apkPath;

		mProxyModel.dexLibDir = soLib;
		mProxyModel.dexLibPar = soUnPack;

		// Deletes the whole per-app directory, including earlier dex and library directories,
		// before the new ones are created below.
		if ( mProxyModel != null
				&& mProxyModel.dexLibPar != null) {
			FileUtils.delete( mProxyModel.dexLibPar);
		}


		if (!dexOut.exists()) {
			dexOut.mkdirs();
		}

		if (!soLib.exists()) {
			soLib.mkdirs();
		}

		// Runs before the class loader is built so its native library directory is already filled.
		extractLibs(apkPath, soLib.getAbsolutePath());



				// The parent is the system class loader, not the host's; the host's loader and
				// hostClassLoader are attached as the fallback and secondary loaders.
				PluginClassLoader mClassLoader = new PluginClassLoader(apkPath,
						mDexName, soLib.getAbsolutePath(), oldParent);

				mClassLoader.setFallbackLoader(hostContext.getClassLoader());
				mClassLoader.setSecondaryLoader(hostClassLoader);

				mProxyModel.mClassLoader = mClassLoader;

				Logger.debug("proxyModel", "2->" + mProxyModel);


		WeakReference<ProxyModel> apkReference = new WeakReference<ProxyModel>(
				mProxyModel);
		modelRefs.put(appId, apkReference);

		if (isPreload) {
			loadedModels.put(appId, mProxyModel);
		}

		return mProxyModel;
	}

	/**
	 * Synchronized on the manager so two background loads do not copy or extract over each other.
	 * Returns the cached model when the installed APK is current; otherwise it builds a model from
	 * the installed file, copying the download over it first if a new version was found. Returns
	 * null when copying, reading, signature matching or model creation fails, and restores any
	 * backup in that case.
	 */
	synchronized ProxyModel loadModel(boolean isPreload, String appId) {
		if (isPreload) {
			Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
		}

		String apkPath = getApkPath(appId);

		boolean oldinstall = new File(getApkPath(appId)).exists();

		Logger.debug("ProxyManager", appId + ""
				+ (oldinstall ? "->已安装" : "->未安装"));

		boolean load = false;
		if (oldinstall) {
			boolean needCheckVersion = true;
			int newVersion = readVersion(appId, true);
			int oldVersion = readVersion(appId, false);

			// 有exe且强制检查或内部版本为0时自动检查版本,无exe默认为最新
			if (!forceCheck && newVersion != 0) {
				needCheckVersion = newVersion <= oldVersion;
			} else {
				String newInstall = findApkPath(appId);
				if (newInstall == null) {
					needCheckVersion = true;
				} else {
					File newVersionF = new File(newInstall);

					ActionConstants importantVersionPreferences = prefs;

					long oldVersionM = importantVersionPreferences.preferences
							.getLong(appId + "modifyTime", 0);

					long newVersionM = newVersionF.lastModified();
					Logger.debug("ProxyManager", "newVersionM->" + newVersionM
							+ " date->" + new Date(newVersionM));
					Logger.debug("ProxyManager", "oldVersionM->" + oldVersionM
							+ " date->" + new Date(oldVersionM));
					needCheckVersion = newVersionM == oldVersionM;

				}
			}

			if (needCheckVersion) {
				Logger.debug("ProxyManager", appId + "->无新版本");
			} else {
				Logger.debug("ProxyManager", appId + "->有新版本");

				// Clears both cached references so the old model is not returned, then requests a
				// garbage collection.
				loadedModels.put(appId, null);
				modelRefs.put(appId, null);
				System.gc();

			}

			// load true means the installed APK is kept; if its model is still weakly reachable,
			// it is returned at once.
			load = needCheckVersion;
			if (load) {
				ProxyModel loadedModel = getCachedModel(appId);
				Logger.debug("proxyModel", "1->" + loadedModel);
				if (loadedModel != null) {
					return loadedModel;
				}
			}
		}
		// 未安装或有新版本时,将下载目录中的apk拷贝到安装路径
		File backupApk = new File(apkPath + ".bak");
		boolean backedUp = !load && oldinstall
				&& FileUtils.copyFile(apkPath, backupApk.getAbsolutePath());
		if (!load && !FileUtils.copyFile(findApkPath(appId), apkPath)) {
			restoreApk(backedUp, backupApk, apkPath);
			return null;
		}

		ProxyModel proxyModel = getCachedModel(appId);
		Logger.debug("proxyModel", "cache of proxyModel->" + proxyModel);
		if (proxyModel == null) {
			// Only null versus non-null matters here; the result is replaced by PackageUtil's just
			// below.
			PackageInfo packageInfo = hostContext.getPackageManager()
					.getPackageArchiveInfo(apkPath, 16384);
			boolean readFailed = packageInfo == null;

			// Restores the backup; proxyModel stays null, so the method returns null.
			if (readFailed) {
				Logger.debug("ProxyManager", "读取apk失败->" + apkPath);
				restoreApk(backedUp, backupApk, apkPath);
			} else {
				Logger.debug("ProxyManager", "读取apk成功->" + apkPath);

				packageInfo = PackageUtil.getPackageInfo(
						hostContext, apkPath);

				boolean signatureMatched = true;
				if (checkSignature) {

					if (ApkVersion.instance == null) {
						ApkVersion.instance = new ApkVersion();
					}
					ApkVersion apkVersionCheck = ApkVersion.instance;

					String hostSignature = ApkVersion.getSignature(hostContext, null);
					String apkSignature = ApkVersion.getSignature(hostContext, apkPath);

					// 签名无法读取或与宿主不一致时不加载
					if (hostSignature == null || apkSignature == null
							|| !hostSignature.equals(apkSignature)) {
						signatureMatched = false;
					}

				}

				if (signatureMatched && apkPath != null && packageInfo != null) {
					proxyModel = createProxyModel(appId, apkPath,
							packageInfo.packageName, isPreload);
				}

				if (proxyModel == null) {
					restoreApk(backedUp, backupApk, apkPath);
					return null;
				}
				// The backup is kept until a model exists, so every earlier failure can still roll
				// back.
				if (backedUp) {
					backupApk.delete();
				}

				int version = ApkVersion.getVersionCode(hostContext, apkPath);
				Logger.debug("ProxyManager", "版本号->" + version);

				// Saves the version code under the bare appId and the download's modification time
				// under appId + "modifyTime"; the forceCheck path compares against that time on
				// the next load.
				SharedPreferences.Editor preferencesEditor = prefs.preferences.edit();

				preferencesEditor.putInt(appId, version);

				preferencesEditor.commit();

				String newVersion = findApkPath(appId);

				if (newVersion != null) {
					File newVersionF = new File(newVersion);
					long lastModified = newVersionF.lastModified();
					ActionConstants importantVersionPreferences = prefs;

					SharedPreferences.Editor edit = importantVersionPreferences.preferences
							.edit();
					edit.putLong(appId + "modifyTime", lastModified);
					edit.commit();
				}
			}

		}

		return proxyModel;
	}

	@SuppressLint("NewApi")
	private void extractLibs(String apkPath, String soTargetDirPath) {
		try {
			Logger.error("ProxyManager", "exp so->" + apkPath);
			SoExtractor.extract(new FileInputStream(
					apkPath), soTargetDirPath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		String libraryPath = downloadDir.toString() + "/";
		File libDir = new File(libraryPath);
		String list[] = libDir.list();
		for (int i = 0; i < list.length; i++) {
			if (!list[i].startsWith("lib_cqc_")) {

				FileUtils.copyFile(
						libraryPath + list[i], soTargetDirPath + "/"
								+ list[i]);

			}
		}
	}

	/**
	 * 获取已存在的模型
	 */
	public final ProxyModel getCachedModel(String key) {
		WeakReference<ProxyModel> tempWeak = modelRefs.get(key);

		ProxyModel tempModel = null;

		if (tempWeak != null) {
			tempModel = tempWeak.get();
		}

		return tempModel;
	}

	/**
	 * Scans downloadDir for names that start with appId. Among matches with a non-zero
	 * modification time, the last one in listing order wins, not the newest. Returns null when
	 * there is no match. Because this is a prefix match, "lib_cqc_news" also matches
	 * "lib_cqc_news2.apk".
	 */
	private String findApkPath(String appId) {
		String newTempApkName = null;
		String tempNameArray[] = downloadDir.list();
		for (String tempName : tempNameArray) {
			if (tempName.startsWith(appId)) {
				String apkPathTmp = downloadDir + File.separator + tempName;
				File temp = new File(apkPathTmp);

				long tempVersion = temp.lastModified();

				if (tempVersion > 0) {
					newTempApkName = apkPathTmp;
				}

			}
		}
		return newTempApkName;
	}

	/**
	 * Does nothing unless a backup was made; otherwise copies it back over apkPath and deletes it.
	 */
	private static void restoreApk(boolean backedUp, File backupApk, String apkPath) {
		if (backedUp) {
			FileUtils.copyFile(backupApk.getAbsolutePath(), apkPath);
			backupApk.delete();
		}
	}

	/**
	 * Gives the install path <apkDir>/<appId>.apk; because it goes through getInstance, it throws
	 * before the instance is set.
	 */
	private static String getApkPath(String appId) {
		return getInstance().apkDir + File.separator + appId
				+ ".apk";
	}



	/**
	 * With isLib true, reads the downloaded version through ApkUtil by appId; with false, reads
	 * the installed APK's version code; returns 0 when the file is absent.
	 */
	private int readVersion(String appId, boolean isLib) {
		int version = 0;

		if (isLib) {
			String libApkPath = findApkPath(appId);
			if (libApkPath != null && new File(libApkPath).exists()) {

				version = ApkUtil.getVersion(hostContext, appId);
			}
		} else {
			String new_apk_path = getApkPath(appId);
			if (new File(new_apk_path).exists()) {
				version = ApkVersion.getVersionCode(hostContext, new_apk_path);
			}
		}
		return version;
	}

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Keeps only the first listener set; later calls are ignored, so the listener cannot be
	 * replaced or cleared this way.
	 */
	public final void setListener(ProxyListener listener) {


		if (this.listener == null) {
			this.listener = listener;
		}
	}

	public final void launchProxy(String appId, Intent intentExtra) {
		// -1 marks a launch that expects no result.
		launchProxyApp(appId, intentExtra, -1);
	}

	public final void launchProxyApp(String appId, Intent intenExtra,
			int requestCode) {
		Logger.debug("loadProxyApp", "appId=" + appId);
		// The extras and request code are stored before any check, so they stay set even when no
		// load starts; LoadTask uses and resets them.
		pendingIntent = intenExtra;

		this.requestCode = requestCode;

		appId = addAppIdPrefix(appId);

		getInstance();

		File file = new File(getApkPath(appId));

		boolean has_exe = getInstance().findApkPath(appId) != null
				|| file.exists();

		// A load starts only when a downloaded or installed APK exists and no load is marked
		// running; otherwise the method returns without any callback.
		if (has_exe && !loading) {
			new LoadTask(this, appId, false).execute();
		}
	}

	/**
	 * Resets what launchProxyApp queued so a later LoadTask does not reuse old extras or an old
	 * request code.
	 */
	public final void clearPending() {
		pendingIntent = null;
		requestCode = -1;
	}

}
