/*
 * Shows tips text for a configuration and a store. onCreate reads TITLE, CONFID and storeId from
 * the launching intent, sets the title, requests the tips from the server with those ids, and
 * reports the page view. The response goes to TipsResultCallback, which can reach the
 * package-visible tipsText view.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.manager.RequestManager2;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.view.TitleView;

public class TipsActivity extends BaseActivity {
    private TitleView titleView;

    private String title;
    private String confId;

    TextView tipsText;

    private String storeId;

    /**
     * The callback is created along with the activity, so it exists before onCreate starts the
     * request.
     */
    private com.cylalix.afinal.a.d<ResultBean> resultCallback = new TipsResultCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_text);
        tipsText = (TextView) findViewById(R.id.tips_text);
        titleView = (TitleView) findViewById(R.id.tips_title);
        title = getIntent().getStringExtra("TITLE");
        confId = getIntent().getStringExtra("CONFID");
        storeId = getIntent().getStringExtra("storeId");
        titleView.setTilte(title);
        RequestManager2<ResultBean> requestManager = new RequestManager2<ResultBean>(getActivity(),
                "http://203.0.113.10:8082/ModernTaoPlugIn/tips/getTips?confId=" + confId + "&storeId=" + storeId);
        requestManager.setManagerListener(resultCallback);
        requestManager.startManager();
        LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.indexUrl, LocalPageCountUtil.getUrlData(
                "com.cmcc.wificity.sjgo.activity.TipsActivity", "", title));
    }
}
