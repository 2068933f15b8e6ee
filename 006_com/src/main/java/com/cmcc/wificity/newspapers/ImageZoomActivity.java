package com.cmcc.wificity.newspapers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cmcc.wificity.newspapers.views.WebImageView;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/** A news picture at full size (its address in "url"); the close button or a tap on it closes the screen. */
public class ImageZoomActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_image_zoom);
		WebImageView image = (WebImageView) findViewById(R.id.zoom_image_view);
		image.setImageResource(R.drawable.news_item_default);
		image.setURLAsync(getIntent().getStringExtra("url"));
		image.setOnClickListener(this);
		findViewById(R.id.zoom_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
