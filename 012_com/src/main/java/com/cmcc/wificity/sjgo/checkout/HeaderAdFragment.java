package com.cmcc.wificity.sjgo.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.bean.SideItemBean;
import com.cmcc.wificity.sjgo.home.BaseFragment;
import com.cmcc.wificity.sjgo.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** The side column of a goods page: one picture and label per item, top to bottom. */
public final class HeaderAdFragment extends BaseFragment {

	private LinearLayout container;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		container = new LinearLayout(getActivity());
		container.setOrientation(LinearLayout.VERTICAL);
		return container;
	}

	public void setItems(List<SideItemBean> items) {
		container.removeAllViews();
		ImageLoaderUtils.initImageLoader(getActivity());
		for (SideItemBean item : items) {
			ImageView image = new ImageView(getActivity());
			image.setAdjustViewBounds(true);
			ImageLoader.getInstance().displayImage(item.adImage, image, ImageLoaderUtils.createDisplayOptions(true));
			container.addView(image);
			TextView label = new TextView(getActivity());
			label.setText(item.label);
			container.addView(label);
		}
	}
}
