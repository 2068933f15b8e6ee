package com.obvalin.wifitraffic.transfer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-tab screen that keeps a RadioGroup and a ViewPager in step both ways: checking a tab moves
 * the pager, and paging checks the matching tab. An indicator image slides under the tabs as the
 * pager scrolls. The layout is assumed to place the radio buttons at even child indices with one
 * separator between each pair, so the tab count is getChildCount() / 2 + 1.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener,
                                                              RadioGroup.OnCheckedChangeListener
{

    //UI
    private RadioGroup tabGroup;
    private ImageView tabSign;
    private ViewPager viewPager;

    //Others
    private int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffictransfer_main);

        // The application is initialised before any fragment is created.
        WicityApplication.getInstance().init();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        tabGroup = (RadioGroup) findViewById(R.id.rgTab_main);
        tabGroup.setOnCheckedChangeListener(this);

        tabSign = (ImageView) findViewById(R.id.imgTabSign_main);

        viewPager = (ViewPager) findViewById(R.id.pagerContent_main);
        // The full screen width is passed in, and the listener divides it by the tab count itself.
        viewPager.setOnPageChangeListener(new TabPageChangeListener(screenWidth, tabSign,
                                                                    tabGroup));
        findViewById(R.id.btnLeft_common_top).setOnClickListener(this);

        //标签宽度等于屏幕宽度除以标签数目
        setTagSignWidth(screenWidth, tabGroup.getChildCount() / 2 + 1);

        FragmentTabAdapter adapter = new FragmentTabAdapter(this);
        adapter.addFragment(new TransferFragment());
        adapter.addFragment(new TrouteFragment());
        adapter.addFragment(new StationFragment());

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnLeft_common_top:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // An id that is not handled falls back to the first page.
        int tabIndex = 0;

        switch (checkedId)
        {
            case R.id.rbTabTransfer_main:
                tabIndex = 0;
                break;

            case R.id.rbTabTroute_main:
                tabIndex = 1;
                break;

            case R.id.rbTabStation_main:
                tabIndex = 2;
                break;
        }

        // This can lead to onPageSelected checking the same button again; RadioGroup.check does
        // nothing for the id that is already checked, so the two listeners do not loop.
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * 设置标签图片大小，确保和标签宽度相同
     *
     * @param w
     *            屏幕宽度
     * @param tab_count
     *            标签个数
     */
    public void setTagSignWidth(int w, int tab_count)
    {
        ViewGroup.LayoutParams lp = tabSign.getLayoutParams();
        // Integer division, so the indicator can be up to one pixel narrower per tab than the
        // exact share.
        lp.width = w / tab_count;
        tabSign.setLayoutParams(lp);
    }

    /**
     * Pages are served in the order they were added, which must match the tab order 0, 1, 2 used
     * in onCheckedChanged.
     */
    private static final class FragmentTabAdapter extends FragmentPagerAdapter
    {
        private List<Fragment> fragments = new ArrayList<Fragment>();
        private FragmentActivity activity;

        public FragmentTabAdapter(FragmentActivity activity)
        {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
        }

        public final void addFragment(Fragment fragment)
        {
            fragments.add(fragment);
        }

        @Override
        public final int getCount()
        {
            return fragments.size();
        }

        @Override
        public final Fragment getItem(int pos)
        {
            // The same fragment instance is returned for a position each time it is asked for.
            return fragments.get(pos);
        }
    }

    private static final class TabPageChangeListener implements ViewPager.OnPageChangeListener
    {
        private float lastOffset = 0.0F;
        private int tabWidth;
        private ImageView tabSignView;
        private RadioGroup tabGroup;

        public TabPageChangeListener(int tabWidth, ImageView tabSignView,
                                     RadioGroup tabGroup)
        {
            this.tabWidth = tabWidth;
            this.tabSignView = tabSignView;
            this.tabGroup = tabGroup;
        }

        @Override
        public final void onPageScrollStateChanged(int position)
        {

        }

        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels)
        {
            tabSignView.clearAnimation();

            // For example, with a width of 1080, 5 children, position 1 and offset 0.5, the result
            // is 1.5 * 1080 / 3 = 540.
            float endOffset = (position + offset) * tabWidth
                / ((tabGroup.getChildCount() / 2) + 1);
            // A zero-length animation that fills after moves the indicator straight away and holds
            // it there; lastOffset keeps the starting point for the next scroll event.
            TranslateAnimation anim = new TranslateAnimation(lastOffset, endOffset, 0, 0);

            anim.setFillAfter(true);
            anim.setDuration(0);
            tabSignView.startAnimation(anim);

            lastOffset = endOffset;
        }

        @Override
        public final void onPageSelected(int position)
        {
            // Doubling the page position skips the separators, so page 2 maps to child 4.
            View cbTab = tabGroup.getChildAt(position * 2);
            tabGroup.check(cbTab.getId());
        }
    }
}
