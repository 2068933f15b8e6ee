package com.pelvirex.plugin.proxy2;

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
import android.os.Handler;

import com.pelvirex.plugin.PluginClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.config.PluginPrefs;
import com.pelvirex.plugin.util.FileUtils;
import com.pelvirex.plugin.util.Logger;
import com.pelvirex.plugin.util.PackageUtils;
import com.pelvirex.plugin.util.SoExtractor;
import com.pelvirex.plugin.util.VersionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

public final class ProxyManager extends ContextWrapper {

    private boolean verifyVersion;

    PluginPrefs prefs;

    private int readVersion(String appId, boolean readFromSoFile) {
        int version = 0;
        if (readFromSoFile) {
            String soPath = findPluginFile(appId);
            if (soPath == null) {
                return 0;
            }
            File file = new File(soPath);
            if (file.exists()) {
                String soName = new File(soPath).getName();
                int index1 = soName.lastIndexOf("_v");
                int index2 = soName.indexOf(".");
                if (index1 != -1 && index2 != -1) {
                    try {
                        version = Integer.parseInt(soName.substring(index1 + 2, index2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            File newFile = new File(getApkPath(appId));
            if (newFile.exists()) {
                version = VersionHelper.getVersionCode(hostContext, getApkPath(appId));
            }
        }
        return version;
    }

    /**
     * 是否校验证书
     */
    private boolean checkSignature;

    private static ProxyManager instance;

    public static ProxyManager getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("ProxyManager:You must call init first");
        }
        return instance;
    }

    File pluginRootDir;

    private File apkDir;

    private File soDir;

    private Context hostContext;

    /**
     * 连接标签<br>
     * 插件里的Activity注册该标签意图监听
     */
    public static String VIEW_ACTION = "com.pelvirex.plugin.VIEW";

    static ClassLoader hostClassLoader;

    private ProxyModel createProxyModel(String appId, String pluginPath, String customViewTag,
                                        boolean preload) {
        ProxyModel proxyModel = new ProxyModel();
        {
            AssetManager mAssetManager;
            try {
                mAssetManager = AssetManager.class.newInstance();
                Method mAddAssetPath = mAssetManager.getClass().getMethod("addAssetPath",
                        String.class);
                int result = (Integer) mAddAssetPath.invoke(mAssetManager, pluginPath);
                Logger.debug("loadResources->result", result + "->" + pluginPath);
            } catch (Exception e) {
                Logger.error("loadResources", e.getMessage(), e);
                mAssetManager = null;
            }
            proxyModel.mAssetManager = mAssetManager;
        }
        Resources superRes = super.getResources();
        proxyModel.mResources = new Resources(proxyModel.mAssetManager,
                superRes.getDisplayMetrics(), superRes.getConfiguration());
        proxyModel.mTheme = proxyModel.mResources.newTheme();
        proxyModel.mTheme.setTo(hostContext.getTheme());

        String dex_path = "dex";
        String lib_path = "libs" + System.currentTimeMillis();
        if (preload) {
            dex_path += "pre";
            lib_path += "pre";
        }
        File dexParentDir = new File(this.getFilesDir() + "/" + dex_path);
        if (!dexParentDir.exists()) {
            dexParentDir.mkdirs();
        }
        String dexOutPath = dexParentDir.getAbsolutePath();

        ClassLoader mPDclassLoader = ClassLoader.getSystemClassLoader();

        File parentLibPath = new File(pluginRootDir.getAbsolutePath() + File.separator + appId);
        File dexLibDir = new File(parentLibPath.getAbsolutePath() + File.separator + lib_path);
        if (!dexLibDir.exists()) {
            dexLibDir.mkdirs();
        }
        proxyModel.mCustomViewTag = customViewTag;
        proxyModel.mPath = pluginPath;
        proxyModel.dexLibDir = dexLibDir;
        proxyModel.dexLibPar = parentLibPath;
        if (proxyModel != null && proxyModel.dexLibPar != null) {
            FileUtils.cleanDir(proxyModel.dexLibPar);
        }
        extractSo(pluginPath, dexLibDir.getAbsolutePath());
        PluginClassLoader pluginClassLoader = new PluginClassLoader(pluginPath, dexOutPath,
                dexLibDir.getAbsolutePath(), mPDclassLoader);

        pluginClassLoader.setFallbackLoader(this.getClassLoader());
        pluginClassLoader.setSecondaryLoader(ProxyManager.hostClassLoader);
        proxyModel.mClassLoader = pluginClassLoader;
        Logger.debug("proxyModel", "2->" + proxyModel);
        WeakReference<ProxyModel> referenceProxyModel = new WeakReference<ProxyModel>(
                proxyModel);
        proxyCache.put(appId, referenceProxyModel);
        if (preload) {
            preloadedModels.put(appId, proxyModel);
        }
        return proxyModel;
    }

    private Map<String, WeakReference<ProxyModel>> proxyCache;

    private Map<String, ProxyModel> preloadedModels;

    synchronized ProxyModel loadProxy(boolean preload, String appId) {
        if (preload) {
            // 线程优先级被设置在后台
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
        }
        String pluginPath = getApkPath(appId);
        boolean isInstall = new File(getApkPath(appId)).exists();
        Logger.debug("ProxyManager", appId + (isInstall ? "->已安装" : "->未安装"));
        boolean isCurrent = false;// 已安装且无新版本时无需复制
        if (isInstall) {
            int latestVersion = readVersion(appId, true);// 最新版本
            int installedVersion = readVersion(appId, false);// 已经安装的版本
            boolean isUpToDate = false;// 版本是否一样
            if (verifyVersion || latestVersion == 0) {
                String path = findPluginFile(appId);
                if (path == null) {
                    isUpToDate = true;
                } else {
                    File newVersionFile = new File(path);// 新下载的放在这里
                    long oldVersionM = prefs.preferences.getLong(appId + "modifyTime", 0);
                    Logger.debug("ProxyManager", "newVersionM->" + newVersionFile.lastModified()
                            + " date->" + new Date(newVersionFile.lastModified()));
                    Logger.debug("ProxyManager",
                            "oldVersionM->" + oldVersionM + " date->" + new Date(oldVersionM));
                    isUpToDate = newVersionFile.lastModified() == oldVersionM ? true : false;
                }
            } else {
                isUpToDate = latestVersion <= installedVersion;
            }
            if (isUpToDate) {
                Logger.debug("ProxyManager", appId + "->无新版本");
            } else {
                Logger.debug("ProxyManager", appId + "->有新版本");
                preloadedModels.put(appId, null);
                proxyCache.put(appId, null);
                System.gc();
            }
            if (isUpToDate) {
                ProxyModel p = getCachedProxy(appId);
                Logger.debug("proxyModel", "1->" + p);
                if (p != null) {
                    return p;
                }
                isCurrent = true;
            }
        }
        if (!isCurrent) {
            String soNewPath = findPluginFile(appId);
            if (!FileUtils.copyFile(soNewPath, pluginPath)) {
                return null;
            }
        }
        ProxyModel proxyModel = getCachedProxy(appId);
        Logger.debug("proxyModel", "cache of proxyModel->" + proxyModel);
        if (proxyModel == null) {
            PackageManager pm = hostContext.getPackageManager();
            boolean isSuccess = pm.getPackageArchiveInfo(pluginPath,
                    PackageManager.GET_CONFIGURATIONS) == null ? false : true;
            if (!isSuccess) {
                Logger.debug("ProxyManager", "读取apk失败->" + pluginPath);
            } else {
                Logger.debug("ProxyManager", "读取apk成功->" + pluginPath);
                if (checkSignature) {
                    if (VersionHelper.instance == null) {
                        VersionHelper.instance = new VersionHelper();
                    }
                    VersionHelper helper = VersionHelper.instance;
                    Context context = hostContext;
                    String apkSign1 = VersionHelper.getSignature(context, null);
                    String apkSign2 = VersionHelper.getSignature(context, pluginPath);
                    isSuccess = (apkSign1 != null && apkSign2 != null) ? apkSign1.equals(apkSign2)
                            : false;
                }
                PackageInfo packageInfo = PackageUtils.getPackageInfo(hostContext, pluginPath);
                if (isSuccess && pluginPath != null && packageInfo != null) {
                    proxyModel = createProxyModel(appId, pluginPath, packageInfo.packageName,
                            preload);
                }
                int newVersion = VersionHelper.getVersionCode(hostContext, pluginPath);
                Logger.debug("ProxyManager", "版本号->" + newVersion);
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putInt(appId, newVersion);
                editor.commit();
                if (findPluginFile(appId) != null) {
                    long dateChanged = new File(findPluginFile(appId)).lastModified();
                    SharedPreferences.Editor timeEditor = prefs.preferences.edit();
                    timeEditor.putLong(appId + "modifyTime", dateChanged);
                    timeEditor.commit();
                }
            }
        }
        return proxyModel;
    }

    @SuppressLint("NewApi")
    private void extractSo(String soFile, String csoToSo) {
        try {
            Logger.info("ProxyManager", "exp so->" + soFile);
            SoExtractor.extract(new FileInputStream(soFile), csoToSo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        File commonSoPath = soDir;
        String[] commSoFiles = commonSoPath.list();
        for (int j = 0; j < commSoFiles.length; j++) {
            if (commSoFiles[j].startsWith("lib_cqc_")) {// 跳过插件包，其余为宿主公用so资源
                continue;
            }
            FileUtils.copyFile(commonSoPath + "/" + commSoFiles[j], csoToSo + "/" + commSoFiles[j]);
        }
    }

    private String findPluginFile(String appid) {
        String pluginFilePath = null;
        String[] numbericSo = soDir.list();
        for (String thisFileName : numbericSo) {
            boolean isPlugin = thisFileName.startsWith(appid);
            if (isPlugin) {
                pluginFilePath = soDir + File.separator + thisFileName;
                break;
            }
        }

        return pluginFilePath;
    }

    private static String getApkPath(String appId) {
        return getInstance().apkDir + File.separator + appId + ".apk";
    }

    public final ProxyModel getCachedProxy(String appId) {
        WeakReference<ProxyModel> proxyReference = proxyCache.get(appId);
        return proxyReference != null ? proxyReference.get() : null;
    }

    Activity activity;

    Intent intent;

    int requestCode;

    String extraClass;

    ProxyListener listener;

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setListener(ProxyListener l) {
        this.listener = l;
    }

    public final void startProxy(String appId, Intent intent) {
        startProxy(appId, intent, -1);
    }

    public final void startProxy(String appId, Intent intent, int requestCode) {
        Logger.debug("loadProxyApp", "appId=" + appId);
        this.intent = intent;
        this.requestCode = requestCode;
        if (!appId.startsWith("lib_cqc_")) {
            appId = "lib_cqc_" + appId;
            Logger.debug("appId转换", appId);
        }
        boolean available = ProxyManager.getInstance().findPluginFile(appId) == null ? false
                : true;// 新安装
        if (!available) {
            boolean isExists = new File(getInstance().apkDir + File.separator + appId + ".apk")
                    .exists();// 已安装
            available = isExists;
        }
        if (!available) {
            new Handler(getMainLooper()).post(new ShowInvalidToast(this));
            return;
        }
        ProxyLoadTask proxyLoadTask = new ProxyLoadTask(this, appId, false);// 非预加载开始加载
        proxyLoadTask.execute();
    }

    public final void reset() {
        this.intent = null;
        this.requestCode = -1;
    }

    protected ProxyManager() {
        super(null);
    }
}
