/*
 * Shows a list of ImageBean stills, one image per row, loading each bean's url through the shared
 * Universal Image Loader instance. getView inflates or recycles a list_item_poster2 row through
 * StillViewHolder before binding the image at that position.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.ImageBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class StillAdapter extends BaseAdapter {

	/**
	 * Images are cached in memory and on disc, with ic_empty while loading, for an empty URI and
	 * on failure.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.showImageForEmptyUri(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_empty)
			.showStubImage(R.drawable.ic_empty)
			.build();
	private Context context;
	private LayoutInflater inflater;
	private List<ImageBean> posters;
	
	public StillAdapter(Context context, List<ImageBean> posters) {
		this.context = context;
		this.posters = posters;
		inflater = LayoutInflater.from(context); 
	}
	
	@Override
	public int getCount() {
		return posters.size();
	}

	@Override
	public Object getItem(int position) {
		return posters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StillViewHolder holder = null;
		if(convertView == null){
			holder = new StillViewHolder();
			convertView = inflater.inflate(R.layout.list_item_poster2, null);
			holder.posterView = (ImageView)convertView.findViewById(R.id.poster2_image);			
			convertView.setTag(holder);
		}else {
			holder = (StillViewHolder)convertView.getTag();
		}
		
		// The image comes from the bean's url field. ic_empty replaces it while it loads, if the
		// url is null or empty, or if loading fails.
		if (posters != null && posters.size() > 0) {
			ImageLoader.getInstance().displayImage(posters.get(position).url, holder.posterView, displayOptions);
			holder.posterView.setBackgroundResource(R.color.transparent);
		}		
		return convertView;
	}

}
