/*
 * Pages a ViewPager through ContactBean items, inflating one page per position. Each page loads
 * its icon with shared Universal Image Loader options and gets a GiftClickListener on its frame.
 * Built pages are kept in viewCache by position. destroyItem only detaches a page from the pager,
 * and instantiateItem re-attaches the cached view instead of inflating again. Saving and restoring
 * pager state do nothing.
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

public final class GiftPagerAdapter extends PagerAdapter {
    /**
     * Package-visible so GiftClickListener can read it to build and start its intent.
     */
    Context context;
    private List<ContactBean> items;
    private LayoutInflater inflater;

    private DisplayImageOptions imageOptions;
    /**
     * Maps a position to its built page. As a WeakHashMap, an entry can disappear once its key is
     * no longer strongly reachable, and the page is then rebuilt on the next request.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    public GiftPagerAdapter(Context context,
            List<ContactBean> items) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        // RGB_565 uses two bytes per pixel instead of four. IN_SAMPLE_INT decodes at an integer
        // subsampling factor, and results are cached both in memory and on disc.
        this.imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory().cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public void finishUpdate(View view) {

    }

    @Override
    public int getCount() {
        // Requires a non-null list.
        return items.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        View layout = viewCache.get(position);
        ContactBean giftItem = items.get(position);
        if (layout == null) {
            layout = inflater.inflate(R.layout.menu_item_pager_item, null);
            GiftImageView imageView = (GiftImageView) layout.findViewById(R.id.menu_item_image);
            try {
            	// If decoding runs out of memory, the default icon is shown and every cached page
            	// is dropped to free memory. This page is still cached afterwards.
            	imageView.displayImage(giftItem.iconUrl, imageOptions);
            } catch (OutOfMemoryError e) {
            	imageView.setImageResource(R.drawable.icon_default);
            	viewCache.clear();
            }
            
            FrameLayout frameLayout = (FrameLayout) layout.findViewById(R.id.menu_item_table);
            frameLayout.setOnClickListener(new GiftClickListener(this,
                    giftItem));

            // Cached before it is added, so the next call for this position reuses the same view.
            viewCache.put(position, layout);
            ((ViewPager) view).addView(layout, 0);
        } else {
            ((ViewPager) view).addView(layout, 0);
        }
        // The page view itself is the object later handed to destroyItem and isViewFromObject.
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the very objects returned by instantiateItem, so an identity check is enough.
        return view == (View) object;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public Parcelable saveState() {

        return null;
    }

    @Override
    public void startUpdate(View view) {

    }
}
