package com.cmcc.wificity.parking;

import com.cmcc.wificity.TestWicityApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.parse.ParkingLotParser;
import com.cmcc.wificity.parking.parse.ResultParser;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.parking.util.ParkingHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.ae;
import okhttp3.g;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** D11's favourites kept on the server: the collection text, and what the server stores per phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class ParkingCollectRulesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void collectionTextAddsAndRemovesByNameAndArea() {
        List<ParkingLot> list = new ArrayList<ParkingLot>();
        list.add(lot("解放碑停车场", "500103"));
        ParkingLot other = lot("观音桥停车场", "500105");
        CollectManager collects = CollectManager.getInstance();
        assertFalse(collects.isCollected(list, other.getName(), other.getAreaid()));
        assertEquals("500103:解放碑停车场,500105:观音桥停车场", collects.buildCollectParam(list, other, true));
        assertEquals("", collects.buildCollectParam(list, lot("解放碑停车场", "500103"), false));
        assertTrue(collects.removeLot(list, lot("解放碑停车场", "500103")));
        assertFalse(collects.removeLot(list, other));
    }

    @Test
    public void serverKeepsEachPhonesCollection() throws Exception {
        Map<String, String> set = new HashMap<String, String>();
        set.put("phone", "13800000001");
        set.put("carports", "500105:观音桥停车场");
        assertEquals("1", ResultParser.parseStatus(post("setCollectCarport.action", set)).get("status"));

        Map<String, String> get = new HashMap<String, String>();
        get.put("phone", "13800000001");
        List<ParkingLot> lots = ParkingLotParser.parseLots(post("getCollectCarport.action", get));
        assertEquals(1, lots.size());
        assertEquals("观音桥停车场", lots.get(0).getName());
    }

    @Test
    public void collectingWithoutAPhoneIsRefused() throws Exception {
        Map<String, String> set = new HashMap<String, String>();
        set.put("carports", "500105:观音桥停车场");
        Map<String, String> status = ResultParser.parseStatus(post("setCollectCarport.action", set));
        assertEquals("0", status.get("status"));
        assertEquals("请先登录", status.get("message"));
    }

    private static ParkingLot lot(String name, String area) {
        ParkingLot lot = new ParkingLot();
        lot.setName(name);
        lot.setAreaid(area);
        return lot;
    }

    /** Posts through the program's parking client and waits for its callback. */
    private static String post(String action, Map<String, String> params) throws Exception {
        final BlockingQueue<String> answers = new ArrayBlockingQueue<String>(1);
        ParkingHttpClient.post("http://203.0.113.10:9000/Cqtcwjk/tcw/" + action, params, new g() {
            public void a() {
                answers.add("FAILED");
            }

            public void a(ae response) {
                answers.add(response.e().d());
            }
        });
        String answer = answers.poll(10, TimeUnit.SECONDS);
        assertFalse("FAILED".equals(answer));
        return answer;
    }
}
