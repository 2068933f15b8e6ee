/*
 * Grid adapter that pairs each navigation node's text with a bitmap built by ImageUtil.FetchBitmp
 * from the byte array at the same position in a second list, passing the base URL along. The two
 * lists are matched by index and kept as given.
 */
package com.obvirio.epaper.activities.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvirio.epaper.R;
import com.obvirio.epaper.html.XebNaviNode;
import com.obvirio.epaper.util.ImageUtil;
import com.obvirio.epaper.util.Util;

import java.util.List;

public class NewsPhotoGridAdapter extends BaseAdapter {

	private final List<byte[]> mDataList;
	private final List<XebNaviNode> mContentList;

	private final LayoutInflater mInflater;
	private final Context mContext;
	private final String mBaseUrl;

	public NewsPhotoGridAdapter(Context context,
			List<XebNaviNode> contentList, List<byte[]> dataList, String baseUrl) {
		mContext = context;
		mContentList = contentList;
		mDataList = dataList;
		mBaseUrl = baseUrl;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The count follows the node list only, so positions that the byte list does not reach get
		// no view from getView.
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
		
		// Both lists must reach the position; otherwise no row view is built.
		if (mDataList == null || mDataList.isEmpty()
				|| mDataList.size() <= position) {
			return null;
		}
		
		// Rows are reused, and the text and bitmap are set again on every bind.
		if (convertView == null) {
			convertView = mInflater.inflate(
					Util.getWrapperResId(mContext,
							"R.layout.obvirio_paper_grid_item_news_photo", R.layout.obvirio_paper_grid_item_news_photo),
					parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.grid_item_txt", R.id.grid_item_txt));
		ImageView imageView = (ImageView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.grid_item_img", R.id.grid_item_img));

		XebNaviNode naviNode = mContentList.get(position);
		textView.setText(naviNode.getText());
		Bitmap src = ImageUtil.FetchBitmp(mContext, mDataList.get(position), null,
				mBaseUrl);
		// The result is set even when it is null, which clears a reused row's previous picture.
		imageView.setImageBitmap(src);

		return convertView;
	}
}
