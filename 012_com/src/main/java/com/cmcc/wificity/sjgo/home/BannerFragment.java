/*
 * Shows a looping banner pager with a row of page dots. setBanners builds a padded copy of the
 * list so that the pager can wrap: a copy of the last banner comes first, and a copy of the first
 * banner comes last. It sizes the banner area from the screen width, wires the pager, adapter and
 * page listener, and draws the first dot. updateIndicator redraws the dots for a given real-banner
 * index. The Timer field is shared state: it is cancelled before each rebuild and when the
 * fragment is detached.
 */
package com.cmcc.wificity.sjgo.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.BannerPagerAdapter;
import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.ScreenSize;
import com.cmcc.wificity.sjgo.view.AdvertNewView;
import com.cmcc.wificity.sjgo.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class BannerFragment extends BaseFragment {
    private MyListView listView;
    
    private LinearLayout indicatorLayout;
    private LinearLayout bannerContainer;
    AdvertNewView advertView;
    // 首页轮换图
    private BannerPagerAdapter bannerAdapter;
    /**
     * Real banners, in the order given; replaced by reference in setBanners.
     */
    List<ContactBean> bannerItems = new ArrayList<>();
    /**
     * For more than one banner this holds n + 2 entries: the last, all n, then the first. For
     * exactly one banner it holds just that banner.
     */
    List<ContactBean> loopBannerItems = new ArrayList<>();
    
    Timer timer=null;
    
    /**
     * Number of real banners, not padded entries; it sets how many dots are drawn.
     */
    private int pageCount=0;
    
    Handler handler = new BannerFragmentHandler(this);

    /**
     * Rebuilds every dot on each call; curIndex is 0-based over real banners, so the padding
     * entries have no dots.
     */
    void updateIndicator(int curIndex) {
        indicatorLayout.removeAllViews();
        ImageView imageView;
        LinearLayout.LayoutParams selIndicatorlayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selIndicatorlayoutParam.rightMargin = 3;
        // With zero or one banner the dot row is hidden, although the loop below still adds views.
        if (pageCount < 2) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < pageCount; i++) {
            // A detached fragment has no activity to create views with, so the timer is cancelled
            // and the loop stops.
            if (getActivity() == null) {
                timer.cancel();
                break;
            }
            imageView = new ImageView(getActivity());
            imageView.setLayoutParams(selIndicatorlayoutParam);
            if (i == curIndex) {
                imageView.setImageResource(R.drawable.indicator_current);
            } else {
                imageView.setImageResource(R.drawable.indicator_normal);
            }
            indicatorLayout.addView(imageView);
        }
    }
    
    /**
     * The list must be non-empty: the padding step below reads index size minus one.
     */
    public final void setBanners(List<ContactBean> beans) {
        if (timer != null) {
            timer.cancel();
        }
        loopBannerItems.clear();
        bannerItems.clear();
        bannerItems = beans;
        // Example: banners A, B and C give C, A, B, C, A, while a single banner A gives just A.
        loopBannerItems.add(beans.get(beans.size() - 1));
        if (bannerItems.size() > 1) {
            loopBannerItems.addAll(beans);
            loopBannerItems.add(beans.get(0));
        }
        pageCount = beans.size();
        // The banner height is the screen width times 187/720, computed by DoubleUtil.div with 2
        // as its third argument.
        RelativeLayout bannerLayout = (RelativeLayout) getView()
            .findViewById(R.id.activity_point_layout);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int)(DoubleUtil.div(Double.valueOf(187.0), Double.valueOf(720.0), Integer.valueOf(2)).doubleValue() * ScreenSize.screenWidth));

        bannerLayout.setLayoutParams(bannerParams);
        bannerContainer = (LinearLayout) getView().findViewById(R.id.banner_containner);
        advertView = (AdvertNewView) getView().findViewById(R.id.banner_pager);
        indicatorLayout = (LinearLayout) getView().findViewById(
                R.id.linearLayout_point);
        advertView.setOnPageChangeListener(new BannerPageListener(this));
        // The adapter gets the padded list, so pager index 1 is the first real banner.
        bannerAdapter = new BannerPagerAdapter(getActivity(), loopBannerItems);
        advertView.setAdapter(bannerAdapter);
        bannerContainer.setVisibility(View.VISIBLE);
        advertView.setVisibility(View.VISIBLE);
        // Starting at 1 skips the leading padding page. With one banner the only page is at index
        // 0.
        if (beans.size() > 1) {
            advertView.setCurrentItem(1);
        }
        // Dot 0 matches pager index 1, the first real banner.
        updateIndicator(0);
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (MyListView) getView().findViewById(R.id.test2_lv);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test2, container, false);
    }
    

}
