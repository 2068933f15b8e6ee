package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.cmcc.wificity.R;
import com.cmcc.wificity.Screens;
import com.cmcc.wificity.activity.userinfo.AccountTestSupport;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** F6: a school's notices and activities (loadhuodlist), the first tab of "my campus". */
@RunWith(RobolectricTestRunner.class)
// the host's application as a device starts it: its tests of a user logged in on the home log in through the home's login
@Config(application = com.cmcc.wificity.TestWicityApplication.class)
public class CampusNoticeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @SuppressWarnings("unchecked")
    static List<CampusNoticeAndActivityObject> notices(MyCampusNoticeAndActivityActivity activity) throws Exception {
        Field field = MyCampusNoticeAndActivityActivity.class.getDeclaredField("notices");
        field.setAccessible(true);
        return (List<CampusNoticeAndActivityObject>) field.get(activity);
    }

    @Test
    public void listsTheNoticesOfTheSchool() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new CampusBBSTabClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent tabs = shadowOf(home).getNextStartedActivity();
        MyCampusNoticeAndActivityActivity activity = CampusHost.build(
                new Intent(tabs).setClass(home, MyCampusNoticeAndActivityActivity.class));
        CampusHost.await(() -> {
            try {
                return notices(activity).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
        assertEquals("元旦晚会报名", notices(activity).get(0).activityname);
        assertEquals("期末考试安排", notices(activity).get(1).activityname);

        // the notice opens (topicInfo of a notice): no reply yet
        android.widget.ListView rows = (android.widget.ListView) activity.findViewById(R.id.listView_uc_simple_list1);
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 1);
        MyCampusNoticeDetailActivity notice = CampusHost.next(activity);
        android.widget.TextView replies = (android.widget.TextView) notice.findViewById(R.id.tvReplies_uc_my_campus_activity_detail_headervew1);
        CampusHost.await(() -> !notice.progressDialog.isShowing(), 10000);
        assertEquals("0", replies.getText().toString());
        CampusHost.settle();
    }

    @Test
    public void aNoticeCommentTappedBeforeLoggingInGoesOnAfterTheLogin() throws Exception {
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("base_config", android.content.Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", false).commit();
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new CampusBBSTabClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent tabs = shadowOf(home).getNextStartedActivity();
        MyCampusNoticeAndActivityActivity activity = CampusHost.build(
                new Intent(tabs).setClass(home, MyCampusNoticeAndActivityActivity.class));
        CampusHost.await(() -> {
            try {
                return notices(activity).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
        android.widget.ListView rows = (android.widget.ListView) activity.findViewById(R.id.listView_uc_simple_list1);
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 1);
        MyCampusNoticeDetailActivity notice = CampusHost.next(activity);
        CampusHost.settle();
        // 评论 asks for a login first; the user logs in (u1)
        notice.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        Intent login = shadowOf(notice).getNextStartedActivityForResult().intent;
        prefs.edit().putBoolean("is_login", true).putString("user_userId", "u1").commit();
        shadowOf(notice).receiveResult(login, android.app.Activity.RESULT_OK, null);
        // the comment goes on: the school data's form comes first, as the user's data has not come yet
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(notice).getNextStartedActivityForResult();
        org.junit.Assert.assertNotNull("nothing opened after the login", next);
        assertEquals(PerfectDataActivity.class.getName(), next.intent.getComponent().getClassName());
        CampusHost.settle();
    }

    /** The first activity of the school (元旦晚会报名, a2) opened from my campus's list, its detail loaded. */
    static MyCampusActivityDetailActivity openActivity() throws Exception {
        FragmentActivity home = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        new CampusBBSTabClickListener(CampusHomeTest.home(home)).onClick(null);
        Intent tabs = shadowOf(home).getNextStartedActivity();
        MyCampusNoticeAndActivityActivity list = CampusHost.build(
                new Intent(tabs).setClass(home, MyCampusNoticeAndActivityActivity.class));
        CampusHost.await(() -> {
            try {
                return notices(list).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.listView_uc_simple_list1);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        MyCampusActivityDetailActivity detail = CampusHost.next(list);
        CampusHost.settle();
        return detail;
    }

    /** The activity's comments tab, once its comments came (the data's one, and those posted by other tests). */
    static CommentFragment commentsOf(MyCampusActivityDetailActivity detail) throws Exception {
        detail.findViewById(R.id.rBtnTab03_uc_my_campus_activity_detail).performClick();
        CampusHost.settle();
        CommentFragment comments = (CommentFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_uc_my_campus_activity_detail);
        CampusHost.await(() -> comments.adapter.getCount() > 0, 10000);
        return comments;
    }

    static String comment(CommentFragment comments, int position) {
        android.widget.TextView comment = comments.adapter.getView(position, null, comments.listView)
                .findViewById(R.id.tvContent_uc_comment_item);
        return String.valueOf(comment == null ? null : comment.getText());
    }

    /** Publishes text on the publish screen that the comments tab started; the tab then lists it first, under the activity. */
    static void publish(MyCampusActivityDetailActivity detail, CommentFragment comments, String text) throws Exception {
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PublishCommentActivity.class.getName(), intent.getComponent().getClassName());
        PublishCommentActivity publish = CampusHost.build(intent);
        int before = comments.adapter.getCount();
        ((android.widget.EditText) publish.findViewById(R.id.etContent_uc_publish_comment)).setText(text);
        Screens.layOut(publish);
        Screens.assertSeen(publish.findViewById(R.id.tvOpt2_uc_commontitle));
        publish.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        CampusHost.await(publish::isFinishing, 10000);
        shadowOf(detail).receiveResult(intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        CampusHost.await(() -> comments.adapter.getCount() == before + 1, 10000);
        assertEquals(text, comment(comments, 0));
        CampusHost.settle();
    }

    @Test
    public void aUserLoggedInOnTheHomeCommentsOnAnActivity() throws Exception {
        AccountTestSupport.loggedInAs("10001", "13800000001");
        MyCampusActivityDetailActivity detail = openActivity();
        CommentFragment comments = commentsOf(detail);
        detail.findViewById(R.id.etIsay_uc_common_to_publish).performClick();
        publish(detail, comments, "算我一个");
    }

    /** The 校园 tile's splash names the school of the user logged in now, also after another user logged in on the device. */
    @Test
    public void theSplashShowsTheSchoolOfTheUserLoggedInNow() throws Exception {
        AccountTestSupport.loggedInAs("10016", "13800000016");
        SplashActivity splash = (SplashActivity) CampusHost.open(SplashActivity.class.getName());
        CampusHost.settle();
        assertEquals("西南大学", ProfileTest.text(splash, R.id.tvTitle_uc_splash_activity));
        AccountTestSupport.loggedInAs("10001", "13800000001");
        // the tile again, in the same process
        SplashActivity again = CampusHost.build(splash.getIntent());
        CampusHost.settle();
        assertEquals("重庆大学", ProfileTest.text(again, R.id.tvTitle_uc_splash_activity));
    }

    @Test
    public void aUserWithoutSchoolDataCompletesItThenComments() throws Exception {
        AccountTestSupport.loggedInAs("10015", "13800000015");
        MyCampusActivityDetailActivity detail = openActivity();
        CommentFragment comments = commentsOf(detail);
        detail.findViewById(R.id.etIsay_uc_common_to_publish).performClick();
        Intent form = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PerfectDataActivity.class.getName(), form.getComponent().getClassName());
        PerfectDataActivity perfect = CampusHost.build(form);
        assertEquals("重庆大学", ProfileTest.text(perfect, R.id.tvMyUniversity_uc_perfect_data));
        Screens.layOut(perfect);
        Screens.assertSeen(ProfileTest.button(perfect, "保存"));
        ProfileTest.button(perfect, "保存").performClick();
        CampusHost.await(perfect::isFinishing, 10000);
        shadowOf(detail).receiveResult(form, shadowOf(perfect).getResultCode(), shadowOf(perfect).getResultIntent());
        publish(detail, comments, "我也想去");
    }

    @Test
    public void opensAnActivityAndAppliesAfterLoggingIn() throws Exception {
        // no one logged in on the home (CampusHost.open gives the campus a new session reader)
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("base_config", android.content.Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_login", false).commit();
        MyCampusActivityDetailActivity detail = openActivity();
        assertEquals("12人\n我要报名", detail.applyCountView.getText().toString());
        // its photos and comments tabs
        detail.findViewById(R.id.rBtnTab02_uc_my_campus_activity_detail).performClick();
        CampusHost.settle();
        ActivityPictureFragment photos = (ActivityPictureFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.flFragment_uc_my_campus_activity_detail);
        // laid out as a phone lays it out, the activity's photo shows in its row
        CampusHost.await(() -> {
            Screens.layOut(detail);
            android.view.View title = photos.listView.findViewById(R.id.tvTitle_uc_activity_picture_listitem);
            return title != null && ((android.widget.TextView) title).getText().toString().equals("去年的元旦晚会");
        }, 10000);
        Screens.assertSeen(photos.listView.findViewById(R.id.img_uc_activity_picture_listitem));
        CommentFragment comments = commentsOf(detail);
        // the oldest row is the activity's comment, not the "no data" row
        assertEquals("我们宿舍报一个合唱", comment(comments, comments.adapter.getCount() - 1));
        Screens.layOut(detail);
        Screens.assertSeen(comments.listView.getChildAt(comments.listView.getHeaderViewsCount()));
        Screens.assertSeen(detail.findViewById(R.id.etIsay_uc_common_to_publish));

        detail.applyCountView.performClick();
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        // the host's login keeps the user's sex (u1: 1, a man)
        prefs.edit().putBoolean("is_login", true).putString("user_userId", "u1").putString("userSex", "1").commit();
        shadowOf(detail).receiveResult(login, android.app.Activity.RESULT_OK, null);
        CampusHost.settle();
        Intent form = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ApplyFormActivity.class.getName(), form.getComponent().getClassName());
        ApplyFormActivity apply = CampusHost.build(form);
        CampusHost.await(() -> apply.existingApply != null, 10000);
        assertEquals("男", apply.sexText.getText().toString());
        ((android.widget.EditText) apply.findViewById(R.id.etTelphone_uc_apply_form)).setText("13800000000");
        ProfileTest.button(apply, "提交报名").performClick();
        CampusHost.await(apply::isFinishing, 10000);
        shadowOf(detail).receiveResult(form, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        CampusHost.await(() -> detail.applyCountView.getText().toString().equals("13人\n已报名"), 10000);
        CampusHost.settle();
    }
}
