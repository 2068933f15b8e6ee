/*
 * Displays one home screen section described by a ColumnSchema, with an edit toolbar of three
 * buttons handled by EditClickListener. setAppContent shows either a web page or a template layout
 * found by name through templateTable. It binds the schema's child entries to icon views and ends
 * with setMode(1). Mode 1 hides the toolbar and applies the visibility remembered in
 * lastVisibility; mode 2 shows the section and its toolbar. openApp is a separate static entry
 * point that launches an app or plugin from a delimited string.
 */
package com.cmcc.wificity.activity.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.adapter.AdvertPagerAdapter;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.views.UserAccountView1;
import com.cmcc.wificity.useraccount.views.UserAccountView2;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.views.IPhoneImageView;
import com.pelvirex.plugin.manager.PluginManager;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppEditView extends LinearLayout {

	/**
	 * Pairs of column name and layout suffix. A column matches a row when the row's name ends with
	 * the column name, and the suffix completes the layout name home_index_apps_model_n. Rows 0, 5
	 * and 6 also get special handling.
	 */
	public static final String[][] templateTable = {{"模板一","1"},{"模板二","2"},{"模板三","3"},{"模板四","4"},{"模板五","5"},{"模板六","6"},{"模板七","7"},{"模板八","8"},{"模板九","9"},{"商品模板","goods"}};
	
	ScrollView scrollView;
	
	ColumnSchema appContent;
	
	private Button moveUpButton;
	private Button moveDownButton;
	Button visibleButton;
	private View editTool;
	
	private WebView webView;
	
	/**
	 * Visibility to apply in mode 1. It starts as View.VISIBLE (0), and -1 means keep the current
	 * visibility.
	 */
	int lastVisibility = 0;
	
	private View templateView;
	 
	/**
	 * 1 for display and 2 for editing; setMode stores any other value without touching a view.
	 */
	private int mode;
	
	
	
	
	public ScrollView getScrollView() {
		return scrollView;
	}


	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}


	public static View firstPreview;
	
	public static View secondPreview;
	
	public AppEditView(Context context) {
		super(context);
		initViews();
	}
	
	public AppEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	@SuppressLint("NewApi")
	public AppEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.home_app_edit, this);
		setOrientation(LinearLayout.VERTICAL);
		mode = 1;
		editTool = findViewById(R.id.edit_tool);
		webView = (WebView) findViewById(R.id.c_wap);
		visibleButton = (Button) findViewById(R.id.visible_control);
		moveUpButton = (Button) findViewById(R.id.move_up);
		moveDownButton = (Button) findViewById(R.id.move_down);
		
		EditClickListener l = new EditClickListener(this);
		visibleButton.setOnClickListener(l);
		moveUpButton.setOnClickListener(l);
		moveDownButton.setOnClickListener(l);
	
		setMode(1);
	}
	
	// Switches the remembered visibility between shown and hidden and updates the button text.
	static void toggleVisibility(AppEditView view) {
		// Any other stored value, such as -1 or INVISIBLE, is left unchanged and the text is not
		// updated.
		if(view.lastVisibility == View.VISIBLE) {
			view.lastVisibility = View.GONE;
			view.visibleButton.setText("显示");
		} else if(view.lastVisibility == View.GONE) {
			view.lastVisibility = View.VISIBLE;
			view.visibleButton.setText("隐藏");
		}
	}
	
	/**
	 * Expects fields joined by ∮∮: app id, app key, business name, package, class, and an optional
	 * sixth JSON object of extras. Any exception, such as fewer than five fields, ends in a toast
	 * instead of a launch.
	 */
	public static void openApp(String data, Context context) {
		Intent appInfo = new Intent();
		appInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			String[] splits = data.split("∮∮");
			// Replaces the com.cylalix.wicity.chongqing prefix with com.cmcc.wificity in the package
			// and class fields.
			String targetPackage = splits[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			String targetClass = splits[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			
			// A class starting with a dot is relative: package com.cmcc.wificity with class .Main
			// gives com.cmcc.wificity.Main.
			if(targetClass.startsWith(".")) {
				appInfo.setClassName(targetPackage, targetPackage+targetClass);
			} else { 
				appInfo.setClassName(targetPackage, targetClass);
			}
			appInfo.putExtra("businessname", splits[2]);
			appInfo.putExtra("PAPPID", splits[0]);
			appInfo.putExtra("PAPPKEY", splits[1]);
			Map<String, String> mapValue = new HashMap<String, String>();
			
			// Extras are read only with exactly six fields; with five or seven fields the activity
			// starts without them.
			if(splits.length == 6){			
				JSONObject jo = null;
				String tempData = splits[5];
				if(tempData.contains("\\")) {
					tempData = tempData.replace("\\", "");
				}
				jo = AdvertPagerAdapter.parseJson(tempData);
				if (jo != null) {
					// Each JSON value goes into the intent as a string extra and into mapValue,
					// which chooses the launch path below.
					Iterator<String> it = jo.keys();
					if(it != null) {
						while (it.hasNext()) {
							String key = it.next();
							String value = jo.optString(key);
							appInfo.putExtra(key, value);
							mapValue.put(key, value);
						}
					}
				}
				
				// appisplugin 1 launches through LauncherLoader. When the app is not installed, it
				// first unpacks plugin/app_<id>.apk from the assets. Both branches pass the same
				// bundle of extras plus PAPPID.
				if(mapValue.containsKey("appisplugin") && ("1".equals(mapValue.get("appisplugin")))){
					// With plugins disabled the call returns with no launch and no message.
					if(AppUtils.pluginDisabled){
						return;
					}
					String appId = splits[0];
					String packageName = splits[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					String clsName = splits[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					if(clsName.startsWith(".")) {
						clsName = packageName+clsName;
					}
					if(Utility.isAppInstalled(appId)) {
						Bundle bundle = new Bundle();
						String intentUri = clsName+"";
						for (String key : mapValue.keySet()) {
							bundle.putString(key, mapValue.get(key));
						}
						bundle.putString("PAPPID", appId);
						LauncherLoader.startLauncherActivity(context, appId, intentUri, bundle);
					} else {
						String fileName =  "app_"+appId;
						AppUtils.unzipAsset(context, "plugin/"+fileName+".apk", appId);
						Bundle bundle = new Bundle();
						String intentUri = clsName+"";
						for (String key : mapValue.keySet()) {
							bundle.putString(key, mapValue.get(key));
						}
						bundle.putString("PAPPID", appId);
						LauncherLoader.startLauncherActivity(context, appId, intentUri, bundle);
					}
					
					//开始启动该模块
				} else if(mapValue.containsKey("appisplugin") && ("12".equals(mapValue.get("appisplugin")))){
					if(AppUtils.pluginDisabled){
						return;
					}
					// appisplugin 12 hands the whole intent to PluginManager under app_ plus the
					// app id, with the resolved class in extra.class.
					appInfo.putExtra("extra.class", targetClass);
					PluginManager.getInstance().startPlugin("app_"+splits[0], appInfo);
				} else {
					 
					context.startActivity(appInfo);
				}
			} else {
				context.startActivity(appInfo);
			}
		} catch (Exception ex) {
			NewToast.makeToast(context, "参数有误，无法进入应用", NewToast.SHOWTIME).show();
		}
	}
	
	// Scrolls the enclosing scroll view shortly after the layout has changed.
	static void scrollLater(AppEditView view) {
		// Without a scroll view nothing is posted; otherwise CenterScrollTask runs 100 ms later.
		if(view.scrollView != null) {
			view.scrollView.postDelayed(new CenterScrollTask(view), 100L);
		}
	}
	
	/**
	 * Returns this view's position among its parent's children, or 0 if it is not found. The
	 * parent must be a ViewGroup.
	 */
	final int getCurrentIndex() {
		ViewGroup vg = (ViewGroup)(this.getParent());
		int index = 0;
		for(int i = 0; i < vg.getChildCount(); i++) {
			if(vg.getChildAt(i) == this) {
				index = i;
			}
		}
		return index;
	}
	
	public int getLastVisibility() {
		return lastVisibility;
	}

	public int getMode() {
		return mode;
	}
	

	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
	}


	/**
	 * The schema also becomes the view's tag; a null schema stores null and changes nothing else.
	 */
	public void setAppContent(ColumnSchema app) {
		this.appContent = app;
		setTag(app);
		if(app != null) {
			View sep = findViewById(R.id.sep);
			// For rows 0 and 5 the separator color is parsed from the description, such as
			// #FF3366. An empty, null or unparseable value keeps 0x00FFFFFF, whose zero alpha
			// makes the separator transparent.
			if(templateTable[0][0].endsWith(app.getColumname()) || templateTable[5][0].endsWith(app.getColumname())) {
				int color = 0x00FFFFFF;
				try {
					String hex = app.getDescription();
					if(hex != null && hex.length() > 0) {
						color = Color.parseColor(hex);
					}
				} catch (Exception ex) {
					
				}
				sep.setBackgroundColor(color);
			}
			ThemeManager theme = ThemeManager.getInstance();
			if("H5页面".equals(app.getColumname())) {
				webView.setVisibility(View.VISIBLE);
				LayoutParams lp = (LayoutParams) webView.getLayoutParams();
				// templatehigh is in dp: 200 at density 1.5 gives 200 × 1.5 + 0.5 = 300.5, cast to
				// 300 px.
				lp.height =(int) (app.templatehigh * getContext().getResources().getDisplayMetrics().density+0.5f);
				webView.setLayoutParams(lp);
				if(templateView != null) {
					templateView.setVisibility(View.GONE);
				}
				webView.loadUrl(app.channelhmtl5url);
			} else {
				webView.setVisibility(View.GONE);
				int templateId = 0;
				// The first matching row whose layout exists wins; when a matching row has no
				// layout, the search goes on.
				for(int i = 0; i < templateTable.length; i++) {
					if(templateTable[i][0].endsWith(app.getColumname())) {
						templateId = getResources().getIdentifier("home_index_apps_model_n"+templateTable[i][1], "layout", getContext().getPackageName());
						if(templateId>0){
							break;				
						}else{
							continue;
						}
					}
				}
				
				// Each call that finds a layout inflates and appends a new template view, and the
				// field then points at the newest one.
				if(templateId > 0) {
					templateView = LayoutInflater.from(getContext()).inflate(templateId, null);
					addView(templateView);
				}
				// When no template has been inflated, only setMode(1) runs, so the section shows
				// just its base layout.
				if(templateView != null) {
					templateView.setVisibility(View.VISIBLE);
					TextView title = (TextView) templateView.findViewById(R.id.title);
					if(title != null)
					title.setText(app.getDescription());
				} else {
					setMode(1);
					return;
				}
				// Row 6 uses UserAccountView2 and binds schemas to pageimg1, pageimg2 and so on by
				// position. It then returns without running the loop below.
				if(templateTable[6][0].endsWith(app.getColumname())) {
					UserAccountView2 userAccount = (UserAccountView2) findViewById(R.id.useraccountview);
					if(userAccount != null) {
						userAccount.setVisibility(View.VISIBLE);
						userAccount.loadUserAccount();
						
						OnClickListener[] listenerArray = new OnClickListener[app.getSchemas().size()];
						for(int i = 0; i < app.getSchemas().size(); i++) {
							ColumnSchema schema = app.getSchemas().get(i);
							// When the theme lookup returns -1 for that name, this schema gets no
							// icon.
							if(theme.getViewIdByName("pageimg"+(i+1)) != -1) {
								IPhoneImageView iconView = (IPhoneImageView) findViewById(theme.getViewIdByName("pageimg"+(i+1)));
								if(iconView != null) {
									iconView.setVisibility(View.VISIBLE);
									iconView.setURLAsync(schema.getClienticon());
									iconView.setIPhoneListener(new ColumnClickListener(this, schema));
								}
						}
						listenerArray[i] = new ColumnClickListener(this, schema);
						}
					}		
					
					setMode(1);
					return;
				} 
				
				// Icons are bound by schema position, so the entry at index 2 goes to pageimg3. An
				// entry with the special column name below instead loads UserAccountView1 and
				// leaves its own icon slot untouched.
				for(int i = 0; i < app.getSchemas().size(); i++) {
					ColumnSchema schema = app.getSchemas().get(i);
					if("个人账单".equals(schema.getColumname())) {
						UserAccountView1 userAccount = (UserAccountView1) findViewById(R.id.useraccountview);
						if(userAccount != null) {
							userAccount.loadUserAccount();
							userAccount.setVisibility(View.VISIBLE);
						}
						
					} else {
						if(theme.getViewIdByName("pageimg"+(i+1)) != -1) {
							IPhoneImageView iconView = (IPhoneImageView) findViewById(theme.getViewIdByName("pageimg"+(i+1)));
							if(iconView != null) {
								iconView.setVisibility(View.VISIBLE);
								iconView.setURLAsync(schema.getClienticon());
								iconView.setIPhoneListener(new ColumnClickListener(this, schema));
							}
					}
					}
				}
			} 
			setMode(1);
		}
	}
	
	/**
	 * The value is stored whatever it is, but only GONE and VISIBLE change the button text. The
	 * view's own visibility is not changed until setMode(1).
	 */
	public void setLastVisibility(int lastVisibility) {
		this.lastVisibility = lastVisibility;
		if(lastVisibility == View.GONE) {
			visibleButton.setText("显示");
		} else if(lastVisibility == View.VISIBLE) {
			visibleButton.setText("隐藏");
		}
	}
	
	public void setMode(int mode) {
		this.mode = mode;
		
		// Edit mode shows the section regardless of lastVisibility.
		if(mode == 2) {
			setVisibility(VISIBLE);
			editTool.setVisibility(View.VISIBLE);
		} else if(mode == 1) {
			editTool.setVisibility(View.GONE);
			if(lastVisibility != -1) {
				setVisibility(lastVisibility);
			}
			// For a row 6 section, the title, title line, content and bottom line are hidden
			// unless the is_login flag is set and a non-empty phone is stored. When logged in, the
			// account view is reloaded.
			if(appContent != null && templateTable[6][0].endsWith(appContent.getColumname())) {
				boolean isLogin=PreferenceUtils.getInstance().getSettingBool("is_login", false);
				final View hyzxTitleView = findViewById(R.id.title);
				final View hyzxTextView = findViewById(R.id.title_line);
				final View hyzxLayoutView = findViewById(R.id.content);
				final View hyzxBottomView = findViewById(R.id.bottom_line);
				if(!isLogin){
					hyzxBottomView.setVisibility(View.GONE);
					hyzxLayoutView.setVisibility(View.GONE);
					hyzxTextView.setVisibility(View.GONE);
					hyzxTitleView.setVisibility(View.GONE);
				}else{
					String loginNumber=PreferenceUtils.getInstance().getSettingStr("phone", "");
					if(StringUtil.isNullOrEmpty(loginNumber)){
						hyzxBottomView.setVisibility(View.GONE);
						hyzxLayoutView.setVisibility(View.GONE);
						hyzxTextView.setVisibility(View.GONE);
						hyzxTitleView.setVisibility(View.GONE);
					}else{
						hyzxBottomView.setVisibility(View.VISIBLE);
						hyzxLayoutView.setVisibility(View.VISIBLE);
						hyzxTextView.setVisibility(View.VISIBLE);
						hyzxTitleView.setVisibility(View.VISIBLE);				
					}
					UserAccountView2 userAccount = (UserAccountView2) findViewById(R.id.useraccountview);
					if(userAccount != null) {
						userAccount.loadUserAccount();
					}
					// Applied again after the account view reload; with -1 the current visibility
					// stays.
					if(lastVisibility != -1) {
						setVisibility(lastVisibility);
					}
				}
				
			}
		}
	}


	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
}
