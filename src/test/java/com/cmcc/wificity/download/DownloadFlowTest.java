package com.cmcc.wificity.download;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** A7: an app put on the download list is fetched by DownloadService into the download folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class DownloadFlowTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static int status(ContentResolver cr, String url) {
        try (Cursor c = cr.query(Downloads.CONTENT_URI, new String[] { "status" }, "uri = ?", new String[] { url }, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private static void runService(ContentResolver cr, String url) throws InterruptedException {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        while (service.runNext()) {
        }
    }

    @Test
    public void downloadReachesSuccessWithTheFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        DownloadBean bean = new DownloadBean();
        bean.setName("天气");
        bean.setAppid("AP500000000000010001");
        bean.setDownloadUrl("http://203.0.113.1:8081/cqCityAppFM/appdownload/weather.apk");
        DownloadUtils.startDownload(app, bean);
        assertEquals(1, DownloadManager.getDownloadStatus(cr, bean.getDownloadUrl()));

        runService(cr, bean.getDownloadUrl());
        assertEquals(200, status(cr, bean.getDownloadUrl()));
        assertEquals(2, DownloadManager.getDownloadStatus(cr, bean.getDownloadUrl(), "AP500000000000010001"));
        File file = new File(DownloadManager.getFilePath(cr,
                android.content.ContentUris.withAppendedId(Downloads.CONTENT_URI, DownloadManager.getIdByUrl(cr, bean.getDownloadUrl()))));
        assertTrue(file.isFile());
        // a package is binary (a zip): it arrives byte for byte
        org.junit.Assert.assertArrayEquals(Files.readAllBytes(new File("stubs/data/home/apps/weather.apk").toPath()),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingPackageEndsInError() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        DownloadBean bean = new DownloadBean();
        bean.setName("无");
        bean.setAppid("AP500000000000010002");
        bean.setDownloadUrl("http://203.0.113.1:8081/cqCityAppFM/appdownload/none.apk");
        DownloadUtils.startDownload(app, bean);
        runService(cr, bean.getDownloadUrl());
        assertEquals(404, status(cr, bean.getDownloadUrl()));
        assertEquals(3, DownloadManager.getDownloadStatus(cr, bean.getDownloadUrl()));
    }
}
