/*
 * Builds the main screen: a FragmentTabHost whose own tab strip is hidden. Tabs are switched from
 * a right-side sliding menu fragment that calls clickMenu, and from a row of buttons. onCreate
 * sets up the window, the menu and the buttons. onStart adds the tab fragments once, guarded by
 * tabsInitialized, and attaches the tab-change listener. The back key first returns to tab 0 and
 * only then finishes. Every touch is offered to the customer-service button before normal
 * dispatch.
 */
package com.cmcc.wificity.area10088.soft.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.slidingmenu.lib.SlidingMenu;
import com.cmcc.wificity.area10088.framework.core.slidingmenu.lib.app.SlidingFragmentActivity;
import com.cmcc.wificity.area10088.framework.core.util.ScreenUtil;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.area10088.soft.activity.buy.BuyPhoneFragment;
import com.cmcc.wificity.area10088.soft.activity.cost.CostTabFragment;
import com.cmcc.wificity.area10088.soft.activity.preferential.ShakeGiftFragment;
import com.cmcc.wificity.area10088.soft.activity.query.InfoQueryFragment;
import com.cmcc.wificity.area10088.soft.activity.recommend.RecommendFragment;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.CustomerServiceButton;
import com.cmcc.wificity.area10088.soft.activity.util.WindowUtil;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.pelvirex.plugin.support.v4.app.FragmentTabHost;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

public class MainActivityMenuInRight extends SlidingFragmentActivity implements
        MenuClickListener {
    /**
     * Set on this instance's first onStart; clickMenu relies on it.
     */
    FragmentTabHost tabHost;
    
    /**
     * Each index is a position in tabClasses, tabIcons and tabButtonIds.
     */
    public static final int TAB_INDEX_CUSTOMIZE = 0;
    public static final int TAB_INDEX_BUY_PHONE = TAB_INDEX_CUSTOMIZE + 1;
    public static final int TAB_INDEX_COST = TAB_INDEX_BUY_PHONE + 1;
    public static final int TAB_INDEX_PREFERENTIAL = TAB_INDEX_COST + 1;
    public static final int TAB_INDEX_INFO_QUERY = TAB_INDEX_PREFERENTIAL + 1;
    /**
     * Static, so it is shared by all instances; onStart sets it from commentTypes for the current
     * tab.
     */
    public static int commentType;
    /**
     * Shared with the menu fragment so menu entries and tabs line up by index.
     */
    private static final String[] tabTitles = TabMenuFragment.tabTitles;
    private static final int[] tabIcons = new int[] {
            R.drawable.app_recommand, R.drawable.tabmenu_phone,
            R.drawable.tabmenu_cost_detail, R.drawable.tabmenu_preferential,
            R.drawable.tabmenu_info_query           
    };
    private Class<?>[] tabClasses = new Class<?>[] {         
            RecommendFragment.class, 
            BuyPhoneFragment.class,
            CostTabFragment.class, 
            ShakeGiftFragment.class,
            InfoQueryFragment.class
    };
    
    int[] commentTypes = new int[] {
            1,2,3,4
    };
    
    /**
     * Button i is given index i in initSlidingMenu.
     */
    private final int[] tabButtonIds = new int[] {
            R.id.tabButton11, R.id.tabButton2,
            R.id.tabButton3, R.id.tabButton4,
            R.id.tabButton5,
    };
    
    SlidingMenu slidingMenu;
    public TabMenuFragment leftFrag;
    
    private CustomerServiceButton customerServiceButton;
    int currentTab;
    boolean tabsInitialized = false; // tabs are set up once in onStart()

    @SuppressWarnings("deprecation")
    private void initSlidingMenu() {
        // The menu fragment is placed in menu_frame and opens from the right. The behind offset
        // leaves 180 dp of the main content visible while the menu is open.
        slidingMenu = getSlidingMenu();
        setBehindContentView(R.layout.menu_frame);
        FragmentTransaction t = this.getSupportFragmentManager()
                .beginTransaction();

        leftFrag = new TabMenuFragment();
        t.replace(R.id.menu_frame, leftFrag);

        t.commit();

        // The listener is set on the instance directly, so it does not wait for the commit above,
        // which runs later.
        leftFrag.setMenuListener(this);

        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setBehindOffset(DisplayUtils2.dip2px(getActivity(), 180.0f));
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setBehindScrollScale(0.333f);
        
        customerServiceButton = (CustomerServiceButton) findViewById(R.id.customerServiceButton);
        customerServiceButton.setBaseActivity(this);

        ActivityUiUtils.showBackButtonAction(getActivity(), true, 
                new MenuToggleClickListener(this));
        ActivityUiUtils.showBackButtonAction(getActivity(), true, 
                new BackKeyClickListener(this));
        
        // Each listener is given its loop index, tying button i to tab i.
        for (int i=0; i<tabButtonIds.length; ++i) {
            ((Button)findViewById(tabButtonIds[i])).setOnClickListener(
                    new TabButtonClickListener(this, i));
        }
    }

    final void updateTabButtons() {
        // Only the current tab's button is hidden. For example, with currentTab 2, tabButton3 is
        // hidden and the other four are shown.
        for (int i=0; i<tabButtonIds.length; ++i) {
            Button tabButton = (Button)findViewById(tabButtonIds[i]);
            if (i == currentTab) {
                tabButton.setVisibility(View.GONE);
            } else {
                tabButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clickMenu(int i) {
        tabHost.setCurrentTab(i);        
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the button consumes the event, false is returned and super is skipped, so the rest of
        // the window never sees it. Each ACTION_DOWN records the touch point for the button.
        if (this.customerServiceButton != null) { 
            if (this.customerServiceButton.handleTouchEvent(ev)) {
                return false;
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                this.customerServiceButton.setTouchPoint((int)ev.getX(), (int)ev.getY());
            }
        }
        
        return super.dispatchTouchEvent(ev);
    }

    public void doBackKey() {
        // On any other tab, back goes to tab 0 through the menu fragment instead of closing the
        // screen.
        if (currentTab != 0) {
            leftFrag.onTabClicked(0);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        doBackKey();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.init(getActivity());
        // Global flags in AppFlags are set as soon as the main screen is created.
        AppFlags.mainCreated = true;
        AppFlags.mainVisible = true;
        // Must come before setContentView.
        getActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Runs after setContentView because it looks up views in the main layout.
        initSlidingMenu();
        ActivityUiUtils.bindDialogButtons(this, getWindow().getDecorView(), null);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static comments cache; onResume loads it again.
        ActivityUiUtils.latestComments = null;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ActivityUiUtils.loadNewestComments(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        
        // onStart runs again whenever the activity returns to view, so without this guard the tabs
        // would be added a second time.
        if (!tabsInitialized) {
            tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
            tabHost.setup(this.getActivity(), this.getSupportFragmentManager(),
                    android.R.id.tabcontent);

            final TabWidget tabWidget = tabHost.getTabWidget();
            tabWidget.setOrientation(LinearLayout.VERTICAL);
            
            // The built-in tab strip is hidden; navigation goes through the menu and the buttons
            // instead.
            tabWidget.setVisibility(View.GONE);
            
            float density = ScreenUtil
                    .getDensity(getActivity());

            for (int i = 0; i < MainActivityMenuInRight.tabTitles.length; i++) {
                TabHost.TabSpec tabSpec = tabHost
                        .newTabSpec(String.valueOf(i));

                /*
                 * 这样添加的好处就是可以自己定义，比较灵活。
                 */
                View tabItem = LayoutInflater.from(getActivity())
                        .inflate(R.layout.tab_menu_item, null);

                TextView textView = ((TextView) tabItem
                        .findViewById(R.id.tabItemText));
                textView.setText(MainActivityMenuInRight.tabTitles[i]);
                textView.measure(0, 0);
                Drawable drawable = MainActivityMenuInRight.this
                        .getResources()
                        .getDrawable(
                                MainActivityMenuInRight.tabIcons[i]);
                // Both sides use the minimum height, so the icon is square. For example, a minimum
                // height of 48 gives 48 by 48 bounds whatever the width.
                drawable.setBounds(0, 0, drawable.getMinimumHeight(),
                        drawable.getMinimumHeight());

                textView.setCompoundDrawables(drawable, null, null,
                        null);

                textView.setBackgroundResource(R.drawable.tab_item_selector);

                // Each item is 48 dp tall; at density 2.0 that is 96 px, with the cast truncating
                // any fraction.
                tabItem.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (density * 48)));

                Bundle bundle = new Bundle();
                // Each tab fragment receives its title under FLAG_TITLE.
                bundle.putString("FLAG_TITLE", MainActivityMenuInRight.tabTitles[i]);

                tabSpec.setIndicator(tabItem);
                // The tab tag is its index as text, for example "2".
                tabHost.addTab(tabSpec,
                        MainActivityMenuInRight.this.tabClasses[i], bundle);
            }
            
            currentTab = TAB_INDEX_CUSTOMIZE;
            tabHost.setCurrentTab(currentTab);
            // With tab 0 this sets commentType to commentTypes[0], which is 1.
            commentType = commentTypes[currentTab];
            updateTabButtons();
            
            // Registered after the first setCurrentTab, so that initial selection does not reach
            // the listener.
            tabHost.setOnTabChangedListener(new TabChangeListener(this));
            tabsInitialized = true;
        }
    }
}
