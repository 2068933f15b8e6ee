package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.CarHost;
import com.cmcc.wificity.violation.CarManageTest;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.bean.MixInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.MixInfoManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** D1 query and D2: a car's violations and standing among the city's drivers for the year (the car query's answer), and its way on to the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class CarTopDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void queriesACarThenItsRankingThenItsHistory() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // a car of the user's list, as the car tab opens it
        ViolationMainActivity main = CarManageTest.keptCar("13800000001", "大型汽车", "C24680", "9999").get();
        ListView cars = (ListView) main.findViewById(R.id.layout_my_car).findViewById(R.id.listview);
        CarListDetailsActivity list = (CarListDetailsActivity) CarManageTest.open(main,
                cars.getAdapter().getView(0, null, cars).findViewById(R.id.violation_item_btn_search)).get();
        final CarListDetailsHost page = list.itemViews[0];
        CarHost.await(() -> page.violationList.getAdapter() != null, 10000);
        assertEquals("4", page.countText.getText().toString());
        assertEquals(4, page.violationList.getAdapter().getCount() - 1);
        assertTrue(page.noticeContent.getText().toString().contains("只击败了33% 的"));

        page.noticeView.findViewById(R.id.layout_gotodetail_paihang).performClick();
        CarTopDetailActivity top = (CarTopDetailActivity) CarHost.next(list);
        // 265 days without a violation after 2014-04-10, more than one car of three
        assertTrue(text(top, R.id.top_notice_content).startsWith("2014年您仅连续265天无违章，只击败了33% 的"));
        assertTrue(text(top, R.id.car_top_add_up_content).contains("累计违章4次 ，高于67% 的【重庆城】车友；累计扣分24分，罚款800元"));
        assertEquals(View.GONE, top.findViewById(R.id.join_forum).getVisibility());

        top.findViewById(R.id.more_violation_history).performClick();
        Intent history = shadowOf(top).getNextStartedActivity();
        assertEquals(CarHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("C24680", history.getStringExtra("platenumber"));
        assertEquals("9999", history.getStringExtra("code"));
        assertEquals("01", history.getStringExtra("cartype"));
    }

    @Test
    public void lastPlaceYearAskForLoginMissingExtrasCloseAndAnUnknownCarShowsWhy() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_login", false);
        CarTopDetailActivity top = open(query("A12345", "02", "1234"), "A12345", "02", "1234");
        // violated on 2014-11-08: no car has fewer clear days, the bottom message
        assertTrue(text(top, R.id.top_notice_content).contains("位于 0%的垫底行列"));
        assertTrue(text(top, R.id.car_top_add_up_content).contains("累计违章3次 ，高于33% "));
        // 解放碑民权路, one of its spots, is discussed: the link shows the discussion
        assertEquals("民权路禁令标志，车友怎么看？", text(top, R.id.join_forum));
        assertEquals(View.VISIBLE, top.findViewById(R.id.join_forum).getVisibility());
        // a tap opens the discussion, forum topic 101, through the forum's topic screen
        top.findViewById(R.id.join_forum).performClick();
        CarHost.await(() -> shadowOf(top).peekNextStartedActivity() != null, 5000);
        android.app.Activity topic = CarHost.next(CarHost.next(top));
        CarHost.await(() -> "轻轨新线下月通车".equals(text(topic, R.id.postname)), 10000);
        top.findViewById(R.id.more_violation_history).performClick();
        assertEquals(WicityValidationLoginActivity.class.getName(),
                shadowOf(top).getNextStartedActivityForResult().intent.getComponent().getClassName());

        CarTopDetailActivity empty = (CarTopDetailActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", CarTopDetailActivity.class.getName())
                .putExtra("mixInfoBean", new MixInfoBean()).putExtra("hphm", "A12345").putExtra("hpz1", "02"));
        assertEquals("参数丢失!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.my_toast)).getText().toString());
        assertTrue(empty.isFinishing());

        // a known plate with a wrong identification code, from the easy query: the message instead of the list, no history
        PreferenceUtils.getInstance().SetSettingBoolean("is_first_fk_vio", true);
        BasicInfoBean car = new BasicInfoBean();
        car.setPLATENUMBER("A12345");
        car.setCARTYPE("02");
        car.setCODE("4321");
        ArrayList<BasicInfoBean> cars = new ArrayList<BasicInfoBean>();
        cars.add(car);
        CarListDetailsActivity list = (CarListDetailsActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity",
                CarListDetailsActivity.class.getName()).putExtra("list", cars).putExtra("fromwhere", "simplesearchcar"));
        final CarListDetailsHost page = list.itemViews[0];
        CarHost.await(() -> page.noDataText.getText().length() > 0, 10000);
        assertEquals("未查询到该车辆的信息，请核对后再查询", page.noDataText.getText().toString());
        assertEquals(View.GONE, page.dataLayout.getVisibility());
        assertEquals(View.GONE, page.historyNoView.getVisibility());
    }

    @Test
    public void theFirstVisitsGuideStaysOnBackThenATapLoadsTheCar() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_first_fk_vio", false);
        CarListDetailsActivity list = details("A12345", "02", "1234");
        android.app.Dialog guide = ShadowDialog.getLatestDialog();
        guide.onBackPressed();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.first_fk).performClick();
        final CarListDetailsHost page = list.itemViews[0];
        CarHost.await(() -> page.violationList.getAdapter() != null, 10000);
        assertTrue(page.violationList.getAdapter().getCount() > 1);
    }

    @Test
    public void aRowReusedFromAViolationWithoutPayStatusShowsTheNextOnesStatus() throws Exception {
        PreferenceUtils.getInstance().SetSettingBoolean("is_first_fk_vio", true);
        CarListDetailsHost page = details("A12345", "02", "1234").itemViews[0];
        ViolateInfoBean unknown = new ViolateInfoBean();
        unknown.setWfsj("2014-03-02 09:15:00");
        unknown.setJkbz("");
        ViolateInfoBean unpaid = new ViolateInfoBean();
        unpaid.setWfsj("2014-11-08 08:05:00");
        unpaid.setJkbz("0");
        CarListDetailsHost.ViolateListAdapter rows = page.new ViolateListAdapter(page.getContext(), java.util.Arrays.asList(unknown, unpaid));
        View row = rows.getView(0, null, page.violationList);
        assertEquals(View.GONE, row.findViewById(R.id.text1).getVisibility());
        row = rows.getView(1, row, page.violationList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text1).getVisibility());
    }

    /** The car list's screen for one car, as the easy query opens it. */
    private static CarListDetailsActivity details(String plate, String type, String code) throws Exception {
        BasicInfoBean car = new BasicInfoBean();
        car.setPLATENUMBER(plate);
        car.setCARTYPE(type);
        car.setCODE(code);
        ArrayList<BasicInfoBean> cars = new ArrayList<BasicInfoBean>();
        cars.add(car);
        return (CarListDetailsActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity",
                CarListDetailsActivity.class.getName()).putExtra("list", cars).putExtra("fromwhere", "simplesearchcar"));
    }

    /** The car query of the car list (getCarInfo_des), answered by the stub server. */
    private static MixInfoBean query(String plate, String type, String code) throws Exception {
        final MixInfoBean[] answer = new MixInfoBean[1];
        final boolean[] done = new boolean[1];
        MixInfoManager manager = new MixInfoManager(RuntimeEnvironment.getApplication(),
                "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getCarInfo_des&pn=1&ps=100&errorflag=false");
        manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<Object>() {
            public void OnStart() {
            }

            public void OnCancel() {
                done[0] = true;
            }

            public void OnError(String message) {
                done[0] = true;
            }

            public void OnPaserComplete(Object bean) {
                answer[0] = (MixInfoBean) bean;
                done[0] = true;
            }
        });
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("hphm", DesBase64Tool.encrypt(plate, Base64.key)));
        params.add(new BasicNameValuePair("hpzl", type));
        params.add(new BasicNameValuePair("clsbdh", code));
        manager.startManager(new UrlEncodedFormEntity(params, "utf-8"));
        CarHost.await(() -> done[0], 10000);
        assertEquals("0", answer[0].getResult());
        return answer[0];
    }

    /** The screen as the car list's ranking row opens it. */
    private static CarTopDetailActivity open(MixInfoBean bean, String plate, String type, String code) throws Exception {
        return (CarTopDetailActivity) CarHost.build(new Intent().setClassName("com.cmcc.wificity", CarTopDetailActivity.class.getName())
                .putExtra("mixInfoBean", bean).putExtra("hphm", plate).putExtra("hpz1", type).putExtra("clsbdh", code));
    }

    private static String text(android.app.Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
