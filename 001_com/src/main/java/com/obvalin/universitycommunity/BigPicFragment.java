/*
 * Shows one full-size image as a page of NewStuBigPicActivity. newInstance stores the URL on the
 * field and in the arguments bundle, and onCreateView falls back to the bundle when the field is
 * null, as happens after the framework rebuilds the fragment through its no-argument constructor.
 * The loader only fetches the bitmap, and BigPicImageLoadingListener puts it into imageView.
 */
package com.obvalin.universitycommunity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class BigPicFragment extends Fragment {
	String imageUrl;
	public ImageView imageView;

	public static BigPicFragment newInstance(String url) {
		BigPicFragment frg = new BigPicFragment();
		frg.imageUrl = url;
		Bundle args = new Bundle();
		args.putString("imageUrl", url);
		frg.setArguments(args);
		return frg;
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.uc_new_stu_big_pic_detail, null);
		imageView = (ImageView) rootView
				.findViewById(R.id.img_uc_new_stu_big_pic_detail);
		if (imageUrl == null && getArguments() != null) {
			imageUrl = getArguments().getString("imageUrl");
		}

		// The cast makes this fragment work only inside NewStuBigPicActivity; any other host
		// throws ClassCastException here.
		ImageLoader.getInstance().loadImage(
				imageUrl,
				((NewStuBigPicActivity) getActivity()).options,
				new BigPicImageLoadingListener(this));
		return rootView;
	}
}
