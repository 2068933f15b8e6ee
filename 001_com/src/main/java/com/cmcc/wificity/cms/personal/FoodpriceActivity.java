/*
 * Shows five swipeable pages of price listings, one per produce category, under a tab strip. Tab
 * title i, pageIds[i] and the page at pageViews index i belong together, so all three must keep
 * the same order. The tab strip and the pager follow each other: picking a tab moves the pager,
 * and a page change moves the tab highlight and calls search on that page with its category id.
 * The first page is searched once at creation, and each other page is searched every time it
 * becomes the selected page.
 */
package com.cmcc.wificity.cms.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.CommonPageAdapter;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;

import java.util.ArrayList;

/**
 * 菜价分类页面
 */
public class FoodpriceActivity extends Activity {
    private Context context;
    /**
     * Grain and oil, vegetables, fruit, meat and eggs, seafood; the index must match pageIds.
     */
    private String[] tabTitles = {"粮油", "蔬菜", "水果", "肉蛋", "水产"};
    /**
     * Category ids passed to search; entry i belongs to tabTitles[i] and to the i-th page.
     */
    String[] pageIds = new String[]{"c2fbae9328d74073906985874f863eee", "88aa818240164f47a36b99cfe30a84c0",
            "b25b165b549d414da737654bf1638f22", "b74582c613d44a26bcb4f93473a65051",
            "3fcb4807159849e896ee5113b46eb275",};

    ViewPager viewPager;
    TabPageIndicator tabIndicator;

    private ArrayList<View> pageViews;
    MesActivityView firstPage;
    MesActivityView secondPage;
    MesActivityView thirdPage;
    MesActivityView fourthPage;
    MesActivityView fifthPage;

    private CommonPageAdapter pagerAdapter;

    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.msg_workspace_main);
        context = this;
        inflater = LayoutInflater.from(this);

        String businessName = getIntent().getStringExtra("businessname");
        // Falls back to the app name when the "businessname" extra is missing or empty.
        String text = businessName == null || "".equals(businessName) ? getText(R.string.app_name).toString() : businessName;
        ((TextView) findViewById(R.id.title_name)).setText(text);

        ImageButton back = (ImageButton) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FoodpriceActivity.this.finish();

            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);

        pageViews = new ArrayList<View>();
        firstPage = new MesActivityView(this);
        secondPage = new MesActivityView(this);
        thirdPage = new MesActivityView(this);
        fourthPage = new MesActivityView(this);
        fifthPage = new MesActivityView(this);

        pageViews.add(firstPage);
        pageViews.add(secondPage);
        pageViews.add(thirdPage);
        pageViews.add(fourthPage);
        pageViews.add(fifthPage);

        // The list order here fixes each page's index, which onPageSelected relies on.
        pagerAdapter = new CommonPageAdapter(context, pageViews, tabTitles);

        viewPager.setAdapter(pagerAdapter);

        tabIndicator.setTitle(tabTitles);

        tabIndicator.setOnTabChangeListener(new TabPageIndicator.OnTabChangeListener() {

            @Override
            public void tabChange(TabPageIndicator.TabView tabView) {
                int index = tabView.getIndex();
                viewPager.setCurrentItem(index);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                tabIndicator.setCurrentItem(arg0);
                // Maps the selected index to its page and id; any index outside 0 to 4 does
                // nothing.
                switch (arg0) {
                    case 0:

                        firstPage.search(pageIds[0]);
                        break;
                    case 1:

                        secondPage.search(pageIds[1]);
                        break;
                    case 2:

                        thirdPage.search(pageIds[2]);
                        break;
                    case 3:

                        fourthPage.search(pageIds[3]);
                        break;
                    case 4:

                        fifthPage.search(pageIds[4]);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        //页面初始化 触发页面数据加载
        firstPage.search(pageIds[0]);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
