/*
 * Shows one image in a zoomable view inside its own window, with a close button. enterIn passes
 * the image url and a dialog style id as extras. onCreate applies that style, or a light theme
 * when none is given, before setting the content view. It then records the screen size and shows a
 * default drawable while the image at the url loads asynchronously into DragImageView.
 */
package com.cmcc.wificity.area10088.soft.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.cmcc.wificity.area10088.R;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 点击图片，弹出大图界面
 *
 */
public class ImageZoomActivity extends BaseFragmentActivity {
    DragImageView imageView;
    private String imageUrl;
    /**
     * Display size in pixels, read once in onCreate.
     */
    int screenWidth;
    int screenHeight;
    private ViewTreeObserver layoutObserver;
    
	/**
	 * Opens the zoom screen for imageUrl. The style extra gives it the dialog look instead of the
	 * light default.
	 */
	public static void enterIn(BaseFragmentActivity context, String imageUrl) {
		Intent intent = new Intent(context.getActivity(), ImageZoomActivity.class);
		intent.putExtra("url", imageUrl);
		intent.putExtra("FLAG_APPLY_STYLE", R.style.activity_dialog_style);
		context.startActivity(intent);
	}
	
	int savedState;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so the inflated layout takes its attributes.
		// A value of 0 means no style extra was passed.
		int style = this.getIntent().getIntExtra("FLAG_APPLY_STYLE", 0);
		if (style != 0) {
			getActivity().setTheme(style);
			getActivity().getTheme().applyStyle(style, true);
		} else {
			getActivity().setTheme(android.R.style.Theme_Light);
			getActivity().getTheme().applyStyle(android.R.style.Theme_Light, true);
		}
		setContentView(R.layout.zoom_view);
		WindowManager wm = getActivity().getWindowManager();
    	screenWidth = wm.getDefaultDisplay().getWidth();
    	screenHeight = wm.getDefaultDisplay().getHeight();
    	ImageButton closeButton = (ImageButton) findViewById(R.id.close);
		closeButton.setOnClickListener(new OnClickListener() {
          	public void onClick(View v) {
          		finish();
          	}
        });
		ImageButton linkButton = (ImageButton) findViewById(R.id.link);
		linkButton.setOnClickListener(new OnClickListener() {
          	public void onClick(View v) {
          	}
        });
		imageUrl = this.getIntent().getStringExtra("url");
		imageView = (DragImageView) findViewById(R.id.zoom_image_view);
		// The default drawable stays in place until the async load from imageUrl replaces it.
		imageView.setImageResource(R.drawable.ic_default_img);
    	imageView.setURLAsync(imageUrl);
    	imageView.setmActivity(this.getActivity());
		layoutObserver = imageView.getViewTreeObserver();  
	    layoutObserver.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {  
	  
	        @Override  
	        public void onGlobalLayout() {  
	        }  
	      });  
	}
}
