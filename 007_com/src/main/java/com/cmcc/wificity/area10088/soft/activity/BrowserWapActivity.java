/*
 * Runs an in-app browser: a WebView loads the URL and title that enterIn puts in the Intent, with
 * back, forward, reload and home buttons. Back and home requests are stored in pendingAction. They
 * run at once unless the session was opened on a web-chat URL and the shown page matches a key in
 * urlScriptMap; in that case the page's script is injected instead. Image uploads requested by the
 * page arrive in fileChooserCallback, which is set elsewhere. Gallery and camera picks pass
 * through a crop step (request codes 1, 2, 3), and each answer clears the callback. On destroy, a
 * parsed chat session id starts a close task.
 */
package com.cmcc.wificity.area10088.soft.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.util.AccountUtils;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.views.custom.DialogItem;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.StorageUtil;
import com.cylalix.wicity.core.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BrowserWapActivity extends BaseFragmentActivity implements View.OnClickListener, DownloadListener {
    /**
     * Request code for selectImage's chooser. It differs from 1, 2 and 3 (gallery, camera, crop)
     * so onActivityResult can tell the four flows apart.
     */
    public final static int FILECHOOSER_RESULTCODE = 5432;
    private BrowserWapActivity self;
    /**
     * Filled in onCreate in the order title, camera, gallery, cancel.
     */
    List<DialogItem> dialogItems = new ArrayList<DialogItem>();
    
    /**
     * File the camera writes to. A gallery pick in onActivityResult case 1 overwrites it with the
     * picked URI. Case 2 reads it to start cropping, so it must outlive the camera round trip.
     */
    private Uri cameraImageUri;
    /**
     * Timestamped file the crop writes to; it is delivered as is when request code 3 returns.
     */
    private Uri cropImageUri;
    /**
     * When true, onKeyDown skips in-page back navigation and lets the default back handling run.
     */
    private boolean disableBack = false;

    /**
     * Answers fileChooserCallback and then clears it, so a page request gets one value. A file:
     * URI is passed unchanged. A content: URI is resolved through the MediaStore DATA column to a
     * path and passed on as a file: URI, falling back to null. A null URI is answered with null. A
     * non-null URI of any other scheme leaves the callback set and unanswered.
     */
    private void deliverFileChooserResult(Uri result) {
        if (fileChooserCallback != null) {
            if (null != result) {
                if (result.toString().startsWith("file")) {
                    fileChooserCallback.onReceiveValue(result);
                    fileChooserCallback = null;
                } else if (result.toString().startsWith("content")) {
                    try {
                        // The returned bitmap is not kept. If it throws, the path lookup is
                        // skipped and control reaches the null answer below.
                        MediaStore.Images.Media.getBitmap(getContentResolver(), result);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        //好像是android多媒体数据库的封装接口，具体的看Android文档
                        Cursor cursor = managedQuery(result, proj, null, null, null);
                        //按我个人理解 这个是获得用户选择的图片的索引值
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        //最后根据索引值获取图片路径
                        String path = cursor.getString(column_index);
                        // If the path is blank or an IO error is thrown, the callback is
                        // answered with null after the catch blocks.
                        if (!StringUtil.isNullOrWhitespaces(path)) {
                            result = Uri.fromFile(new File(path));
                            fileChooserCallback.onReceiveValue(result);
                            fileChooserCallback = null;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fileChooserCallback != null) {
                        fileChooserCallback.onReceiveValue(null);
                        fileChooserCallback = null;
                    }
                }
            } else {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
            }
        }
    }

    /**
     * Fetches the whole response body as a UTF-8 string. It uses 6-second connect and read
     * timeouts and copies 1024 bytes per read into memory. Any exception returns null instead of
     * throwing: a bad URL, a non-HTTP scheme failing the cast, a timeout, or an HTTP error status
     * on getInputStream.
     */
    static String downloadText(String url) {
        InputStream in = null;
        try {
            URLConnection conn = new URL(url).openConnection();
            HttpURLConnection urlConnection = (HttpURLConnection) conn;
            urlConnection.setConnectTimeout(6000);
            urlConnection.setReadTimeout(6000);
            in = urlConnection.getInputStream();
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while (true) {
                int readCount = in.read(buffer);
                if (readCount == -1) {
                    break;
                }
                bos.write(buffer, 0, readCount);
            }
            in.close();
            urlConnection.disconnect();
            // Reached only after read returns -1, so an empty body gives "" rather than null.
            return bos.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 从网页客服首页地址中取出 jssessionID 参数。
     */
    void parseSessionId(String url) {
        // Works only when isWebchatHome(url) holds. Example: for
        // "…/webchat/advisory?tokenId=t&jssessionID=S", parts[1] is "tokenId=t&jssessionID=S", the
        // second pair matches case-insensitively, and sessionId becomes "S". The first match wins.
        // A value that itself contains '=' is cut at it, because only pair[1] is kept. With no
        // match, sessionId keeps its old value.
        if (url != null && isWebchatHome(url)) {
            String[] parts = url.split("[?]");
            if (parts != null && parts.length > 1) {
                String[] params = parts[1].split("&");
                if (params != null && params.length > 0) {
                    for (String param : params) {
                        String[] pair = param.split("=");
                        if (pair != null && pair.length > 1 && "jssessionID".equalsIgnoreCase(pair[0])) {
                            sessionId = pair[1];
                            return;
                        }
                    }
                }
            }
        }
    }

    void clearLoadingFlag(boolean flag) {
        // onCreate also resets this flag; goBackOrFinish sets it to true.
        loadingFlag = false;
    }

    void goBackOrFinish() {
        // Marks a navigation as started. On the chat home page there is nothing to go back to
        // inside the chat, so the activity closes instead.
        loadingFlag = true;
        if (isWebchatHome()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    public static void enterIn(BaseFragmentActivity mainActivity) {
        // The token id fills the %s in URL_WEB_CHAT.
        BrowserWapActivity.enterIn(mainActivity, "在线客服", 
                String.format(BrowserWapActivity.URL_WEB_CHAT, AccountUtils.getTokenId()));
    }
    
    public static void enterIn(final BaseFragmentActivity activity, final String title, final String url) {
        Intent intent = new Intent(activity.getActivity(), BrowserWapActivity.class);
        // onCreate reads these two keys back, so the names must match there.
        intent.putExtra("FLAG_URL", url);
        intent.putExtra("FLAG_TITLE", title);
        activity.startActivity(intent);
    }

    /* 调用本地相册程序 */
    protected final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1: onActivityResult sends the picked image on to cropping.
        startActivityForResult(intent, 1);
    }

    /* 调用本地摄像程序 */
    protected final void openCamera() {
        /* 调用摄像机 */
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp keeps each capture in a separate file. Case 2 of onActivityResult reads
        // this field rather than the result Intent.
        cameraImageUri = Uri.fromFile(new File(getTempFireDir(), "tmp_voteJoin_" + String.valueOf(System.currentTimeMillis()) + ".png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        try {
            intent.putExtra("return-data", true);
            // With no camera app the exception is only logged, and fileChooserCallback stays
            // pending.
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取临时文件存放的目录。
     */
    public File getTempFireDir() {
        File sd = StorageUtil.getExternalStorageDirectory();
        // Holds both the camera and crop temp files; the directory is created on first use.
        File dir = new File(sd, "wicity/images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public boolean isInIMPage() {
        // Checks the page currently shown and injects its script if it matches.
        return isInIMPage(webView.getUrl(), true);
    }

    /**
     * Returns true only if currentUrl is a chat URL and url contains one of the urlScriptMap keys.
     * With loadScript it also loads the matching javascript: URL into the page. Callers treat true
     * as "leave pendingAction unrun". If several keys match, the HashMap iteration order decides
     * which script runs.
     */
    public boolean isInIMPage(String url, boolean loadScript) {
        if (url != null) {
            Set<String> keys = urlScriptMap.keySet();
            boolean onWebchat = isWebchat();
            for (String s : keys) {
                if (onWebchat && url.contains(s)) {
                    if (loadScript) {
                        webView.loadUrl(urlScriptMap.get(s));
                    }
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isWebchat() {
        // Tests currentUrl, the URL the activity was opened with, not the page now shown.
        return currentUrl != null            
            && currentUrl.contains(WEB_CHAT_TAG);
    }

    public boolean isWebchatHome() {
        return isWebchatHome(webView.getUrl());
    }

    public boolean isWebchatHome(String url) {
        // A null url counts as home when the session is a chat. For example, before the first page
        // commits, webView.getUrl() is null, so this returns true.
        return isWebchat() 
                && (url == null || url.contains(WEB_CHAT_TAG));
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no pending page request every result is dropped, including gallery, camera and crop
        // results, so those flows only work while a chooser request is open.
        if (fileChooserCallback == null) {
            return;
        }
        // Any cancel, including a cancelled crop, answers the page with null.
        if (resultCode != Activity.RESULT_OK) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
            return;
        }

        switch (requestCode) {
        case 1:
            if (data == null || data.getData() == null) {
                fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = null;
                return;
            } else {
                // The picked URI is stored so it persists; the crop result returns with code 3.
                cameraImageUri = data.getData();
                startPhotoZoom(data.getData());
            }
            break;
        case 2:
            startPhotoZoom(cameraImageUri);
            break;
        case 3:
            // cropImageUri is a file: URI, so deliverFileChooserResult passes it straight through.
            deliverFileChooserResult(cropImageUri);
            break;
        case FILECHOOSER_RESULTCODE:
            // resultCode is already RESULT_OK at this point, so only missing data leads to a null
            // answer.
            deliverFileChooserResult(null!=data&&resultCode==Activity.RESULT_OK ? data.getData() : null);
            break;
        }
    }

    @Override
    public void onClick(View view) {
        // Back and home store their task in pendingAction. It runs at once unless isInIMPage found
        // a chat page and injected that page's script instead.
        switch (view.getId()) {
        case R.id.actionBackButton:
            if (webView.canGoBack()) {
                pendingAction = new GoBackTask(this);

                if (!isInIMPage()) {
                    pendingAction.run();
                }
            } else {
                // Back history is empty, so the button is disabled.
                backButton.setEnabled(false);
            }
            break;
        case R.id.actionForwardButton:
            if (webView.canGoForward()) {
                webView.goForward();
            } else {
                forwardButton.setEnabled(false);
            }
            break;
        case R.id.actionReloadButton:
            webView.reload();
            break;
        case R.id.actionHomeButton:
            pendingAction = new ReturnHomeTask(this);

            if (!isInIMPage()) {
                pendingAction.run();
            }
            break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared again in onDestroy.
        self = this;

        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.browser_wap);
        // The WebView shrinks when the soft keyboard opens, so page input fields stay visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        
        // A new activity starts with no navigation in flight and no stored action.
        loadingFlag = false;
        pendingAction = null;
        ActivityUiUtils.showBackButtonAction(getActivity(), true, 
                new BackButtonClickListener(this));
        // Must be set before the chrome client below is built with it.
        context = getActivity();
        dialogItems.add(new DialogItem(R.string.dialog_title, R.layout.take_photo_layout_title));
        dialogItems.add(new CameraDialogItem(this, R.string.dialog_takephoto, R.layout.take_photo_layout));
        dialogItems.add(new GalleryDialogItem(this, R.string.dialog_pick, R.layout.take_photo_layout));
        dialogItems.add(new CancelDialogItem(this, R.string.dialog_cancel, R.layout.take_photo_layout_cancel));
        backButton = (ImageButton) findViewById(R.id.actionBackButton);
        forwardButton = (ImageButton) findViewById(R.id.actionForwardButton);
        reloadButton = (ImageButton) findViewById(R.id.actionReloadButton);
        ImageButton homeButton = (ImageButton) findViewById(R.id.actionHomeButton);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Show the minimalist vertical scroll bar.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Applied first; some of its values are overridden by the calls that follow.
        updateWebViewSettings();

        // js
        webView.getSettings().setJavaScriptEnabled(true);
        // img
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        
        webView.getSettings().setLoadWithOverviewMode(false);

        webView.getSettings().setSaveFormData(true);

        // 设置支持密码保存
        webView.getSettings().setSavePassword(true);

        // valueOf(toString()) yields the same MEDIUM constant.
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.valueOf(WebSettings.ZoomDensity.MEDIUM.toString()));
        // HTML5 API flags
        webView.getSettings().setDatabaseEnabled(true);
        // Private app directory, used below as the geolocation database path.
        String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // HTML5 configuration parameters.
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.valueOf(WebSettings.PluginState.ON_DEMAND.toString()));
        webView.getSettings().setSupportZoom(true);
        // Overrides the LOAD_DEFAULT set in updateWebViewSettings, so the cache is not used for
        // loads.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        // createInstance must come before getInstance, which otherwise throws
        // IllegalStateException. stopSync in onDestroy pairs with startSync here.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().acceptCookie();
        // Clears the app's cookies each time this screen opens, so each visit starts without an
        // earlier session's cookies.
        CookieManager.getInstance().removeAllCookie();
        webView.clearFocus();
        // 清除网页访问留下的缓存
        // 由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        webView.clearCache(true);

        // 清除当前webview访问的历史记录
        // 只会webview访问历史记录里的所有记录除了当前访问记录
        webView.clearHistory();

        // 这个api仅仅清除自动完成填充的表单数据，并不会清除WebView存储到本地的数据
        webView.clearFormData();

        chromeClient = new FileChooserChromeClient(this, context);
        webView.setWebChromeClient(chromeClient);

        webView.setDownloadListener(this);
        webView.setWebViewClient(webViewClient);
        // setDisplayZoomControls exists only from API 11. Pinch zoom stays enabled, but the
        // on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        }
        Bundle bundle = getIntent().getExtras();
        ActivityUiUtils.setTitleText(getActivity(), bundle.getString("FLAG_TITLE"));
        // Fixed for the activity's lifetime; isWebchat and isWebchatHome test it.
        currentUrl = bundle.getString("FLAG_URL");
        // Only the loaded URL passes through IPUtils.local; currentUrl keeps the value from the
        // Intent.
        webView.loadUrl(IPUtils.local(currentUrl));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Requires both a parsed session id and the chat home page, based on the WebView's URL at
        // this point.
        if (isWebchatHome() && sessionId != null) {
            new SessionCloseTask(this).start();
        }
        
        // The task is posted to run on the WebView 500 ms after destruction.
        webView.postDelayed(new DelayedStopTask(this), 500);
        self = null;
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads are handed to another app through ACTION_VIEW; if none can handle them, the
        // error is only logged.
        Intent i = new Intent("android.intent.action.VIEW");
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open while the WebView has
        // history. Otherwise the default handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !disableBack) {
            if (webView.canGoBack()) {
                pendingAction = new BackKeyTask(this);

                if (!isInIMPage()) {
                    pendingAction.run();
                }

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 选择一张图片。
     */
    public void selectImage() {
        // Result comes back on FILECHOOSER_RESULTCODE and goes straight to
        // deliverFileChooserResult without cropping.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);  
    }

    /**
     * 剪切图片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 3);
        // 3:3 requests a square crop.
        intent.putExtra("aspectY", 3);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        // Output size is 300 by 300 pixels.
        intent.putExtra("outputY", 300);

        // The timestamp keeps each crop in a separate file; the result returns with code 3.
        cropImageUri = Uri.fromFile(new File(getTempFireDir(), "tmp_voteJoin_cap_" + String.valueOf(System.currentTimeMillis()) + ".png"));
        intent.putExtra("output", cropImageUri);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 3);
    }

    public void updateWebViewSettings() {
        // Font sizes come from the static fields: default 16, fixed 13, minimum 8, logical minimum
        // 8. The user agent string is replaced entirely by userAgent.
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDefaultFontSize(defaultFontSize);
        ws.setDefaultFixedFontSize(defaultFixedFontSize);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setLightTouchEnabled(true);
        ws.setMinimumFontSize(minFontSize);
        ws.setMinimumLogicalFontSize(minLogicalFontSize);
        ws.setUseWideViewPort(true);
        ws.setUserAgentString(userAgent);
        ws.setAllowFileAccess(true);

        ws.setNeedInitialFocus(false);
    }

    // UI controls
    ImageButton backButton;
    ImageButton forwardButton;
    ImageButton reloadButton;
    ProgressBar progressBar;
    WebView webView;
    /**
     * Set to true by goBackOrFinish; set to false by clearLoadingFlag and onCreate.
     */
    boolean loadingFlag;

    // Web view behavior
    BrowserWebViewClient webViewClient = new BrowserWebViewClient(this);
    String userAgent = "android";

    // Pending actions
    Runnable pendingAction;
    private Context context;
    String currentUrl;
    /**
     * Set by parseSessionId. A non-null value makes onDestroy start the session-close task.
     */
    String sessionId;
    FileChooserChromeClient chromeClient;
    /**
     * The page's pending file request; each answer sets it back to null.
     */
    ValueCallback<Uri> fileChooserCallback;
    public static final String URL_WEB_CHAT = "http://203.0.113.10:7091/webchat/advisory?tokenId=%s";
    public static final String IP_WEB_CHAT = "http://203.0.113.10:7091";
    /**
     * Path fragment that marks chat URLs in isWebchat and isWebchatHome.
     */
    public static final String WEB_CHAT_TAG = "/webchat/advisory?";
    private static final Map<String, String> urlScriptMap = new HashMap<String, String>();
    private static int minFontSize = 8;
    private static int minLogicalFontSize = 8;
    private static int defaultFontSize = 16;
    private static int defaultFixedFontSize = 13;
    static {
        // Keys are URL substrings and values are javascript: URLs that isInIMPage loads. Matching
        // uses contains, so "online?" matches any URL that has that text anywhere.
        urlScriptMap.put("onlineExchanges.jsp", "javascript:checkBack('back')");
        urlScriptMap.put("online?", "javascript:closeSession()");
        urlScriptMap.put("dispatch-error.jsp", "javascript:closeSession()");
    }
}
