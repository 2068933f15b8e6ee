/*
 * Supplies the pages of an ad carousel in a ViewPager, one page per AdBean. Each position is
 * inflated once, filled with either an async-loaded image or text, and kept in a weak map, so a
 * later instantiateItem for that position re-adds the same view instead of rebuilding it. Tapping
 * a page first sends a logging request whose reply is ignored, then jumps through a plugin rule or
 * opens a browser page. No paging state is saved or restored.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.AdBean;
import com.cmcc.wificity.busplusnew.manager.SmartBusContentManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.GiftImageView;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;
import java.util.WeakHashMap;

public class AdViewAdapter extends PagerAdapter {
	private LayoutInflater mInflater;
	Context mContext;
	private List<AdBean> items;
	/**
	 * Views already built, keyed by page position; a view found here is re-added as it is, without
	 * being rebound to the current AdBean.
	 */
	private WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	private DisplayImageOptions options;

	public AdViewAdapter(Context context, List<AdBean> list) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.items = list;

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// RGB_565 stores two bytes per pixel instead of four; images are cached in memory and on
		// disk and decoded with an integer subsampling factor to keep banner bitmaps small.
		builder.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory().cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		
		options = builder.build();
	}

	/**
	 * Only detaches the page from the pager; the view stays in the map, so the same position can
	 * be re-added later.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		// The page count follows the list given to the constructor, so that list must not be null.
		return items.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// A cached view for this position skips inflation and click wiring entirely.
		View view = map.get(position);
		final AdBean info = items.get(position);
		if (view == null) {
			// Only the exact type "img" gets the image layout; any other type, null included,
			// falls to the text layout.
			if ("img".equals(info.getType())) {
				view = mInflater.inflate(R.layout.smartbus_activity_ad_img, null);
				GiftImageView img = (GiftImageView) view
						.findViewById(R.id.ad_view_img);
				try{
					img.setURLDisplayAsync(info.getImg(), options);
				}catch(OutOfMemoryError error){
					// fall back to the default picture and drop the cached pages
					img.setImageResource(R.drawable.defaultpic);
					// Clearing the cache drops the references to every built page so their bitmaps
					// can be reclaimed; those pages are inflated again when next needed, while
					// this one is still cached below with the fallback picture.
					map.clear();
				}
				} else {
				view = mInflater.inflate(R.layout.smartbus_activity_ad_text, null);
				TextView tv = (TextView) view
						.findViewById(R.id.ad_view_text);
				tv.setText(info.getContent());
			}
			FrameLayout one = (FrameLayout) view
					.findViewById(R.id.container);
			one.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// 统计接口
					if (null != info.getUrl_log()
							&& !info.getUrl_log().equals("")
							&& !info.getUrl_log().equalsIgnoreCase("null")) {
						String url = new StringBuilder(info.getUrl_log())
								.append("&analysis=")
								.append(Tools.getAnalysis(mContext)).toString();
						SmartBusContentManager manager = new SmartBusContentManager(mContext, url);
						// Every callback is empty, so the logging reply and any error are ignored
						// and never hold up the jump below.
						manager.setManagerListener(new OnWebLoadListener<String>() {
							
							@Override
							public void OnStart() {
								
							}
							
							@Override
							public void OnPaserComplete(String result) {
								
							}
							
							@Override
							public void OnError(String err) {
								
							}
							
							@Override
							public void OnCancel() {
								
							}
						});
						manager.startManager();
					}
					// A usable client rule takes precedence: the plugin jump runs and the URL is
					// not opened.
					if (null != info.getClient_rule()
							&& !info.getClient_rule().equals("")
							&& !info.getClient_rule().equalsIgnoreCase("null")) {
						// 插件方式跳转
						Tools.pluginADJump(mContext, info.getClient_rule());
					} else {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// With neither a rule nor a usable URL, the tap does nothing beyond the
						// logging request.
						if (info.getUrl() != null && !info.getUrl().equals("")
								&& !info.getUrl().equalsIgnoreCase("null")) {
							String url = info.getUrl();
							url = url + "&analysis="
									+ Tools.getAnalysis(mContext);
							// The browser page gets the URL with the analysis parameter under the
							// key StartWidgetUUID and the ad name as TITLE, and it is started
							// through the proxy's remote activity.
							intent.setClassName(
									mContext,
									"com.cmcc.wificity.activity.BrowserWapActivity");
							intent.putExtra("StartWidgetUUID", url);
							// 调用浏览器插件
							intent.putExtra("TITLE", info.getName());
							com.pelvirex.plugin.ProxyActivity.getRemoteActivity(mContext)
									.startActivity(intent);
						}
					}
				}
			});
			// Both branches insert at index 0, so the pager's child order does not follow page
			// order.
			map.put(position, view);
			((ViewPager) container).addView(view, 0);
		} else {
			((ViewPager) container).addView(view, 0);
		}

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity
		// comparison is enough.
		return view == (View) object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}
