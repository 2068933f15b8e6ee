/*
 * Supplies rows for a paged, auto-loading list of custom content items. computeUrl turns the
 * number of items already loaded into the next page's URL, and loadMoreItem turns the fetched JSON
 * into items through CustomCMSListLoadManager.parseList while updating the has-more flag. getView
 * inflates or recycles a row, sets its height from the screen resolution, and fills in the title
 * and time from the item.
 */
package com.cmcc.wificity.cms.customcms.adapter;

import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.customcms.manager.CustomCMSListLoadManager;
import com.cmcc.wificity.cms.customcms.bean.CustomCMSListBean;
import com.cmcc.wificity.plus.core.cms.customcms.bean.CustomCMSItemBean;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class CustomCMSListAdapter extends
		AbstractAutoLoadOldAdapter<CustomCMSItemBean> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Template whose **** placeholder computeUrl replaces with the page number.
	 */
	private String urlTemplate;
	private boolean useOffice = true;
	private String queryParam = "";
	private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

	public CustomCMSListAdapter(Context context,
			List<CustomCMSItemBean> customCMSItemBean, String urlTemplate,
			boolean isLoading, String visitPath) {
		super(context, customCMSItemBean);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.urlTemplate = urlTemplate;
		this.useOffice = true;
		this.queryParam = visitPath;
	}

	@Override
	public String computeUrl(int count) {
		// Page size is reset to 20 on every call, so the page is count/20+1. With 0 items loaded
		// this requests page 1 and with 40 loaded page 3; integer division means 45 loaded still
		// asks for page 3.
		setAppCountPerPage(20);
		return urlTemplate.replace("****", (count
				/ getAppCountPerPage() + 1) + "");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomCMSItemBean node = getItem(position);

		ViewHolder holder;
		// A recycled row already carries its holder in its tag, so the view lookups run only on
		// first inflation.
		if (null != convertView) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.msg_officer_list_item, null);
			holder = new ViewHolder();
			holder.picView = (WebImageView) convertView.findViewById(R.id.pic_iv);
			holder.nextArrow = (ImageView) convertView
					.findViewById(R.id.imgNext);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);

			convertView.setTag(holder);
		}
		// Thumbnail and arrow are hidden on every bind, so rows show only text.
		holder.picView.setVisibility(View.GONE);
		holder.nextArrow.setVisibility(View.GONE);
		// mainView is looked up on every bind rather than once per inflation.
		holder.mainView = (LinearLayout) convertView.findViewById(R.id.mainview);
		
		// 按屏幕分辨率设置行高
		DisplayMetrics pdm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(pdm);
		int screenWidth = pdm.widthPixels;
		int screenHeight = pdm.heightPixels;
		int type= -1;
		// Only three exact resolutions get fixed pixel heights. Any other size, including a
		// rotated 800x480, falls through to the default of 80 dip converted to pixels.
		if(screenWidth == 480 && screenHeight == 800){
			type = 0;
		} else if(screenWidth == 540 && screenHeight == 960){
			type = 1;
		} else if(screenWidth == 720 && screenHeight == 1280){
			type = 2;
		} 

		switch (type) {
		case 0:
			holder.mainView
					.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 86));
			break;
		case 1:
			holder.mainView
					.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 94));
			break;
		case 2:
			holder.mainView
					.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 120));
			break;
		default:
			holder.mainView
					.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPixel(80)));
			break;
		}

		// The title is cleared first because the row may be recycled. It then prefers office,
		// falls back to name, and stays empty if both are null or empty.
		holder.titleView.setText("");
		if (!StringUtil.isNullOrEmpty(node.getOffice())) {
			holder.titleView.setText(node.getOffice());
		} else if (!StringUtil.isNullOrEmpty(node.getName())) {
			holder.titleView.setText(node.getName());
		}
		// entertime is inserted into the HTML as-is and shown in a colored font; a null entertime
		// would display as "null".
		String html = "时间: <font color='#5a7fda'>" + node.getEntertime() + "</font>";
		holder.timeView.setText(Html.fromHtml(html));

		return convertView;
	}

	@Override
	public List<CustomCMSItemBean> loadMoreItem(String jsonContainer) {
		CustomCMSListBean listBean = CustomCMSListLoadManager.parseList(jsonContainer);
		List<CustomCMSItemBean> result = null;

		// A null bean, from unparseable JSON, yields an empty list and leaves the has-more flag
		// unchanged.
		if (listBean != null) {
			this.setHasMoreData(listBean.isHasNext());
			result = listBean.getList();
		} else {
			result = new ArrayList<CustomCMSItemBean>();
		}

		return result;
	}

	/**
	 * 界面中的相应控件
	 */
	static final class ViewHolder {
		/** 最上层View */
		LinearLayout mainView;
		/** 缩略图 */
		WebImageView picView;
		/** 标题、时间 */
		TextView titleView, timeView;
		/** 下一层 */
		ImageView nextArrow;
	}
}
