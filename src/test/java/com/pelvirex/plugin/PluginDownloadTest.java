package com.pelvirex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;
import com.pelvirex.plugin.core.PluginLoader;
import com.pelvirex.plugin.proxy.ProxyManager2;
import com.pelvirex.plugin.util.FileUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;

import stubserver.StubServer;

/**
 * A plug-in that the host does not ship: its version query and download from the stub server, the
 * MD5 check, the install into the plug-in dir and the load from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginHostApplication.class)
public class PluginDownloadTest {

	private static final String QUERY = "http://203.0.113.1:8081/cqCityAppFM/plugEdition/plugAction!queryPlug.action";

	private Application app;

	private Object result;

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	@AfterClass
	public static void stopServer() {
		StubServer.stop();
	}

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// A host that ships no plug-in: an empty native library dir.
		File libs = new File(app.getCacheDir(), "nolibs");
		libs.mkdirs();
		app.getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
		Field instance = ProxyManager2.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ProxyManager2.init(app);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private <T> AjaxCallBack<T> callBack() {
		result = null;
		return new AjaxCallBack<T>() {
			@Override
			public void onSuccess(T t) {
				result = t;
			}

			@Override
			public void onFailure(Throwable t, String strMsg) {
				result = t;
			}
		};
	}

	private Object await() throws InterruptedException {
		for (int i = 0; i < 500 && result == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return result;
	}

	/** The MD5 as the host's download check computes it. */
	private static String md5(File file) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		FileInputStream in = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			digest.update(buffer, 0, n);
		}
		in.close();
		return new BigInteger(1, digest.digest()).toString(16);
	}

	@Test
	public void downloadsChecksInstallsAndOpens() throws Exception {
		assertEquals(0, PluginLoader.getInstance().getPluginVersion("lib_cqc_app_testbaidu", true));
		assertEquals(0, PluginLoader.getInstance().getPluginVersion("lib_cqc_app_testbaidu", false));

		new FinalHttp().get(QUERY + "?app=testbaidu", this.<String>callBack());
		JSONObject plug = JSON.parseObject(String.valueOf(await())).getJSONArray("list").getJSONObject(0);
		assertEquals("testbaidu", plug.getString("app"));

		File saved = new File(app.getCacheDir(), "testbaidu.cqc");
		new FinalHttp().download(plug.getString("downloadUrl"), saved.getAbsolutePath(), false, this.<File>callBack());
		assertTrue(await() instanceof File);
		assertEquals(plug.getString("md5"), md5(saved));
		assertEquals(plug.getString("size"), String.valueOf(saved.length()));

		assertTrue(FileUtils.copyFile(saved.getAbsolutePath(), ProxyManager2.getApkPath("lib_cqc_app_testbaidu")));
		assertEquals(Integer.parseInt(plug.getString("version")),
				PluginLoader.getInstance().getPluginVersion("lib_cqc_app_testbaidu", false));
		PluginLoader.getInstance().loadPlugin("app_testbaidu");
		shadowOf(Looper.getMainLooper()).idle();

		Intent launch = shadowOf(app).getNextStartedActivity();
		assertNotNull(launch);
		assertEquals("lib_cqc_app_testbaidu", launch.getStringExtra(ProxyActivity.EXTRA_APPID));
		assertEquals("com.example.testbaidu", ProxyManager2.getInstance().getCachedModel("lib_cqc_app_testbaidu").mCustomViewTag);
	}

	@Test
	public void unknownPluginIsNotServed() throws Exception {
		new FinalHttp().get(QUERY + "?app=AP000000000000000000", this.<String>callBack());
		assertTrue(JSON.parseObject(String.valueOf(await())).getJSONArray("list").isEmpty());

		File saved = new File(app.getCacheDir(), "unknown.cqc");
		new FinalHttp().download("http://203.0.113.1:8081/cqCityAppFM/plugEdition/download/app_AP000000000000000000.apk",
				saved.getAbsolutePath(), false, this.<File>callBack());
		assertTrue(await() instanceof Throwable);
	}
}
