/*
 * Loads plugin packages into the host app and opens them. A singleton made by init copies a
 * plugin's newest file from the native library directory into a private plugin folder. It then
 * builds an asset manager, resources, a theme and a class loader for the plugin and caches that
 * model per appId. loadApp and loadAppForResult store a pending intent and request code, then
 * loadPlugin starts a LoadTask that runs loadProxy off the main thread. onPostExecute launches the
 * plugin screen with those pending values and clears them, while the static loading flag and the
 * listener bracket each load.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;

import com.pelvirex.plugin.PluginClassLoader;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.prefs.PrefsHolder;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.util.ApkUtil;
import com.pelvirex.plugin.util.ApkVersion;
import com.pelvirex.plugin.util.FileUtils;
import com.pelvirex.plugin.log.Logger2;
import com.pelvirex.plugin.util.PackageUtil;
import com.pelvirex.plugin.util.SoExtractor;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends ContextWrapper so getFilesDir, getClassLoader, getResources and startActivity all
 * resolve against the context first passed to init.
 */
public final class ProxyManager2 extends ContextWrapper {

	public static String VIEW_ACTION = "com.pelvirex.plugin.VIEW";

	/**
	 * Static and shared as the secondary loader of every plugin loader; it stays null until
	 * loadBaiduMapDex runs, so loaders built before that call receive null.
	 */
	static ClassLoader baiduMapClassLoader;

	private static ProxyManager2 instance;

	private Activity activity;

	private Context context;

	private String pendingClassName;

	private Intent pendingIntent;

	/**
	 * A negative value means no result is expected: onPostExecute then starts the plugin with
	 * FLAG_ACTIVITY_NEW_TASK instead of startActivityForResult.
	 */
	private int requestCode = -1;

	/**
	 * Only read in loadProxy and false by default, so the signature comparison is skipped unless
	 * this is set to true.
	 */
	private boolean checkSignature = false;

	/**
	 * When true, loadProxy decides staleness by file modification time even if a local version
	 * number exists.
	 */
	private boolean useLocalVersion = false;

	File libsDir;

	PrefsHolder prefsHolder;

	public static void enableLog(boolean enable) {
		Logger2.enabled = enable;
	}

	public static String getApkPath(String appId) {
		// Example: appId "lib_cqc_map" gives <filesDir>/plugin/lib_cqc_map.apk; throws if init has
		// not run.
		return getInstance().pluginDir + File.separator + appId + ".apk";
	}

	public static String toLibAppId(String appId) {

		// Idempotent: "map" becomes "lib_cqc_map", while "lib_cqc_map" is returned unchanged.
		if (!appId.startsWith("lib_cqc_")) {
			appId = "lib_cqc_" + appId;
			Logger2.debug("appId转换", appId);
		}

		return appId;
	}

	/**
	 * Weak references let an unused model be collected; getCachedModel then returns null and
	 * loadProxy builds a new one.
	 */
	private Map<String, WeakReference<ProxyModel>> modelRefCache = new HashMap<String, WeakReference<ProxyModel>>();

	/**
	 * Strong references, filled only for preloaded models, which keeps their weak entries from
	 * being cleared.
	 */
	private Map<String, ProxyModel> modelCache = new HashMap<String, ProxyModel>();

	private File nativeLibDir;

	private ProxyListener listener;

	private File pluginDir;

	/**
	 * Static, so one load runs at a time: set in onPreExecute and cleared in onPostExecute or
	 * onCancelled, and loadPlugin ignores requests while it is true.
	 */
	private static boolean loading = false;

	@SuppressLint("NewApi")
	private ProxyManager2(Context base) {
		super(base);
		this.context = base;
		File pluginDir = new File(getFilesDir() + "/plugin");
		if (!pluginDir.exists()) {
			pluginDir.mkdirs();
		}
		this.pluginDir = pluginDir;
		this.libsDir = new File(getFilesDir() + "/libs");
		if (!this.libsDir.exists()) {
			this.libsDir.mkdirs();
		}
		// Before Gingerbread ApplicationInfo has no nativeLibraryDir, so the path is built from
		// dataDir plus "lib".
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			this.nativeLibDir = new File(getApplicationInfo().dataDir + "/"
					+ "lib");
		} else {
			this.nativeLibDir = new File(getApplicationInfo().nativeLibraryDir);
		}
		this.prefsHolder = new PrefsHolder(context);
	}

	// Returns the last entry of the native lib dir whose name starts with appId and that has a modification time
	private String findLatestLib(String appId) {

		String latest = null;

		String[] list = this.nativeLibDir.list();

		for (String item : list) {

			if (item.startsWith(appId)) {
				String path = this.nativeLibDir + File.separator + item;
				// lastModified returns 0 for a file that is missing or unreadable, so such entries
				// are never chosen.
				if (new File(path).lastModified() > 0) {
					latest = path;
				}
			}
		}

		return latest;
	}

	/**
	 * A result of 0 means no file was found; loadProxy treats a local 0 as "no lib version" and
	 * then falls back to comparing modification times.
	 */
	public final int getVersion(String appId, boolean local) {

		if (local) {

			String localPath = findLatestLib(appId);
			if (localPath != null && new File(localPath).exists()) {
				return ApkUtil.getLibVersionCode(context, appId);
			} else {
				return 0;
			}
		} else {
			String apkPath = getApkPath(appId);

			if (new File(apkPath).exists()) {
				return ApkVersion.getVersionCode(context, apkPath);
			} else {
				return 0;
			}
		}
	}

	public static ProxyManager2 getInstance() {
		if (instance == null) {
			// Thrown as IllegalArgumentException whenever init has not created the instance yet.
			throw new IllegalArgumentException(
					"ProxyManager:You must call init first");
		}
		return instance;
	}

	public static ProxyManager2 init(Context context) {
		// Only the first call builds the instance, so later calls keep the first context and
		// ignore their argument.
		if (instance == null) {
			instance = new ProxyManager2(context);
		}
		return instance;
	}

	public final ProxyModel getCachedModel(String appId) {
		WeakReference<ProxyModel> weakReference = this.modelRefCache.get(appId);
		// Null when the appId was never loaded, was reset by removeCache, or its model has been
		// garbage collected.
		return weakReference != null ? weakReference.get() : null;
	}

	private ProxyModel loadModel(String appId, String mPath,
			String mCustomViewTag, boolean preload) {

		ProxyModel mProxyModel = new ProxyModel();

		try {
			// AssetManager's constructor and addAssetPath are reached by reflection; any failure
			// is only logged, and the returned cookie is logged without being checked.
			AssetManager assetManager = AssetManager.class.newInstance();
			Method addAssetPath = assetManager.getClass().getMethod(
					"addAssetPath", String.class);
			int result = (Integer) addAssetPath.invoke(assetManager, mPath);
			Logger2.debug("loadResources->result", "" + result + "->" + mPath);
			mProxyModel.mAssetManager = assetManager;
		} catch (Exception e) {
			Logger2.error("loadResources", e.getMessage(), e);
		}

		// The host's display metrics and configuration are reused so plugin resources are resolved
		// for the current screen.
		Resources mResources = super.getResources();

		mProxyModel.mResources = new Resources(mProxyModel.mAssetManager,
				mResources.getDisplayMetrics(), mResources.getConfiguration());
		mProxyModel.mTheme = mProxyModel.mResources.newTheme();
		// The theme starts as a copy of the host theme, so plugin resources can resolve the host's
		// theme attributes.
		mProxyModel.mTheme.setTo(context.getTheme());

		String dexName = "dex";
		// The timestamp gives each load a new lib folder, e.g. "libs123456"; preloads add "pre",
		// giving "dexpre" and "libs123456pre".
		String libName = "libs" + System.currentTimeMillis();

		if (preload) {
			dexName += "pre";
			libName += "pre";
		}

		// The plug-ins' classes are on the host's one class path: its loader is the parent.
		ClassLoader parentClassLoader = getClassLoader();

		// Layout on disk: libs/<appId>/dex holds optimized dex, and libs/<appId>/libs<time> holds
		// native libraries.
		File dexLibPar = new File(this.libsDir.getAbsolutePath()
				+ File.separator + appId);

		File outDexFile = new File(dexLibPar + "/" + dexName);
		String optimizedDirectory = outDexFile.getAbsolutePath();

		File dexLibDir = new File(dexLibPar.getAbsolutePath()
				+ File.separator + libName);

		mProxyModel.mCustomViewTag = mCustomViewTag;
		mProxyModel.mPath = mPath;
		mProxyModel.dexLibDir = dexLibDir;
		mProxyModel.dexLibPar = dexLibPar;

		// The whole appId folder is deleted before the mkdirs below, removing old optimized dex
		// and earlier lib folders; this order must hold or the new directories would be wiped.
		if (mProxyModel != null && mProxyModel.dexLibPar != null) {
			FileUtils.delete(mProxyModel.dexLibPar);
		}

		if (!outDexFile.exists()) {
			outDexFile.mkdirs();
		}
		if (!dexLibDir.exists()) {
			dexLibDir.mkdirs();
		}

		// Native libraries must be in place before the class loader is built, because that folder
		// becomes its library search path.
		extractSo(mPath, dexLibDir.getAbsolutePath());

		PluginClassLoader dexClassLoader = new PluginClassLoader(mPath,
				optimizedDirectory, dexLibDir.getAbsolutePath(),
				parentClassLoader);

		dexClassLoader.setFallbackLoader(getClassLoader());
		dexClassLoader.setSecondaryLoader(baiduMapClassLoader);

		mProxyModel.mClassLoader = dexClassLoader;

		Logger2.debug("proxyModel", "2->" + mProxyModel);

		WeakReference<ProxyModel> weakReference = new WeakReference<ProxyModel>(
				mProxyModel);

		// Replaces any earlier entry for this appId, so the previous model is no longer reachable
		// from the cache.
		this.modelRefCache.put(appId, weakReference);

		if (preload) {
			this.modelCache.put(appId, mProxyModel);
		}

		return mProxyModel;
	}

	/**
	 * Synchronized so background loads of different plugins run one at a time on the shared
	 * singleton.
	 */
	private synchronized ProxyModel loadProxy(boolean preload, String appId) {

		if (preload) {
			Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
		}

		String apkPath = getApkPath(appId);

		File pathFile = new File(apkPath);

		boolean installed = pathFile.exists();

		Logger2.debug("ProxyManager", appId + (installed ? "->已安装" : "->未安装"));

		boolean request = false;

		if (installed) {

			int localVersion = getVersion(appId, true);
			int pluginVersion = getVersion(appId, false);

			// request true means "keep the current apk and reuse the cache". Example: local 3,
			// copied 2 gives false, so the cache is dropped and the apk is recopied; local 2,
			// copied 2 gives true.
			request = localVersion == 0 || localVersion <= pluginVersion;

			// With no local version number, staleness is decided by modification time; when there
			// is no lib file at all, the existing apk is kept.
			if (useLocalVersion || localVersion == 0) {

				String latestLibPath = findLatestLib(appId);

				if (latestLibPath == null) {
					request = true;
				} else {

					File latestLibFile = new File(latestLibPath);

					long oldM = prefsHolder.preferences.getLong(appId + "modifyTime", 0);
					long newM = latestLibFile.lastModified();

					Logger2.debug("ProxyManager", "newVersionM->" + newM + " date->"
							+ new Date(newM));
					Logger2.debug("ProxyManager", "oldVersionM->" + oldM + " date->"
							+ new Date(oldM));

					// Equal to the time saved after the last successful load means the lib file
					// has not changed, so the apk is reused.
					request = newM == oldM;
				}
			}

			if (request) {
				Logger2.debug("ProxyManager", appId + "->无新版本");
			} else {
				Logger2.debug("ProxyManager", appId + "->有新版本");
				removeCache(appId);
			}

			if (request) {
				ProxyModel cachedModel = getCachedModel(appId);
				Logger2.debug("proxyModel", "1->" + cachedModel);
				if (cachedModel != null) {
					return cachedModel;
				}
			}
		}

		// The apk is only (re)copied when it is missing or a newer version exists
		if (!request) {
			// When the apk is not installed, request is still false, so a first load always copies
			// the newest lib file into place; a failed copy returns null.
			String latestLibPath = findLatestLib(appId);
			boolean cp = FileUtils.copyFile(latestLibPath, apkPath);

			if (!cp) {
				return null;
			}
		}

		ProxyModel mProxyModel = getCachedModel(appId);
		Logger2.debug("proxyModel", "cache of proxyModel->" + mProxyModel);

		if (mProxyModel == null) {

			// A non-null archive info shows the file parses as a package; otherwise null is
			// returned without building a model.
			boolean install = this.context.getPackageManager()
					.getPackageArchiveInfo(
							apkPath,
							PackageManager.GET_CONFIGURATIONS) != null;
			if (!install) {
				Logger2.debug("ProxyManager", "读取apk失败->" + apkPath);
			} else {
				Logger2.debug("ProxyManager", "读取apk成功->" + apkPath);
				PackageInfo packageInfo = PackageUtil
						.getPackageInfo(this.context, apkPath);

				if (apkPath != null && packageInfo != null) {
					// The package name is stored as the model's mCustomViewTag.
					mProxyModel = loadModel(appId, apkPath,
							packageInfo.packageName, preload);
				}
				int v = ApkVersion.getVersionCode(context, apkPath);

				Logger2.debug("ProxyManager", "版本号->" + v);

				// The version and the lib modification time are saved so the next loadProxy can
				// detect whether the lib file changed.
				SharedPreferences.Editor editor = prefsHolder.preferences.edit();
				editor.putInt(appId, v);
				editor.commit();

				String latestLib = findLatestLib(appId);

				if (latestLib != null) {

					long newM = new File(latestLib).lastModified();

					editor = prefsHolder.preferences.edit();
					editor.putLong(appId + "modifyTime", newM);
					editor.commit();
				}

				if (checkSignature) {
					if (ApkVersion.instance == null) {
						ApkVersion.instance = new ApkVersion();
					}
					// A null path reads the host app's own signature
					String hostSignature = ApkVersion.getSignature(context, null);
					String pluginSignature = ApkVersion.getSignature(context, apkPath);
					// A missing signature on either side, or any mismatch, makes the load return
					// null.
					if (hostSignature == null || pluginSignature == null
							|| !hostSignature.equals(pluginSignature)) {
						mProxyModel = null;
					}
				}
			}
		}

		return mProxyModel;
	}

	/**
	 * Raw AsyncTask: doInBackground runs loadProxy on a worker thread, and the other callbacks run
	 * on the main thread.
	 */
	final class LoadTask extends AsyncTask {
		private String appId;

		private boolean preload;

		public LoadTask(String appId, boolean preload) {
			this.appId = appId;
			this.preload = preload;
		}

		protected final Object doInBackground(Object... params) {
			return ProxyManager2.this.loadProxy(preload, appId);
		}

		protected final void onCancelled() {
			super.onCancelled();
			if (ProxyManager2.this.listener != null) {
				ProxyManager2.this.listener.OnProxyEnd(null);
			}
			ProxyManager2.loading = false;
		}

		protected final void onPostExecute(Object result) {
			ProxyModel proxyModel = (ProxyModel) result;
			super.onPostExecute(proxyModel);
			// Preloads only warm the cache; only a normal load opens the plugin screen.
			if (!this.preload) {
				if (proxyModel != null) {
					Intent intent = new Intent();
					intent.setAction("com.pelvirex.plugin.launch.VIEW");

					// Pending values are consumed once and cleared here, so a later load does not
					// reuse them.
					if (ProxyManager2.this.pendingIntent != null) {
						intent.putExtras(ProxyManager2.this.pendingIntent);
						ProxyManager2.this.pendingIntent = null;
					}
					if (ProxyManager2.this.pendingClassName != null) {
						intent.putExtra("extra.class",
								ProxyManager2.this.pendingClassName);
						ProxyManager2.this.pendingClassName = null;
					}

					intent.putExtra("extra.appid", this.appId);

					// A negative requestCode starts from this non-Activity context, which requires
					// NEW_TASK; if ProxyActivity.isTemp is set, the activity given to setActivity
					// is finished and the flag is reset.
					if (ProxyManager2.this.requestCode < 0) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						ProxyManager2.this.startActivity(intent);
						if (ProxyActivity.isTemp) {
							ProxyManager2.this.activity.finish();
							ProxyActivity.isTemp = false;
						}
					} else {
						// A result can only be delivered to a live activity; otherwise the plugin
						// is started as a new task and no result comes back.
						if (ProxyManager2.this.activity != null
								&& !ProxyManager2.this.activity.isFinishing()) {
							Logger2.debug(
									"startLoadProxy",
									"requestCode="
											+ ProxyManager2.this.requestCode);
							ProxyManager2.this.activity.startActivityForResult(
									intent, ProxyManager2.this.requestCode);
						} else {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ProxyManager2.this.startActivity(intent);
						}
						// Reset so the next load does not expect a result unless one is requested
						// again.
						ProxyManager2.this.requestCode = -1;
					}
				}
				Logger2.debug("ProxyManager", "加载完成->" + this.appId + "->"
						+ proxyModel);
			} else {
				Logger2.debug("ProxyManager", "预加载完成->" + this.appId + "->"
						+ proxyModel);
			}
			if (ProxyManager2.this.listener != null) {
				ProxyManager2.this.listener.OnProxyEnd(proxyModel);
			}
			ProxyManager2.loading = false;
		}

		protected final void onPreExecute() {
			super.onPreExecute();
			// When a load is already marked in progress, the listener is not notified again.
			if (ProxyManager2.loading) {
				return;
			}
			if (ProxyManager2.this.listener != null) {
				ProxyManager2.this.listener.OnProxyLoad();
			}
			ProxyManager2.loading = true;
		}
	}

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	public final void setListener(ProxyListener listener) {
		// A non-null listener is kept until setListener(null) clears it; a second non-null
		// listener passed meanwhile is ignored.
		if (this.listener == null || listener == null) {
			this.listener = listener;
		}
	}

	public final void loadApp(String appId, Intent intent) {
		loadAppForResult(appId, intent, -1);
	}

	public final void loadAppForResult(String appId, Intent intent,
			int requestCode) {
		Logger2.debug("loadProxyApp", "appId=" + appId);
		// These values stay set even if loadPlugin starts no task; clearPending resets them.
		this.pendingIntent = intent;
		this.requestCode = requestCode;
		loadPlugin(appId);
	}

	public final void clearPending() {
		this.pendingIntent = null;
		this.requestCode = -1;
	}

	public final void loadPlugin(String appId) {
		appId = toLibAppId(appId);
		String apkPath = getInstance().getApkPath(appId);
		File file = new File(apkPath);
		// A plugin counts as available if either its lib file or an earlier copied apk exists.
		boolean available = (getInstance().findLatestLib(appId) != null)
				|| (file.exists());
		// Requests made while another load is running are dropped without any callback.
		if ((available) && (!loading)) {
			LoadTask loadTask = new LoadTask(appId, false);
			// The task reads appId and preload from its own fields, so it is given no parameters.
			Integer[] params = new Integer[0];
			loadTask.execute(params);
		}
	}

	public final void loadBaiduMapDex() {

		// Built once per process: the dex is copied from assets, optimized into libsDir, and given
		// the system class loader as parent, so it cannot see host classes.
		if (ProxyManager2.baiduMapClassLoader == null) {

			String baiduPluginPath = getFilesDir() + "/"
					+ "baidumapapi_v3_4_0.dex";

			FileUtils.copyAsset(this, "baidumapapi_v3_4_0.dex", new File(
					baiduPluginPath));

			baiduMapClassLoader = new DexClassLoader(baiduPluginPath,
					this.libsDir.getAbsolutePath(),
					this.nativeLibDir.getAbsolutePath(),
					ClassLoader.getSystemClassLoader());
		}
	}

	@SuppressLint("NewApi")
	private void extractSo(String apkPath, String libDir) {
		try {
			Logger2.error("ProxyManager", "exp so->" + apkPath);
			// A missing apk is only printed, and the host libraries are still copied afterwards.
			SoExtractor.extract(new FileInputStream(apkPath), libDir);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		File nativeDir = this.nativeLibDir;
		String[] names = nativeDir.list();
		// Copy the host's native libs, skipping the plugin apks stored there
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			if (!name.startsWith("lib_cqc_")) {
				String source = nativeDir + "/" + name;
				String target = libDir + "/" + name;
				FileUtils.copyFile(source, target);
			}

		}
	}

	public final void removeCache(String appId) {
		// Null entries make getCachedModel return null; System.gc only hints that the dropped
		// model may be collected.
		modelCache.put(appId, null);
		modelRefCache.put(appId, null);
		System.gc();
	}

	/**
	 * OnProxyLoad fires from onPreExecute; OnProxyEnd receives the loaded model, or null when the
	 * load failed or was cancelled.
	 */
	public interface ProxyListener {
		public void OnProxyEnd(ProxyModel model);

		public void OnProxyLoad();
	}
}
