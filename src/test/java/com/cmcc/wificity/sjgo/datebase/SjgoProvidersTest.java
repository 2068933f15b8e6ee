package com.cmcc.wificity.sjgo.datebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cmcc.wificity.TestWicityApplication;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E9: the host's shopping providers, as the shopping plug-in keeps its search history and cart there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class SjgoProvidersTest {

    /** The handle is kept once per process; each test has a new database file. */
    @Before
    public void freshHandle() {
        DatabaseHelper.instance = null;
    }

    @Test
    public void searchHistoryIsKeptOnceAndLatestFirstThenCleared() throws Exception {
        SearchHistoryStore store = new SearchHistoryStore(RuntimeEnvironment.getApplication());
        store.save("奶粉");
        Thread.sleep(5);
        store.save("面膜");
        Thread.sleep(5);
        store.save("奶粉");
        assertEquals(Arrays.asList("奶粉", "面膜"), store.getHistory());
        store.clear();
        assertEquals(0, store.getHistory().size());
    }

    @Test
    public void cartCountsRowsAndPieces() {
        Context context = RuntimeEnvironment.getApplication();
        CartCountDao cart = new CartCountDao(context);
        cart.addGoods(goods("G1"), 2);
        cart.addGoods(goods("G2"), 3);
        assertEquals(2, cart.getCount());
        assertEquals(5, cart.getTotalCount());
    }

    private static GoodsBean goods(String id) {
        GoodsBean goods = new GoodsBean();
        goods.setId(id);
        goods.setTitle("商品" + id);
        goods.setPrice(9.9);
        return goods;
    }
}
