/*
 * Shows a promotion page in a WebView and turns certain in-page links into native screens.
 * onCreate reads pageFlag and actionId from the intent, picks one of three page paths and a title,
 * sets up the WebView with the chrome and view clients, and loads the page. handleJumpUrl takes a
 * link; when the link holds the jump marker, it decodes its "and" parameter into jumpParams. For
 * jump type 27 it opens the goods detail screen for the parsed goods id.
 */
package com.cmcc.wificity.sjgo.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.view.TitleView;
import com.cmcc.wificity.sjgo.web.bean.HotRecommendBean;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 专场活动 -- web 展示页
 * 
 */
@SuppressLint("NewApi")
public class BigShowGoodsListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Font sizes passed to the WebView settings in onCreate.
     */
    private static int minFontSize = 8;
    private static int minLogicalFontSize = 8;
    private static int defaultFontSize = 16;
    private static int defaultFixedFontSize = 13;
    private WebView webView;
    private TitleView titleView;
    /**
     * Replaces the WebView's whole user agent string, not just a suffix.
     */
    private String userAgent = "android";
    /**
     * Starts as the base URL; pageFlag values other than 1 to 3 leave it so, and the base URL plus
     * actionId is loaded.
     */
    private String url = ApiConfig.baseUrl;
    private String extraParams = "";
    private int pageFlag = 1;
    private String actionId;
    /**
     * Both clients are built at field initialisation with this activity, before onCreate runs.
     */
    BigShowChromeClient chromeClient = new BigShowChromeClient(this);
    BigShowWebViewClient viewClient = new BigShowWebViewClient(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this);
        ActivityStack.otherActivities.add(this);
        setContentView(R.layout.activity_act_gridview);
        // pageFlag must be a numeric string extra; Integer.parseInt throws NumberFormatException
        // when it is missing or not a number.
        pageFlag = Integer.parseInt(getIntent().getStringExtra("pageFlag"));
        actionId = getIntent().getStringExtra("actionId");
        titleView = (TitleView) findViewById(R.id.mTitleView);
        webView = (WebView) findViewById(R.id.gridview_webview);
        findViewById(R.id.include_filter).setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        // For example pageFlag 2 and actionId "15" load baseUrl +
        // "cq/u002/touch/limitSale.do?actId=15" under the title 今日特卖.
        if (pageFlag == 1) {
            url = ApiConfig.baseUrl + "cq/u002/touch/benefits.do?actId=";
            titleView.setTilte("专场秒杀");
        } else if (pageFlag == 2) {
            url = ApiConfig.baseUrl + "cq/u002/touch/limitSale.do?actId=";
            titleView.setTilte("今日特卖");
        } else if (pageFlag == 3) {
            url = ApiConfig.baseUrl + "cq/u002/touch/weekend.do?actId=";
            titleView.setTilte("周末促销");
        }
        // 滚动条覆盖在内容区域外侧
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        
        // 一些属性的设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultFontSize(defaultFontSize);
        webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLightTouchEnabled(true);
        webSettings.setMinimumFontSize(minFontSize);
        webSettings.setMinimumLogicalFontSize(minLogicalFontSize);
        webSettings.setUseWideViewPort(true);
        webSettings.setUserAgentString(userAgent);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webView.setWebChromeClient(chromeClient);
        
        webView.setWebViewClient(viewClient);
        
        // setDisplayZoomControls only exists from API 11, so the check keeps older devices from
        // failing on the call.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.getSettings().setDisplayZoomControls(false);
        }
        
        // A missing actionId is appended as the text "null".
        url = url + actionId;
        webView.loadUrl(url);
    }
    
    /**
     * Holds the decoded parameters of the last handled jump link and keeps them between calls.
     */
    String jumpParams = "";
    
    /**
     * Always returns null; links without the marker string are ignored.
     */
    final String handleJumpUrl(String jumpUrl) {
        Uri uri = Uri.parse(jumpUrl);
        if (jumpUrl.contains("http://www.123456.com/?jump_type=")) {
            // 跳转方式
            String jumpType = uri.getQueryParameter("jump_type");
            
            // The query value is passed through URLDecoder once more as UTF-8; a missing parameter
            // stays null.
            jumpParams = uri.getQueryParameter("and");
            try {
                jumpParams = jumpParams == null ? null : URLDecoder.decode(jumpParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            
            // The type is compared ignoring case; any other jump type does nothing beyond setting
            // jumpParams.
            if ("27".equalsIgnoreCase(jumpType)) {
                HotRecommendBean hotRecommendBean = JSON.parseObject(jumpParams, HotRecommendBean.class);
                // The detail screen opens only when a bean is parsed and its goods id is not the
                // empty string.
                if (hotRecommendBean != null && !"".equalsIgnoreCase(hotRecommendBean.getGoodsId())) {
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("GOODSID", hotRecommendBean.getGoodsId());
                    intent.putExtra("GOODSEXTID", hotRecommendBean.getGoodsExtid());
                    // Started from the activity that ProxyActivity.getHostActivity returns for
                    // this screen, not from this activity itself.
                    ProxyActivity.getHostActivity(getActivity()).startActivity(intent);
                }
            }
        }
        return null;
    }
    

    @Override
    public void onClick(View v) {
        
    }
    
}
