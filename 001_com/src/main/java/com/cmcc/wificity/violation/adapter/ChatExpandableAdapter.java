/*
 * Shows a discussion thread in an expandable list. Each group is a post from groups, and its
 * children are that post's replies in replyList.data. Group rows show avatar, name, time,
 * emoji-parsed text, tappable thumbnails and a report button. Child rows are styled as a speech
 * bubble whose shape depends on reply count and position. Views are recycled through holders kept
 * in each row's tag, so each bind rebuilds the thumbnails and attaches new click listeners. Those
 * listeners read context and topicId to start the forum detail or image screens.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.violation.bean.ViolationItemDetail;
import com.cmcc.wificity.violation.bean.ViolationItemInfo;
import com.cmcc.wificity.views.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ChatExpandableAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Package-private, along with topicId, so the click listener classes in this package can build
	 * intents. The listeners that start for a result cast it to Activity.
	 */
	Context context;
	private LayoutInflater inflater;
	List<ViolationItemInfo> groups;
	ReportListener reportListener;
	OnChildItemListener replyListener;
	String topicId;
	private String title;
	
	public interface ReportListener {
		
		public void onReport(String title, String pid);
		
	}
	
	public interface OnChildItemListener {
		
		public void onReply(String title, String pid);
		
	}
	
	public ChatExpandableAdapter(Context context, String topicId, String title,List<ViolationItemInfo> groups, ReportListener reportListener, OnChildItemListener replyListener) {
		
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.groups = groups;
		this.reportListener = reportListener;
		this.replyListener = replyListener;
		this.topicId = topicId;
		this.title = title;
		
	}
	
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		
		// Returns null for every child. Binding reads replies directly from groups.
		return null;
		
	}
	
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		
		return childPosition;
		
	}
	
	@Override
	public final View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		
		ChildViewHolder holder = null;
		
		if (convertView == null) {
			
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.violation_chat_child_list_item, null);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.content_detail);
			holder.moreText = (TextView) convertView.findViewById(R.id.more_text);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_tv);
			holder.trangle = (ImageView) convertView.findViewById(R.id.trangle);
			holder.underView = convertView.findViewById(R.id.underview);
			convertView.setTag(holder);
			
		} else {
			
			holder = (ChildViewHolder) convertView.getTag();
			
		}
		
		// replyList and its data list must be non-null for every group, because getGroupView also
		// counts children; otherwise a NullPointerException is thrown.
		ViolationItemDetail child = groups.get(groupPosition).replyList.data.get(childPosition);
		
		holder.nameText.setText(child.nickname);
		holder.timeText.setText(child.postTime);
		renderText(holder.contentText, child.postText);
		// Bubble shape depends on reply count. One reply gets the single bubble with the pointer
		// triangle. Two replies get a top and a bottom piece. Three get a top piece, a plain white
		// middle, and a bottom piece that also shows the more link. Counts outside 1 to 3 match no
		// branch, so these views keep their recycled styling.
		if (getChildrenCount(groupPosition) == 1) {
			
			holder.trangle.setVisibility(View.VISIBLE);
			holder.contentLayout.setBackgroundResource(R.drawable.violation_chat_child_bg);
			holder.moreText.setVisibility(View.GONE);
			
		} else if (getChildrenCount(groupPosition) == 2) {
			
			if (childPosition == 0) {
				
				holder.trangle.setVisibility(View.VISIBLE);
				holder.contentLayout.setBackgroundResource(R.drawable.violation_chat_child_top_bg);
				holder.moreText.setVisibility(View.GONE);
				
			} else {
				
				holder.trangle.setVisibility(View.GONE);
				holder.contentLayout.setBackgroundResource(R.drawable.violation_chat_child_bottom_bg);
				holder.moreText.setVisibility(View.GONE);
				
			}
			
		} else if (getChildrenCount(groupPosition) == 3) {
			
			if (childPosition == 0) {
				
				holder.trangle.setVisibility(View.VISIBLE);
				holder.contentLayout.setBackgroundResource(R.drawable.violation_chat_child_top_bg);
				holder.moreText.setVisibility(View.GONE);
				
			} else if (childPosition == getChildrenCount(groupPosition) - 1){
				
				holder.trangle.setVisibility(View.GONE);
				holder.contentLayout.setBackgroundResource(R.drawable.violation_chat_child_bottom_bg);
				holder.moreText.setVisibility(View.VISIBLE);
				
			} else {
				
				holder.trangle.setVisibility(View.GONE);
				holder.contentLayout.setBackgroundColor(Color.WHITE);
				holder.moreText.setVisibility(View.GONE);
				
			}
			
		}
		// The divider under a reply is hidden only on the group's last child.
		if (isLastChild){
			holder.underView.setVisibility(View.INVISIBLE);
		} else {
			holder.underView.setVisibility(View.VISIBLE);
		}
		
		// New listeners are attached on every bind, since a recycled row would otherwise act on
		// the reply it showed before.
		holder.moreText.setOnClickListener(new ChildReplyClickListener(this, child));
		convertView.setOnClickListener(new ChildItemClickListener(this, child, groupPosition));
		
		return convertView;
		
	}
	
	@Override
	public final int getChildrenCount(int groupPosition) {
		
		return groups.get(groupPosition).replyList.data.size();
		
	}
	
	@Override
	public final Object getGroup(int groupPosition) {
		
		return null;
		
	}
	
	@Override
	public final int getGroupCount() {
		
		return groups.size();
		
	}
	
	@Override
	public final long getGroupId(int groupPosition) {
		
		return groupPosition;
		
	}
	
	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
		GroupViewHolder holder = null;
		
		if (convertView == null) {

			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.violation_chat_group_list_item, null);
			holder.moreUnderView = convertView.findViewById(R.id.more_under_view);
			holder.logo = (RoundImageView) convertView.findViewById(R.id.logo);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.contentText = (TextView) convertView.findViewById(R.id.content);
			holder.imgContainer = (LinearLayout) convertView.findViewById(R.id.img_container);
			holder.reportButton = (Button) convertView.findViewById(R.id.report_bt);
			convertView.setTag(holder);

		} else {

			holder = (GroupViewHolder) convertView.getTag();

		}

		// moreUnderView is shown only when the post has no replies.
		int childrenCount = getChildrenCount(groupPosition);
		ViolationItemInfo group = groups.get(groupPosition);
		ImageLoader.getInstance().displayImage(group.headimage, holder.logo);
		holder.nameText.setText(group.nickname);
		holder.timeText.setText(group.postTime);
		renderText(holder.contentText, group.postText);
		// Clears thumbnails left from the post this recycled row showed before. Without this,
		// images would pile up across binds.
		holder.imgContainer.removeAllViews();
		
		if (group.piclist != null) {
			
			if (group.piclist.size() > 0) {
				
				LinearLayout parentLayout = holder.imgContainer;
				ArrayList<String> urls = group.piclist;
				int size = urls.size();
				// Each thumbnail's listener gets the whole URL list plus its own index i.
				for (int i = 0; i < size; i ++) {
					String url = urls.get(i);
					View itemView = inflater.inflate(R.layout.bbs_comment_img_item, null);
					WebImageView img = (WebImageView) itemView.findViewById(R.id.comment_img);
					img.setURLAsync(url);
					img.setOnClickListener(new ImagePreviewClickListener(this, urls, i));
					parentLayout.addView(itemView);
				}
				
			}
			
		}
		if (childrenCount > 0) {
			holder.moreUnderView.setVisibility(View.GONE);
		} else {
			holder.moreUnderView.setVisibility(View.VISIBLE);
		}
		// The report and row-click listeners are rebuilt on each bind and bound to this post.
		holder.reportButton.setOnClickListener(new ReportClickListener(this, group));
		convertView.setOnClickListener(new GroupClickListener(this, group));
		
		return convertView;

	}
	
	/**
	 * Ids are positions, so they do not stay fixed across data changes.
	 */
	@Override
	public final boolean hasStableIds() {
		
		return false;
		
	}
	
	/**
	 * Children are not selectable; taps go through the click listener set on each child row
	 * instead.
	 */
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return false;
		
	}
	
	final class GroupViewHolder {
		
		View moreUnderView;
		RoundImageView logo;
		TextView nameText;
		TextView timeText;
		TextView contentText;
		LinearLayout imgContainer;
		Button reportButton;
		
	}
	
	final class ChildViewHolder {
		
		LinearLayout contentLayout;
		LinearLayout detailLayout;
		TextView moreText;
		TextView nameText;
		TextView timeText;
		TextView contentText;
		ImageView trangle;
		View underView;
		
	}
	
	/**
	 * Replaces inline face codes in the text with emoji through EmojiParser. Any exception is
	 * printed and setText is skipped, so the view keeps its earlier text.
	 */
	private void renderText(TextView tv, String text) {
		try {
			// Pattern for the inline face codes ([f.., [em:n:], [ke:n:])
			CharSequence ssi = EmojiParser.parseEmoji(context, text,
					"(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])");
			tv.setText(ssi);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
