/*
 * Loads one news article and renders it. onCreate reads the news_id and categoryId extras, titles
 * the bar by category and calls reqEduInfoDetail. That method shows loading dialog 264, builds a
 * signed Blog.getContent request, and runs an HttpRequestTask on ThreadPool with this activity as
 * its callback. In action, code 2 parses the reply into eduInfo and sends 11, and failures send 5.
 * loadNewsDetail puts the title in a TextView and the styled content into the WebView.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.ApiKeys;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.json.JsonArrayWrapper;
import com.zentezo.xxt.json.JsonObjectWrapper;
import com.zentezo.xxt.module.EduInformation;
import com.zentezo.xxt.util.HttpUtils;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.cmcc.wificity.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * this is news detail view
 */
public class NewsDetailActivity extends Activity implements ActionCallback {
	private Handler handler = new NewsDetailHandler(this);
	private ActionBarView titleBar;
	WebView webView;
	LinearLayout contentLayout;
	/**
	 * eduInfo is null until a response has been parsed, and loadNewsDetail does nothing while it
	 * is null.
	 */
	EduInformation eduInfo;
	private Dialog loadingDialog;
	private ScrollView scrollView;
	TextView titleView;
	private WebSettings webSettings;

	// post a message to the handler
	private void sendHandlerMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	/**
	 * show the loaded title and content
	 */
	static void loadNewsDetail(NewsDetailActivity activity) {
		if (activity.eduInfo != null) {
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.titleView.setText(activity.eduInfo.getTitle());
			// drop fixed image sizes and turn line breaks into <br>
			String content = activity.eduInfo.getContent()
					.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*[^\\s>]+", "$1")
					.replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*[^\\s>]+", "$1")
					.replaceAll("\\r\\n", "<br>");
			// The stylesheet is placed before the content. Among other things, it caps images at
			// 310px wide.
			String html = new StringBuilder(
					"<style>* {font-size:18px;line-height:30px;} p {color:#333;} a {color:#3E62A6;} img {max-width:310px;} img.alignleft {float:left;max-width:120px;margin:0 10px 5px 0;border:1px solid #ccc;background:#fff;padding:2px;} pre {font-size:9pt;line-height:12pt;font-family:Courier New,Arial;border:1px solid #ddd;border-left:5px solid #6CE26C;background:#f6f6f6;padding:5px;} a.tag {font-size:15px;text-decoration:none;background-color:#bbd6f3;border-bottom:2px solid #3E6D8E;border-right:2px solid #7F9FB6;color:#284a7b;margin:2px 2px 2px 0;padding:2px 4px;white-space:nowrap;}</style>")
					.append("" + content).toString();
			// There is no base URL, so the content is loaded as plain HTML data.
			activity.webView.loadDataWithBaseURL(null, html, "text/html",
					"utf-8", null);
		}
	}

	/**
	 * handle operation status
	 */
	@Override
	public void action(int code, Object data) {
		switch (code) {
		case 2:
			InputStream inputStream = (InputStream) data;
			try {
				String res = ResponseParser.readStreamToString(inputStream);
				EduInformation info = new EduInformation();
				JsonArrayWrapper arrayWrapper = new JsonArrayWrapper(res);
				// An empty array still stores an empty EduInformation and sends 11.
				if (arrayWrapper.values.size() > 0) {
					JsonObjectWrapper objectWrapper = (JsonObjectWrapper) arrayWrapper
							.get(0);
					String title = objectWrapper.getString("title");
					String content = objectWrapper.getString("content");
					info.setTitle(title);
					info.setContent(content);
				}
				eduInfo = info;
				// for news success
				sendHandlerMessage(11);
			} catch (Exception e) {
				// Any read or JSON failure is reported as code 5.
				sendHandlerMessage(5);
			}
			break;
		case 3:
			sendHandlerMessage(3);
			break;
		case 4:
			sendHandlerMessage(4);
			break;
		case 5:
			sendHandlerMessage(5);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.xxt_news_detail);
		titleBar = (ActionBarView) findViewById(R.id.topbar);
		titleBar.hideRightButton();
		scrollView = (ScrollView) findViewById(R.id.news_detail_scrollview);
		contentLayout = (LinearLayout) findViewById(R.id.news_detail_layout);
		titleView = (TextView) findViewById(R.id.news_title);
		webView = (WebView) findViewById(R.id.webview);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		webSettings = webView.getSettings();
		// Cached content is used when available, and the network is used otherwise.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDefaultFontSize(18);
		// This is only the default encoding; loadNewsDetail passes "utf-8" explicitly.
		webSettings.setDefaultTextEncodingName("GBK");// 简体中文

		titleBar.setBtnExcutor(new NewsDetailActionListener(this));
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getInt returns 0 when a key is missing. An id of 0 is sent as is, and a category of 0
		// falls into the default title.
		int newsId = bundle.getInt("news_id");
		int type = bundle.getInt("categoryId");
		// Categories 1 to 4 have their own titles, and every other value shows the generic "正文"
		// title.
		switch (type) {
		case 1:
			titleBar.setTitle("教育看点");
			break;
		case 2:
			titleBar.setTitle("博客热榜");
			break;
		case 3:
			titleBar.setTitle("学习指导");
			break;
		case 4:
			titleBar.setTitle("家庭教育");
			break;
		default:
			titleBar.setTitle("正文");
			break;
		}
		reqEduInfoDetail(newsId, false);
	}

	/**
	 * callback
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 264:
			loadingDialog = DialogUtil.createLoadingDialog(this, "加载中...");
			loadingDialog.show();
			dialog = loadingDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * send request to get new detail
	 * 
	 * @param informationId
	 */
	public void reqEduInfoDetail(int informationId, boolean isVersion) {
		try {
			// showDialog(264) goes through onCreateDialog, which builds and shows the loading
			// dialog.
			showDialog(264);
			Map<String, String> params = new HashMap<String, String>();
			params.put("Version", "1.0");
			params.put("Operate", "Blog.getContent");
			params.put("bid", informationId + "");
			params.put("Time",
					Long.toString(System.currentTimeMillis() / 1000));
			params.put("API_KEY", ApiKeys.secretMd5);
			// The signature is computed before "Sign" is added, so it covers every other parameter
			// but not itself.
			String sign = HttpUtils.sign(params, ApiKeys.secretSha1);// sign
			params.put("Sign", sign);
			// If encoding fails, the catch below only prints the error. The loading dialog stays
			// shown and no request is sent.
			String paramString = ResponseParser.encodeParams(params);
			HttpRequestTask httpRequestTask = new HttpRequestTask(
					ApiUrls.openApiUrl, paramString, this);
			// excute
			ThreadPool.getInstance().execute(httpRequestTask);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
