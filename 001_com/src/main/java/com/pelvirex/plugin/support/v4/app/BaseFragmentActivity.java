package com.pelvirex.plugin.support.v4.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelvirex.plugin.ProxyActivity;

import java.lang.reflect.Field;

/**
 * The base of every plug-in screen. Inside the host, ProxyActivity builds the screen by reflection
 * (never attached as an activity), hands itself over through setProxy and forwards the lifecycle
 * through the public callbacks below: then views, resources, intents, results and finishing go
 * through the proxy, and the screen only drives its fragments. Without a proxy it is an ordinary
 * activity with fragments.
 */
public class BaseFragmentActivity extends Activity {

	/** The activity that shows this screen; null when it runs as an activity itself. */
	protected Activity mProxyActivity;

	protected String mDexPath;

	protected String mAppId;

	protected ClassLoader mClassLoader;

	final FragmentManager mFragments = new FragmentManager(this);

	public void setProxy(Activity proxyActivity, String dexPath, String appId) {
		if (mProxyActivity == null) {
			// Context calls (package, services, preferences, ...) now reach the proxy.
			attachBaseContext(proxyActivity);
		}
		mProxyActivity = proxyActivity;
		mDexPath = dexPath;
		mAppId = appId;
	}

	public void setProxy(Activity proxyActivity, String dexPath, String appId, ClassLoader classLoader) {
		setProxy(proxyActivity, dexPath, appId);
		mClassLoader = classLoader;
	}

	/** The activity on screen: the proxy when there is one, else this. */
	public Activity getActivity() {
		return mProxyActivity != null ? mProxyActivity : this;
	}

	public FragmentManager getSupportFragmentManager() {
		return mFragments;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (mProxyActivity == null) {
			super.onCreate(savedInstanceState);
		}
		mFragments.dispatchState(FragmentManager.CREATED);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		if (mProxyActivity == null) {
			super.onPostCreate(savedInstanceState);
		}
		mFragments.dispatchState(FragmentManager.ACTIVITY_CREATED);
	}

	@Override
	public void onStart() {
		if (mProxyActivity == null) {
			super.onStart();
		}
		mFragments.dispatchState(FragmentManager.ACTIVITY_CREATED);
		mFragments.executePendingTransactions();
		mFragments.dispatchState(FragmentManager.STARTED);
	}

	@Override
	public void onRestart() {
		if (mProxyActivity == null) {
			super.onRestart();
		}
	}

	@Override
	public void onResume() {
		if (mProxyActivity == null) {
			super.onResume();
		}
		mFragments.executePendingTransactions();
	}

	/** Resumes the fragments through onResumeFragments, as the support library does. */
	@Override
	public void onPostResume() {
		if (mProxyActivity == null) {
			super.onPostResume();
		}
		onResumeFragments();
		mFragments.executePendingTransactions();
	}

	protected void onResumeFragments() {
		mFragments.dispatchState(FragmentManager.RESUMED);
	}

	@Override
	public void onPause() {
		mFragments.dispatchState(FragmentManager.STARTED);
		if (mProxyActivity == null) {
			super.onPause();
		}
	}

	@Override
	public void onStop() {
		mFragments.dispatchState(FragmentManager.ACTIVITY_CREATED);
		if (mProxyActivity == null) {
			super.onStop();
		}
	}

	@Override
	public void onDestroy() {
		mFragments.dispatchState(FragmentManager.INITIALIZING);
		if (mProxyActivity == null) {
			super.onDestroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (mProxyActivity == null) {
			super.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (mProxyActivity == null) {
			super.onRestoreInstanceState(savedInstanceState);
		}
	}

	/** A request code above 16 bits names the fragment that asked (see startActivityFromFragment). */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		int index = (requestCode >> 16) - 1;
		if (index >= 0) {
			Fragment fragment = mFragments.getActive(index);
			if (fragment != null) {
				fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
			}
			return;
		}
		if (mProxyActivity == null) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if (mFragments.popBackStackImmediate()) {
			return;
		}
		if (mProxyActivity == null) {
			super.onBackPressed();
		} else {
			finish();
		}
	}

	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		if (requestCode == -1) {
			startActivityForResult(intent, -1);
		} else {
			startActivityForResult(intent, ((mFragments.indexOf(fragment) + 1) << 16) + (requestCode & 0xffff));
		}
	}

	/**
	 * A screen of the plug-in (a class the host does not declare) opens in a new proxy of the same
	 * plug-in; anything else opens as it is.
	 */
	Intent toProxyIntent(Intent intent) {
		ComponentName component = intent.getComponent();
		if (mProxyActivity == null || component == null
				|| mProxyActivity.getPackageManager().resolveActivity(intent, 0) != null) {
			return intent;
		}
		Intent proxyIntent = new Intent(intent);
		proxyIntent.setClass(mProxyActivity, mProxyActivity.getClass());
		proxyIntent.putExtra(ProxyActivity.EXTRA_CLASS, component.getClassName());
		if (!intent.hasExtra(ProxyActivity.EXTRA_APPID)) {
			proxyIntent.putExtra(ProxyActivity.EXTRA_APPID, mAppId);
		}
		return proxyIntent;
	}

	@Override
	public void startActivity(Intent intent) {
		startActivityForResult(intent, -1);
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		startActivityForResult(intent, -1, options);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode, null);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		if (mProxyActivity == null) {
			super.startActivityForResult(intent, requestCode, options);
		} else {
			mProxyActivity.startActivityForResult(toProxyIntent(intent), requestCode, options);
		}
	}

	/** The result set on this screen (setResult is final in Activity) goes to the proxy. */
	@Override
	public void finish() {
		if (mProxyActivity == null) {
			super.finish();
			return;
		}
		try {
			Field code = Activity.class.getDeclaredField("mResultCode");
			Field data = Activity.class.getDeclaredField("mResultData");
			code.setAccessible(true);
			data.setAccessible(true);
			// A screen that set its result on the proxy (getActivity().setResult) keeps it.
			if (code.getInt(this) != RESULT_CANCELED || data.get(this) != null) {
				mProxyActivity.setResult(code.getInt(this), (Intent) data.get(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mProxyActivity.finish();
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		if (mProxyActivity == null) {
			super.overridePendingTransition(enterAnim, exitAnim);
		} else {
			mProxyActivity.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	@Override
	public boolean isFinishing() {
		return mProxyActivity == null ? super.isFinishing() : mProxyActivity.isFinishing();
	}

	@Override
	public void setContentView(int layoutResID) {
		if (mProxyActivity == null) {
			super.setContentView(layoutResID);
		} else {
			mProxyActivity.setContentView(layoutResID);
		}
	}

	@Override
	public void setContentView(View view) {
		if (mProxyActivity == null) {
			super.setContentView(view);
		} else {
			mProxyActivity.setContentView(view);
		}
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (mProxyActivity == null) {
			super.setContentView(view, params);
		} else {
			mProxyActivity.setContentView(view, params);
		}
	}

	@Override
	public <T extends View> T findViewById(int id) {
		return mProxyActivity == null ? super.<T>findViewById(id) : mProxyActivity.<T>findViewById(id);
	}

	@Override
	public Intent getIntent() {
		return mProxyActivity == null ? super.getIntent() : mProxyActivity.getIntent();
	}

	@Override
	public void setIntent(Intent newIntent) {
		if (mProxyActivity == null) {
			super.setIntent(newIntent);
		} else {
			mProxyActivity.setIntent(newIntent);
		}
	}

	@Override
	public Resources getResources() {
		return mProxyActivity == null ? super.getResources() : mProxyActivity.getResources();
	}

	@Override
	public AssetManager getAssets() {
		return mProxyActivity == null ? super.getAssets() : mProxyActivity.getAssets();
	}

	@Override
	public Resources.Theme getTheme() {
		return mProxyActivity == null ? super.getTheme() : mProxyActivity.getTheme();
	}

	@Override
	public ClassLoader getClassLoader() {
		return mClassLoader == null ? super.getClassLoader() : mClassLoader;
	}

	@Override
	public LayoutInflater getLayoutInflater() {
		return mProxyActivity == null ? super.getLayoutInflater() : mProxyActivity.getLayoutInflater();
	}

	@Override
	public Object getSystemService(String name) {
		return mProxyActivity == null ? super.getSystemService(name) : mProxyActivity.getSystemService(name);
	}

	@Override
	public Window getWindow() {
		return mProxyActivity == null ? super.getWindow() : mProxyActivity.getWindow();
	}

	@Override
	public WindowManager getWindowManager() {
		return mProxyActivity == null ? super.getWindowManager() : mProxyActivity.getWindowManager();
	}

	@Override
	public Context getApplicationContext() {
		return mProxyActivity == null ? super.getApplicationContext() : mProxyActivity.getApplicationContext();
	}

	@Override
	public View getCurrentFocus() {
		return mProxyActivity == null ? super.getCurrentFocus() : mProxyActivity.getCurrentFocus();
	}
}
