/*
 * Supplies ViewPager pages that each show one URL's image in a WebImageView loaded asynchronously.
 * A page is inflated from photo_view once per position and kept in a position-keyed cache. Later
 * visits add the cached view back instead of loading again, and destroyItem only detaches it.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 缩略图轮播适配器
 */
public final class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    private List<String> urls;

    private LayoutInflater inflater;

    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

    public ImagePagerAdapter(Context context, List<String> urls) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.urls = urls;
    }

    @Override
    public void destroyItem(View collection, int arg1, Object arg2) {
        ((ViewPager) collection).removeView((View) arg2);
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        // The URL list must not be null here, unlike in ImageListAdapter, which treats null as
        // empty.
        return urls.size();
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        View view = viewCache.get(position);
        // The URL is read before the cache check, so a position past the end of the list throws
        // even when a view is cached.
        final String url = urls.get(position);
        if (view == null) {
            view = this.inflater.inflate(R.layout.photo_view, null);
            WebImageView imgView = (WebImageView) view.findViewById(R.id.imageView1);
            imgView.setURLAsync(url);
            ((ViewPager) collection).addView(view, 0);
            viewCache.put(position, view);
        } else {
            ((ViewPager) collection).addView(view, 0);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page view is the key object returned by instantiateItem, so an identity comparison
        // suffices.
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
