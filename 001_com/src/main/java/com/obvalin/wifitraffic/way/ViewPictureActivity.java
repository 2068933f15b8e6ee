/*
 * Full-screen viewer for one picture. onCreate reads the image url and title from the intent,
 * gives the screen size to a DragImageView, and lets the shared ImageLoader download into it with
 * memory and disc caching. imageInit must run before the display call because it builds the
 * display options and configures the loader if no other screen has done so yet.
 */
package com.obvalin.wifitraffic.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.DragImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class ViewPictureActivity extends Activity {
	int imageIndex;
	int screenWidth, screenHeight;
	private String imageUrl;
	private String titleName = "";
	private Button closeButton;
	private TextView titleView;
	private ViewTreeObserver layoutObserver;
	DragImageView dragImageView;
	protected SimpleImageLoadingListener imageLoadListener;

	protected DisplayImageOptions.Builder imageOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		event.getAction();
		return super.dispatchTouchEvent(event);
	}

	public void imageInit() {
		
		imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc();
		
		if (!imageLoader.isInited()) {
			ImageLoaderConfiguration config = ImageLoaderConfiguration
					.createDefault(this);
			imageLoader.init(config);
		}
		
		
		imageLoadListener = new SimpleImageLoadingListener();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout is set so imageOptions exists when displayImage is called below.
		imageInit();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_image_window_layout);

		Intent intent = this.getIntent();

		imageUrl = intent.getStringExtra("imageUrl");
		titleName = intent.getStringExtra("titleName");
		WindowManager wm = this.getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

		closeButton = (Button) findViewById(R.id.imageCloseButton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(titleName);

		dragImageView = (DragImageView) findViewById(R.id.dragImageView);
		// The size comes from the default display in pixels and is read before layout, so it is
		// the whole screen rather than the view's measured size.
		dragImageView.setScreen_W(screenWidth);
		dragImageView.setScreen_H(screenHeight);
		
		// A new listener is passed here, not the imageLoadListener field.
		imageLoader.displayImage(imageUrl, dragImageView, imageOptions.build(), new SimpleImageLoadingListener());
		dragImageView.setmActivity(this);

		layoutObserver = dragImageView.getViewTreeObserver();
		layoutObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
			}
		});

	}

}
