/*
 * Shows one activity-area event: a shared header with banner, follow count, description, share and
 * search sits on top of either a vote list, an offer list or a two-item comment preview, and
 * onResume picks which one from actStatus and actTypeId. onCreate reads the event extras from the
 * intent, binds the views and fires three header requests. Each request body is built here and
 * handed to a loader, whose listener calls back into the bind and show methods. The static
 * isListLoaded flag gates list loading: the list show methods set it once a non-empty page
 * arrives, and login redirects and searches clear it so the list is fetched again. Login state and
 * user fields are reread from PreferenceUtils in onResume, in checkLoginAndLoad and right before
 * the follow and comment requests.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.PluginUtils;
import com.cmcc.wificity.views.RefreshableView;
import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter;
import com.cmcc.wificity.zactivityarea.adapter.SaleInfoAdapter;
import com.cmcc.wificity.zactivityarea.adapter.VoteAdapter;
import com.cmcc.wificity.zactivityarea.parser.ActivityDescLoader;
import com.cmcc.wificity.zactivityarea.parser.ActivityDetailLoader;
import com.cmcc.wificity.zactivityarea.parser.ActivityOperLoadManager;
import com.cmcc.wificity.zactivityarea.parser.CommentListLoader;
import com.cmcc.wificity.zactivityarea.parser.ResultHeadLoadManager;
import com.cmcc.wificity.zactivityarea.parser.VoteListLoadManager;
import com.cmcc.wificity.zactivityarea.parser.ActivityDetailUrlLoader;
import com.cmcc.wificity.zactivityarea.parser.SaleInfoLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ActivityDescBean;
import com.cmcc.wificity.zactivityarea.bean.ActivityDetailBean;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.cmcc.wificity.zactivityarea.bean.SaleInfoBean;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;
import com.obvalin.universitycommunity.adapter.EmotionAdapter;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.manager.PluginManager;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.nio.charset.UnsupportedCharsetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class AADetailActivity extends Activity implements View.OnClickListener {

    /**
     * Assigned to this activity at the start of onCreate and passed to every loader, intent and
     * dialog built here, so it is null until onCreate runs.
     */
    Context activityContext;
    /**
     * Read from the intent extras in onCreate; onResume treats actTypeId "1" as a vote list, "2"
     * as an offer list and any other value as comment-only, and tplId is only forwarded to
     * VoteAdapter.
     */
    String actTypeId = "", actId = "", actName = "", tplId = "";
    /**
     * All start empty; userId and the profile fields are refilled from preferences before
     * requests, buildActDetailEntity blanks the profile fields again when logged out, and
     * searchText holds the last search box text sent with the list requests.
     */
    private String actStatus = "", cmtNum = "", userId = "", searchText = "", phone = "", email = "",
            gender = "", city = "", birthday = "", likeText = "", sign = "",
            headPhoto = "", userName = "";
    /**
     * The title bar's setting button, relabelled in onCreate as the signup button and shown only
     * for actTypeId "1" with actStatus "2"; bindDetailInfo and handleSignupFlag hide it when the
     * server's signup flag is 0.
     */
    private Button signupButton;

    /**
     * 1 only when the intent extra "signupFlag" equals "1", otherwise 0; it is forwarded to
     * VoteAdapter and is separate from the signup flag carried by ActivityDetailBean.
     */
    private int signupFlag = 0;
    /**
     * Cached copy of the "is_login" preference, refreshed before each login-dependent action
     * rather than trusted across calls.
     */
    private boolean isLoggedIn = false;
    /**
     * Static, so it is shared by every instance of this activity; true means the current vote or
     * offer list loaded with results, and startLoadVote, loadPrefInfoList and onResume skip
     * reloading while it is true.
     */
    public static boolean isListLoaded = false;

    private TextView titleText;
    private DisplayImageOptions imageOptions;
    /**
     * ImageLoader singleton used by bindDetailInfo with imageOptions, which onCreate builds before
     * any header request is sent.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    // Header Content Area
    private View headerView;
    private ImageView bannerImage;
    // Description
    private LinearLayout descTitleLayout;
    private ImageView arrowImage;
    private LinearLayout descLayout;
    private TextView descContent;
    // Attetion
    private LinearLayout attLayout;
    TextView attentionText;
    // Share
    private ImageButton shareButton;
    // Search
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageButton searchButton;

    /**
     * Lives in the shared header, so it shows above whichever list is visible; the show methods
     * toggle it for empty or failed results.
     */
    private TextView noDataView;

    // Discuss
    LinearLayout gotoDetailLayout;
    private LinearLayout discussTitleLayout;
    private LinearLayout goDiscussLayout;
    private LinearLayout discussLayout;
    TextView discussCountText;
    private ListView discussListView;
    // Main list view
    private AutoLoadPostListView detailListView;
    /**
     * Pull-to-refresh wrapper around detailListView; it is shown only in the vote and offer
     * layouts, and its refresh callback is DetailPullRefreshListener.
     */
    RefreshableView refreshView;

    TextView seeDiscussText;
    private LinearLayout seeDiscussLayout;
    private LinearLayout sendDiscussLayout;
    private TextView emoticonButton;
    /**
     * Observed by ReplyTextWatcher, which onCreate attaches, and read by the comment button branch
     * of onClick.
     */
    EditText commentInput;
    private TextView commentButton;

    // Comment variables
    String lastCmtText = "", replyCmtId = "";
    /**
     * Copied from the comment box just before buildCmtSubmitEntity runs, because that method reads
     * this field rather than the view.
     */
    private String cmtContent = "";

    /**
     * Both are set by the layout branches of onResume; bindDescription and the description toggle
     * in onClick read them to decide whether the description may collapse.
     */
    private boolean isCommentOnly = false;
    private boolean isVoteList = false;
    /**
     * Replaced with a new adapter each time showSaleList or showVoteList runs, so they always hold
     * the adapter of the latest list.
     */
    SaleInfoAdapter saleAdapter;
    VoteAdapter voteAdapter;

    /**
     * Shared by the static showProgressDialog and dismissProgressDialog helpers, which take the
     * activity explicitly.
     */
    ProgressDialog progressDialog;

    /**
     * Returns null both for an empty or null string and for text that is not a JSON object, so
     * callers must check for null before reading keys.
     */
    private static JSONObject parseJson(String jsonString) {
        JSONObject tempJson = null;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                tempJson = new JSONObject(jsonString);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tempJson;
    }

    /**
     * type 1 opens the signup form; any other type opens the edit form, but only when voteId is
     * not blank, and otherwise it still loads the signup URL under the edit title; e.g. type 2
     * with voteId "" loads the signup URL titled as the edit page.
     */
    final void openSignupPage(int type, String voteId) {

        // The URL starts with ProxyRequestHelper.cachedToken, always carries acttypeid=1 and
        // appends the "usertokenId" preference, which is empty when it is not set.
        String signupUrl = ProxyRequestHelper.cachedToken + "/city/index.php?m=activities&c=toupiao&a=signup&actid="
                + actId + "&acttypeid=1" + "&tokenId="
                + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");

        if (type != 1) {
            if (!StringUtil.isNullOrWhitespaces(voteId)) {
                signupUrl = ProxyRequestHelper.cachedToken + "/city/index.php?m=activities&c=toupiao&a=eidtsign&actid="
                        + actId + "&voteid=" + voteId + "&acttypeid=1" + "&tokenId="
                        + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
            }
        }
        Intent intent = new Intent(activityContext, BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", signupUrl);
        DebugTools.showLogE("JoinUrl", "" + signupUrl);
        if (type == 1) {
            intent.putExtra("TITLE", "报名");
        }
        else {
            intent.putExtra("TITLE", "编辑");
        }
        // NEW_TASK is added because the intent goes through activityContext; openLink adds the
        // same flag for web links.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds the follow/praise request body: a JSON envelope with serviceName, callType "001" and
     * a params object of the event, the user fields and bhvType, encoded as UTF-8; it returns null
     * if building fails.
     */
    private HttpEntity buildBehaviorEntity(String behaviorType) {
        JSONObject mainObj = new JSONObject();
        HttpEntity entity = null;
        try {
            mainObj.put("serviceName", "ams_bhv_add_req");
            mainObj.put("callType", "001");
            JSONObject subObj = new JSONObject();
            subObj.put("actId", actId);
            subObj.put("userId", userId);
            subObj.put("userName", userName);
            subObj.put("phone", phone);
            subObj.put("email", email);
            subObj.put("bhvType", behaviorType);
            mainObj.put("params", subObj);
            entity = new StringEntity(mainObj.toString(), "UTF-8");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        return entity;
    }

    /**
     * Fetches the first page of comments (two per page, see buildCommentListParams);
     * ActivityDataListListener handles the result, which differs from the listeners used by
     * reloadCommentList and onResume for the same request.
     */
    private void loadCommentList() {
        CommentListLoader cmtListManager = new CommentListLoader(activityContext, ProxyRequestHelper.proxyUrl);
        cmtListManager.setManagerListener(new ActivityDataListListener(this));
        cmtListManager.startManager(ProxyRequestHelper.buildParamsEntity("ams_cmt_list_req",
                buildCommentListParams()));
    }

    // Opens either a web link or an app described as "appId∮∮appKey∮∮name∮∮package∮∮class[∮∮jsonExtras]"
    static void openLink(AADetailActivity activity, String link) {
        if (!StringUtil.isNullOrWhitespaces(link)) {
            if (link.startsWith("http://") || link.startsWith("https://")) {
                Intent intent = new Intent(activity.activityContext, BrowserWapActivity.class);
                intent.putExtra("StartWidgetUUID", link);
                intent.putExtra("TITLE", activity.actName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            else if (link.indexOf("∮∮") > 0) {
                try {
                    Intent intent = new Intent();
                    // Parts 0 to 4 are used directly, so a link with fewer than five parts throws
                    // an index error, which the catch below turns into a toast.
                    String[] parts = link.split("∮∮");
                    // Parts 3 and 4 have one package prefix replaced by this app's package prefix
                    // before they are used as the target package and class.
                    String packageName = parts[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                    String className = parts[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                    // A class starting with "." is relative to the package, e.g. package "a.b"
                    // with class ".Main" becomes "a.b.Main"; otherwise the class is used as given.
                    if (className.startsWith(".")) {
                        intent.setClassName(packageName, packageName + className);
                    }
                    else {
                        intent.setClassName(packageName, className);
                    }
                    intent.putExtra("businessname", parts[2]);
                    intent.putExtra("PAPPID", parts[0]);
                    intent.putExtra("PAPPKEY", parts[1]);
                    Map<String, String> extras = new HashMap<String, String>();
                    // Extras, and the plugin branches that depend on them, are read only when
                    // there are exactly six parts; with seven or more, the sixth part is ignored
                    // and the intent is started plainly.
                    if (parts.length == 6) {
                        String extraJson = parts[5];
                        // Every backslash is stripped before parsing, so an escaped value like
                        // {\"k\":\"v\"} becomes {"k":"v"}; text that still is not valid JSON
                        // yields no extras.
                        JSONObject extraObj = parseJson(extraJson.contains("\\")
                                ? extraJson.replace("\\", "") : extraJson);
                        if (extraObj != null) {
                            Iterator<String> keys = extraObj.keys();
                            if (keys != null) {
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // Each key goes both onto the intent and into the map, so a
                                    // plain launch keeps them as extras and the plugin branches
                                    // can test and copy them.
                                    intent.putExtra(key, extraObj.optString(key));
                                    extras.put(key, extraObj.optString(key));
                                }
                            }
                        }
                        // appisplugin "1" starts the app through LauncherLoader and installs
                        // "plugin/app_<appId>.apk" from assets first if it is missing. The method
                        // returns here even when PluginUtils.loading, so that click does nothing.
                        if (extras.containsKey("appisplugin") && "1".equals(extras.get("appisplugin"))) {
                            if (!PluginUtils.loading) {
                                String appId = parts[0];
                                String pluginPackage = parts[3].replace("com.cylalix.wicity.chongqing",
                                        "com.cmcc.wificity");
                                String pluginClass = parts[4].replace("com.cylalix.wicity.chongqing",
                                        "com.cmcc.wificity");
                                if (pluginClass.startsWith(".")) {
                                    pluginClass = pluginPackage + pluginClass;
                                }
                                if (!Utility.isAppInstalled(appId)) {
                                    PluginUtils.installFromAssets(activity.activityContext,
                                            "plugin/app_" + appId + ".apk", appId);
                                }
                                // The bundle copies every parsed extra, then PAPPID is written
                                // last, so it overrides any "PAPPID" key that came in the JSON.
                                Bundle bundle = new Bundle();
                                for (String key : extras.keySet()) {
                                    bundle.putString(key, extras.get(key));
                                }
                                bundle.putString("PAPPID", appId);
                                LauncherLoader.startLauncherActivity(activity.activityContext, appId,
                                        pluginClass, bundle);
                            }
                            return;
                        }
                        // For appisplugin "12" the resolved class name travels as "extra.class"
                        // and PluginManager starts the plugin named "app_" plus the app id; as
                        // with "1", the method returns even when PluginUtils.loading blocks the
                        // start.
                        if (extras.containsKey("appisplugin") && "12".equals(extras.get("appisplugin"))) {
                            if (!PluginUtils.loading) {
                                intent.putExtra("extra.class", className);
                                PluginManager.getInstance().startPluginActivity("app_" + parts[0], intent);
                            }
                            return;
                        }
                    }
                    // Reached for five-part links, or six-part links whose appisplugin is neither
                    // "1" nor "12"; the intent carries the business name, app id and key set
                    // above.
                    activity.startActivity(intent);
                }
                catch (Exception e) {
                    NewToast.makeToast(activity.getApplicationContext(), "参数有误，无法进入应用", NewToast.SHOWTIME).show();
                }
            }
        }
    }

    /**
     * Params for the comment preview: page 1 with two items on the event's top-level target
     * "ACT_ID_0"; the same string is given to CommentListAdapter, and null is returned if JSON
     * building fails.
     */
    private String buildCommentListParams() {
        JSONObject subObj = new JSONObject();
        String paramString = null;
        try {
            subObj.put("actId", actId);
            subObj.put("actTypeId", actTypeId);
            subObj.put("cmtTarget", "ACT_ID_0");
            subObj.put("pageSize", "2");
            subObj.put("currentPage", "1");

            paramString = subObj.toString();
        }
        catch (JSONException e1) {
            e1.printStackTrace();
        }
        return paramString;
    }

    /**
     * Request body for ams_pref_act_detail_req, which carries only actId; onCreate sends it and
     * LinkUrlListener receives the result.
     */
    private HttpEntity buildPrefDetailEntity() {
        JSONObject mainObj = new JSONObject();
        HttpEntity entity = null;
        try {
            mainObj.put("serviceName", "ams_pref_act_detail_req");
            mainObj.put("callType", "001");
            JSONObject subObj = new JSONObject();
            subObj.put("actId", actId);
            mainObj.put("params", subObj);
            entity = new StringEntity(mainObj.toString(), "UTF-8");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        return entity;
    }

    /**
     * A new dialog is created only when none exists or the last one is no longer showing, which
     * keeps repeated calls from stacking dialogs; a back press may cancel it.
     */
    static void showProgressDialog(AADetailActivity activity) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity.activityContext, null,
                    activity.getString(R.string.loading_message));
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.show();
        }
    }

    /**
     * Full detail request used before signup: when logged out it first blanks the profile fields,
     * and when logged in it reloads them from preferences so the server gets the user's current
     * profile.
     */
    private HttpEntity buildActDetailEntity() {

        // userId is not cleared here; it keeps whatever value was read earlier.
        if (!isLoggedIn) {
            phone = "";
            email = "";
            gender = "";
            city = "";
            likeText = "";
            sign = "";
            birthday = "";
            headPhoto = "";
        }
        else {
            phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
            email = PreferenceUtils.getInstance().getSettingStr("mail", "");
            gender = PreferenceUtils.getInstance().getSettingStr("userSex", "");// 性别
            city = PreferenceUtils.getInstance().getSettingStr("userLoginCity", "");// 城市
            likeText = PreferenceUtils.getInstance().getSettingStr("userLoginLike", "");// 爱好
            sign = PreferenceUtils.getInstance().getSettingStr("userLoginSign", "");// 签名
            birthday = PreferenceUtils.getInstance().getSettingStr("userLoginBirthday", "");// 生日

            // The stored birthday must be in yyyy-MM-dd form and is reformatted for the server,
            // e.g. "1990-05-03" becomes "1990年05月03日".
            if (!StringUtil.isNullOrEmpty(birthday)) {
                Date dateBirth = getStringtoDate1(birthday);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                birthday = dateFormat.format(dateBirth);
            }
            headPhoto = PreferenceUtils.getInstance().getSettingStr("userlogourl", "");// 头像
        }

        JSONObject mainObj = new JSONObject();
        HttpEntity entity = null;
        try {
            mainObj.put("serviceName", "ams_act_detail_req");
            mainObj.put("callType", "001");
            JSONObject subObj = new JSONObject();
            subObj.put("actId", actId);
            subObj.put("userId", userId);
            subObj.put("phone", phone);
            subObj.put("email", email);
            subObj.put("gender", gender);
            subObj.put("city", city);
            subObj.put("birthday", birthday);
            subObj.put("like", likeText);
            subObj.put("sign", sign);
            subObj.put("headPhoto", headPhoto);

            // ucode is the telephony device id; appending "" turns a null id into the text "null".
            TelephonyManager tm = (TelephonyManager) activityContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            subObj.put("ucode", tm.getDeviceId() + "");
            subObj.put("ip", "");
            subObj.put("areaCode", (LocalCountUtil.getAreacode()));
            subObj.put("phoneVer", Build.MODEL + "");
            // The system version gets an "android" prefix unless the release string already
            // contains it in any case, e.g. "4.4.2" is sent as "android4.4.2".
            if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
                subObj.put("phoneSysVer", Build.VERSION.RELEASE + "");
            }
            else {
                subObj.put("phoneSysVer", "android" + Build.VERSION.RELEASE);
            }

            subObj.put("ua", "");

            mainObj.put("params", subObj);
            entity = new StringEntity(mainObj.toString(), "UTF-8");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        return entity;
    }

    /**
     * Safe to call when no dialog was ever shown, since it checks for null and for a dialog
     * already closed.
     */
    static void dismissProgressDialog(AADetailActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Request body for ams_act_desc_req with only actId; the description it returns goes through
     * ActivityDescLoadListener, and bindDescription uses it.
     */
    private HttpEntity buildActDescEntity() {
        JSONObject mainObj = new JSONObject();
        HttpEntity entity = null;
        try {
            mainObj.put("serviceName", "ams_act_desc_req");
            mainObj.put("callType", "001");
            JSONObject subObj = new JSONObject();
            subObj.put("actId", actId);
            mainObj.put("params", subObj);
            entity = new StringEntity(mainObj.toString(), "UTF-8");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        return entity;
    }

    /**
     * Same service as buildActDetailEntity, but it sends only actId, userId and device fields,
     * with no profile fields; onCreate uses it for the header (banner and follow count).
     */
    private HttpEntity buildActDetailBasicEntity() {

        JSONObject mainObj = new JSONObject();
        HttpEntity entity = null;
        try {
            mainObj.put("serviceName", "ams_act_detail_req");
            mainObj.put("callType", "001");
            JSONObject subObj = new JSONObject();
            subObj.put("actId", actId);
            subObj.put("userId", userId);
            TelephonyManager tm = (TelephonyManager) activityContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            subObj.put("ucode", tm.getDeviceId() + "");
            subObj.put("ip", "");
            subObj.put("areaCode", (LocalCountUtil.getAreacode()));
            subObj.put("phoneVer", Build.MODEL + "");
            if (Build.VERSION.RELEASE.toUpperCase().indexOf("ANDROID") != -1) {
                subObj.put("phoneSysVer", Build.VERSION.RELEASE + "");
            }
            else {
                subObj.put("phoneSysVer", "android" + Build.VERSION.RELEASE);
            }

            subObj.put("ua", "");

            mainObj.put("params", subObj);
            entity = new StringEntity(mainObj.toString(), "UTF-8");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        return entity;
    }

    /**
     * Loads page 1 of the offer list with the current searchText; it does nothing while
     * isListLoaded is true, so searches clear the flag first.
     */
    final void loadPrefInfoList() {
        if (!isListLoaded) {
            SaleInfoLoadManager prefInfoListManager = new SaleInfoLoadManager(activityContext, ProxyRequestHelper.proxyUrl);
            prefInfoListManager.setManagerListener(new ActivityCommentLoadListener(this));
            // buildPrefInfoParams leaves "***" as the page value; replacing it gives
            // "currentPage":"1" for the first request.
            final String requesrt = buildPrefInfoParams().replace("***", "1");
            prefInfoListManager.startManager(ProxyRequestHelper.buildParamsEntity(
                    "ams_pref_info_list_req", requesrt));
        }
    }

    /**
     * Offer and vote list params, 20 items per page, with "***" in place of the page number;
     * callers replace it, and the adapters receive the string with the placeholder still in it.
     */
    private String buildPrefInfoParams() {
        JSONObject subObj = new JSONObject();
        String paramString = null;
        try {
            subObj.put("actId", actId);
            subObj.put("userId", userId);
            subObj.put("searchText", searchText);
            subObj.put("pageSize", "20");
            subObj.put("currentPage", "***");

            paramString = subObj.toString();
        }
        catch (JSONException e1) {
            e1.printStackTrace();
        }
        return paramString;
    }

    /**
     * Comment post body: oper "1" with an empty cmtId, the event, reply target, text in cmtContent
     * and the user fields; those fields must be set before the call, as the comment branch of
     * onClick does.
     */
    private HttpEntity buildCmtSubmitEntity() {
        JSONObject mainObj = new JSONObject();
        HttpEntity entity = null;
        try {
            mainObj.put("serviceName", "ams_cmt_manager_req");
            mainObj.put("callType", "001");
            JSONObject subObj = new JSONObject();
            subObj.put("oper", "1");
            subObj.put("cmtId", "");
            subObj.put("actId", actId);
            subObj.put("actTypeId", actTypeId);
            subObj.put("cmtTarget", "ACT_ID_0");
            subObj.put("replyCmtId", replyCmtId);
            subObj.put("cmtContent", cmtContent);
            subObj.put("userId", userId);
            subObj.put("userName", userName);
            subObj.put("phone", phone);
            subObj.put("email", email);

            mainObj.put("params", subObj);
            entity = new StringEntity(mainObj.toString(), "UTF-8");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        return entity;
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    static void hideSoftInput(AADetailActivity activity) {
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Signup entry point: an event with actStatus "3" only gets a toast; a logged-out user is sent
     * to the login screen, and a logged-in user triggers the full detail request, which
     * ActivityDetailListener handles.
     */
    protected final void checkLoginAndLoad() {
        if ("3".equals(actStatus)) {
            NewToast.makeToast(activityContext, "活动已结束", NewToast.SHOWTIME).show();
        }
        else {
            isLoggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            if (!isLoggedIn) {
                NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
                Intent mainTabIntent = new Intent(activityContext, WicityValidationLoginActivity.class);
                // Clearing the shared flag makes onResume reload the list when the user comes back
                // from the login screen.
                isListLoaded = false;
                startActivity(mainTabIntent);
            }
            else {
                userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
                ActivityDetailLoader actDescManager = new ActivityDetailLoader(activityContext, ProxyRequestHelper.proxyUrl);
                actDescManager.setManagerListener(new ActivityDetailListener(this));
                actDescManager.startManager(buildActDetailEntity());
            }
        }
    }

    /**
     * In comment-only and vote layouts the description is always expanded with the up arrow;
     * comment-only also hides the arrow (keeping its space), since onClick will not collapse it
     * there.
     */
    protected final void bindDescription(ActivityDescBean data) {
        descContent.setText(data.getActDtl());

        if (isCommentOnly || isVoteList) {
            descLayout.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.drawable.aa_arrow_up);
            if (isCommentOnly) {
                arrowImage.setVisibility(View.INVISIBLE);
            }
        }
        else {
            // In the offer layout the server's isFirst value picks the start state: "0" starts
            // collapsed with the down arrow, and any other value starts expanded.
            if ("0".equals(data.getIsFirst())) {
                descLayout.setVisibility(View.GONE);
                arrowImage.setImageResource(R.drawable.aa_arrow_dowm);
            }
            else {
                descLayout.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.aa_arrow_up);
            }
        }
    }

    /**
     * Acts on the server's signup flag: 0 hides the button, 2 asks the user to complete the named
     * profile items, 3 opens the signup form, 4 offers to edit an existing signup, and any other
     * value shows an error toast; a null bean is ignored.
     */
    protected final void handleSignupFlag(ActivityDetailBean data) {
        if (data != null) {
            if (data.getSignupFlag() == 0) {
                signupButton.setVisibility(View.GONE);
            }
            else if (data.getSignupFlag() == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        AADetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage("请到个人中心完善" + data.getSignupItem() + "信息");
                builder.setPositiveButton("确定", new LoginDialogClickListener(
                        AADetailActivity.this));
                builder.setNegativeButton("取消", new CompleteInfoCancelListener(
                        AADetailActivity.this));
                builder.show();
            }
            else if (data.getSignupFlag() == 3) {
                // Type 1 with an empty voteId always resolves to the signup URL in openSignupPage.
                openSignupPage(1, "");
            }
            else if (data.getSignupFlag() == 4) {// 跳转到报名信息页面，可进行修改
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        AADetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage("您已经参加报名，是否修改报名信息");
                builder.setPositiveButton("确定", new ModifySignupListener(
                        AADetailActivity.this, data));
                builder.setNegativeButton("取消", new ModifySignupCancelListener(
                        AADetailActivity.this));
                builder.show();
            }
            else {
                NewToast.makeToast(activityContext, "接口异常", NewToast.SHOWTIME).show();
            }
        }
    }

    /**
     * Shows at most two comments, plus the total count from the first item; a non-"000000" return
     * code, a zero total, or a null or empty list all show the empty view and a count of "0".
     */
    protected final void showCommentList(List<CMTBean> itemList) {
        List<CMTBean> cmtList;
        if (itemList != null && itemList.size() > 0) {
            if ("000000".equals(itemList.get(0).getReturnCode())
                    && itemList.get(0).getTotalResults() > 0) {
                // e.g. five items with totalResults 12 show the first two and display "12";
                // subList is a view backed by itemList, not a copy.
                cmtList = itemList.subList(0, itemList.size() > 2 ? 2 : itemList.size());
                noDataView.setVisibility(View.GONE);
                discussListView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.VISIBLE);
                discussCountText.setText(cmtList.get(0).getTotalResults() + "");
            }
            else {
                cmtList = new ArrayList<CMTBean>();
                noDataView.setVisibility(View.VISIBLE);
                discussListView.setVisibility(View.VISIBLE);
                discussCountText.setText("0");
            }
        }
        else {
            cmtList = new ArrayList<CMTBean>();
            noDataView.setVisibility(View.VISIBLE);
            discussListView.setVisibility(View.VISIBLE);
            discussCountText.setText("0");
        }

        // A new adapter is made on every call, and ReplyTargetCallback is attached after
        // setAdapter, so it is set on each fresh adapter.
        CommentListAdapter adapter = new CommentListAdapter(
                activityContext, cmtList, buildCommentListParams());
        discussListView.setAdapter(adapter);
        adapter.setCommentListener(new ReplyTargetCallback(this));

    }

    /**
     * Same request as loadCommentList, but the result goes to ActivityListListener instead.
     */
    protected final void reloadCommentList() {
        CommentListLoader cmtListManager = new CommentListLoader(activityContext,ProxyRequestHelper.proxyUrl);
        cmtListManager.setManagerListener(new ActivityListListener(this));
        cmtListManager.startManager(ProxyRequestHelper.buildParamsEntity("ams_cmt_list_req",
                buildCommentListParams()));
    }

    /**
     * A null bean only resets the follow count to "0", and the banner keeps its stub image.
     */
    protected final void bindDetailInfo(ActivityDetailBean data) {
        if (data != null) {
            if (data.getSignupFlag() == 0) {
                signupButton.setVisibility(View.GONE);
            }
            attentionText.setText(data.getAttentionNum() + "");
            // Spaces are removed from the banner URL before loading, e.g. "a b.jpg" becomes
            // "ab.jpg"; a null banner pic throws here.
            imageLoader.displayImage(data.getBannerPic().replace(" ", ""),
                    bannerImage, imageOptions);
        }
        else {
            attentionText.setText("0");
        }
    }

    /**
     * Only a "000000" return code with a positive total marks the list as loaded; any other result
     * still shows the list area with an empty adapter, so a later search or resume tries again.
     */
    protected final void showVoteList(List<VoteInfoBean> itemList) {
        List<VoteInfoBean> voteList;
        if (itemList != null && itemList.size() > 0) {
            if ("000000".equals(itemList.get(0).getReturnCode())
                    && itemList.get(0).getTotalResults() > 0) {
                voteList = itemList;
                noDataView.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.VISIBLE);
                isListLoaded = true;
            }
            else {
                voteList = new ArrayList<VoteInfoBean>();
                noDataView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.VISIBLE);
            }
        }
        else {
            voteList = new ArrayList<VoteInfoBean>();
            noDataView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            detailListView.setVisibility(View.VISIBLE);
        }

        // The adapter receives the raw paging params with the "***" placeholder, plus the event
        // fields and the intent's signupFlag.
        voteAdapter = new VoteAdapter(activityContext, voteList,
                buildPrefInfoParams(), actId, actName, tplId, signupFlag);
        detailListView.setAdapter(voteAdapter);
        // VoteItemListener gets the same list object the adapter shows, so both see the same
        // items.
        voteAdapter.setCallback(new VoteItemListener(AADetailActivity.this, voteList));
    }

    /**
     * Mirrors showVoteList for offers: success sets isListLoaded, and failure or empty input
     * replaces itemList with an empty list so the adapter never receives null.
     */
    protected final void showSaleList(List<SaleInfoBean> itemList) {
        if (itemList != null && itemList.size() > 0) {
            if ("000000".equals(itemList.get(0).getReturnCode())
                    && itemList.get(0).getTotalResults() > 0) {
                noDataView.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.VISIBLE);
                isListLoaded = true;
            }
            else {
                itemList = new ArrayList<SaleInfoBean>();
                noDataView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.VISIBLE);
            }
        }
        else {
            itemList = new ArrayList<SaleInfoBean>();
            noDataView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            detailListView.setVisibility(View.VISIBLE);
        }

        saleAdapter = new SaleInfoAdapter(activityContext,itemList, buildPrefInfoParams());
        detailListView.setAdapter(saleAdapter);
        // Unlike the vote list, item clicks here go through the list view rather than an adapter
        // callback.
        detailListView.setOnItemClickListener(new SaleItemClickListener(
                AADetailActivity.this));

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns null when the text does not match; a null argument
     * throws rather than returning null.
     */
    public Date getStringtoDate(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            java.util.Date date = formatter.parse(time);
            d = new Date(date.getTime());
        }
        catch (ParseException e) {
        }
        return d;
    }

    /**
     * Date-only variant used for the birthday; it returns a java.sql.Date (a java.util.Date
     * subclass) with the time at midnight, or null on a parse failure.
     */
    public Date getStringtoDate1(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        java.sql.Date d = null;
        try {
            java.util.Date date = formatter.parse(time);
            d = new java.sql.Date(date.getTime());
        }
        catch (ParseException e) {
        }
        return d;
    }

    /**
     * Handles all click targets registered with this listener in onCreate: some branches compare
     * view ids, others compare against the stored view fields.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.aa_detail_ll_desc_title) {// 详细说明收缩
            // The toggle is ignored in the comment-only layout, which keeps the description always
            // expanded (see bindDescription).
            if (!isCommentOnly) {
                if (descLayout.getVisibility() == View.VISIBLE) {
                    descLayout.setVisibility(View.GONE);
                    arrowImage.setImageResource(R.drawable.aa_arrow_dowm);
                }
                else {
                    descLayout.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.aa_arrow_up);
                }
            }

        }
        else if (v.getId() == R.id.aa_detail_att) {// 关注
            // Follow needs a logged-in user; the user fields are reread just before
            // buildBehaviorEntity, which sends them, and bhvType "1" matches the type given to
            // FollowPraiseListener.
            isLoggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            if (!isLoggedIn) {
                NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！",
                        NewToast.SHOWTIME).show();
                Intent mainTabIntent = new Intent(activityContext,
                        WicityValidationLoginActivity.class);
                isListLoaded = false;
                startActivity(mainTabIntent);
            }
            else {
                userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
                userName = PreferenceUtils.getInstance().getSettingStr("username", "");
                phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
                email = PreferenceUtils.getInstance().getSettingStr("mail", "");
                // Logged in but without a stored user id, nothing is sent and only a toast is
                // shown.
                if (StringUtil.isNullOrEmpty(userId)) {
                    NewToast.makeToast(getApplicationContext(), "获取登录信息失败!", NewToast.SHOWTIME)
                            .show();
                }
                else {
                    ActivityOperLoadManager behaviorRequest = new ActivityOperLoadManager(
                            activityContext, ProxyRequestHelper.proxyUrl);
                    behaviorRequest.setManagerListener(new FollowPraiseListener(
                            AADetailActivity.this, "1"));
                    behaviorRequest.startManager(buildBehaviorEntity("1"));
                }
            }
        }
        else if (v.getId() == R.id.aa_detail_btn_share) {// 分享
            // Sharing uses an implicit intent with a custom action, so startActivity throws if no
            // activity handles it.
            Intent intent = new Intent("android.intent.action.cqcshare");
            intent.putExtra("share_content", "我正在参加【重庆城】" + actName+"活动，活动专区实惠多，精彩纷呈抢耙和。全场电影票优惠购，惊喜泡泡礼品抽不停，还有各种折扣消费券......根本停不下来，你也来试试吧！地址：http://d1.citylink.example ");
            startActivity(intent);
            // Sends a local page count event for this activity after the share intent has started.
            LocalCountUtil.sendActiveMsLocalPage(activityContext, actId, "2", "", "A5");
        }
        else if (v == goDiscussLayout) {// 汇总评论入口

            Intent intent = new Intent(AADetailActivity.this,AADiscussActivity.class);
            intent.putExtra("actId", actId);
            intent.putExtra("actName", actName);
            intent.putExtra("actTypeId", actTypeId);
            startActivity(intent);
        }
        else if (v == searchButton) {// 查询
            searchText = searchInput.getText().toString();
            // Clearing the flag is needed because the vote and offer loaders skip requests while
            // it is true; action types other than "1" or "2" only store the text.
            isListLoaded = false;
            if ("1".equals(actTypeId)) {
                startLoadVote();
            }
            else if ("2".equals(actTypeId)) {
                loadPrefInfoList();
            }
        }
        else if (v == discussLayout) {// 评论入口
            Intent intent = new Intent(AADetailActivity.this,
                    AADiscussActivity.class);
            intent.putExtra("actId", actId);
            intent.putExtra("actName", actName);
            intent.putExtra("actTypeId", actTypeId);
            startActivity(intent);
        }
        else if (v == emoticonButton) {// 表情
            // The current input may hold at most 30 emoticons; at that count the picker does not
            // open.
            if (EmoticonUtil.countEmoticons(commentInput.getText().toString().trim()) >= 30) {
                Toast.makeText(activityContext, "发送表情的数量不能超过30个！",
                        Toast.LENGTH_SHORT).show();
            }
            else {
                commentInput.requestFocus();
                EmotionAdapter mEmoticonAdapter = new EmotionAdapter(
                        activityContext);
                View mEmotionView = View.inflate(activityContext,
                        R.layout.uc_emotionview, null);
                final GridView gridview = (GridView) mEmotionView
                        .findViewById(R.id.gv_uc_emotionview);
                gridview.setAdapter(mEmoticonAdapter);
                final Dialog mEmoticonDialog = new Dialog(activityContext,
                        R.style.uc_emotion_dialog);
                mEmoticonDialog.setContentView(mEmotionView);
                mEmoticonDialog.show();
                // The picker dialog goes to EmotionItemListener, which gets this activity and can
                // reach the comment box.
                gridview.setOnItemClickListener(new EmotionItemListener(
                        AADetailActivity.this, mEmoticonDialog));
            }
        }
        else if (v == commentButton) {// 评论
            // Checks run in order: login, then userName and userId present, then non-blank text,
            // then text not equal to lastCmtText; only the last step sends anything.
            isLoggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            if (!isLoggedIn) {
                NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！",
                        NewToast.SHOWTIME).show();
                Intent onScanTicketIntent = new Intent(activityContext,
                        WicityValidationLoginActivity.class);
                startActivity(onScanTicketIntent);
            }
            else {
                userName = PreferenceUtils.getInstance().getSettingStr("username", "");
                userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
                phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
                email = PreferenceUtils.getInstance().getSettingStr("mail", "");
                if (StringUtil.isNullOrEmpty(userName)
                        || StringUtil.isNullOrEmpty(userId)) {
                    NewToast.makeToast(getApplicationContext(), "请完善个人信息!",
                            NewToast.SHOWTIME).show();
                }
                else if (StringUtil.isNullOrWhitespaces(commentInput.getText()
                        .toString())) {
                    NewToast.makeToast(getApplicationContext(), "评论内容不能为空!",
                            NewToast.SHOWTIME).show();
                }
                else if (commentInput.getText().toString().trim().equals(lastCmtText)) {
                    NewToast.makeToast(getApplicationContext(), "评论内容不能为空!",
                            NewToast.SHOWTIME).show();
                }
                else {
                    // The untrimmed text is what gets posted; trimming above only affects the
                    // checks.
                    cmtContent = commentInput.getText().toString();
                    ResultHeadLoadManager cmtManager = new ResultHeadLoadManager(activityContext,
                            ProxyRequestHelper.proxyUrl);
                    cmtManager.setManagerListener(new CommentPostListener(
                            AADetailActivity.this));
                    cmtManager.startManager(buildCmtSubmitEntity());
                }
            }
        }

    }

    /**
     * Setup happens only when actId, actTypeId, actStatus and actName are all present; otherwise a
     * toast is shown and finish() is called without building any view, and the layout choice is
     * left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_detail_main_new);
        activityContext = AADetailActivity.this;
        // The shared flag is reset on every create, so a new instance never skips the first list
        // load because of an older one.
        isListLoaded = false;

        actTypeId = getIntent().getStringExtra("actTypeId");
        actId = getIntent().getStringExtra("actId");
        actStatus = getIntent().getStringExtra("actStatus");
        actName = getIntent().getStringExtra("actName");
        tplId = getIntent().getStringExtra("tplId");
        cmtNum = getIntent().getStringExtra("cmtNum");
        // Any extra value other than "1", including a missing one, gives 0.
        if ("1".equals(getIntent().getStringExtra("signupFlag"))) {
            signupFlag = 1;
        }
        else {
            signupFlag = 0;
        }
        if (StringUtil.isNullOrEmpty(actId)
                || StringUtil.isNullOrEmpty(actTypeId)
                || StringUtil.isNullOrEmpty(actStatus)
                || StringUtil.isNullOrEmpty(actName)) {
            NewToast.makeToast(activityContext, "数据丢失", NewToast.SHOWTIME).show();
            finish();
        }
        else {
            isLoggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            if (!isLoggedIn) {
                userId = "";
            }
            else {
                userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
            }

            // One placeholder drawable serves as stub, empty-URI and failure image; RGB_565 uses
            // two bytes per pixel instead of four.
            imageOptions = new DisplayImageOptions.Builder().cacheInMemory()
                    .cacheOnDisc()
                    .showImageForEmptyUri(R.drawable.predetermine_image_default_454_225)
                    .showImageOnFail(R.drawable.predetermine_image_default_454_225)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showStubImage(R.drawable.predetermine_image_default_454_225)
                    .build();

            // ===================Title==============
            titleText = (TextView) findViewById(R.id.title_name);
            // Long event names are cut to one line of about eight ems with a trailing ellipsis.
            if (!StringUtil.isNullOrEmpty(actName)) {
                titleText.setText(actName);
                titleText.setMaxEms(8);
                titleText.setSingleLine();
                titleText
                        .setEllipsize(TextUtils.TruncateAt.valueOf("END"));

            }
            else {
                titleText.setText("详情");
            }
            findViewById(R.id.btn_back).setOnClickListener(new BackListener(
                    AADetailActivity.this));

            signupButton = (Button) findViewById(R.id.btn_setting);
            // Only a vote event (type "1") with status "2" gets a visible signup button; every
            // other combination hides it from the start.
            if ("1".equals(actTypeId) && "2".equals(actStatus)) {// 投票活动（进行）
                signupButton.setText("报名");
                signupButton.setTextColor(getResources().getColor(R.color.white));
                signupButton.setBackgroundResource(R.drawable.aa_btn_cmt_selector);
                signupButton.setVisibility(View.VISIBLE);
                signupButton.setOnClickListener(new SignupClickListener(AADetailActivity.this));
            }
            else {
                signupButton.setVisibility(View.GONE);
            }
            // ===================Header==============
            headerView = LayoutInflater.from(activityContext).inflate(
                    R.layout.activity_area_detail_main_header, null);
            // Banner
            bannerImage = (ImageView) headerView
                    .findViewById(R.id.iv_detail_img);
            // Description
            descTitleLayout = (LinearLayout) headerView
                    .findViewById(R.id.aa_detail_ll_desc_title);
            descTitleLayout.setOnClickListener(this);
            arrowImage = (ImageView) headerView
                    .findViewById(R.id.aa_detail_arrow_img);
            descLayout = (LinearLayout) headerView
                    .findViewById(R.id.aa_detail_ll_desc);
            descContent = (TextView) headerView
                    .findViewById(R.id.aa_detail_tv_desc_content);
            gotoDetailLayout = (LinearLayout) headerView
                    .findViewById(R.id.layout_gotodetail);

            // Attetion
            attLayout = (LinearLayout) headerView.findViewById(R.id.aa_detail_att);
            attLayout.setOnClickListener(this);
            attentionText = (TextView) headerView
                    .findViewById(R.id.aa_detail_tv_att);
            // Share
            shareButton = (ImageButton) headerView
                    .findViewById(R.id.aa_detail_btn_share);
            shareButton.setOnClickListener(this);

            // Search
            searchLayout = (LinearLayout) headerView
                    .findViewById(R.id.layout_search);
            searchInput = (EditText) headerView.findViewById(R.id.et_search);
            searchButton = (ImageButton) headerView.findViewById(R.id.btn_search);
            searchButton.setOnClickListener(this);

            noDataView = (TextView) headerView.findViewById(R.id.nodata);

            // ==========Discuss Area==================
            discussTitleLayout = (LinearLayout) headerView
                    .findViewById(R.id.layout_dis_title);
            goDiscussLayout = (LinearLayout) headerView
                    .findViewById(R.id.aa_detail_go_discuss);
            discussCountText = (TextView) headerView
                    .findViewById(R.id.aa_detail_go_discuss_count);
            // The intent's comment count is shown until showCommentList replaces it with the
            // server total.
            if (cmtNum != null) {
                discussCountText.setText(cmtNum);
            }
            else {
                discussCountText.setText("0");
            }

            goDiscussLayout.setOnClickListener(this);

            // ===================Main List========================
            discussListView = (ListView) findViewById(R.id.detail_discuss_list);

            detailListView = (AutoLoadPostListView) findViewById(R.id.detail_list);
            refreshView = (RefreshableView) findViewById(R.id.refreshView);
            refreshView.setRefreshEnabled(true);
            refreshView.setRefreshListener(new DetailPullRefreshListener(
                    AADetailActivity.this));

            // The same header view is added to both lists, and the onResume layouts keep only one
            // of the two lists visible at a time.
            discussListView.addHeaderView(headerView);
            detailListView.addHeaderView(headerView);

            seeDiscussLayout = (LinearLayout) findViewById(R.id.aa_detail_see_discuss);
            discussLayout = (LinearLayout) findViewById(R.id.aa_detail_ll_discuss);
            discussLayout.setOnClickListener(this);
            seeDiscussText = (TextView) findViewById(R.id.aa_detail_tv_discuss);
            if (cmtNum != null) {
                seeDiscussText.setText("查看评论(" + cmtNum + ")");
            }
            else {
                seeDiscussText.setText("查看评论(0)");
            }

            // ===================Send Comment===================
            sendDiscussLayout = (LinearLayout) findViewById(R.id.aa_detail_send_discuss);
            emoticonButton = (TextView) findViewById(R.id.tv_biaoqing);
            emoticonButton.setOnClickListener(this);

            commentInput = (EditText) findViewById(R.id.et_cmt);
            commentInput.addTextChangedListener(new ReplyTextWatcher(
                    AADetailActivity.this));
            commentButton = (TextView) findViewById(R.id.btn_cmt);
            commentButton.setOnClickListener(this);

            // ===header data handlers
            ActivityDetailLoader actDetailManager = new ActivityDetailLoader(activityContext,ProxyRequestHelper.proxyUrl);
            actDetailManager.setManagerListener(new ActivityDetailLoadListener(AADetailActivity.this));
            actDetailManager.startManager(buildActDetailBasicEntity());

            ActivityDescLoader actDescManager = new ActivityDescLoader(activityContext,ProxyRequestHelper.proxyUrl);
            actDescManager.setManagerListener(new ActivityDescLoadListener(AADetailActivity.this));
            actDescManager.startManager(buildActDescEntity());

            ActivityDetailUrlLoader prefDetailManager = new ActivityDetailUrlLoader(activityContext,ProxyRequestHelper.proxyUrl);
            prefDetailManager.setManagerListener(new LinkUrlListener(AADetailActivity.this));
            prefDetailManager.startManager(buildPrefDetailEntity());
        }

    }

    /**
     * Refreshes userId from preferences, then, if the list is not loaded, picks a layout; statuses
     * other than "2" and "3" get the comment-only layout and return early, so the comment count
     * request at the end is skipped for them.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isLoggedIn = PreferenceUtils.getInstance().getSettingBool("is_login", false);
        if (!isLoggedIn) {
            userId = "";
        }
        else {
            userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        }

        if (!isListLoaded) {
            // For statuses "2" and "3", type "1" shows the vote list, type "2" shows the offer
            // list, and any other type falls back to the comment-only layout.
            if ("2".equals(actStatus) || "3".equals(actStatus)) {
                isCommentOnly = false;
                if ("1".equals(actTypeId)) {
                    arrowImage.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    discussTitleLayout.setVisibility(View.GONE);
                    discussListView.setVisibility(View.GONE);
                    detailListView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    seeDiscussLayout.setVisibility(View.VISIBLE);
                    sendDiscussLayout.setVisibility(View.GONE);
                    isVoteList = true;
                    startLoadVote();
                }
                else if ("2".equals(actTypeId)) {
                    arrowImage.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    discussTitleLayout.setVisibility(View.GONE);
                    discussListView.setVisibility(View.GONE);
                    detailListView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.VISIBLE);
                    seeDiscussLayout.setVisibility(View.VISIBLE);
                    sendDiscussLayout.setVisibility(View.GONE);
                    isVoteList = false;
                    loadPrefInfoList();
                }
                else {
                    // This comment-only layout also falls through to the count request at the end,
                    // so two comment list requests go out for it.
                    arrowImage.setVisibility(View.INVISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    discussTitleLayout.setVisibility(View.VISIBLE);
                    discussListView.setVisibility(View.VISIBLE);
                    detailListView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    seeDiscussLayout.setVisibility(View.GONE);
                    sendDiscussLayout.setVisibility(View.VISIBLE);
                    isVoteList = false;
                    isCommentOnly = true;
                    loadCommentList();
                }
            }
            else {
                // isVoteList is not reset in this branch, so it keeps any value set by an earlier
                // onResume.
                isCommentOnly = true;
                arrowImage.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.GONE);
                discussTitleLayout.setVisibility(View.VISIBLE);
                discussListView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                seeDiscussLayout.setVisibility(View.GONE);
                sendDiscussLayout.setVisibility(View.VISIBLE);
                loadCommentList();
                return;
            }
        }

        // ====List Data=====
        CommentListLoader cmtListManager = new CommentListLoader(activityContext,ProxyRequestHelper.proxyUrl);
        // Reached when the list is already loaded or after the status "2"/"3" layouts;
        // CommentCountListener receives the same two-item comment request.
        cmtListManager
                .setManagerListener(new CommentCountListener(this));
        cmtListManager.startManager(ProxyRequestHelper.buildParamsEntity(
                "ams_cmt_list_req", buildCommentListParams()));
    }

    // =================Pull list vote
    public void startLoadVote() {

        // Page 1 of the vote list with the current searchText, sent as ams_myvote_list_req; it is
        // skipped while isListLoaded is true, so showVoteList's success ends further loads until
        // something clears the flag.
        if (!isListLoaded) {// 没加载成功
            VoteListLoadManager voteDescManager = new VoteListLoadManager(
                    activityContext, ProxyRequestHelper.proxyUrl);
            voteDescManager
                    .setManagerListener(new ActivityListLoadListener(this));
            final String requesrt = buildPrefInfoParams().replace("***", "1");
            voteDescManager.startManager(ProxyRequestHelper.buildParamsEntity(
                    "ams_myvote_list_req", requesrt));
        }
    }
}
