/*
 * Shows a list of Comment objects, one row each. getView inflates the chosen row layout only when
 * no recycled view is passed in, then hands the row to the static bindView, which other code can
 * also call on any view that has the same ids. bindView fills in the author, date and text,
 * rebuilds the image strip and shows or hides the staff reply. The static defaultBitmap is decoded
 * once and shared by every adapter; it is both the loading placeholder and the size of each
 * thumbnail.
 */
package com.cmcc.wificity.area10088.soft.activity.comment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.manager.CommentApi;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

public final class CommentAdapter
  extends BaseAdapter
{
  /**
   * Decoded on the first thumbnail that needs it and reused from then on; its pixel width and
   * height become the size of every thumbnail.
   */
  private static Bitmap defaultBitmap;
  private BaseFragmentActivity activity;
  private List<Comment> comments;
  private int layoutRes;
  Context context;
  
  public CommentAdapter(BaseFragmentActivity paramBaseFragmentActivity, List<Comment> paramList) {
    this.activity = paramBaseFragmentActivity;
    this.comments = paramList;
    // Resolved once from the hosting activity and used to inflate rows in getView.
    this.context = paramBaseFragmentActivity.getActivity();
    this.layoutRes = R.layout.comment_list_item;
  }
  
  /**
   * Same as the two-argument constructor but switches rows to the comment_list_item_wl layout.
   */
  public CommentAdapter(BaseFragmentActivity paramBaseFragmentActivity, List<Comment> paramList, int paramInt) {
    this(paramBaseFragmentActivity, paramList);
    this.layoutRes = R.layout.comment_list_item_wl;
  }
  
  /**
   * The phone, date and content views must exist in the given view. The image strip and the reply
   * view are optional, so layouts without them skip those parts.
   */
  public static void bindView(BaseFragmentActivity paramBaseFragmentActivity, View paramView, Comment paramComment) {
	  
	  Context localContext = paramBaseFragmentActivity.getActivity();
	  
	  TextView phoneView = (TextView)paramView.findViewById(R.id.comment_item_phone);
	  TextView dateView = (TextView)paramView.findViewById(R.id.comment_item_date);
	  TextView contentView = (TextView)paramView.findViewById(R.id.comment_item_content);
	  LinearLayout localLinearLayout = (LinearLayout)paramView.findViewById(R.id.comment_item_img_list);
	  View localView = paramView.findViewById(R.id.img_list_ll);
	  
	  // The current user's own comments show a fixed string resource; everyone else's number goes
	  // through maskPhoneNumber.
	  if (CommentApi.getInstance().isCurrentUser(localContext, paramComment.phoneNumber)) {
		  phoneView.setText(R.string.self);
	  } else {
		  phoneView.setText(ActivityUiUtils.maskPhoneNumber(paramComment.phoneNumber));
	  }
	  dateView.setText(paramComment.createDate);
	  contentView.setText(paramComment.content);
	  
	  // Only layouts that contain img_list_ll get an image strip.
	  if (localView != null) {
		  // Recycled rows still hold the previous comment's thumbnails, so the strip is cleared
		  // before refilling; without this the images would pile up.
		  localLinearLayout.removeAllViews();
		  // A null list hides the strip. An empty list leaves it visible with no children.
		  // Example: three URLs give three WebImageViews, added in list order.
		  if (paramComment.imgs != null) {
	        localView.setVisibility(View.VISIBLE);
	        int k = paramComment.imgs.size();
	        
	        int m = 0;
	        while (m < k) {
	          WebImageView localWebImageView = new WebImageView(localContext);
	          localWebImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	          if (defaultBitmap == null)
	            defaultBitmap = BitmapFactory.decodeResource(localContext.getResources(), R.drawable.loading_default);
	          localWebImageView.setImageBitmap(defaultBitmap);
	          // The placeholder stays on screen until the asynchronous load of this URL replaces
	          // it.
	          localWebImageView.setURLAsync(paramComment.imgs.get(m));
	          // Each thumbnail is sized to the placeholder bitmap, with a 4dp right margin
	          // converted to pixels as the gap between images.
	          LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(defaultBitmap.getWidth(), defaultBitmap.getHeight());
	          localLayoutParams.rightMargin = DisplayUtils2.dipToPx(localContext, 4.0F);
	          localWebImageView.setLayoutParams(localLayoutParams);
	          localWebImageView.setOnClickListener(new ImageClickListener(paramBaseFragmentActivity, paramComment.imgs.get(m)));
	          localLinearLayout.addView(localWebImageView);
	          m++;
	        } 
		  } else {
			  localView.setVisibility(View.GONE);
		  } 
	  } 
	  TextView replyView = (TextView)paramView.findViewById(R.id.comment_body_server_reply_tv);
	  
	  if (replyView != null) {
		  
		  // The else branch matters on recycled rows: without it, a row reused from a comment that
		  // had a reply would keep showing the old reply.
		  if (DisplayUtils2.isNotEmpty(paramComment.ADMIN_CONTENT)) {
			  replyView.setVisibility(View.VISIBLE);
			  replyView.setText("【客服回复】" + paramComment.ADMIN_CONTENT);
		  }else {
			  replyView.setVisibility(View.GONE);
		  } 
	  } 
  }
  
  public final int getCount() {
    // A null list is treated as empty, so the list shows zero rows.
    if (this.comments == null)
      return 0; 
    return this.comments.size();
  }
  
  public final Object getItem(int paramInt) {
    return null;
  }
  
  public final long getItemId(int paramInt) {
    return 0L;
  }
  
  /**
   * There is no view holder, so bindView runs every findViewById lookup on each call. The null
   * parent means the layout's root layout params are not applied.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    View convertView = paramView;
    if (convertView == null)
      convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, null); 
    Comment localComment = this.comments.get(paramInt);
    bindView(this.activity, convertView, localComment);
    return convertView;
  }
}
