/*
 * Loads plug-in APKs into the host app and starts them through a launch intent. launchProxyApp
 * stores the pending intent and request code, prefixes the app id, and starts a LoadTask when a
 * downloaded or installed APK exists and no load is running. loadModel decides whether to copy a
 * newer download over the installed APK, then reuses a weakly cached model or builds one in
 * createProxyModel (resources, theme, class loader, native libs) and records its version and
 * modification time. startProxyActivity uses up the pending intent, extra class and request code
 * and resets them. init must run before getInstance or getApkPath.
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
import android.os.Build;

import com.pelvirex.plugin.PluginClassLoader;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.prefs.ActionConstants;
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
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件管理器
 */
public final class ProxyManager extends ContextWrapper{
	/**ViewAction*/
	public static String viewAction = "com.pelvirex.plugin.VIEW";
	/**单例*/
	private static ProxyManager instance = null;
	/**是否正在加载*/
	static boolean loading = false;
	/**保存插件的Model*/
	private Map<String , WeakReference<ProxyModel>> modelRefs = new HashMap<String, WeakReference<ProxyModel>>();
	/**保存已加载的model*/
	private Map<String, ProxyModel> loadedModels = new HashMap<String, ProxyModel>();
	/**宿主的Context*/
	private Context hostContext;
	/**存放已安装插件apk的目录*/
	private File apkDir;
	/**系统库文件目录,新下载的插件文件也在此查找*/
	private File downloadDir;
	/**存放插件dex和so的目录*/
	File libsDir;
	/**宿主的ClassLoader*/
	static ClassLoader hostClassLoader;
	
	/**插件版本信息的存储*/
	ActionConstants prefs;
	/**模块加载监听*/
	ProxyListener listener;
	/**当前的Activity*/
	Activity activity;
	
	/**当前的requestCode*/
	int requestCode = -1;
	/**需要加载的Activity路径*/
	String extraClass;
	
	/**待发送的 Intent*/
	Intent pendingIntent;
	
	/**是否需要检查签名*/
	private boolean checkSignature = false;
	/**是否需要强制检查版本号*/
	private boolean forceCheck = false;
	
	/**单例模式*/
	@SuppressLint("NewApi")
	private ProxyManager(Context context) {
		super(context);
		hostContext = context;
		
		// Installed plug-ins are copied here as <appId>.apk by loadModel (see getApkPath).
		File dir = new File(getFilesDir() + "/plugin");
		if (!dir.exists())
			dir.mkdirs();
		apkDir = dir;
		
		// Holds one subfolder per app id containing the dex output and native lib folders built by
		// createProxyModel.
		libsDir = new File(getFilesDir() + "/" + "libs");
		if (!libsDir.exists())
			libsDir.mkdirs();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			// 获取系统库文件位置 2.2以下
			downloadDir = new File(getApplicationInfo().dataDir + "/lib");
		} else {
			// findApkPath searches downloadDir for downloaded plug-ins, and extractLibs copies its
			// other files into each plug-in's lib folder.
			downloadDir = new File(getApplicationInfo().nativeLibraryDir);
		}
		// The shared preferences behind prefs hold, per app id, the version code and the
		// "<appId>modifyTime" timestamp.
		prefs = new ActionConstants(hostContext);
	}

	public static ProxyManager getInstance() {
		if (instance == null) {
			// Thrown whenever init has not yet created the singleton.
			throw new IllegalArgumentException("ProxyManager:You must call init first");
		}
		return instance;
	}

	/**这里需要单例*/
	public static ProxyManager init(Context mContext) {
		// Only the first call's context is used; later calls return the existing instance and
		// ignore the argument.
		if (instance == null) {
			instance = new ProxyManager(mContext);
		}
		return instance;
	}

	/**创建一个 ProxyModel*/
	private ProxyModel createProxyModel(final String appId , final String mPath , String mCustomViewTag , final boolean load)
	{
		final String PROXY_DEX_PATH = "dex";
		// The timestamp gives each model a fresh lib folder name, e.g. "libs12345", so a new load
		// does not reuse an older model's folder.
		final String PLUGIN_LIB_PATH = "libs" + System.currentTimeMillis();
		ProxyModel model = new ProxyModel();
		try {
            // addAssetPath is invoked by reflection to point a new AssetManager at the plug-in
            // APK; a failure here is only logged.
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            int result = (Integer) addAssetPath.invoke(assetManager, mPath);
            Logger.debug("loadResources->result", result + "->" + mPath);
            model.mAssetManager = assetManager;
		} catch (Exception e) {
			Logger.error("loadResources", e.getMessage(),e);
		}
	      //由AsserManager创建出 资源文件
        Resources superRes = super.getResources();
        // Plug-in resources use the host's display metrics and configuration, and the theme starts
        // as a copy of the host theme.
        model.mResources = new Resources(model.mAssetManager, superRes.getDisplayMetrics(),superRes.getConfiguration());
        model.mTheme = model.mResources.newTheme();
        model.mTheme.setTo(hostContext.getTheme());
        String dexPath = PROXY_DEX_PATH;
        String libPath = PLUGIN_LIB_PATH;
        if (load) {
        	// A load=true model uses "dexpre" and "libs12345pre" instead of "dex" and "libs12345".
        	dexPath = dexPath + "pre";
        	libPath = libPath + "pre";
        }
        //创建 parentClassLoader
        ClassLoader parentLoader = ClassLoader.getSystemClassLoader();
        File dexParent = new File(libsDir.getAbsolutePath() + File.separator + appId);
        File dexDir = new File(dexParent + "/"+ dexPath);
        String dex_path = dexDir.getAbsolutePath();
        File dexLibDir = new File(dexParent.getAbsolutePath() + File.separator + libPath);
        model.mCustomViewTag = mCustomViewTag;
        model.mPath = mPath;
        model.dexLibDir = dexLibDir;
        model.dexLibPar = dexParent;
        
        //删除该文件夹
        if (model!=null && model.dexLibPar!=null) {
			// The whole libsDir/<appId> folder is deleted first, so the dex and lib folders must
			// be recreated below, after the delete.
			FileUtils.deleteFile(model.dexLibPar);
		}
        if (!dexDir.exists()) {
			dexDir.mkdirs();
		}
        if (!dexLibDir.exists()) {
			dexLibDir.mkdirs();
		}
        // Native libs are extracted before the class loader is built on dexLibDir.
        extractLibs(mPath, dexLibDir.getAbsolutePath());
        //创建 ClassLoader
        PluginClassLoader classLoader = new PluginClassLoader(mPath, dex_path, dexLibDir.getAbsolutePath(), parentLoader);
        classLoader.setFallbackLoader(getClassLoader());
        classLoader.setSecondaryLoader(hostClassLoader);
      
        model.mClassLoader = classLoader;
        Logger.debug("proxyModel", "2->"+model);
        
        // modelRefs holds only a weak reference, so a model can be collected unless loadedModels
        // also keeps it, which happens only when load is true.
        final WeakReference<ProxyModel> modelRef = new WeakReference<ProxyModel>(model);
        modelRefs.put(appId, modelRef);
        if (load) {
        	loadedModels.put(appId, model);
		}
		return model;
	}
	
	/**加载插件 */
	synchronized ProxyModel loadModel (boolean load , String appId)
	{
		ProxyModel mModel = null;
		if (load) {
			// Lowers the priority of the calling thread for background loads.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
		}
		final String apkPath = getApkPath(appId);
		boolean toRewrite = true;
		final File oldFile = new File(getApkPath(appId));
		Logger.debug("ProxyManager",appId + (oldFile.exists() ? "->已安装" : "->未安装"));
		if (oldFile.exists()) {
			final int old_version_no_resample = readVersion(appId, true);
			final int old_version = readVersion(appId, false);
			// If forceCheck is set or the downloaded version reads as 0, a new version is detected
			// by comparing the newest download's lastModified with the stored modifyTime; with no
			// download, nothing is rewritten.
			if (forceCheck || old_version_no_resample == 0) {
				final String newApkPath = findApkPath(appId);
				toRewrite = false;
				if (newApkPath != null) {
					final File mfile = new File(newApkPath);
					final SharedPreferences prefs = this.prefs.sharedPreferences;
					final long oldVersionM = prefs.getLong(appId+ "modifyTime", 0);
					long newVersionM = mfile.lastModified();
					Logger.debug("ProxyManager","newVersionM->"+newVersionM+" date->"+new Date(newVersionM));
					Logger.debug("ProxyManager","oldVersionM->"+oldVersionM+" date->"+new Date(oldVersionM));
					toRewrite = mfile.lastModified() != oldVersionM;
				}
			}
			else {
				// Otherwise the APK is rewritten only when the download's version is higher:
				// downloaded 5 and installed 4 rewrites; 4 and 4 reuses.
				toRewrite = old_version_no_resample > old_version;
			}
			if (!toRewrite) {
				Logger.debug("ProxyManager",appId+"->无新版本");
			}
			else{
				Logger.debug("ProxyManager",appId+"->有新版本");
				// Dropping both references lets the old model be collected before a new one
				// replaces it.
				loadedModels.put(appId, null);
				modelRefs.put(appId, null);
				System.gc();
			}
			
			if (!toRewrite) {
				// With no new version, a still-reachable cached model is returned; otherwise the
				// code goes on to build one from the installed APK without copying.
				mModel = getCachedModel(appId);
				Logger.debug("proxyModel", "1->"+mModel);
				if (mModel != null)
				return mModel;
			}
		}
		// 没有新版本时不再拷贝apk
		if (toRewrite && !FileUtils.copyFile(findApkPath(appId), apkPath))
			return null;
		mModel = getCachedModel(appId);
		Logger.debug("proxyModel", "cache of proxyModel->"+mModel);
		if (mModel == null) {
			// A null PackageInfo means the file could not be parsed as an APK, and null is
			// returned.
			final PackageInfo pkgInfo = hostContext.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_CONFIGURATIONS);
			final boolean canLoad = pkgInfo != null;
			if (!canLoad) {
				Logger.debug("ProxyManager", "读取apk失败->"+apkPath);
			}else{
				Logger.debug("ProxyManager", "读取apk成功->"+apkPath);
				//读取apk的包信息
				final PackageInfo pkgCompInfo = PackageUtil.getPackageInfo(hostContext, apkPath);
				if (apkPath != null && pkgCompInfo != null) {
					// The plug-in's package name becomes the model's custom view tag.
					mModel = createProxyModel(appId, apkPath, pkgCompInfo.packageName, load);
				}
				int newVersion = ApkVersion.getVersionCode(hostContext, apkPath);
				Logger.debug("ProxyManager", "版本号->"+newVersion);
				SharedPreferences.Editor versionEditor = prefs.sharedPreferences.edit();
				versionEditor.putInt(appId, newVersion);
				versionEditor.commit();
				// Saving the download's modification time lets the check at 239 detect a changed
				// download on later loads.
				if (findApkPath(appId) != null) {
					final File mfile = new File(findApkPath(appId));
					final long lastModified = mfile.lastModified();
					SharedPreferences.Editor timeEditor = prefs.sharedPreferences.edit();
					timeEditor.putLong(appId + "modifyTime", lastModified);
					timeEditor.commit();
				}
				// Both the host signature (null path) and the plug-in's signature must be non-null
				// and equal; otherwise the method returns null.
				if (checkSignature) {
					if (ApkVersion.instance == null) {
						ApkVersion.instance = new ApkVersion();
					}
					ApkVersion version = ApkVersion.instance;
					final Context context = hostContext;
					final String hostVersion = ApkVersion.getSignature(context, null);
					final String newVersion2 = ApkVersion.getSignature(context, apkPath);
					boolean equals = false;
					if (hostVersion != null && newVersion2 != null) {
						equals = hostVersion.equals(newVersion2);
					}
					if (!equals) {
						mModel = null;
					}
				}
			}
		}
		return mModel;
	}

	/**启动已加载的插件*/
	private static void startProxyActivity(ProxyManager manager, String appId, ProxyModel model) {
		if (model != null) {
			Intent intent = new Intent();
			// Extras from the pending intent are merged in, and the pending intent is then cleared
			// so it is sent only once.
			intent.setAction("com.pelvirex.plugin.launch.VIEW");
			if (manager.pendingIntent != null) {
				intent.putExtras(manager.pendingIntent);
				manager.pendingIntent = null;
			}
			if (manager.extraClass != null) {
				// "extra.class" names the activity to open; it is cleared after use.
				intent.putExtra("extra.class", manager.extraClass);
				manager.extraClass = null;
			}
			intent.putExtra("extra.appid", appId);
			// A negative request code means no result is wanted, so the intent starts from the
			// manager's context with NEW_TASK.
			if (manager.requestCode < 0) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				manager.startActivity(intent);
				if (ProxyActivity.isTemp) {
					// When the temporary proxy activity is flagged, the stored activity is
					// finished, so setActivity must have been called.
					manager.activity.finish();
					ProxyActivity.isTemp = false;
				}
			} else {
				// The stored activity starts for a result only if it is still alive; otherwise it
				// falls back to a new task and no result is returned.
				if (manager.activity != null && !manager.activity.isFinishing()) {
					Logger.debug("startLoadProxy", "requestCode=" + manager.requestCode);
					manager.activity.startActivityForResult(intent, manager.requestCode);
				} else {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					manager.startActivity(intent);
				}
				// The request code is reset in both branches so a later launch does not reuse it.
				manager.requestCode = -1;
			}
		}
	}

	/**拷贝 libs*/
	@SuppressLint("NewApi")
	private void extractLibs(String dexPath, String outputDir) {
		try {
			Logger.log("ProxyManager", "exp so->"+dexPath);
			// Unpacks the APK's native libraries into outputDir; a missing APK is only printed.
			SoExtractor.extract(new FileInputStream(dexPath), outputDir);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		//拷贝之前的 SO
		File mFile = downloadDir;
		final String[] list = mFile.list();
		for (int i = 0; i < list.length; i++) {
			// Files with the "lib_cqc_" prefix are skipped because those are downloaded plug-ins,
			// not shared libraries.
			if (!list[i].startsWith("lib_cqc_")) {
				FileUtils.copyFile(mFile + "/" + list[i], outputDir+"/"+list[i]);
			}
		}
	}
	
	public static String addAppIdPrefix(String appId) {
		// Adds the prefix only once: "news" becomes "lib_cqc_news", while "lib_cqc_news" stays
		// unchanged.
		if (!appId.startsWith("lib_cqc_")) {
			appId = "lib_cqc_" + appId;
			Logger.debug("appId转换", appId);
		}
		return appId;
	}
	
	/**
	 * 获取新下载的安装文件
	 * 
	 * @param appId
	 * @return
	 */
	private String findApkPath(String appId) {
		String binPath = null;
		long newest = 0;
		// Picks the newest file whose name starts with appId; this is a prefix match, so
		// "lib_cqc_a" also matches "lib_cqc_ab". It returns null when none matches.
		for (String name : downloadDir.list()) {
			if (name.startsWith(appId)) {
				final String candidate = downloadDir + File.separator + name;
				final long lastModified = new File(candidate).lastModified();
				if (lastModified > newest) {
					newest = lastModified;
					binPath = candidate;
				}
			}
		}
		return binPath;
	}

	/**
	 * 获取加载文件路径
	 * @param appId
	 * @return
	 */
	private static String getApkPath(String appId) {
		// Static and goes through getInstance, so it throws before init.
		return getInstance().apkDir + File.separator + appId + ".apk";
	}

	/**获取缓存的Model*/
	public ProxyModel getCachedModel(String appId) {
		// Returns null if the model was never built, was cleared by loadModel, or has been
		// collected.
		final WeakReference<ProxyModel> modelRef = modelRefs.get(appId);
		ProxyModel model = null;
		if (modelRef != null) {
			model = modelRef.get();
		}
		return model;
	}

	/**获取Version*/
	private int readVersion(String appId, boolean resample) {
		int ver = 0;
		// resample=true reads the downloaded plug-in through ApkUtil by app id; false reads the
		// installed APK; a missing file gives 0.
		if (resample) {
			final String orignalPath = findApkPath(appId);
			if (orignalPath != null && new File(orignalPath).exists()) {
				ver = ApkUtil.getVersionCode(hostContext, appId);
			}
		}else {
			String savePath = getApkPath(appId);
			if (new File(savePath).exists()) {
				ver = ApkVersion.getVersionCode(hostContext, savePath);
			}
		}
		return ver;
	}

	/**将activity添加到  ProxyManager*/
	public final void setActivity(Activity mActivity) {
		this.activity = mActivity;
	}
	
	/**设置插件的加载监听*/
	public final void setListener(ProxyListener proxyListener) {
		// Only the first listener is kept; later calls are ignored.
		if (listener==null) {
			listener = proxyListener;
		}
		
	}
	
	/**加载 app*/
	public final void launchProxyApp(String appId, Intent intent, int mRequestCode)
	{
		
		Logger.debug("loadProxyApp","appId="+appId);
		//保存 Intent
		
		pendingIntent = intent;
		requestCode = mRequestCode;
		// The prefix must be added before building paths so they match the downloaded and
		// installed file names.
		appId = addAppIdPrefix(appId);
		// The returned instance is discarded; the call fails early if init was not called.
		ProxyManager.getInstance();
		final String apkPath = ProxyManager.getApkPath(appId);
		final File oldFile = new File(apkPath);
		// With no downloaded or installed APK nothing starts, but the intent and request code stay
		// stored.
		boolean loaded = ProxyManager.getInstance().findApkPath(appId) != null || oldFile.exists();
		// While a load is running, new requests start no task, though they have already replaced
		// pendingIntent and requestCode.
		if (loaded && !ProxyManager.loading) {
			new LoadTask(this, appId, false).execute();
		}
	}
	
	/**加载 app, 不需要返回结果 (the names the plug-ins call)*/
	public final void loadApp(String appId, Intent intent) {
		// All three aliases launch without expecting a result.
		launchProxyApp(appId, intent, -1);
	}

	public final void launchProxy(String appId, Intent intent) {
		launchProxyApp(appId, intent, -1);
	}

	public final void loadProxyApp(String appId, Intent intent) {
		launchProxyApp(appId, intent, -1);
	}

	/**取消发送 Intent*/
	public final void clearPending() {
		// Resets the launch state so the next startProxyActivity sends no stale extras or request
		// code.
		pendingIntent = null;
		requestCode = -1;
	}

}
