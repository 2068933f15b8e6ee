package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.AppConfig;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.StringBundle;
import com.obvalin.universitycommunity.model.UniversityObject;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.LoadUserInfoRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.ui.MaskImage;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * My campus: the user's head, the school's latest news (a photo, a topic or a notice), and the ways
 * on to the school's own board, the freshman zone and another school.
 */
public class SplashActivity extends UcActivity implements View.OnClickListener, ResponseListener {

    private static final String URL = "http://203.0.113.10:8010/campus/dispatch.rpc";
    private static final int REQUEST_SCHOOL = 1;

    final ArrayList<StringBundle> newsItems = new ArrayList<StringBundle>();
    final Handler handler = new SplashMessageHandler(this);
    ListView newsListView;
    TextView newsAmountView;
    MaskImage userHeadView;
    Intent launchIntent;
    ProgressDialog progressDialog;
    String collegeId;
    String collegeName;
    /** Set while the freshman switch is asked, so taps meanwhile do nothing. */
    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_splash_activity);
        findViewById(R.id.imgBack_uc_splash_activity).setOnClickListener(this);
        findViewById(R.id.btnBBS_uc_splash_activity).setOnClickListener(this);
        findViewById(R.id.btnNewStu_uc_splash_activity).setOnClickListener(this);
        findViewById(R.id.btnSchool_uc_splash_activity).setOnClickListener(this);
        userHeadView = (MaskImage) findViewById(R.id.imgHead_uc_splash_activity);
        newsAmountView = (TextView) findViewById(R.id.tvAmount_uc_splash_activity);
        newsListView = (ListView) findViewById(R.id.lvNews_uc_splash_activity);
        newsListView.setOnItemClickListener(new CampusNewsItemClickListener(this));
        SessionManager session = SessionManager.getInstance(this);
        if (session.isLoggedIn()) {
            // the school is the one in the logged-in user's record, shown once that record has come
            new LoadUserInfoRequest(session.getUserId("user_userId")).load(this, this);
        } else {
            showSchool();
        }
    }

    @Override
    public void onResponseComplete(ResultPage result) {
        if (result != null && "200".equals(result.firstText)) {
            UserInfoManager.refreshUserInfo(this, (UserInfoObject) result.items.get(0));
        }
        showSchool();
    }

    private void showSchool() {
        UserInfoObject user = UserInfoManager.getUserInfo(this);
        if (user != null && UserInfoManager.hasCollegeInfo()) {
            collegeId = user.collegeId;
            collegeName = user.collegeName;
        } else {
            collegeId = AppConfig.defaultUniversity.collegeId;
            collegeName = AppConfig.defaultUniversity.fullName;
        }
        ((TextView) findViewById(R.id.tvTitle_uc_splash_activity)).setText(collegeName);
        if (user != null && user.headImageUrl != null) {
            imageLoader.loadImage(ImageUrlUtil.getImageUrl(user.headImageUrl, 1), new HeadImageLoadingListener(this));
        }
        loadNews();
    }

    private void showProgress() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
        progressDialog.setCancelable(true);
    }

    final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void loadNews() {
        showProgress();
        MobileRequest request = new MobileRequest("queryCampusNews");
        request.addParam("collegeId", collegeId);
        new UcConnect().requestAsync(this, URL, request.toMap(), null, UcConnect.HttpMethod.POST,
                new CampusNewsResponseListener(this));
    }

    /** Opens the campus-style photo id in the big-picture viewer (SplashMessageHandler 7-9). */
    final void getCampusStyleData(String id) {
        showProgress();
        MobileRequest request = new MobileRequest("showPhotoInfo");
        request.addParam("photoId", id);
        new UcConnect().requestAsync(this, URL, request.toMap(), null, UcConnect.HttpMethod.POST,
                new CampusPhotoResponseListener(this));
    }

    /** Opens the forum topic id (SplashMessageHandler 4-6). */
    final void getCampusBBSData(String id) {
        showProgress();
        MobileRequest request = new MobileRequest("topicInfo");
        request.addParam("topicId", id);
        new UcConnect().requestAsync(this, URL, request.toMap(), null, UcConnect.HttpMethod.POST,
                new TopicResponseListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack_uc_splash_activity) {
            finish();
        } else if (id == R.id.btnBBS_uc_splash_activity) {
            Intent intent = new Intent(this, MyCampusMainTabActivity.class);
            intent.putExtra("tab", "bbs_module_id");
            intent.putExtra("collegeId", collegeId);
            intent.putExtra("collegeName", collegeName);
            startActivity(intent);
        } else if (id == R.id.btnNewStu_uc_splash_activity) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
            new UcConnect().requestAsync(this, URL, new MobileRequest("loadisBoard").toMap(), null,
                    UcConnect.HttpMethod.POST, new FreshmanSwitchResponseListener(this));
        } else if (id == R.id.btnSchool_uc_splash_activity) {
            startActivityForResult(new Intent(this, UniversityListActivity.class), REQUEST_SCHOOL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCHOOL && resultCode == RESULT_OK && data != null) {
            UniversityObject school = (UniversityObject) data.getSerializableExtra("data");
            collegeId = school.collegeId;
            collegeName = school.fullName;
            ((TextView) findViewById(R.id.tvTitle_uc_splash_activity)).setText(collegeName);
            handler.post(new SchoolChangeDialogTask(this));
            loadNews();
        }
    }

    final class MainListAdapter extends BaseAdapter {
        private final List<StringBundle> items;

        MainListAdapter(List<StringBundle> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.uc_splash_newsitem, null);
            StringBundle news = items.get(position);
            ((TextView) view.findViewById(R.id.tvTitle_uc_splash_newsitem)).setText(news.valueB);
            ((TextView) view.findViewById(R.id.tvTime_uc_splash_newsitem)).setText(news.valueC != null ? news.valueC : news.valueD);
            return view;
        }
    }
}
