package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** F5: campus-style photos from the forum grid (allShowPhoto), searched by title (searchShowPhoto). */
@RunWith(RobolectricTestRunner.class)
public class CampusStyleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static CampusStyleDetailActivity openPhotos() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment fragment = CampusHomeTest.home(home);
        CampusHost.await(() -> fragment.forums.size() == 5, 5000);
        fragment.forumGrid.performItemClick(null, 1, 1);
        Intent photos = shadowOf(home).getNextStartedActivity();
        return CampusHost.build(photos);
    }

    @Test
    public void listsThePhotosNewestFirst() throws Exception {
        CampusStyleDetailActivity activity = openPhotos();
        CampusHost.await(() -> activity.adapter.itemCount() == 3, 5000);
        assertEquals("湖边日落", ((CampusStylePhotoObject) activity.listRequest.response.items.get(0)).title);
        assertEquals(3, activity.listRequest.totalCount);
    }

    @Test
    public void searchesThePhotosByTitle() throws Exception {
        CampusStyleDetailActivity activity = openPhotos();
        CampusHost.await(() -> activity.adapter.itemCount() == 3, 5000);
        ((TextView) activity.findViewById(R.id.tv_search_opt)).setText("标题");
        ((EditText) activity.findViewById(R.id.et_search_text)).setText("篮球");
        new ToolbarClickListener(activity).onClick(activity.findViewById(R.id.iv_search_btn));
        CampusHost.await(() -> activity.adapter.itemCount() == 1, 5000);
        assertEquals("篮球赛决赛", ((CampusStylePhotoObject) activity.listRequest.response.items.get(0)).title);
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        CampusStyleDetailActivity activity = openPhotos();
        CampusHost.await(() -> activity.adapter.itemCount() == 3, 5000);
        ((TextView) activity.findViewById(R.id.tv_search_opt)).setText("标题");
        new ToolbarClickListener(activity).onClick(activity.findViewById(R.id.iv_search_btn));
        assertEquals(activity.getString(R.string.uc_search_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.adapter.itemCount());
    }

    @Test
    public void aPhotosCommentsTakeANewOneAfterLoggingIn() throws Exception {
        // no one logged in on the home (CampusHost.open gives the campus a new session reader)
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("base_config", android.content.Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", false).commit();
        CampusStyleDetailActivity activity = openPhotos();
        CampusHost.await(() -> activity.adapter.itemCount() == 3, 5000);
        // the first row's first photo is the newest, 湖边日落, with one comment
        android.view.View row = activity.adapter.getView(0, null, activity.listView);
        row.findViewById(R.id.ivImage1_uc_campusstyle_listitem).performClick();
        org.robolectric.android.controller.ActivityController<BigPictureActivity> shown = org.robolectric.Robolectric
                .buildActivity(BigPictureActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        BigPictureActivity picture = shown.get();
        CampusHost.await(() -> picture.replyAdapter.getCount() == 1, 10000);

        picture.findViewById(R.id.uc_big_reply).performClick();
        CheckLoginInfoActivity check = CampusHost.next(picture);
        Intent login = shadowOf(check).getNextStartedActivityForResult().intent;
        prefs.edit().putBoolean("is_login", true).putString("user_userId", "u2").commit();
        shadowOf(check).receiveResult(login, android.app.Activity.RESULT_OK, null);
        // the login screen's intent stays on the started list: wait for the one the gate starts after the login
        CampusHost.await(() -> shadowOf(check).peekNextStartedActivity() != null && PublishCommentActivity.class.getName()
                .equals(shadowOf(check).peekNextStartedActivity().getComponent().getClassName()), 10000);
        PublishCommentActivity publish = CampusHost.next(check);
        shown.pause().stop();
        ((EditText) publish.findViewById(R.id.etContent_uc_publish_comment)).setText("日落真好看");
        publish.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        CampusHost.await(publish::isFinishing, 10000);
        shown.restart().resume();
        CampusHost.await(() -> picture.replyAdapter.getCount() == 2, 10000);
        CampusHost.settle();
    }

    /** The picture viewer as a photo of the list opens it, for the given title and pictures. */
    static BigPictureActivity showPictures(String title, String... imagePaths) throws Exception {
        Intent intent = new Intent().setClassName("com.cmcc.wificity", BigPictureActivity.class.getName())
                .putExtra("imagePaths", imagePaths).putExtra("title", title).putExtra("id", "p1");
        return CampusHost.build(intent);
    }

    @Test
    public void aTitleWithAPercentSignShowsThePictures() throws Exception {
        BigPictureActivity picture = showPictures("满分100%的晚霞", "/images/show/p1_1.jpg", "/images/show/p1_2.jpg");
        String counter = ((TextView) picture.findViewById(R.id.tvTitle_uc_big_picture)).getText().toString();
        assertTrue(counter, counter.startsWith("满分100%的晚霞("));
        CampusHost.settle();
    }

    @Test
    public void theNextButtonShowsEachPictureInTurn() throws Exception {
        // a photo holds up to five pictures
        BigPictureActivity picture = showPictures("银杏大道秋色", "/images/show/p1_1.jpg", "/images/show/p1_2.jpg",
                "/images/show/p2_1.jpg", "/images/show/p3_1.jpg", "/images/show/p1_1.jpg");
        Screens.layOut(picture);
        for (int shown = 2; shown <= 5; shown++) {
            picture.findViewById(R.id.uc_big_nextpic).performClick();
            CampusHost.settle();
            Screens.layOut(picture);
            assertEquals(shown, picture.picturePager.getCurrentItem());
            assertFalse(picture.isFinishing());
        }
        CampusHost.settle();
    }
}
