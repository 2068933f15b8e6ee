/*
 * A host Activity that stands in for a plug-in activity. onCreate takes the cached ProxyModel for
 * the appId extra, copies its class loader, resources, assets and theme, builds the plug-in class
 * reflectively, and calls its setProxy and onCreate. The later lifecycle, result, back and input
 * callbacks are forwarded to that instance by reflection through two method maps. When no model is
 * cached yet, the proxy shows an empty view and asks ProxyManager2 to load the app, listening for
 * OnProxyLoad and OnProxyEnd. A static map from appId to the live proxies is shared by every
 * instance.
 */
package com.pelvirex.plugin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.log.Logger2;
import com.pelvirex.plugin.proxy.ProxyManager2;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyActivity extends Activity implements ProxyManager2.ProxyListener {

	/**
	 * FROM_EXTERNAL is the value stored under FROM in the Bundle passed to the plug-in's onCreate.
	 */
	public static final int FROM_EXTERNAL = 1;
	public static final int FROM_INTERNAL = 0;
	
	public static final String EXTRA_APPID = "extra.appid";
	
	public static final String EXTRA_CLASS = "extra.class";
	
	public static final String EXTRA_DEX_PATH = "extra.dex.path";
	
	public static final String EXTRA_REQUEST_CODE = "extra.requestCode";
	
	public static final String FROM = "extra.from";
	
	public static final String FLAG_APPLY_STYLE = "FLAG_APPLY_STYLE";
	
	public static final String FLAG_APPLY_STYLE_PACKAGE_NAME = "FLAG_APPLY_STYLE_PACKAGE_NAME";
	
	public static final String FLAG_APPLY_STYLE_NAME = "FLAG_APPLY_STYLE_NAME";
	
	/**
	 * cacheLifecycleMethods creates a key for each forwarded callback, with a null value when the
	 * lookup failed. Before that runs the map is empty, so every callback finds null and skips
	 * forwarding.
	 */
	private HashMap<String, Method> lifecycleMethods = new HashMap<String, Method>();
	
	private String appId;
	
	public AssetManager mAssetManager; 
	
	public Resources mResources; 
	
	public Resources.Theme mTheme; 
	
	public String mCustomViewTag;
	
	/**
	 * The map is static, so it is shared by all proxies and created lazily by the first onCreate.
	 * It is keyed by the appId extra; a null appId is a valid HashMap key. Each proxy joins its
	 * list in onCreate and leaves it in onDestroy.
	 */
	private static Map<String, List<Activity>> proxyActivityMap;
	
	public ClassLoader mClassLoader;
	
	private ProxyManager2 proxyManager;
	
	private ProxyModel proxyModel;
	
	private int requestCode;

	private String className;

	private String dexPath;
	
	/**
	 * The flag is static and so shared by all instances. It is set true when onCreate finds no
	 * cached model, and reset false by the next onCreate and by onActivityResult on the loading
	 * path.
	 */
	public static boolean isTemp;
	
	private ProgressDialog progressDialog;
	
	/**
	 * A BaseFragmentActivity context is returned as is. For any other context, the public field
	 * mRemoteActivity is read by reflection (getField sees public fields only, inherited ones
	 * included), so a ProxyActivity yields its plug-in instance. A context without that field logs
	 * the failure and gets null.
	 */
	public static Activity getRemoteActivity(Context context){
		Activity activity = null;
		if(context instanceof BaseFragmentActivity){
			activity = (Activity) context;
		}else{
			try {
				Field field = context.getClass().getField("mRemoteActivity");
				field.setAccessible(true);
				try {
					activity = (Activity) field.get(context);
					return activity;
				} catch (IllegalAccessException e) {
					Logger2.log("ProxyActivity",e.getMessage(),e);
				} catch (IllegalArgumentException e) {
					Logger2.log("ProxyActivity",e.getMessage(),e);
				}
			} catch (NoSuchFieldException e) {
				Logger2.log("ProxyActivity",e.getMessage(),e);
			}
		}
		return activity;
	}
	
	// The names the plug-ins call for getRemoteActivity.
	public static Activity getProxy(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getProxyActivity(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getHostActivity(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getHost(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getActivity(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getInstance(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getProxyContext(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity getRemoteActivity2(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity from(Context context){
		return getRemoteActivity(context);
	}
	
	public static Activity a(Context context){
		return getRemoteActivity(context);
	}
	
	/**
	 * The field is public so that getRemoteActivity can reach it through getField. It stays null
	 * until launchTargetActivity casts the new instance.
	 */
	public Activity mRemoteActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before any content is set, and both branches below set content only
		// after it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Logger2.info("ProxyActivity", "onCreate->" + this);
		if(proxyActivityMap == null){
			proxyActivityMap = new HashMap<String,List<Activity>>();
		}
		
		appId = getIntent().getStringExtra(EXTRA_APPID);
		
		// A list is created once per appId, and later proxies for the same appId join the same
		// list.
		if(proxyActivityMap.get(appId) == null){
			List<Activity> activityList = new ArrayList<Activity>();
			proxyActivityMap.put(appId, activityList );
		}
		// onDestroy removes this proxy from the list stored here, so it relies on onCreate having
		// reached this line.
		activityList = proxyActivityMap.get(appId);
		if(activityList != null){
			activityList.add(this);
		}
		
		className = getIntent().getStringExtra(EXTRA_CLASS);
		// The value is -1 when the extra is absent. OnProxyEnd later finishes the placeholder only
		// for a negative code.
		requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1);
		
		proxyManager = ProxyManager2.getInstance();
		
		proxyModel = proxyManager.getCachedModel(appId);
		isTemp = false;
		Logger2.info("ProxyActivity", "mProxyManager=" + proxyManager);
		Logger2.info("ProxyActivity", "requestCode=" + requestCode);
		Logger2.info("ProxyActivity", "mClass=" + className);
		// Without a cached model, the proxy shows an empty view and registers itself as the
		// manager's listener and activity before asking it to load the app. The dialog built here
		// is shown in OnProxyLoad and cancelled in OnProxyEnd.
		if(proxyModel == null){
			setContentView(new View(this));
			isTemp = true;
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中");
			ProxyManager2.getInstance().setListener(this);
			ProxyManager2.getInstance().setActivity(this);
			ProxyManager2.getInstance().loadAppForResult(appId, getIntent(),requestCode);
		}else{
			
			dexPath = proxyModel.mPath;
			
			mAssetManager = proxyModel.mAssetManager;
			mResources = proxyModel.mResources;
			mTheme = proxyModel.mTheme;
			mClassLoader = proxyModel.mClassLoader;
			mCustomViewTag = proxyModel.mCustomViewTag;
			
			Logger2.log("ProxyActivity", "mDexPath=" + dexPath);
			
			// Without a class extra, the first activity listed in the archive's manifest is
			// launched. If the archive lists none, nothing is launched and the proxy stays empty.
			if(className == null){
				PackageInfo packageInfo = getPackageManager().getPackageArchiveInfo(dexPath, PackageManager.GET_ACTIVITIES);
				if(packageInfo.activities != null && packageInfo.activities.length>0){
					className = packageInfo.activities[0].name;
					launchTargetActivity(className);
				}
			}else{
				launchTargetActivity(className);
			}
		}
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		Logger2.info("ProxyActivity", "startActivityForResult requestCode=" + requestCode);
	}
	
	/**
	 * Builds the plugin through its no-arg constructor, caches its methods, hands it the proxy,
	 * then runs its onCreate. Any exception is printed and the proxy closes.
	 */
	private void launchTargetActivity(String mClass) {
		Logger2.log("ProxyActivity", "start launchTargetActivity, className=" + mClass);
		try {
			Class<?> localClass = mClassLoader.loadClass(mClass);
			// getConstructor finds only a public no-arg constructor, so a plug-in class without
			// one throws, and the catch below finishes the proxy.
			Object classInstance = localClass.getConstructor(new Class[]{}).newInstance(new Object[]{});
			try{
				// On a ClassCastException the error is logged and mRemoteActivity keeps its old
				// value, while the methods below are still cached and called on classInstance.
				mRemoteActivity = (Activity) classInstance;
			}catch(ClassCastException e){
				Logger2.log("ProxyActivity",e.getMessage(),e);
			}
			
			Logger2.log("ProxyActivity", "instance = " + classInstance);
			Logger2.log("ProxyActivity", "methods = " + localClass.getDeclaredMethods().length);
			Method[] methods = localClass.getDeclaredMethods();
			for(int i = 0,size = methods.length; i < size ; i++){
				Logger2.log("ProxyActivity", "method = " + methods[i].getName());
			}
			
			// The map is built from the methods the class itself declares. So dispatchTouchEvent,
			// onKeyDown and onTouchEvent are forwarded only when the plug-in class declares them,
			// not when it inherits them.
			overrideMethods = checkOverrideMethods(classInstance);
			
			cacheLifecycleMethods(localClass);
			try {
				// Both setProxy shapes are tried in turn. A class with both overloads gets both
				// calls, the three-argument one first, and a missing shape is skipped silently.
				Method localMethod = localClass.getMethod("setProxy", new Class[] { Activity.class, String.class, String.class });
				if (localMethod != null) {
					localMethod.setAccessible(true);
					localMethod.invoke(classInstance, new Object[] { this, dexPath, appId });
				}
			} catch (NoSuchMethodException e) {
			}
			try {
				Method localMethod = localClass.getMethod("setProxy", new Class[] { Activity.class, String.class, String.class, ClassLoader.class });
				if (localMethod != null) {
					localMethod.setAccessible(true);
					localMethod.invoke(classInstance, new Object[] { this, dexPath, appId, mClassLoader });
				}
			} catch (NoSuchMethodException e) {
			}
			// The plug-in's onCreate always receives this fresh Bundle marked FROM_EXTERNAL, never
			// the proxy's savedInstanceState. If the class declares no onCreate(Bundle), the map
			// holds null, the invoke throws, and the catch below finishes the proxy.
			Bundle bundle = new Bundle();
			Method onCreateMethod = lifecycleMethods.get("onCreate");
			bundle.putInt(FROM, FROM_EXTERNAL);
			onCreateMethod.invoke(classInstance, bundle);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
		
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		View  view = null;
		if(name.startsWith("com")){
			try{
				view = mClassLoader.loadClass(name).asSubclass(View.class).getConstructor(new Class[] {Context.class, AttributeSet.class }).newInstance(context,attrs);
			}catch(Exception e){
				Logger2.log("pro4->onCreateView",e.getMessage(),e);
			}
		}else{
			view = super.onCreateView(parent, name, context, attrs);
		}
		return view;
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View view = null;
		// Names containing ".support.v4" are also built through the plug-in loader, and a
		// "fragment" tag is handed to the plug-in instance's own onCreateView.
		if(name.startsWith("com") || name.contains(".support.v4")){
			try{
				view = mClassLoader.loadClass(name).asSubclass(View.class).getConstructor(new Class[] {Context.class, AttributeSet.class }).newInstance(context,attrs);
			}catch(Exception e){
				Logger2.log("pro3->onCreateView",e.getMessage(),e);
			}
		}else if("fragment".equals(name)){
			view = mRemoteActivity.onCreateView(name, context, attrs);
		}else{
			view = super.onCreateView(name, context, attrs);
		}
		return view;
	}

	/**
	 * Every callback name ends up with a key, holding the Method found or null. getMethod finds
	 * only public methods, declared or inherited, whereas onCreate uses getDeclaredMethod and so
	 * must be declared by the plug-in class itself.
	 */
	private void cacheLifecycleMethods(Class<?> pluginClass) {
		Method onRestartMethod = null,onStartMethod = null,onResumeMethod = null, onPauseMethod = null, onStopMethod = null, onDestroyMethod = null,
				onPostResumeMethod = null,onCreateMethod = null,onSaveInstanceStateMethod = null,onRestoreInstanceStateMethod = null,onPostCreateMethod = null,
				onActivityResultMethod = null,dispatchTouchEventMethod = null,onTouchEventMethod = null,onKeyDownMethod = null,onBackPressedMethod = null;
		/**
		 * 需要监听activity中相关的回调方法    start
		 * */
		String[] methodNames = new String[]{"onRestart","onStart","onResume","onPause","onStop","onDestroy","onPostResume"};
		for(String methodName:methodNames){
			try {
				Method method = null;
				method = pluginClass.getMethod(methodName);
				method.setAccessible(true);
				if("onRestart".equals(methodName)){
					onRestartMethod = method;
				}else if("onStart".equals(methodName)){
					onStartMethod = method;
				}else if("onResume".equals(methodName)){
					onResumeMethod = method;
				}else if("onPause".equals(methodName)){
					onPauseMethod = method;
				}else if("onStop".equals(methodName)){
					onStopMethod = method;
				}else if("onDestroy".equals(methodName)){
					onDestroyMethod = method;
				}else if("onPostResume".equals(methodName)){
					onPostResumeMethod = method;
				}
			} catch (NoSuchMethodException e) {
				Logger2.log("ProxyActivity",e.getMessage(),e);
			}
			
			// This chain runs even when the lookup above threw, so a missing method is stored as
			// null under its name.
			if("onRestart".equals(methodName)){
				lifecycleMethods.put(methodNames[0], onRestartMethod);
			}else if("onStart".equals(methodName)){
				lifecycleMethods.put(methodNames[1], onStartMethod);
			}else if("onResume".equals(methodName)){
				lifecycleMethods.put(methodNames[2], onResumeMethod);
			}else if("onPause".equals(methodName)){
				lifecycleMethods.put(methodNames[3], onPauseMethod);
			}else if("onStop".equals(methodName)){
				lifecycleMethods.put(methodNames[4], onStopMethod);
			}else if("onDestroy".equals(methodName)){
				lifecycleMethods.put(methodNames[5], onDestroyMethod);
			}else if("onPostResume".equals(methodName)){
				lifecycleMethods.put(methodNames[6], onPostResumeMethod);
			}
		}
		
		try {
			onCreateMethod = pluginClass.getDeclaredMethod("onCreate", new Class[]{Bundle.class});
			onCreateMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onCreate", onCreateMethod);
		
		try {
			onSaveInstanceStateMethod = pluginClass.getMethod("onSaveInstanceState", new Class[]{Bundle.class});
			onSaveInstanceStateMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onSaveInstanceState", onSaveInstanceStateMethod);
		
		try {
			onRestoreInstanceStateMethod = pluginClass.getMethod("onRestoreInstanceState", new Class[]{Bundle.class});
			onRestoreInstanceStateMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onRestoreInstanceState", onRestoreInstanceStateMethod);
		
		try {
			onPostCreateMethod = pluginClass.getMethod("onPostCreate", new Class[]{Bundle.class});
			onPostCreateMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onPostCreate", onPostCreateMethod);
		
		try {
			onActivityResultMethod = pluginClass.getMethod("onActivityResult", new Class[]{int.class,int.class,Intent.class});
			onActivityResultMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onActivityResult", onActivityResultMethod);
		
		try {
			dispatchTouchEventMethod = pluginClass.getMethod("dispatchTouchEvent",  new Class[]{MotionEvent.class});
			dispatchTouchEventMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("dispatchTouchEvent", dispatchTouchEventMethod);
		
		try {
			onTouchEventMethod = pluginClass.getMethod("onTouchEvent",  new Class[]{MotionEvent.class});
			onTouchEventMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onTouchEvent", onTouchEventMethod);
		
		try {
			onKeyDownMethod = pluginClass.getMethod("onKeyDown",  new Class[]{int.class, KeyEvent.class});
			onKeyDownMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onKeyDown", onKeyDownMethod);
		
		try {
			onBackPressedMethod = pluginClass.getMethod("onBackPressed");
			onBackPressedMethod.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger2.log("ProxyActivity",e.getMessage(),e);
		}
		lifecycleMethods.put("onBackPressed", onBackPressedMethod);
		
		/**
		 * 需要监听activity中相关的回调方法    end
		 * */
	}
	
	/**
	 * Each field holds the event time of the last event its handler forwarded to the plug-in. An
	 * event carrying the same time again goes to the superclass instead of back to the plug-in.
	 * For example, an event at 1000 is forwarded and stored, a second arrival at 1000 reaches
	 * super, and 1016 is forwarded.
	 */
	public long dispatchEventTime,onTouchEventTime,onKeyDownEventTime; 

	private boolean stateSaved = false;

	/**
	 * The field is set in onCreate to this appId's list in proxyActivityMap.
	 */
	List<Activity> activityList;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean re = false;
		if(dispatchEventTime == ev.getEventTime()){
			re = super.dispatchTouchEvent(ev);
		}else{
			
			dispatchEventTime = ev.getEventTime();
			
			// The plug-in's boolean result decides whether the event counts as consumed, and an
			// exception from the invoke falls back to super.
			Method dispatchTouchEventMethod = overrideMethods.get("dispatchTouchEvent");
			if (dispatchTouchEventMethod != null) {
				try {
					re = (Boolean) dispatchTouchEventMethod.invoke(mRemoteActivity,ev);
				} catch (Exception e) {
					e.printStackTrace();
					re = super.dispatchTouchEvent(ev);
				}
			}else{
				re = super.dispatchTouchEvent(ev);
			}
			
		}
		return re;
	}

	@Override
	public AssetManager getAssets() {
		// The host's assets are returned until onCreate copies the model's, and for the whole
		// loading path.
		return mAssetManager == null ? super.getAssets() : mAssetManager;
	}

	@Override
	public ClassLoader getClassLoader() {
		Logger2.debug("ProxyActivity","getClassLoader run");
		// Once set, lookups through this context find plug-in classes.
		return mClassLoader == null ? super.getClassLoader() : mClassLoader;
	}

	@Override
	public Resources getResources() {
		return mResources == null ? super.getResources() : mResources;
	}

	@Override
	public Resources.Theme getTheme() {
		return mTheme == null ? super.getTheme() : mTheme;
	}

	private Context mApplicationContext;

	/**
	 * The plug-in's application context: the host application with the plug-in's resources and
	 * assets, so that the plug-in's ids resolve through getApplicationContext() as through the proxy.
	 */
	@Override
	public Context getApplicationContext() {
		if (mResources == null) {
			return super.getApplicationContext();
		}
		// The wrapper is built once and reused. It reads mResources and mAssetManager from the
		// enclosing proxy on every call, so it sees their current values.
		if (mApplicationContext == null) {
			mApplicationContext = new ContextWrapper(super.getApplicationContext()) {
				@Override
				public Resources getResources() {
					return mResources;
				}

				@Override
				public AssetManager getAssets() {
					return mAssetManager;
				}
			};
		}
		return mApplicationContext;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Logger2.info("ProxyActivity", this+"->onActivityResult resultCode="+resultCode);
		// The result reaches the plug-in before the superclass. On the loading path (isTemp), the
		// proxy then passes it on as its own result and finishes.
		Method onActivityResultMethod = lifecycleMethods.get("onActivityResult");
		if (onActivityResultMethod != null) {
			try {
				onActivityResultMethod.invoke(mRemoteActivity,requestCode,resultCode,data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
		Logger2.info("ProxyActivity", this+"->onActivityResult this requestCode="+this.requestCode);
		if(isTemp){
			setResult(resultCode,data);
			isTemp = false;
			finish();
			Logger2.info("ProxyActivity", "onActivityResult---->finish");
		}
	}
	
	@Override
	public void onBackPressed(){
		// Only when there is no plug-in instance does the default back handling run. Otherwise
		// super.onBackPressed is never called, and the press goes only to the plug-in.
		if(mRemoteActivity==null){
			super.onBackPressed();
		}
		Method onBackPressedMethod = lifecycleMethods.get("onBackPressed");
		if (onBackPressedMethod != null) {
			try {
				onBackPressedMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		
		// The plug-in's onDestroy runs before the proxy's own teardown. The dialog is cancelled so
		// that it does not outlive the activity.
		Method onDestroyMethod = lifecycleMethods.get("onDestroy");
		if (onDestroyMethod != null) {
			try {
				onDestroyMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
		
		activityList.remove(this);
		
		Logger2.info("ProxyActivity", "onDestroy->" + this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean re = false;
		
		if(onKeyDownEventTime == event.getEventTime()){
			re = super.onKeyDown(keyCode,event);
		}else{
			onKeyDownEventTime = event.getEventTime();
			
			Method onKeyDownMethod = overrideMethods.get("onKeyDown");
			if (onKeyDownMethod != null) {
				try {
					re = (Boolean) onKeyDownMethod.invoke(mRemoteActivity,keyCode, event);
				} catch (Exception e) {
					e.printStackTrace();
					re = super.onKeyDown(keyCode,event);
				}
			}else{
				re = super.onKeyDown(keyCode,event);
			}
			
		}
		return re;
	}

	@Override
	protected void onPause() {
		// Pause and stop forward to the plug-in before calling super, while start, restart, resume
		// and the post callbacks call super first.
		Method onPauseMethod = lifecycleMethods.get("onPause");
		if (onPauseMethod != null) {
			try {
				onPauseMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onPause();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		Method onPostCreateMethod = lifecycleMethods.get("onPostCreate");
		if(onPostCreateMethod != null){
			try {
				onPostCreateMethod.invoke(mRemoteActivity,savedInstanceState);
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
	protected void onPostResume() {
		super.onPostResume();
		Method onPostResumeMethod = lifecycleMethods.get("onPostResume");
		if (onPostResumeMethod != null) {
			try {
				onPostResumeMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		Method onRestartMethod = lifecycleMethods.get("onRestart");
		if (onRestartMethod != null) {
			try {
				onRestartMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Logger2.info("ProxyActivity", "->onRestoreInstanceState" );
		super.onRestoreInstanceState(savedInstanceState);
		Method onRestoreInstanceStateMethod = lifecycleMethods.get("onRestoreInstanceState");
		if (onRestoreInstanceStateMethod != null) {
			try {
				onRestoreInstanceStateMethod.invoke(mRemoteActivity,savedInstanceState);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// After the restored state is forwarded, the manager's pending work is cleared and the
		// proxy finishes, so a proxy recreated from saved state closes instead of continuing.
		ProxyManager2.getInstance().clearPending();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Method onResumeMethod = lifecycleMethods.get("onResume");
		if (onResumeMethod != null) {
			try {
				onResumeMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger2.info("ProxyActivity", "->onSaveInstanceState" );
		super.onSaveInstanceState(outState);
		Method onSaveInstanceStateMethod = lifecycleMethods.get("onSaveInstanceState");
		if (onSaveInstanceStateMethod != null) {
			try {
				onSaveInstanceStateMethod.invoke(mRemoteActivity,outState);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		stateSaved = true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Method onStartMethod = lifecycleMethods.get("onStart");
		if (onStartMethod != null) {
			try {
				onStartMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	@Override
	protected void onStop() {
		Method onStopMethod = lifecycleMethods.get("onStop");
		if (onStopMethod != null) {
			try {
				onStopMethod.invoke(mRemoteActivity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean re = false;
		if(onTouchEventTime == event.getEventTime()){
			re = super.onTouchEvent(event);
		}else{
			onTouchEventTime = event.getEventTime();
			
			Method onTouchEventMethod = overrideMethods.get("onTouchEvent");
			if (onTouchEventMethod != null) {
				try {
					re = (Boolean) onTouchEventMethod.invoke(mRemoteActivity,event);
				} catch (Exception e) {
					e.printStackTrace();
					re = super.onTouchEvent(event);
				}
			}else{
				re = super.onTouchEvent(event);
			}
			
		}
		return re;
	}

	/**
	 * The map stays empty until launchTargetActivity fills it, so before a plug-in exists the
	 * three input handlers pass every event to super.
	 */
	private Map<String,Method> overrideMethods = new HashMap<String, Method>();
	
	/**
	 * Overloads share one name, so the method that comes last in the unspecified order of
	 * getDeclaredMethods wins. For example, of two onKeyDown overloads only one stays, and a call
	 * with unmatched arguments throws and falls back to super.
	 */
	public Map<String,Method> checkOverrideMethods(Object mObject){
		Map<String,Method> methods = new HashMap<String,Method>();
		Method[] dm = mObject.getClass().getDeclaredMethods();
		if(dm != null && dm.length > 0){
			for(Method m:dm){
				methods.put(m.getName(), m);
			}
		}
		return methods;
	}
	
	@Override
	public void setContentView(View view) {
		// Both View overloads apply the intent's style just before the content is set.
		applyThemeFromIntent();
		super.setContentView(view);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The id is resolved in the plug-in's mResources, so ids from the plug-in's own R work.
		// This needs onCreate to have copied the model's resources first.
		View view = LayoutInflater.from(this).inflate(mResources.getLayout(layoutResID), null);
		if(view != null){
			setContentView(view);
		}
	}
	
	/**
	 * 应用自定义主题
	 */
	private void applyThemeFromIntent(){
		// Without the extra, id is Theme_Light, which is set as the base theme and then applied
		// again. With the extra, the named style is layered over the current theme, which may be
		// the plug-in's mTheme, and force=true lets it override attributes already set.
		int id = getIntent().getIntExtra(FLAG_APPLY_STYLE,android.R.style.Theme_Light);
		if(id == android.R.style.Theme_Light){
			setTheme(id);
		}
		getTheme().applyStyle(id, true);
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		applyThemeFromIntent();
		super.setContentView(view, params);
	}

	@Override
	public void OnProxyEnd(ProxyModel proxyModel) {
		Logger2.info("ProxyActivity", "OnProxyEnd");
		// Loading is finished, so the dialog goes and both registrations with the manager are
		// cleared. A negative requestCode (no extra gives -1) finishes this placeholder. A
		// non-negative one leaves it open, and onActivityResult then relays the result and
		// finishes while isTemp is set.
		progressDialog.cancel();
		ProxyManager2.getInstance().setActivity(null);
		ProxyManager2.getInstance().setListener(null);
		if(requestCode < 0){
			Logger2.info("ProxyActivity", "加载完成关闭临时类"+className);
			finish();
		}else{
			Logger2.info("ProxyActivity", "加载完成不关闭临时类"+className);
		}
	}
	@Override
	public void OnProxyLoad() {
		Logger2.info("ProxyActivity", "OnProxyLoad");
		// progressDialog exists only on onCreate's loading path, which is the path that registers
		// this listener.
		progressDialog.show();
	}
	
	public static List<Activity> getProxyActivityList(String appId){
		// This returns the live list stored in the map, or null when no proxy has started yet or
		// none for this appId.
		if(proxyActivityMap != null){
			return proxyActivityMap.get(appId);
		}
		return null;
	}

	/**
	 * A resource of a view or toast that the host and the plug-ins show alike: each gives it another id in its
	 * own table, so it is found by name in the table of the context that shows it (a plug-in's proxy holds its
	 * package name).
	 */
	public static int res(Context context, String type, String name) {
		// For example, res(proxy, "layout", "toast") searches the mCustomViewTag package in the
		// plug-in's resources. getIdentifier returns 0 when the name is absent.
		String pkg = context instanceof ProxyActivity && ((ProxyActivity) context).mCustomViewTag != null
				? ((ProxyActivity) context).mCustomViewTag : context.getPackageName();
		return context.getResources().getIdentifier(name, type, pkg);
	}
}
