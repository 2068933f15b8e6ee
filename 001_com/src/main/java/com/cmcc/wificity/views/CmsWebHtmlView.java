/*
 * Shows one news article in a WebView by loading a local HTML page that pulls its text through a
 * JavaScript bridge. setCmsWebHtmlView starts a CmsNewsManager for the article URL and reports to
 * a CmsWebHtmlLoadListener built with this view. initialize posts setupWebView to mHandler, which
 * loads shownews.html with the bridge registered as "news". The bridge getters read the static
 * mCmsNews, so it must be set before the page calls them. A showBigPic call goes through
 * myHandler, which opens the article image in a plugin activity when showImg allows it.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.CmsConfig;
import com.cmcc.wificity.cms.manager.CmsNewsManager;
import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.StringUtil;

/**
 * cms新闻富文本
 * 
 */
public class CmsWebHtmlView extends FrameLayout {
	
	/**
	 * Set by getBodyWithImg to record whether the last body it built included the image block.
	 */
	boolean hasImg = false;//是否有图
	final Handler mHandler = new Handler();
	public final static String TAG = "CmsWebHtmlView";
	boolean showImg = true;
	WebView mWebView;
	ProgressBar mProgressBar;
	private Context mContext;
	public static CmsNews mCmsNews;
	/**
	 * Message code for image taps coming from the page; 1<<16 equals 65536.
	 */
	public final static int SHOW_IMG = 1<<16;
	/**
	 * The "????" placeholder is replaced by the news id in setCmsWebHtmlView.
	 */
	private String newsDetail = CmsConfig.baseUrl+"sh_restJson/services/jsonsupport/searchSimpleNews/????/client";
	
	/**
	 * JavaScript interface methods run on a WebView background thread, so showBigPic posts here to
	 * reach this handler's thread before starting an activity.
	 */
	private Handler myHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case SHOW_IMG:
				Object obj = msg.obj;
				// The index is only type-checked, and the one news image is shown for any index.
				if(obj instanceof Integer){
					String url = mCmsNews.img;
					
					if(url!=null && showImg){
						showImgDialog(url);
					}
				}
				break;
			}
		}
	};

	public CmsWebHtmlView(Context context) {
		this(context,null);
	}
	
	public CmsWebHtmlView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	public CmsWebHtmlView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context,attrs,defStyle);
		mContext = context;
		init(mContext);
		this.setBackgroundColor(this.getResources().getColor(R.color.bg));
	}
	
	private void init(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		View wrapLayout = inflater.inflate(R.layout.common_webview, null);
		mWebView = (WebView)wrapLayout.findViewById(R.id.webView1);
		mWebView.setBackgroundColor(this.getResources().getColor(R.color.bg));
		// The WebView stays invisible behind a centered spinner until setupWebView shows it.
		mWebView.setVisibility(View.INVISIBLE);
		this.addView(mWebView);
		mProgressBar = new ProgressBar(context);
		mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.wicity_spinner));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		this.addView(mProgressBar, params);
	}
	
	/**
	 * Exposed to the page as window.news. Each getter reads mCmsNews at call time.
	 */
	final class NewsJsBridge {
		@JavascriptInterface
		final public void showBigPic(int index){
			Message msg = null;
			msg = new Message();
			msg.obj = Integer.valueOf(index);
			msg.what = SHOW_IMG;
			myHandler.sendMessage(msg);
		}
		
		@JavascriptInterface
		final public String getTitle() {
			return mCmsNews.title;
		}
		
		@JavascriptInterface
		final public String getTime() {
			return mCmsNews.time;
		}
		
		@JavascriptInterface
		final public String getSource() {
			return mCmsNews.infoorgin;
		}
		
		@JavascriptInterface
		final public String getBody() {
			return getBodyWithImg();
		}
	}

	@JavascriptInterface
	final void setupWebView() {
	    // Clearing the view, cache and history first keeps an earlier article from showing or
	    // being reachable by going back.
	    mWebView.clearView();
	    mWebView.clearCache(true);
	    mWebView.clearHistory();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setFocusable(false);
		mWebView.setWebChromeClient(new ProgressChromeClient());
		// The interface is added before loadUrl so that the page sees window.news on this load.
		mWebView.addJavascriptInterface(new NewsJsBridge(), "news");
		mWebView.loadUrl("file:///android_asset/shownews.html");
		// The spinner is hidden as soon as loading is requested, not when it finishes, since
		// ProgressChromeClient adds nothing to the default.
		mProgressBar.setVisibility(View.GONE);// 隐藏进度条
		mWebView.setVisibility(View.VISIBLE);
	}
	
	final void showImgDialog(String url){
		// Nothing opens while AppUtils.isBlocked is true.
		if(!AppUtils.isBlocked){
			Intent i = new Intent();
			i.putExtra("extra.class", "com.cmcc.wificity.newspapers.ImageZoomActivity");
			i.putExtra("url", url);
			PluginManager.getInstance().startPluginActivity("app_AP500000000000010934", i);
		}
	}
	
	/**
	 * With img "a.jpg", the result is a floating div holding an img with id imgcontent0, onclick
	 * zoomOut(0) and src "a.jpg", followed by the content. A null or empty img returns the content
	 * unchanged. htmlEncode keeps quotes in the URL from ending the src attribute.
	 */
	public String getBodyWithImg() {
		String body = mCmsNews.content;
		if(StringUtil.isNullOrEmpty(mCmsNews.img)){
			hasImg = false;
		}else{
			hasImg = true;
			body = "<div style=\"background-image:url(res/drawable-hdpi/wicity_default_img_bg_del.png);width:125px;height:108px;float:right;clear:right;overflow:hidden;clip:rect(10px   30px   30px   10px)\"><img id=\"imgcontent"+0+"\" onclick=\"zoomOut("+0+");\" src=\""+TextUtils.htmlEncode(mCmsNews.img)+"\" style=\"display:block;width:130px;height:130px;margin-left:12px;margin-right:3px;margin-top:1px;margin-bottom:7px\" ></img><img src=\"res/drawable-hdpi/add.png\" style=\"border:none;display: none;margin-top:-30px;\"></img></div>"+body;
		}
		return body;
	}
	
	private final class ProgressChromeClient extends WebChromeClient {
		
		@Override
		public final void onProgressChanged(final WebView webview, final int progress) {
			super.onProgressChanged(webview, progress);

		}

	}
	
	public WebView getWebView() {
		return mWebView;
	}
	
	/**
	 * Posting runs setupWebView later on mHandler's thread, so this is the call to make from
	 * elsewhere.
	 */
	public void initialize(){
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				setupWebView();
			}
		});
	}

	public boolean isShowImg() {
		return showImg;
	}

	public void setShowImg(boolean showImg) {
		this.showImg = showImg;
	}

	//==========获取新闻详情================================================
	private AbstractWebLoadManager.OnWebLoadListener<CmsNews> mListener = new CmsWebHtmlLoadListener(this);
	
	public void setCmsWebHtmlView(String stringId) {
		// The WebView is hidden until setupWebView makes it visible again.
		mWebView.setVisibility(View.GONE);
		String url = stringId;
		// A full http URL is used as given, while an id such as "42" becomes the newsDetail URL
		// ending in searchSimpleNews/42/client.
		if(!url.startsWith("http")){
			url = newsDetail.replace("????", stringId);
		}
		CmsNewsManager manager = new CmsNewsManager(getContext(), url);
		manager.setManagerListener(mListener);
		manager.startManager();
	}
}
