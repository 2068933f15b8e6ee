/*
 * Shows a CMS detail in a WebView with a centred spinner over it. setCmsWebHtmlView builds the
 * detail URL and starts a CmsDetailLoader whose listener drives the spinner and calls setupView.
 * setupView stores the news in the static currentNews, reports the title and posts InitWebRunnable
 * to load the bundled page. getBodyWithImg prepends image markup when the news has an image and
 * records that in hasImg, which ImageHandler checks along with showImg.
 */
package com.cmcc.wificity.violation.notice;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.violation.carservice.BaseFragment.TitleListener;
import com.cylalix.wicity.core.StringUtil;

/**
 * 带jsbridge的cms详情页面的view
 */
public class ViolationCmsWebHtmlView extends FrameLayout {
    private final Handler                                        handler;
    private TitleListener                                        titleListener;
    ProgressBar progressBar;
    WebView    webView;
    private Context context;
    /**
     * Static, so it is shared by every instance, and the latest setupView call wins.
     */
    public static CmsNews currentNews;
    /**
     * These three markup pieces wrap the image URL in a full-width div; the closing div tag sits
     * in imgTagEnd.
     */
    public static String imgWrapperStart = "<div style=\"padding: 0 %2 0 %2;width:100%;height:auto;\">";
    public static String imgTagStart = "<img onclick=\"zoomOut(0);\" src=\"";
    public static String imgTagEnd = "\" style=\"width:100%;margin-top:1px;margin-bottom:7px;\" ></img></div>";
    boolean hasImg = false;
    
    public ViolationCmsWebHtmlView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();
        this.context = context;
        // Only the WebView is taken from the inflated layout and added here; the rest of that
        // layout is not attached.
        View layout = LayoutInflater.from(context).inflate(R.layout.common_webview, null);
        this.webView = ((WebView)layout.findViewById(R.id.webView1));
        this.webView.setBackgroundColor(this.getResources().getColor(R.color.violation_bg));
        // Stays hidden until InitWebRunnable shows it.
        this.webView.setVisibility(View.INVISIBLE);
        this.addView(this.webView);
        this.progressBar = new ProgressBar(context);
        this.progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.wicity_spinner));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity=Gravity.CENTER;
        this.addView(this.progressBar, params);
        this.setBackgroundColor(this.getResources().getColor(R.color.violation_bg));
    }
    
    public ViolationCmsWebHtmlView(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public String getBodyWithImg(){
        // Requires setupView to have set currentNews first.
        String body = currentNews.content;
        if(StringUtil.isNullOrEmpty(currentNews.img)){
            this.hasImg = false;
            return body;
        }
        this.hasImg = true;
        // With img "a.png" and content "text", the body becomes the wrapper div, the img tag with
        // src a.png and its closing tags, then "text".
        body = imgWrapperStart + imgTagStart + currentNews.img + imgTagEnd + body;
        return body;
    }
    
    public WebView getWebView() {
        return webView;
    }

    public TitleListener getmOnTitleListener() {
        return titleListener;
    }
    final class JsNewsBridge {
    }

    final class ChromeClient extends WebChromeClient {
        ChromeClient() {
        }

        public final void onProgressChanged(WebView view,
                int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * "????" is the placeholder that a bare id replaces.
     */
    private String              urlTemplate = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchSimpleNews/????/client";
    
    public void setCmsWebHtmlView(String url) {
        webView.setVisibility(View.GONE);
        // Anything not starting with "http" is taken as an id and put into the template; a null
        // url throws here.
        if (!url.startsWith("http")) {
            url = urlTemplate.replace("????", url);
        }
        CmsDetailLoader loader = new CmsDetailLoader(getContext(), url);
        loader.setManagerListener(loadListener);
        loader.startManager();
    }
    boolean          showImg     = true;
    private AbstractWebLoadManager.OnWebLoadListener<CmsNews> loadListener = new CmsWebLoadListener(this);

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }

    public void setmOnTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }
    
    public void setupView(CmsNews news){
        // A null result is ignored, leaving the previous news and the spinner as they are.
        if(news!=null){
            currentNews = news;
            if(titleListener!=null){
                titleListener.onSetTitle(currentNews.title+"");
            }
            // Posted through the handler so the WebView setup runs on the handler's looper after
            // this call returns.
            handler.post(new InitWebRunnable(this));
        }
    }

    /** 显示图片，此view中不做处理 */
    void showImage(String imgUrl) {
    }

    private Handler zoomHandler = new ImageHandler(this);
}
