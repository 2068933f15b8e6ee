/*
 * List adapter for navigation nodes. The first row uses its own layout, with a header picture
 * fetched from the base URL plus one image id and scaled to the screen width reported by
 * ConfigureManager; the other rows use a plain layout. Row backgrounds and the bullet image come
 * from the SkinManager by position. The header's source and scaled bitmaps are kept in fields so
 * that bitmapRecycle can release them.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.R;
import com.obvirio.epaper.html.XebNaviNode;
import com.obvirio.epaper.paper.SkinManager;
import com.obvirio.epaper.util.ImageUtil;
import com.obvirio.epaper.util.Util;

import java.util.List;

public class NewsTitleListAdapter extends BaseAdapter {
  
	private final List<XebNaviNode> mContentList;
	private final String mBaseUrl;
	private String mIndexImgId =  null;
	private final Context mContext;
	private SkinManager skin;
	private ConfigureManager cm;
	/**
	 * These hold the header bitmaps from the latest bind of position 0; each new bind replaces
	 * them, so bitmapRecycle frees only the most recent pair.
	 */
	private Bitmap src = null;
	private Bitmap dest = null;
	public NewsTitleListAdapter(Context context,
			List<XebNaviNode> contentList, SkinManager skin,
			String indexImgId,
			String baseUrl) {
		mContext = context;
		mContentList = contentList;
		this.skin = skin;
		mIndexImgId = indexImgId;
		mBaseUrl = baseUrl;
		cm = new ConfigureManager(mContext);
	}
	
	/**
	 * 回收bitmap
	 */
	public void bitmapRecycle(){
		
		// Each bitmap is recycled only if it is not already recycled, and is then dropped; call
		// this only once the header row is no longer shown, since its ImageView still holds dest.
		if (src != null && !src.isRecycled()) {
			src.recycle();
			src = null;
		}
		if (dest != null && !dest.isRecycled()) {
			dest.recycle();
			dest = null;
		}
		
		System.gc();
	}

	@Override
	public int getCount() {
		return mContentList.size();
	}

	@Override
	public Object getItem(int position) {
		return mContentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (mContentList == null || mContentList.isEmpty()
				|| mContentList.size() <= position) {
			return null;
		}

		// Every call inflates a new row, and convertView is never reused, so position 0 always
		// gets its own layout.
		LayoutInflater inflater = LayoutInflater.from(mContext);

		if (position == 0) {
			convertView = inflater.inflate(Util.getWrapperResId(mContext,
					"R.layout.obvirio_paper_list_item_newstitle_first", R.layout.obvirio_paper_list_item_newstitle_first),
					parent, false);
			 RelativeLayout layout = (RelativeLayout)
			 convertView.findViewById(Util
			 .getWrapperResId(mContext, "R.id.item_first", R.id.item_first));
			 layout.setBackgroundResource(skin.getNewsItemSelector(position));
			 ImageView titile_img = (ImageView) convertView
					         .findViewById(Util.getWrapperResId(mContext, "R.id.titile_img", R.id.titile_img));
			 
			 if (mIndexImgId != null && mBaseUrl != null) {
				 String url = mBaseUrl + mIndexImgId;
				 if(cm == null){
					 cm = new ConfigureManager(mContext);
				 }
				 src = ImageUtil.GetBitmapFromUrl(mContext, url);
	             if(src != null)
	             {
	            	 // The height is scaled by the same factor as the width: a 400x300 picture on
	            	 // a screen 1080 pixels wide gives h = 300*1080/400 = 810, with integer
	            	 // division truncating.
	            	 int width = src.getWidth();
		        	 int height = src.getHeight();
		        	 int w = cm.getWidthPixels();
		        	 int h = height * w / width;
		        	 dest = Bitmap.createScaledBitmap(src, w, h, false);
		        	 
		        	 titile_img.setImageBitmap(dest);
					 
	             }
				 
			 }
					 
		} else {
			convertView = inflater.inflate(Util.getWrapperResId(mContext,
					"R.layout.obvirio_paper_list_item_newstitle", R.layout.obvirio_paper_list_item_newstitle),
					parent, false);
			convertView.setBackgroundResource(skin.getNewsItemSelector(position));
		}
		ImageView pointImg = (ImageView) convertView
				.findViewById(Util.getWrapperResId(mContext, "R.id.point_img", R.id.point_img));
		pointImg.setImageResource(skin.getLittlePointResId());
		TextView tv_tittle = (TextView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.list_item_news_tittle", R.id.list_item_news_tittle));

		TextView tv_des = (TextView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.list_item_news_description", R.id.list_item_news_description));
		
        // Null text is treated as empty; a title that is blank after trimming leaves the view's
        // layout text in place, and otherwise the untrimmed text is what is shown.
        String name_title = mContentList.get(position).getText() == null? "" :mContentList.get(position).getText();
 		name_title = name_title.trim();
 		if(name_title != null && !TextUtils.isEmpty(name_title)){
 			tv_tittle.setText(mContentList.get(position).getText());
 		}
 		// A blank description hides its view with INVISIBLE, so the view still takes up its space.
 		name_title = mContentList.get(position).getDescription() == null?"" :mContentList.get(position).getDescription();
 		name_title = name_title.trim();
 		if(name_title != null && !TextUtils.isEmpty(name_title)){
 			tv_des.setText(mContentList.get(position).getDescription());
 		}else{
 			tv_des.setVisibility(View.INVISIBLE);
 		}
 		
 		
		return convertView;
	}
}
