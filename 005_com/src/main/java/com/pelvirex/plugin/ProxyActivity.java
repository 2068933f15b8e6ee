/*
 * Hosts an Activity class loaded from a plugin package inside this real Activity. onCreate takes
 * the plugin's loader, resources, assets and theme from a model cached by ProxyManager. When no
 * model is cached yet, it shows a loading dialog, asks ProxyManager to load the plugin and waits
 * for the ProxyListener callbacks. Once a model is present, launchTargetActivity instantiates the
 * plugin class, hands it this proxy and calls its onCreate. The lifecycle, input and result
 * callbacks below are forwarded to that instance through reflected Method objects, and a static
 * map groups live proxies by app id.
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
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvirex.plugin.proxy2.ProxyManager;
import com.pelvirex.plugin.proxy2.ProxyListener;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyActivity extends Activity implements ProxyListener {
	private static final String TAG = "ProxyActivity";
	/**
	 * Plugin callbacks filled by cacheLifecycleMethods, most looked up with getMethod so inherited
	 * public ones count. A value is null when the plugin class has no such method, and each
	 * forwarding override checks for that.
	 */
	private HashMap<String, Method> lifecycleMethods = new HashMap();
	/**
	 * Methods declared directly on the plugin's own class, keyed by name. The input overrides
	 * forward only through this map, so the plugin receives those events only if its class itself
	 * overrides the method.
	 */
	private Map<String, Method> overrideMethods = new HashMap();
	private ProxyManager proxyManager;
	/**
	 * This proxy's list in activityGroups, kept so onDestroy can remove the instance from the same
	 * list.
	 */
	List<Activity> mActivities;
	/**
	 * Shared by all proxies: app id to the live proxy instances for it. The first onCreate creates
	 * it; a missing app id extra groups instances under the null key.
	 */
	private static Map<String, List<Activity>> activityGroups;
	private String mClassName;
	// use plugin.jar's assetMgr and Res and thm and classloader
	public AssetManager mAssetManager;
	public Resources mResources;
	public Resources.Theme mTheme;
	public ClassLoader mClassLoader;

	public Activity mRemoteActivity;
	private String mDexPath;
	/**
	 * Request code from the launching intent, -1 when absent; OnProxyEnd finishes this proxy only
	 * when it is negative.
	 */
	private int extraRequestCode;
	private ProxyModel proxyModel;
	private ProgressDialog loadingDialog;
	/**
	 * Set only on the path that waits for ProxyManager to load the plugin; the next
	 * onActivityResult then copies the result onto this proxy and finishes it.
	 */
	private boolean finishOnResult;
	/**
	 * True while this instance is ProxyManager's activity and listener, so whichever of OnProxyEnd
	 * and onDestroy runs first clears the registration.
	 */
	private boolean registeredWithProxy = false;
	private String appId;
	/**
	 * Event time of the last event each input override sent to the plugin. A repeat call with the
	 * same time goes to super instead, so an event passed back into the proxy cannot loop through
	 * the plugin again.
	 */
	public long dispatchEventTime;
	public long onTouchEventTime;
	public long onKeyDownEventTime;

	public String mCustomViewTag;
	private boolean stateSaved = false;

	/**
	 * Bundle key read by the plugin's onCreate; launchTargetActivity always puts FROM_EXTERNAL
	 * under it.
	 */
	public static final String FROM = "extra.from";
	public static final String EXTRA_DEX_PATH = "extra.dex.path";
	public static final String EXTRA_CLASS = "extra.class";
	public static final String EXTRA_APPID = "extra.appid";
	public static final String EXTRA_REQUEST_CODE = "extra.requestCode";
	public static final int FROM_INTERNAL = 0;
	public static final int FROM_EXTERNAL = 1;
	/**
	 * Intent extra holding the style resource id that applyTheme applies.
	 */
	public static final String FLAG_APPLY_STYLE = "FLAG_APPLY_STYLE";
	public static final String FLAG_APPLY_STYLE_PACKAGE_NAME = "FLAG_APPLY_STYLE_PACKAGE_NAME";
	public static final String FLAG_APPLY_STYLE_NAME = "FLAG_APPLY_STYLE_NAME";

	/**
	 * Called from both setContentView(View...) overloads, so it runs on each call. The id defaults
	 * to Theme_Light. applyStyle with force true acts on getTheme(), which is the plugin's theme
	 * once one is set, so the style overrides its attributes.
	 */
	private void applyTheme() {
		int resid = getIntent().getIntExtra(FLAG_APPLY_STYLE, android.R.style.Theme_Light);

		setTheme(resid);
		getTheme().applyStyle(resid, true);
	}

	/**
	 * 缓存插件Activity类的生命周期方法对象
	 * 
	 * @param clazz
	 *            插件Activity的类
	 */
	private void cacheLifecycleMethods(Class<?> clazz) {
		// Every lookup follows one pattern: a missing method is logged and stored as null. Every
		// key is therefore present afterwards, and callers only test for null.
		Method onRestart = null;
		try {
			onRestart = clazz.getMethod("onRestart", new Class[0]);
			onRestart.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onRestart", onRestart);

		Method onStart = null;
		try {
			onStart = clazz.getMethod("onStart", new Class[0]);
			onStart.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onStart", onStart);

		Method onResume = null;
		try {
			onResume = clazz.getMethod("onResume", new Class[0]);
			onResume.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onResume", onResume);

		Method onPause = null;
		try {
			onPause = clazz.getMethod("onPause", new Class[0]);
			onPause.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onPause", onPause);

		Method onStop = null;
		try {
			onStop = clazz.getMethod("onStop", new Class[0]);
			onStop.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onStop", onStop);

		Method onDestroy = null;
		try {
			onDestroy = clazz.getMethod("onDestroy", new Class[0]);
			onDestroy.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onDestroy", onDestroy);

		Method onPostResume = null;
		try {
			onPostResume = clazz.getMethod("onPostResume", new Class[0]);
			onPostResume.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onPostResume", onPostResume);

		Method onCreate = null;
		try {
			// Unlike the others, onCreate uses getDeclaredMethod, which finds it at any access
			// level but only when the plugin class itself declares onCreate(Bundle). Otherwise
			// null is stored, the invoke in launchTargetActivity throws, and its catch calls
			// finish().
			onCreate = clazz.getDeclaredMethod("onCreate", new Class[] { Bundle.class });
			onCreate.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onCreate", onCreate);

		Method onSaveInstanceState = null;
		try {
			onSaveInstanceState = clazz.getMethod("onSaveInstanceState", new Class[] { Bundle.class });
			onSaveInstanceState.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onSaveInstanceState", onSaveInstanceState);

		Method onRestoreInstanceState = null;
		try {
			onRestoreInstanceState = clazz.getMethod("onRestoreInstanceState", new Class[] { Bundle.class });
			onRestoreInstanceState.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onRestoreInstanceState", onRestoreInstanceState);

		Method onPostCreate = null;
		try {
			onPostCreate = clazz.getMethod("onPostCreate", new Class[] { Bundle.class });
			onPostCreate.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onPostCreate", onPostCreate);

		Method onActivityResult = null;
		try {
			// Integer.TYPE is the primitive int class, matching onActivityResult(int, int,
			// Intent).
			onActivityResult = clazz.getMethod("onActivityResult", new Class[] { Integer.TYPE, Integer.TYPE, Intent.class });
			onActivityResult.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onActivityResult", onActivityResult);

		Method dispatchTouchEvent = null;
		try {
			dispatchTouchEvent = clazz.getMethod("dispatchTouchEvent", new Class[] { MotionEvent.class });
			dispatchTouchEvent.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("dispatchTouchEvent", dispatchTouchEvent);

		Method onTouchEvent = null;
		try {
			onTouchEvent = clazz.getMethod("onTouchEvent", new Class[] { MotionEvent.class });
			onTouchEvent.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onTouchEvent", onTouchEvent);

		Method onKeyDown = null;
		try {
			onKeyDown = clazz.getMethod("onKeyDown", new Class[] { Integer.TYPE, KeyEvent.class });
			onKeyDown.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onKeyDown", onKeyDown);

		Method onBackPressed = null;
		try {
			onBackPressed = clazz.getMethod("onBackPressed", new Class[0]);
			onBackPressed.setAccessible(true);
		} catch (NoSuchMethodException e) {
			Logger.debug("ProxyActivity", e.getMessage(), e);
		}
		lifecycleMethods.put("onBackPressed", onBackPressed);
	}

	// 加载并实例化插件中的Activity，参数className为其完整类名
	private void launchTargetActivity(String className) {
		Logger.debug(TAG, "start launchTargetActivity, className=" + className);
		try {
			Object localConstructor;
			// mClassLoader must already hold the plugin loader copied from the cached model; the
			// class needs a public no-argument constructor.
			Class remoteActivityClass = mClassLoader.loadClass(className);
			localConstructor = remoteActivityClass.getConstructor().newInstance();
			try {
				// If the instance is not an Activity, mRemoteActivity is left unchanged and the
				// reflected calls below still run on the raw instance.
				mRemoteActivity = ((Activity) localConstructor);
			} catch (ClassCastException e) {
				Logger.debug(TAG, e.getMessage(), e);
			}

			Logger.debug(TAG, "instance = " + localConstructor);
			Logger.debug(TAG, "methods = " + remoteActivityClass.getDeclaredMethods().length);
			Method[] methods = remoteActivityClass.getDeclaredMethods();
			for (int i = 0, len = methods.length; i < len; i++) {
				Logger.debug(TAG, "method = " + methods[i].getName());
			}

			// Both maps are filled before setProxy and onCreate run, so the forwarding overrides
			// can find methods as soon as the plugin starts.
			overrideMethods = checkOverrideMethods(localConstructor);

			cacheLifecycleMethods(remoteActivityClass);
			try {
				// Both setProxy overloads are tried and a missing one is ignored. A plugin
				// may offer either one, and if it declares both, both are called.
				Method Proxy = remoteActivityClass.getMethod("setProxy", new Class[] { Activity.class, String.class, String.class });
				if (Proxy != null) {
					Proxy.setAccessible(true);
					Proxy.invoke(localConstructor, new Object[] { this, mDexPath, appId });
				}
			} catch (NoSuchMethodException e) {

			}
			try {
				Method Proxy = remoteActivityClass.getMethod("setProxy",
						new Class[] { Activity.class, String.class, String.class, ClassLoader.class });
				if (Proxy != null) {
					Proxy.setAccessible(true);
					Proxy.invoke(localConstructor, new Object[] { this, mDexPath, appId, mClassLoader });
				}
			} catch (NoSuchMethodException e) {

			}

			// The plugin's onCreate gets a fresh Bundle marked FROM_EXTERNAL, not this proxy's
			// savedInstanceState.
			Bundle data = new Bundle();
			Method onCreate = this.lifecycleMethods.get("onCreate");
			data.putInt(FROM, FROM_EXTERNAL);
			onCreate.invoke(localConstructor, new Object[] { data });
		} catch (Exception e) {
			// Any failure while loading, constructing or starting the plugin closes the proxy.
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * Returns the shared list of live proxies for appId. It is null when no proxy has run onCreate
	 * yet or none was created for that id.
	 */
	public static List<Activity> getProxyActivityList(String appId) {
		if (activityGroups != null) {
			return activityGroups.get(appId);
		}
		return null;
	}

	/**
	 * A BaseFragmentActivity is returned as is. Any other context is searched for a public field
	 * named mRemoteActivity, which ProxyActivity has, yielding its plugin instance. Null comes
	 * back when the field is missing or unreadable.
	 */
	public static Activity getRemoteActivity(Context activity) {
		Activity remoteActivity = null;
		if (activity instanceof BaseFragmentActivity) {
			remoteActivity = (Activity) activity;
		} else {
			try {
				Field fd_remote_activity = activity.getClass().getField("mRemoteActivity");
				fd_remote_activity.setAccessible(true);
				try {
					remoteActivity = (Activity) fd_remote_activity.get(activity);
				} catch (IllegalAccessException e) {
					Logger.debug(TAG, e.getMessage(), e);
				} catch (IllegalArgumentException e) {
					Logger.debug(TAG, e.getMessage(), e);
				}
			} catch (NoSuchFieldException e) {
				Logger.debug(TAG, e.getMessage(), e);
			}
		}
		return remoteActivity;
	}

	@Override
	public void OnProxyEnd(ProxyModel proxy) {
		Logger.info(TAG, "OnProxyEnd");
		loadingDialog.cancel();
		ProxyManager.getInstance().setActivity(null);
		ProxyManager.getInstance().setListener(null);
		registeredWithProxy = false;
		if (extraRequestCode < 0) {
			Logger.info(TAG, "加载完成关闭临时类" + mClassName);
			this.finish();
		} else {
			Logger.info(TAG, "加载完成不关闭临时类" + mClassName);
		}
	}

	@Override
	public void OnProxyLoad() {
		Logger.info(TAG, "OnProxyLoad");
		// The listener is set only on the path that creates loadingDialog, so the dialog exists
		// here.
		loadingDialog.show();
	}

	/**
	 * Uses reflection to map all methods declared by an object's class, keys being the method names
	 * 
	 * @param classInstance
	 *            the object which Methods will be mapped
	 * @return a map of all the declared methods of the object's class
	 */
	public Map<String, Method> checkOverrideMethods(Object classInstance) {
		// Inherited methods are left out. Overloads share a name, so only one per name survives,
		// and which one depends on the order getDeclaredMethods returns, which is unspecified.
		Map<String, Method> result = new HashMap();

		Class clazz = classInstance.getClass();
		Method[] methods = clazz.getDeclaredMethods();
		if ((methods == null) || (methods.length <= 0)) {
			return result;
		}
		for (Method m : methods) {
			result.put(m.getName(), m);
		}
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Forwarded only when the plugin class declares dispatchTouchEvent, and its boolean result
		// becomes the proxy's. If the call throws, super handles the event.
		if (dispatchEventTime == event.getEventTime()) {
			return super.dispatchTouchEvent(event);
		}
		dispatchEventTime = event.getEventTime();
		Method dispatchTouchEvent = (Method) this.overrideMethods.get("dispatchTouchEvent");
		if (dispatchTouchEvent != null) {
			try {
				return ((Boolean) dispatchTouchEvent.invoke(this.mRemoteActivity, new Object[] { event })).booleanValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public AssetManager getAssets() {
		// These getters return the plugin's objects once onCreate copied them from the model, and
		// the host's own before that. This makes inflation and resource lookups through this
		// context resolve against the plugin.
		return mAssetManager == null ? super.getAssets() : mAssetManager;
	}

	@Override
	public ClassLoader getClassLoader() {
		Logger.verbose(TAG, "getClassLoader run");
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info(TAG, this + "->onActivityResult resultCode=" + resultCode);
		Method onActivityResult = this.lifecycleMethods.get("onActivityResult");
		if (onActivityResult != null) {
			try {
				onActivityResult.invoke(this.mRemoteActivity, requestCode, resultCode, data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info(TAG, this + "->onActivityResult this requestCode=" + extraRequestCode);
		if (finishOnResult) {
			setResult(resultCode, data);
			finish();
			Logger.info(TAG, "onActivityResult---->finish");
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs only when there is no plugin instance; otherwise the plugin's
		// onBackPressed alone decides what back does.
		if (mRemoteActivity == null) {
			super.onBackPressed();
		}
		Method methodBackPressed = this.lifecycleMethods.get("onBackPressed");
		if (methodBackPressed != null) {
			try {
				methodBackPressed.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, which happens further
		// down.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Logger.info(TAG, "onCreate->" + this);
		if (activityGroups == null) {
			activityGroups = new HashMap();
		}
		appId = this.getIntent().getStringExtra(EXTRA_APPID);
		// The group list is created for the first proxy of an app id and reused after, so
		// mActivities is never null here.
		if (activityGroups.get(appId) == null) {
			List list = new ArrayList();
			activityGroups.put(appId, list);
		}
		this.mActivities = activityGroups.get(appId);
		if (mActivities != null)
			this.mActivities.add(this);

		this.mClassName = this.getIntent().getStringExtra(EXTRA_CLASS);
		this.extraRequestCode = this.getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1);
		this.proxyManager = ProxyManager.getInstance();

		this.proxyModel = this.proxyManager.getCachedModel(appId);
		finishOnResult = false;
		Logger.info(TAG, "mProxyManager=" + proxyManager);
		Logger.info(TAG, "requestCode=" + this.extraRequestCode);
		Logger.info(TAG, "mClass=" + mClassName);
		// No cached plugin yet. The proxy shows an empty view, registers as ProxyManager's
		// listener and activity, and starts loading with this intent and request code. OnProxyLoad
		// and OnProxyEnd then drive the dialog and a possible finish.
		if (proxyModel == null) {
			setContentView(new View(this));
			finishOnResult = true;
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("加载中");
			registeredWithProxy = true;
			ProxyManager.getInstance().setListener(this);
			ProxyManager.getInstance().setActivity(this);
			ProxyManager.getInstance().startProxyForResult(appId, this.getIntent(), this.extraRequestCode);
		} else {
			// Cached plugin: its path, assets, resources, theme and loader are copied so the
			// getters above and onCreateView resolve against the plugin.
			this.mDexPath = this.proxyModel.mPath;
			this.mAssetManager = this.proxyModel.mAssetManager;
			this.mResources = this.proxyModel.mResources;
			this.mTheme = this.proxyModel.mTheme;
			this.mClassLoader = this.proxyModel.mClassLoader;
			this.mCustomViewTag = proxyModel.mCustomViewTag;
			Logger.debug(TAG, "mDexPath=" + this.mDexPath);
			PackageInfo info;
			String className;
			// Without EXTRA_CLASS, the first activity declared in the plugin package is launched.
			// If the package declares none, nothing is launched and the proxy stays blank.
			if (this.mClassName == null) {
				PackageManager pm = getPackageManager();
				// 获得PackageArchiveInfo这个函数的参数分别为插件包的路径和PackageManager.GET_ACTIVITIES,这个常量
				info = pm.getPackageArchiveInfo(this.mDexPath, 1);
				if ((info.activities != null) && (info.activities.length > 0)) {
					// 这里只取了第一个Activity，插件包中只有一个Activity时可以这样处理，
					// 当插件包中多个Activity时需要优化这里的功能
					className = info.activities[0].name;
					this.mClassName = className;
					launchTargetActivity(mClassName);
				}
			} else {
				launchTargetActivity(mClassName);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
		View retview = null;
		// Names starting with com are built through the plugin loader with the (Context,
		// AttributeSet) constructor. On failure null is returned, which lets LayoutInflater create
		// the view itself.
		if (name.startsWith("com")) {
			try {
				Class insideClass = mClassLoader.loadClass(name);
				retview = (View) insideClass.asSubclass(View.class).getConstructor(new Class[] { Context.class, AttributeSet.class }).newInstance(new Object[] { context, attrs });
			} catch (Exception e) {
				Logger.debug("pro4->onCreateView", e.getMessage(), e);
			}
			return retview;
		} else {
			return super.onCreateView(view, name, context, attrs);
		}
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View view = null;
		// Same as above, but names containing .support.v4 also go through the plugin loader, and
		// fragment tags go to the plugin activity's own onCreateView.
		if (name.startsWith("com") || name.contains(".support.v4")) {
			try {
				Class insideClass = mClassLoader.loadClass(name);
				view = (View) insideClass.asSubclass(View.class).getConstructor(new Class[] { Context.class, AttributeSet.class }).newInstance(new Object[] { context, attrs });
			} catch (Exception e1) {
				Logger.debug("pro3->onCreateView", e1.getMessage(), e1);
			}
		} else if ("fragment".equals(name)) {
			view = this.mRemoteActivity.onCreateView(name, context, attrs);
		} else {
			view = super.onCreateView(name, context, attrs);
		}
		return view;

	}

	@Override
	protected void onDestroy() {
		// The plugin's teardown runs first. Then the dialog and ProxyManager registration are
		// cleared, and the proxy leaves its app group before super.onDestroy.
		Method onDestroy = this.lifecycleMethods.get("onDestroy");
		if (onDestroy != null) {
			try {
				onDestroy.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if ((loadingDialog != null) && (loadingDialog.isShowing())) {
			loadingDialog.cancel();
		}
		if (registeredWithProxy) {
			ProxyManager.getInstance().setActivity(null);
			ProxyManager.getInstance().setListener(null);
			registeredWithProxy = false;
		}
		mActivities.remove(this);
		Logger.info(TAG, "onDestroy->" + this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same repeat guard as dispatchTouchEvent; forwarded only if the plugin class declares
		// onKeyDown.
		if (onKeyDownEventTime == event.getEventTime()) {
			return super.onKeyDown(keyCode, event);
		}
		onKeyDownEventTime = event.getEventTime();
		Method onKeyDown = (Method) this.overrideMethods.get("onKeyDown");
		if (onKeyDown != null) {
			try {
				return ((Boolean) onKeyDown.invoke(this.mRemoteActivity, new Object[] { keyCode, event })).booleanValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Teardown callbacks (onPause, onStop, onDestroy) call the plugin before super, and setup
		// callbacks call super first. The plugin therefore runs while the proxy is still in the
		// matching state.
		Method onPause = this.lifecycleMethods.get("onPause");
		if (onPause != null) {
			try {
				onPause.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		Method onPostCreate = this.lifecycleMethods.get("onPostCreate");
		if (onPostCreate != null) {
			try {
				onPostCreate.invoke(this.mRemoteActivity, new Object[] { savedInstanceState });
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
		Method onPostResume = this.lifecycleMethods.get("onPostResume");
		if (onPostResume != null) {
			try {
				onPostResume.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Method onRestart = this.lifecycleMethods.get("onRestart");
		if (onRestart != null) {
			try {
				onRestart.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Logger.info(TAG, "->onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		Method onRestoreInstanceState = this.lifecycleMethods.get("onRestoreInstanceState");
		if (onRestoreInstanceState != null) {
			try {
				onRestoreInstanceState.invoke(this.mRemoteActivity, new Object[] { savedInstanceState });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// After the plugin restores its state, ProxyManager is reset and the proxy finishes, so a
		// proxy recreated from saved state does not stay open.
		ProxyManager.getInstance().reset();
		finish();

	}

	@Override
	protected void onResume() {
		super.onResume();

		Method onResume = this.lifecycleMethods.get("onResume");
		if (onResume != null) {
			try {
				onResume.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.info(TAG, "->onSaveInstanceState");
		super.onSaveInstanceState(outState);
		// The plugin adds its own state to the same outState after super has written the proxy's.
		Method onSaveInstanceState = this.lifecycleMethods.get("onSaveInstanceState");
		if (onSaveInstanceState != null) {
			try {
				onSaveInstanceState.invoke(this.mRemoteActivity, new Object[] { outState });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.stateSaved = true;
	}

	@Override
	protected void onStart() {
		super.onStart();

		Method onStart = this.lifecycleMethods.get("onStart");
		if (onStart != null) {
			try {
				onStart.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStop() {
		Method onStop = this.lifecycleMethods.get("onStop");
		if (onStop != null) {
			try {
				onStop.invoke(this.mRemoteActivity, new Object[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Same guard and forwarding as dispatchTouchEvent, for the plugin's own onTouchEvent.
		if (onTouchEventTime == event.getEventTime()) {
			return super.onTouchEvent(event);
		}
		onTouchEventTime = event.getEventTime();
		Method onTouchEvent = (Method) this.overrideMethods.get("onTouchEvent");
		if (onTouchEvent != null) {
			try {
				return ((Boolean) onTouchEvent.invoke(this.mRemoteActivity, new Object[] { event })).booleanValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setContentView(int layoutResId) {
		// 布局从插件的资源中载入
		LayoutInflater inflater = LayoutInflater.from(this);
		// The id must belong to the plugin, since the layout is read from mResources. It is shown
		// through setContentView(View), which also applies the theme.
		Resources res = this.mResources;
		View view = inflater.inflate(res.getLayout(layoutResId), null);
		if (view != null) {
			setContentView(view);
		}
	}

	@Override
	public void setContentView(View view) {
		// Each content view set on the proxy first applies the FLAG_APPLY_STYLE theme.
		applyTheme();
		super.setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		applyTheme();
		super.setContentView(view, params);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// The result comes back through onActivityResult above, which forwards it to the plugin.
		super.startActivityForResult(intent, requestCode);
		Logger.info(TAG, "startActivityForResult requestCode=" + requestCode);
	}

}
