/*
 * Shows a tips text under a title. It reads the TITLE, CONFID and storeId extras, builds a request
 * whose query carries confId and storeId, and starts TipsParser with TipsCallback as its listener.
 * It also reports a view of this page under the given title.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.response.TipsParser;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.view.TitleView;
import com.cylalix.afinal.a.d;

public class TipsActivity extends BaseActivity {

    private TitleView titleView;
    TextView tipsView;

    private String title;
    private String confId;
    private String storeId;

    /**
     * Created with this activity while fields initialise, so it exists before onCreate hands it to
     * the parser.
     */
    private d<ResultBean> tipsCallback = new TipsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_detail_layout);
        tipsView = (TextView) findViewById(R.id.tips_tv);
        
        titleView = (TitleView) findViewById(R.id.sjgo_title_layout_id);
        title = getIntent().getStringExtra("TITLE");
        confId = getIntent().getStringExtra("CONFID");
        storeId = getIntent().getStringExtra("storeId");

        titleView.setTilte(title);
        // The extras are joined into the query without escaping; a missing extra becomes the text
        // "null", as Java string concatenation does.
        TipsParser tipsParser = new TipsParser(getActivity(),
                "http://203.0.113.10:8082/ModernTaoPlugIn/tips/getTips?confId="
                + confId + "&storeId=" + storeId);
        // The listener is set before startManager, so it can receive every result of the request.
        tipsParser.setManagerListener(tipsCallback);
        tipsParser.startManager();
        LocalPageCountUtil.sendLocalPage(this.getActivity(), AppConstants.appId,
                LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.activity.TipsActivity", "", title));
    }

}
