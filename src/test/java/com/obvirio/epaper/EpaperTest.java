package com.obvirio.epaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cmcc.wificity.StartHost;
import com.cmcc.wificity.violation.CarHost;
import com.obvirio.epaper.activities.ShareActivity;
import com.obvirio.epaper.activities.ViewLocalPaperActivity;
import com.obvirio.epaper.activities.XebPaperReaderActivity;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.db.DatabaseHelper;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.db.LocalPaperPersistence;
import com.obvirio.epaper.html.XebNaviNode;
import com.obvirio.epaper.util.Util;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.EpaperEndpoints;
import stubserver.StubServer;

/**
 * H1: the e-paper module. The shelf runs its download service, whose query alarm delivers today's
 * issue to the shelf (and reports it); the shelf (ViewLocalPaperActivity) lists it, a tap opens it in the reader, a
 * page is forwarded to the share screen, and leaving the reader keeps the page read last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { StartHost.ShadowBoundService.class, StartHost.ShadowDueAlarm.class })
public class EpaperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static List<Cache> shelf(Context context) {
        LocalPaperPersistence db = new LocalPaperPersistence(context);
        db.open();
        List<Cache> papers = db.query(new Expression());
        db.close();
        return papers;
    }

    static int id(String name) {
        return Util.getWrapperResId(RuntimeEnvironment.getApplication(), "R.id." + name, 0);
    }

    /** A new database and the storage card in, as the shelf finds them on a new device. */
    static void device(Application app) {
        new DatabaseHelper(app).closeDB();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void theAlarmDeliversAnIssueThatTheShelfOpensToRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        device(app);
        int reports = EpaperEndpoints.REPORTS.size();
        // the shelf, as its tile opens it, runs the download service, whose query alarm goes off half a minute later
        ViewLocalPaperActivity shelf = Robolectric.buildActivity(ViewLocalPaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        CarHost.await(() -> EpaperEndpoints.REPORTS.size() == reports + 1, 10000);
        assertEquals("sc20261217 0", EpaperEndpoints.REPORTS.get(reports));
        List<Cache> papers = shelf(app);
        assertEquals(1, papers.size());
        LocalPaperInfo paper = (LocalPaperInfo) papers.get(0);
        assertEquals("山城晚报", paper.getProductName());
        assertEquals("冬季供暖保障启动", paper.getSubTitles()[1]);

        ListView list = (ListView) shelf.findViewById(id("list_task"));
        CarHost.await(() -> list.getAdapter().getCount() == 2, 10000);
        list.performItemClick(null, 1, 1);
        Intent read = shadowOf(shelf).getNextStartedActivity();
        XebPaperReaderActivity reader = Robolectric.buildActivity(XebPaperReaderActivity.class, read).setup().get();
        ViewGroup pages = (ViewGroup) reader.findViewById(id("view_container"));
        CarHost.await(() -> reader.findViewById(id("sub_xeb_coverview")) != null, 10000);

        // a touch on the cover opens the content table; its first headline opens the page
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ListView headlines = (ListView) ((ViewGroup) reader.findViewById(id("xeb_index_list_container"))).getChildAt(0);
        assertEquals("轨道九号线全线贯通", ((XebNaviNode) headlines.getItemAtPosition(0)).getText());
        headlines.performItemClick(null, 0, 0);
        ViewGroup flip = (ViewGroup) pages.getChildAt(1);
        WebView page = (WebView) flip.getChildAt(0).findViewById(id("sub_xeb_webview"));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/sc20261217/3"));
        // the next article waits on the page after
        WebView next = (WebView) flip.getChildAt(1).findViewById(id("sub_xeb_webview"));
        CarHost.await(() -> String.valueOf(shadowOf(next).getLastLoadedUrl()).endsWith("/sc20261217/4"), 10000);

        // a long press on a picture offers to forward the page; the share screen has no account to send with
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "file://" + paper.getThumbnailFilePath()));
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent forward = shadowOf(reader).getNextStartedActivity();
        assertEquals("轨道九号线全线贯通 来自于《山城晚报》  @示例报刊", forward.getStringExtra("content"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, forward).setup().get();
        CarHost.await(() -> ((ImageView) share.findViewById(id("imageview"))).getDrawable() != null, 10000);
        share.findViewById(id("id_btn_send")).performClick();
        assertEquals("请先打开新浪微博分享开关", ShadowToast.getTextOfLatestToast());

        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        paper = (LocalPaperInfo) shelf(app).get(0);
        assertEquals(3, paper.getLastReadPosition());
        assertTrue(paper.isRead());
    }

    /** Pulling the shelf asks for new issues (its query alarm goes off at once): a closed network switch is told, then the new one comes. */
    @Test
    public void theShelfsRefreshTellsWhatTheQueryFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        device(app);
        ViewLocalPaperActivity shelf = Robolectric.buildActivity(ViewLocalPaperActivity.class).setup().get();
        ListView list = (ListView) shelf.findViewById(id("list_task"));
        String switchKey = app.getString(Util.getWrapperResId(app, "R.string.obvirio_paper_PREFS_KEY_NETWORK_SWITCHER", 0));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(switchKey, false).commit();
        pull(list);
        CarHost.await(() -> "网络开关已关闭".equals(ShadowToast.getTextOfLatestToast()), 10000);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(switchKey, true).commit();
        int reports = EpaperEndpoints.REPORTS.size();
        pull(list);
        CarHost.await(() -> "有新的报刊，开始下载".equals(ShadowToast.getTextOfLatestToast()), 10000);
        CarHost.await(() -> EpaperEndpoints.REPORTS.size() == reports + 2 && list.getAdapter().getCount() == 3, 10000);
    }

    /** "Delete all" from a paper's menu, keeping locked papers (the box left unticked), leaves the locked paper on the shelf. */
    @Test
    public void deletingAllKeepsTheLockedPaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        device(app);
        ViewLocalPaperActivity shelf = Robolectric.buildActivity(ViewLocalPaperActivity.class).setup().get();
        ListView list = (ListView) shelf.findViewById(id("list_task"));
        String switchKey = app.getString(Util.getWrapperResId(app, "R.string.obvirio_paper_PREFS_KEY_NETWORK_SWITCHER", 0));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(switchKey, true).commit();
        int reports = EpaperEndpoints.REPORTS.size();
        pull(list);
        CarHost.await(() -> EpaperEndpoints.REPORTS.size() == reports + 2 && list.getAdapter().getCount() == 3, 10000);

        // the first paper is locked from its menu, then the second's menu deletes all
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Cache> left = shelf(app);
        assertEquals(1, left.size());
        assertTrue(((LocalPaperInfo) left.get(0)).isLock());
    }

    static void pull(ListView list) {
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 200, 0));
    }
}
