/*
 * Shows one forum topic with its paged comments and nested replies, and lets the user reply with
 * images and faces, praise, collect and delete. onCreate binds views from the activity layout and
 * from a separately inflated head view, registers a receiver, then starts one of two detail
 * requests: one by post id, one by page. Most static helpers take the activity as an argument,
 * check the login session, build a request URL or multipart body, and hand the response to a
 * listener object that is given the activity. The imagePaths list is shared by the reply image
 * grid, the album and camera results, insertPost and hideMoreView. The lifecycle callbacks drive
 * an assist-touch service, and onDestroy broadcasts the topic's current read and reply counts.
 */
package com.cmcc.wificity.bbs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.bbs.album.ImageUtils2;
import com.cmcc.wificity.bbs.bean.BbsRelatedLinksBean;
import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.ReplyBean;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.net.PostDetailParser;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.views.LoadMoreView;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.obvalin.universitycommunity.XListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.PluginUtils;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class BBSCommonDetailActivity extends Activity {
    /**
     * Footer state view, put in state 0 at creation; clicks on it go to StateViewClickListener.
     */
    LoadMoreView stateView;
    String topicId;
    private String postId;
    String operateId;
    WebImageView headImg;
    WebImageView levelImg;
    TextView nameText;
    TextView levelText;
    TextView rightText;
    TextView timeText;
    TextView readCountText;
    TextView commentCountText;
    TextView titleText;
    private ImageButton backBtn;
    private ImageButton shareBtn;
    LinearLayout relatedLinks;
    TextView deleteText;
    TextView praiseText;
    TextView collectText;
    TextView postNameText;
    EditText contentEdit;
    LinearLayout imgContainer;
    private GridView imageGrid;
    ImageGridAdapter imageAdapter;
    XListView commentList;
    CommentAdapter commentAdapter;
    /**
     * Stays null until a listener sets it.
     */
    List<CommentBean> comments = null;
    /**
     * Random per activity instance, created in onCreate and sent to the assist-touch service in
     * onResume.
     */
    String uuid;
    /**
     * Local file paths of images chosen for a reply. The grid adapter wraps this same list,
     * insertPost uploads from it, and hideMoreView clears it.
     */
    List<String> imagePaths = new ArrayList<String>();
    /**
     * One-based page number. The first request asks for page 1, and onResume sends the value to
     * the assist-touch service.
     */
    int page = 1;
    /**
     * Page size sent by both the page request and the post-id request, so each page asks the
     * server for 15 comments.
     */
    private int pageSize = 15;
    int totalPage;
    Uri cameraUri;
    /**
     * onActivityResult tells the camera result (1) apart from the album result, which uses request
     * code 0.
     */
    private final int REQUEST_CODE_CAMERA = 1;
    String extraText;
    private String cameraPath;
    Vibrator vibrator;
    boolean assistVisible;
    InputMethodManager inputManager;
    ImageButton albumButton;
    ImageButton cameraButton;
    private ImageButton expressionButton;
    ImageButton showMoreBtn;
    LinearLayout imgContainerView;
    LinearLayout moreView;
    EditText replyEdit;
    private Button postReplyBtn;
    String replyText = "";
    String replyTarget = "";
    String replyTargetName = "";
    PostBean post;
    boolean loading = false;
    int replyCount = 0;
    boolean replyOpened = false;
    boolean commentsLoaded = false;
    /**
     * insertPost compares this against the current time to enforce its 15 second gap. At its
     * default of 0 the first post always passes.
     */
    long lastPostTime;
    LinearLayout relatedParent;
    String fromSource;
    /**
     * While false, checkCollect may query the server. Once it is true, checkCollect skips the
     * request.
     */
    boolean collectChecked = false;
    int pendingIndex = -1;
    /**
     * 0 when the topic is loaded by page. onCreate sets 1 when the activity was opened with a post
     * id.
     */
    int loadMode = 0;
    boolean postIdLoaded = false;
    private IntentFilter receiverFilter;
    /**
     * Registered in onCreate for the login-success and "pageJump" actions, and unregistered in
     * onDestroy.
     */
    BroadcastReceiver loginReceiver = new DetailActivityReceiver(
            BBSCommonDetailActivity.this);
    View headView;
    Button toSeeBtn;

    /**
     * Returns null for an empty or null string, and also when the text is not valid JSON; the
     * JSONException is only printed. Callers must check for null.
     */
    static JSONObject parseJson(String jsonstr) {
        JSONObject json = null;
        try {
            if (!TextUtils.isEmpty(jsonstr)) {
                json = new JSONObject(jsonstr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    Handler uploadHandler = new UploadHandler(this);

    /**
     * Needs a login. Without one, it opens the login screen and shows a toast, and no request is
     * sent. Otherwise it sends the topic id of the loaded post and the session user id, and
     * CancelCollectListener handles the response. It reads activity.post, so it must run only
     * after a post has loaded.
     */
    static void cancelCollect(BBSCommonDetailActivity activity) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            StateParser task = new StateParser(activity,
                    "http://203.0.113.10:8787/bbs_cms/client/user/cancelCollect.action?postId="
                            + activity.post.getTopicId() + "&userId="
                            + LoginSession.getInstance(activity).getUserId());
            task.callback = new CancelCollectListener(activity);
            task.execute();
        }
    }

    /**
     * Mirrors cancelCollect with the collect action. It also keys the request on the post's topic
     * id and needs post to be loaded.
     */
    static void collect(BBSCommonDetailActivity activity) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            StateParser task = new StateParser(activity,
                    "http://203.0.113.10:8787/bbs_cms/front/user/collect.action?postId="
                            + activity.post.getTopicId() + "&userId="
                            + LoginSession.getInstance(activity).getUserId());
            task.callback = new CollectListener(activity);
            task.execute();
        }
    }

    /**
     * Same login gate as the other actions. The post id and the praise TextView travel to
     * CancelPraiseListener along with the list index, so the listener can update that row.
     */
    static void cancelPraise(BBSCommonDetailActivity activity, int index,
            String postid, TextView view) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            StateParser task = new StateParser(activity,
                    "http://203.0.113.10:8787/bbs_cms/front/user/cancelPraise.action?postId="
                            + postid + "&userId="
                            + LoginSession.getInstance(activity).getUserId());
            task.callback = new CancelPraiseListener(activity, view, postid, index);
            task.execute();
        }
    }

    /**
     * Popup for removing one of the reply images at index. The click on the popup content goes to
     * ImageRemoveListener, which is given the window so it can dismiss it.
     */
    static void showDeletePopup(BBSCommonDetailActivity activity, View anchor,
            int index) {
        View popView = LayoutInflater.from(activity).inflate(
                R.layout.popwindow_icon_delete, null);
        PopupWindow window = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setOnClickListener(new ImageRemoveListener(activity, window, index));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A background drawable is set so that the focusable, outside-touchable popup closes when
        // the user touches outside it.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Places the popup to the right of the anchor and raises it by the anchor's height. For
        // example, a 100x80 anchor puts it 100 px right and 80 px up from the anchor's lower-left
        // corner, level with the anchor's top.
        window.showAsDropDown(anchor, anchor.getWidth(), 0 - anchor.getHeight());
    }

    /**
     * Renders face codes in content as images. The pattern matches "[f00" to "[f85", "[em:1:]" to
     * "[em:30:]", and "[ke:N:]" for N from 0 to 199. Any exception from parsing is printed, and
     * the text is then left unchanged.
     */
    static void setFaceText(BBSCommonDetailActivity activity, EditText text,
            String content) {
        try {
            text.setText(EmojiParser.parseEmoji(activity, content,
                    "(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops only the activity's grid adapter reference, so the next album or camera result creates
     * a fresh adapter in onActivityResult.
     */
    static void clearImageAdapter(BBSCommonDetailActivity activity,
            ImageGridAdapter adapter) {
        activity.imageAdapter = null;
    }

    /**
     * Unlike praise and collect, this request authenticates with the session token rather than the
     * user id. DeletePostListener gets the list index so it can update that row.
     */
    static void deletePost(BBSCommonDetailActivity activity, String postid,
            int index) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            StateParser task = new StateParser(activity,
                    "http://203.0.113.10:8787/bbs_cms/front/post/deletePost.action?postId="
                            + postid + "&tokenId="
                            + LoginSession.getInstance(activity).getToken());
            task.callback = new DeletePostListener(activity, index, postid);
            task.execute();
        }
    }

    /**
     * Sends a new post or reply as multipart form data. parentPostId, topicid and forumId identify
     * where it goes, and isTopicPost "1" is the only case that attaches images.
     */
    static void insertPost(BBSCommonDetailActivity activity,
            String parentPostId, String subject, String text, String topicid,
            String forumId, String isTopicPost, String replyPostId) {
        // 两次发帖需间隔15秒
        if (System.currentTimeMillis() - activity.lastPostTime < 15000L) {
            Toast.makeText(activity, "大人您下手太快！喘口气再回吧！",
                    Toast.LENGTH_SHORT).show();
        } else {
            MultipartEntity entity = new MultipartEntity();
            try {
                // Only subject and text get an explicit UTF-8 charset, since they carry user-typed
                // text. The id fields use StringBody's default charset.
                entity.addPart("parentPostId", new StringBody(parentPostId));
                entity.addPart("postSubject",
                        new StringBody(subject, Charset.forName("UTF-8")));
                entity.addPart("postText",
                        new StringBody(text, Charset.forName("UTF-8")));
                entity.addPart("topicId", new StringBody(topicid));
                entity.addPart("forumId", new StringBody(forumId));
                entity.addPart("userId", new StringBody(LoginSession
                        .getInstance(activity).getUserId()));
                entity.addPart("isTopicPost", new StringBody(isTopicPost));
                // replyPostId is added only when non-empty, so a plain reply to the topic omits
                // the field entirely.
                if (!TextUtils.isEmpty(replyPostId)) {
                    entity.addPart("replyPostId", new StringBody(replyPostId));
                }
                // Images are attached only for "1". For any other value, the image list is ignored
                // even if it is not empty.
                if ("1".equals(isTopicPost)) {
                    File[] files;
                    if (activity.imagePaths.size() > 0) {
                        files = new File[activity.imagePaths.size()];
                        for (int i = 0; i < activity.imagePaths.size(); i++) {
                            String path = activity.imagePaths.get(i);
                            // gif 原图上传，其余压缩后上传
                            if (".gif".equals(path.substring(path.lastIndexOf(".")))) {
                                files[i] = new File(path);
                            } else {
                                // Compressed copies are written to getTargerPath(i), so the image
                                // at index 0 always lands in cqbbs_0.jpg and overwrites any
                                // earlier copy.
                                files[i] = ImageUtils2.compressImage(
                                        activity.imagePaths.get(i),
                                        activity.getTargerPath(i));
                            }
                        }
                    } else {
                        files = null;
                    }
                    // files is null only when there were no paths. Each file is added under the
                    // same part name "upload", so the server receives them as repeated parts in
                    // list order.
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            entity.addPart("upload", new FileBody(files[i]));
                        }
                    }
                }
                // The UnsupportedEncodingException below can only come from building the
                // StringBody parts. When it happens, nothing is uploaded.
                MultipartUploadTask task = new MultipartUploadTask(activity,
                        "http://203.0.113.10:8787/bbs_cms/client/post/insertPost.action");
                // InsertPostListener is given parentPostId so it can tell which post the reply
                // belongs to.
                task.callback = new InsertPostListener(activity, parentPostId);
                task.upload(entity);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one image row per URL to the head view's image container. Each click listener gets
     * the whole URL list and its own index, so a viewer can open at the tapped image.
     */
    static void addDetailImages(BBSCommonDetailActivity activity,
            ArrayList<String> urls) {
        for (int i = 0; i < urls.size(); i++) {
            View itemImg = LayoutInflater.from(activity).inflate(
                    R.layout.bbs_detail_img_item, null);
            WebImageView img = (WebImageView) itemImg.findViewById(R.id.img);
            img.setURLAsync(urls.get(i));
            img.setOnClickListener(new DetailImageClickListener(activity, urls, i));
            activity.imgContainer.addView(itemImg);
        }
    }

    /**
     * Builds the page request. With topicId "42" and page 2, the query is
     * "?topicId=42&pageSize=15&page=2&replyPage=1&replyPageSize=3&pageFlag=1", so each comment
     * comes with its first 3 replies.
     */
    final void loadPage(String topicId, String idlocation, int page) {
        String url = "http://203.0.113.10:8787/bbs_cms/client/post/findPageInfo.action"
                + "?topicId=" + topicId + "&pageSize=" + pageSize + "&page="
                + page + "&replyPage=1&replyPageSize=3&pageFlag=1";
        // When idlocation is non-null, it is sent as userId to filter the page. onCreate passes
        // null, which gives the unfiltered page.
        if (idlocation != null) {
            url += "&userId=" + idlocation;
        }
        // loginUserId is added only when logged in, so the server can return per-user state such
        // as whether each comment is praised.
        if (LoginSession.getInstance(this).isLoggedIn()) {
            url += "&loginUserId=" + LoginSession.getInstance(this).getUserId();
        }

        PostDetailParser task = new PostDetailParser(BBSCommonDetailActivity.this, url);
        task.callback = new PageInfoListener(this);
        task.execute();
    }

    /**
     * Same login gate and request shape as cancelPraise. PraiseListener gets the TextView and
     * index to update the tapped row.
     */
    static void praise(BBSCommonDetailActivity activity, int index,
            String postid, TextView view) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            StateParser task = new StateParser(activity,
                    "http://203.0.113.10:8787/bbs_cms/front/user/praise.action?postId="
                            + postid + "&userId="
                            + LoginSession.getInstance(activity).getUserId());
            task.callback = new PraiseListener(activity, view, postid, index);
            task.execute();
        }
    }

    /**
     * Decodes the drawable resource named faceName and appends it as an image span over the text
     * "[" + faceName. Nothing happens when text is null.
     */
    static void appendFace(BBSCommonDetailActivity activity, EditText text,
            String faceName) {
        if (text != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(
                    activity.getResources(),
                    activity.getResources().getIdentifier(faceName,
                            "drawable", activity.getPackageName()));
            ImageSpan span = new ImageSpan(activity, bitmap);
            String faceText = "[" + faceName;
            SpannableString spannable = new SpannableString(faceText);
            // The span covers characters 0 to 4. For a three-letter name such as "f01", the text
            // "[f01" is exactly 4 characters, so the whole code is shown as the image.
            spannable.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(spannable);
        }
    }

    /**
     * Adds one clickable title row per related link. Only the part at index 5 of the split link
     * URL is passed to the click listener.
     */
    static void addRelatedLinks(BBSCommonDetailActivity activity,
            List<BbsRelatedLinksBean> links) {
        for (int i = 0; i < links.size(); i++) {
            // The URL is split on a doubled separator character, and element 5 is taken.
            String link = links.get(i).getLink_url().split("\u222e\u222e")[5];
            View itemLink = LayoutInflater.from(activity).inflate(
                    R.layout.bbs_related_link_item, null);
            TextView title = (TextView) itemLink.findViewById(R.id.title);
            title.setText(links.get(i).getLink_title());
            title.setOnClickListener(new TopicLinkClickListener(activity, link));
            activity.relatedLinks.addView(itemLink);
        }
    }

    /**
     * onResume reads this flag to decide whether to start the assist-touch service with the paging
     * state.
     */
    static void setAssistVisible(BBSCommonDetailActivity activity,
            boolean visible) {
        activity.assistVisible = visible;
    }

    /**
     * Collapses the more panel and resets its icon. If the image grid was showing, it also
     * discards the pending images, so a later post carries none of them.
     */
    static void hideMoreView(BBSCommonDetailActivity activity) {
        activity.showMoreBtn.setImageResource(R.drawable.icon_bbs_detailmore);
        activity.moreView.setVisibility(View.GONE);
        // The adapter is nulled together with the list, so onActivityResult builds a new adapter
        // for the next pick instead of notifying a stale one.
        if (activity.imgContainerView.getVisibility() == View.VISIBLE) {
            activity.imageAdapter = null;
            activity.imagePaths.clear();
            activity.imgContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the in-app browser with the given widget UUID and a fixed title. NEW_TASK allows the
     * start outside the current task stack.
     */
    static void openBrowser(BBSCommonDetailActivity activity, String widgetUuid) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", widgetUuid);
        intent.putExtra("TITLE", "详情");
        activity.startActivity(intent);
    }

    /**
     * Launches a target app described by a link made of fields joined by a doubled separator.
     * Index 0 is the app id, 1 the app key, 2 the business name, 3 the package, 4 the class, and 5
     * an optional JSON string.
     */
    static void openApp(BBSCommonDetailActivity activity, String link) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Fewer than five fields raises an index error here or below, and the catch at the end
            // turns it into a toast.
            String[] parts = link.split("\u222e\u222e");
            // One package prefix is rewritten to this app's own package in both the package and
            // the class name, so links written for the other package resolve here.
            String pkg = parts[3].replace("com.cylalix.wicity.chongqing",
                    "com.cmcc.wificity");
            String cls = parts[4].replace("com.cylalix.wicity.chongqing",
                    "com.cmcc.wificity");
            // A class given relative to the package is expanded. For example, package "p.q" with
            // class ".Main" becomes "p.q.Main", while "x.Y" is used as is.
            if (cls.startsWith(".")) {
                intent.setClassName(pkg, pkg + cls);
            } else {
                intent.setClassName(pkg, cls);
            }
            intent.putExtra("businessname", parts[2]);
            intent.putExtra("PAPPID", parts[0]);
            intent.putExtra("PAPPKEY", parts[1]);
            Map<String, String> params = new HashMap<String, String>();
            // The JSON extras are read only when there are exactly six fields. With five fields,
            // the intent is started as is.
            if (parts.length == 6) {
                String extra = parts[5];
                // Backslashes are stripped before parsing, so escaped quotes such as {\"k\":\"v\"}
                // parse. Each key then becomes both an intent extra and a bundle entry.
                JSONObject json = parseJson(extra.contains("\\") ? extra
                        .replace("\\", "") : extra);
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            intent.putExtra(key, json.optString(key));
                            params.put(key, json.optString(key));
                        }
                    }
                }
                // appisplugin "1" routes to the launcher loader. If the app is not yet installed,
                // it is first installed from the bundled asset "plugin/app_<id>.apk", and then the
                // same launch bundle is used.
                if (params.containsKey("appisplugin")
                        && "1".equals(params.get("appisplugin"))) {
                    String appId = parts[0];
                    String pluginPkg = parts[3].replace(
                            "com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                    String pluginCls = parts[4].replace(
                            "com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                    if (pluginCls.startsWith(".")) {
                        pluginCls = pluginPkg + pluginCls;
                    }
                    // In both branches, the bundle holds the JSON params plus PAPPID, and the
                    // method returns without calling startActivity.
                    if (Utility.isAppInstalled(appId)) {
                        Bundle bundle = new Bundle();
                        String className = String.valueOf(pluginCls);
                        for (String key : params.keySet()) {
                            bundle.putString(key, params.get(key));
                        }
                        bundle.putString("PAPPID", appId);
                        LauncherLoader.startLauncherActivity(activity, appId,
                                className, bundle);
                        return;
                    }
                    PluginUtils.installFromAssets(activity, "plugin/app_" + appId
                            + ".apk", appId);
                    Bundle bundle = new Bundle();
                    String className = String.valueOf(pluginCls);
                    for (String key : params.keySet()) {
                        bundle.putString(key, params.get(key));
                    }
                    bundle.putString("PAPPID", appId);
                    LauncherLoader.startLauncherActivity(activity, appId,
                            className, bundle);
                    return;
                }
                // appisplugin "12" hands the prepared intent to the plugin manager under the name
                // "app_<id>". The resolved class goes in "extra.class".
                if (params.containsKey("appisplugin")
                        && "12".equals(params.get("appisplugin"))) {
                    intent.putExtra("extra.class", cls);
                    PluginManager.getInstance().startPlugin("app_" + parts[0],
                            intent);
                    return;
                }
            }
            // Reached for five-field links, and for six-field links whose appisplugin is missing
            // or has any other value.
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure, from a short link, a missing class or a failed launch, is reported with
            // this single toast.
            NewToast.makeToast(activity, "参数有误，无法进入应用", NewToast.SHOWTIME).show();
        }
    }

    /**
     * Records whether the collect state is already known, which stops checkCollect from querying
     * again.
     */
    static void setCollectChecked(BBSCommonDetailActivity activity,
            boolean checked) {
        activity.collectChecked = checked;
    }

    /**
     * Deletes the whole topic by topic id and authenticates with the session token.
     * DeleteTopicListener gets the id to act on the result.
     */
    static void deleteTopic(BBSCommonDetailActivity activity, String topicid) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            StateParser task = new StateParser(activity,
                    "http://203.0.113.10:8787/bbs_cms/front/topic/deleteTopic.action?topicId="
                            + topicid + "&tokenId="
                            + LoginSession.getInstance(activity).getToken());
            task.callback = new DeleteTopicListener(activity, topicid);
            task.execute();
        }
    }

    /**
     * Quietly queries whether the user has collected this topic. It runs only when logged in and
     * not yet checked, and needs post to be loaded, since it reads the topic id from it.
     */
    static void checkCollect(BBSCommonDetailActivity activity) {
        if (LoginSession.getInstance(activity).isLoggedIn()
                && !activity.collectChecked) {
            String url = "http://203.0.113.10:8787/bbs_cms/client/user/checkCollect.action?postId="
                    + activity.post.getTopicId() + "&userId="
                    + LoginSession.getInstance(activity).getUserId();
            StateParser task = new StateParser(activity, url);
            task.callback = new CheckCollectListener(activity);
            task.execute();
        }
    }

    Handler pageHandler = new PageHandler(this);

    /**
     * Cache path for the compressed copy of reply image number facenum. For example, 2 gives
     * "<external cache dir>/cqbbs_2.jpg".
     */
    @SuppressLint("NewApi")
    public String getTargerPath(int facenum) {
        return getExternalCacheDir().getPath() + "/cqbbs_" + facenum + ".jpg";
    }

    /**
     * Both branches append to imagePaths, which the adapter shares. An existing adapter only needs
     * notifyDataSetChanged. It is created here only when hideMoreView or clearImageAdapter has
     * nulled it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Album result: the picker returns its chosen paths in the "datalist" extra, and they
            // are added after any images already pending.
            if (requestCode == 0) {
                if (data != null) {
                    imgContainerView.setVisibility(View.VISIBLE);
                    ArrayList<String> paths = data
                            .getStringArrayListExtra("datalist");
                    imagePaths.addAll(paths);
                    if (imageAdapter == null) {
                        imageAdapter = new ImageGridAdapter(this, imagePaths);
                        imageGrid.setAdapter(imageAdapter);
                    } else {
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                imgContainerView.setVisibility(View.VISIBLE);
                cameraPath = cameraUri.toString();
                cameraPath = cameraPath.replace("file:///", "/");
                imagePaths.add(cameraPath);
                if (imageAdapter == null) {
                    imageAdapter = new ImageGridAdapter(this, imagePaths);
                    imageGrid.setAdapter(imageAdapter);
                } else {
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * View lookups are split between the activity layout and headView, which is inflated but not
     * attached here. All listeners are set up before the first request, so a response can update
     * any of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_common_detail);
        uuid = UUID.randomUUID().toString();
        LocalPageCountUtil.sendLocalPage(getApplicationContext(),
                "AP500000000000011018",
                LocalPageCountUtil.getUrlData(getClass().getName(), "", "帖子详情"));
        // The receiver is registered before any request starts, so a login-success broadcast
        // during loading is still received.
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("com.cmcc.wificity.wicity_login_success");
        receiverFilter.addAction("pageJump");
        this.registerReceiver(loginReceiver, receiverFilter);
        // topicid is expected. postid and operateid are optional, and postid decides which request
        // runs below.
        topicId = getIntent().getStringExtra("topicid");
        postId = getIntent().getStringExtra("postid");
        operateId = getIntent().getStringExtra("operateid");
        headView = LayoutInflater.from(this).inflate(
                R.layout.common_detail_head, null);
        stateView = new LoadMoreView(this);
        stateView.setViewState(0);
        stateView.setOnClickListener(new StateViewClickListener(this));
        headImg = (WebImageView) headView.findViewById(R.id.headimg);
        levelImg = (WebImageView) headView.findViewById(R.id.levelimg);
        nameText = (TextView) headView.findViewById(R.id.name);
        levelText = (TextView) headView.findViewById(R.id.level);
        rightText = (TextView) findViewById(R.id.righttext);
        timeText = (TextView) headView.findViewById(R.id.time);
        readCountText = (TextView) headView.findViewById(R.id.read_num);
        commentCountText = (TextView) headView.findViewById(R.id.comment_num);
        // The title bar's right text is made visible here, and RightTextClickListener handles its
        // taps.
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new RightTextClickListener(this));
        titleText = (TextView) findViewById(R.id.titlename);
        backBtn = (ImageButton) findViewById(R.id.back);
        backBtn.setOnClickListener(new CommonDetailCloseClickListener(this));
        shareBtn = (ImageButton) findViewById(R.id.rightbtn);
        shareBtn.setImageResource(R.drawable.icon_share);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(new CommonShareClickListener(this));
        relatedLinks = (LinearLayout) headView
                .findViewById(R.id.lly_bbs_related_link);
        relatedParent = (LinearLayout) headView
                .findViewById(R.id.lly_related_link_parent);
        toSeeBtn = (Button) headView.findViewById(R.id.to_see);
        deleteText = (TextView) headView.findViewById(R.id.delete);
        praiseText = (TextView) headView.findViewById(R.id.praise);
        collectText = (TextView) headView.findViewById(R.id.collect);
        postNameText = (TextView) headView.findViewById(R.id.postname);
        contentEdit = (EditText) headView.findViewById(R.id.postcontent);

        praiseText.setOnClickListener(new CommonPraiseClickListener(this));
        collectText.setOnClickListener(new CollectToggleClickListener(this));
        deleteText.setOnClickListener(new DeleteClickListener(this));
        inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imageGrid = (GridView) findViewById(R.id.gridview);
        albumButton = (ImageButton) findViewById(R.id.ib0);
        cameraButton = (ImageButton) findViewById(R.id.ib1);
        expressionButton = (ImageButton) findViewById(R.id.ib2);
        showMoreBtn = (ImageButton) findViewById(R.id.showmore);
        imgContainerView = (LinearLayout) findViewById(R.id.imgcontainerview);
        moreView = (LinearLayout) findViewById(R.id.moreview);
        replyEdit = (EditText) findViewById(R.id.edittext);
        replyEdit.addTextChangedListener(new ReplyPrefixWatcher(this));
        postReplyBtn = (Button) findViewById(R.id.post_reply);
        postReplyBtn.setOnClickListener(new ReplySendClickListener(this));
        replyEdit.setOnTouchListener(new EditTouchListener(this));
        albumButton.setOnClickListener(new ReplyAlbumClickListener(this));
        cameraButton.setOnClickListener(new CameraClickListener(this));
        expressionButton.setOnClickListener(new ReplyExpressionClickListener(this));
        showMoreBtn.setOnClickListener(new MoreToggleClickListener(this));
        imageGrid.setOnItemLongClickListener(new ImageLongClickListener(this));
        imgContainer = (LinearLayout) headView.findViewById(R.id.img_container);
        commentList = (XListView) findViewById(R.id.commentlistview);
        // Pull to refresh and load more both start disabled. The comment list's listener is still
        // set so either can be turned on later.
        commentList.setPullRefreshEnable(false);
        commentList.setPullLoadEnable(false);
        commentList.setHeaderDividersEnabled(false);
        commentList.setFooterDividersEnabled(false);
        commentList.setXListViewListener(new CommentListListener(this));

        // With a post id, the request adds postId and no page number, and PostPageInfoListener is
        // given the id to work with. Otherwise page 1 is loaded by topic.
        if (!TextUtils.isEmpty(postId)) {
            loadMode = 1;
            String url = "http://203.0.113.10:8787/bbs_cms/client/post/findPageInfo.action"
                    + "?topicId=" + topicId + "&pageSize=" + pageSize
                    + "&postId=" + postId + "&replyPage=1&replyPageSize=3"
                    + "&pageFlag=1";
            if (LoginSession.getInstance(this).isLoggedIn()) {
                url += "&loginUserId=" + LoginSession.getInstance(this).getUserId();
            }
            final String finalPostId = postId;
            PostDetailParser task = new PostDetailParser(
                    BBSCommonDetailActivity.this, url);
            task.callback = new PostPageInfoListener(this, finalPostId);
            task.execute();
        } else {
            // page is still 1 here, and no user filter is applied.
            loadPage(topicId, null, page);
        }
    }

    /**
     * The "isfirst" preference is reset to false, the receiver is unregistered, and the
     * assist-touch service is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceUtils.getInstance().SetSettingBoolean("isfirst", false);
        unregisterReceiver(loginReceiver);
        Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
        stopService(intent);
        // 刷新帖子列表
        if (post != null) {
            // The counts are read back from the head view's text views, so the list screen
            // receives whatever they show. For example, "120" and "8" become views_count and
            // reply_count for this topicid.
            Intent intent2 = new Intent("refresh_item");
            intent2.putExtra("topicid", topicId);
            intent2.putExtra("views_count", readCountText.getText().toString());
            intent2.putExtra("reply_count", commentCountText.getText()
                    .toString());
            sendBroadcast(intent2);
        }

    }

    /**
     * While paused, the keyboard is kept hidden and the window does not resize. The assist-touch
     * service is started with flag 0.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
        intent.putExtra("flag", 0);
        startService(intent);
    }

    /**
     * On resume, the window is switched back to resize for the keyboard. Flag 1 is sent to the
     * service only while assistVisible is set, together with page, totalPage and uuid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (assistVisible) {
            Intent intent = new Intent("com.cmcc.wificity.assisivetouch_service");
            intent.putExtra("flag", 1);
            intent.putExtra("page", page);
            intent.putExtra("totalpage", totalPage);
            intent.putExtra("uuid", uuid);
            startService(intent);
        }
    }

    /**
     * Grid of the pending reply images. It wraps imagePaths directly, so additions in
     * onActivityResult show up after notifyDataSetChanged.
     */
    final class ImageGridAdapter extends ArrayAdapter<String> {

        private LayoutInflater inflater;

        private Context context;
        private int gridWidth = imageGrid.getWidth();

        public ImageGridAdapter(Context context, List<String> paths) {
            super(context, 0, paths);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final View getView(int position, View convertView,
                ViewGroup parent) {
            ImageHolder holder = null;
            String path = getItem(position);
            if (convertView == null) {
                holder = new ImageHolder();
                convertView = inflater.inflate(
                        R.layout.post_common_griditem, null);
                holder.icon = (WebImageView) convertView
                        .findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            holder.icon.setURLAsync("file://" + path, false);
            return convertView;
        }

        final class ImageHolder {
            WebImageView icon;
        }
    }

    /**
     * Builds each comment row with its images, its replies and the praise, delete and reply
     * actions. The listeners are given this adapter and the CommentBean they act on.
     */
    final class CommentAdapter extends ArrayAdapter<CommentBean> {

        final BBSCommonDetailActivity activity = BBSCommonDetailActivity.this;
        private LayoutInflater inflater;
        List<CommentBean> comments;

        public CommentAdapter(Context context, List<CommentBean> objects) {
            super(context, 0, objects);
            inflater = LayoutInflater.from(context);
            comments = objects;
        }

        /**
         * Adds one thumbnail per URL. Each click listener gets the full list and its index.
         */
        private void addImages(LinearLayout imgContainer, ArrayList<String> imgs) {
            for (int i = 0; i < imgs.size(); i++) {
                final String url = imgs.get(i);
                View itemImg = inflater.inflate(
                        R.layout.bbs_comment_img_item, null);
                WebImageView icon = (WebImageView) itemImg
                        .findViewById(R.id.comment_img);
                icon.setURLAsync(url);
                final int index = i;
                icon.setOnClickListener(new CommentImageClickListener(this, imgs, index));
                imgContainer.addView(itemImg);

            }

        }

        /**
         * Removes old reply rows first, so repeated calls leave only the current list. The delete
         * action shows only on replies whose user id matches the session user.
         */
        private void addReplies(LinearLayout replyView,
                List<ReplyBean> replys, String postid, final CommentBean cb,
                int index) {
            replyView.removeAllViews();
            for (int i = 0; i < replys.size(); i++) {
                final ReplyBean reply = replys.get(i);
                View itemReply = inflater.inflate(
                        R.layout.bbs_comment_replyitem, null);
                final EditText content = (EditText) itemReply
                        .findViewById(R.id.content);
                // Status "1" greys the reply text. Any other status keeps the default colour.
                if ("1".equals(reply.getStatus())) {
                    content.setTextColor(getResources().getColor(
                            R.color.bbs_text_color_hui));
                }
                TextView delete = (TextView) itemReply
                        .findViewById(R.id.delete_reply);
                if (reply.getUserid().equals(
                        LoginSession.getInstance(BBSCommonDetailActivity.this)
                                .getUserId())) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                delete.setOnClickListener(new DeleteReplyClickListener(this, reply));
                final String sourceid = postid;
                content.setOnClickListener(new ReplyToReplyListener(this, reply,
                        sourceid));
                TextView namet = (TextView) itemReply
                        .findViewById(R.id.nickname);
                TextView postTime = (TextView) itemReply
                        .findViewById(R.id.date);
                String name = reply.getUsername() + "：";
                namet.setText(name);
                namet.setOnClickListener(new ReplyNameClickListener(this, reply));
                setFaceText(BBSCommonDetailActivity.this, content,
                        reply.getContent());
                postTime.setText(reply.getDate());
                replyView.addView(itemReply);

            }

            // A "more replies" row is added only while more reply pages remain. For example, page
            // 1 of 3 adds it, and page 3 of 3 does not.
            if (cb.getReplylist_page() < cb.getReplylist_totalPage()) {
                replyView.getChildCount();

                LayoutInflater inflater = LayoutInflater
                        .from(BBSCommonDetailActivity.this);
                TextView moreText = (TextView) inflater.inflate(
                        R.layout.bbs_detail_morereply, null);
                moreText.setClickable(true);
                // The tag "-1" sets this row apart from the reply rows in the same container.
                moreText.setTag("-1");
                moreText.setText("查看更多回复");
                final int finali = index;
                moreText.setOnClickListener(new MoreReplyClickListener(this, cb, finali));
                replyView.addView(moreText);
            }
        }

        /**
         * Always inflates a fresh row and ignores convertView. This way, images and replies added
         * to the containers never pile up on a reused row.
         */
        @Override
        public final View getView(int index, View convertView, ViewGroup parent) {
            CommentBean cb = comments.get(index);
            List<ReplyBean> reply = cb.getReplylist();
            ArrayList<String> imgs = (ArrayList<String>) cb.getImgurls();

            final CommentBean tempCb = cb;
            convertView = inflater.inflate(R.layout.bbs_comment_listitem, null);
            LinearLayout imgContainer = (LinearLayout) convertView
                    .findViewById(R.id.img_container);
            WebImageView icon = (WebImageView) convertView
                    .findViewById(R.id.icon);
            TextView content = (TextView) convertView
                    .findViewById(R.id.reply_btn);
            TextView postTime = (TextView) convertView
                    .findViewById(R.id.posttime);
            TextView delete = (TextView) convertView
                    .findViewById(R.id.delete_btn);
            TextView praise = (TextView) convertView
                    .findViewById(R.id.praisetbn);
            LinearLayout replyView = (LinearLayout) convertView
                    .findViewById(R.id.replyview);
            postTime.setText(cb.getDate());
            delete.setOnClickListener(new CommonCommentDeleteClickListener(this, cb));
            praise.setText(cb.getPraiseCount() + "赞");

            // The praise icon's bounds are set from its own size, because setCompoundDrawables
            // draws nothing for a drawable without bounds.
            if (cb.isPraised()) {
                Drawable dr = getResources().getDrawable(
                        R.drawable.icon_bbs_zan_checked);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr
                        .getIntrinsicHeight());
                praise.setCompoundDrawables(dr, null, null, null);
            } else {
                Drawable dr = getResources().getDrawable(
                        R.drawable.icon_bbs_zan);
                dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr
                        .getIntrinsicHeight());
                praise.setCompoundDrawables(dr, null, null, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.name);
            String leveImg = cb.getAdminlevel();
            WebImageView levelImg = (WebImageView) convertView
                    .findViewById(R.id.levelimg);
            // Admin levels "2" and "3" get the same badge, "4" gets another, and "1" or any other
            // value leaves the badge unset.
            if ("2".equals(leveImg)) {
                levelImg.setBackgroundResource(R.drawable.icon_banzhu);
            } else if ("3".equals(leveImg)) {
                levelImg.setBackgroundResource(R.drawable.icon_banzhu);
            } else if ("1".equals(leveImg)) {
            } else if ("4".equals(leveImg)) {
                levelImg.setBackgroundResource(R.drawable.icon_bbs_zuoze);
            }
            TextView level = (TextView) convertView.findViewById(R.id.level);
            TextView index1 = (TextView) convertView.findViewById(R.id.postion);
            EditText commentContent = (EditText) convertView
                    .findViewById(R.id.content);
            TextView tips = (TextView) convertView.findViewById(R.id.tips);
            String status = tempCb.getStatus();
            // Status "2" hides the content, the actions and the reply trigger and shows the tips
            // text instead. Images and replies are not added.
            if ("2".equals(status)) {
                commentContent.setVisibility(View.GONE);
                tips.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                praise.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
            } else if ("1".equals(status)) {
                commentContent.setTextColor(getResources().getColor(
                        R.color.bbs_text_color_hui));
                commentContent.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);
                praise.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                // The delete action is visible only when the comment's user id equals the session
                // user id.
                if (cb.getUserid().equals(
                        LoginSession.getInstance(BBSCommonDetailActivity.this)
                                .getUserId())) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                if (imgs != null && imgs.size() > 0) {
                    addImages(imgContainer, imgs);
                }

                if (reply != null && reply.size() > 0) {
                    replyView.setVisibility(View.VISIBLE);
                    addReplies(replyView, reply, cb.getPostid(), cb, index);
                } else {
                    replyView.setVisibility(View.GONE);
                }
            } else {
                commentContent.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);
                praise.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                if (cb.getUserid().equals(
                        LoginSession.getInstance(BBSCommonDetailActivity.this)
                                .getUserId())) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                if (imgs != null && imgs.size() > 0) {
                    addImages(imgContainer, imgs);
                }

                if (reply != null && reply.size() > 0) {
                    replyView.setVisibility(View.VISIBLE);
                    addReplies(replyView, reply, cb.getPostid(), cb, index);
                } else {
                    replyView.setVisibility(View.GONE);
                }
            }

            icon.setURLAsync(cb.getHeadimg());
            final CommentBean commentBean = cb;
            icon.setOnClickListener(new CommentIconClickListener(this,
                    commentBean));

            name.setText(cb.getUsername());
            level.setText(cb.getLevel());

            setFaceText(BBSCommonDetailActivity.this, commentContent,
                    cb.getContent());
            int indexInt = cb.getIn_whatfloor();

            // Floor 0 is labelled "沙发" and floor 1 "板凳". Later floors are shown one-based, so
            // floor 5 becomes "6F".
            if (0 == indexInt) {
                index1.setText("沙发");
            } else if (1 == indexInt) {
                index1.setText("板凳");
            } else {
                index1.setText((++indexInt) + "F");
            }
            final LinearLayout replycontainer = (LinearLayout) convertView
                    .findViewById(R.id.replycontainer);
            final EditText replyContent = (EditText) convertView
                    .findViewById(R.id.replycontent);
            // Each row has its own inline reply box, whose hint names the comment's author.
            // CommentReplyClickListener gets this box and its container to send and hide it.
            replyContent.setHint("回复" + cb.getUsername() + ":");
            ImageButton facement = (ImageButton) convertView
                    .findViewById(R.id.facebtn);
            Button replyBtn = (Button) convertView.findViewById(R.id.replybtn);
            facement.setOnClickListener(new CommentFaceClickListener(this,
                    replyContent));
            name.setOnClickListener(new CommentNameClickListener(this, cb));
            replyBtn.setOnClickListener(new CommentReplyClickListener(this,
                    replyContent, replycontainer, cb));
            praise.setOnClickListener(new CommentPraiseClickListener(this, cb,
                    praise));
            // Tapping the comment's reply trigger goes to ReplyToCommentListener with this
            // comment, which is separate from the inline reply box above.
            content.setOnClickListener(new ReplyToCommentListener(this, cb));
            return convertView;
        }
    }
}
