/*
 * Adapter that turns a list of BillboardBean records into ranking-list rows in one of two styles,
 * chosen once by the type given at construction. getView inflates a row only when no recycled view
 * is offered, then looks up its child views. It fills the shared parts: goods photo, import tag,
 * store and goods names, embedded comment list, rating and comment count. It then adds either a
 * hot-sales strip or a buyer strip with avatar, name and relative order time.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.ShopAdapter;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public final class BillboardAdapter extends BaseAdapter
{
	/**
	 * 上下文
	 */
	Context	context;
	/**
	 * 列表数据
	 */
	private List<BillboardBean>	items;
	/**
	 * A value of 1 selects the hot-sales style and any other value selects the buyer style;
	 * setData does not change it.
	 */
	private int	type;

	public BillboardAdapter(Context context, List<BillboardBean> items,int type)
	{
		this.context = context;
		this.items = items;
		this.type = type;
	}

	private BillboardBean getBean(int position)
	{
		return (BillboardBean) items.get(position);
	}

	/**
	 * Keeps the given list reference itself and notifies observers, so the list view queries
	 * getCount and getView again.
	 */
	public final void setData(List<BillboardBean> items)
	{
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return getBean(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, so they shift whenever the list is replaced.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = convertView;
		if (convertView == null)
		{
			view = inflater.inflate(R.layout.shop_billboard_item, parent, false);
		}

		final BillboardBean bean = getBean(position);
		
		View normalLogoLayout = ViewFinder.find(view, R.id.ll_normal_logo_layout);
		View photoLayout = ViewFinder.find(view, R.id.layout_photo);
		WebImageView avatar = (WebImageView) ViewFinder.find(view, R.id.user_picture);
		TextView userText = (TextView) ViewFinder.find(view, R.id.item_username_text);
		TextView timeText = (TextView) ViewFinder.find(view, R.id.item_time_text);
		Button replyButton = (Button) ViewFinder.find(view, R.id.btn_reply);
		WebImageView photo = (WebImageView) ViewFinder.find(view, R.id.photo);
		ImageView photoTag = (ImageView) ViewFinder.find(view, R.id.ib_shop_item_pay_later);
		TextView shopText = (TextView) ViewFinder.find(view, R.id.item_shopname_text);
		TextView titleText = (TextView) ViewFinder.find(view, R.id.item_title_text);
		
		View hotSaleLayout = ViewFinder.find(view, R.id.layout_hot);
		TextView hotLabelText = (TextView) ViewFinder.find(view, R.id.iv_cur_count);
		Button gotoButton = (Button) ViewFinder.find(view, R.id.btn_hot);
		
		MyListView listView = (MyListView) ViewFinder.find(view, R.id.pull_refresh_list);
		View btnMoreComment = view.findViewById(R.id.btn_comment_detail);
		RatingBar ratingBar = (RatingBar) ViewFinder.find(view, R.id.ratingBar);
		TextView scoreText = (TextView) ViewFinder.find(view, R.id.comment_sorce);
		TextView countText = (TextView) ViewFinder.find(view, R.id.comment_count);
		
		// Each branch sets the visibility of both layouts, so a recycled row never keeps the other
		// style.
		if(type == 1){//热卖
			normalLogoLayout.setVisibility(View.GONE);
			hotSaleLayout.setVisibility(View.VISIBLE);
			// An empty sold count shows as 0, e.g. 火爆销售：0件 (hot sales: 0 items); otherwise the
			// string is inserted as is.
			if(StringUtils.isEmpty(bean.getSold_numb()))
			{
				hotLabelText.setText("火爆销售：0件");
			}else
			{
				hotLabelText.setText("火爆销售："+bean.getSold_numb()+"件");
			}
			gotoButton.setOnClickListener(new GotoClickListener(this,bean));
			
		}else{
			normalLogoLayout.setVisibility(View.VISIBLE);
			hotSaleLayout.setVisibility(View.GONE);
			//用户头像和时间
			if("1".equals(bean.getAnony()))//匿名用户
			{
				// Only an anony value of exactly "1" hides the name and shows the default photo.
				// Any other value loads the user icon asynchronously, with that photo as
				// placeholder, drawn as a circle.
				userText.setText("匿名");
				avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.photo_default));
			}else
			{
				
			userText.setText(bean.getUser_name());
			avatar.setDefautDrawable(context.getResources().getDrawable(R.drawable.photo_default));
			avatar.setCircle(true);
			avatar.setURLAsync(bean.getUser_icon());
			}
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat sdfNew = new SimpleDateFormat("MM月dd日");
				long timeDivide = 60000;
				// orderTime comes from getCurrentTime and compareTime from getOrderTime, so their
				// difference is the order's age in milliseconds; both strings must match
				// yyyy-MM-dd HH:mm:ss.
				long orderTime = sdf.parse(bean.getCurrentTime()).getTime();
				long compareTime = sdf.parse(bean.getOrderTime()).getTime();
				// An age under 60000 ms (one minute) shows 刚刚下单 (just ordered); a negative age
				// lands here too.
				if(orderTime - compareTime < timeDivide)
				{
					timeText.setText("刚刚下单");
				}else if(orderTime - compareTime >= timeDivide && orderTime - compareTime < 60*timeDivide)
				{
					// Whole minutes rounded down: an age of 150000 ms gives 2.
					int min = (int) ((orderTime - compareTime)/timeDivide);
					timeText.setText(min+"分钟前下单");
				}else if(86400000 > (orderTime - compareTime) && (orderTime - compareTime) >= 60*timeDivide)
				{
					// Whole hours rounded down for ages under 86400000 ms (one day): an age of
					// 9000000 ms gives 2.
					int hour = (int) ((orderTime - compareTime)/(60*timeDivide));
					timeText.setText(hour+"小时前下单");
				}else
				{
					timeText.setText(sdfNew.format(sdf.parse(bean.getOrderTime()))+"下单");
				}
			} catch (ParseException e) {
				// If either time fails to parse, timeText keeps its current text.
				e.printStackTrace();
			}

			replyButton.setOnClickListener(new ReplyClickListener(this,bean));
			
		}
		photo.setURLAsync(bean.getGoods_img());
		if("1".equals(bean.getImports())){
			photoTag.setVisibility(View.VISIBLE);
		}else{
			photoTag.setVisibility(View.GONE);
		}
		shopText.setText(bean.getStore_name());
		titleText.setText(bean.getGoods_name());
		// With a null or empty comment list, any adapter left from a recycled row is detached and
		// the layout's android.R.id.empty view is shown instead.
		if(null == bean.getCommitList() || bean.getCommitList().size() == 0){
			listView.setAdapter(null);
			listView.setEmptyView(ViewFinder.find(view, android.R.id.empty));
		}else
		{
			ShopAdapter adapter = new ShopAdapter(context, bean.getCommitList(),false);
			listView.setAdapter(adapter);
		}
		
		float score = 0;
		if(StringUtils.isEmpty(bean.getComment_score()))
		{
			score = 0;
		}else
		{
			// The score must parse as a float: "4.5" sets the bar to 4.5 and shows 4.5分, while
			// non-numeric text throws NumberFormatException out of getView. An empty score shows
			// as 0.0分.
			score = Float.parseFloat(bean.getComment_score());
		}
		
		ratingBar.setRating(score);
		scoreText.setText(score+"分");
		// An empty count shows 共有0人评价 (0 reviews in total).
		if(StringUtils.isEmpty(bean.getComment_count()))
		{
			countText.setText("共有0人评价");
		}else
		{
			countText.setText("共有"+bean.getComment_count()+"人评价");
		}
		
		
		
		
		
		return view;
	}

}
