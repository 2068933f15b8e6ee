/*
 * Pager adapter that shows one image page per ad detail and opens the ad when a page is tapped.
 * Each page is inflated for its position, kept in a weak position-keyed cache and re-added from
 * there when that position is instantiated again. Taps go to an AdClickListener, which calls back
 * into jumpByRule for ads that carry an Android jump rule. jumpByRule decodes the rule into an
 * Intent. It then either starts that Intent directly or hands it to one of the plugin launch
 * paths, chosen by the appisplugin extra.
 */
package com.cmcc.wificity.newad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.utils.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.proxy.ProxyManager2;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewAdPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<NewAdDetail> adDetails;
    /**
     * Holds page views by position so instantiateItem can reuse a page instead of inflating it
     * again. The weak map may drop entries, and a miss simply inflates a new page.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
    private DisplayImageOptions displayOptions;
    Context context;
    
    public NewAdPagerAdapter(Context context, List<NewAdDetail> adDetails){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.adDetails = adDetails;
        
        // All three placeholder states share one default image, and RGB_565 uses half the
        // per-pixel memory of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
        .cacheInMemory()
        .cacheOnDisc()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageForEmptyUri(R.drawable.predetermine_image_default_454_225)
        .showImageOnFail(R.drawable.predetermine_image_default_454_225)
        .showStubImage(R.drawable.predetermine_image_default_454_225)
        .build();
        
        
    }
    
    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final void finishUpdate(View arg0) {
        
    }

    @Override
    public final int getCount() {
        // The page count is the list size, so the list given to the constructor must not be null.
        return adDetails.size();
    }

    @Override
    public final Object instantiateItem(View container, final int position) {
    	final int p = position;
        View imageView = viewCache.get(position);
        final NewAdDetail detail = adDetails.get(p);
        // A cached view already has its image and click listener from when it was first built for
        // this position.
        if(imageView == null) {
            imageView = inflater.inflate(R.layout.new_ad_img, null);
            ImageView iv = (ImageView)imageView.findViewById(R.id.img_advert);
            try {
                // Each detail needs at least one image entry; only the first entry's URL is
                // displayed.
                ImageLoader.getInstance().displayImage(detail.imageInfoResponseList.get(0).img_source_url, iv, displayOptions);
            } catch (OutOfMemoryError e) {
                iv.setImageResource(R.drawable.predetermine_image_default_454_225);
                // When memory runs out, the page shows the default image and every cached page is
                // dropped to release its view.
                viewCache.clear();
            }
            
            FrameLayout layout = ((FrameLayout)imageView.findViewById(R.id.advert_main));
            // Tapping anywhere on the page frame opens this detail's ad.
            layout.setOnClickListener(new AdClickListener(this, detail));
            viewCache.put(position, imageView);
            ((ViewPager) container).addView(imageView, 0);
        }
        else {
            ((ViewPager) container).addView(imageView, 0);
        }
        
        return imageView;
    }

    

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Each view is its own page key, because instantiateItem returns the view itself.
        return arg0 == (View) arg1;
    }

    @Override
    public final void restoreState(Parcelable arg0, ClassLoader arg1) {
        
    }

    @Override
    public final Parcelable saveState() {
        // No pager state is saved, and restoreState ignores whatever it receives.
        return null;
    }

    @Override
    public final void startUpdate(View arg0) {
        
    }
    
    /**
     * Returns null for empty input, and also when parsing fails after the error is logged; callers
     * test for null.
     */
    private static JSONObject parseJson(String appInfo){
		JSONObject jsonObject = null;
		
		try {
			if (!TextUtils.isEmpty(appInfo)) {
				jsonObject = new JSONObject(appInfo);
				
			} else {
				return null;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject;
	}
    
    /**
     * The rule is split on its double separator. Field 0 goes out as PAPPID, 1 as PAPPKEY and 2 as
     * businessname, while 3 is the package and 4 the class name. An optional field 5 holds JSON
     * extras. A rule with fewer than five fields throws here; the outer catch logs the error and
     * nothing is started.
     */
    final void jumpByRule(Context context, String rule) {
        Intent intent = new Intent();
        try {
            String[] ss = rule.split("∮∮");
            // Rewrites one package prefix to com.cmcc.wificity in both the package and the class
            // name.
            ss[3] = ss[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            ss[4] = ss[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            // A class name that starts with a dot is relative to the package; e.g. package a.b
            // with .Main gives a.b.Main.
            if(ss[4].startsWith(".")){
                intent.setClassName(ss[3], ss[3]+ss[4]);
            }else{
                intent.setClassName(ss[3], ss[4]);
            }
            intent.putExtra("businessname", ss[2]);
            intent.putExtra("PAPPID", ss[0]);
            intent.putExtra("PAPPKEY", ss[1]);
            Map<String, String> hmap = new HashMap<String, String>();
            // Only a rule with exactly six fields carries extras and can reach the plugin
            // branches. Any other field count starts the intent directly.
            if (ss.length == 6) {
            	String rule_json = ss[5];
            	
            	// All backslashes are removed before parsing, so escaped quotes such as \" become
            	// plain quotes.
            	if (rule_json.contains("\\")) {
            		rule_json = rule_json.replace("\\", "");
            	}
            	JSONObject extraJSON = parseJson(rule_json);
            	if (extraJSON != null) {
            		Iterator<String> iterator = extraJSON.keys();
            		if (iterator != null) {
            			while (iterator.hasNext()) {
            				String key = iterator.next();
            				// Each extra is copied as a string into both the intent and hmap, for
            				// the plugin bundles built below.
            				intent.putExtra(key, extraJSON.optString(key));
            				hmap.put(key, extraJSON.optString(key));
            			}
            		}
            	}
            	// appisplugin selects the launch path. Value 1 starts a bundled plugin via
            	// LauncherLoader, 12 loads through ProxyManager2 and 14 starts through the remote
            	// proxy activity. Any other value, or no value, starts the intent normally.
            	if (hmap.containsKey("appisplugin") && "1"
            			.equals(hmap.get("appisplugin"))) {
                    // No plugin of this kind is launched while the app is logging out.
                    if (AppUtils.isLoggingOut) {
                        return;
                    }
            		String pappid = ss[0];
            		String packageName = ss[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            		String classname = ss[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
            		if(classname.startsWith(".")){
            			String real_classname = packageName + classname;
            			classname = real_classname;
            		}
            		Context ctx = context.getApplicationContext();
                    // The core API is initialised with the application context before the install
                    // check and the launch.
                    Coreapi.init(ctx);
            		boolean isInstalled = Utility.isAppInstalled(pappid);
            		if (isInstalled) {
            			Bundle extraBundle = new Bundle();
            			String launcherClass = classname;
            			// The bundle carries every JSON extra plus PAPPID.
            			for (String key : hmap.keySet()) {
            				extraBundle.putString(key, hmap.get(key));
            			}
            			extraBundle.putString("PAPPID", pappid);
            			LauncherLoader.startLauncherActivity(ctx,
                                pappid, launcherClass, extraBundle);
            		} else {
            			// A plugin that is not yet installed is first unpacked from the bundled
            			// asset plugin/app_<id>.apk. It is then launched with the same bundle as
            			// in the installed case.
            			String assetName = "plugin/app_" + pappid + ".apk";
            			AssetUnzipper.unzipAssets(ctx, assetName, pappid);
                        Bundle extraBundle = new Bundle();
                        String launcherClass = classname;
                        for (String key : hmap.keySet()) {
                            extraBundle.putString(key, hmap.get(key));
                        }
                        extraBundle.putString("PAPPID", pappid);
                        LauncherLoader.startLauncherActivity(ctx,
                                pappid, launcherClass, extraBundle);
            		}
            	} else if (hmap.containsKey("appisplugin") && "12".equals(hmap.get("appisplugin"))) {
            	    if (AppUtils.isLoggingOut) {
                        return;
                    }
            		String classname = ss[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
	            	intent.putExtra("extra.class", classname);
	            	// The proxy path takes the app id with an app_ prefix, and the target class
	            	// travels in extra.class.
	            	ProxyManager2.getInstance().loadApp("app_" + ss[0], intent);
            	} else if (hmap.containsKey("appisplugin") && "14".equals(hmap.get("appisplugin"))) {
            		// Path 14 does not check the logging-out flag.
            		intent.putExtra("extra.appid", "app_" + ss[0]);
	            	ProxyActivity.getRemoteActivity(context).startActivity(intent);
            	} else {
            		context.startActivity(intent);
            	}
            } else {
            	context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
}
