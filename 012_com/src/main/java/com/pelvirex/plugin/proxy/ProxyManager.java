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

import com.pelvirex.plugin.ProxyClassLoader;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.prefs.PackageUtils;
import com.pelvirex.plugin.prefs.PrefsHolder;
import com.pelvirex.plugin.prefs.SignatureChecker;
import com.pelvirex.plugin.prefs.SignatureUtil;
import com.pelvirex.plugin.prefs.ZipUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Map;

public final class ProxyManager extends ContextWrapper {

    private Context context;


    /**
     * 启动插件页面使用的Action
     */
    public static String viewAction = "com.pelvirex.plugin.VIEW";

    /**
     * 自定义表现类全路径名称
     */
    String extraClass;

    ProxyListener listener;

    Intent pendingIntent;
    int requestCode;

    Activity activity;

    com.pelvirex.plugin.proxy2.ProxyManager prefs;


    private static ProxyManager instance;

    public static ProxyManager getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("ProxyManager:You must call init first");
        }
        return instance;
    }

    private Map<String, ProxyModel> models;
    private Map<String, WeakReference<ProxyModel>> cache;
    private boolean checkSignature;

    /**
     * 装载资源
     *
     * @param path 插件路径
     * @return 插件模型
     */
    private ProxyModel buildModel(final String fileName, final String path, final String extraClassTag,
                                  final boolean parallel) {
        ProxyModel model = new ProxyModel();
        // 构建AssetManager
        try {
            AssetManager assetManager = AssetManager.class.newInstance();

            Method addAssetPathMethod = assetManager.getClass().getMethod("addAssetPath", String.class);
            // 加载plugin的资源
            int result = (Integer) addAssetPathMethod.invoke(assetManager, path);
            PrefsHolder.debug("loadResources->result", result + "->" + path);
            model.mAssetManager = assetManager;
        } catch (Exception e) {
            PrefsHolder.error("loadResources", e.getMessage(), e);
        }
        Resources superRes = super.getResources();
        Resources mResources = new Resources(model.mAssetManager, superRes.getDisplayMetrics(),
                superRes.getConfiguration());
        model.mResources = mResources;

        model.mTheme = model.mResources.newTheme();
        model.mTheme.setTo(this.context.getTheme());

        // 构建ClassLoader
        String baseDir = "dex"; // 基础路径名称
        String libDir = "libs" + System.currentTimeMillis(); // 路径名称
        if (parallel) {
            baseDir += "pre";
            libDir += "pre";
        }
        File dexPathDir = new File(this.getFilesDir() + "/" + baseDir);
        if (!dexPathDir.exists()) {
            dexPathDir.mkdirs();
        }
        String dexDir = dexPathDir.getAbsolutePath();
        ClassLoader parent = ClassLoader.getSystemClassLoader();
        // 目标类 库所在的文件夹
        File installDir = new File(this.cacheDir.getAbsolutePath() + File.separator + fileName);
        // 目标类 库所在的文件夹2
        File installDir2 = new File(installDir.getAbsolutePath() + File.separator + libDir);
        if (!installDir2.exists()) {
            installDir2.mkdirs();
        }

        model.mCustomViewTag = extraClassTag;
        model.mPath = path;
        model.dexLibDir = installDir2;
        model.dexLibPar = installDir;
        if (model != null && model.dexLibPar != null) {
            SignatureUtil.clearDir(model.dexLibPar);
        }
        // 解压libs
        this.extractLibs(path, installDir2.getAbsolutePath());
        // 解压class
        ProxyClassLoader classLoader = new ProxyClassLoader(path, dexDir, installDir2.getAbsolutePath(),
                parent);
        classLoader.setParentLoader(this.getClassLoader());
        model.mClassLoader = classLoader;
        PrefsHolder.debug("proxyModel", "2->" + model);
        // 把加载的defaultPlugin放入缓存
        WeakReference<ProxyModel> weekModel = new WeakReference<ProxyModel>(model);
        this.cache.put(fileName, weekModel);

        if (parallel) {
            this.models.put(fileName, model);
        }

        return model;
    }

    private synchronized ProxyModel loadModel(final boolean parallel, String appId) {
        if (parallel) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        }
        ProxyModel model = null;
        String path = getApkPath(appId);

        boolean isExitApk = new File(getApkPath(appId)).exists();
        PrefsHolder.debug("ProxyManager", appId + (isExitApk ? "->已安装" : "->未安装"));
        // 已安装且无新版本、但缓存为空时，无需再复制插件文件
        boolean needCopy = true;
        if (isExitApk) {
            File fileLib = new File(getLibPath(appId));
            String key = appId + "modifyTime";
            long oldVersionM = this.prefs.preferences.getLong(key, 0);// 旧版本
            long newVersionM = fileLib.lastModified();// 新版本
            PrefsHolder.debug("ProxyManager", "newVersionM->" + newVersionM);
            PrefsHolder.debug("ProxyManager", "oldVersionM->" + oldVersionM);
            boolean isLatest = newVersionM == oldVersionM ? true : false;
            if (isLatest) {
                PrefsHolder.debug("ProxyManager", appId + "->无新版本");
            } else {
                PrefsHolder.debug("ProxyManager", appId + "->有新版本");
            }
            if (isLatest) {
                model = getCachedModel(appId);
                PrefsHolder.debug("proxyModel", "1->" + model);
                if (model != null) {
                    return model;
                }
                needCopy = false;
            }
        }

        // 2，复制插件文件，失败则直接返回
        if (needCopy && !SignatureUtil.copyFile(getLibPath(appId), path)) {
            return model;
        }

        model = getCachedModel(appId);
        PrefsHolder.debug("proxyModel", "cache of proxyModel->" + model);

        if (model != null) {
            return model;
        }

        boolean isReadApk = (this.context.getPackageManager().getPackageArchiveInfo(path, 16384) != null);
        if (!isReadApk) {
            PrefsHolder.debug("ProxyManager", "读取apk失败->" + path);
            return model;
        }
        PrefsHolder.debug("ProxyManager", "读取apk成功->" + path);

        // 3，读取apk所有东西
        PackageInfo info = PackageUtils.getPackageInfo(this.context, path);
        if (path != null && info != null) {
            model = buildModel(appId, path, info.packageName, parallel);
        }

        // 4，更新当前版本号
        PackageInfo info3 = this.context.getPackageManager().getPackageArchiveInfo(path, 16384);
        int tNewVersion = (info3 != null) ? info3.versionCode : 0;
        SharedPreferences.Editor versionEditor = this.prefs.preferences.edit();
        versionEditor.putInt(appId, tNewVersion);
        versionEditor.commit();

        // 5,更新最后修改时间
        File fileLib2 = new File(getLibPath(appId));
        SharedPreferences.Editor timeEditor = this.prefs.preferences.edit();
        timeEditor.putLong(appId + "modifyTime", fileLib2.lastModified());
        timeEditor.commit();

        // 6,校验签名
        if (checkSignature) {
            if (ZipUtil2.instance == null) {
                ZipUtil2.instance = new ZipUtil2();
            }
            String appSignature = ZipUtil2.getSignature(this.context, null);
            String apkSignature = ZipUtil2.getSignature(this.context, path);
            if (appSignature == null || apkSignature == null || !appSignature.equals(apkSignature)) {
                return null;
            }
        }

        return model;
    }

    void startProxyActivity(String appId, ProxyModel model) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(viewAction);
        if (this.pendingIntent != null) {
            intent.putExtras(this.pendingIntent);
            this.pendingIntent = null;
        }
        if (this.extraClass != null) {
            intent.putExtra("extra.class", this.extraClass);
            this.extraClass = null;
        }
        intent.putExtra("extra.appid", appId);
        if (this.requestCode < 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } else {
            if (this.activity != null && !this.activity.isFinishing()) {
                PrefsHolder.debug("startLoadProxy", "requestCode=" + this.requestCode);
                this.activity.startActivityForResult(intent, this.requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }
            this.requestCode = -1;
        }
    }

    /**
     * 解压lib库文件
     *
     * @param path             源库所在位置
     * @param destLibDirectory 目标库所在位置
     */
    @SuppressLint("NewApi")
    private void extractLibs(String path, String destLibDirectory) {
        // 释放插件的主要库
        try {
            PrefsHolder.info("ProxyManager", "exp so->" + path);
            SignatureChecker.unzipLibs(new FileInputStream(path), destLibDirectory);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        // 释放依赖的库
        File libfile = this.libDir2;
        String[] files = libfile.list();
        for (int i = 0; i < files.length; i++) {
            String name = files[i];
            // 跳过插件文件
            if (name.startsWith("lib_cqc_")) {
                continue;
            }
            SignatureUtil.copyFile(libfile + "/" + name, destLibDirectory + "/" + name);
        }
    }

    File cacheDir;
    private File libDir2;

    private String getLibPath(String appId) {
        String libPath = libDir2 + File.separator + appId + ".so";
        return libPath;
    }

    private File apkDir;

    private static String getApkPath(String appId) {
        String path = ProxyManager.getInstance().apkDir + File.separator + appId + ".apk";
        return path;
    }

    public final ProxyModel getCachedModel(String defFile) {
        WeakReference<ProxyModel> modelRef = this.cache.get(defFile);
        return (modelRef != null) ? modelRef.get() : null;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setListener(ProxyListener listener) {
        this.listener = listener;
    }

    public final void loadApp(String appId, Intent intent) {
        this.loadAppForResult(appId, intent, -1);
    }

    public final void loadAppForResult(String appId, Intent intent, int requestCode) {
        PrefsHolder.debug("loadProxyApp", "appId=" + appId);
        this.pendingIntent = intent;
        this.requestCode = requestCode;
        if (!appId.startsWith("lib_cqc_")) {
            appId = "lib_cqc_" + appId;
            PrefsHolder.debug("appId转换", appId);
        }
        new ProxyLoadTask(this, appId, false).execute();
    }

    public final void reset() {
        this.pendingIntent = null;
        this.requestCode = -1;
    }

    protected ProxyManager() {
        super(null);
    }

}
