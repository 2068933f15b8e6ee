package com.zentezo.xxt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.zentezo.xxt.config.AppState;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.module.EduInformation;
import com.zentezo.xxt.module.XxtGroupInfo;
import com.zentezo.xxt.util.WifiCityConfig;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * H2: the school-messaging module from its entry screen (xxt.ui.MainActivity): the host user's
 * phone finds the account, the education home opens, a category lists its news and one is read.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolMessagingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void await(BooleanSupplier done) throws Exception {
        com.cmcc.wificity.violation.CarHost.await(done, 10000);
    }

    /**
     * The entry screen for the host user of stubs/data/account/users.json with this phone, signed in through the
     * host's login screen (inboxKey: the launch extra is_key_inbox).
     */
    static MainActivity start(String phone, String inboxKey) throws Exception {
        // the module's config keeps the first context it got: this test's
        java.lang.reflect.Field config = WifiCityConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        Activity login = com.cmcc.wificity.activity.userinfo.AccountTestSupport.login(phone, "123456");
        await(login::isFinishing);
        assertEquals(phone, WifiCityConfig.getInstance(RuntimeEnvironment.getApplication()).getPrefs().getString("phone", ""));
        return (MainActivity) open(new Intent().setClassName("com.cmcc.wificity", "com.zentezo.xxt.ui.MainActivity")
                .putExtra("is_key_inbox", inboxKey));
    }

    @Test
    public void theAccountOpensTheEducationNewsAndOneIsRead() throws Exception {
        MainActivity main = start("13800000001", null);
        await(main::isFinishing);
        assertEquals("同步校讯通账号连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟", AppState.currentUser.messageContent);
        assertEquals("家长", AppState.currentUser.extraInfo);

        Intent homeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(EducationHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        EducationHomeActivity home = (EducationHomeActivity) open(homeIntent);
        GridView grid = (GridView) home.findViewById(R.id.app_gridView);
        grid.performItemClick(null, 0, 0);
        Intent newsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(1, newsIntent.getIntExtra("categoryId", 0));

        EduNewsListActivity news = (EduNewsListActivity) open(newsIntent);
        await(() -> news.informations != null && shadowOf(news).getDialogById(264) == null);
        assertEquals(3, news.informations.size());
        EduInformation newest = news.informations.get(0);
        assertEquals("寒假安全提示", newest.getTitle());

        ListView list = (ListView) news.findViewById(R.id.pull_listview);
        list.performItemClick(null, 1, 1);
        NewsDetailActivity detail = (NewsDetailActivity) open(shadowOf(news).getNextStartedActivity());
        TextView title = (TextView) detail.findViewById(R.id.news_title);
        await(() -> title.getText().length() > 0 && shadowOf(detail).getDialogById(264) == null);
        assertEquals("寒假安全提示", title.getText().toString());
    }

    @Test
    public void aNewsArticleKeepsTheTextAfterAnImage() throws Exception {
        MainActivity main = start("13800000001", null);
        await(main::isFinishing);
        EducationHomeActivity home = (EducationHomeActivity) open(shadowOf(main).getNextStartedActivity());
        ((GridView) home.findViewById(R.id.app_gridView)).performItemClick(null, 0, 0);
        EduNewsListActivity news = (EduNewsListActivity) open(shadowOf(home).getNextStartedActivity());
        await(() -> news.informations != null && shadowOf(news).getDialogById(264) == null);
        int index = 0;
        while (!"期末复习的五个好习惯".equals(news.informations.get(index).getTitle())) {
            index++;
        }
        ((ListView) news.findViewById(R.id.pull_listview)).performItemClick(null, index + 1, index + 1);
        NewsDetailActivity detail = (NewsDetailActivity) open(shadowOf(news).getNextStartedActivity());
        await(() -> shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<img src=\"a.png\">每天复盘。</p>"));
    }

    @Test
    public void aPhoneWithoutTheServiceIsTurnedAway() throws Exception {
        MainActivity main = start("13800000006", null);
        await(main::isFinishing);
        assertEquals("您未订购校讯通业务，暂时无法访问本栏目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theInboxKeyOpensTheReceivedMessagesNewestFirst() throws Exception {
        MainActivity main = start("13800000001", "XXT_IS_KEY_INBOX");
        await(main::isFinishing);
        Intent inboxIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(JxhdReceivedMessageActivity.class.getName(), inboxIntent.getComponent().getClassName());
        JxhdReceivedMessageActivity inbox = (JxhdReceivedMessageActivity) open(inboxIntent);
        await(() -> inbox.adapter != null && shadowOf(inbox).getDialogById(264) == null);
        assertEquals(2, inbox.adapter.getMessages().size());
        assertEquals("刘老师", inbox.adapter.getMessages().get(0).getSendUserName());
    }

    @Test
    public void readingAMessageMarksItRead() throws Exception {
        // the teacher account of 13800000005 (its one message, m3, unread) opens the inbox
        MainActivity main = start("13800000005", "XXT_IS_KEY_INBOX");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !MainActivity.progressDialog.isShowing());
        AlertDialog roles = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(roles).clickOnItem(0);
        roles.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        Intent inboxIntent = shadowOf(main).getNextStartedActivity();
        JxhdReceivedMessageActivity inbox = (JxhdReceivedMessageActivity) open(inboxIntent);
        await(() -> inbox.adapter != null && shadowOf(inbox).getDialogById(264) == null);
        assertEquals(0, inbox.adapter.getMessages().get(0).getMessageStatus());
        ((ListView) inbox.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        open(shadowOf(inbox).getNextStartedActivity());
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "org.elderen.client.cqxxt.READ_MESSAGE".equals(i.getAction())));
        // the server keeps it read: the inbox opened again shows it so
        JxhdReceivedMessageActivity again = (JxhdReceivedMessageActivity) open(inboxIntent);
        await(() -> again.adapter != null && shadowOf(again).getDialogById(264) == null);
        assertEquals(1, again.adapter.getMessages().get(0).getMessageStatus());
    }

    @Test
    public void aPhoneWithTwoAccountsGoesOnWithTheChosenRole() throws Exception {
        MainActivity main = start("13800000005", null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !MainActivity.progressDialog.isShowing());
        AlertDialog roles = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(roles).clickOnItem(1);
        roles.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        assertEquals("重庆市第一中学", AppState.currentUser.sender);
        assertEquals("家长", AppState.currentUser.extraInfo);
        assertEquals(EducationHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeSchoolTileShowsTheContactsAndTheUnreadCount() throws Exception {
        MainActivity main = start("13800000001", null);
        await(main::isFinishing);
        EducationHomeActivity home = (EducationHomeActivity) open(shadowOf(main).getNextStartedActivity());
        ((GridView) home.findViewById(R.id.app_gridView)).performItemClick(null, 4, 4);
        XxtActivity hub = (XxtActivity) open(shadowOf(home).getNextStartedActivity());
        TextView inbox = (TextView) hub.findViewById(R.id.xxt_inbox);
        ExpandableListView friends = (ExpandableListView) hub.findViewById(R.id.friend_list);
        await(() -> friends.getExpandableListAdapter() != null && inbox.getText().toString().endsWith("(1)"));
        assertEquals(View.VISIBLE, hub.rootLayout.getVisibility());
        assertEquals("任课老师", ((XxtGroupInfo) friends.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals(0, hub.allGroups.size());
        inbox.performClick();
        assertEquals(JxhdReceivedMessageActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHubRefusesAStaleTicketAndAsksLoginBeforeComposing() throws Exception {
        MainActivity main = start("13800000001", null);
        await(main::isFinishing);
        int toasts = ShadowToast.shownToastCount();
        SessionManager.getInstance(main).statusText = "stale";
        XxtActivity hub = (XxtActivity) open(new Intent().setClassName("com.cmcc.wificity", XxtActivity.class.getName()));
        // both the contacts and the unread count are refused
        await(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals(hub.getString(R.string.xxt_request_data_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, hub.rootLayout.getVisibility());

        View compose = ((ViewGroup) hub.findViewById(R.id.topbar)).getChildAt(2);
        AppState.loggedIn = false;
        compose.performClick();
        AppState.loggedIn = true;
        assertEquals("com.cmcc.wificity.activity.WicityValidationLoginActivity",
                shadowOf(hub).getNextStartedActivityForResult().intent.getComponent().getClassName());
        compose.performClick();
        assertEquals(SendMessageActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
