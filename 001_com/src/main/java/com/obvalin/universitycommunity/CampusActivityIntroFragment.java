/*
 * Shows an event's time span, its description and up to five images. newInstance puts the
 * serialized event in the arguments and onCreate reads it back into the activity field.
 * onCreateView then finds the views, gives all five image slots one shared click listener and
 * calls bindData. bindData fills imageUrls with the original URLs of the shown images, and
 * showBigPicture copies that list into the intent for NewStuBigPicActivity.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动简介的Fragment
 */
public final class CampusActivityIntroFragment extends Fragment {
	/**
	 * The event being shown; it is set from the arguments in onCreate and replaced by each
	 * bindData call.
	 */
	CampusActivityObject activity;
	private TextView timeView, descView;
	/**
	 * Fixed at five slots, so bindData never shows more than the first five URLs.
	 */
	private ImageView[] imageViews = new ImageView[5];
	
	/** ImageLoader */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;
	/**
	 * Unresized URLs of the images currently shown, in slot order; showBigPicture reads them.
	 */
	List<String> imageUrls = new ArrayList<String>();
	
	/** 图片的点击监听器 */
	private View.OnClickListener imageClickListener = new TabClickListener(this);

	public CampusActivityIntroFragment() {
		// The loading, empty-URI and failure placeholders are all the same background drawable,
		// and loaded images are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc()
		.showStubImage(R.drawable.uc_image_bg)
		.showImageForEmptyUri(R.drawable.uc_image_bg)
		.showImageOnFail(R.drawable.uc_image_bg)
		.build();
	}
	
	public static CampusActivityIntroFragment newInstance(CampusActivityObject activity) {
		CampusActivityIntroFragment frg = new CampusActivityIntroFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", activity);
		frg.setArguments(args);
		return frg;
	}

	/** 打开看大图页面, 从第index张图片开始显示 */
	static void showBigPicture(CampusActivityIntroFragment fragment, int index) {
		Intent intent = new Intent(fragment.getActivity(), NewStuBigPicActivity.class);
		// The field is declared as List, which putExtra cannot take, so the URLs are copied into
		// an ArrayList, which is Serializable; "imgDex" carries the event name and "index" the
		// image to start at.
		ArrayList<String> urls = new ArrayList<String>();
		for (int i = 0; i < fragment.imageUrls.size(); i++) {
			urls.add(fragment.imageUrls.get(i));
		}
		intent.putExtra("imgs", urls);
		intent.putExtra("imgDex", fragment.activity.activityname);
		intent.putExtra("index", index);
		fragment.startActivity(intent);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a "data" argument the field keeps its current value, which is null on a fresh
		// instance.
		if (getArguments() != null && getArguments().containsKey("data")) {
			activity = (CampusActivityObject) getArguments().getSerializable("data");
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.uc_activity_introduce, null);
		
		timeView = (TextView) rootView.findViewById(R.id.tvTime_uc_activity_introduce);
		descView = (TextView) rootView.findViewById(R.id.tvDesc_uc_activity_introduce);
		imageViews[0] = (ImageView) rootView.findViewById(R.id.img0_uc_activity_introduce);
		imageViews[1] = (ImageView) rootView.findViewById(R.id.img1_uc_activity_introduce);
		imageViews[2] = (ImageView) rootView.findViewById(R.id.img2_uc_activity_introduce);
		imageViews[3] = (ImageView) rootView.findViewById(R.id.img3_uc_activity_introduce);
		imageViews[4] = (ImageView) rootView.findViewById(R.id.img4_uc_activity_introduce);
		
		imageViews[0].setOnClickListener(imageClickListener);
		imageViews[1].setOnClickListener(imageClickListener);
		imageViews[2].setOnClickListener(imageClickListener);
		imageViews[3].setOnClickListener(imageClickListener);
		imageViews[4].setOnClickListener(imageClickListener);
		
		/* 绑定数据 */
		bindData(activity);
		
		return rootView;
	}
	
	public final void bindData(CampusActivityObject obj) {
		activity = obj;
		
		// The start time becomes part of the format string and "%s" takes the end time, so start
		// "9:00" and end "11:00" give "9:00到11:00".
		timeView.setText(String.format(new StringBuilder().append(activity.activitystart).append("到%s").toString(), activity.activityend));
		StringBuilder sbDesc = new StringBuilder();
		CharSequence introduce = getString(R.string.uc_activity_introduce0);
		sbDesc.append(introduce);
		introduce = sbDesc.toString();
		// The description is appended to the resource label and run through EmoticonUtil only when
		// it is non-null; otherwise the label alone is shown.
		if (activity.activitydesc != null) { introduce = EmoticonUtil.buildEmoticonText(getActivity(), introduce + activity.activitydesc);}
		descView.setText(introduce);
		
		// When the URL string is null or empty, the image slots and imageUrls keep whatever an
		// earlier bind left.
		if (!TextUtils.isEmpty(activity.activityimageurl)) {
			String[] imageUrls = activity.activityimageurl.split(",");
			this.imageUrls.clear();
			// For "a,b", slots 0 and 1 become visible and load a and b, slots 2 to 4 are gone, and
			// imageUrls holds [a, b]; a sixth URL is ignored.
			for (int i = 0; i < 5; i++) {
				if (i < imageUrls.length) {
					imageViews[i].setVisibility(View.VISIBLE);
					// The thumbnail loads the URL resized through ImageUrlUtil, while imageUrls
					// keeps the original for the big-picture page.
					String url = ImageUrlUtil.resizeUrl(imageUrls[i], 2);
					imageLoader.displayImage(url, imageViews[i], displayOptions);
					this.imageUrls.add(imageUrls[i]);
				} else {
					imageViews[i].setVisibility(View.GONE);
				}
			}
		}
	}
}
