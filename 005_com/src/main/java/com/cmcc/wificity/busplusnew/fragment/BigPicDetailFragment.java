/*
 * Shows one image full size in a fragment. newInstance records the address in a field and in the
 * argument bundle. onCreateView inflates a layout holding one ImageView, then asks the shared
 * ImageLoader to fetch the bitmap with memory and disc caching. The bitmap is set on the view only
 * from the loader's completion callback, so the view stays blank until the load finishes.
 */
package com.cmcc.wificity.busplusnew.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.busplusnew.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.pelvirex.plugin.support.v4.app.Fragment;

public class BigPicDetailFragment extends Fragment {
	/**
	 * Empty on an instance made without newInstance; onCreateView then refills it from the "url"
	 * argument before loading.
	 */
	String url;
	/**
	 * Assigned in onCreateView; the load callback writes into whichever view this field holds when
	 * the load completes.
	 */
	public ImageView imgView;
	public DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.build();
	
	/**
	 * The URL is held in this field and in the arguments, set here before the fragment is attached.
	 */
	public static BigPicDetailFragment newInstance(String url) {
		BigPicDetailFragment detail = new BigPicDetailFragment();
		detail.url = url;
		Bundle args = new Bundle();
		args.putString("url", url);
		detail.setArguments(args);
		return detail;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		options = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.build();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (url == null && getArguments() != null) {
			url = getArguments().getString("url");
		}
		View view = inflater.inflate(R.layout.busplus_updateposition_popup_imageview, null);
		imgView = (ImageView) view.findViewById(R.id.popup_iv);
		ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				if (loadedImage != null) {
					imgView.setImageBitmap(loadedImage);
					// Tags the view only after a non-null bitmap is shown, so a failed load leaves
					// the tag untouched.
					imgView.setTag(url);
				}
			}
		});
		return view;
	}
}
