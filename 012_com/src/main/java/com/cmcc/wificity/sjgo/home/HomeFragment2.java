/*
 * Hosts a home screen with a looping image carousel. setBanners builds pageList from the real
 * banners, binds it to advertPager through GiftPagerAdapter and draws one dot per real banner.
 * HomePageListener maps wrap positions back to real pages and restarts timer with a HomeTimerTask.
 * That task's messages reach BannerHandler2 through handler, which advances the pager. timer,
 * pageList, bannerList, advertPager and handler are package-visible, and those helpers read them
 * directly.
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
import com.cmcc.wificity.sjgo.adapter.GiftPagerAdapter;
import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.ScreenSize;
import com.cmcc.wificity.sjgo.view.AdvertNewView;
import com.cmcc.wificity.sjgo.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class HomeFragment2 extends BaseFragment {
    private MyListView listView;
    /**
     * Holds the real banners, as last passed to setBanners.
     */
    List<ContactBean> bannerList = new ArrayList<>();
    /**
     * Adapter list: for n > 1 banners it is [last, b0..bn-1, first], so index 1 is the first real
     * banner. For a single banner it holds just that banner.
     */
    List<ContactBean> pageList = new ArrayList<>();
    AdvertNewView advertPager;
    private GiftPagerAdapter adapter;
    /**
     * Counts the real banners, which is also the number of dots.
     */
    private int pageCount = 0;
    private LinearLayout indicatorLayout;
    private LinearLayout bannerContainer;
    /**
     * Shared with HomePageListener, which replaces it on every page selection; it stays null until
     * the first selection.
     */
    Timer timer = null;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment.
     */
    Handler handler= new BannerHandler2(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView= (MyListView) getView().findViewById(R.id.listView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home2,container,false);
    }

    /**
     * Rebuilds the dot row from scratch with the dot at position selected. A position outside
     * 0..pageCount-1 leaves every dot unselected.
     */
    void updateIndicator(int position) {
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 3;
        // With fewer than two banners the dot row is hidden, otherwise it is shown.
        if (pageCount < 2) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        for (int k = 0; k < pageCount; k++) {
            // A detached fragment has no activity to build ImageViews with, so the auto-scroll
            // timer is stopped and the loop abandoned.
            if (getActivity() == null) {
                timer.cancel();
                break;
            }
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(layoutParams);
            if (k == position) {
                imageView.setImageResource(R.drawable.show_banner_bg_selected);
            } else {
                imageView.setImageResource(R.drawable.show_banner_bg_unselected);
            }
            indicatorLayout.addView(imageView);

        }
    }

    /**
     * Expects a non-empty list, because its last element is read unconditionally. Example: [a, b,
     * c] gives pageList [c, a, b, c, a] and pageCount 3.
     */
    public final void setBanners(List<ContactBean> list) {
        // The previous timer is cancelled first, so it stops scheduling while the lists it reads
        // are rebuilt.
        if (timer!=null){
            timer.cancel();
        }
        pageList.clear();
        bannerList.clear();
        bannerList=list;
        pageList.add(list.get(list.size() - 1));
        if (bannerList.size()>1){
            pageList.addAll(list);
            pageList.add(list.get(0));
        }
        pageCount = list.size();

        final RelativeLayout bannerParent= (RelativeLayout) getView().findViewById(R.id.bannerParent);
        // The height is a fixed fraction of ScreenSize.screenWidth, so the banner keeps one
        // proportion across screen widths.
        double scale= DoubleUtil.div(187.0, 720.0, 2);
        int bannerHeight= (int) (ScreenSize.screenWidth* scale);
        bannerParent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));

        bannerContainer  = (LinearLayout)getView().findViewById(R.id.bannerContainer);
        advertPager = (AdvertNewView) getView().findViewById(R.id.advertNewPager);
        indicatorLayout = (LinearLayout) getView().findViewById(R.id.indicatorLayout);
        advertPager.setOnPageChangeListener(new HomePageListener(this));
        adapter= new GiftPagerAdapter(getActivity(),pageList);
        advertPager.setAdapter(adapter);

        bannerContainer.setVisibility(View.VISIBLE);
        advertPager.setVisibility(View.VISIBLE);
        // 开始轮播效果
        if (list.size()>1) {
            // Index 1 is the first real banner; staying at index 0 would show the wrap copy of the
            // last one.
            advertPager.setCurrentItem(1);
        }
        // Marks the first real banner's dot to match the starting index.
        updateIndicator(0);
    }

}
