/*
 * Adapter for phone lists whose row layout and bindings depend on the action string given at
 * construction. Hot-sale and collection lists share one layout with price, rating, counts, newest
 * comment and click areas. Bought-model lists use another layout with the order price, item count,
 * logistics and comment buttons. Each bound row carries a ViewHolder tag with its position and a
 * dirty flag, and notifyDataSetChanged marks every holder dirty so the next getView rebinds. Row
 * listeners use this adapter's package-level fields (activities, action, selectedPhone,
 * loadListener) to start screens and requests.
 */
package com.cmcc.wificity.area10088.soft.activity.buy.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.area10088.soft.activity.comment.adapter.CommentAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机列表Adapter
 */
public final class PhoneBuyAdapter extends BaseAdapter
{
    /** 手机列表 */
	List<PhoneSimpleInfo> phones;

	/** Activity */
	Activity activity;
	
	/**
	 * This is the host wrapper; the plain activity used for inflating rows and for the progress
	 * dialog is taken from it.
	 */
	BaseFragmentActivity fragmentActivity;
	
	/**
	 * Created once per adapter with a fixed "sending request" message; this class never shows or
	 * dismisses it.
	 */
	ProgressDialog progressDialog;

	public PhoneBuyAdapter(BaseFragmentActivity activity, List<PhoneSimpleInfo> phones, String action)
	{
		// Without a host the constructor returns early and leaves every field unset, so phones
		// stays null and getCount reports zero.
		if (activity == null || activity.getActivity() == null) {
			return;
		}
		this.fragmentActivity = activity;
		this.phones = phones;
		this.activity = activity.getActivity();
		this.action = action;
		
		// Every holder ever created is kept here so notifyDataSetChanged can mark rows that are
		// recycled or off screen.
		this.viewHolders = new ArrayList<ViewHolder>();
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setMessage("发送请求中...");
	}
	
	public int getCount()
	{
		return this.phones == null ? 0 : this.phones.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	/** 列表类型，也用于判断是收藏还是取消收藏 */
	String action;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
    	final PhoneSimpleInfo phone = phones.get(position);
		
		if (convertView != null) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// A recycled row already bound to this position and not marked dirty since is returned
			// as it is, and all rebinding is skipped.
			if (holder != null && holder.position == position && !holder.dirty) {
				return convertView;
			}
		}
		// Hot-sale and collection lists share this layout; they differ only in the favourite label
		// and in the request the favourite area sends.
		if ("hotSaleAction".equals(action) || "myCollectionAction".equals(action)) {
		    if (convertView == null) {
		        convertView = LayoutInflater.from(this.activity).inflate(R.layout.phonebuy_item, null);
		    }
		    
		    TextView modelView = (TextView) convertView.findViewById(R.id.phone_model);
		    WebImageView imageView = (WebImageView) convertView.findViewById(R.id.phone_image);
		    TextView priceView = (TextView) convertView.findViewById(R.id.phone_price);
		    Button buyImgView = (Button) convertView.findViewById(R.id.phone_buy_img);
		    TextView descView = (TextView) convertView.findViewById(R.id.phone_description);
		    RatingBar ratingView = (RatingBar) convertView.findViewById(R.id.rating_bar);
		    TextView reviewsView = (TextView) convertView.findViewById(R.id.phone_reviews);
		    
		    View buyArea = convertView.findViewById(R.id.phone_buy_area);
		    View reviewArea = convertView.findViewById(R.id.phone_reviews_area);
		    View favouriteArea = convertView.findViewById(R.id.phone_favourite_area);
		    
		    TextView favouriteLabelView = (TextView) convertView.findViewById(R.id.phone_favourite_img);
		    if ("hotSaleAction".equals(action)) {
		        favouriteLabelView.setText("收藏");
		    }
		    else if ("myCollectionAction".equals(action)) {
		        favouriteLabelView.setText("取消收藏");
		    }
		    
		    modelView.setText(phone.model);
		    
		    // The placeholder is set first, so a recycled row does not keep the previous phone's
		    // picture while the new one loads or when there is no URL.
		    imageView.setImageResource(R.drawable.photo_df);
		    
		    String pic_url = phone.img_url;
	        // Both a null URL and the literal text "null", in any letter case, are skipped, which
	        // leaves the placeholder in place.
	        if (pic_url!= null && !"null".equalsIgnoreCase(pic_url)) {
	            imageView.setURLAsync(pic_url);
	        }
	        
		    DecimalFormat decimalFormat = DisplayUtils2.getPriceFormat();
		    
		    // 同时有起价和现价时，现价以灰色、小字号、删除线显示
		    SpannableStringBuilder priceSpan = new SpannableStringBuilder();
		    String preStr = null, realStr = null;
		    // A value of -1 marks a missing price; if only one of the two prices is present it is
		    // shown plain, with no styling.
		    if (phone.pre_price != -1) {
		        preStr = "￥" + decimalFormat.format(phone.pre_price) + "元起"; 
		        priceSpan.append(preStr);
		    }
		    if (phone.price != -1) {
		        if (preStr != null) {
		            priceSpan.append(" ");
		        }
		        realStr = "￥" + decimalFormat.format(phone.price);
		        priceSpan.append(realStr);
		        if (preStr != null) {
		            // The range covers only the real price and skips the joining space. For
		            // example, an 8-character preStr and a 5-character realStr give start 9 and
		            // end 14, because the space sits at index 8.
		            int startIndex = preStr.length() + 1, endIndex = preStr.length() + realStr.length() + 1;
		            priceSpan.setSpan(new ForegroundColorSpan(0xFF666666), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		            // Passing true makes 12 a size in density-independent pixels.
		            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		            priceSpan.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		        }
		        
		    }
		    priceView.setText(priceSpan);
		    
		    
		    descView.setText(phone.description);
		    // The score is halved for the bar, so a score of 7 shows 3.5 stars.
		    ratingView.setRating((float)phone.score / 2);
		    reviewsView.setText((String.valueOf(phone.sale_num) + "件"));
		    
		    
		    TextView praiseNumView = (TextView) convertView.findViewById(R.id.phone_praise_num);
		    praiseNumView.setText(" " + String.valueOf(phone.praise_num));
		    
		    TextView comNumView = (TextView) convertView.findViewById(R.id.phone_com_num);
		    comNumView.setText(" " + String.valueOf(phone.com_num));
		    
		    
		    View newestCommentLayout = convertView.findViewById(R.id.comment_newest_layout);
		    
		    // The newest-comment block is shown only when its content is non-empty; otherwise GONE
		    // hides it so it takes no space.
		    if (DisplayUtils2.isNotEmpty(phone.newestCommentInfo.content)) {
		        newestCommentLayout.setVisibility(View.VISIBLE);
		    	CommentAdapter.bindView(fragmentActivity, newestCommentLayout, phone.newestCommentInfo);
		    }
		    else {
		        newestCommentLayout.setVisibility(View.GONE);
		    }
		    
		    // A new listener is made on each bind, so clicks act on the phone now shown in the row
		    // rather than on one left over from recycling.
		    ItemClickListener itemClickListener = new ItemClickListener(this, phone);
		    
		    buyArea.setOnClickListener(itemClickListener);
		    reviewArea.setOnClickListener(itemClickListener);
		    favouriteArea.setOnClickListener(itemClickListener);
		    
		    buyImgView.setOnClickListener(itemClickListener);
		    // Clicks on the row outside the areas above go to a separate default handler.
		    convertView.setOnClickListener(new DefaultClickListener(this, phone));
		    
		}
		else if ("buyedModelAction".equals(action)) {
		    if (convertView == null) {
		        convertView = LayoutInflater.from(this.activity).inflate(R.layout.phonebuyed_item, null);
		    }
		    
		    TextView modelView = (TextView) convertView.findViewById(R.id.phone_model);
            WebImageView imageView = (WebImageView) convertView.findViewById(R.id.phone_image);
            TextView priceView = (TextView) convertView.findViewById(R.id.phone_price);
            priceView.setText("￥" + phone.orderDetail.totalFee);

            TextView descView = (TextView) convertView.findViewById(R.id.phone_description);
            TextView countView = (TextView) convertView.findViewById(R.id.phone_count);
            
            if (phone.orderDetail != null) {
	            Button btnLogistics = (Button) convertView.findViewById(R.id.logistics);
	            
	            // Statuses 1 and 5 show the order's status name on the finished background with no
	            // click action; every other status shows the logistics button.
	            if (phone.orderDetail.status != 1 && phone.orderDetail.status != 5) {
	                btnLogistics.setText("查物流");
	                btnLogistics.setBackgroundResource(R.drawable.logistics);
	                btnLogistics.setOnClickListener(new LogisticsClickListener(this, phone));
	            }
	            else {
	            	btnLogistics.setBackgroundResource(R.drawable.logistics_finished);
	            	// The listener is cleared so a recycled row does not keep the logistics
	            	// handler from an earlier order.
	            	btnLogistics.setOnClickListener(null);
	            	btnLogistics.setText(phone.orderDetail.statusName);
	            }
            }
            
            Button btnComment = (Button) convertView.findViewById(R.id.comment);
            if (phone.orderDetail != null) {
                if (!phone.orderDetail.hadTakeComment) {
                    btnComment.setVisibility(View.VISIBLE);
                    btnComment.setOnClickListener(new CommentClickListener(this));
                }
                else {
                	// INVISIBLE rather than GONE keeps the button's space in the layout.
                	btnComment.setVisibility(View.INVISIBLE);
                }
            }

            
            
		    modelView.setText(phone.model);
		    
		    imageView.setImageResource(R.drawable.photo_df);
            
            String pic_url = phone.img_url;
            if (pic_url!= null && !"null".equalsIgnoreCase(pic_url)) {
                imageView.setURLAsync(pic_url);
            }
            descView.setText(phone.description);
            countView.setText("共" + phone.orderDetail.num + "件商品");
            
		    
		    
		    // In bought-model lists, clicks on the whole row go to OrderClickListener with this
		    // phone.
		    convertView.setOnClickListener(new OrderClickListener(this, phone));
		}
		
		
		// A holder is created once per row view and reused after that; it is refreshed with the
		// position just bound and marked clean.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder(this);
			viewHolders.add(holder);
		}
		holder.dirty = false;
		holder.position = position;
		convertView.setTag(holder);
		
		return convertView;
	}

	private List<ViewHolder> viewHolders;
	
	/**
	 * After notifying, every holder is marked dirty, so the getView shortcut cannot return rows
	 * that still match their old position but hold stale data.
	 */
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		for (ViewHolder holder : viewHolders) {
			holder.dirty = true;
		}
	}

	
	/**
	 * Written by the buy-area click in ItemClickListener just before its request is sent.
	 */
	PhoneSimpleInfo selectedPhone;
	
	/**
	 * A single listener, given this adapter, receives the replies to every request started from
	 * the rows.
	 */
	AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>> loadListener =
            new BuyResultListener(this);
}
