/*
 * Fills list rows with user comments from a list of CommentBean, reusing the movie-list row layout
 * and MovieListItemHolder. getCount, getItem and getItemId answer from the list given to the
 * constructor. getView inflates or recycles a row, then copies the avatar, user name, score, admin
 * label and reply, creation time and comment text into its views.
 */
package com.cmcc.wificity.movie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CommentBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class FilmCommentAdapter extends BaseAdapter {

	/**
	 * Images are cached in memory and on disc; ic_empty shows while loading, for an empty URI and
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
	private List<CommentBean> comments;
	
	public FilmCommentAdapter(Context context, List<CommentBean> comments) {
		this.context = context;
		this.comments = comments;
		inflater = LayoutInflater.from(context); 
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MovieListItemHolder holder = null;
		// Views are looked up once per inflated row and kept in a holder set as the view's tag, so
		// recycled rows skip the lookups.
		if(convertView == null){
			holder = new MovieListItemHolder();
			convertView = inflater.inflate(R.layout.list_item_movielist, null);
			holder.posterView = (ImageView)convertView.findViewById(R.id.poster_image);
			holder.titleView = (TextView)convertView.findViewById(R.id.title_text);
			holder.scoreView = (TextView)convertView.findViewById(R.id.score_text);
			holder.labelView = (TextView)convertView.findViewById(R.id.label_text);
			holder.detailView = (TextView)convertView.findViewById(R.id.detail_text);
			holder.durationView = (TextView)convertView.findViewById(R.id.duration_text);
			holder.directorView = (TextView)convertView.findViewById(R.id.director_text);
			convertView.setTag(holder);
		}else {
			holder = (MovieListItemHolder)convertView.getTag();
		}
		
		if (comments != null && comments.size() > 0) {
			String url = comments.get(position).userImage;
			// Both the literal text "null" and an empty string count as no image, so the empty-URI
			// placeholder is shown instead.
			if (!url.equals("null") && !url.equals("")) {
				ImageLoader.getInstance().displayImage(comments.get(position).userImage, holder.posterView, displayOptions);
				holder.posterView.setBackgroundResource(R.color.transparent);
			} else {
				ImageLoader.getInstance().displayImage(null, holder.posterView, displayOptions);
			}
			
			// User name goes into the title view and score into the score view; below, creation
			// time fills the duration view and comment text fills the director view.
			holder.titleView.setText(comments.get(position).userName);
			holder.scoreView.setText(comments.get(position).score);
			
			String label = comments.get(position).adminName;// 标签
			String detail = comments.get(position).adminContent;// 详情
			
			// A usable admin name becomes a prefix, so "editor" shows as "editor : ". The else
			// branches clear both texts so a recycled row keeps no earlier label or detail.
			if (!label.equals("null") && !TextUtils.isEmpty(label)) {
				holder.labelView.setText(label + " : ");				
			} else {
				holder.labelView.setText("");
			}
			
			if (!detail.equals("null") && !TextUtils.isEmpty(detail)) {
				holder.detailView.setText(detail);				
			} else {
				holder.detailView.setText("");
			}
			
			holder.durationView.setText(comments.get(position).createTime);
			holder.directorView.setText(comments.get(position).content);
		}		
		return convertView;
	}
}
