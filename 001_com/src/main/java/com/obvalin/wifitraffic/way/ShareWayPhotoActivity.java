/*
 * Shows a share screen for one road image. onCreate sets up the shared ImageLoader and the
 * cache-time prefs, reads the image URL and title from the launching intent, then builds the
 * views, loads the image and fills in the share text. Tapping the share tab loads the same URL
 * again through a separate listener, and the close button ends the activity. saveShareImage and
 * getShareFile write a loaded bitmap as a JPEG whose longest side is at most 512 pixels, under a
 * name taken from the URL. When the screen is destroyed, the image caches are cleared if more than
 * a day has passed since the time stored in the prefs.
 */
package com.obvalin.wifitraffic.way;


import com.obvalin.wifitraffic.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalin.wifitraffic.way.util.CacheTimePrefs;
import com.obvalin.wifitraffic.way.util.MyBottomTab;
import com.obvalin.wifitraffic.way.util.StorageUtil2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareWayPhotoActivity extends Activity implements View.OnClickListener{
	
	private TextView titleView ;
	private Button closeButton  ;
	private ImageView imageView;
	private String imageUrl  ;
	TextView shareText ;
	private MyBottomTab shareTab ;
	private String titleName ;
	
	
	private CacheTimePrefs cacheTime ;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions.Builder displayOptions;
	protected SimpleImageLoadingListener imageListener;
	
	//保存分享用的图片，最长边超过512时先缩小
	static String saveShareImage(Bitmap bitmap ,String url){
		File file = getShareFile(url);
		if(!file.exists()){
			try {
				int w = bitmap.getWidth();
				int h = bitmap.getHeight();
				int max = Math.max(w, h);
				if(max > 512){
					float scale = 512f / max ;
					int dw = Math.round(w * scale);
					int dh = Math.round(h * scale);
					bitmap = Bitmap.createScaledBitmap(bitmap, dw, dh, true);
				}
				// The finally block closes the stream even when compress ends with an unchecked
				// exception.
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} finally {
					out.close();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file.getAbsolutePath();
		
	}
	
	/**
	 * The name comes from the URL's hashCode, so the same URL always maps to the same file, and a
	 * null url throws NullPointerException here. The image directory is created whenever the file
	 * is missing, so the caller can write to it straight away.
	 */
	public static File getShareFile(String url){
		String filename = url.hashCode()+"_small.jpg";
		File file = new File(StorageUtil2.getImageDir(), filename);
		if(!file.exists()){
			new File(StorageUtil2.getImageDir()).mkdirs();
		}
		System.out.println(file);
		return file;
	}
	
	
	/**
	 * 自己控制清理缓存,如果大于24小时，则清理
	 */
	public void cleanImags(){
		String savedTime = cacheTime.getSavedTime();	
		if(savedTime!=null&&!"".equals(savedTime)){
			long startTime = Long.parseLong(savedTime); //保存的时间
			long now = System.currentTimeMillis(); //现在时间 
			long elapsed = now - startTime ;
			if(elapsed > 24 * 60 * 60 * 1000){
				imageLoader.clearMemoryCache();
				imageLoader.clearDiscCache();
				cacheTime.saveTime(System.currentTimeMillis()+"");
			}
		}else{//没有保存的时间，只记录当前时间
			cacheTime.saveTime(System.currentTimeMillis()+"");
		}
	}

	/**
	 * This must run before initView and cleanImags, because they use displayOptions, imageLoader
	 * and cacheTime set here. The loader is a process-wide singleton, so init is skipped when an
	 * earlier caller has already initialised it.
	 */
	public void imageInit(){
		//初始化imageLoader 和imageListener
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc();
		if(!imageLoader.isInited()){
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		}
		imageListener = new ShareImageListener(this);
		cacheTime = new CacheTimePrefs(ShareWayPhotoActivity.this);
		
	}


	public void initView() {
		//初始化Button， TextView
	   closeButton = (Button)findViewById(R.id.share_way_close);
	   titleView = (TextView)findViewById(R.id.share_way_title);
	   titleView.setText("分享");
	   imageView = (ImageView)findViewById(R.id.image_share); 
	   // Each load builds fresh options from the shared builder, and the result of this first load
	   // goes to ShareLoadListener.
	   imageLoader.displayImage(imageUrl, imageView, displayOptions.build(), new ShareLoadListener(this));
	   shareText = (EditText)findViewById(R.id.say_something_et);
	   // titleName is put between quotes, and a missing intent extra shows up as the text null
	   // through string concatenation.
	   String shareMessage = "    我正在#【重庆城】-堵不堵#看 "+"\""+titleName+"\""+
	   "实时路况，还有违章信息轻松查、找停车位一键导航，交通便利出行，尽在【重庆城】，你也来试试吧！下载地址： http://d.app.example/";	   
	   shareText.setText(shareMessage);
	   shareTab = (MyBottomTab)findViewById(R.id.share_way);
	   shareTab.setText("分享");
	   shareTab.setImageResource(R.drawable.ic_share_white_18dp);
	   shareTab.setOnClickListener(this);
	   closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_way_close://取消分享
		    this.finish();
			break;
		case R.id.share_way://正式分享
			// Sharing loads the same URL again, which the memory and disc caching set in imageInit
			// can serve, and hands that result to ShareClickListener.
			imageLoader.displayImage(imageUrl, imageView, displayOptions.build(), new ShareClickListener(this));
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏
		// imageInit comes before initView because initView needs displayOptions for its first
		// load, and the intent extras are read before initView uses them.
		imageInit();
		this.setContentView(R.layout.activity_share_way);
		Intent intent = this.getIntent();
		imageUrl = intent.getStringExtra("imageUrl");
        titleName = intent.getStringExtra("titleName");
		initView();
		
	}
	@Override
	protected void onDestroy() {
		// Cache cleanup runs as the screen closes, before the superclass teardown.
		cleanImags();
		super.onDestroy();
	}
	

}
