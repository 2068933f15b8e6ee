/*
 * Shows a user's private message threads in an auto-loading list and fetches later pages over
 * HTTP. The constructor seeds the list with the first page and marks more data available only when
 * that page is exactly full. For each later request the base class asks buildUrl and
 * buildHttpEntity, then hands the reply text to loadMoreItem, which parses it into rows. Rows are
 * cached per position in a weak map and rebound on each getView.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.bean.CygcMsg;
import com.cmcc.wificity.busplusnew.bean.CygcMsgPageBean;
import com.cmcc.wificity.busplusnew.manager.CygcMsgListManager;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.cmcc.wificity.core.views.AutoLoadPostAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;

/**
 * 我的私信fragment中列表adapter
 */
public class CygcMsgListAdapter extends AutoLoadPostAdapter<CygcMsg> {

	private LayoutInflater mInflater;
	private Context mContext;
	private CygcMsgPageBean bean;
	private String baseurl;
	private String userId;
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	private DisplayImageOptions options;

	public CygcMsgListAdapter(Context context, CygcMsgPageBean bean, String baseurl, String userId) {
		// bean must be non-null here; its list may be null, which the check below treats as no
		// more data.
		super(context, bean.getMsglist());
		this.mContext = context;
		this.bean = bean;
		this.baseurl = baseurl;
		this.userId = userId;
		mInflater = LayoutInflater.from(context);
		options = new DisplayImageOptions.Builder()
		  .showImageForEmptyUri(R.drawable.smartbus_photo_default) 
		  .showImageOnFail(R.drawable.smartbus_photo_default)      
		  .bitmapConfig(Bitmap.Config.RGB_565)
		  .showStubImage(R.drawable.smartbus_photo_default)         
		  .cacheInMemory()
		  .cacheOnDisc()
		  .imageScaleType(ImageScaleType.IN_SAMPLE_INT)             
		  .build();
		// Only a full first page allows another load, e.g. with a page size of 20, 20 threads
		// enable loading and 19 or a null list do not.
		if (bean.getMsglist() != null &&
				bean.getMsglist().size() == Tools.CYGC_LIST_PAGESIZE) {
			this.setHasMoreData(true);
		} else {
			this.setHasMoreData(false);
		}

	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		CygcMsg msg = getItem(position);
		View view = map.get(position);
		HolderView holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.smartbus_cygc_msg_listview_item, null);

			holder = new HolderView();
			holder.user_icon = (RoundImageView) view
					.findViewById(R.id.msg_item_userhead);
			holder.username = (TextView) view
					.findViewById(R.id.msg_item_username);
			holder.time = (TextView) view
					.findViewById(R.id.msg_item_date);
			holder.desc = (TextView) view
					.findViewById(R.id.msg_item_desc);
			holder.dot = (ImageView) view.findViewById(R.id.msg_item_dot);

			view.setTag(holder);
		} else {
			holder = (HolderView) view.getTag();
		}

		
		// Rebinding happens on every call, cached or not, so a reused row always reflects the
		// current item.
		ImageLoader.getInstance().displayImage(msg.getHeadimage(), holder.user_icon, options);
		holder.username.setText(msg.getNickname());
		ExpressionUtil.showFace(mContext, holder.desc, msg.getPrivmsgsText());
		holder.time.setText(msg.getPrivmsgsDate());
		// The unread dot shows for any positive unread count and hides for zero or less.
		if (msg.getNotRead() > 0) {
			holder.dot.setVisibility(View.VISIBLE);
		} else {
			holder.dot.setVisibility(View.GONE);
		}

		map.put(position, view);
		return view;
	}

	static class HolderView {
		RoundImageView user_icon;
		TextView username;
		TextView time;
		TextView desc;
		ImageView dot;
	}

	@Override
	public String buildUrl() {
		// Every page is posted to the same base URL; only the entity changes.
		return baseurl;
	}

	@Override
	public HttpEntity buildHttpEntity(int pageIndex) {
		// Turns the count of loaded items into a 1-based page number; e.g. with 10 per page, index
		// 0 gives page 1 and index 20 gives page 3.
		int pageno = pageIndex/APP_COUNT_PER_PAGE + 1;
		return HttpUtil.getUserPageEntity(userId, pageno);
	}

	@Override
	public List<CygcMsg> loadMoreItem(String msg) {
		CygcMsgPageBean bean = CygcMsgListManager.parseResult(msg);
		List<CygcMsg> list;
		// A reply that cannot be parsed gives an empty list rather than null.
		if (bean != null) {
			list = bean.getMsglist();
		} else {
			list = new ArrayList<CygcMsg>();
		}
		return list;
	}
}
