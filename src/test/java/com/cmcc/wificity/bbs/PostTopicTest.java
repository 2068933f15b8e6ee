package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** C5/C8: from the forum home, a signed-in user posts a topic with a photo; it opens under his nickname, its photo opens, he deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = {NativeKeyShadows.ShadowBase64.class, NativeKeyShadows.ShadowDes.class, NativeKeyShadows.ShadowDesBase64Tool.class})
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

    /** The topic's head above its floors. */
    private static View head(BBSCommonDetailActivity detail) {
        ListView list = (ListView) detail.findViewById(R.id.commentlistview);
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (view.findViewById(R.id.praise) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void aPhotoTopicIsPostedOpensWithItsPhotoAndIsDeleted() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        BBSMainActivity forum = ForumTestSupport.myPosts("13800000001");
        forum.findViewById(R.id.tab0).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> forum.findViewById(R.id.write) != null));
        forum.findViewById(R.id.write).performClick();
        Intent open = shadowOf(forum).getNextStartedActivity();
        BBSPostActivity post = Robolectric.buildActivity(BBSPostActivity.class, open).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment page = post.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        View form = page.getView();

        // the forum is chosen from the forums the server lists
        form.findViewById(R.id.categoryname).performClick();
        assertTrue(ForumTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("美食天地", ((TextView) form.findViewById(R.id.categoryname)).getText().toString());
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
}
