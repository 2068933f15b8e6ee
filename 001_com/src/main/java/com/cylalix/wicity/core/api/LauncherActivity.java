package com.cylalix.wicity.core.api;

import java.lang.reflect.Constructor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cylalix.wicity.core.Log;

/**
 * Shows the view of an app2 launcher. The launcher "pkg.NameLauncher" is the view "pkg.NameView"
 * when no class of its own name exists; the view is built with (Context, Bundle).
 */
public class LauncherActivity extends Activity {

	static final String EXTRA_CLASS = "launcher.class";
	static final String EXTRA_DATA = "launcher.data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Coreapi.init(this);
		Bundle data = getIntent().getBundleExtra(EXTRA_DATA);
		String name = getIntent().getStringExtra(EXTRA_CLASS);
		Class<?> cls = findClass(this, data == null ? null : data.getString("appid"), name);
		try {
			Constructor<?> c = cls.getConstructor(Context.class, Bundle.class);
			setContentView((View) c.newInstance(this, data));
		} catch (Exception e) {
			Log.e("LauncherActivity", "cannot show " + name, e);
			finish();
		}
	}

	/** The class of launcher name: from the app's own dex when unpacked, else from the class path. */
	static Class<?> findClass(Context context, String appId, String name) {
		if (name == null) {
			return null;
		}
		String[] names = name.endsWith("Launcher")
				? new String[] { name, name.substring(0, name.length() - "Launcher".length()) + "View" }
				: new String[] { name };
		for (String n : names) {
			Class<?> cls = null;
			if (appId != null && Coreapi.getContext() != null) {
				cls = Utility.loadClass(context, appId, n);
			}
			if (cls == null) {
				try {
					cls = Class.forName(n, true, context.getClassLoader());
				} catch (ClassNotFoundException e) {
					continue;
				}
			}
			return cls;
		}
		return null;
	}
}
