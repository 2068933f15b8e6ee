/*
 * Click handler for a prize row's button: it starts GetPrizeDetailActivity from the adapter's
 * context, passing the bound item's mktId and couponId and a fixed title extra. The item is fixed
 * at construction, so each row binding needs its own listener.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.bean.PrizeItem;
import com.cmcc.wificity.activity.userinfo.GetPrizeDetailActivity;

/**
 * 打开领奖详情页
 */
final class PrizeDetailOpenListener implements View.OnClickListener {
    final PrizeListAdapter adapter;
    private final PrizeItem item;

    PrizeDetailOpenListener(PrizeListAdapter prizeListAdapter, PrizeItem item) {
        this.adapter = prizeListAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, GetPrizeDetailActivity.class);
        intent.putExtra("mktId", item.mktId);
        intent.putExtra("couponId", item.couponId);
        intent.putExtra("title", "领取年终奖");
        adapter.context.startActivity(intent);
    }
}
