/*
 * Steers a HomeFragment web view. The loading indicator is shown at page start only while
 * fragment.firstLoad is set, and it is dismissed when a page finishes, which also calls
 * setVisibility(false) on the fragment. URLs starting with wxcitycq are handled inside the app,
 * and every other URL goes to handleJumpUrl. Returning true stops the WebView from loading any URL
 * itself.
 */
package com.cmcc.wificity.sjgo.order;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;

import java.net.URLDecoder;

/*
 * 自定义WebViewClient，处理URL跳转
 */
public final class WebViewHandler extends WebViewClient {

    final HomeFragment fragment;

    public WebViewHandler(HomeFragment fg) {
        fragment = fg;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadingUtil.dismiss();
        fragment.setVisibility(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (fragment.firstLoad) {
            LoadingUtil.show(fragment.getActivity());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("wxcitycq")) {
            if (url.contains("redirect&jsParam")) { // 处理跳转规则
                try {
                    url = URLDecoder.decode(url, "utf-8");
                    // The Android parameter is the text between the two markers. 14 is the length
                    // of "&andriodParam=", so the substring starts right after that marker.
                    int stIndex = url.indexOf("&andriodParam=");
                    int endIndex = url.indexOf("&iosParam=");
                    String andriodParam = url.substring(stIndex + 14, endIndex);
                    fragment.openRule(fragment.getActivity(), andriodParam);
                } catch (Exception e) {
                    // malformed redirect URLs are ignored
                }
            } else if (url.contains("call&jsParam") && url.contains("getUserInfo")) { // 调用JS
                view.loadUrl("javascript:getUserInfo('" + fragment.buildRequestParams() + "')");
            }
        } else {
            fragment.pendingType++;
            fragment.handleJumpUrl(url); // 普通页面处理
        }
        return true;
    }
}
