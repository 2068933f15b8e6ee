/*
 * Supplies the pages of an ad carousel to a ViewPager from a list of AdBean. instantiateItem
 * builds one page per position: an image page when the ad type is "img" and a text page otherwise.
 * It attaches an AdClickListener to the page's wrapper frame and keeps the page in a
 * position-keyed cache, so a later visit adds the same view back instead of inflating again.
 * destroyItem only detaches the view from the pager, and the page view itself is the key object
 * handed to the pager.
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
import android.widget.TextView;

import com.cmcc.wificity.entity.AdBean;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.GiftImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 广告图片轮播适配器
 */
public final class AdPagerAdapter extends PagerAdapter {

    /**
     * Package-private so that AdClickListener can read it when it launches screens and sends the
     * logging request.
     */
    Context context;

    private List<AdBean> ads;

    private LayoutInflater inflater;

    private DisplayImageOptions imageOptions;

    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    public AdPagerAdapter(Context context, List<AdBean> ads) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.ads = ads;
        // RGB_565 uses two bytes per pixel instead of four, and IN_SAMPLE_INT lets the loader
        // decode the image scaled down by an integer factor; both limit bitmap memory.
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
        return ads.size();
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        View view = viewCache.get(position);
        final AdBean ad = ads.get(position);
        if (view == null) {
            // The check is null-safe: an ad with a null type gets the text layout.
            if ("img".equals(ad.getType())) {
                view = this.inflater.inflate(R.layout.adpager_content_item_img, null);
                GiftImageView imgView = (GiftImageView) view.findViewById(R.id.adpager_content);
                try {
                    imgView.displayImage(ad.getImg_2(), imageOptions);
                } catch (OutOfMemoryError e) {
                    imgView.setImageResource(R.drawable.ad_bg);
                    viewCache.clear();
                }
            } else {
                view = this.inflater.inflate(R.layout.adpager_content_item_text, null);
                TextView textView = (TextView) view.findViewById(R.id.adpager_text_content);
                textView.setText(ad.getContent());
            }
            FrameLayout wrapper = (FrameLayout) view.findViewById(R.id.adpager_content_wrapper);
            wrapper.setOnClickListener(new AdClickListener(this, ad));
            viewCache.put(position, view);
            ((ViewPager) collection).addView(view, 0);
        } else {
            ((ViewPager) collection).addView(view, 0);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == ((View) arg1);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
