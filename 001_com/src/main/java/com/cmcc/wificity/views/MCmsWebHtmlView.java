/*
 * Shows one news article inside a WebView that loads a bundled HTML page and reads the article
 * back through a JavaScript bridge named "news". setCmsWebHtmlView starts a CmsNewsLoader whose
 * results go to mListener. initialize posts setupWebView, which wires the bridge, loads the page
 * and swaps the centered spinner for the WebView. The article lives in the static mCmsNews, which
 * every instance shares, and it must be set before the page calls the bridge getters. Image taps
 * from the page travel as SHOW_IMG messages to myHandler.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.CmsConfig;
import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.cms.loader.CmsNewsLoader;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

public class MCmsWebHtmlView extends FrameLayout {
	public static final String TAG = "CmsWebHtmlView";

	ProgressBar mProgressBar;
	WebView mWebView;
	
	/**
	 * Static, so loading an article in a second view replaces the article that the first view's
	 * page reads.
	 */
	public static CmsNews mCmsNews ;
	boolean hasImg = false;

	/**
	 * Returns the article content unchanged when there is no image URL. Otherwise it prefixes a
	 * right-floated block whose img has id imgcontent0 and calls the page's zoomOut(0) on click.
	 * hasImg records which case was taken.
	 */
	public String getBodyWithImg() {
		String body = mCmsNews.content;
		if (StringUtil.isNullOrEmpty(mCmsNews.img)) {
			hasImg = false;
		} else {
			hasImg = true;
			String imageHtml = "<div style=\"background-image:url("
					+ "res/drawable-hdpi/wicity_default_img_bg_del.png"
					+ ");"
					+ "width:145px;height:138px;float:right;clear:right;overflow:hidden;\"><img id=\"imgcontent0\""
					+ "" + "onclick=\"zoomOut(0);\" src=\"" + mCmsNews.img
					+ "\" style=\"display:block;width:130px;height:130px;margin-left:12px;margin-right:3px;margin-top:1px;margin-bottom:7px\" ></img>"
					+ "<img src=\"res/drawable-hdpi/add.png\" "
					+ "style=\"border:none;display: none;margin-top:-30px;\"></img>"
					+ "</div>";
			body = imageHtml + body;
		}
		return body;
	}

	public MCmsWebHtmlView(Context context) {
		this(context, null);
	}

	public MCmsWebHtmlView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MCmsWebHtmlView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		setBackgroundColor( getResources().getColor(R.color.bg) );
	}



	private void init(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.common_webview, null);
		mWebView = (WebView) view.findViewById(R.id.webView1);
		mWebView.setBackgroundColor( getResources().getColor(R.color.bg) );
		// Stays invisible, with the spinner on top, until setupWebView shows it.
		mWebView.setVisibility(View.INVISIBLE);

		addView(mWebView);
		mProgressBar = new ProgressBar(context);
		mProgressBar.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.wicity_spinner));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(mProgressBar, params);
	}

	public WebView getWebView() {
		return mWebView;
	}

	public void initialize() {
		// Setup runs on a later pass of mHandler's looper, not inside the caller.
		mHandler.post(new Runnable() {

			public void run() {
				setupWebView();
			}
		});

	}

	final void setupWebView() {
		// Clears content, cache (including disk) and history so a reused view starts fresh.
		mWebView.clearView();
		mWebView.clearCache(true);
		mWebView.clearHistory();
		// The page needs JavaScript to call the "news" bridge, and the bridge is added before
		// loadUrl so it exists when the page script runs.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setFocusable(false);
		mWebView.setWebChromeClient(new ProgressChromeClient());
		mWebView.addJavascriptInterface(new NewsJsInterface(), "news");
		mWebView.loadUrl("file:///android_asset/shownews.html");

		// The spinner is swapped out right after loadUrl is issued, not when the page finishes
		// loading.
		mProgressBar.setVisibility(View.GONE);
		mWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * Message code that tags image taps sent to myHandler.
	 */
	public static final int SHOW_IMG = 65536;
	boolean showImg = true;

	public boolean isShowImg() {
		return showImg;
	}

	public void setShowImg(boolean showImg) {
		this.showImg = showImg;
	}
	private Handler myHandler = new MCmsWebHtmlHandler(this);
	/**
	 * URL template in which setCmsWebHtmlView replaces the "????" marker with an id.
	 */
	private String newsDetail = CmsConfig.baseUrl + "sh_restJson/services/jsonsupport/searchBusinessDetail/????";
	final class NewsJsInterface {
		/**
		 * Bridge methods run on a WebView background thread, so the tap is posted to myHandler
		 * with what set to SHOW_IMG and the picture index in obj.
		 */
		public final void showBigPic(int position) {
			Message m = new Message();
			m.obj = position;
			m.what = SHOW_IMG;
			myHandler.sendMessage(m);
		}

		public final String getTitle() {
			return mCmsNews.title;
		}

		public final String getBody() {
			return getBodyWithImg();
		}

		public final String getTime() {
			return mCmsNews.time;
		}

		public final String getSource() {
			return mCmsNews.infoorgin;
		}

	}

	private final class ProgressChromeClient extends WebChromeClient {
		public final void onProgressChanged(WebView wv, int progress) {
			super.onProgressChanged(wv, progress);
		}
	}
	
	public void setCmsWebHtmlView(String url) {
		
		this.mWebView.setVisibility(View.GONE);
		
		// A url that does not start with "http" is taken as an id, so "123" becomes baseUrl plus
		// "sh_restJson/services/jsonsupport/searchBusinessDetail/123". The url must be non-null.
		if(!url.startsWith("http")){
			//设置url
			url = this.newsDetail.replace("????", url);
		}
		
		//设置loader
        CmsNewsLoader loader = new CmsNewsLoader(this.getContext(), url);
        loader.setManagerListener(mListener);
        loader.startManager();
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<CmsNews> mListener = new MCmsWebHtmlLoadListener(this);
	
	final void showImgDialog(String url) {
		ImageDialog dialog = new ImageDialog(getContext(), url, false);
		dialog.show();
	}

	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	final Handler mHandler = new Handler();

}
