/*
 * Shows one guest-area news item passed in by GuestAreaListActivity as the serializable extra
 * "bean". The activity closes with a toast if the item is missing. Otherwise the title, image and
 * HTML content are each shown only when the field holds real text. Images are loaded under a
 * per-activity key and released with that key in onDestroy.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.plus.core.utils.ImageUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.WebImageViewThree;

public class GuestAreaDetailActivity extends Activity  {
	
	private MesNewsItem newsItem;
	private TextView titleText;
	private TextView contentText;
	private WebImageViewThree imageView;
	/**
	 * The same key is used for loading and releasing, so onDestroy frees exactly the images this
	 * screen requested.
	 */
	private String imageLoadKey = "GuestAreaDetailActivity";
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guestarea_detail);
		context = this;
		
		newsItem = (MesNewsItem) getIntent().getSerializableExtra("bean");
		if (newsItem == null ) {
			NewToast.makeToast(context, "数据丢失", NewToast.SHOWTIME).show();
			finish();
			// Return here so the field checks below never run on a null item.
			return;
		}
		
		titleText = (TextView) findViewById(R.id.tv_detail_name);
		contentText = (TextView) findViewById(R.id.tv_detail_content);
		imageView = (WebImageViewThree) findViewById(R.id.wiv_detail_img);
		
		// A field counts as empty when it is null, "", or the literal text "null" in any letter
		// case. An empty field hides its view instead of showing blank or "null" text.
		if (newsItem.getTitle() != null && !"".equals(newsItem.getTitle()) &&  !newsItem.getTitle().equalsIgnoreCase("null")) {
			titleText.setText(newsItem.getTitle());
		} else {
			titleText.setVisibility(View.GONE);
		}
		
		if (newsItem.getImg() != null && !"".equals(newsItem.getImg()) &&  !newsItem.getImg().equalsIgnoreCase("null")) {

			// Spaces are removed from the URL before loading, so "a b.jpg" is requested as
			// "ab.jpg".
			imageView.setURLAsync(imageLoadKey, newsItem.getImg().replace(" ", ""));
		} else {
			imageView.setVisibility(View.GONE);
		}
		
		
		if (newsItem.getContent() != null && !"".equals(newsItem.getContent()) &&  !newsItem.getContent().equalsIgnoreCase("null")) {
			contentText.setText(Html.fromHtml(newsItem.getContent()));
		} else {
			contentText.setVisibility(View.GONE);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This also runs after the early finish in onCreate. In that case nothing was loaded under
		// the key.
		ImageUtils.getInstance().releaseActivityImageAll(imageLoadKey);
	}
}
