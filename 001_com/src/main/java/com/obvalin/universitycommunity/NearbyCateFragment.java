/*
 * Shows a category list (type 5) for one college whose header is a swipeable ad banner with a dot
 * row and a title line. The college id travels through the fragment arguments into onCreate, and
 * the first view creation posts a request whose callback receives this fragment. The advertises
 * list is shared state: the pager adapter's page count, the dots, the title and the tap handler
 * all read it, and currentIndex picks the highlighted ad. initHeaderView must run before
 * refreshIndicators or onListReady, since only it sets pointGroup, titleView and pagerAdapter.
 */
package com.obvalin.universitycommunity;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.request.NearbyCateRequest;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class NearbyCateFragment extends BaseCateFragment
{
    
    private ViewPager pager;
    
    TextView titleView;
    
    RadioGroup pointGroup;
    
    /**
     * Each ad yields one banner page and one dot; AdItemClickListener reads this same list through
     * the adapter's fragment field.
     */
    List<NewStuCateAdvertiseObject> advertises = new ArrayList<NewStuCateAdvertiseObject>();
    
    /**
     * Index of the ad whose dot is checked and whose name fills the title when the dots are
     * rebuilt.
     */
    int currentIndex = 0;
    
    private final String placeholderUrl = "drawable://2130904993";
    
    private AdPagerAdapter pagerAdapter;
    
    private View headerView;
    
    /**
     * Set through markFetched; together with an empty ad list it lets onListReady drop the banner
     * header.
     */
    boolean hasFetched = false;
    
    /**
     * Becomes true in onListReady; refreshIndicators only removes an empty banner once the list is
     * shown, otherwise onListReady does it.
     */
    private boolean listShown = false;
    
    private String collegeId;
    
    private final String logTag = "NewStuNearbyCateActivity";
    
    /**
     * The id is stored under the key that onCreate reads back, so a fragment created without these
     * arguments keeps a null collegeId.
     */
    public static NearbyCateFragment newInstance(String college)
    {
        NearbyCateFragment fragment = new NearbyCateFragment();
        
        Bundle args = new Bundle();
        args.putSerializable("collegeId", college);
        fragment.setArguments(args);
        return fragment;
    }
    
    static void markFetched(NearbyCateFragment fragment, boolean fetched)
    {
        fragment.hasFetched = fetched;
    }
    
    @Override
    protected void onListReady()
    {
        listShown = true;
        // The list may become ready after the ads arrived empty; this is the second of the two
        // places that hide the banner, so whichever event comes last removes it.
        if (hasFetched && (pagerAdapter.getCount() == 0) && listView != null && headerView != null)
        {
            listView.removeHeaderView(headerView);
        }
    }
    
    @Override
    public int getCategoryType()
    {
        return 5;
    }
    
    @Override
    public int getTitleResId()
    {
        return R.string.uc_new_stu_nearby_cate;
    }
    
    @Override
    public String getCollegeId()
    {
        return collegeId;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // collegeId is read before super.onCreate so it is already set if the base class calls
        // getCollegeId during its own setup.
        Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey("collegeId"))
            {
                collegeId = args.getString("collegeId");
            }
        }
        super.onCreate(savedInstanceState);
        displayOptions =
                new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                        .build();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Only the list's default header is removed here; the banner header added by
        // initHeaderView stays.
        listView.removeHeaderView(listView.defaultHeader);
        // 请求网络
        if (advertises.isEmpty())
        {
            // The request is only sent while no ads are held; when the view is recreated with ads
            // kept, the dots and title are rebuilt from them instead. An empty server result
            // leaves the list empty, so the next view creation requests again.
            NearbyCateRequest request = new NearbyCateRequest(collegeId);
            UcConnect connect = new UcConnect();
            request.responseListener = new CateResponseCallback(this);
            connect.execute(getActivity(), "http://203.0.113.1:8010/campus/dispatch.rpc",
                    request.requestBean.toParamMap(), null, UcConnect.HttpMethod.POST, request);
        }
        else
        {
            refreshIndicators();
        }
        return rootView;
    }
    
    final void refreshIndicators()
    {
        // Rebuilds the dot row from scratch. Dot i gets id i+1 and all but the first get a 6 pixel
        // left margin; e.g. three ads with currentIndex 1 give ids 1, 2, 3 with the middle one
        // checked.
        pointGroup.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.radioButton_size);
        for (int i = 0; i < advertises.size(); i++)
        {
            RadioButton button = new RadioButton(getActivity());
            button.setId(i + 1);
            button.setButtonDrawable(R.drawable.uc_viewpager_selector);
            // Dots are display only; they mirror the pager and cannot change it.
            button.setClickable(false);
            RadioGroup.LayoutParams rl = new RadioGroup.LayoutParams(size, size);
            if (i != 0)
            {
                rl.leftMargin = 6;
            }
            if (i == currentIndex)
            {
                button.setChecked(true);
            }
            pointGroup.addView(button, rl);
        }
        // Guards the title when currentIndex is past the end, for example after the list became
        // empty; the title is then blanked.
        if (currentIndex < advertises.size())
        {
            titleView.setText(advertises.get(currentIndex).name);
        }
        else
        {
            titleView.setText("");
        }
        pagerAdapter.notifyDataSetChanged();
        if (dataLoaded == true)
        {
            // With data loaded but no ads, the banner header is dropped, though only once the list
            // is shown; otherwise onListReady does it later.
            if (pagerAdapter.getCount() == 0 && listView != null && listShown && headerView != null)
            {
                listView.removeHeaderView(headerView);
            }
        }
    }
    
    @Override
    protected void initHeaderView()
    {
        headerView = getActivity().getLayoutInflater().inflate(R.layout.uc_new_stu_xviewpager, null);
        View bottom = headerView.findViewById(R.id.ivDevider_uc_new_xviewpager);
        bottom.setVisibility(View.VISIBLE);
        Drawable bg = bottom.getBackground();
        if (bg != null && bg instanceof BitmapDrawable)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)bg;
            // mutate gives this drawable its own state, so the repeat tiling does not carry over
            // to other drawables loaded from the same resource.
            bitmapDrawable.mutate();
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        listView.addHeaderView(headerView);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // The image frame keeps a fixed aspect: height is screen width divided by 1.8, truncated,
        // so a 1080 pixel wide screen gives 600 pixels.
        headerView.findViewById(R.id.flImage_xviewpager).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int)(width / 1.8)));
        View viewPagerBottom = headerView.findViewById(R.id.ll_uc_xviewpager);
        viewPagerBottom.setBackgroundResource(R.drawable.uc_new_stu_index_viewpagebottom);
        // -2 is WRAP_CONTENT; the dot and title strip hugs the bottom of the image frame, lifted
        // by the px6 dimension.
        android.widget.FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, -2);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = (int)getResources().getDimension(R.dimen.px6);
        viewPagerBottom.setLayoutParams(params);
        pointGroup = (RadioGroup)headerView.findViewById(R.id.rgSelectPoint_uc_xviewpager);
        pager = (ViewPager)headerView.findViewById(R.id.viewPager_uc_xviewpager);
        titleView = (TextView)headerView.findViewById(R.id.tvImageTitle_uc_xviewpager);
        titleView.setText("");
        headerView.findViewById(R.id.btn_uc_new_stu_xviewpager).setOnClickListener(new RefreshClickListener(this));
        pagerAdapter = new AdPagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new PageChangeListener(this));
        pager.setOnTouchListener(new PagerTouchListener(this));
    }
    
    /**
     * Builds one full-size ImageView per ad on demand; the view itself is the page key, which is
     * why isViewFromObject compares by identity.
     */
    final class AdPagerAdapter extends PagerAdapter
    {
        // Outer fragment, used by the item click listener
        final NearbyCateFragment fragment = NearbyCateFragment.this;
        
        @Override
        public int getCount()
        {
            return advertises.size();
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            ImageView view = new ImageView(getActivity());
            android.widget.FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBackgroundResource(R.drawable.uc_image_bg);
            container.addView(view, params);
            // Size code 3 matches the one AdItemClickListener uses, so the banner and the viewer
            // request the same sized URL.
            String url = ImageUrlUtil.getSizedImageUrl(advertises.get(position).url, 3);
            ImageLoader.getInstance().displayImage(url, view, displayOptions);
            view.setOnClickListener(new AdItemClickListener(this, position));
            return view;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View)object);
        }
        
        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            return arg0 == arg1;
        }
    }
}
