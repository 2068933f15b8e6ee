/*
 * Shows one entry of a voting activity: its details, pictures, vote count and a comment list, with
 * buttons to vote, comment, share and, for the entry's creator, edit. onCreate reads the ids from
 * the Intent, wires the views and fetches page 1 of the comments, and onResume fetches the vote
 * detail whenever the static isNeedRefresh flag is set. Every request is a JSON body sent by a
 * loader to ProxyRequestHelper.proxyUrl, and results come back through the listener objects
 * registered on each loader. User fields are reread from PreferenceUtils before each submit, and
 * the request builders read those fields, so the builders must run after that read.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.FloatBar;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.RefreshableView;
import com.cmcc.wificity.zactivityarea.adapter.CommentListAdapter;
import com.cmcc.wificity.zactivityarea.adapter.VoteImageAdapter;
import com.cmcc.wificity.zactivityarea.parser.CommentListLoader;
import com.cmcc.wificity.zactivityarea.parser.ResultHeadLoadManager;
import com.cmcc.wificity.zactivityarea.parser.VoteDetailLoader;
import com.cmcc.wificity.zactivityarea.parser.VoteLoadManager;
import com.cmcc.wificity.zactivityarea.bean.AADetailVoteInfoBean;
import com.cmcc.wificity.zactivityarea.bean.CMTBean;
import com.obvalin.universitycommunity.adapter.EmotionAdapter;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.StringUtil;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动投票详情
 */
public class AAVoteActivity extends Activity {
    /**
     * Set to this in onCreate and used as the Context for loaders, adapters, toasts and intents;
     * the static helpers also reach it through their activity argument.
     */
    Context context;

    /*****
     * base view
     *******/
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * Disabled in onCreate and enabled only by showVoteDetail once the entry has both a number and
     * a creator, so sharing stays off until shareText has been rebuilt for this entry.
     */
    private ImageButton shareButton;
    /**
     * 浮动bar
     */
    private FloatBar floatBar;

    /****
     * information view
     *******/
    LinearLayout voteLayout;
    private ImageView detailImage;
    private TextView nameView;
    private TextView numberView;
    private TextView oneView;
    private TextView twoView;
    /**
     * Starts with ConfirmClickListener from onCreate; showVoteDetail swaps in
     * VoteButtonClickListener when the current user created the entry.
     */
    private TextView voteButton;

    /****
     * control view
     *******/
    EditText commentEdit;
    private TextView commentButton;
    TextView countView;
    private TextView emoticonButton;
    RefreshableView refreshView;
    private AutoLoadPostListView commentList;

    /*****
     * control data
     ******/
    private static int defaultCount = 5;
    /**
     * Shared by showProgress and dismissProgress; showProgress replaces it only when no dialog is
     * currently showing.
     */
    ProgressDialog progressDialog;
    /**
     * actId, actName and voteId come from the Intent, and onCreate finishes the activity if any of
     * them is empty.
     */
    String actId = "";
    private String actName = "";
    /**
     * Label for the vote button; onCreate falls back to 投票 when the Intent gives a blank name.
     */
    String btnName = "投票";
    String voteId = "";
    private String tplId = "";
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions;
    /**
     * isLogin and the user fields below are refreshed from PreferenceUtils in onResume, submitVote
     * and submitComment; the request builders read whatever values were loaded last.
     */
    private boolean isLogin = false;
    private String userName;
    private String userId;
    private String phone;
    private String email;
    /**
     * Thumbnail side length, computed in onCreate from the screen width; it is zero until then,
     * and showVoteDetail only resizes the float bar when both sizes are positive.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int screenWidth = 480;
    private int signupFlag = 0;
    //是否需要刷新
    public static boolean isNeedRefresh = true;
    boolean firstLoad = true;
    //分享文本
    private String shareText = "我参加了重庆城投票活动，投票还有礼品赠送。@重庆城。下载地址：http://download.example";

    /***************************
     * 回复评论时设置
     ***********************************/
    String lastComment = "";// 回复评论时设置评论框的文本
    String replyCmtId = "";// 回复评论时需要用到的评论id
    /**
     * Filled from the comment box by submitComment just before buildCommentEntity reads it.
     */
    private String cmtContent = "";

    /**
     * 打开报名编辑页面，传入投票id时编辑该报名
     */
    static void openSignupEditor(AAVoteActivity activity, int flag, String editVoteId) {
        // Both URLs start from the string in ProxyRequestHelper.cachedToken and carry actId,
        // acttypeid=1 and the stored usertokenId, which defaults to an empty string.
        String signupUrl = new StringBuilder(String.valueOf(ProxyRequestHelper.cachedToken))
                .append("/city/index.php?m=activities&c=toupiao&a=signup&actid=").append(activity.actId)
                .append("&acttypeid=1&tokenId=").append(PreferenceUtils.getInstance().getSettingStr("usertokenId", ""))
                .toString();
        // A non-blank editVoteId selects the edit URL, which adds voteid; a null or blank one
        // falls back to the signup URL.
        String url = !StringUtil.isNullOrWhitespaces(editVoteId)
                ? new StringBuilder(String.valueOf(ProxyRequestHelper.cachedToken))
                .append("/city/index.php?m=activities&c=toupiao&a=eidtsign&actid=").append(activity.actId)
                .append("&voteid=").append(editVoteId).append("&acttypeid=1&tokenId=")
                .append(PreferenceUtils.getInstance().getSettingStr("usertokenId", "")).toString() : signupUrl;
        // The chosen URL travels in the StartWidgetUUID extra, and FLAG_ACTIVITY_NEW_TASK is added
        // to the launch flags.
        Intent intent = new Intent(activity.context, BrowserWapActivity.class);
        intent.putExtra("StartWidgetUUID", url);
        intent.putExtra("TITLE", "编辑");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 显示加载框
     */
    static void showProgress(AAVoteActivity activity) {
        // Prevents stacked dialogs: a new one is created only if none exists or the previous one
        // is no longer showing.
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
            // Cancelable, so the back key can close the dialog while a request is still running.
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    static void dismissProgress(AAVoteActivity activity) {
        // Does nothing if no dialog was ever created or it is already closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * 加载列表的请求
     */
    private String buildCommentListParams() {
        // The page number is left as the placeholder ***, so callers can substitute it;
        // loadComments puts in 1, and the same template is handed to CommentListAdapter.
        JSONObject params = new JSONObject();
        try {
            params.put("actId", actId);
            params.put("actTypeId", "1");
            // 被评论的对象id
            params.put("cmtTarget", voteId);
            params.put("pageSize", "20");
            params.put("currentPage", "***");

            return params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only if a JSONException was thrown while the object was being built.
        return null;
    }

    /**
     * 获取投票详情
     */
    private HttpEntity buildVoteDetailEntity() {

        // 拼接json数据
        JSONObject params = new JSONObject();
        try {
            // Each request uses this envelope: serviceName selects the server operation, callType
            // is 001, and the operation's own fields go in a nested params object.
            params.put("serviceName", "ams_vote_item_detail_req");
            params.put("callType", "001");
            JSONObject subParams = new JSONObject();
            subParams.put("actId", actId);
            subParams.put("voteId", voteId);
            params.put("params", subParams);

            // Sent as a UTF-8 body; on a JSON or charset error the method returns null instead.
            return new StringEntity(params.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 提交投票
     */
    private HttpEntity buildVoteEntity() {

        // 拼接json数据
        JSONObject request = new JSONObject();
        try {
            request.put("serviceName", "ams_vote_add_req");
            request.put("callType", "001");
            JSONObject params = new JSONObject();
            params.put("actId", actId);
            params.put("voteId", voteId);
            // These user fields hold the values from the last preference read, which submitVote
            // performs and checks before it calls this builder.
            params.put("userId", userId);//用户id
            params.put("userName", userName);//用户姓名
            params.put("phone", phone);//手机号码
            params.put("email", email);//邮箱
            request.put("params", params);

            return new StringEntity(request.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 提交评论
     */
    private HttpEntity buildCommentEntity() {
        JSONObject request = new JSONObject();
        try {
            request.put("serviceName", "ams_cmt_manager_req");
            request.put("callType", "001");
            JSONObject params = new JSONObject();
            params.put("oper", "1");// 操作类型
            params.put("cmtId", "");
            params.put("actId", actId);
            params.put("actTypeId", "1");
            // 被评论的对象id
            params.put("cmtTarget", voteId);
            // 回复评论需要带该字段。 不回复传空
            params.put("replyCmtId", replyCmtId);
            // 评论内容
            params.put("cmtContent", cmtContent);
            params.put("userId", userId);//用户id
            params.put("userName", userName);//用户姓名
            params.put("phone", phone);//手机号码
            params.put("email", email);//邮箱
            request.put("params", params);
            return new StringEntity(request.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 隐藏软键盘
     */
    static void hideSoftInput(AAVoteActivity activity) {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 加载评论列表
     */
    protected final void loadComments() {
        // Always requests page 1; it is called at the end of onCreate and on each pull-to-refresh,
        // with VoteListLoadListener registered on the loader.
        CommentListLoader voteLoader = new CommentListLoader(context, ProxyRequestHelper.proxyUrl);
        voteLoader.setManagerListener(new VoteListLoadListener(this));
        // The *** placeholder becomes 1 before ProxyRequestHelper.buildParamsEntity wraps the
        // params under the service name ams_cmt_list_req.
        HttpEntity entity = ProxyRequestHelper.buildParamsEntity("ams_cmt_list_req", buildCommentListParams().replace("***", "1"));
        voteLoader.startManager(entity);
    }

    /**
     * 加载投票详情
     *
     * @param voteDetailInfo
     */
    protected final void showVoteDetail(AADetailVoteInfoBean voteDetailInfo) {
        firstLoad = false;

        nameView.setText(voteDetailInfo.getFirstName());
        numberView.setText("编号：" + voteDetailInfo.getVoteNumber());//编号
        // The second and dynamic fields are rendered as HTML, unlike the name, which is shown as
        // plain text.
        oneView.setText(Html.fromHtml(voteDetailInfo.getSecondName()));
        twoView.setText(Html.fromHtml(voteDetailInfo.getDynamicName()));
        countView.setText(voteDetailInfo.getVoteNum());//get投票


        // 添加图片
        String image_url = voteDetailInfo.getPics();
        // With a null pics string the large image and the float bar are left as they were.
        if (image_url != null) {
            // Pictures arrive as one ;-separated string. For example, a.jpg;;b.jpg splits into
            // three parts: the first goes to the large image with its spaces removed, and the
            // empty middle part is dropped from the float bar list, which leaves two items.
            String[] imageUrlStrings = image_url.split(";");
            if (imageUrlStrings.length > 0) {
                String implodeImage = imageUrlStrings[0];
                imageLoader.displayImage(implodeImage.replace(" ", ""), detailImage, imageOptions);
            }
            List<String> imageList = new ArrayList<String>();
            for (int i = 0; i < imageUrlStrings.length; i++) {
                if (!StringUtil.isNullOrEmpty(imageUrlStrings[i])) {
                    imageList.add(imageUrlStrings[i]);
                }
            }
            if (imageList.size() > 0) {
                VoteImageAdapter imageGridAdapter = new VoteImageAdapter(context, imageList);
                floatBar.setAdapter(imageGridAdapter);
                // For example, on a 480-pixel screen onCreate sets itemHeight to 100, so the bar
                // gets a height of 110.
                if (itemWidth > 0 && itemHeight > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, itemHeight + 10);
                    floatBar.setLayoutParams(layoutParams);
                }
                floatBar.setVisibility(View.VISIBLE);
            } else {
                floatBar.setVisibility(View.GONE);
            }
        }

        // Sharing needs both the entry number and its creator; without either one the button stays
        // disabled.
        if (StringUtil.isNullOrEmpty(voteDetailInfo.getVoteNumber())
                || StringUtil.isNullOrEmpty(voteDetailInfo.getVoteCreateUser())) {
            shareButton.setEnabled(false);
        } else {
            //添加分享内容
            if (userId.equals(voteDetailInfo.getVoteCreateUser())) {
                shareText = "我参加了重庆城#" + actName + "#活动，我是“编号：" + voteDetailInfo.getVoteNumber() + "”，欢迎大家为我投票，投票还有礼品赠送。@重庆城。下载地址：http://download.example";
            } else {
                shareText = "我参加了重庆城#" + actName + "#活动，刚刚为“编号：" + voteDetailInfo.getVoteNumber() + "”投票，投票还有礼品赠送。@重庆城。下载地址：http://download.example";
            }
            shareButton.setEnabled(true);
        }

        //投票按钮状态
        if (!userId.equals(voteDetailInfo.getVoteCreateUser())) {
            //非作者本人
            if (!"2".equals(voteDetailInfo.getActSts())) {
                voteButton.setEnabled(false);
                voteButton.setText(btnName);
            } else {
                voteButton.setEnabled(true);
                voteButton.setText(btnName);
            }
        } else {
            //作者本人
            if (!"3".equals(voteDetailInfo.getActSts())) {
                voteButton.setEnabled(true);
                voteButton.setText("编辑");
                //点击编辑按钮后，开启编辑界面。
                voteButton.setOnClickListener(new VoteButtonClickListener(this));
            } else {
                voteButton.setEnabled(false);
                voteButton.setText("编辑");
            }
        }
    }

    /**
     * 加载评论列表
     *
     * @param infos
     */
    protected final void showComments(List<CMTBean> infos) {
        // The adapter is replaced only when the first item carries return code 000000 and a
        // positive total; an empty or failed result leaves the current list on screen.
        if (infos != null && infos.size() > 0 && "000000".equals(infos.get(0).getReturnCode())
                && infos.get(0).getTotalResults() > 0) {
            // The adapter gets the params template that still holds the *** page placeholder.
            CommentListAdapter adapter = new CommentListAdapter(context, infos, buildCommentListParams());
            commentList.setAdapter(adapter);
            adapter.setCommentListener(new SchoolInputCallback(this));
        }
    }

    /**
     * 显示表情页面
     */
    protected final void showEmoticons() {
        // Counts the emoticons already in the trimmed comment text; at 30 or more the picker is
        // not opened.
        int numCount = EmoticonUtil.countEmoticons(commentEdit.getText().toString().trim());
        if (numCount >= 30) {
            Toast.makeText(context, "发送表情的数量不能超过30个！", Toast.LENGTH_SHORT).show();
        } else {
            // Focus moves to the comment box before the dialog opens.
            commentEdit.requestFocus();
            EmotionAdapter adapter = new EmotionAdapter(context);
            View view = View.inflate(context, R.layout.uc_emotionview, null);
            GridView emoticonList = (GridView) view.findViewById(R.id.gv_uc_emotionview);
            emoticonList.setAdapter(adapter);
            Dialog emoticonDialog = new Dialog(context, R.style.uc_emotion_dialog);
            emoticonDialog.setContentView(view);
            emoticonDialog.show();
            // The item click listener receives the dialog as well as the activity.
            emoticonList.setOnItemClickListener(new SpinnerItemClickListener(this, emoticonDialog));
        }
    }

    /**
     * 分享
     */
    protected final void shareVote() {
        // A plain-text send intent shown through a chooser; the text is whatever shareText holds
        // at that moment.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(intent, "分享方式"));
    }

    /**
     * 提交投票
     */
    protected final void submitVote() {
        // Login state and user fields are reread on every submit, so changes made on the login or
        // profile screens apply without a restart.
        isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
        userName = PreferenceUtils.getInstance().getSettingStr("username", "");
        userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
        email = PreferenceUtils.getInstance().getSettingStr("mail", "");
        // When the user is not logged in, this shows a notice, sets isNeedRefresh so onResume
        // reloads the detail on return, and opens the login screen.
        if (!isLogin) {
            NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
            Intent intent = new Intent(context, WicityValidationLoginActivity.class);
            isNeedRefresh = true;
            startActivity(intent);
        } else {
            // A vote needs a user name and a user id, plus at least one of phone or email; for
            // example, an empty phone with a non-empty email passes.
            if (StringUtil.isNullOrEmpty(userName) || StringUtil.isNullOrEmpty(userId)) {
                NewToast.makeToast(getApplicationContext(), "请完善个人信息！", NewToast.SHOWTIME).show();
            } else if (StringUtil.isNullOrEmpty(phone) && StringUtil.isNullOrEmpty(email)) {
                NewToast.makeToast(getApplicationContext(), "Email和电话号码不能都为空！", NewToast.SHOWTIME).show();
            } else {
                // The ams_vote_add_req body is built and sent only after all the checks above
                // pass.
                VoteLoadManager voteLoader = new VoteLoadManager(context, ProxyRequestHelper.proxyUrl);
                voteLoader.setManagerListener(new VoteLoadListener(this));
                HttpEntity entity = buildVoteEntity();
                voteLoader.startManager(entity);
            }
        }
    }

    /**
     * 提交评论
     */
    protected final void submitComment() {
        // Unlike submitVote, this reads the user fields only after the login check passes.
        isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
        if (!isLogin) {
            NewToast.makeToast(getApplicationContext(), "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
            Intent intent = new Intent(context, WicityValidationLoginActivity.class);
            isNeedRefresh = true;
            startActivity(intent);
        } else {
            userName = PreferenceUtils.getInstance().getSettingStr("username", "");
            userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
            phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
            email = PreferenceUtils.getInstance().getSettingStr("mail", "");
            if (StringUtil.isNullOrEmpty(userName) || StringUtil.isNullOrEmpty(userId)) {
                NewToast.makeToast(getApplicationContext(), "请完善个人信息!", NewToast.SHOWTIME).show();
            } else if (StringUtil.isNullOrWhitespaces(commentEdit.getText().toString())) {
                NewToast.makeToast(getApplicationContext(), "评论内容不能为空!", NewToast.SHOWTIME).show();
            } else if (commentEdit.getText().toString().trim().equals(lastComment)) {
                NewToast.makeToast(getApplicationContext(), "评论内容不能为空!", NewToast.SHOWTIME).show();
            } else {
                // The untrimmed text is sent, and buildCommentEntity also includes the current
                // replyCmtId.
                cmtContent = commentEdit.getText().toString();
                ResultHeadLoadManager voteLoader = new ResultHeadLoadManager(context, ProxyRequestHelper.proxyUrl);
                voteLoader.setManagerListener(new VoteSubmitListener(this));
                HttpEntity entity = buildCommentEntity();
                voteLoader.startManager(entity);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_detail_vote);
        context = this;

        // 获取参数
        Intent intent = getIntent();
        // actId, actName and voteId are required; tplId, btnName and signupFlag are read without
        // any check.
        actId = intent.getStringExtra("actId");
        actName = intent.getStringExtra("actName");
        voteId = intent.getStringExtra("voteId");
        tplId = intent.getStringExtra("tplId");
        btnName = getIntent().getStringExtra("btnName");
        signupFlag = getIntent().getIntExtra("signupFlag", 0);
        // Forces the first onResume to load the detail.
        isNeedRefresh = true;

        // If any required id is missing, a toast is shown and the activity is finished.
        if (StringUtil.isNullOrEmpty(actId) || StringUtil.isNullOrEmpty(actName) || StringUtil.isNullOrEmpty(voteId)) {
            NewToast.makeToast(context, "参数丢失", NewToast.SHOWTIME).show();
            finish();
        }
        if (StringUtil.isNullOrWhitespaces(btnName)) {
            btnName = "投票";
        }
        // 图片加载控制参数
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).bitmapConfig(Bitmap.Config.RGB_565)
                .showStubImage(R.drawable.icon_default).build();

        // 获取屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Four square thumbnails per row after 80 pixels of margin: on a 480-pixel screen each is
        // (480 - 80) / 4 = 100 pixels.
        itemWidth = (screenWidth - 80) / 4;
        itemHeight = itemWidth;
        int padding = 20;

        // 标题
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("详情");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shareButton = (ImageButton) findViewById(R.id.right_btn);
        shareButton.setBackgroundResource(android.R.color.transparent);
        shareButton.setImageResource(R.drawable.aa_item_share_icon_sel);
        shareButton.setPadding(padding, 0, padding, 0);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareVote();
            }
        });
        // Stays disabled until showVoteDetail has built a share text for this entry.
        shareButton.setEnabled(false);

        /*** floatbar***/
        floatBar = (FloatBar) findViewById(R.id.float_bar);

        voteLayout = (LinearLayout) findViewById(R.id.layout_vote);
        detailImage = (ImageView) findViewById(R.id.iv_detail_img);

        nameView = (TextView) findViewById(R.id.aa_detail_name);
        numberView = (TextView) findViewById(R.id.aa_detail_no);
        oneView = (TextView) findViewById(R.id.aa_detail_one);
        twoView = (TextView) findViewById(R.id.aa_detail_two);

        // 提交评论
        commentButton = (TextView) findViewById(R.id.btn_cmt);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitComment();
            }
        });
        refreshView = (RefreshableView) findViewById(R.id.refreshView);
        refreshView.setRefreshEnabled(true);
        // Pull-to-refresh reloads only the comment list, not the vote detail.
        refreshView.setRefreshListener(new RefreshableView.RefreshListener() {
            @Override
            public void onRefresh(RefreshableView refreshableView) {
                loadComments();
            }
        });
        //控制列表区域
        commentList = (AutoLoadPostListView) findViewById(R.id.aa_cmt_list);
        emoticonButton = (TextView) findViewById(R.id.tv_biaoqing);
        commentEdit = (EditText) findViewById(R.id.et_cmt);
        commentEdit.addTextChangedListener(new InputWatcher(this));
        emoticonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEmoticons();
            }
        });
        // Lets the two detail fields scroll inside their own views.
        oneView.setMovementMethod(ScrollingMovementMethod.getInstance());
        twoView.setMovementMethod(ScrollingMovementMethod.getInstance());
        countView = (TextView) findViewById(R.id.tv_count);

        // 下部的投票按钮
        voteButton = (TextView) findViewById(R.id.btn_vote);
        voteButton.setEnabled(true);
        voteButton.setText(StringUtil.isNullOrWhitespaces(btnName) ? "投票" : btnName);
        // This is the default click handler; showVoteDetail may replace it for the entry's author.
        voteButton.setOnClickListener(new ConfirmClickListener(this));

        // Comments load here once, and the vote detail loads in onResume, which runs after
        // onCreate.
        loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state is reread so that showVoteDetail compares the creator with the current user,
        // or with an empty id when the user is logged out.
        if (isNeedRefresh) {
            isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            if (!isLogin) {
                userId = "";
            } else {
                userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
            }
            VoteDetailLoader voteLoader = new VoteDetailLoader(context, ProxyRequestHelper.proxyUrl);
            voteLoader.setManagerListener(new VoteInfoLoadListener(this));
            HttpEntity entity = buildVoteDetailEntity();
            voteLoader.startManager(entity);
        }
    }
}
