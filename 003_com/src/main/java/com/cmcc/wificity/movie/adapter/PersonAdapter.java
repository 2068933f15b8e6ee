/*
 * Lists ordinary viewers' comments, one row per CommentItem. The avatar is loaded by URL through
 * the shared ImageLoader, and text fields show name, time, title, content, summary and headline.
 * Rows are recycled through a holder kept as the view tag, and every text field is rewritten on
 * each bind. Title and content that arrive as the text "null" or empty are blanked instead of
 * shown.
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
import com.cmcc.wificity.movie.bean.CommentItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 普通观众评论  Adapter
 *
 */
public final class PersonAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference; count and lookups read it live, so it should change only alongside a
	 * data-set-changed notice.
	 */
	private List<CommentItem> items;

	private LayoutInflater inflater;

	/**
	 * Images are cached in memory and on disc, and the same default photo covers an empty URL, a
	 * failed load and the time before loading ends.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
			.showImageForEmptyUri(R.drawable.movie_defult_photo)
			.showImageOnFail(R.drawable.movie_defult_photo)
			.showStubImage(R.drawable.movie_defult_photo)
			.build();
	
	public PersonAdapter(Context context,List<CommentItem> items){
		this.context=context;
		this.items=items;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they follow the list order rather than the comment.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder ;
		// The row and its seven child views are set up only on first use; a reused row takes its
		// holder back from the tag.
		if (convertView == null) {
			 holder = new PersonViewHolder();
			
			convertView = inflater.inflate(R.layout.item_person, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.person_poster);
			holder.name = (TextView) convertView.findViewById(R.id.person_name);
			holder.time = (TextView) convertView.findViewById(R.id.person_comment_time);
			holder.title = (TextView) convertView.findViewById(R.id.comment_movie_name);
			holder.content = (TextView) convertView.findViewById(R.id.person_comment);
			holder.summary = (TextView) convertView.findViewById(R.id.comment_viewpoint);
			holder.headline = (TextView) convertView.findViewById(R.id.comment_title);
			convertView.setTag(holder);
		} else {
			holder = (PersonViewHolder)convertView.getTag();
		}

		if(items != null && items.size()>0){
			// avatarUrl must not be null. The text "null" and an empty string both show the empty-URI image.
			if(!items.get(position).userImg.equals("null") && !items.get(position).userImg.equals("")){
				ImageLoader.getInstance().displayImage(items.get(position).userImg, holder.avatar, imageOptions);
				holder.avatar.setBackgroundResource(R.color.transparent);
			}else{
				ImageLoader.getInstance().displayImage(null, holder.avatar, imageOptions);
			}
			
			holder.name.setText(items.get(position).userName);
			holder.time.setText(items.get(position).createTime);
			
			String title = items.get(position).title;
			String viewpoint = items.get(position).content;
			// title and content must not be null, because equals runs before the empty check. A
			// title of "Great film" shows as "Great film : " so it runs into the content after it;
			// a blank title shows nothing.
			if(!title.equals("null") && !TextUtils.isEmpty(title)){
				holder.title.setText(title + " : ");
			}else{
				holder.title.setText("");
			}
			if(!viewpoint.equals("null") && !TextUtils.isEmpty(viewpoint)){
				holder.content.setText(viewpoint);
			}else{
				holder.content.setText("");
			}
			// Summary and headline skip the "null" check and show whatever text the item holds.
			holder.summary.setText(items.get(position).summary);
			holder.headline.setText(items.get(position).headline);
		}
		return convertView;
	}
}
