/*
 * Shows the campus map screen for one college: a large photo with a title, a description, and a
 * thumbnail gallery with previous and next arrows. onCreate builds a GuideListRequest from the
 * "collegeId" argument. onCreateView shows a progress dialog, starts the request with this
 * fragment as its listener and wires the views. onResponseComplete hands the first result item's
 * image URLs to the gallery adapter and to imageUrls, and a gallery selection loads the chosen
 * image into the big photo. The touching flag and scrollView are shared with the two touch
 * listener classes, which switch the scroll view's forwarding while the gallery is touched.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomGallery;
import com.obvalin.universitycommunity.common.CustomScrollView;
import com.obvalin.universitycommunity.common.TextPair;
import com.obvalin.universitycommunity.model.NewStuExpandableBaseObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.GuideListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * 校园地图
 */
public final class CampusMapFragment extends Fragment implements View.OnClickListener, 
																 AdapterView.OnItemSelectedListener,
																 ResponseListener {
	
	/**
	 * The host activity, captured in onCreate; onCreateView and the response handling both use it,
	 * so they rely on onCreate having run first.
	 */
	private Context context;
	CustomScrollView scrollView;
	private ImageView photoView;
	private TextView photoTitleView;
	private ImageView prevButton;
	private CustomGallery gallery;
	private ImageView nextButton;
	private View lineView;
	private TextView describeView;
	
	/** 无数据提示 */
	private TextView noDataView;

	private ProgressDialog progressDialog;
	private DisplayImageOptions displayOptions;
	/**
	 * Static, so every CampusMapFragment shares one instance and its record of loaded URLs; each
	 * URL fades in only on its first load in the process.
	 */
	protected static final SimpleImageLoadingListener fadeInListener = new FadeInImageLoadingListener();

	/** 校园地图数据请求 */
	private GuideListRequest mapLoader;
	/**
	 * Read from the arguments in onCreate and used only to build mapLoader.
	 */
	private String collegeId;
	
	/** ImageLoader */
	private ImageLoader imageLoader = null;

	/* 用于标识是否有手势操作 */
	boolean touching = false;
	/* 保存看大图时，传递的图片的url */
	private ArrayList<String> imageUrls = new ArrayList<String>();

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.uc_new_stu_campus_map, container, false);
		String msg = context.getString(R.string.uc_wait);
		// A dialog left by an earlier onCreateView is reused rather than stacked; back cancels it,
		// but a touch outside does not.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, msg);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		} else {
			progressDialog.setTitle(null);
			progressDialog.setMessage(msg);
			progressDialog.show();
		}
		// onResponseComplete uses noDataView, scrollView, gallery and the text views assigned
		// later in this method, so it relies on the response arriving after this method returns.
		mapLoader.load(context, this);

		((TextView) rootView.findViewById(R.id.tvTitle_uc_commontitle))
				.setText(R.string.uc_campus_map);
		((ImageView) rootView.findViewById(R.id.imgBack_uc_commontitle))
				.setOnClickListener(new CampusMapBackClickListener(this));
		rootView.findViewById(R.id.tvOpt1_uc_commontitle).setVisibility(
				View.GONE);
		rootView.findViewById(R.id.tvOpt2_uc_commontitle).setVisibility(
				View.GONE);
		rootView.findViewById(R.id.tvProvince_uc_commontitle).setVisibility(
				View.GONE);

		noDataView = (TextView) rootView
				.findViewById(R.id.tvNoData_uc_new_stu_campus_map);

		scrollView = (CustomScrollView) rootView
				.findViewById(R.id.customScrollView_uc_new_stu_campus_map);
		// Scroll-view touches go on to the activity unless the gallery listener below has set
		// touching.
		scrollView.setOnTouchListener(new CampusMapScrollTouchListener(this));
		photoView = (ImageView) rootView
				.findViewById(R.id.ivPhoto_uc_new_stu_campus_map);
		photoView.setOnClickListener(this);
		photoTitleView = (TextView) rootView
				.findViewById(R.id.tvPhotoTile_uc_new_stu_campus_map);
		prevButton = (ImageView) rootView
				.findViewById(R.id.ivPre_uc_new_stu_campus_map);
		prevButton.setOnClickListener(this);
		gallery = (CustomGallery) rootView
				.findViewById(R.id.gallery_uc_new_stu_campus_map);
		gallery.setAdapter(new CampusMapGalleryAdapter(context));
		gallery.setOnItemSelectedListener(this);
		gallery.setOnTouchListener(new CampusMapGalleryTouchListener(this));
		nextButton = (ImageView) rootView
				.findViewById(R.id.ivNext_uc_new_stu_campus_map);
		nextButton.setOnClickListener(this);
		lineView = rootView.findViewById(R.id.line_uc_new_stu_campus_map);
		/* 设置虚线logo 的平铺方式*/
		Drawable background = lineView.getBackground();
        if (background!=null) {
            // Only a BitmapDrawable can be tiled; any other background is left as it is, and
            // mutate keeps the REPEAT mode from reaching other users of the same bitmap.
            if (background instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) background;
                bitmapDrawable.mutate(); // make sure that we aren't sharing state anymore
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
            }
        }
		
		describeView = (TextView) rootView
				.findViewById(R.id.tvDescribe_uc_new_stu_campus_map);

		return rootView;
	}


	private void showToast(String msg, boolean bFull) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * onCreate reads "collegeId" through getArguments() with no null check, so the fragment has to
	 * be built through this factory.
	 */
	public static CampusMapFragment newInstance(String clgId) {
		CampusMapFragment frg = new CampusMapFragment();
		Bundle args = new Bundle();
		args.putString("collegeId", clgId);
		frg.setArguments(args);
		return frg;
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		collegeId = getArguments().getString("collegeId");
		
		imageLoader = ImageLoader.getInstance();
		
		// These options set no placeholder, so the big photo stays blank, as onItemSelected leaves
		// it, until the image arrives.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc().build();
		
		// The request is built once per fragment and started again by every onCreateView.
		mapLoader = new GuideListRequest(collegeId, 3, 0, 20);
	}

	@Override
	public final void onResponseComplete(ResultPage result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The no-data message is the default: it is shown and the content hidden first, and only a
		// "200" result with a non-empty item list reverses that.
		noDataView.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		if (result != null) {
			if ("200".equals(result.firstText)) {
				if (!result.items.isEmpty()) {
					scrollView.setVisibility(View.VISIBLE);
					noDataView.setVisibility(View.GONE);
					// Only the first item is used; each of its image URLs becomes a gallery
					// TextPair with only second set, and is also added to imageUrls for the
					// big-picture page.
					NewStuExpandableBaseObject obj = (NewStuExpandableBaseObject) result.items
							.get(0);
					if(obj!=null){
						imageUrls.clear();
						ArrayList<TextPair> imgUrls = new ArrayList<TextPair>();
						for (String url : obj.imgs) {
							TextPair pair = new TextPair();
							pair.second= url;
							imgUrls.add(pair);
							this.imageUrls.add(url);
						}
						((CampusMapGalleryAdapter)gallery.getAdapter()).setItems(imgUrls);
						describeView.setText(obj.content);
						photoTitleView.setText(obj.title);
					}
				}
			} else {
				// A non-200 reply shows the server's message as a toast when there is one and
				// otherwise stays silent; a null result shows the connect-error text.
				if (!TextUtils.isEmpty(result.secondText)) {
					showToast(result.secondText, true);
				}
			}
		} else {
			showToast(context.getString(R.string.uc_connectError), true);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
	 * .widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		Adapter adapter = parent.getAdapter();
		TextPair item = (TextPair) adapter.getItem(position);
		if (item != null) {
			Animation anim1 = AnimationUtils.loadAnimation(context,
					R.anim.new_stu_scale_big);
			Animation anim2 = AnimationUtils.loadAnimation(context,
					R.anim.new_stu_scale_small);
			// fillAfter keeps each view at its scaled size once the animation ends, so the
			// selected thumbnail stays large and the other visible children stay small.
			anim1.setFillAfter(true);
			anim2.setFillAfter(true);
			view.startAnimation(anim1);
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (parent.getChildAt(i) != view) {
					parent.getChildAt(i).startAnimation(anim2);
				}
			}

			// Items built in onResponseComplete leave first unset, so the title set from obj.title
			// stays in place.
			if (!TextUtils.isEmpty(item.first)) {
				photoTitleView.setText(item.first);
			}
			// Clears the old photo first, since the display options show nothing while the new
			// image loads.
			photoView.setImageBitmap(null);
			imageLoader.displayImage(item.second, photoView,
					displayOptions, fadeInListener);
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			// Both arrows are shown and then hidden at the ends: with 3 items, position 2 hides
			// only next, and a single item hides both.
			if (position == 0) {
				prevButton.setVisibility(View.GONE);
			}
			if (position == adapter.getCount() - 1) {
				nextButton.setVisibility(View.GONE);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android
	 * .widget.AdapterView)
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {

		// Arrow clicks move the selection one step within bounds, and the gallery reports that
		// through onItemSelected; a click on the photo opens the big-picture page only when URLs
		// have been loaded.
		int position = gallery.getSelectedItemPosition();

		switch (v.getId()) {
		case R.id.ivPre_uc_new_stu_campus_map:
			if (position > 0) {
				gallery.setSelection(position - 1);
			}
			break;
		case R.id.ivNext_uc_new_stu_campus_map:
			if (position < gallery.getCount() - 1) {
				gallery.setSelection(position + 1);
			}
			break;
		case R.id.ivPhoto_uc_new_stu_campus_map:
			if(!imageUrls.isEmpty()){
				Intent intent = new Intent(context, NewStuBigPicActivity.class);
				// The current photo title goes under "imgDex", and "index" makes the big-picture
				// page start at the gallery's selected image.
				intent.putExtra("imgDex", photoTitleView.getText().toString());
				intent.putStringArrayListExtra("imgs", imageUrls);
				intent.putExtra("index", gallery.getSelectedItemPosition());
				startActivity(intent);				
			}
			break;
		
		default:
			break;
		}
	}

	/**
	 * Holds the gallery's TextPair items, where second is the image URL, and makes one thumbnail
	 * view per item through the fragment's imageLoader.
	 */
	final class CampusMapGalleryAdapter extends BaseAdapter {
		private ArrayList<TextPair> items = new ArrayList<TextPair>();
		private Context context = null;

		public CampusMapGalleryAdapter(Context ctx) {
			context = ctx;
		}

		private TextPair getItemAt(int position) {
			return items.get(position);
		}
		
		public final void setItems(ArrayList<TextPair> items) {
			// Copies the given pairs into its own list, so later changes to the caller's list do
			// not reach the gallery.
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			return getItemAt(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			TextPair data = getItemAt(position);
			GalleryViewHolder viewHolder;
			View rootView;
			// A new view is inflated with its holder stored as the tag; a recycled view has its
			// bitmap cleared so the old thumbnail does not show while the new one loads.
			if (convertView == null) {
				viewHolder = new GalleryViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				rootView = inflater.inflate(
						R.layout.uc_new_stu_gallery_item, null);
				viewHolder.photoView = (ImageView) rootView
						.findViewById(R.id.ivPhoto_uc_new_stu_gallery_item);
				rootView.setTag(viewHolder);
			} else {
				rootView = convertView;
				viewHolder = (GalleryViewHolder) convertView.getTag();
				viewHolder.photoView.setImageBitmap(null);
			}
			imageLoader.displayImage(data.second, viewHolder.photoView,
					displayOptions, fadeInListener);

			return rootView;
		}

		final class GalleryViewHolder {
			ImageView photoView;
		}
	}
}
