/*
 * Shows one news article in a WebView. onCreate reads the news id and category from the launching
 * intent and configures the WebView. It then builds a JSON request with a "head" (action, digest,
 * empty user and token) and a "body" (newsId, category). The whole JSON text is encrypted with
 * DesBase64Tool and posted as the request entity. The result arrives as NewspapersDetailJSON in
 * NewsDetailLoadListener. Touch and gesture events on the WebView go through the listeners created
 * here.
 */
package com.cmcc.wificity.newspapers;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.entity.NewspapersDetailJSON;
import com.cmcc.wificity.newspapers.newslist.NewsDetailRequest;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCqNewsDetailActivity extends BaseFragmentActivity {
	WebView webView;
	String category;
	GestureDetector gestureDetector;
	private String newsId;
	private View.OnTouchListener touchListener;
	
	private AbstractWebLoadManager.OnWebLoadListener<NewspapersDetailJSON> loadListener=
			new NewsDetailLoadListener(this);
	
    @Override  
    protected void onCreate(Bundle savedInstanceState)  
    {  
        super.onCreate(savedInstanceState);
        // Loads the native library "wicity" before any other work in onCreate.
        System.loadLibrary("wicity");
        // requestWindowFeature must come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_cqnews_detail);
        gestureDetector = new GestureDetector(getActivity(), 
        		new NewsDetailGestureListener(this));
        touchListener=new NewsDetailTouchListener(this);
        newsId=getIntent().getStringExtra("newsId");
        category=getIntent().getStringExtra("category");
        View titleView=findViewById(R.id.new_title_bar_layout);
        ImageButton backBtn=(ImageButton) titleView.findViewById(R.id.title_back);
        backBtn.setOnClickListener(new NewsDetailBackListener(this));
        TextView tv_title=(TextView) titleView.findViewById(R.id.title_name);
        tv_title.setText("详情");
        ((ImageView) titleView.findViewById(R.id.title_icon)).setVisibility(View.GONE);
        //新闻正文内容
        webView = (WebView)findViewById(R.id.news_ad_web_view);
        WebSettings webSettings = webView.getSettings();
    	webSettings.setBuiltInZoomControls(false);
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
		// and uses the network only on a miss.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    	webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    	webSettings.setJavaScriptEnabled(true);
    	webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    	webSettings.setUseWideViewPort(true);
    	webSettings.setAllowFileAccess(true);
    	webSettings.setNeedInitialFocus(false);
    	webSettings.setSupportMultipleWindows(true);
    	webSettings.setUseWideViewPort(true);
    	webSettings.setLoadWithOverviewMode(true);
    	webSettings.setDefaultTextEncodingName("utf-8");
    	webSettings.setDomStorageEnabled(true);
    	webView.setOnTouchListener(touchListener);
		webView.setWebViewClient(new NewsDetailWebClient(this));
		NewsDetailRequest request=new NewsDetailRequest(getActivity(),"http://203.0.113.20:8010/HeadLines/client/business");
		JSONObject mainJson=new JSONObject();
		JSONObject headJson=new JSONObject();
		JSONObject bodyJson=new JSONObject();
        StringEntity entity=null;
		try {
			headJson.put("action", "queryNewsDetailsAction");
            // The digest is the action name joined with a fixed suffix, encrypted with the same
            // key used for the body.
            headJson.put("digest", DesBase64Tool.encrypt("queryNewsDetailsActionmobile_headlines", Base64.KEY));
			headJson.put("userId", "");
			headJson.put("tokenId", "");
			bodyJson.put("newsId", newsId);
			bodyJson.put("category", category);
			mainJson.put("body", bodyJson);
            mainJson.put("head", headJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			String encryptedBody = null;
			// The full request, head and body together, is encrypted and sent as one string. If
			// building the entity fails, entity stays null and is passed on as is.
			encryptedBody = DesBase64Tool.encrypt(mainJson.toString(), Base64.KEY);
			entity = new StringEntity(encryptedBody,HTTP.UTF_8);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		request.setManagerListener(loadListener);
		request.startManager(entity);
    }
    
	public boolean onKeyDown(int keyCode,KeyEvent event){
		return super.onKeyDown(keyCode, event);
	}
	
}
