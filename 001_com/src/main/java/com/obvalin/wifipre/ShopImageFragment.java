/*
 * Shows one shop image inside ShopsImagesGalleryActivity. onCreateView inflates the layout and
 * clears the image view's tag. It then starts an asynchronous load using the gallery's display
 * options. ShopImageLoadingListener fills in the bitmap when it arrives.
 */
package com.obvalin.wifipre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ShopImageFragment extends Fragment {
	
	String imageUrl;
	public ImageView imageView;

	/**
	 * Create a new instance of ShopImageFragment showing the given image URL.
	 */
	public static ShopImageFragment newInstance(String imageUrl) {
		ShopImageFragment f = new ShopImageFragment();
		f.imageUrl = imageUrl;
		Bundle args = new Bundle();
		// The arguments bundle survives re-creation of the fragment and the field does not, so
		// onCreateView reads the URL back from it.
		args.putString("imageUrl", imageUrl);
		f.setArguments(args);
		return f;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (getArguments() != null) {
			imageUrl = getArguments().getString("imageUrl");
		}
		View v = inflater.inflate(R.layout.predetermine_shops_images_detail_fragment, null);
		imageView = (ImageView) v
				.findViewById(R.id.img_predetermine_shops_images_detail_fragment);
		imageView.setTag(null);
		// This cast throws ClassCastException if the fragment is hosted by any activity other than
		// ShopsImagesGalleryActivity.
		DisplayImageOptions options = ((ShopsImagesGalleryActivity)getActivity()).options;
		ImageLoader.getInstance().loadImage(imageUrl, options, new ShopImageLoadingListener(this));
		return v;
	}

}
