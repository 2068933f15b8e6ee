/*
 * Hosts an activity class from a separately loaded plugin package. onCreate looks up a cached
 * ProxyModel by app id. If there is none, it shows a blank view and a progress dialog and asks
 * ProxyManager to load the plugin, and applyTheme and onProxyEnd report the progress. With a
 * model, it swaps in the plugin's asset manager, resources, theme and class loader, creates the
 * target class and gives it this proxy through setProxy. It then forwards lifecycle, input and
 * result callbacks to that instance through reflected methods. A static map keeps, per app id, the
 * list of live proxies.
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

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.prefs.PrefsHolder;
import com.pelvirex.plugin.proxy.ProxyListener;
import com.pelvirex.plugin.proxy.ProxyManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyActivity extends Activity implements ProxyListener {

	/**
	 * The list shared by every proxy with the same app id. This instance adds itself in onCreate
	 * and removes itself in onDestroy.
	 */
	List<Activity> activityStack;
	/**
	 * Keyed by the "extra.appid" intent extra and created lazily by the first onCreate.
	 */
	private static Map<String, List<Activity>> activityStacks;

	/**
	 * A BaseFragmentActivity is returned as it is. Any other context is asked for a field named
	 * mRemoteActivity through getField, which finds public fields only. If the field is missing or
	 * cannot be read, the error is logged and null is returned.
	 */
	public static Activity getRemoteActivity2(Context activity) {
		if (activity instanceof BaseFragmentActivity) {
			return (Activity) activity;
		}else{
			try {
				Field remoteActivity = activity.getClass().getField(
						"mRemoteActivity");
				remoteActivity.setAccessible(true);

				try {
					Activity km = (Activity) remoteActivity.get(activity);
					return km;

				} catch (IllegalAccessException e) {
					PrefsHolder.error("ProxyActivity", e.getMessage(), e);
				} catch (IllegalArgumentException e) {
					PrefsHolder.error("ProxyActivity", e.getMessage(), e);
				}
			} catch (NoSuchFieldException e) {
				PrefsHolder.error("ProxyActivity", e.getMessage(), e);
			}
			
		}
		
		
		return null;
	}

	/**
	 * The plugin instance that receives the forwarded calls. It stays null if the new instance was
	 * not an Activity or the launch never happened.
	 */
	public Activity mActivities;
	private ProgressDialog progressDialog;
	private ProxyManager mProxyManager;
	public AssetManager assetManager;
	public String customViewTag;
	private String dexPath;
	public ClassLoader classLoader;
	private String className;
	private String appId;
	private boolean finishOnResult;
	/**
	 * The plugin's Resources, copied from the ProxyModel. getResources and setContentView(int) use
	 * it.
	 */
	public Resources mClassName;
	/**
	 * The plugin's theme, returned by getTheme once it is set.
	 */
	public Resources.Theme mDexPath;
	/**
	 * Filled by cacheLifecycleMethods. An entry is null when its lookup failed, so every forwarder
	 * checks for null before invoking.
	 */
	private HashMap<String, Method> lifecycleMethods = new HashMap();
	private int requestCode;
	/**
	 * Null means the plugin was not loaded yet when this proxy was created.
	 */
	private ProxyModel proxyModel;
	/**
	 * 缓存插件activity方法 比如说 onTouchEvent onKeydown等
	 */
	private Map<String, Method> pluginMethods = new HashMap<String, Method>();

	/**
	 * Until onCreate copies the model, this returns the host's own assets. getClassLoader,
	 * getResources and getTheme fall back the same way.
	 */
	public AssetManager getAssets() {
		return this.assetManager == null ? super.getAssets() : this.assetManager;
	}

	public ClassLoader getClassLoader() {
		PrefsHolder.verbose("ProxyActivity", "getClassLoader run");
		return this.classLoader == null ? super.getClassLoader()
				: this.classLoader;
	}

	public Resources getResources() {
		return this.mClassName == null ? super.getResources() : this.mClassName;
	}

	/**
	 * getDeclaredMethods covers only the instance's own class, so inherited methods are absent.
	 * For overloaded names, whichever method comes last in the returned array wins.
	 */
	private static Map<String, Method> mapMethodsByName(Object obj) {
		Map<String, Method> map = new HashMap<String, Method>();
		Method[] methods = obj.getClass().getDeclaredMethods();
		if ((methods == null) || (methods.length <= 0)) {
			return map;
		}
		for (Method method : methods) {
			map.put(method.getName(), method);
		}
		return map;

	}

	/**
	 * getMethod sees only public methods, including inherited ones, so a protected override is not
	 * found and its entry is stored as null. A failed lookup is logged, never thrown.
	 */
	private void cacheLifecycleMethods(Class<?> cls) {
		for (String methodName : new String[] { "onRestart", "onStart",
				"onResume", "onPause", "onStop", "onDestroy", "onPostResume" }) {
			Method method = null;
			try {
				method = cls.getMethod(methodName, new Class[] {});
				method.setAccessible(true);
			} catch (NoSuchMethodException e) {
				PrefsHolder.error("ProxyActivity", e.getMessage(), e);
			}
			lifecycleMethods.put(methodName, method);
		}

		Method onCreate = null;
		try {
			// getDeclaredMethod finds any access level but only in the target class itself, so
			// onCreate must be declared there. Otherwise the entry is null.
			onCreate = cls.getDeclaredMethod("onCreate", Bundle.class);
			onCreate.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onCreate", onCreate);
		Method onSaveInstanceState = null;
		try {
			onSaveInstanceState = cls.getMethod("onSaveInstanceState",
					Bundle.class);
			onSaveInstanceState.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onSaveInstanceState", onSaveInstanceState);
		Method onRestoreInstanceState = null;
		try {
			onRestoreInstanceState = cls.getMethod("onRestoreInstanceState",
					Bundle.class);
			onRestoreInstanceState.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onRestoreInstanceState",
				onRestoreInstanceState);
		Method onPostCreate = null;

		try {
			onPostCreate = cls.getMethod("onPostCreate", Bundle.class);
			onPostCreate.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onPostCreate", onPostCreate);
		Method onActivityResult = null;

		try {
			onActivityResult = cls.getMethod("onActivityResult", Integer.TYPE,
					Integer.TYPE, Intent.class);
			onActivityResult.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onActivityResult", onActivityResult);
		Method dispatchTouchEvent = null;
		try {
			dispatchTouchEvent = cls.getMethod("dispatchTouchEvent",
					MotionEvent.class);
			dispatchTouchEvent.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("dispatchTouchEvent", dispatchTouchEvent);

		Method onTouchEvent = null;
		try {
			onTouchEvent = cls.getMethod("onTouchEvent", MotionEvent.class);
			onTouchEvent.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onTouchEvent", onTouchEvent);

		Method onKeyDown = null;
		try {
			onKeyDown = cls.getMethod("onKeyDown", Integer.TYPE,
					KeyEvent.class);
			onKeyDown.setAccessible(true);

		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onKeyDown", onKeyDown);
		Method onBackPressed = null;
		try {
			onBackPressed = cls.getMethod("onBackPressed");
			onBackPressed.setAccessible(true);
		} catch (NoSuchMethodException e) {
			PrefsHolder.error("ProxyActivity", e.getMessage(), e);
		}
		this.lifecycleMethods.put("onBackPressed", onBackPressed);
	}

	/**
	 * The order matters. The class is loaded through the plugin class loader and built with its
	 * no-arg constructor. Its methods are cached, setProxy hands over this proxy, the dex path and
	 * the app id, and only then is onCreate called. Any exception on the way finishes the proxy.
	 */
	private void launchTargetActivity(String className) {
		PrefsHolder.debug("ProxyActivity", "start launchTargetActivity, className="
				+ className);
		try {
			Class<?> targetClass = this.classLoader.loadClass(className);
			Constructor<?> constructor = targetClass.getConstructor(
					new Class[] {});
			Object instance = constructor.newInstance(new Object[] {});
			 try {   
				 // A failed cast is only logged. mActivities stays null and the launch continues.
				 mActivities = (Activity)  instance;   
				 }   
			 catch (ClassCastException e) {   
				 PrefsHolder.error("ProxyActivity", e.getMessage(), e);
			 
			   }   
			 
			PrefsHolder.debug("ProxyActivity", "instance = " + instance);
			pluginMethods = mapMethodsByName(instance);
			cacheLifecycleMethods(targetClass);
			Method method = targetClass.getMethod("setProxy",
					new Class[] { Activity.class, String.class, String.class });
			method.setAccessible(true);
			method.invoke(instance, new Object[] { this, this.dexPath,
					this.appId });

			Bundle bundle = new Bundle();
			method = (Method) this.lifecycleMethods.get("onCreate");
			// The plugin gets a fresh bundle holding extra.from = 1, not the proxy's saved state.
			bundle.putInt("extra.from", 1);

			// If the onCreate lookup failed, method is null. The resulting exception lands in the
			// catch and finishes the proxy.
			method.invoke(instance, new Object[] { bundle });
			return;
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * Tag names starting with "com" or containing ".support.v4" are built through the plugin class
	 * loader with their (Context, AttributeSet) constructor. For example, "com.x.MyView" takes
	 * this path and "TextView" goes to super. A failure is logged and returns null, which lets
	 * LayoutInflater create the view itself.
	 */
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View view = null;
		if ((name.startsWith("com")) || (name.contains(".support.v4"))) {
			try {
				Class<? extends View> cls = this.classLoader.loadClass(name)
						.asSubclass(View.class);
				Constructor<? extends View> constructor = cls
						.getConstructor(new Class[] { Context.class,
								AttributeSet.class });
				view = constructor.newInstance(new Object[] { context,
						attrs });

			} catch (Exception e) {
				PrefsHolder.error("pro3->onCreateView", e.getMessage(),
						e);
			}
		} else {
			view = super.onCreateView(name, context, attrs);
		}

		return view;
	}

	/**
	 * Same as the three-argument overload, except that only the "com" prefix is checked.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View onCreateView(View view, String name, Context context,
			AttributeSet attrs) {
		View view2 = null;
		if (name.startsWith("com")) {
			try {
				Class<? extends View> cls = this.classLoader.loadClass(name)
						.asSubclass(View.class);
				Constructor<? extends View> constructor = cls
						.getConstructor(new Class[] { Context.class,
								AttributeSet.class });
				view2 = constructor.newInstance(new Object[] { context,
						attrs });

			} catch (Exception e) {
				PrefsHolder.error("pro4->onCreateView", e.getMessage(),
						e);
			}
		} else {
			view2 = super.onCreateView(view, name, context, attrs);
		}

		return view2;
	}

	@Override
	public void applyTheme() {
		PrefsHolder.info("ProxyActivity", "OnProxyLoad");
		this.progressDialog.show();
	}

	@Override
	public void onProxyEnd() {
		PrefsHolder.info("ProxyActivity", "OnProxyEnd");
		this.progressDialog.cancel();

		ProxyManager.getInstance().setActivity(null);
		ProxyManager.getInstance().setListener(null);
		if (this.requestCode < 0) {
			PrefsHolder.info("ProxyActivity", "加载完成关闭临时类" + this.className);
			finish();
		} else {
			PrefsHolder.info("ProxyActivity", "加载完成不关闭临时类" + this.className);
		}
	}

	/**
	 * Inflates from the plugin resources, so a plugin layout id resolves there. This needs
	 * mClassName to be set.
	 */
	public void setContentView(int layoutResId) {
		View view = LayoutInflater.from(this).inflate(
				this.mClassName.getLayout(layoutResId), null);
		if (view != null) {
			setContentView(view);
		}
	}

	public void setContentView(View view) {
		// The intent's theme is applied before every content view is attached.
		applyIntentTheme();
		super.setContentView(view);
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
		applyIntentTheme();
		super.setContentView(view, params);
	}

	public Resources.Theme getTheme() {
		return this.mDexPath == null ? super.getTheme() : this.mDexPath;
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		PrefsHolder.info("ProxyActivity", "startActivityForResult requestCode=" + requestCode);
		
	}

	/**
	 * The plugin sees the result first. If this proxy had to wait for loading, finishOnResult is
	 * set, and the result and data are passed to its own caller before it finishes.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		PrefsHolder.info("ProxyActivity", this + "->onActivityResult resultCode="
				+ resultCode);
		Method method = (Method) this.lifecycleMethods.get("onActivityResult");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {
						Integer.valueOf(requestCode),
						Integer.valueOf(resultCode), data });

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
		PrefsHolder.info("ProxyActivity", this + "->onActivityResult this requestCode="
				+ this.requestCode);
		if (this.finishOnResult) {
			setResult(resultCode, data);
			finish();
			PrefsHolder.info("ProxyActivity", "onActivityResult---->finish");
		}
	}

	public void onBackPressed() {
		// The host's default back handling runs only without a plugin instance. If the plugin has
		// no public onBackPressed, pressing back does nothing here.
		if (this.mActivities == null) {
			super.onBackPressed();
		}

		Method method = (Method) this.lifecycleMethods.get("onBackPressed");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A FLAG_APPLY_STYLE extra of 0 means none was given, so Theme_Light is used. applyStyle with
	 * force true acts on getTheme(), which is the plugin theme once mDexPath is set.
	 */
	private void applyIntentTheme() {
		int i = getIntent().getIntExtra("FLAG_APPLY_STYLE", 0);
		if (i != 0) {
			setTheme(i);
			getTheme().applyStyle(i, true);
		} else {
			setTheme(android.R.style.Theme_Light);
			getTheme().applyStyle(android.R.style.Theme_Light, true);
		}
	}

	/**
	 * The plugin is destroyed first. The manager is cleared only when this proxy was the one that
	 * started the loading, because only then did it register itself.
	 */
	protected void onDestroy() {
		Method method = (Method) this.lifecycleMethods.get("onDestroy");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
			this.progressDialog.cancel();
		}
		if (this.proxyModel == null) {
			ProxyManager.getInstance().setActivity(null);
			ProxyManager.getInstance().setListener(null);
		}
		this.activityStack.remove(this);
		PrefsHolder.info("ProxyActivity", "onDestroy->" + this);
		super.onDestroy();
	}

	/**
	 * Event times of the last key and touch events sent to the plugin. activityGroups holds the
	 * same for dispatchTouchEvent.
	 */
	public long lastKeyDownEventTime;
	public long lastTouchEventTime;
	public long activityGroups;
	
	/**
	 * A second call with the same event time goes to super instead of back into the plugin, which
	 * stops a loop if the plugin hands the event back here. As a side effect, any distinct event
	 * with an identical time also skips the plugin. Lookup uses pluginMethods, so the plugin class
	 * itself must declare the method.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (activityGroups == event.getEventTime()) {
			return super.dispatchTouchEvent(event);
		}else{
			activityGroups = event.getEventTime();
			Method method = (Method) this.pluginMethods.get("dispatchTouchEvent");
			if (method != null) {
				try {
					return ((Boolean) method.invoke(this.mActivities,
							new Object[] { event })).booleanValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * Uses the same event-time guard as dispatchTouchEvent. If the plugin throws, the event falls
	 * through to super.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (lastTouchEventTime == event.getEventTime()) {
			return super.onTouchEvent(event);
		} else {
			lastTouchEventTime = event.getEventTime();
			Method method = (Method) this.pluginMethods.get("onTouchEvent");
			if (method != null) {
				try {
					return ((Boolean) method.invoke(this.mActivities,
							new Object[] { event })).booleanValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Uses the same event-time guard, using key event times.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (lastKeyDownEventTime == event.getEventTime()) {
			return super.onKeyDown(keyCode, event);
		} else {
			lastKeyDownEventTime = event.getEventTime();

			Method method = (Method) this.pluginMethods.get("onKeyDown");
			if (method != null) {
				try {
					return ((Boolean) method.invoke(this.mActivities,
							new Object[] { Integer.valueOf(keyCode),
									event })).booleanValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		PrefsHolder.info("ProxyActivity", "onCreate->" + this);
		// Registers this proxy in the per-app list, creating the list the first time the app id is
		// seen.
		if (activityStacks == null) {
			activityStacks = new HashMap<String, List<Activity>>();
		}
		this.appId = getIntent().getStringExtra("extra.appid");

		if (activityStacks.get(this.appId) == null) {
			activityStack = new ArrayList<Activity>();
			activityStacks.put(appId, activityStack);
		}
		this.activityStack = activityStacks.get(this.appId);
		if (activityStack != null) {
			activityStack.add(this);
		}
		this.className = getIntent().getStringExtra("extra.class");
		// Defaults to -1 when the extra is absent, which makes onProxyEnd finish this proxy.
		this.requestCode = getIntent().getIntExtra("extra.requestCode", -1);
		this.mProxyManager = ProxyManager.getInstance();
		this.proxyModel = this.mProxyManager.getCachedModel(this.appId);
		this.finishOnResult = false;
		PrefsHolder.info("ProxyActivity", "mProxyManager=" + this.mProxyManager);
		PrefsHolder.info("ProxyActivity", "requestCode=" + this.requestCode);
		PrefsHolder.info("ProxyActivity", "mClass=" + this.className);
		// No cached model: this proxy shows a blank view, registers as the manager's activity and
		// listener, and starts loading. It does not launch the plugin itself.
		if (this.proxyModel == null) {
			setContentView(new View(this));
			this.finishOnResult = true;
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setMessage("加载中");
			ProxyManager.getInstance().setListener(this);
			ProxyManager.getInstance().setActivity(this);
			ProxyManager.getInstance().loadAppForResult(this.appId, getIntent(),
					requestCode);
			return;
		}

		// From here on, getAssets, getResources, getTheme and getClassLoader return the plugin's
		// objects.
		this.dexPath = this.proxyModel.mPath;
		this.assetManager = this.proxyModel.mAssetManager;
		this.mClassName = this.proxyModel.mResources;
		this.mDexPath = this.proxyModel.mTheme;
		this.classLoader = this.proxyModel.mClassLoader;
		this.customViewTag = this.proxyModel.mCustomViewTag;

		PrefsHolder.debug("ProxyActivity", "mDexPath=" + this.dexPath);

		// With no class named, the first activity listed in the archive is used. Flag 1 is
		// PackageManager.GET_ACTIVITIES. An archive with no activities leaves an empty proxy.
		if (this.className == null) {
			PackageManager packageManager = getPackageManager();
			PackageInfo packageInfo = packageManager
					.getPackageArchiveInfo(this.dexPath, 1);

			if ((packageInfo.activities == null)
					|| (packageInfo.activities.length <= 0)) {
				return;
			}
			this.className = packageInfo.activities[0].name;
			launchTargetActivity(this.className);
		} else {
			launchTargetActivity(this.className);
		}
		 
	}

	protected void onPause() {

		// The plugin is paused before the host, mirroring onResume, where the host resumes first.
		// onStop follows the same order.
		Method method = (Method) this.lifecycleMethods.get("onPause");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onPause();
	}

	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		Method method = (Method) this.lifecycleMethods.get("onPostCreate");
		if (method != null) {
			try {
				method.invoke(this.mActivities,
						new Object[] { savedInstanceState });
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

	}

	protected void onPostResume() {
		super.onPostResume();
		Method method = (Method) this.lifecycleMethods.get("onPostResume");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	protected void onRestart() {
		super.onRestart();
		Method method = (Method) this.lifecycleMethods.get("onRestart");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * After forwarding, the proxy resets ProxyManager and finishes. A proxy recreated from saved
	 * state closes instead of continuing.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		PrefsHolder.info("ProxyActivity", "->onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		Method method = (Method) this.lifecycleMethods
				.get("onRestoreInstanceState");
		if (method != null) {
			try {
				method.invoke(this.mActivities,
						new Object[] { savedInstanceState });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ProxyManager.getInstance().reset();
		finish();
	}

	protected void onResume() {
		super.onResume();

		Method method = (Method) this.lifecycleMethods.get("onResume");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	protected void onSaveInstanceState(Bundle outState) {
		PrefsHolder.info("ProxyActivity", "->onSaveInstanceState");
		// The host state is saved first, then the plugin writes into the same outState.
		super.onSaveInstanceState(outState);
		Method method = (Method) this.lifecycleMethods
				.get("onSaveInstanceState");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] { outState });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void onStart() {
		super.onStart();
		Method method = (Method) this.lifecycleMethods.get("onStart");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	protected void onStop() {
		Method method = (Method) this.lifecycleMethods.get("onStop");
		if (method != null) {
			try {
				method.invoke(this.mActivities, new Object[] {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}

}
