/*
 * Opens the browser for a tapped banner built by BannerPagerAdapter, starting it from the activity
 * that ProxyActivity.getRemoteActivity2 returns for the adapter's context.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.pelvirex.plugin.ProxyActivity;

final class BannerClickListener implements OnClickListener {
    private final ContactBean banner;
    final BannerPagerAdapter adapter;

    BannerClickListener(BannerPagerAdapter adapter, ContactBean banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // 跳转对应的页面上
        if (!Validator.isNullLiteralOrEmpty(banner.title)) {
            Activity activity = ProxyActivity.getRemoteActivity2(adapter.context);
            WicityIntents intent = WicityIntents.getInstance(adapter.context);
            activity.startActivity(intent.newBrowserIntent(banner.title, Validator.isNullLiteralOrEmpty(banner.summary) ? "淘淘" : banner.summary));
        }
    }
}
