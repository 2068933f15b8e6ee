/*
 * Pages over a fixed list of views. Each page object is the view itself, added to the ViewPager
 * when instantiated and removed when destroyed.
 */
package com.cmcc.wificity.violation.notice;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public final class ViewPagerAdapter extends PagerAdapter {

    public ViewPagerAdapter(ArrayList<View> list){
           views = list;
    }
    /**销毁position位置的界面*/
    
    public final void destroyItem(View container, int position, Object object) {
              ((ViewPager) container).removeView((View) object);
    }
    
    public final void finishUpdate(View container) {
    }

           
    /**获取当前窗体界面数*/
    
    public final int getCount() {
              // The count follows the list passed in. That list is held by reference, not copied,
              // so changes to it need notifyDataSetChanged.
              return views.size();
    }
    
    /**初始化position位置的界面*/
    
    public final Object instantiateItem(View container, int position) {          
              ((ViewPager) container).addView(views.get(position));
              
             return views.get(position);
    }

    
    /**判断是否由对象生成界面*/
    
    public final boolean isViewFromObject(View view, Object object) {
             // This identity check works because instantiateItem returns the view itself as the
             // page key.
             return (view == object);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return "page"+position;
    }
    /**来源view列表*/
    private ArrayList<View> views;
}
