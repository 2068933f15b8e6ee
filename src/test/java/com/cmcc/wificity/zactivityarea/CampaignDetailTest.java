package com.cmcc.wificity.zactivityarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.zactivityarea.bean.ActivityBean;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/** E7: a campaign's detail opened from the list (:18085/ams proxy): data, vote, follow, sign-up, comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class, shadows = {com.cmcc.wificity.StartHost.ShadowSandboxAuthority.class})
public class CampaignDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void phone() {
        // the detail requests carry the device id
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Signs in through the login screen as 城市用户 (stubs/data/account/users.json), who has a phone. */
    private static void login() throws Exception {
        com.cmcc.wificity.activity.WicityValidationLoginActivity login =
                com.cmcc.wificity.activity.userinfo.AccountTestSupport.login("13800000001", "123456");
        CarHost.await(login::isFinishing, 15000);
        assertEquals("13800000001", PreferenceUtils.getInstance().getSettingStr("phone", ""));
    }

    /** A signed-in user with neither phone nor email: no account of the stub's users is such a user. */
    private static void noContactUser() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.SetSettingBoolean("is_login", true);
        prefs.SetSettingString("user_userId", "10001");
        prefs.SetSettingString("phone", "");
        prefs.SetSettingString("mail", "");
    }

    /**
     * Taps the list row of actId; returns the detail once all its loads have answered (the
     * comment count replaces the list's figure, which the stub data keeps different).
     */
    private static AADetailActivity detail(String actId) throws Exception {
        AAMainActivity main = CampaignListTest.open();
        ListView list = main.findViewById(R.id.aa_list);
        ListAdapter rows = CampaignListTest.rows(list);
        int i = 0;
        while (!actId.equals(((ActivityBean) rows.getItem(i)).getActId())) {
            i++;
        }
        list.performItemClick(null, list.getHeaderViewsCount() + i, 0);
        String listed = ((ActivityBean) rows.getItem(i)).getCmtNum();
        AADetailActivity detail = (AADetailActivity) CarHost.next(main);
        TextView att = detail.findViewById(R.id.aa_detail_tv_att);
        TextView desc = detail.findViewById(R.id.aa_detail_tv_desc_content);
        View link = detail.findViewById(R.id.layout_gotodetail);
        ListView items = detail.findViewById(R.id.detail_list);
        TextView see = detail.findViewById(R.id.aa_detail_tv_discuss);
        CarHost.await(() -> att.length() > 0 && desc.length() > 0 && link.getVisibility() != View.INVISIBLE
                && items.getAdapter() != null && !see.getText().toString().equals("查看评论(" + listed + ")"), 10000);
        assertEquals(String.valueOf(((ActivityBean) rows.getItem(i)).getAttentionNum()), att.getText().toString());
        return detail;
    }

    @Test
    public void voteCampaignShowsItsEntriesAndCountsAVote() throws Exception {
        AADetailActivity detail = detail("101");
        assertEquals("查看评论(3)", ((TextView) detail.findViewById(R.id.aa_detail_tv_discuss)).getText().toString());
        assertEquals("上传照片，投票评选", ((TextView) detail.findViewById(R.id.aa_detail_tv_desc_content)).getText().toString());
        ListView items = detail.findViewById(R.id.detail_list);
        ListAdapter votes = CampaignListTest.rows(items);
        assertEquals(2, votes.getCount()); // three entries, two a row
        View row = votes.getView(0, null, items);
        assertEquals("山城夜景", ((TextView) row.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals("15", ((TextView) row.findViewById(R.id.tv_piao1)).getText().toString());

        login();
        row.findViewById(R.id.btn_vote1).performClick();
        CarHost.await(() -> ((VoteInfoBean) votes.getItem(0)).getVoteNum() == 16, 10000);
        assertEquals("16", ((TextView) votes.getView(0, null, items).findViewById(R.id.tv_piao1)).getText().toString());
    }

    @Test
    public void followThenSignUpNeedsAContactFirst() throws Exception {
        noContactUser();
        AADetailActivity ended = detail("104");
        TextView att = ended.findViewById(R.id.aa_detail_tv_att);
        int before = Integer.parseInt(att.getText().toString());
        ended.findViewById(R.id.aa_detail_att).performClick();
        CarHost.await(() -> att.getText().toString().equals(String.valueOf(before + 1)), 10000);

        // no phone nor email: the server names what to complete
        AADetailActivity detail = detail("101");
        detail.findViewById(R.id.btn_setting).performClick();
        CarHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请到个人中心完善联系电话信息", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        login();
        detail.findViewById(R.id.btn_setting).performClick();
        Intent[] page = new Intent[1];
        CarHost.await(() -> (page[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000);
        assertEquals("com.cmcc.wificity.activity.BrowserWapActivity", page[0].getComponent().getClassName());
        assertTrue(page[0].getStringExtra("StartWidgetUUID").contains("a=signup&actid=101"));
        assertEquals("报名", page[0].getStringExtra("TITLE"));
    }

    @Test
    public void saleCampaignListsProductsAndTakesComments() throws Exception {
        AADetailActivity detail = detail("102");
        ListView items = detail.findViewById(R.id.detail_list);
        ListAdapter products = CampaignListTest.rows(items);
        assertEquals(2, products.getCount());
        assertEquals("影城2D电影票", ((SaleInfoBean) products.getItem(0)).getProductName());

        detail.findViewById(R.id.aa_detail_ll_discuss).performClick();
        AADiscussActivity discuss = (AADiscussActivity) CarHost.next(detail);
        ListView comments = discuss.findViewById(R.id.detail_discuss_list);
        CarHost.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1, 10000);

        login();
        EditText box = discuss.findViewById(R.id.et_cmt);
        box.setText("   ");
        discuss.findViewById(R.id.btn_cmt).performClick(); // blank: nothing is sent
        box.setText("票价很实惠");
        discuss.findViewById(R.id.btn_cmt).performClick();
        CarHost.await(() -> comments.getAdapter().getCount() == 2, 10000);
        CMTBean newest = (CMTBean) comments.getAdapter().getItem(0);
        assertEquals("票价很实惠", newest.getCmtContent());
        assertEquals("城市用户", newest.getCmtUserName());
        assertEquals("2", ((TextView) discuss.findViewById(R.id.aa_detail_go_discuss_count)).getText().toString());
        assertEquals("", box.getText().toString());
    }

    @Test
    public void buyOnAListedProductWithoutALinkOpensNothing() throws Exception {
        AADetailActivity detail = detail("102");
        ListView items = detail.findViewById(R.id.detail_list);
        View buy = CampaignListTest.rows(items).getView(0, null, items).findViewById(R.id.btn_buy);
        assertTrue(buy.isEnabled());
        // the list's products carry no curTime, and this one no buy link: nothing opens
        buy.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void flashSaleShowsTheProductAndTakesItsComments() throws Exception {
        AADetailActivity detail = detail("102");
        ListView items = detail.findViewById(R.id.detail_list);
        items.performItemClick(null, items.getHeaderViewsCount(), 0);
        AASaleActivity sale = (AASaleActivity) CarHost.next(detail);
        ListView comments = sale.findViewById(R.id.aa_cmt_list);
        TextView name = sale.findViewById(R.id.aa_detail_name);
        CarHost.await(() -> name.length() > 0 && comments.getAdapter() != null, 10000);
        assertEquals("影城2D电影票", name.getText().toString());
        assertEquals("影院：解放碑影城", ((TextView) sale.findViewById(R.id.aa_detail_yingyuan)).getText().toString());
        assertEquals("19.9元", ((TextView) sale.findViewById(R.id.aa_detail_price)).getText().toString());
        assertTrue(sale.findViewById(R.id.btn_buy).isEnabled()); // the sale runs till 2027
        ListAdapter rows = CampaignListTest.rows(comments);
        assertEquals(1, rows.getCount()); // the product's own comments only
        assertEquals("已抢到两张", ((CMTBean) rows.getItem(0)).getCmtContent());

        login();
        ((EditText) sale.findViewById(R.id.et_cmt)).setText("明天再来抢");
        sale.findViewById(R.id.btn_cmt).performClick();
        CarHost.await(() -> CampaignListTest.rows(comments).getCount() == 2, 10000);
        assertEquals("明天再来抢", ((CMTBean) CampaignListTest.rows(comments).getItem(0)).getCmtContent());
    }

    @Test
    public void voteEntryPageShowsTheEntryAndTakesAVote() throws Exception {
        login();
        AADetailActivity detail = detail("101");
        ListView items = detail.findViewById(R.id.detail_list);
        CampaignListTest.rows(items).getView(0, null, items).findViewById(R.id.layout2).performClick();
        AAVoteActivity entry = (AAVoteActivity) CarHost.next(detail);
        TextView name = entry.findViewById(R.id.aa_detail_name);
        ListView comments = entry.findViewById(R.id.aa_cmt_list);
        CarHost.await(() -> name.length() > 0 && comments.getAdapter() != null, 10000);
        assertEquals("江上晨雾", name.getText().toString());
        assertEquals("编号：002", ((TextView) entry.findViewById(R.id.aa_detail_no)).getText().toString());
        assertEquals("雾里的江好美", ((CMTBean) CampaignListTest.rows(comments).getItem(0)).getCmtContent());
        TextView count = entry.findViewById(R.id.tv_count);
        assertEquals("9", count.getText().toString());

        entry.findViewById(R.id.btn_vote).performClick();
        CarHost.await(() -> "10".equals(count.getText().toString()), 10000);
    }

    /** A static field that the program or the stub server keeps package-private. */
    private static Object stubField(String cls, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void shareHandsTheTextToTheShareScreenAndIsCounted() throws Exception {
        AADetailActivity detail = detail("101");
        detail.findViewById(R.id.aa_detail_btn_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals("android.intent.action.cqcshare", share.getAction());
        assertTrue(share.getStringExtra("share_content").contains("城市摄影大赛"));

        // the count is sent in the background and its answer only logged: wait till it is done
        ThreadPoolExecutor http = (ThreadPoolExecutor) stubField("com.cylalix.wicity.core.afinal.FinalHttp", "EXECUTOR");
        @SuppressWarnings("unchecked")
        List<String> counts = (List<String>) stubField("stubserver.HomeEndpoints", "COUNTS");
        CarHost.await(() -> http.getActiveCount() == 0 && http.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle(), 10000);
        synchronized (counts) {
            assertTrue(new ArrayList<>(counts).stream().anyMatch(c -> c.contains("~A5~101~2~")));
        }
    }
}
