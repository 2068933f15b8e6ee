/*
 * Grid adapter that shows one text entry per position and, when image ids and a base URL are both
 * given, a picture fetched through ImageUtil from the base URL joined with that position's image
 * id. The lists passed in are kept as given, and categoryStartIdx is only read back through
 * getCategoryStartIdx.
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
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.util.ImageUtil;
import com.obvirio.epaper.util.Util;

import java.util.List;

public class MagReaderContentAdapter extends BaseAdapter {

	private final List<String> mContentList;

	private final LayoutInflater mInflater;
	private final Context mContext;
	private List<Integer> categoryStartIdx;
	private List<String> mListIndexImgId = null;
	private final String mBaseUrl;

	public MagReaderContentAdapter(Context context, List<String> contentList,
			List<String> indexImgId,List<Integer> catrgoryStartIdx,
			String baseUrl) {
		mContext = context;
		mContentList = contentList;
		mListIndexImgId = indexImgId;
		categoryStartIdx = catrgoryStartIdx;
		mBaseUrl = baseUrl;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Returns the stored entry at itemId with no range check, so an index outside the list throws.
	 */
	public int getCategoryStartIdx(int itemId) {
		return categoryStartIdx.get(itemId);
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

		// Row views are reused: only the first bind inflates the layout, and the text and image
		// are rewritten on every call.
		if (convertView == null) {
			convertView = mInflater.inflate(
					Util.getWrapperResId(mContext,
							"R.layout.obvirio_paper_z_mag_content_item", R.layout.obvirio_paper_z_mag_content_item),
					parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.grid_item_txt", R.id.grid_item_txt));
		ImageView imageView = (ImageView) convertView.findViewById(Util
				.getWrapperResId(mContext, "R.id.grid_item_img", R.id.grid_item_img));

		textView.setText(mContentList.get(position));
		// Image ids share the text's position, so indexImgId must be at least as long as
		// contentList; a base of "img/" and an id of "12" give "img/12".
		if (mListIndexImgId != null && mBaseUrl != null) {
			String url = mBaseUrl + mListIndexImgId.get(position);
			Log.d("++++++++ url = " + url);
			Bitmap src = ImageUtil.GetBitmapFromUrl(mContext, url);
			// When no bitmap comes back, the ImageView is cleared.
			if (src != null) {
				imageView.setImageBitmap(src);
			} else {
				// Clearing matters because the row may be a reused view that still shows another
				// position's picture.
				imageView.setImageDrawable(null);
			}
		}

		return convertView;
	}
}
