package com.cmcc.wificity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.cmcc.wificity.TestWicityApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** A11: the application installs the crash handler, which writes a crash's log to crash/wificity_cq_error on the SD card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CrashLogTest {

    @Test
    public void aCrashIsLoggedOnTheCard() throws Exception {
        assertSame(CrashHandler.getInstance(), TestWicityApplication.crashHandler);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the handler's own step before it ends the process (which a test can't let it do)
        Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        assertEquals(true, handle.invoke(CrashHandler.getInstance(), new IllegalStateException("boom", new RuntimeException("cause"))));

        File[] logs = new File(Environment.getExternalStorageDirectory(), "crash/wificity_cq_error").listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
        assertTrue(log.contains("java.lang.RuntimeException: cause"));
        assertTrue(log.contains("versionName="));
    }
}
