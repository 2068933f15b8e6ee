/*
 * Feeds a strip of poster images, one per ShowBean, each loaded from its logoImageUrl through the
 * shared ImageLoader with caching and a placeholder. Rows keep their image view in a
 * PosterViewHolder tag, so lookups run only when a row is first inflated. A null list counts as
 * empty, so no rows are asked for.
 */
package com.cmcc.wificity.movie.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.ShowBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PosterAdapter extends BaseAdapter {
	private static final String TAG = PosterAdapter.class.getSimpleName();
	private Activity activity;
	private List<ShowBean> posters;
	private DisplayImageOptions displayOptions;

	public PosterAdapter(Activity activity, List<ShowBean> posters) {
		this.activity = activity;
		this.posters = posters;
		// The same placeholder drawable covers loading, empty URLs and failed loads; images are
		// cached in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().showImageForEmptyUri(R.drawable.movie_gallery_item_bg)
				.showImageOnFail(R.drawable.movie_gallery_item_bg)
				.showStubImage(R.drawable.movie_gallery_item_bg).build();
	}

	public int getCount() {
		return posters == null ? 0 : posters.size();
	}

	public Object getItem(int position) {
		return posters.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		PosterViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.movie_ticket_cinema_detail_gallery_item, null);

			holder = new PosterViewHolder();
			holder.poster = (ImageView) convertView.findViewById(R.id.cinema_detail_gallery_item_image);
			convertView.setTag(holder);
		} else {
			holder = (PosterViewHolder) convertView.getTag();
		}
		// Every bind logs the poster URL at debug level.
		Log.d(TAG, "url:" + posters.get(position).logoImageUrl);
		// Null or empty URLs skip the loader call, so the loader's empty-URI placeholder is never
		// reached from here.
		if (!TextUtils.isEmpty(posters.get(position).logoImageUrl)) {
			ImageLoader.getInstance().displayImage(posters.get(position).logoImageUrl,
					holder.poster, displayOptions);
		}
		return convertView;
	}

}
