/*
 * Tag goods page that shows a tag detail web page in a WebView and turns special in-page links
 * into app screens. onCreate reads the "title" and "tag_id" extras, configures the WebView with
 * the SmallShowChromeClient and SmallShowWebViewClient built in field initializers, and loads
 * ApiConfig.webBaseUrl's tag detail page for tagId. handleJumpUrl is package-private for other
 * classes to call; it maps jump type 25 to GoodsDetailActivity and type 26 to this tag's goods
 * list. The search icon and the more button both open CateGoodsListActivity with pageOptType 7.
 */
package com.cmcc.wificity.sjgo.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.web.bean.HotRecommendBean;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@SuppressLint("NewApi")
public class SmallShowGoodsGridActivity extends BaseActivity implements OnClickListener {

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			return;
		// Sends the tag id and the typed text with pageOptType 7; unlike the more button, it
		// passes no tag_name.
		case R.id.search_image:
			//搜索跳转
		    InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
                      InputMethodManager.HIDE_NOT_ALWAYS);
			// 搜索
			intent = new Intent(getActivity(), CateGoodsListActivity.class);
			intent.putExtra("cate_search", true);
			intent.putExtra("tag_id", tagId);
			intent.putExtra("pageOptType", 7);
			intent.putExtra("search_string", searchEdit.getText().toString());
			break;
		// Uses the same extras as jump type 26 in handleJumpUrl, with no search string.
		case R.id.search_button:
			// 更多
			intent = new Intent(getActivity(), CateGoodsListActivity.class);
			intent.putExtra("cate_search", true);
			intent.putExtra("tag_id", tagId);
			intent.putExtra("tag_name", tagName);
			intent.putExtra("pageOptType", 7);
			break;
		// Any other view opens nothing; returning keeps intent definitely assigned wherever
		// execution reaches the startActivity call.
		default:
			return;
		}
		ProxyActivity.from(getActivity()).startActivity(intent);
	}

	/**
	 * These sizes are applied to the WebView settings in onCreate.
	 */
	private final static int minFontSize = 8;
	private final static int minLogicalFontSize = 8;
	private final static int defaultFontSize = 16;
	private final static int defaultFixedFontSize = 13;

	private WebView webView;
	EditText searchEdit;

	String tagName;
	String tagId;

	/**
	 * setUserAgentString replaces the WebView's whole user agent with this value instead of adding
	 * to it.
	 */
	private String userAgent = "android";
	/**
	 * onCreate appends tagId, so after that the field holds the full page URL.
	 */
	private String tagDetailUrl = ApiConfig.webBaseUrl + "cq/u002/touch/tagDetail.do?tagId=";
	SmallShowChromeClient chromeClient = new SmallShowChromeClient(this);

	SmallShowWebViewClient webViewClient = new SmallShowWebViewClient(this);

	// 处理网页内的跳转: jump_type 为 25 打开商品详情, 为 26 打开标签商品列表
	final String handleJumpUrl(String jumpUrl) {
		Uri uri = Uri.parse(jumpUrl);
		// Only URLs containing the marker prefix are handled; every other URL is ignored and still
		// returns null.
		if (jumpUrl.contains("http://www.123456.com/?jump_type=")) {
			String jumpType = uri.getQueryParameter("jump_type");
			// getQueryParameter returns null when "and" is absent, and URLDecoder then decodes the
			// value once more. For example, %257B comes back as %7B and ends up as {.
			jumpParam = uri.getQueryParameter("and");
			try {
				if (jumpParam != null) {
					jumpParam = URLDecoder.decode(jumpParam, "UTF-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			if ("25".equalsIgnoreCase(jumpType)) {
				// For type 25, jumpParam is parsed as a HotRecommendBean; if that yields no bean
				// or an empty goods id, nothing is opened.
				HotRecommendBean bean = JSON.parseObject(jumpParam, HotRecommendBean.class);
				if (bean != null && !"".equalsIgnoreCase(bean.getGoodsId())) {
					Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
					intent.putExtra("GOODSID", bean.getGoodsId());
					intent.putExtra("GOODSEXTID", bean.getGoodsExtid());
					ProxyActivity.from(getActivity()).startActivity(intent);
				}
			} else if ("26".equalsIgnoreCase(jumpType)) {

				// 搜索
				Intent intent = new Intent(getActivity(), CateGoodsListActivity.class);
				// Type 26 ignores jumpParam and opens the list for this page's own tagId and
				// tagName.
				intent.putExtra("cate_search", true);
				intent.putExtra("tag_id", tagId);
				intent.putExtra("tag_name", tagName);
				intent.putExtra("pageOptType", 7);

				ProxyActivity.from(getActivity()).startActivity(intent);
			}
		}
		// Every path ends here, so callers always get null back.
		return null;
	}

	/**
	 * The last "and" parameter read by handleJumpUrl; it is kept as a field but only used inside
	 * that method.
	 */
	private String jumpParam = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pluginActivities.add(this);
		ActivityStack.goodsActivities.add(this);
		setContentView(R.layout.smallshow_goods_index);
		// getExtras must not be null. The title becomes tagName, which fills the search hint and
		// is sent to the list page.
		tagName = getIntent().getExtras().getString("title");
		tagId = getIntent().getExtras().getString("tag_id");
		TextView searchButton = (TextView) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);

		ImageView searchImage = (ImageView) findViewById(R.id.search_image);
		searchImage.setOnClickListener(this);

		ImageView backImage = (ImageView) findViewById(R.id.title_back);
		backImage.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.chatter_webview_webview);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setHint(getString(R.string.search_hint, tagName));
		searchEdit.setOnEditorActionListener(new SmallShowSearchEditorListener(this));
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultFontSize(defaultFontSize);
		webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// JavaScript is on so the tag page's scripts run. With setSupportMultipleWindows(true),
		// window requests go to the chrome client instead of loading in this view.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLightTouchEnabled(true);
		webSettings.setMinimumFontSize(minFontSize);
		webSettings.setMinimumLogicalFontSize(minLogicalFontSize);
		// A wide viewport together with overview mode below lets the page's viewport width be
		// scaled down to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setUserAgentString(userAgent);
		webSettings.setAllowFileAccess(true);
		webSettings.setNeedInitialFocus(false);
		webSettings.setSupportMultipleWindows(true);
		// 加载webView页面自适应屏幕的大小
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);

		// setDisplayZoomControls exists only from API 11, which is why it is guarded here and why
		// the class carries the NewApi lint suppression.
		if (Build.VERSION.SDK_INT >= 11) {
			// 隐藏缩放控件
			webView.getSettings().setDisplayZoomControls(false);
		}
		// For example, a tagId of "12" makes the URL end in tagId=12.
		tagDetailUrl = tagDetailUrl + tagId;
		webView.loadUrl(tagDetailUrl);
	}

}
