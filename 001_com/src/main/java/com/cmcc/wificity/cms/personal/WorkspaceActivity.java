/*
 * Screen with three swipeable tabbed pages of MesActivityView, with the tab indicator and the
 * ViewPager kept in step. The header comes from the "businessname" extra, falling back to the app
 * name. Each selected page runs searchWorkguide with the fixed id at its own index and the
 * argument true. Because the page-change listener is registered after the adapter is set, the
 * first page is loaded explicitly at the end of onCreate. The layout and header handling match the
 * two-page workguide screen.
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

public class WorkspaceActivity extends Activity {
    private Context context;
    private LayoutInflater inflater;
    
    TabPageIndicator tabIndicator;
    ViewPager viewPager;

    MesActivityView govPage;
    MesActivityView districtPage;
    MesActivityView publicPage;

    private ArrayList<View> pageViews;
    private CommonPageAdapter pageAdapter;
    
    /**
     * Order must line up with pageViews and urls, so index i names page i.
     */
    private String[] titles = new String[] { "市政府部门", "区县政府", "公共服务单位"};
    
    /**
     * Index i is the id searched on page i.
     */
    String urls[] = {"481f0e462f3647389e833731cca61efc","e7e0b7f4634d4236a8cf25584cc0260f","73401271de2a4a609d2d3b5736467ee0"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.msg_workspace_main);
        
        context = this;
        inflater = LayoutInflater.from(this);
        
        final Intent intent = getIntent();      
        String headName= intent.getStringExtra("businessname");     
        // A null or empty extra falls back to the app name.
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
        govPage = new MesActivityView(this);
        districtPage = new MesActivityView(this);
        // The order of insertion below fixes each page's index in the pager and in urls.
        publicPage = new MesActivityView(this);
        
        pageViews.add(govPage);
        pageViews.add(districtPage);
        pageViews.add(publicPage);
    
        // The same titles array feeds the adapter and the indicator, so tab labels and pages
        // correspond.
        pageAdapter = new CommonPageAdapter(context, pageViews, titles);
        viewPager.setAdapter(pageAdapter);
        tabIndicator.setTitle(titles);
        
        // A tab tap moves the pager, and onPageSelected then runs that page's search; the pager
        // also moves the indicator.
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
                
                // searchWorkguide is called with true for every page, each time the page is
                // selected.
                switch (position) {
                case 0:
                    govPage.searchWorkguide(urls[0], true);
                    break;
                case 1:
                    districtPage.searchWorkguide(urls[1], true);
                    break;
                case 2:
                    publicPage.searchWorkguide(urls[2], true);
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
        
        // Loads the first page, which is shown before any page-change event fires.
        govPage.searchWorkguide(urls[0], true);            
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
    }
}
