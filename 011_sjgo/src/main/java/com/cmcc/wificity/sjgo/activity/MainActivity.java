/*
 * Shows the main screen as five tabs, each a fragment class matched by index with a title and an
 * icon. If the launch extras carry a goods id, it opens the goods detail screen before building
 * the tabs. The tab host and selected tab are public statics, and flags in ActivityStack make
 * onResumeFragments jump to the cart or mine tab. Each resume requests the user's basket count,
 * and a callback writes it into the cart tab's badge. On destroy it finishes every activity
 * recorded in ActivityStack.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cart.CartFragment;
import com.cmcc.wificity.sjgo.request.BasketNumRequest;
import com.cmcc.wificity.sjgo.order.HomeFragment;
import com.cmcc.wificity.sjgo.order.RankingFragment;
import com.cmcc.wificity.sjgo.coupons.CouponFragment;
import com.cmcc.wificity.sjgo.mine.MineFragment;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.view.DialogManager;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;

public class MainActivity extends BaseActivity {
    /**
     * Static so other classes can switch tabs, but initTabs reassigns it, so it points at the host
     * of the most recently created instance.
     */
    public static FragmentTabHost tabHost;
    /** 标题数据 */
    private static final String[] tabTitles = { "首页", "优惠券", "排行榜", "购物车", "我的" };
    /** 图标数据 */
    private static final int[] tabIcons = { R.drawable.home_unselect, R.drawable.coupon_unselect,
            R.drawable.ranking_unseclect, R.drawable.cart_unselect, R.drawable.mine_unseclect };
    /** 当前选中的Tab */
    public static int selectedTab = -1;
    /**
     * Overwritten from each launch's extras, and set to null when the extras have no GOODSID.
     */
    public static String goodsId = "";
    /** 碎片数据 */
    private Class<?>[] tabFragments = { HomeFragment.class, CouponFragment.class, RankingFragment.class,
        CartFragment.class, MineFragment.class };

    // 加载TABHOST
    private void initTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getSupportFragmentManager(), android.R.id.tabcontent);

        // tabTitles, tabIcons and tabFragments are read with the same index, so all three must
        // keep the same length and order. Each tab's tag is its index as text, "0" to "4".
        for (int i = 0; i < tabTitles.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(String.valueOf(i));

            // Each tab gets its own inflated indicator view. onResume later finds the badge inside
            // the indicator at index 3.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_holder, null);
            view.findViewById(R.id.holder).setBackgroundResource(R.drawable.tab_btn_bg);

            ImageView itemImage = (ImageView) view.findViewById(R.id.image);
            itemImage.setImageResource(tabIcons[i]);

            TextView itemText = (TextView) view.findViewById(R.id.name);
            itemText.setText(tabTitles[i]);

            tabSpec.setIndicator(view);
            tabHost.addTab(tabSpec, tabFragments[i], null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            goodsId = bundle.getString("GOODSID");
            String goodsExtId = bundle.getString("GOODSEXTID");
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("GOODSID", goodsId);
            intent.putExtra("GOODSEXTID", goodsExtId);
            // goodsId is stored even when null or empty, but the detail screen opens only for a
            // non-empty id.
            if (goodsId != null && !"".equals(goodsId)) {
                ProxyActivity.from(getActivity()).startActivity(intent);
            }
        }
        initTabs();
        // Result code 1 goes to whichever activity started this one for a result.
        getActivity().setResult(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Entries are finished in list order but not removed from the shared list here.
        if (ActivityStack.activities != null && ActivityStack.activities.size() > 0) {
            for (int i = 0; i < ActivityStack.activities.size(); i++) {
                ActivityStack.activities.get(i).finish();
            }
        }
        DialogManager.getInstance().dismissAll();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means only the first event of a held key is handled. From any tab
        // but the first, back returns to tab 0; only on tab 0 does it close the screen. The event
        // is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (tabHost.getCurrentTab() == 0) {
                // 退出程序
                finish();
            } else {
                // 回到第一个Tab
                tabHost.setCurrentTab(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示购物车商品数量
        TextView number = (TextView) tabHost.getTabWidget().getChildAt(3).findViewById(R.id.number_text);
        // The user id from LoginManager, "" by default, is appended to the query without encoding.
        String url = "http://203.0.113.1:8082/ModernTaoPlugIn/getUserBasketNum?userId="
                + LoginManager.getInstance(getActivity()).getUserId("");
        BasketNumRequest request = new BasketNumRequest(getActivity(), url);
        // A new request and callback are created on every resume, and the callback writes the
        // returned count into this view.
        request.setManagerListener(new MainStatusCallback(this, number));
        request.startManager();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Each flag is cleared before the switch, so a switch happens only once. If both flags are
        // set, the mine tab at index 4 wins because it is applied last.
        if (ActivityStack.switchToCart) {
            ActivityStack.switchToCart = false;
            tabHost.setCurrentTab(3);
        }
        if (ActivityStack.switchToMine) {
            ActivityStack.switchToMine = false;
            tabHost.setCurrentTab(4);
        }
    }
}
