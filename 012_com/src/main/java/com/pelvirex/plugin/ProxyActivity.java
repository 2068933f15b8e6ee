/*
 * Hosts an activity class loaded from a plugin APK inside this real activity, by creating the
 * plugin class through reflection and relaying callbacks to it. onCreate reads the app id, class
 * name and request code from the intent, then takes the plugin's class loader, Resources,
 * AssetManager and theme from ProxyManager's cached model. Once the plugin instance exists,
 * lifecycle, touch, key and result callbacks are forwarded to methods looked up on it, while
 * getResources, getAssets, getTheme and getClassLoader hand out the plugin's objects so its
 * layouts and views resolve against the APK. When no model is cached, this activity shows an empty
 * view, registers itself with ProxyManager, asks it to load the app, and later finishes or passes
 * the returned result on. Each instance joins a static per-app-id list in onCreate and leaves it
 * in onDestroy.
 */
package com.pelvirex.plugin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvirex.plugin.proxy.ProxyListener;
import com.pelvirex.plugin.proxy.ProxyManager;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.prefs.PrefsHolder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyActivity extends Activity implements ProxyListener {
    /**
     *className为启动activity的名称
     */
    private String className;
    /**
     *dexPath 是插件apk的路径
     */
    private String dexPath;
    /**
     * Created only on the uncached path in onCreate, the same path that registers this activity as
     * the listener, so applyTheme and onProxyEnd find it non-null there.
     */
    private ProgressDialog loadingDialog;
    /**
     *插件activity实例
     */
    public Activity mActivities;

    /**
     * Returns the context itself when it is a BaseFragmentActivity; otherwise reads a public field
     * named mRemoteActivity from the context's class by reflection. getField sees public fields
     * only, inherited ones included. A missing field, a wrong receiver or a blocked read is logged
     * and yields null, so callers must handle a null result.
     */
    public static Activity getRemoteActivity2(Context context){
        Activity remoteActivity;
        if(context instanceof BaseFragmentActivity){
            remoteActivity=(Activity)context;
        }else{
            remoteActivity=null;
            try {
                Field f =    context.getClass()
                        .getField("mRemoteActivity");
                f.setAccessible(true);
                try {
                    remoteActivity= (Activity) f.get(context);
                } catch (IllegalAccessException e) {
                    PrefsHolder.error("ProxyActivity",e.getMessage(),e);
                } catch (IllegalArgumentException e) {
                    PrefsHolder.error("ProxyActivity",e.getMessage(),e);
                }
            } catch (NoSuchFieldException e) {
                PrefsHolder.error("ProxyActivity",e.getMessage(),e);
            }


        }
        return remoteActivity;
    }


    /**
     *小于0时，加载完成后关闭本activity
     */
    private int  requestCode;
    /**
     * Plugin theme copied from the cached model; it stays null on the uncached path, and getTheme
     * then falls back to this activity's own theme.
     */
    public  Resources.Theme mDexPath;
    /**
     * Plugin AssetManager from the cached model; while it is null, getAssets returns the host's
     * assets.
     */
    public  AssetManager assetManager;

    /**
     *插件activity的生命周期等方法，按方法名存储
     */
    private HashMap<String,Method> lifecycleMethods = new HashMap<String, Method>();
    /**
     *插件类声明的全部方法，按方法名存储
     */
    private Map<String, Method> pluginMethods = new HashMap<String, Method>();
    /**
     * Singleton fetched in onCreate; it supplies the cached model keyed by app id.
     */
    private ProxyManager proxyManager;
    /**
     * Event time of the last key event forwarded to the plugin's onKeyDown; onKeyDown compares
     * against it to avoid forwarding the same event twice.
     */
    public long lastKeyDownEventTime;
    /**
     * Event time of the last event forwarded to the plugin's onTouchEvent, used the same way by
     * onTouchEvent.
     */
    public long lastTouchEventTime;
    /**
     * Event time of the last event forwarded to the plugin's dispatchTouchEvent;
     * dispatchTouchEvent compares against it.
     */
    public long activityGroups;
    private boolean savedInstanceState=false;
    /**
     *插件的classloader
     */
    public ClassLoader classLoader;
    public String customViewTag;

    private ProxyModel proxyModel;
    /**
     * Plugin Resources from the cached model, returned by getResources and used by
     * setContentView(int) to find layouts by ID.
     */
    public Resources mClassName;
    /**
     * True only on the placeholder path, where this activity exists to trigger loading;
     * onActivityResult then passes the result to its own caller and finishes.
     */
    private boolean finishOnResult;
    /**
     * Static, so it is shared by every ProxyActivity in the process and outlives single instances;
     * created lazily by the first onCreate.
     */
    private static Map<String,List<Activity>> activitiesByAppId;
    List<Activity> activities;
    private String appId;

    @Override
    public ClassLoader getClassLoader() {
        PrefsHolder.verbose("ProxyActivity","getClassLoader run");

       // Falls back to the host loader until onCreate copies the plugin loader from the cached
       // model, so calls made before that resolve host classes.
       return classLoader == null ? super.getClassLoader() : classLoader;
    }

    /**
     * 优先返回插件的Resources
     */
    @Override
    public Resources getResources() {
        return mClassName == null ? super.getResources() : mClassName;
    }

    /**
     * 优先返回插件的AssetManager
     */
    @Override
    public AssetManager getAssets() {

        return assetManager == null ? super.getAssets() : assetManager;
    }

    /**
     * 优先返回插件的主题
     */
    @Override
    public Resources.Theme getTheme() {

        return mDexPath == null ? super.getTheme() : mDexPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, which is why it directly
        // follows super.onCreate and comes before both branches below.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PrefsHolder.info("ProxyActivity","onCreate->"+ this);
        if(activitiesByAppId==null){
            activitiesByAppId =new HashMap<String,List<Activity>>();
        }
        // A missing extra gives a null app id; HashMap accepts a null key, so all such proxies
        // share one list.
        appId = getIntent().getStringExtra("extra.appid");
        if(activitiesByAppId.get(appId) == null){
            List<Activity> list = new ArrayList<Activity>();
            activitiesByAppId.put(appId,list);
        }
        activities = activitiesByAppId.get(appId);
        if(activities != null){
            activities.add(this);
        }
        className = getIntent().getStringExtra("extra.class");
        // With no extra the code is -1, which makes onProxyEnd finish this activity once loading
        // ends.
        requestCode= getIntent().getIntExtra("extra.requestCode", -1);
        proxyManager =  ProxyManager.getInstance();
        proxyModel = proxyManager.getCachedModel(appId);
        finishOnResult = false;
        PrefsHolder.info("ProxyActivity", "mProxyManager="+ proxyManager);
        PrefsHolder.info("ProxyActivity", "requestCode=" +requestCode);
        PrefsHolder.info("ProxyActivity","mClass="+ className);

        // Uncached path: an empty placeholder view is shown while ProxyManager loads the app, and
        // this activity waits for the listener callbacks and a result.
        if(this.proxyModel==null){
            // Goes through the overridden setContentView(View), so the intent's style is applied
            // here as well.
            setContentView(new View(this));
            finishOnResult = true;
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中");
            // Listener and activity are registered before loadAppForResult, so callbacks fired
            // during loading already reach this instance; onProxyEnd and onDestroy clear both
            // again.
            ProxyManager.getInstance().setListener(this);
            ProxyManager.getInstance().setActivity(this);
            ProxyManager.getInstance().loadAppForResult(appId,getIntent(),requestCode);
        }else{

            // These fields are copied before launchTargetActivity runs, so the plugin's onCreate
            // already sees the plugin loader, resources and theme through the overridden getters.
            dexPath = proxyModel.mPath;
            assetManager =proxyModel.mAssetManager;
            mClassName = proxyModel.mResources;
           mDexPath = proxyModel.mTheme;
            classLoader =proxyModel.mClassLoader;
            customViewTag =proxyModel.mCustomViewTag;
            PrefsHolder.debug("ProxyActivity","mDexPath="+dexPath);
            // Without an explicit class, the first activity listed in the APK's package info is
            // launched; if the archive lists none, no plugin instance is created.
            if(className==null){
                PackageInfo info = getPackageManager().getPackageArchiveInfo(dexPath,
                        PackageManager.GET_ACTIVITIES);
                if(info.activities!=null&&info.activities.length>0){
                    className=info.activities[0].name;
                    launchTargetActivity(className);
                }
            }else{
                launchTargetActivity(className);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        // Names starting with "com" are built from the plugin loader through their (Context,
        // AttributeSet) constructor. Any failure, including a class-loader that is still null, is
        // logged and returns null, which lets LayoutInflater fall back to its own creation path.
        if (name.startsWith("com")) {
            try {
               view=classLoader.loadClass(name).asSubclass(View.class).getConstructor(
                        new Class[]{Context.class, AttributeSet.class}).newInstance(
                        new Object[]{context, attrs});
            } catch (Exception e) {
                PrefsHolder.error("pro4->onCreateView",e.getMessage(),e);
                view=null;
            }
        }else{
            // The first parameter is the parent view; it is reused as the result variable, so this
            // branch overwrites it with the framework's result.
            view= super.onCreateView(view, name, context, attrs);

        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v;
        // Besides "com" names, any class name containing ".support.v4" is also loaded from the
        // plugin loader here, unlike in the four-argument overload.
        if(name.startsWith("com")||name.contains(".support.v4")){
            try{
                v=classLoader.loadClass(name).asSubclass(View.class).getConstructor(
                        new Class[]{Context.class, AttributeSet.class}).newInstance(
                        new Object[]{context, attrs});
            } catch (Exception e) {
                PrefsHolder.error("pro3->onCreateView",e.getMessage(),e);
                v=null;
            }
        }else if("fragment".equals(name)){
            // fragment tags are handed to the plugin activity instance, so this path relies on
            // launchTargetActivity having set mActivities.
            v=this.mActivities.onCreateView(name,context, attrs);
        }else{
            v= super.onCreateView(name, context, attrs);
        }
        return v;
    }
    private void applyIntentTheme(){
        // The style ID comes from the intent's FLAG_APPLY_STYLE extra, defaulting to Theme_Light
        // when absent.
        int theme_value = getIntent().getIntExtra("FLAG_APPLY_STYLE",
                android.R.style.Theme_Light);
        this.setTheme(theme_value);
        // getTheme is overridden, so once a plugin theme is set the style is forced (true) onto
        // the plugin theme rather than this activity's own.
        this.getTheme().applyStyle(theme_value, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        /**
         *布局的名称在android工程的R文件里
         */
        XmlResourceParser resLayout =mClassName.getLayout(layoutResID);
        // Inflating with a null root means the root element's layout_ attributes have no parent to
        // apply to; the view then goes through setContentView(View), which applies the intent
        // theme.
        View layout = LayoutInflater.from(this).inflate(
                resLayout, null);
        if (layout != null) {
            setContentView(layout);
        }
    }

    @Override
    public void setContentView(View view) {
       applyIntentTheme();
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        applyIntentTheme();
        super.setContentView(view, params);
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        PrefsHolder.info("ProxyActivity", "startActivityForResult requestCode="
                + requestCode);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        PrefsHolder.info("ProxyActivity", this + "->onActivityResult resultCode="
                + resultCode);
        // The plugin sees the result first; super runs after it, and only then is the placeholder
        // case finished.
        Method method = lifecycleMethods.get("onActivityResult");
        if (method != null) {
            try {
                method.invoke(mActivities, requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        PrefsHolder.info("ProxyActivity", this
                + "->onActivityResult this requestCode=" + this.requestCode);
        if (finishOnResult) {
            // On the placeholder path the result from the load request is passed to whoever
            // started this activity before it closes.
            setResult(resultCode, data);
            finish();
            PrefsHolder.info("ProxyActivity", "onActivityResult---->finish");
        }
    }
    @Override
    public final void applyTheme() {
        PrefsHolder.info("ProxyActivity", "OnProxyLoad");
        // ProxyListener callback during loading; it only arrives after onCreate registered this
        // activity, which is also where loadingDialog is created.
        loadingDialog.show();
    }

    @Override
    public final void onProxyEnd() {
        PrefsHolder.info("ProxyActivity", "OnProxyEnd");
        // Loading is over, so this activity detaches from ProxyManager to stop receiving further
        // callbacks.
        loadingDialog.cancel();
        ProxyManager.getInstance().setActivity(null);
        ProxyManager.getInstance().setListener(null);
        // For example, an intent with no extra.requestCode gives -1 and the placeholder closes
        // right away; with 5 it stays open until onActivityResult finishes it.
        if(requestCode<0){
            PrefsHolder.info("ProxyActivity", "加载完成关闭临时类"+className);
           this.finish();
        }else{
            PrefsHolder.info("ProxyActivity", "加载完成不关闭临时类"+className);
        }

    }

    @Override
    protected void onStart() {
        // For the start-side callbacks super runs first and the plugin second; the pause, stop and
        // destroy handlers forward to the plugin before calling super.
        super.onStart();
        Method method = lifecycleMethods.get("onStart");
        if (method != null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean temp = false;
        // 同一事件已转发给插件时，交给系统处理
        if(this.lastTouchEventTime==event.getEventTime()){
             temp= super.onTouchEvent(event);
        }else{
            // For example, the first call with event time 1000 stores 1000 and invokes the plugin;
            // a later call carrying the same time 1000 goes to super instead. Two distinct events
            // with an equal time are treated alike.
            this.lastTouchEventTime=event.getEventTime();
            // pluginMethods comes from getDeclaredMethods, so only an onTouchEvent declared on the
            // plugin class itself is found; inherited ones are not, and super handles the event.
            Method method =pluginMethods.get("onTouchEvent");
            if(method!=null){
                try{
                    temp=(Boolean)method.invoke(mActivities, event);
                }catch(Exception e){
                    e.printStackTrace();
                    // If the plugin method throws or the call fails, the event falls back to the
                    // framework handler, so a result is still returned.
                    temp= super.onTouchEvent(event);
                }
            }else {
                temp= super.onTouchEvent(event);
            }
        }
        return temp;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean temp = false;
        // 同一事件已转发给插件时，交给系统处理
        if(this.activityGroups==event.getEventTime()){
            temp= super.dispatchTouchEvent(event);
        }else{
            this.activityGroups=event.getEventTime();
            // Same one-shot rule as onTouchEvent, tracked in activityGroups; the plugin's return
            // value replaces normal dispatch entirely.
            Method method =pluginMethods.get("dispatchTouchEvent");
            if(method!=null){
                try{
                    temp=(Boolean)method.invoke(mActivities, event);
                }catch(Exception e){
                    e.printStackTrace();
                    temp= super.dispatchTouchEvent(event);
                }
            }else{
                temp= super.dispatchTouchEvent(event);
            }
        }
        return temp;
    }
    @Override
    protected void onDestroy() {
        // The plugin is torn down before this activity's own cleanup and before super.onDestroy.
        Method method = lifecycleMethods.get("onDestroy");
        if (method != null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // A null model marks the placeholder path, the only path that registered with
        // ProxyManager, so only it detaches here.
        if (proxyModel == null) {
            ProxyManager.getInstance().setActivity(null);
            ProxyManager.getInstance().setListener(null);
        }
        // activities is set in every onCreate, so removal keeps the static per-app list limited to
        // instances that have not been destroyed.
        activities.remove(this);
        PrefsHolder.info("ProxyActivity", "onDestroy->" + this);
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean temp = false;
        // 同一事件已转发给插件时，交给系统处理
        if(this.lastKeyDownEventTime==event.getEventTime()){
            temp= super.onKeyDown(keyCode, event);
        }else{
            this.lastKeyDownEventTime=event.getEventTime();
            // Same declared-method lookup and one-shot rule as the touch handlers, tracked in
            // lastKeyDownEventTime.
            Method method =pluginMethods.get("onKeyDown");
            if(method!=null){
                try {
                    temp=(Boolean)method.invoke(mActivities, keyCode, event);
                }catch(Exception e){
                    e.printStackTrace();
                    temp= super.onKeyDown(keyCode, event);
                }

            }else{
                temp= super.onKeyDown(keyCode, event);
            }
        }
        return temp;
    }
    @Override
    public void onBackPressed() {
       // Without a plugin instance the framework back handling runs; with one, back handling is
       // left to the plugin method and super is never called.
       if(mActivities==null){
           super.onBackPressed();
       }
        Method method = lifecycleMethods.get("onBackPressed");
        if(method!=null){
            try{
                method.invoke(this.mActivities);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        // The plugin pauses before super.onPause, mirroring onStop and onDestroy.
        Method method = lifecycleMethods.get("onPause");
        if (method != null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        Method method = lifecycleMethods.get("onStop");
        if (method != null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Method method = lifecycleMethods.get("onRestart");
        if (method!= null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Method method = lifecycleMethods.get("onPostCreate");
        if (method != null) {
            try {
                method.invoke(mActivities, savedInstanceState);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        PrefsHolder.info("ProxyActivity", "->onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // The plugin receives the restored Bundle, but afterwards ProxyManager is reset and this
        // activity finishes, so a restored proxy never continues running.
        Method method = lifecycleMethods.get("onRestoreInstanceState");
        if (method != null) {
            try {
                method.invoke(mActivities, savedInstanceState);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        ProxyManager.getInstance().reset();
        finish();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        PrefsHolder.info("ProxyActivity", "->onSaveInstanceState");
        // super runs first so the framework's state is in the Bundle before the plugin adds its
        // own entries to the same object.
        super.onSaveInstanceState(outState);
        Method method = lifecycleMethods.get("onSaveInstanceState");
        if (method != null) {
            try {
                method.invoke(mActivities, outState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        savedInstanceState = true;
    }
    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        Method method = lifecycleMethods.get("onPostResume");
        if (method != null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Method method = lifecycleMethods.get("onResume");
        if (method != null) {
            try {
                method.invoke(mActivities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The plugin class needs a public no-argument constructor. Both setProxy variants are tried;
     * a missing one is skipped. onCreate receives a fresh Bundle marked with extra.from=1, not the
     * saved state. If onCreate was not found, the call fails and is only printed.
     */
    @SuppressWarnings("all")
    private void launchTargetActivity(String className) {
        PrefsHolder.debug("ProxyActivity","start launchTargetActivity, className=" + className);
        try {
            // The class must be reachable from the plugin loader copied in onCreate; a missing
            // class ends up in the outer catch.
            Class mClass = classLoader.loadClass(className);
            Object temp1 = mClass.getConstructor(new Class[]{}).newInstance(new Object[]{});
            try {
                // A failed cast is only logged; the methods below are still looked up on and
                // invoked against temp1 itself.
                mActivities= (Activity)temp1;
            } catch (ClassCastException e) {
                PrefsHolder.error("ProxyActivity",e.getMessage(),e);
            }
            PrefsHolder.debug("ProxyActivity","instance = " + temp1);
            PrefsHolder.debug("ProxyActivity","methods = " + mClass.getDeclaredMethods().length);
            Method[] methods = mClass.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                PrefsHolder.debug("ProxyActivity","method = " + methods[i].getName());
            }
            // Built from the instance's class with declared methods only; overloads share one name
            // key, so only one of them survives, and getDeclaredMethods returns methods in no
            // particular order.
            pluginMethods = mapMethodsByName(temp1);
            // Fills lifecycleMethods, which the lifecycle forwarders and the onCreate call below
            // read.
            cacheLifecycleMethods(mClass);
            try {
                // getMethod finds public methods only; the three-argument variant runs first, then
                // the variant that also receives the plugin class loader, so a class declaring
                // both gets both calls.
                Method setProxy1 = mClass.getMethod("setProxy",
                        new Class[]{Activity.class, String.class, String.class});
                if (setProxy1 != null) {
                    setProxy1.setAccessible(true);
                    setProxy1.invoke(temp1, new Object[]{this, dexPath, appId});
                }
            } catch (NoSuchMethodException e) {

            }

            try {
            Method setProxy2 = mClass.getMethod("setProxy",
                    Activity.class, String.class, String.class,ClassLoader.class);

                if(setProxy2!=null){
                    setProxy2.setAccessible(true);
                    setProxy2.invoke(temp1, this, dexPath, appId,classLoader);
                }
            } catch (NoSuchMethodException e) {

            }
            Bundle saveBundle = new Bundle();
            /**
             *调用插件的onCreate，传入标记来源的Bundle
             */
            Method saveBundleMethod = lifecycleMethods.get("onCreate");
            saveBundle.putInt("extra.from",1);
            saveBundleMethod.invoke(temp1, saveBundle);

        }catch(Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Maps method name to Method for the object's runtime class; a later method with a repeated
     * name overwrites the earlier entry.
     */
    private static Map<String, Method> mapMethodsByName(Object obj) {
        Map<String, Method> methodMap = new HashMap<String, Method>();
        Method[] methods = obj.getClass().getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                methodMap.put(method.getName(), method);
            }
        }
        return methodMap;
    }

    private void cacheLifecycleMethods(Class<?> methodTarget) {
        // getMethod finds public methods, inherited ones included. For example, a plugin declaring
        // protected void onResume() is not found here, because Activity's onResume is protected as
        // well; null is stored and the proxy forwards nothing for it.
        String[] methodName =  { "onRestart", "onStart", "onResume", "onPause", "onStop"
                ,"onDestroy" ,"onPostResume"};
        Method method;
        for (String str:methodName){
            method = null;
                try {
                    method = methodTarget.getMethod(str);
                    // setAccessible(true) lets invoke proceed even when the declaring class itself
                    // is not public.
                    method.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    PrefsHolder.error("ProxyActivity",e.getMessage(),e);
                }
            // A null is stored for each missing method, so the key exists with a null value; the
            // forwarders test the value, not the key.
            lifecycleMethods.put(str,method);
        }
        method=null;

        try {
            // getDeclaredMethod looks only at the plugin class itself, so onCreate must be
            // declared there; an inherited onCreate leaves null, and launchTargetActivity's call
            // then fails.
            method= methodTarget.getDeclaredMethod("onCreate",Bundle.class);
           method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onCreate",method );

        method=null;
        try {
            // Bundle-taking callbacks are looked up with their parameter types, so a plugin method
            // with a different signature is not matched.
            method=methodTarget.getMethod("onSaveInstanceState",
                    Bundle.class);
           method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onSaveInstanceState",method);

        method=null;

        try {
            method=methodTarget.getMethod("onRestoreInstanceState",
                    Bundle.class);
           method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onRestoreInstanceState",method);

        method=null;

        try {
            method=methodTarget.getMethod("onPostCreate",
                    Bundle.class);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onPostCreate",method);

        method=null;

        try {
            method=methodTarget.getMethod("onActivityResult",
                   int.class, int.class, Intent.class);
           method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onActivityResult",method);

        method=null;

        try {
            // Cached here under the same names, though the touch and key handlers above read their
            // methods from pluginMethods.
            method=methodTarget.getMethod("dispatchTouchEvent",MotionEvent.class );
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("dispatchTouchEvent",method );

        method=null;
        try {
            method=methodTarget.getMethod("onTouchEvent",MotionEvent.class );
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onTouchEvent",method );

        method=null;

        try {
            method=methodTarget.getMethod("onKeyDown",int.class,KeyEvent.class);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onKeyDown",method);

        method=null;

        try {
            // Activity declares onBackPressed public, so for a plugin class extending Activity
            // this lookup succeeds even without an override, resolving to the inherited method.
            method=methodTarget.getMethod("onBackPressed");
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            PrefsHolder.error("ProxyActivity",e.getMessage(),e);
        }
        lifecycleMethods.put("onBackPressed",method);
    }
}
