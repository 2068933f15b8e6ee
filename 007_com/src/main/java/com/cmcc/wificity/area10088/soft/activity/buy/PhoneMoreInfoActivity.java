/*
 * Shows four tabs for one phone: purchase policy, parameters, comments and after-sale text.
 * Callers open it with either a full PhoneDetail or just a phone id. With only an id, onCreate
 * starts a detail load and setupTabs shows a single CostFragment placeholder tab. setupTabs does
 * nothing unless resumed is true, and it sets tabsLoaded only after building the real tabs.
 * onResume calls it again while tabsLoaded is false, and retryDeal repeats the load by id.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.activity.buy.comment.CommentListFragment;
import com.cmcc.wificity.area10088.soft.activity.buy.comment.CommentTextFragment;
import com.cmcc.wificity.area10088.soft.activity.cost.CostFragment;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;
import com.pelvirex.plugin.util.IntentUtils;

public class PhoneMoreInfoActivity extends BaseActivity {
    /**
     * Positions in tabTitles and tabClasses, cases in setupTabs, and accepted values of
     * FLAG_TAB_INDEX.
     */
    public static final int TAB_INDEX_RULE = 0;
    public static final int TAB_INDEX_ARGUMENTS = 1;
    public static final int TAB_INDEX_COMMENT = 2;
    public static final int TAB_INDEX_ARFTER_BUY = 3;

    /**
     * True only once the four real tabs exist; the placeholder tab leaves it false.
     */
    private boolean tabsLoaded;
    /**
     * True from onCreate or onResume until onPause; setupTabs is skipped while it is false.
     */
    private boolean resumed;

    private String phoneId;
    /**
     * Passes the detail itself, so onCreate starts no load.
     */
    public static void enterIn(BaseFragmentActivity fragActivity, int tabIndex, PhoneDetail phoneDetail) {
        Intent intent = new Intent(fragActivity.getActivity(), PhoneMoreInfoActivity.class);
        intent.putExtra("FLAG_TAB_INDEX", tabIndex);
        IntentUtils.putExtra(intent, "FLAG_PHONE_DETAIL", phoneDetail);
        fragActivity.startActivity(intent);
    }

    /**
     * Passes only the id; onCreate then finds no detail and loads it.
     */
    public static void enterIn(BaseFragmentActivity fragActivity, int tabIndex, String phoneId) {
        Intent intent = new Intent(fragActivity.getActivity(), PhoneMoreInfoActivity.class);
        intent.putExtra("FLAG_TAB_INDEX", tabIndex);
        intent.putExtra("FLAG_PHONE_ID", phoneId);
        fragActivity.startActivity(intent);
    }

    private static final String[] tabTitles = { "购机政策", "手机参数", "手机评论", "售后保障" };
    /**
     * Must line up index by index with tabTitles; the comment tab uses a list fragment, the other
     * three a text fragment.
     */
    private Class<?>[] tabClasses = { CommentTextFragment.class, CommentTextFragment.class,
            CommentListFragment.class, CommentTextFragment.class };
    /**
     * Belongs to this activity instance only.
     */
    private FragmentTabHost tabHost;
    public PhoneDetail phoneDetail;

    private OnWebLoadListener<ApiResponse<PhoneDetail>> phoneLoadListener = new PhoneMoreInfoLoadListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that the setupTabs call at the end of onCreate, which runs before onResume,
        // is not skipped.
        resumed = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.phone_more_info);
        tabsLoaded = false;
        ActivityUiUtils.showBackButton(getActivity(), true);
        ActivityUiUtils.setTitleText(getActivity(), "4G优惠购机");
        phoneDetail = (PhoneDetail) IntentUtils.getExtra(getIntent(), "FLAG_PHONE_DETAIL");
        phoneId = getIntent().getStringExtra("FLAG_PHONE_ID");
        if (phoneDetail == null) {
            AppFlags.getInstance().loadPhoneDetail(getActivity(), phoneId, phoneLoadListener);
        }
        setupTabs();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        ActivityUiUtils.loadNewestComments(this);
        // Replaces the placeholder with real tabs once a later resume finds phoneDetail set.
        if (!tabsLoaded) {
            setupTabs();
        }
    }

    @Override
    public void retryDeal() {
        // Reloads using the id from the intent.
        AppFlags.getInstance().loadPhoneDetail(getActivity(), phoneId, phoneLoadListener);
    }

    final void setupTabs() {
        if (!resumed) {
            return;
        }
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // clearAllTabs after setup drops any earlier tabs, so a rebuild does not duplicate them.
        tabHost.setup(getActivity(), getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.clearAllTabs();
        if (phoneDetail != null) {
            for (int i = 0; i < tabTitles.length; i++) {
                TabHost.TabSpec spec = tabHost.newTabSpec(String.valueOf(i));
                View indicator = LayoutInflater.from(getActivity()).inflate(R.layout.phone_more_info_tabs, null);
                TextView title = (TextView) indicator.findViewById(R.id.tv_tab_title_text);
                title.setText(tabTitles[i]);
                title.measure(0, 0);

                // The last tab hides its divider.
                if (i == tabTitles.length - 1) {
                    indicator.findViewById(R.id.v_tab_title_divider).setVisibility(View.GONE);
                }
                Bundle args = new Bundle();
                // The comment tab gets the phone id; the other tabs get their text under
                // FLAG_CONTENT.
                switch (i) {
                case TAB_INDEX_RULE:
                    args.putString("FLAG_CONTENT", phoneDetail.policy);
                    break;
                case TAB_INDEX_ARGUMENTS:
                    args.putString("FLAG_CONTENT", phoneDetail.param);
                    break;
                case TAB_INDEX_COMMENT:
                    args.putString("FLAG_PHONE_ID", phoneDetail.id);
                    break;
                case TAB_INDEX_ARFTER_BUY:
                    args.putString("FLAG_CONTENT", phoneDetail.aftermarket);
                    break;
                }
                spec.setIndicator(indicator);
                tabHost.addTab(spec, tabClasses[i], args);
            }
            // Starts on the tab the caller asked for, or tab 0 if none was given.
            int tabIndex = getIntent().getIntExtra("FLAG_TAB_INDEX", 0);
            tabHost.setCurrentTab(tabIndex);
            tabsLoaded = true;

        } else {
            // Placeholder tab with an empty tag and a blank indicator; tabsLoaded stays false so
            // onResume tries again.
            TabHost.TabSpec spec = tabHost.newTabSpec("");
            spec.setIndicator(new View(getActivity()));
            tabHost.addTab(spec, CostFragment.class, null);
        }
    }
}
