package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CampusMenuPopup;

/**
 * A school's own campus: tabs for its notices and activities, its board and its student unions,
 * switched from the title's menu (CampusTabChangeListener). The extras "collegeId" and
 * "collegeName" name the school; "tab" picks the first tab.
 */
public class MyCampusMainTabActivity extends TabActivity implements View.OnClickListener {

    /** The title's publish and search buttons; the tab screens hook their own actions to them. */
    static TextView mTvPublishTop;
    static TextView mTvSearch;

    TextView titleView;
    ProgressDialog progressDialog;
    long lastClickTime;
    boolean isLoading;
    private CampusMenuPopup menuPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_my_campus_main_tab);
        titleView = (TextView) findViewById(R.id.tvTitle_uc_my_campus_main_tab);
        mTvPublishTop = (TextView) findViewById(R.id.tvOpt2_uc_my_campus_main_tab);
        mTvSearch = (TextView) findViewById(R.id.tvOpt1_uc_my_campus_main_tab);
        findViewById(R.id.imgBack_uc_my_campus_main_tab).setOnClickListener(this);
        titleView.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        menuPopup = new CampusMenuPopup(this);
        menuPopup.listener = new CampusTabChangeListener(this);

        TabHost tabHost = getTabHost();
        addTab(tabHost, "notice_module_id", MyCampusNoticeAndActivityActivity.class);
        addTab(tabHost, "bbs_module_id", GraduationTradeActivity.class);
        addTab(tabHost, "student_union_module_id", StudentUnionListActivity.class);
        String tab = getIntent().getStringExtra("tab");
        int index = "bbs_module_id".equals(tab) ? 1 : "student_union_module_id".equals(tab) ? 2 : 0;
        menuPopup.listener.onItemSelected(index);
    }

    private void addTab(TabHost tabHost, String tag, Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtras(getIntent());
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(intent));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack_uc_my_campus_main_tab) {
            finish();
        } else if (v == titleView) {
            menuPopup.popupWindow.showAsDropDown(titleView);
        } else if (v == mTvSearch) {
            Intent intent = new Intent(this, TopicSearchActivity.class);
            intent.putExtra("bbsType", "2");
            intent.putExtra("collegeId", getIntent().getStringExtra("collegeId"));
            startActivity(intent);
        }
    }
}
