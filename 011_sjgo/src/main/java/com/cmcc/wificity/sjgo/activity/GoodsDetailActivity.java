/*
 * Shows a product page in a WebView and turns special links from that page into native actions.
 * onCreate builds the page URL from the GOODSID and GOODSEXTID extras and the stored user id, then
 * loads it with fixed web settings and the chrome and web clients held in fields. handleUrl takes
 * a link, parses the product JSON it carries into the static selectedGoods and the action code
 * into jumpType, and hands both to dispatchJump. dispatchJump shares, toggles a favourite, opens
 * service, detail, refund or cart screens, dials the seller or closes the tracked activities. The
 * cart action sets needsReload so that onResume reloads the page once the user comes back.
 */
package com.cmcc.wificity.sjgo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity;
import com.cmcc.wificity.sjgo.goods.parser.GoodsParser;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.ReturnsAndRefundIntroductionsActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.datebase.FavoriteDao;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cmcc.wificity.sjgo.view.TitleView;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product Information Page
 */
@SuppressLint("NewApi")
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Public and static, so the product last parsed by handleUrl is not tied to one page instance;
     * a link whose JSON has no data object leaves the earlier product in place.
     */
    public static GoodsBean selectedGoods;

    private TitleView titleView;
    private PopupWindow popupWindow;

    private WebView webView;

    // These are the "minimum" font sizes for the webview
    private static int minFontSize = 8;
    private static int minLogicalFontSize = 8;
    private static int defaultFontSize = 16;
    private static int defaultFixedFontSize = 13;

    /**
     * Sent as the whole User-Agent string in place of the WebView default.
     */
    private String userAgent = "android";
    private String pageUrl;
    private String goodsId = "";
    private String goodsExtId = "";
    private String jumpType = "";

    boolean resumed = true; // whether the activity is resumed
    private String jsonParam;
    /**
     * Set to 10 by the favourite action and put back to -1 on every onResume.
     */
    int pendingAction = -1;
    /**
     * Set by the add-to-cart action and cleared in onResume after one reload.
     */
    private boolean needsReload = false;

    /**
     * Kept from the last handleUrl call so the category action (21) can read targetId and
     * targetName from that same link.
     */
    private Uri uri;

    /**
     * Both clients are given this activity and are attached to the WebView in onCreate.
     */
    GoodsDetailChromeClient chromeClient = new GoodsDetailChromeClient(this);
    GoodsDetailWebClient webViewClient = new GoodsDetailWebClient(this);

    public GoodsDetailActivity() {
        // Holds only the base address; onCreate appends the goodsDetail.do path and query to it.
        pageUrl = ApiConfig.baseUrl + "cq/u002/touch/";
    }

    private String handleUrl(String url) {

        uri = Uri.parse(url);
        // Acts only on links that contain the marker prefix with a jump_type parameter; any other
        // URL does nothing, and every path returns null.
        if (url.contains("http://www.123456.com/?jump_type=")) {

            // getQueryParameter already decodes the query once, and the 'and' value is decoded a
            // second time below, so its JSON may still hold percent escapes after the first pass.
            this.jumpType = uri.getQueryParameter("jump_type");
            jsonParam = uri.getQueryParameter("and");
            try {
                if (jsonParam != null) {
                    // Escapes every '%' that is not followed by two hex digits, so URLDecoder does
                    // not throw on it. For example, "50%off%20" becomes "50%25off%20" and decodes
                    // to "50%off ", while valid escapes pass through unchanged.
                    jsonParam = jsonParam.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    jsonParam = java.net.URLDecoder.decode(jsonParam, "UTF-8");
                }
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            // Parse Json into the Java object
            if (!TextUtils.isEmpty(jsonParam)) {
                // Only the data object is parsed into a product; status and msg come from the top
                // level. Bad JSON is logged, and selectedGoods keeps whatever it held before.
                try {
                    JSONObject jsonObject = new JSONObject(jsonParam);
                    JSONObject jData = jsonObject.optJSONObject("data");
                    if (jData != null) {
                        selectedGoods = GoodsParser.parse(jData);

                        selectedGoods.setResult_code(jsonObject.optString("status"));
                        selectedGoods.setResult_msg(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Called even when nothing was parsed, using whatever selectedGoods holds; when that
            // is null, dispatchJump does nothing.
            dispatchJump(selectedGoods);

        }
        return null;
    }

    /**
     * The kinds of distribution
     */
    private void dispatchJump(Object obj) {

        // Every branch needs a product, so a null or non-GoodsBean argument does nothing. jumpType
        // selects the action, and codes not listed below are ignored.
        if (obj instanceof GoodsBean) {

        if ("9".equalsIgnoreCase(jumpType)) {

            // Builds a plain-text share and lets the user choose the target app. The text uses the
            // activity price when the product joins an activity and the normal price otherwise,
            // and adds the cargo id in full-width brackets when it is not empty.
            Intent it = new Intent(Intent.ACTION_SEND);
            it.setType("text/plain");
            it.putExtra(Intent.EXTRA_SUBJECT, "分享");
            String data = "";

            if (!((GoodsBean) obj).isJoinActivity()) {//没有参加活动
                if (!StringUtils.isEmpty(((GoodsBean) obj).getCargoId())) {
                    data = "仅售" + ((GoodsBean) obj).getPrice() + "元，我在淘淘上看到的" + ((GoodsBean) obj).getTitle() + "（" + ((GoodsBean) obj).getCargoId() + "），来看看吧。http://share.example";
                } else {
                    data = "仅售" + ((GoodsBean) obj).getPrice() + "元，我在淘淘上看到的" + ((GoodsBean) obj).getTitle() + "，来看看吧。http://share.example";
                }
            } else {
                if (!StringUtils.isEmpty(((GoodsBean) obj).getCargoId())) {
                    data = "仅售" + ((GoodsBean) obj).getActivityPrice() + "元，我在淘淘上看到的" + ((GoodsBean) obj).getTitle() + "（" + ((GoodsBean) obj).getCargoId() + "），来看看吧。http://share.example";
                } else {
                    data = "仅售" + ((GoodsBean) obj).getActivityPrice() + "元，我在淘淘上看到的" + ((GoodsBean) obj).getTitle() + "，来看看吧。http://share.example";
                }
            }
            it.putExtra(Intent.EXTRA_TEXT, data);
            startActivity(Intent.createChooser(it, "分享方式"));

        } else if ("10".equalsIgnoreCase(jumpType)) {
            // Toggles the favourite. The lookup and the removal use goodsId from the launching
            // intent, while the add stores selectedGoods, and the message after adding shows only
            // when add returns true.
            pendingAction = 10;
            if (FavoriteDao.getInstance(getActivity()).isFavorite(goodsId)) {
                FavoriteDao.getInstance(getActivity()).remove(goodsId);
                showToast("已取消收藏");
            } else {
                if (FavoriteDao.getInstance(getActivity()).add(selectedGoods)) {
                    showToast("已收藏");
                }
            }

        } else if ("11".equalsIgnoreCase(jumpType)) {
            // Online service needs both a logged-in user and a non-empty user token, which is
            // appended to the chat URL; otherwise the login intent from LoginManager is started
            // through ProxyActivity.a.
            if (LoginManager.getInstance(getActivity()).isLoggedIn() && !StringUtils.isEmpty(LoginManager.getInstance(getActivity()).getValue("usertokenId"))) {
                Intent intent = new Intent(getActivity(), SJGOBrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID", "http://203.0.113.72:7091/webchat/chat?workgroup=%E6%B7%98%E6%B7%98%E9%97%AE%E9%A2%98%E5%92%A8%E8%AF%A2&tokenId=" + LoginManager.getInstance(getActivity()).getValue("usertokenId"));
                intent.putExtra("TITLE", "在线客服");
                intent.putExtra("isNeedControlLayout", true);
                intent.putExtra("isWap", true);
                startActivity(intent);

            } else {
                Intent intent = null;
                LoginManager.getInstance(getActivity());
                intent = LoginManager.buildLoginIntent();
                ProxyActivity.a(getActivity()).startActivity(intent);
            }

        } else if ("12".equalsIgnoreCase(jumpType)) {

            // Opens the product's description as the page address in the in-app browser, without
            // the control layout; an empty description shows a message instead.
            if (((GoodsBean) obj).getGoodsDesc() != null && !StringUtils.isEmpty(((GoodsBean) obj).getGoodsDesc())) {
                Intent intent = new Intent(getActivity(), SJGOBrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID", ((GoodsBean) obj).getGoodsDesc());
                intent.putExtra("TITLE", "商品详情");
                intent.putExtra("isNeedControlLayout", false);
                intent.putExtra("isWap", false);
                startActivity(intent);
            } else {
                MessageDialog.create(getActivity(), "暂无商品详情").show();
            }

        } else if ("13".equalsIgnoreCase(jumpType)) {
            // Opens the after-sales tips screen with config id "2" and the product's channel id as
            // storeId.
            Intent intent = new Intent(getActivity(), TipsActivity.class);
            intent.putExtra("TITLE", "售后服务");
            intent.putExtra("CONFID", "2");
            intent.putExtra("storeId", ((GoodsBean) obj).getChannelId());
            startActivity(intent);
        } else if ("14".equalsIgnoreCase(jumpType)) {
            // Shows a message when the product has no refund note; otherwise the note is passed to
            // the refund screen.
            if (StringUtils.isEmpty(((GoodsBean) obj).getRefundsNote())) {
                MessageDialog.create(getActivity(), "暂无退货退款说明").show();
            } else {
                Intent intent = new Intent(getActivity(), ReturnsAndRefundIntroductionsActivity.class);
                intent.putExtra("refund_return", ((GoodsBean) obj).getRefundsNote());
                startActivity(intent);
            }


        } else if ("15".equalsIgnoreCase(jumpType)) {
            // Set before the time checks, so the page reloads on the next onResume even when the
            // cart screen is never opened.
            needsReload = true;
            long startTime = ((GoodsBean) obj).getStartTime();
            long now = ((GoodsBean) obj).getNow();
            long endTime = ((GoodsBean) obj).getEndTime();

            if (((GoodsBean) obj).isJoinActivity()) {//参加活动
                // Only activity products are checked, and the window is inclusive. With start 100
                // and end 200, a now of 200 is allowed and 201 is rejected; all three values come
                // from the product data, not the device clock.
                if (now < startTime) {
                    MessageDialog.create(getActivity(), "活动暂未开始，无法加入购物车").show();
                    return;
                } else if (now > endTime) {
                    MessageDialog.create(getActivity(), "活动已结束，无法加入购物车").show();
                    return;
                }
            }

            Intent intent = new Intent(getActivity(), GoodsAddCartActivity.class);
            // Uses the same style value as the buy action below; ISCART true is what marks this as
            // adding to the cart.
            intent.putExtra("FLAG_APPLY_STYLE", 2131296261);
            intent.putExtra("ISCART", true);
            startActivity(intent);

        } else if ("16".equalsIgnoreCase(jumpType)) {

            // Buying needs a login first, then applies the same activity window check as the cart
            // action; unlike that action, it does not set needsReload.
            if (LoginManager.getInstance(getActivity()).isLoggedIn() && !StringUtils.isEmpty(LoginManager.getInstance(getActivity()).getValue("usertokenId"))) {
                long startTime = ((GoodsBean) obj).getStartTime();
                long now = ((GoodsBean) obj).getNow();
                long endTime = ((GoodsBean) obj).getEndTime();

                if (((GoodsBean) obj).isJoinActivity()) {//参加活动
                    if (now < startTime) {
                        MessageDialog.create(getActivity(), "活动暂未开始，无法购买此商品").show();
                        return;
                    } else if (now > endTime) {
                        MessageDialog.create(getActivity(), "活动已结束，无法购买此商品").show();
                        return;
                    }
                }

                Intent intent = new Intent(getActivity(), GoodsAddCartActivity.class);
                intent.putExtra("FLAG_APPLY_STYLE", 2131296261);
                // ISCART false is the only extra that separates this from the cart action (15).
                intent.putExtra("ISCART", false);
                startActivity(intent);
            } else {
                Intent intent = null;
                LoginManager.getInstance(getActivity());
                intent = LoginManager.buildLoginIntent();
                ProxyActivity.a(getActivity()).startActivity(intent);
            }

        } else if ("18".equalsIgnoreCase(jumpType)) {
            //首页
            ActivityStack.exitFlag = true;
            // Finishes every tracked activity, this one included, because onCreate added it to the
            // list. The size is read on each pass, and null entries are skipped.
            for (int i = 0; i < ActivityStack.activities.size(); i++) {
                if (ActivityStack.activities.get(i) != null) {
                    ActivityStack.activities.get(i).finish();
                }
            }
            // Finishes this activity again so that it closes whether or not it was in the list.
            finish();

        } else if ("19".equalsIgnoreCase(jumpType)) {//拨打卖家的电话
            // Dashes are stripped from the seller phone before dialling, so "12-34" becomes
            // tel:1234. ACTION_DIAL only fills in the dialer and does not place the call.
            Uri telUri = Uri.parse("tel:"
                    + ((GoodsBean) obj).getChannelPhone().replace("-", ""));
            startActivity(new Intent(Intent.ACTION_DIAL, telUri));
        } else if ("21".equalsIgnoreCase(jumpType)) {

             // Reads the category id and name from the link stored by handleUrl, not from the
             // product JSON.
             String targetId = uri.getQueryParameter("targetId");
             String targetName = uri.getQueryParameter("targetName");

            Intent intent = new Intent();
            intent.setClass(getActivity(), SmallShowGoodsGridActivity.class);
            intent.putExtra("title", targetName);
            intent.putExtra("tag_id", targetId);
            ProxyActivity.a(getActivity())
                    .startActivity(intent);
         }

        }
    }

    private void showToast(String msg) {
        // Shows the text in a MessageDialog, not an Android Toast.
        MessageDialog.create(getActivity(), msg).show();
    }

    @Override
    public void onClick(View v) {
        // Only the online-service view is handled. It follows the same login rule as action 11 and
        // also closes popupWindow if it is showing.
        switch (v.getId()) {

            case R.id.tv_wap_server: {//在线客服
                if (LoginManager.getInstance(getActivity()).isLoggedIn() && !StringUtils.isEmpty(LoginManager.getInstance(getActivity()).getValue("usertokenId"))) {
                    Intent intent = new Intent(getActivity(), SJGOBrowserWapActivity.class);
                    intent.putExtra("StartWidgetUUID", "http://203.0.113.72:7091/webchat/chat?workgroup=%E6%B7%98%E6%B7%98%E9%97%AE%E9%A2%98%E5%92%A8%E8%AF%A2&tokenId=" + LoginManager.getInstance(getActivity()).getValue("usertokenId"));
                    intent.putExtra("TITLE", "在线客服");
                    intent.putExtra("isNeedControlLayout", true);
                    intent.putExtra("isWap", true);
                    startActivity(intent);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    Intent intent = null;
                    LoginManager.getInstance(getActivity());
                    intent = LoginManager.buildLoginIntent();
                    ProxyActivity.a(getActivity())
                            .startActivity(intent);
                }

            }
            break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in both lists; ActivityStack.activities is the list that the home action (18)
        // walks to finish screens.
        ActivityStack.allActivities.add(this);
        ActivityStack.activities.add(this);

        setContentView(R.layout.goods_detail_activiy);
        // Either extra may be null. The values go straight into the page URL, and goodsId is also
        // the favourite key.
        goodsId = getIntent().getStringExtra("GOODSID");
        goodsExtId = getIntent().getStringExtra("GOODSEXTID");

        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTilte("商品详情");
        webView = (WebView) findViewById(R.id.layout_content);

        findViewById(R.id.btn_user_center).setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultFontSize(defaultFontSize);
        settings.setDefaultFixedFontSize(defaultFixedFontSize);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLightTouchEnabled(true);
        settings.setMinimumFontSize(minFontSize);
        settings.setMinimumLogicalFontSize(minLogicalFontSize);
        // Wide viewport together with overview mode lays the page out at its own width, then zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setUserAgentString(userAgent);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(false);
		settings.setSupportMultipleWindows(true);//支持多窗口

        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);


        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // setDisplayZoomControls exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.getSettings().setDisplayZoomControls(false);
        }

        // Appends the detail path to the base address set in the constructor. For example, goodsId
        // 7 and goodsExtId 3 give goodsDetail.do?goodsId=7&goodsExtid=3&userId= followed by the
        // stored user id, and none of the values are URL-encoded.
        pageUrl += "goodsDetail.do?goodsId=" + goodsId + "&goodsExtid="
                + goodsExtId + "&userId="
                + LoginManager.getInstance(getActivity()).getValue("user_userId");
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Clears any pending action each time the page comes back to the front.
        pendingAction = -1;

        // reload the page after returning from the cart
        if (needsReload) {
            webView.reload();
            needsReload = false;
        }
    }

}
