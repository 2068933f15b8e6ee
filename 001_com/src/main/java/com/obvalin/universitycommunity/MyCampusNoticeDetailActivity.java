/*
 * Shows one campus notice, passed in the launching Intent under "data", as two header views
 * (title, time plus publisher, reply count, emoticon text and up to five thumbnails) above a list
 * of replies fetched by an async "topicInfo" POST whose answer goes to
 * NoticeDetailResponseListener. Whether the notice is a favourite is a row in the local
 * "topic_info" table keyed by notice id and userId, and the star button inserts or deletes that
 * row. The reply button must pass a closed-notice check, then login, then college info, before
 * PublishCommentActivity opens. onActivityResult resumes that chain by request code. The static
 * helpers take the activity so the separate listener classes can call back into it.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.ClickThrottle;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.common.ShareHelper;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的校园——公告详情页面
 */
public class MyCampusNoticeDetailActivity extends UcActivity implements OnClickListener {
    private final String TAG = "MyCampusNoticeDetailActivity";

    ProgressDialog progressDialog;

    XListView listView;
    ReplyAdapter adapter;
    /**
     * One-based page number sent as "pageIndex" with page size 20; reset to 1 before reloading
     * after a comment is posted.
     */
    int pageIndex = 1;
    /**
     * Read in onCreate and again when a login returns. It stays empty while no session is logged
     * in, and the favourite query, the favourite insert and delete, and the request all use it.
     */
    private String userId = "";
    /**
     * Set back to false before the reload that follows a posted comment.
     */
    boolean isLoading = false;
    CampusNoticeAndActivityObject notice;
    /**
     * Mirrors whether a "topic_info" row exists for this notice id and userId; set by initDatas
     * and flipped by each star click so the icon and the table stay in step.
     */
    private boolean isCollected = false;

    /**
     * Request codes that let onActivityResult tell the child screens apart: REQUEST_LOGIN comes
     * from the star button, REQUEST_LOGIN_CHECK from the reply button, which continues on to the
     * comment flow.
     */
    private final int REQUEST_LOGIN = 0, REQUEST_LOGIN_CHECK = 1, REQUEST_PERFECT_DATA = 2, REQUEST_COMMENT = 3;

    // 公告图片地址，供大图浏览使用
    List<String> imageUrls = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_my_campus_notice_detail);
        // userId must be read before initDatas, because the favourite query filters on it; with no
        // login the query runs with the empty default.
        SessionManager sessionManager = SessionManager.getInstance(this);
        if (sessionManager.isLoggedIn()) {
            userId = sessionManager.getUserId("user_userId");
        }
        // initDatas must run first: initViews reads notice and picks the star drawable from
        // isCollected.
        initDatas();
        initViews();
    }

    private void initDatas() {
        // Every later step dereferences notice, so the activity depends on this extra being
        // present.
        notice = (CampusNoticeAndActivityObject) getIntent().getSerializableExtra("data");
        DbHelper helper = new DbHelper(this);
        // A count above zero marks the notice as favourited, e.g. one matching row for ("id",
        // "userId") sets isCollected to true.
        Cursor cursor = helper.queryRows("topic_info", null, "id=? and userId=?", new String[] {
            notice.activityid, userId
        }, null);
        if (cursor.getCount() > 0) {
            isCollected = true;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
            helper.close();
        }
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
        tvTitle.setText(R.string.uc_notice_detail);

        findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);

        // The first title option is the share button, hidden by default in the shared title
        // layout.
        findViewById(R.id.tvOpt0_uc_commontitle).setVisibility(View.VISIBLE);
        findViewById(R.id.tvOpt0_uc_commontitle).setOnClickListener(this);

        TextView tvOpt1 = (TextView) findViewById(R.id.tvOpt1_uc_commontitle);
        if (isCollected) {
            tvOpt1.setBackgroundResource(R.drawable.uc_star_selected);
        } else {
            tvOpt1.setBackgroundResource(R.drawable.uc_star_selector);
        }
        tvOpt1.setOnClickListener(this);

        TextView tvOpt2 = (TextView) findViewById(R.id.tvOpt2_uc_commontitle);
        tvOpt2.setBackgroundResource(R.drawable.uc_reply_selector);
        tvOpt2.setOnClickListener(this);

        listView = (XListView) findViewById(R.id.lv_uc_my_campus_notice_detail);
        // Pull-up paging is switched off and the footer hidden; the same two calls are repeated
        // after the adapter is attached.
        listView.setPullLoadEnable(false);
        listView.footer.hide();
        // The refresh listener gets the activity so it can reload through loadTopicInfo.
        listView.setXListViewListener(new NoticeDetailRefreshListener(this));

        // Both headers are added before setAdapter is called below, which older Android list views
        // require for header views.
        View header1 = getLayoutInflater().inflate(R.layout.uc_my_campus_activity_detail_headervew1, null);
        listView.addHeaderView(header1);
        TextView tvTopicTitle = (TextView) header1.findViewById(R.id.tvTopicTitle_uc_my_campus_activity_detail_headervew1);
        tvTopicTitle.setText(notice.activityname);
        TextView tvTimeAndPublisher = (TextView) header1
            .findViewById(R.id.tvTimeAndPublisher_uc_my_campus_activity_detail_headervew1);
        // Start time and publisher id are joined with no separator between them.
        tvTimeAndPublisher.setText(notice.activitystart + notice.userid);
        TextView tvReplies = (TextView) header1.findViewById(R.id.tvReplies_uc_my_campus_activity_detail_headervew1);
        tvReplies.setText(notice.topicreplies);

        View header2 = getLayoutInflater().inflate(R.layout.uc_my_campus_activity_detail_headervew2, null);
        listView.addHeaderView(header2);
        TextView tvContent = (TextView) header2.findViewById(R.id.tvContent_uc_my_campus_activity_detail_headervew2);
        tvContent.setText(EmoticonUtil.buildEmoticonText(this, notice.topictext));
        // Five fixed image slots; a notice shows at most five pictures.
        ImageView[] imgs = new ImageView[5];
        imgs[0] = (ImageView) header2.findViewById(R.id.img0_uc_my_campus_activity_detail_headervew2);
        imgs[1] = (ImageView) header2.findViewById(R.id.img1_uc_my_campus_activity_detail_headervew2);
        imgs[2] = (ImageView) header2.findViewById(R.id.img2_uc_my_campus_activity_detail_headervew2);
        imgs[3] = (ImageView) header2.findViewById(R.id.img3_uc_my_campus_activity_detail_headervew2);
        imgs[4] = (ImageView) header2.findViewById(R.id.img4_uc_my_campus_activity_detail_headervew2);
        imgs[0].setOnClickListener(imageClickListener);
        imgs[1].setOnClickListener(imageClickListener);
        imgs[2].setOnClickListener(imageClickListener);
        imgs[3].setOnClickListener(imageClickListener);
        imgs[4].setOnClickListener(imageClickListener);
        // When the URL string is empty, no image is loaded, imageUrls stays empty, and the slots
        // keep the visibility set in the layout.
        if (!TextUtils.isEmpty(notice.topicimageurl)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .showStubImage(R.drawable.uc_image_bg).showImageForEmptyUri(R.drawable.uc_image_bg)
                .showImageOnFail(R.drawable.uc_image_bg).build();
            // Example: "a.jpg,b.jpg" gives two URLs, so slots 0 and 1 show thumbnails from
            // getThumbnailUrl(url, 2), slots 2 to 4 are hidden, and imageUrls gets both full URLs;
            // any URL past the fifth is ignored.
            String[] urls = notice.topicimageurl.split(",");
            for (int i = 0; i < 5; i++) {
                if (i < urls.length) {
                    imgs[i].setVisibility(View.VISIBLE);
                    imageLoader.displayImage(ImageUrlUtil.getThumbnailUrl(urls[i], 2), imgs[i],
                        options);
                    imageUrls.add(urls[i]);
                } else {
                    imgs[i].setVisibility(View.GONE);
                }
            }
        }

        adapter = new ReplyAdapter();
        listView.setAdapter(adapter);
        // Drops XListView's built-in headerViewPager, so only the two notice headers sit above the
        // replies.
        listView.removeHeaderView(listView.headerViewPager);
        listView.setPullLoadEnable(false);
        listView.footer.hide();
        loadTopicInfo();
    }

    /**
     * Instance field initializers run during construction, before onCreate, so this listener
     * already exists when initViews assigns it to the slots.
     */
    private OnClickListener imageClickListener = new ImageTabClickListener(this);

    /**
     * Shows a progress dialog that the back key can cancel but an outside touch cannot, then
     * requests one page of replies for this notice with topicType "0" and 20 replies per page.
     */
    final void loadTopicInfo() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        MobileRequest req = new MobileRequest("topicInfo");
        req.addParam("topicId", notice.activityid);
        req.addParam("userId", userId);
        req.addParam("topicType", "0");
        req.addParam("pageIndex", Integer.valueOf(pageIndex));
        req.addParam("pageSize", Integer.valueOf(20));

        UcConnect conn = new UcConnect();
        // Runs asynchronously; the result arrives in NoticeDetailResponseListener, which holds the
        // activity.
        conn.requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", req.toMap(), null,
            UcConnect.HttpMethod.POST, new NoticeDetailResponseListener(this));
    }

    /**
     * Dismisses only when a dialog exists and is showing, so a call with no visible dialog does
     * nothing.
     */
    static void dismissProgressDialog(MyCampusNoticeDetailActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Copies imageUrls into a new ArrayList for the "imgs" extra and passes the notice title as
     * "imgDex" and the tapped slot as "index".
     */
    static void openBigPicture(MyCampusNoticeDetailActivity activity, int index) {
        Intent intent = new Intent(activity, NewStuBigPicActivity.class);
        ArrayList<String> urls = new ArrayList<String>();
        for (int i = 0; i < activity.imageUrls.size(); i++) {
            urls.add(activity.imageUrls.get(i));
        }
        intent.putExtra("imgs", urls);
        intent.putExtra("imgDex", activity.notice.activityname);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    /**
     * Builds an alert from fixed escaped strings; its only button hands the response data to
     * NoticeDeleteClickListener.
     */
    static void showDeletedDialog(MyCampusNoticeDetailActivity activity, String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("\u6e29\u99a8\u63d0\u793a");
        builder.setMessage("\u8be5\u516c\u544a\u5df2\u5220\u9664!");
        builder.setPositiveButton("\u786e\u5b9a", new NoticeDeleteClickListener(activity, data));
        builder.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack_uc_commontitle) {
            this.finish();
        } else if (view.getId() == R.id.tvOpt0_uc_commontitle) {
            ShareHelper shareHelper = new ShareHelper(this);
            shareHelper.shareText(notice.activityname);
            // Disables the share view for a short time so quick repeated taps do not start several
            // shares.
            new ClickThrottle().disableClickTemporarily(view);
        } else if (view.getId() == R.id.tvOpt1_uc_commontitle) {
            // Toggling a favourite needs a logged-in user; otherwise login opens with
            // REQUEST_LOGIN, and only the star state is refreshed on return.
            if (SessionManager.getInstance(this).isLoggedIn()) {
                DbHelper helper = new DbHelper(this);
                if (isCollected) {
                    // Deletes by the same id and userId pair that initDatas queries, then flags
                    // TopicListFragment to refresh.
                    helper.deleteRows("topic_info", "id=? and userId=?", new String[] {
                        notice.activityid, userId
                    });
                    view.setBackgroundResource(R.drawable.uc_star_selector);
                    isCollected = false;
                    TopicListFragment.needRefresh = true;
                    Toast.makeText(this, R.string.uc_collect_cancel, Toast.LENGTH_LONG).show();
                } else {
                    // Builds the favourite row from the notice: "type" "1", "tagImage" "0", and
                    // empty "forumId" and "read".
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", notice.activityid);
                    contentValues.put("forumId", "");
                    contentValues.put("title", notice.activityname);
                    contentValues.put("time", notice.activitystart);
                    contentValues.put("author", notice.userid);
                    contentValues.put("read", "");
                    contentValues.put("comment", notice.topicreplies);
                    contentValues.put("content", notice.topictext);
                    contentValues.put("status", notice.status);
                    contentValues.put("tagImage", "0");
                    contentValues.put("forumName", "\u516c\u544a");// 公告
                    contentValues.put("userId", userId);
                    contentValues.put("type", "1");
                    helper.insertRow("topic_info", contentValues);
                    view.setBackgroundResource(R.drawable.uc_star_selected);
                    isCollected = true;
                    Toast.makeText(this, R.string.uc_collect_success, Toast.LENGTH_LONG).show();
                }
                helper.close();
            } else {
                startActivityForResult(SessionManager.getLoginIntent(), REQUEST_LOGIN);
            }
        } else if (view.getId() == R.id.tvOpt2_uc_commontitle) {
            // Status "4" blocks replies with a toast and no login or data check.
            if ("4".equals(notice.status)) {
                CustomToast.createToast(this, R.string.uc_notice_close, Toast.LENGTH_SHORT).show();
            } else {
                if (!SessionManager.getInstance(this).isLoggedIn()) {
                    startActivityForResult(SessionManager.getLoginIntent(), REQUEST_LOGIN_CHECK);
                } else {
                    // A logged-in user without college info must complete PerfectDataActivity
                    // first; comments open only after it returns RESULT_OK.
                    if (!UserInfoManager.hasCollegeInfo()) {
                        Intent intent = new Intent(this, PerfectDataActivity.class);
                        startActivityForResult(intent, REQUEST_PERFECT_DATA);
                    } else {
                        openCommentPage();
                    }
                }
            }
        }
    }

    /**
     * Passes the notice itself plus a string "requestCode" of "4" to PublishCommentActivity, whose
     * result comes back as REQUEST_COMMENT.
     */
    private void openCommentPage() {
        Intent intent = new Intent(this, PublishCommentActivity.class);
        intent.putExtra("title", getString(R.string.uc_comment_str));
        intent.putExtra("hint", getString(R.string.uc_content_hint));
        intent.putExtra("data", notice);
        intent.putExtra("requestCode", "4");
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After either login path, userId is re-read and initDatas re-run, so the star shows the
        // new user's favourite state.
        if (requestCode == REQUEST_LOGIN || requestCode == REQUEST_LOGIN_CHECK) {
            SessionManager sessionManager = SessionManager.getInstance(this);
            if (sessionManager.isLoggedIn()) {
                userId = sessionManager.getUserId("user_userId");
                initDatas();
                if (isCollected) {
                    findViewById(R.id.tvOpt1_uc_commontitle).setBackgroundResource(R.drawable.uc_star_selected);
                }
                UserInfoManager.refreshUserInfo(this, null);
                // Only a login started from the reply button goes on to the college info check and
                // the comment page.
                if (requestCode == REQUEST_LOGIN_CHECK) {
                    if (!UserInfoManager.hasCollegeInfo()) {
                        Intent intent = new Intent(this, PerfectDataActivity.class);
                        startActivityForResult(intent, REQUEST_PERFECT_DATA);
                    } else {
                        openCommentPage();
                    }
                }
            }
        } else if (requestCode == REQUEST_PERFECT_DATA) {
            if (resultCode == RESULT_OK) {
                openCommentPage();
            }
        } else if (requestCode == REQUEST_COMMENT) {
            // A posted comment resets paging to page 1 and reloads so the new reply shows; the
            // topic list is flagged to refresh too.
            if (resultCode == RESULT_OK) {
                isLoading = false;
                pageIndex = 1;
                loadTopicInfo();
                TopicListFragment.needRefresh = true;
            }
        }
    }

    /**
     * Backs the reply list: appendItems adds a further page at the end, while replaceItems swaps
     * in a whole new list; both notify the list view.
     */
    final class ReplyAdapter extends BaseAdapter {

        private ArrayList<ResponseData> items = new ArrayList<ResponseData>();

        private ResponseData getResponse(int index) {
            return items.get(index);
        }

        public final void appendItems(ArrayList<ResponseData> value) {
            items.addAll(value);
            notifyDataSetChanged();
        }

        public final void replaceItems(ArrayList<ResponseData> value) {
            items.clear();
            items.addAll(value);
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return getResponse(position);
        }

        @Override
        public final long getItemId(int position) {
            // Items carry no stable id, so the position serves as the id.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through convertView, with a holder kept in the tag, so each TextView
            // is looked up only once per inflated row.
            ReplyViewHolder h = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.uc_comment_item, null);
                h = new ReplyViewHolder();

                h.nameView = (TextView) convertView.findViewById(R.id.tvName_uc_comment_item);
                h.timeView = (TextView) convertView.findViewById(R.id.tvTime_uc_comment_item);
                h.contentView = (TextView) convertView.findViewById(R.id.tvContent_uc_comment_item);

                convertView.setTag(h);
            } else {
                h = (ReplyViewHolder) convertView.getTag();
            }

            // Every item must actually be a TopicObject, or this cast throws.
            TopicObject response = (TopicObject) getResponse(position);
            // An empty or null nickname is written back as "", so the HTML below never shows the
            // text "null".
            if (TextUtils.isEmpty(response.userInfoObj.nickName)) {
                response.userInfoObj.nickName = "";
            }
            h.nameView.setText(Html.fromHtml("<font color='#51A2DC'>" + response.userInfoObj.nickName + "</font>"));
            h.timeView.setText(response.time);
            h.contentView.setText(EmoticonUtil.buildEmoticonText(MyCampusNoticeDetailActivity.this, response.topicText));
            return convertView;
        }

        private final class ReplyViewHolder {
            TextView nameView;
            TextView timeView;
            TextView contentView;
        }
    }

}
