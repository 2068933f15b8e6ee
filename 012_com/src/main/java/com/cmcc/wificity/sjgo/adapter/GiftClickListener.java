/*
 * Handles a click on one category item by opening the goods grid page, passing the item's summary
 * as "title" and its key as "tag_id". The page is started through the activity that
 * ProxyActivity.getRemoteActivity2 returns for the adapter's context.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity;
import com.pelvirex.plugin.ProxyActivity;

/**
 * 分类项点击事件监听器
 */
final class GiftClickListener implements View.OnClickListener {
	final GiftPagerAdapter adapter;
    /**
     * Fixed when the listener is created, so each page's click opens its own category.
     */
    private final ContactBean gift;

    GiftClickListener(GiftPagerAdapter adapter, ContactBean gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        // 跳转商品列表页
        Intent intent = new Intent(adapter.context,
                SmallShowGoodsGridActivity.class);
        intent.putExtra("title", gift.summary);
        intent.putExtra("tag_id", gift.key);
        ProxyActivity.getRemoteActivity2(adapter.context).startActivity(intent);
    }
}
