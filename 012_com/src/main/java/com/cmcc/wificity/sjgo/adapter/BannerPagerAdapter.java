/*
 * Supplies image pages for a banner carousel in a ViewPager from a list of ContactBean. Every page
 * uses the image layout, loads the banner's iconUrl and sends taps on its wrapper frame to a
 * BannerClickListener. Built pages are kept in a position-keyed cache and added back on later
 * visits. destroyItem only detaches them from the pager.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ContactBean;
import com.cmcc.wificity.sjgo.view.GiftImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;
import java.util.WeakHashMap;

public final class BannerPagerAdapter extends PagerAdapter {

    /**
     * Package-private because BannerClickListener reads it to reach the launching activity and to
     * build the intent.
     */
    Context context;

    private List<ContactBean> banners;

    private LayoutInflater inflater;

    private DisplayImageOptions imageOptions;

    /**
     * Keys are page positions; a missing entry makes instantiateItem inflate the page and load its
     * image again.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    public BannerPagerAdapter(Context context, List<ContactBean> banners) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.banners = banners;
        this.imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory()
                .cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    }

    @Override
    public void destroyItem(View collection, int position, Object object) {
        ((ViewPager) collection).removeView((View) object);
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        View view = viewCache.get(position);
        final ContactBean banner = banners.get(position);
        if (view == null) {
            view = this.inflater.inflate(R.layout.adpager_content_item_img, null);
            GiftImageView imgView = (GiftImageView) view.findViewById(R.id.adpager_content);
            try {
                imgView.displayImage(banner.iconUrl, imageOptions);
            } catch (OutOfMemoryError e) {
                imgView.setImageResource(R.drawable.ad_bg);
                viewCache.clear();
            }
            FrameLayout wrapper = (FrameLayout) view.findViewById(R.id.adpager_content_wrapper);
            wrapper.setOnClickListener(new BannerClickListener(this, banner));
            viewCache.put(position, view);
            ((ViewPager) collection).addView(view, 0);
        } else {
            ((ViewPager) collection).addView(view, 0);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The pager's key object is the page view itself, so an identity comparison is enough.
        return arg0 == ((View) arg1);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
