/*
 * Builds one grid tile for the collection screen from a ResourceSchema, inflating
 * collect_add_grid_item and filling in the icon, the name, an optional hot badge and a progress
 * bar set to 0. While attached it keeps a BroadcastReceiver registered for the app.wgt.download
 * action and drops it on detach. That receiver is an AppIconOfCollectDownloadReceiver built with
 * this view. appId holds the widget id of the schema's first portal entry.
 */
package com.cmcc.wificity.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.PortalSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cylalix.wicity.core.manager.ThemeManager;

public class AppIconViewOfCollect extends LinearLayout {
	public static final String DOWNLAOD = "app.wgt.download";
	private String recommendTopFlag = "";//首页推荐绿色角标
	WebImageViewTwo icon;
	String appId;
	final ProgressBar pBar;
	TextView category;
	TextView hot;
	ThemeManager mThemeManager = ThemeManager.getInstance();
	public AppIconViewOfCollect(Context context,ResourceSchema resourceSchema){
		this(context,null,resourceSchema,"");
	}
	public AppIconViewOfCollect(Context context,ResourceSchema resourceSchema,String type){
		this(context,null,resourceSchema,type);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
		// so errors are ignored and super still runs.
		try {
			unregisterDownloadReceiver();
		} catch (Exception e) {}
		super.onDetachedFromWindow();
	}
	@Override
	protected void onAttachedToWindow() {
		registerDownloadReceiver();
		super.onAttachedToWindow();
	}
	public AppIconViewOfCollect(Context context, AttributeSet attrs,ResourceSchema resourceSchema,String type) {
		super(context, attrs);
		inflate(context, R.layout.collect_add_grid_item, this);
		icon = (WebImageViewTwo) findViewById(R.id.imageView1);
		pBar = (ProgressBar) findViewById(R.id.progressBar1);
		category = (TextView) findViewById(R.id.textView1);
		hot = (TextView) findViewById(R.id.hot_jiaobiao);
		
		// Only the first portal entry is read, and appId stays null when there is no portal list.
		if(resourceSchema!=null && resourceSchema.getPortallist()!=null){
			appId = resourceSchema.getPortallist().get(0).getWidgetid();
		}
		// The badge shows only for type "1" after trimming, and the two-argument constructor
		// passes "".
		if( resourceSchema!=null && type!=null && type.trim().equals("1")){
			hot.setVisibility(View.VISIBLE);
		}
		icon.clearColorFilter();
		String url = resourceSchema.getmIcon();			
		// An http URL loads asynchronously, the "icon_collect_add" marker uses the theme's add
		// icon, and anything else, including empty, gets the default icon.
		if(!TextUtils.isEmpty(url)&&url.startsWith("http")){	
			icon.setURLAsync(url);
		} else if(!TextUtils.isEmpty(url) && url.startsWith("icon_collect_add")){
			icon.setImageDrawable(mThemeManager.getDrawable("icon_collect_add"));
		} else{				
			icon.setImageDrawable(mThemeManager.getDrawable("icon_default"));
		}
		category.setText(resourceSchema.getResname());
		pBar.setProgress(0);
	}
	
	
	
	//下载
	private final BroadcastReceiver mDownloadReceiver = new AppIconOfCollectDownloadReceiver(this);  
	public void registerDownloadReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(DOWNLAOD);
		getContext().registerReceiver(mDownloadReceiver, filter);
	}
	
	public void unregisterDownloadReceiver() {
		getContext().unregisterReceiver(mDownloadReceiver);
	}
	
			
}
