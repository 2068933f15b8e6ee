/*
 * Shows one NewStuPoster read from the launching Intent. onCreate looks up the title bar and
 * detail views, then setData fills them. It maps the poster's forum code to a section title and
 * loads up to nine thumbnails from its comma-separated image field. Tapping a thumbnail opens
 * NewStuBigPicActivity with large-size URLs, the poster title as caption and the tapped index.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.NewStuPoster;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.util.ArrayList;

public class NewStuDetailsBaseActivity extends UcActivity implements
		View.OnClickListener {
	// 图片、文字、时间、阅读数、
	private ImageView[] imageViews;
	private TextView titleView;
	private TextView advertiseTitleView;
	private TextView publisherView;
	private TextView contentView;
	private TextView timeView;
	private TextView readCountView;
	private NewStuPoster poster;

	public void getIntentData() {
		Intent intent = getIntent();
		// Null when the extra is absent, in which case setData leaves every view unfilled.
		poster = (NewStuPoster) intent.getSerializableExtra("NewStuPoster");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack_uc_commontitle) {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_new_stu_details_activity);

		// 获取intent数据
		getIntentData();

		// 处理后退键
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		// 标题
		titleView = (TextView)findViewById(R.id.tvTitle_uc_commontitle);
		// 隐藏省份和操作区域
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);

		advertiseTitleView = (TextView) findViewById(R.id.tvTitle_uc_new_stu_expandable_listitem);
		timeView = (TextView) findViewById(R.id.tvTime_uc_new_stu_expandable_listitem);
		publisherView = (TextView) findViewById(R.id.tvPublisher_uc_new_stu_expandable_listitem);
		readCountView = (TextView) findViewById(R.id.tvReadCount_uc_new_stu_expandable_listitem);
		contentView = (TextView) findViewById(R.id.tvContent_uc_new_stu_expandable_listitem);
		contentView.setSingleLine(false);
		LinearLayout imgArea = (LinearLayout) findViewById(R.id.llImgArea_uc_new_stu_expandable_listitem);
		imgArea.setVisibility(View.VISIBLE);
		imageViews = new ImageView[9];
		// Slots follow child order, so the first child of the image area is image 0.
		for (int i=0; i != imgArea.getChildCount(); i++) {
			imageViews[i] = (ImageView)imgArea.getChildAt(i);
		}
		
		findViewById(R.id.llExapndAndDividerArea_uc_new_stu_expandable_listitem).setVisibility(View.GONE);

		// Runs after getIntentData and after every view is looked up, because setData writes to
		// them.
		setData();
	}

	// 设置数据
	public void setData() {
		if(poster != null) {
			String title = "";
			// Forum codes "1" to "6" select a fixed section title; any other code leaves the title
			// empty.
			if ("1".equals(poster.forum)) {
			    title = "我的校园";
			} else if("2".equals(poster.forum)) {
				title = "新生报到";
			} else if ("3".equals(poster.forum)) {
			    title = "校园地图";
			} else if ("4".equals(poster.forum)) {
			    title = "学校交通";
			} else if ("5".equals(poster.forum)) {
			    title = "周边美食";
			} else if ("6".equals(poster.forum)) {
			    title = "周边旅行";
			}
			
			titleView.setText(title);
			
			advertiseTitleView.setText(poster.advertisetitle);
			timeView.setText(poster.createTime);
			publisherView.setText(poster.collegeName);
			readCountView.setText(poster.pageview);
			contentView.setText(poster.content);
			
			String imagUrl = poster.imageurl;
			System.out.println("imagUrl:" + imagUrl);
			// A null or empty image field hides all nine slots.
			if(imagUrl != null && !"".equals(imagUrl)) {
				// Example: "a,b" gives two URLs, so slots 0 and 1 load thumbnails and slots 2 to 8
				// are hidden.
				String[] imgUrls = imagUrl.split(",");
				
				ArrayList<String> imgList = new ArrayList<String>();
				for (int index = 0; index < imgUrls.length; index++) {
					// The list for the big-picture screen uses size code 4, while the thumbnails
					// below use size code 2.
					imgList.add(ImageUrlUtil.getSizedUrl(imgUrls[index], 4));
				}
				
				for (int index = 0; index < imageViews.length; index++) {
					if (index < imgUrls.length) {
						// imageLoader, imageOptionsBuilder and imageLoadingListener are inherited;
						// a new options object is built for each image.
						imageLoader.displayImage(ImageUrlUtil.getSizedUrl(imgUrls[index], 2), imageViews[index],
								imageOptionsBuilder.build(), imageLoadingListener);
						imageViews[index].setTag(index);
						// Each listener gets the whole URL list plus its own index, so the pager
						// opens on the tapped image.
						imageViews[index].setOnClickListener(new ImageClickListener(imgList,poster.advertisetitle,index));
						System.out.println("url:" + imgUrls[index]);
					} else {
						imageViews[index].setVisibility(View.GONE);
					}
				}
			}
			else {
				for (int index = 0; index < imageViews.length; index++) {
					imageViews[index].setVisibility(View.GONE);
				}
			}
		}
	}

	// 处理点击大图
	final class ImageClickListener implements View.OnClickListener {

		ArrayList<String> imageUrls;
		String title;
		int index;

		public ImageClickListener(ArrayList<String> imgUrl,String title, int id) {
			this.imageUrls = imgUrl;
			this.title = title;
			this.index = id;
		}

		@Override
		public final void onClick(View view) {
			Intent intent = new Intent(NewStuDetailsBaseActivity.this,
					NewStuBigPicActivity.class);
			// The extra keys match those NewStuBigPicActivity reads; imgsDes is not sent, so that
			// screen shares this title.
			intent.putExtra("imgs", imageUrls); // 放入图片路径
			intent.putExtra("imgDex", title);
			intent.putExtra("index", index);
			startActivity(intent);

		}

	}


}
