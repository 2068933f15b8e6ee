package com.cmcc.wificity.movie;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.ProxyLaunchActivity;
import com.pelvirex.plugin.core.PluginLoader;
import com.pelvirex.plugin.proxy.ProxyManager2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Opens a plug-in by appId the way the host does (stub server up) and follows the screens it starts. */
public final class PluginSupport {

	private PluginSupport() {
	}

	public static Application start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Field instance = ProxyManager2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ProxyManager2.init(app);
		StubServer.start();
		return app;
	}

	public static ProxyActivity open(Application app, String appId, Intent extras) throws InterruptedException {
		PluginLoader.getInstance().startPlugin(appId, extras);
		// A proxy opened before the plug-in is loaded loads it and hands over to a new launch.
		for (int round = 0; round < 3; round++) {
			Intent[] launch = new Intent[1];
			await(() -> launch[0] != null || (launch[0] = nextLaunch(app)) != null);
			ProxyLaunchActivity launchActivity = Robolectric.buildActivity(ProxyLaunchActivity.class, launch[0]).setup().get();
			ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, shadowOf(launchActivity).getNextStartedActivity()).setup().get();
			if (proxy.mRemoteActivity != null) {
				return proxy;
			}
		}
		throw new AssertionError("the plug-in's entry did not open");
	}

	static Intent nextLaunch(Application app) {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			if ("com.pelvirex.plugin.launch.VIEW".equals(intent.getAction())) {
				return intent;
			}
		}
		return null;
	}

	/** Follows a screen the plug-in started (in a new proxy of the same plug-in). */
	public static ProxyActivity follow(ProxyActivity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("a screen was started", next);
		return Robolectric.buildActivity(ProxyActivity.class, next).setup().get();
	}

	/** Logs in through the host's login screen (stubs/data/account/users.json), as a user does before opening a plug-in. */
	public static void login(String account, String password) throws InterruptedException {
		com.cmcc.wificity.activity.WicityValidationLoginActivity login =
				Robolectric.buildActivity(com.cmcc.wificity.activity.WicityValidationLoginActivity.class).setup().get();
		((android.widget.EditText) login.findViewById(com.cmcc.wificity.R.id.input_username)).setText(account);
		((android.widget.EditText) login.findViewById(com.cmcc.wificity.R.id.input_password)).setText(password);
		login.findViewById(com.cmcc.wificity.R.id.login_btn).performClick();
		await(login::isFinishing);
	}

	/** Lets the main looper run until the condition holds (answers come from the stub server's threads). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("in time", condition.getAsBoolean());
	}
}
