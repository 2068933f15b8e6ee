/*
 * Shows web content in a WebView with back, forward, refresh and home buttons. Intent extras
 * choose the content: when isWap is true, the StartWidgetUUID string is loaded as an address;
 * otherwise it is rendered as HTML. The activity registers itself in AppState's two activity
 * lists. It passes file-picker results to a pending upload callback. The back key steps through
 * web history unless isCanKeyBack is set.
 */
package com.cmcc.wificity.sjgo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.view.TitleView;

/**
 * setDisplayZoomControls needs API 11, and its call below is guarded by an SDK check.
 */
@SuppressLint("NewApi")
public class SJGOBrowserWapActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds either an address or HTML markup, depending on isWap. The home button reuses it to
     * reload the first content.
     */
    private String url;

    private String title;

    private LinearLayout controlLayout;

    private TitleView titleView;

    /**
     * Disabled in onCreate, and again by onClick when the WebView has no page to go back to.
     */
    ImageButton backButton;

    ImageButton forwardButton;

    private WebView webView;

    // 是否点击系统返回键
    private boolean canKeyBack = false;

    // 是否需要加载控制按钮
    private boolean needControlLayout = true;

    /**
     * When true, url is loaded as an address; when false, it is rendered as HTML text with a null
     * base URL.
     */
    private boolean isWap = true;

    ProgressBar progressBar;

    /**
     * Both clients are created with this activity while fields initialise, which is before
     * onCreate has found any views. They are attached to the WebView in onCreate.
     */
    BrowserChromeClient chromeClient = new BrowserChromeClient(this);
    BrowserWebClient webViewClient = new BrowserWebClient(this);

    /**
     * These values are applied to the WebView settings in onCreate; the font sizes are in points.
     */
    private String userAgent = "android";
    private static int minFontSize = 8;
    private static int minLogicalFontSize = 8;
    private static int defaultFontSize = 16;
    private static int defaultFixedFontSize = 13;
    /**
     * Pending upload callback. onActivityResult answers it once and then clears it.
     */
    ValueCallback<Uri> uploadMessage;

    // 关闭所有已记录的页面及当前页面
    void finishAllActivities() {
        // When AppState.activities is null nothing is finished, not even this activity. Otherwise
        // every listed activity is finished, including this one, which onCreate added.
        if (AppState.activities != null) {
            for (int index = 0; index < AppState.activities.size(); index++) {
                AppState.activities.get(index).finish();
            }
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that arrive with no pending upload callback are ignored.
        if (uploadMessage == null)
            return;
        // Any result other than RESULT_OK answers the callback with null. The field is then
        // cleared so the callback is not answered twice.
        if (resultCode != RESULT_OK) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            return;
        }
        // Even a RESULT_OK result may carry no intent, in which case null is passed on.
        Uri result = intent == null ? null : intent.getData();
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.back_iBtn:
            // When there is no history to go back to, the button is disabled instead of doing
            // nothing.
            if (webView.canGoBack())
                webView.goBack();
            else
                backButton.setEnabled(false);
            break;
        case R.id.forward_iBtn:
            if (webView.canGoForward())
                webView.goForward();
            else
                forwardButton.setEnabled(false);
            break;
        case R.id.refresh_iBtn:
            webView.reload();
            break;
        case R.id.home_iBtn:
            // Reloads the first content by the same isWap rule that onCreate uses.
            if (isWap) {
                webView.loadUrl(url);
            } else {
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
            break;

        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in both lists, so finishAllActivities can reach this activity.
        AppState.activities.add(this);
        AppState.activityHistory.add(this);

        setContentView(R.layout.activity_browser_wap_layout);
        titleView = (TitleView) findViewById(R.id.sjgo_title_layout_id);
        backButton = (ImageButton) findViewById(R.id.back_iBtn);
        forwardButton = (ImageButton) findViewById(R.id.forward_iBtn);

        controlLayout = (LinearLayout) findViewById(R.id.contral_layout);
        webView = (WebView) findViewById(R.id.wap_webView1);

        findViewById(R.id.home_iBtn).setOnClickListener(this);
        findViewById(R.id.back_iBtn).setOnClickListener(this);
        findViewById(R.id.forward_iBtn).setOnClickListener(this);
        findViewById(R.id.refresh_iBtn).setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar1);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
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

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        // Hiding the on-screen zoom buttons needs API 11 or higher; older devices keep them.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.getSettings().setDisplayZoomControls(false);
        }

        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is loaded and no title is set; url, title and the flags keep
        // their field defaults.
        if (bundle != null) {
            url = bundle.getString("StartWidgetUUID");
            title = bundle.getString("TITLE");
            canKeyBack = bundle.getBoolean("isCanKeyBack", false);
            // The defaults apply when the extra is missing: the control bar is shown, and isWap
            // treats url as an address.
            needControlLayout = bundle.getBoolean("isNeedControlLayout", true);
            isWap = bundle.getBoolean("isWap", true);

            titleView.setTilte(title);
            if (needControlLayout) {
                controlLayout.setVisibility(View.VISIBLE);
            }else{
                controlLayout.setVisibility(View.GONE);
            }
            if(isWap){
                webView.loadUrl(url);
            }else{
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        }
        // Both navigation buttons start disabled whether or not a page was loaded.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);
        // Reports a view of this page, labelled with the intent's title.
        LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId,
                LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity", "", title));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // The back key moves back in web history only when canKeyBack is false and there is
        // history. Otherwise the default handling runs; for example, with isCanKeyBack true the
        // back key leaves the page even with history.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canKeyBack && webView.canGoBack()) {
            ret = true;
            webView.goBack();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

}
