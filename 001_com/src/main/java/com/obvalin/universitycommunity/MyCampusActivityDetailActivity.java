/*
 * Displays one campus activity, received as a serialized CampusActivityObject under the "data"
 * extra, with intro, picture and comment tabs swapped inside a single frame. onCreate sets up the
 * title bar, shows the intro tab, then opens a loading dialog and calls requestDetail, which posts
 * asynchronously and answers through ActivityDetailCallback. Request codes tie each started screen
 * to onActivityResult: 0 for the apply form, 1 for login and 2 for picture publishing.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.common.ClickThrottle;
import com.obvalin.universitycommunity.common.ShareHelper;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.request.ActivityDetailRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.SessionManager;
import com.readystatesoftware.viewbadger.BadgeView;

public class MyCampusActivityDetailActivity extends FragmentActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup tabGroup;
    final private int tab1Id = 0;
    final private int tab2Id = 1;
    final private int tab3Id = 2;
    Fragment tab1Fragment;
    private ActivityPictureFragment tab2Fragment;
    private Fragment tab3Fragment;
    CampusActivityObject activity;
    BadgeView badge;
    ProgressDialog loadingDialog;

    TextView titleView;
    TextView initiatorView;
    TextView applyTimeView;
    TextView applyCountView;

    TextView opt1View;
    /**
     * A single listener reused by every detail request of this screen.
     */
    private ResponseListener callback = new ActivityDetailCallback(this);

    /**
     * Sends an empty user id when no user is cached. The activity field must be set, or reading
     * activityid throws NullPointerException.
     */
    private void requestDetail() {
        UserInfoObject user = UserInfoManager.getUserInfo(this);
        String userid = user != null ? user.userId : "";

        ActivityDetailRequest request = new ActivityDetailRequest(
                activity.activityid, userid, activity);

        // The listener is set before sending. The request object itself goes in requestAsync's
        // callback position and also supplies the parameters.
        request.listener = callback;

        UcConnect connect = new UcConnect();
        connect.requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.params.toMap(), null,
                UcConnect.HttpMethod.POST, request);
    }

    /**
     * Request code 0 links the form's RESULT_OK back to a detail refresh in onActivityResult.
     */
    private void openApplyForm() {
        Intent intent = new Intent(this, ApplyFormActivity.class);
        intent.putExtra("activityId", activity.activityid);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                requestDetail();
            }
        } else if (requestCode == 1) {
            if (SessionManager.getInstance(this).isLoggedIn()) {
                UserInfoManager.refreshUserInfo(this, null);
                openApplyForm();
            }
        } else if (requestCode == 2) {
            // A new picture only triggers a refresh if the picture tab has been opened, because
            // tab2Fragment is created lazily.
            if (resultCode == RESULT_OK) {
                if (tab2Fragment != null) {
                    tab2Fragment.requestRefresh();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Detaches whatever the frame holds, then adds the chosen tab's fragment on its first
        // visit or re-attaches the kept one. Each tab's fragment is therefore built once and stays
        // in the manager while hidden. For an unknown checkedId, the old tab is detached and
        // nothing replaces it.
        if (group.getId() == R.id.rgTab_uc_my_campus_activity_detail) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction tr = manager.beginTransaction();
            Fragment old = getSupportFragmentManager()
                    .findFragmentById(R.id.flFragment_uc_my_campus_activity_detail);
            if (old != null) {
                tr.detach(old);
            }
            switch (checkedId) {
                case R.id.rBtnTab01_uc_my_campus_activity_detail:
                    if (tab1Fragment == null) {
                        tab1Fragment = CampusActivityIntroFragment
                                .newInstance(activity);
                        tr.add(R.id.flFragment_uc_my_campus_activity_detail,
                                tab1Fragment);
                    } else {
                        tr.attach(tab1Fragment);
                    }
                    break;
                case R.id.rBtnTab02_uc_my_campus_activity_detail:
                    if (tab2Fragment == null) {
                        tab2Fragment = ActivityPictureFragment.newInstance(activity.activityid, activity.activityname);
                        tr.add(R.id.flFragment_uc_my_campus_activity_detail,
                                tab2Fragment);
                    } else {
                        tr.attach(tab2Fragment);
                    }
                    break;
                case R.id.rBtnTab03_uc_my_campus_activity_detail:
                    if (tab3Fragment == null) {
                        tab3Fragment = CommentFragment.newInstance(activity.activityid);
                        tr.add(R.id.flFragment_uc_my_campus_activity_detail,
                                tab3Fragment);
                    } else {
                        tr.attach(tab3Fragment);
                    }
                    badge.b();
                    break;
            }
            tr.commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack_uc_commontitle) {
            finish();
        } else if (v.getId() == R.id.tvOpt2_uc_commontitle) {
            // Clicks on the share button are throttled before the share text is built.
            new ClickThrottle().disableClickTemporarily(v);
            ShareHelper helper = new ShareHelper(this);
            helper.shareText(activity.activityname);
        } else if (v.getId() == R.id.tvApplyCount_uc_my_campus_activity_detail) {
            if (SessionManager.getInstance(this).isLoggedIn()) {
                openApplyForm();
            } else {
                Intent intent = SessionManager.getLoginIntent();
                startActivityForResult(intent, 1);
            }
        } else if (v.getId() == R.id.tvOpt1_uc_commontitle) {
            UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
            // Publishing opens only when the activity has an id and the cached user has a
            // non-empty managername. Otherwise the tap does nothing.
            if (activity != null && !TextUtils.isEmpty(activity.activityid)) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.managername)) {
                    Intent intent = new Intent(this, ActivityPicturePublishActivity.class);
                    intent.putExtra("activityid", activity.activityid);
                    intent.putExtra("userName", userInfo.managername);
                    startActivityForResult(intent, 2);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate.
        UcActivity.initActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_my_campus_activity_detail);

        // Null if the launcher did not put a CampusActivityObject under "data", and requestDetail
        // below reads it.
        activity = (CampusActivityObject) getIntent().getSerializableExtra("data");

        findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tvTitle_uc_commontitle);
        title.setText(R.string.uc_cactvity_detail);
        View tvProvince = findViewById(R.id.tvProvince_uc_commontitle);
        tvProvince.setVisibility(View.GONE);

        opt1View = (TextView) findViewById(R.id.tvOpt1_uc_commontitle);
        opt1View.setBackgroundResource(R.drawable.uc_btn_upload_selector);
        // The upload button starts hidden, and nothing shown in this class makes it visible.
        opt1View.setVisibility(View.GONE);
        opt1View.setOnClickListener(this);
        TextView opt2View = (TextView) findViewById(R.id.tvOpt2_uc_commontitle);
        opt2View.setBackgroundResource(R.drawable.uc_btn_share_selector);
        opt2View.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tvActivityTitle_uc_my_campus_activity_detail);
        initiatorView = (TextView) findViewById(R.id.tvInitiator_uc_my_campus_activity_detail);
        applyTimeView = (TextView) findViewById(R.id.tvApplyTime_uc_my_campus_activity_detail);
        applyCountView = (TextView) findViewById(R.id.tvApplyCount_uc_my_campus_activity_detail);
        applyCountView.setOnClickListener(this);

        tabGroup = (RadioGroup) findViewById(R.id.rgTab_uc_my_campus_activity_detail);
        tabGroup.setOnCheckedChangeListener(this);

        badge = new BadgeView(this, tabGroup, 2);
        badge.setBackgroundResource(R.drawable.uc_new_comment_cout_flag);
        badge.setTextSize(10f);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.a(2, 1);
        badge.setBadgePosition(2);
        badge.b();

        // Called directly because registering the listener does not report the current check. This
        // attaches the intro tab.
        onCheckedChanged(tabGroup, R.id.rBtnTab01_uc_my_campus_activity_detail);
        // Shown before the detail request, and nothing in this class dismisses it.
        loadingDialog = ProgressDialog.show(this, null,
                getString(R.string.uc_wait));
        requestDetail();
    }
}
