/*
 * Steers navigation inside the browser activity's WebView. Page start and finish toggle either the
 * loading dialog or the progress bar, depending on the activity's jumped flag, and finish also
 * refreshes the back and forward buttons from the WebView history. Intercepted URLs are split by
 * content: wxcitycq URLs are app commands (launch a target, return user info, or resolve login).
 * Order-return and plugin-entry URLs close the activity stack before loading, openappcqcmobile
 * URLs open goods detail, and anything else goes through the activity's jump handling.
 */
package com.cmcc.wificity.sjgo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.pelvirex.plugin.ProxyActivity;

import java.net.URLDecoder;

public final class BrowserWebClient extends WebViewClient {
    final SJGOBrowserWapActivity activity;

    public BrowserWebClient(SJGOBrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.jumped) {
            LoadingUtil.dismiss();
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
        // This second dismiss closes the dialog on every finish, including when the progress-bar
        // branch was taken.
        LoadingUtil.dismiss();
        if (!view.canGoBack()) {
            activity.backButton.setEnabled(false);
        } else {
            activity.backButton.setEnabled(true);
        }

        if (!view.canGoForward()) {
            activity.forwardButton.setEnabled(false);
        } else {
            activity.forwardButton.setEnabled(true);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.jumped) {
            LoadingUtil.show(activity.getActivity());
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("wxcitycq")) {
            if (url.contains("redirect&jsParam")) {
                try {
                    String decode = "";
                    decode = URLDecoder.decode(url, "utf-8");
                    // Keeps the text between &andriodParam= (14 characters long) and &iosParam= in
                    // the decoded URL. If &iosParam= is missing the end index is -1, substring
                    // throws, and the empty catch drops the command; the method still returns
                    // true, so the WebView does not load it.
                    decode = decode.substring(decode.indexOf("&andriodParam=") + 14, decode.indexOf("&iosParam="));
                    activity.launchTarget(activity.getActivity(), decode);
                } catch (Exception e) {
                }
            } else if (url.contains("call&jsParam") && url.contains("getUserInfo")) {
                String userJson = activity.buildUserInfoJson();
                view.loadUrl("javascript:getUserInfo('" + escapeJsString(userJson) + "')");
            } else if (url.contains("call&jsParam") && url.contains("getLoginUserInfo")) {
                if (url.contains("&type=")) {
                    int p = url.indexOf("&type=");
                    // Only the single character after &type= is kept: &type=1 yields "1", which
                    // later selects the script callback path.
                    activity.loginType = url.substring(p + 6, p + 7);
                }
                if (url.contains("&loginBackUrl=")) {
                    // The check looks for &loginBackUrl=, but the value is read from just after
                    // &rurl= (6 characters) to the end of the URL, and only when &rurl= is
                    // present.
                    int p = url.indexOf("&rurl=");
                    if (p >= 0) {
                        activity.lastUrl = url.substring(p + 6, url.length());
                    }
                }

                // A logged-in user gets either the mo index page (no type) or the getLoginUserInfo
                // callback (type "1"); a user who is not logged in is sent to the login screen.
                if (LoginManager.getInstance(activity.getActivity()).isLogin()) {
                    if (activity.loginType == null || "".equals(activity.loginType)) {
                        String moIndex = "http://203.0.113.10:8082/ModernTaoPlugIn/area/moIndex?phone=" + LoginManager
                                .getInstance(activity.getActivity()).getPhone();
                        activity.fetchPage(moIndex);
                    } else {
                        if (activity.loginType != null && "1".equals(activity.loginType)) {

                            String userJson = activity.buildUserInfoJson();
                            view.loadUrl("javascript:getLoginUserInfo('" + escapeJsString(userJson) + "')");
                        }
                    }
                } else {
                    //到登录页面去
                    Intent intent = LoginManager.getInstance(activity.getActivity()).createLoginIntent();
                    ProxyActivity.a(activity.getActivity()).startActivity(intent);
                }
            }
        } else if (url != null && url.contains("/ModernTaoPlugIn/third/orderReturn?orderId=")) {
            // Sets the shared order-returned flag before closing all activities, then leaves the
            // load decision to the default handling.
            ActivityStack.orderReturned = true;
            SJGOBrowserWapActivity.finishAllActivities(activity);
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url != null && url.contains("/ModernTaoPlugIn/third/modenTaoIn")) {
            SJGOBrowserWapActivity.finishAllActivities(activity);
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url.contains("openappcqcmobile")) {
            //重庆商品内部跳转
            int p1 = url.indexOf("GOODSID=");
            int p2 = url.indexOf("&GOODSEXTID=");
            // The goods id runs from after GOODSID= up to &GOODSEXTID= or to the end. For example,
            // GOODSID=12&GOODSEXTID=34 gives "12" and "34"; without the ext marker the ext id is
            // empty.
            String goodsid = p2 < 0 ? url.substring(p1 + 8) : url.substring(p1 + 8, p2);
            String goodsExtId = p2 < 0 ? "" : url.substring(p2 + 12, url.length());
            Intent intent = new Intent(activity.getActivity(), GoodsDetailActivity.class);
            intent.putExtra("GOODSID", goodsid);
            intent.putExtra("GOODSEXTID", goodsExtId);
            ProxyActivity.a(activity.getActivity()).startActivity(intent);
        } else {
            // After handleJumpUrl runs, a set shouldHandleJump flag means the URL is consumed here
            // and the WebView does not navigate to it.
            SJGOBrowserWapActivity.handleJumpUrl(activity, url);
            if (activity.shouldHandleJump) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Every wxcitycq command and goods link is consumed here, so the WebView never loads them
        // itself.
        return true;
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
