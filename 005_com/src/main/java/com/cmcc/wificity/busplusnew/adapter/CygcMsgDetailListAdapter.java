/*
 * Binds a private conversation to list rows, one CygcMsg per row. Each row holds two chat bubbles,
 * and whether the sender id matches the signed-in user decides which one shows, with its avatar
 * and text. Rows are cached per position in a weak map and used in place of convertView, then
 * rebound on every call through the tag holder.
 */
package com.cmcc.wificity.busplusnew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusCygcUserInfoActivity;
import com.cmcc.wificity.busplusnew.bean.CygcMsg;
import com.cmcc.wificity.busplusnew.utils.ExpressionUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelvirex.plugin.ProxyActivity;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 车园管家私信详情页面的adapter
 */
public class CygcMsgDetailListAdapter extends ArrayAdapter<CygcMsg> {

	private LayoutInflater mInflater;
	private List<CygcMsg> list;
	Context mContext;
	/**
	 * Row views keyed by position; a hit here is rebound rather than rebuilt, and convertView is
	 * never used.
	 */
	WeakHashMap<Integer, View> map = new WeakHashMap<Integer, View>();
	private DisplayImageOptions options;

	public CygcMsgDetailListAdapter(Context context, List<CygcMsg> list) {
		super(context, 0, list);
		this.list = list;
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		// The default photo shows while loading, for an empty URI and on failure; RGB_565 and
		// subsampling keep avatar bitmaps small.
		options = new DisplayImageOptions.Builder()
		  .showImageForEmptyUri(R.drawable.smartbus_photo_default) 
		  .showImageOnFail(R.drawable.smartbus_photo_default)      
		  .bitmapConfig(Bitmap.Config.RGB_565)
		  .showStubImage(R.drawable.smartbus_photo_default)         
		  .cacheInMemory()
		  .cacheOnDisc()
		  .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		  .build();
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final CygcMsg msg = getItem(position);
		View view = map.get(position);
		HolderView holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.smartbus_cygc_msg_detail_listview_item, null);

			holder = new HolderView();
			holder.time = (TextView) view
					.findViewById(R.id.msg_detail_date);
			holder.user1 = (LinearLayout) view
					.findViewById(R.id.msg_detail_left_container);
			holder.user2 = (LinearLayout) view
					.findViewById(R.id.msg_detail_right_container);
			holder.icon1 = (RoundImageView) view
					.findViewById(R.id.msg_detail_left_userhead);
			holder.icon2 = (RoundImageView) view
					.findViewById(R.id.msg_detail_right_userhead);
			holder.content1 = (TextView) view
					.findViewById(R.id.msg_detail_left_content);
			holder.content2 = (TextView) view
					.findViewById(R.id.msg_detail_right_content);

			view.setTag(holder);
		} else {
			holder = (HolderView) view.getTag();
		}

		holder.time.setText(msg.getPrivmsgsDate());
		// Messages sent by the current user use the left container and all others the right; the
		// unused side is set GONE, so a reused row never shows both. A null sender id makes equals
		// throw here.
		if (msg.getPrivmsgsFromUserid().equals(Tools.getUserId())) {
			holder.user1.setVisibility(View.VISIBLE);
			holder.user2.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(msg.getHeadimage(), holder.icon1, options);
			ExpressionUtil.showFace(mContext, holder.content1,  msg.getPrivmsgsText());		
		} else {
			holder.user2.setVisibility(View.VISIBLE);
			holder.user1.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(msg.getHeadimage(), holder.icon2, options);
			// Only the right-hand avatar gets a click handler; it opens the user info page with
			// the sender id unless the message's user id equals the current user.
			holder.icon2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (!Tools.getUserId().equals(msg.getUserId())) {
						Intent intent = new Intent(mContext, SmartBusCygcUserInfoActivity.class);
						intent.putExtra("userId", msg.getPrivmsgsFromUserid());
						ProxyActivity.getRemoteActivity(mContext).startActivity(intent);
					}
				}
			});
			ExpressionUtil.showFace(mContext, holder.content2, msg.getPrivmsgsText());		}

		// Stored after binding, so the next call for this position finds the same view.
		map.put(position, view);
		return view;
	}

	/**
	 * Holds the row's child views so that rebinding avoids repeated findViewById lookups; fields
	 * ending in 1 belong to the left bubble and those ending in 2 to the right.
	 */
	static class HolderView {
		TextView time;
		LinearLayout user1;
		LinearLayout user2;
		RoundImageView icon1;
		RoundImageView icon2;
		TextView content1;
		TextView content2;
	}

}
