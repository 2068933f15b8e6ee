/*
 * Base activity for the screens here: onCreate drops the window title, keeps the soft keyboard
 * hidden in resize mode, locks portrait, and prepares the image options and loading listener that
 * subclasses pass to the shared ImageLoader, initializing that singleton once.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * @ClassName: UcActivity 
 */
public class UcActivity extends FragmentActivity {
	/*------------------------------[  属性  ]-------------------------*/
	protected Context activityContext;
	
	protected boolean hasPendingLoad;
    protected DisplayImageOptions.Builder imageOptionsBuilder;
	protected SimpleImageLoadingListener imageLoadingListener;
	/**
	 * Process-wide singleton, so every subclass holds the same instance.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	
	View.OnClickListener clickListener = new UcDropdownClickListener(this);

	public UcActivity() {
		hasPendingLoad = false;
	}
	public static void initActivity(Activity activity) {
		// requestWindowFeature must come before any content is set; subclasses call super.onCreate
		// before setContentView, which keeps that order.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	 public void changeActivity(Class<?> Cls){
	    	Log.e("tag","Context="+activityContext.getClass().getName());
	    	Log.e("tag","Cls.getName()="+Cls.getName());
	    	
	    	// Starts Cls only when activityContext is of another class; activityContext must be
	    	// set first, as nothing here assigns it.
	    	if(!activityContext.getClass().getName().equals(Cls.getName())){
	    		Log.e("tag","Cls.getName()="+Cls.getName());
		    	Intent intent = new Intent(activityContext, Cls);  
	          activityContext.startActivity(intent);
	    }
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity(this);
		// Images shown with these options are cached in memory and on disk.
		imageOptionsBuilder = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc();
		// Only the first activity to get here initializes the loader with the default
		// configuration; later ones reuse it.
		if(!imageLoader.isInited()){
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		}
		imageLoadingListener = new UcImageLoadingListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
