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

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.prefs.FileUtil2;
import com.pelvirex.plugin.prefs.PackageUtils;
import com.pelvirex.plugin.prefs.PrefsHolder;
import com.pelvirex.plugin.prefs.SignatureUtil;
import com.pelvirex.plugin.prefs.ZipUtil2;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * DEX应用加载管理器
 * <p/>
 * 使用规则:
 * 调用init方法初始化
 * 调用setListener方法绑定监听器
 * 调用loadAppForResult进行加载
 * 如果在Activity中调用,此时会调用setActivity方法绑定当前Activity
 * 交互结束调用reset方法,重置数据
 */
public final class ProxyManager extends ContextWrapper {
    private static ProxyManager instance;
    public static String viewAction = "com.pelvirex.plugin.VIEW";

    /**
     * 获取实例
     */
    public static ProxyManager getInstance() {
        if (instance == null)
            throw new IllegalArgumentException("ProxyManager:You must call init first");
        return instance;
    }


    private Context context;
    private Map<String, WeakReference<ProxyModel>> cache;
    private Map<String, ProxyModel> preloaded;
    private boolean checkSignature;

    /**
     * SO库目录存放目录
     */
    private File libDir2;
    //dex存放目录
    private File apkDir;
    //dex和so存放库目录
    File libDir;
    Activity activity;
    ProxyListener listener;
    String extraClass;
    Intent pendingIntent;
    int requestCode;
    com.pelvirex.plugin.proxy2.ProxyPreferences prefs;

    /**
     * 构造新代理管理器{@link ProxyManager}
     */

    protected ProxyManager() {
        super(null);
    }

    /**
     * 构建{@link ProxyModel}实体对象,此方法不会利用缓存,会直接进行Dex加载行为
     */
    private ProxyModel buildModel(String appId, String srcDexPath, String customViewTag, boolean preload) {
        ProxyModel proxyModel = new ProxyModel();
        // 初始化AssetsManager
        try {
            AssetManager assets = AssetManager.class.newInstance();
            Method method = assets.getClass().getMethod("addAssetPath", String.class);
            int result = (Integer) method.invoke(assets, srcDexPath);
            PrefsHolder.debug("loadResources->result", result + "->" + srcDexPath);
            proxyModel.mAssetManager = assets;
        } catch (Exception e) {
            PrefsHolder.error("loadResources", e.getMessage(), e);
        }
        // 初始化Resources
        Resources resources = super.getResources();
        proxyModel.mResources = new Resources(proxyModel.mAssetManager, resources.getDisplayMetrics(),
                resources.getConfiguration());
        // 初始化Theme
        proxyModel.mTheme = proxyModel.mResources.newTheme();
        proxyModel.mTheme.setTo(context.getTheme());
        // 初始化DexClassLoader
        String dexDirName = "dex";
        String dexLibUniqueDir = "libs" + System.currentTimeMillis();
        //预加载需要区分
        if (preload) {
            dexDirName += "pre";
            dexLibUniqueDir += "pre";
        }
        File dexInternalStoragePath = new File(getFilesDir() + "/" + dexDirName);

        if (!dexInternalStoragePath.exists()) {
            dexInternalStoragePath.mkdirs();
        }

        String dexOutputPath = dexInternalStoragePath.getAbsolutePath();
        final ClassLoader localClassLoader = ClassLoader.getSystemClassLoader();
        //so存放目录为: libDir/应用ID/libs+时间戳
        final File dexLibPar = new File(libDir.getAbsolutePath() + File.separator + appId);
        final File dexLibPath = new File(dexLibPar.getAbsolutePath() + File.separator + dexLibUniqueDir);
        if (!dexLibPath.exists()) {
            dexLibPath.mkdirs();
        }
        proxyModel.mCustomViewTag = customViewTag;
        proxyModel.mPath = srcDexPath;
        proxyModel.dexLibDir = dexLibPath;
        proxyModel.dexLibPar = dexLibPar;
        //删除对应目录下面的老文件
        FileUtil2.deleteRecursive(proxyModel.dexLibPar);
        extractLibs(srcDexPath, dexLibPath.getAbsolutePath());
        DexClassLoader dexClassLoader = new DexClassLoader(srcDexPath, dexOutputPath,
                dexLibPath.getAbsolutePath(), localClassLoader);
        proxyModel.mClassLoader = dexClassLoader;
        PrefsHolder.debug("proxyModel", "2->" + proxyModel);
        cache.put(appId, new WeakReference<ProxyModel>(proxyModel));

        if (preload) {
            preloaded.put(appId, proxyModel);
        }
        return proxyModel;
    }

    synchronized ProxyModel loadModel(boolean preload, String appId) {
        ProxyModel proxyModel = null;

        //预加载时降低线程优先级
        if (preload) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
        }
        String newVersionPath = getApkPath(appId);
        boolean isExist = new File(getApkPath(appId)).exists();
        PrefsHolder.debug(ProxyManager.class.getSimpleName(), appId + (isExist ? "->已安装" : "->未安装"));
        boolean alreadyHaveNew = false;
        if (isExist) {
            File newVersionTarget = new File(getLibPath(appId));
            long newVersionM = newVersionTarget.lastModified();
            long oldVersionM = prefs.preferences.getLong(appId + "modifyTime", 0);
            PrefsHolder.debug(ProxyManager.class.getSimpleName(), "newVersionM->" + newVersionM);
            PrefsHolder.debug(ProxyManager.class.getSimpleName(), "oldVersionM->" + oldVersionM);
            alreadyHaveNew = (newVersionM == oldVersionM);
            if (alreadyHaveNew) {
                PrefsHolder.debug(ProxyManager.class.getSimpleName(), appId + "->无新版本");
            } else {
                PrefsHolder.debug(ProxyManager.class.getSimpleName(), appId + "->有新版本");
            }
            if (alreadyHaveNew) {
                ProxyModel cachedModel = getCachedModel(appId);
                PrefsHolder.debug("proxyModel", "1->" + cachedModel);
                if (cachedModel != null) {
                    return cachedModel;
                }
            }
        }
        if (!alreadyHaveNew) {
            //copy至:apkDir/appId.apk
            boolean copyFileFlag = FileUtil2.copyFile(getLibPath(appId), newVersionPath);
            if (!copyFileFlag) {
                return proxyModel;
            }
        }
        ProxyModel proxyModel2 = getCachedModel(appId);
        PrefsHolder.debug("proxyModel", "cache of proxyModel->" + proxyModel2);
        if (proxyModel2 != null) {
            proxyModel = proxyModel2;
        } else {
            //读取apk包信息
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(newVersionPath,
                    PackageManager.GET_CONFIGURATIONS);
            boolean isReadable = packageInfo != null;
            if (!isReadable) {
                PrefsHolder.debug(ProxyManager.class.getSimpleName(), "读取apk失败->" + newVersionPath);
            } else {
                PrefsHolder.debug(ProxyManager.class.getSimpleName(), "读取apk成功->" + newVersionPath);
                //解析包中package name
                PackageInfo packageInfoTemp = PackageUtils.getArchiveInfo(context, newVersionPath);
                if (newVersionPath != null && packageInfoTemp != null) {
                    //生成ProxyModel
                    proxyModel2 = buildModel(appId, newVersionPath, packageInfoTemp.packageName
                            , preload);
                }
                File newVersionTarget = new File(getLibPath(appId));
                long newVersionM = newVersionTarget.lastModified();
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putLong(appId + "modifyTime", newVersionM);
                editor.commit();
                //检查证书
                if (checkSignature) {
                    boolean isPermission = false;
                    if (SignatureUtil.instance == null) {
                        SignatureUtil.instance = new SignatureUtil();
                    }
                    String curCert = SignatureUtil.getPublicKey(context, null);
                    String newCert = SignatureUtil.getPublicKey(context, newVersionPath);
                    if (curCert != null && newCert != null) {
                        isPermission = curCert.equals(newCert);
                    }
                    //证书不对不返回model防止安全问题
                    if (!isPermission) {
                        return proxyModel;
                    }
                }
                proxyModel = proxyModel2;
            }
        }
        return proxyModel;

    }

    @SuppressLint("NewApi")
    private void extractLibs(String srcDexPath, String dexLibPath) {
        try {
            PrefsHolder.info("ProxyManager", "exp so->" + srcDexPath);
            ZipUtil2.unzipSo(new FileInputStream(srcDexPath), dexLibPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        File pluginLibDir = libDir2;
        String[] files = pluginLibDir.list();
        for (int i = 0; i < files.length; i++) {
            FileUtil2.copyFile(pluginLibDir + "/" + files[i], dexLibPath
                    + "/" + files[i]);
        }
    }

    private String getLibPath(String libName) {
        return libDir2 + File.separator + libName + ".so";
    }

    private static String getApkPath(String libName) {
        return ProxyManager.getInstance().apkDir + File.separator + libName + ".apk";
    }

    public final ProxyModel getCachedModel(String appId) {
        ProxyModel model = null;
        WeakReference<ProxyModel> ref;
        if ((ref = cache.get(appId)) != null && (model = ref.get()) != null) {
        }
        return model;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setListener(ProxyListener listener) {
        this.listener = listener;
    }

    /**
     * 加载应用实例
     *
     * @param appId
     * @param data    参数
     * @param requestCode
     */
    public final void loadAppForResult(String appId, Intent data, int requestCode) {
        PrefsHolder.debug("loadProxyApp", "appId=" + appId);
        this.pendingIntent = data;
        this.requestCode = requestCode;
        //首字母不是lib_的将会改为lib_打头
        if (!appId.startsWith("lib_")) {
            appId = "lib_" + appId;
            PrefsHolder.debug("appId转换", appId);
        }
        ProxyLoadTask task = new ProxyLoadTask(this, appId, false);
        task.execute(new Integer[0]);
    }

    /**
     * 重置数据
     */
    public final void reset() {
        pendingIntent = null;
        requestCode = -1;
    }
}
