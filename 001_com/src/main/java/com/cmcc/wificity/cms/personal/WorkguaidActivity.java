/*
 * Screen with two swipeable tabbed pages of MesActivityPView; a tab indicator and a ViewPager are
 * kept in step with each other. The header text comes from the "businessname" extra, or the app
 * name when that extra is null or empty. Each page is loaded by calling search with the fixed id
 * at its index whenever that page is selected. The page-change listener is registered only after
 * the adapter is set, so the first page is loaded explicitly at the end of onCreate.
 */
package com.cmcc.wificity.cms.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class WorkguaidActivity extends Activity {
    private Context context;
    private LayoutInflater inflater;
    
    TabPageIndicator tabIndicator;
    ViewPager viewPager;

    MesActivityPView personalPage;
    MesActivityPView enterprisePage;

    private ArrayList<View> pageViews;
    private CommonPageAdapter pageAdapter;
    
    /**
     * Order must match pageViews and urls: index i labels page i.
     */
    private String[] titles = new String[] { "个人办事", "企业办事"};
    
    /**
     * Index i is the id passed to search for page i.
     */
    String urls[] = {"637f110f81904b929d29040f0c679242","9c27cde9dadf4956b88a0bee6913487f"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.msg_workspace_main);
        
        context = this;
        inflater = LayoutInflater.from(this);
        
        final Intent intent = getIntent();      
        String headName= intent.getStringExtra("businessname");     
        // A missing or empty extra falls back to the app name.
        if(headName == null || "".equals(headName)){
            headName = this.getText(R.string.app_name).toString();
        }    
        TextView txt = (TextView) findViewById(R.id.title_name);
        txt.setText(headName);
        
        ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            } 
        });
        
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
        
        pageViews = new ArrayList<View>();
        personalPage = new MesActivityPView(this);
        enterprisePage = new MesActivityPView(this);
        
        pageViews.add(personalPage);
        pageViews.add(enterprisePage);
    
        // The adapter and the indicator get the same titles array, so tab i and page i line up.
        pageAdapter = new CommonPageAdapter(context, pageViews, titles);
        viewPager.setAdapter(pageAdapter);
        tabIndicator.setTitle(titles);
        
        // A tab tap moves the pager, and the pager's onPageSelected then runs the search. The two
        // listeners together keep the tabs and pages in sync.
        tabIndicator.setOnTabChangeListener(new TabPageIndicator.OnTabChangeListener() {
            @Override
            public void tabChange(TabPageIndicator.TabView tabView) {
                int index = tabView.getIndex();
                viewPager.setCurrentItem(index);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabIndicator.setCurrentItem(position);
                
                // search runs every time a page is selected, not just the first time.
                switch (position) {
                case 0:
                    personalPage.search(urls[0]);
                    break;
                case 1:
                    enterprisePage.search(urls[1]);
                    break;
                default:
                    break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
        
        // Initial load of the first page, which the page-change listener does not cover.
        personalPage.search(urls[0]);
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
    }
}
