package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSMainActivity;
import com.cmcc.wificity.bbs.activity.BBSPostActivity;
import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;
import com.cmcc.wificity.newspapers.NativeKeyShadows;
import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C5/C8: from the forum home, a signed-in user posts a topic with a photo (it opens under his nickname, its photo opens, he deletes it; a photo taken while the post screen is recreated is kept) and a vote. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class PostTopicTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The phone's media provider, as far as the camera intent asks it: a photo's file is scanned to a content address. */
    public static final class MediaProvider extends android.content.ContentProvider {
        static String scanned;

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            scanned = arg;
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The topic's head above its floors (the one holding the view with this id). */
    private static View head(Activity detail, int id) {
        ListView list = (ListView) detail.findViewById(R.id.commentlistview);
        for (int i = 0; list.getAdapter() != null && i < list.getHeaderViewsCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    private static View head(BBSCommonDetailActivity detail) {
        return head(detail, R.id.praise);
    }

    /** The forum home's write button opens the post screen. */
    private static ActivityController<BBSPostActivity> postScreen(String account) throws Exception {
        BBSMainActivity forum = ForumTestSupport.myPosts(account);
        forum.findViewById(R.id.tab0).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> forum.findViewById(R.id.write) != null));
        forum.findViewById(R.id.write).performClick();
        return Robolectric.buildActivity(BBSPostActivity.class, shadowOf(forum).getNextStartedActivity()).setup();
    }

    /** The post screen's page of the given tab. */
    private static View form(BBSPostActivity post, int tab) {
        return post.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
    }

    /** The post screen's page of the given tab, its forum chosen. */
    private static View postPage(BBSPostActivity[] post, String account, int tab) throws Exception {
        post[0] = postScreen(account).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewGroup) post[0].findViewById(R.id.tabbar)).getChildAt(tab).findViewById(R.id.button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View form = form(post[0], tab);
        // the forum is chosen from the forums the server lists
        form.findViewById(R.id.categoryname).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("美食天地", ((TextView) form.findViewById(R.id.categoryname)).getText().toString());
        return form;
    }

    @Test
    public void aVoteTopicIsCheckedPostedAndOpensWithItsOptions() throws Exception {
        BBSPostActivity[] post = new BBSPostActivity[1];
        View form = postPage(post, "13800000002", 1);
        ((EditText) form.findViewById(R.id.title_edittext)).setText("周末去哪");
        ((EditText) form.findViewById(R.id.vote_desc)).setText("周末带孩子去哪");
        post[0].findViewById(R.id.committext).performClick();
        assertEquals("选择结束时间", ShadowToast.getTextOfLatestToast());

        // the end comes from the date screen
        form.findViewById(R.id.enddate).performClick();
        Intent choose = shadowOf(post[0]).getNextStartedActivity();
        Activity date = Robolectric.buildActivity(com.cmcc.wificity.bbs.activity.ChooseDateActivity.class, choose).setup().get();
        Screens.layOut(date);
        Screens.assertSeen(date.findViewById(R.id.submit));
        date.findViewById(R.id.submit).performClick();
        shadowOf(post[0]).receiveResult(choose, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
        assertTrue(((TextView) form.findViewById(R.id.enddate)).getText().length() > 0);

        ((EditText) form.findViewById(R.id.max_option)).setText("3");
        post[0].findViewById(R.id.committext).performClick();
        assertEquals("最多可选项不能超过选项数量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.max_option)).setText("1");
        LinearLayout options = (LinearLayout) form.findViewById(R.id.option_container);
        ((EditText) options.getChildAt(0).findViewById(R.id.options)).setText("爬山");
        ((EditText) options.getChildAt(1).findViewById(R.id.options)).setText("看展");
        post[0].findViewById(R.id.committext).performClick();

        assertTrue(ForumTestSupport.waitFor(() -> shadowOf(post[0]).peekNextStartedActivity() != null));
        Intent open = shadowOf(post[0]).getNextStartedActivity();
        assertEquals(com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity vote = Robolectric.buildActivity(com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity.class, open).setup().get();
        assertTrue(ForumTestSupport.waitFor(() -> head(vote, R.id.option_container) != null
                && ((LinearLayout) head(vote, R.id.option_container).findViewById(R.id.option_container)).getChildCount() == 2));
        LinearLayout shown = (LinearLayout) head(vote, R.id.option_container).findViewById(R.id.option_container);
        assertEquals("看展", ((TextView) shown.getChildAt(1).findViewById(R.id.optionname)).getText().toString());
    }

    @Test
    public void aPhotoTopicIsPostedOpensWithItsPhotoAndIsDeleted() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        BBSPostActivity[] posting = new BBSPostActivity[1];
        View form = postPage(posting, "13800000001", 0);
        BBSPostActivity post = posting[0];
        ((EditText) form.findViewById(R.id.title_edittext)).setText("江湖菜馆");
        ((EditText) form.findViewById(R.id.expression_edittext)).setText("辣子鸡好吃");

        // the add cell offers album or camera; the camera (another app) leaves its photo where it was asked
        GridView grid = (GridView) form.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(post).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
        byte[] photo = Files.readAllBytes(new File("stubs/data/forum/upload/t201-1.png").toPath());
        Files.write(new File(MediaProvider.scanned).toPath(), photo);
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());

        post.findViewById(R.id.committext).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发帖成功"));
        BBSCommonDetailActivity detail = Robolectric.buildActivity(BBSCommonDetailActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        assertTrue(ForumTestSupport.waitFor(() -> head(detail) != null));
        View head = head(detail);
        assertEquals("江湖菜馆", ((TextView) head.findViewById(R.id.postname)).getText().toString());
        // the poster's name in the forum, not his id
        assertEquals("城市用户", ((TextView) head.findViewById(R.id.name)).getText().toString());

        // the photo was kept: it opens in the viewer, and the server serves it back
        LinearLayout pictures = (LinearLayout) head.findViewById(R.id.img_container);
        assertEquals(1, pictures.getChildCount());
        pictures.getChildAt(0).findViewById(R.id.img).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(BBSShowImgActivity.class.getName(), viewer.getComponent().getClassName());
        String url = viewer.getStringArrayListExtra("urls").get(0);
        try (InputStream in = new URL(IPUtils.local(url)).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // the author deletes it
        assertEquals(View.VISIBLE, head.findViewById(R.id.delete).getVisibility());
        head.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPhotoTakenWhileThePostScreenIsRecreatedIsKept() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ActivityController<BBSPostActivity> screen = postScreen("13800000001");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView grid = (GridView) form(screen.get(), 0).findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // the phone takes the post screen down while the camera is in front; the photo comes back to the new one
        BBSPostActivity post = screen.recreate().get();
        shadowOf(post).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        grid = (GridView) form(post, 0).findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(((String) grid.getAdapter().getItem(0)).endsWith(".jpg"));
    }
}
