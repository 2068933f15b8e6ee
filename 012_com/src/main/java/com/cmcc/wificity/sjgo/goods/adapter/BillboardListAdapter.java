/*
 * Binds billboard rows into one shared item layout and switches between two variants with
 * layoutType. One variant shows a hot-sale count and a buy button. The other shows the ordering
 * user and how long ago the order was placed. Both variants also fill in the goods, store, comment
 * list, rating and comment count. getView is called for each visible row and sets every varying
 * view on each call, because recycled rows keep what an earlier row set. The two click listeners
 * read this adapter's context when they fire.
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
import com.cmcc.wificity.sjgo.adapter.CommentListAdapter;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * getCount and getBillboard both read billboardList directly, so the list must not be null.
 */
public final class BillboardListAdapter extends BaseAdapter {
	/**
	 * Package-visible so BillboardClickListener and HotSaleClickListener can build their intents
	 * from it.
	 */
	Context context;
	private List<BillboardBean> billboardList;
	// 1 显示热销区域；其他值显示下单用户区域
	private int layoutType;

	public BillboardListAdapter(Context context, List<BillboardBean> billboardList, int layoutType) {
		this.context = context;
		this.billboardList = billboardList;
		this.layoutType = layoutType;
	}

	private BillboardBean getBillboard(int pos) {
		return billboardList.get(pos);
	}

	/**
	 * Replaces the whole list rather than merging into it, then asks the attached list view to
	 * redraw.
	 */
	public void setItems(List<BillboardBean> billboardList) {
		this.billboardList = billboardList;
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return billboardList.size();
	}

	@Override
	public Object getItem(int position) {
		return getBillboard(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated. Every recycled view already has
		// billboard_listview_item's structure, so both variants share it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.billboard_listview_item, parent, false);
		}

		BillboardBean billBoard = getBillboard(position);

		// 下单用户区域控件
		View headView = ViewFinder.findView(convertView, R.id.billboard_head_ll);
		ViewFinder.findView(convertView, R.id.head_line);
		WebImageView userIconView = (WebImageView) ViewFinder.findView(convertView, R.id.userIcon_iv);
		TextView userNameView = (TextView) ViewFinder.findView(convertView, R.id.userName_tv);
		TextView orderTimeView = (TextView) ViewFinder.findView(convertView, R.id.orderTime_tv);
		Button detailButton = (Button) ViewFinder.findView(convertView, R.id.detail_btn);

		// 公共控件
		WebImageView goodsImage = (WebImageView) ViewFinder.findView(convertView, R.id.goodsImage_iv);
		ImageView goodsImportIcon = (ImageView) ViewFinder.findView(convertView, R.id.goodsImportIcon_iv);
		TextView storeNameView = (TextView) ViewFinder.findView(convertView, R.id.storeName_tv);
		TextView goodsNameView = (TextView) ViewFinder.findView(convertView, R.id.goodsName_tv);

		// 热销布局控件
		View hotsaleLl = ViewFinder.findView(convertView, R.id.hotsale_ll);
		TextView hotsaleCountTv = (TextView) ViewFinder.findView(convertView, R.id.hotsaleCount_tv);
		Button buyButton = (Button) ViewFinder.findView(convertView, R.id.buy_btn);

		// 评价相关控件
		MyListView commentListView = (MyListView) ViewFinder.findView(convertView, R.id.comments_listview);
		convertView.findViewById(R.id.commentsSocre_ll);
		RatingBar ratingBar = (RatingBar) ViewFinder.findView(convertView, R.id.ratingbar);
		TextView commentsScoreView = (TextView) ViewFinder.findView(convertView, R.id.commentsScore_tv);
		TextView commentsCountView = (TextView) ViewFinder.findView(convertView, R.id.commentsCount_tv);

		// 设置两个不同layoutType 类型的布局
		if (layoutType == 1) {
			headView.setVisibility(View.GONE);
			hotsaleLl.setVisibility(View.VISIBLE);

			// An empty sold count is shown as 0, so the text reads 火爆销售：0件 rather than ending with
			// an empty number.
			if (Validator.isNullLiteralOrEmpty(billBoard.getSold_numb())) {
				hotsaleCountTv.setText("火爆销售：0件");
			} else {
				hotsaleCountTv.setText("火爆销售：" + billBoard.getSold_numb() + "件");
			}
			buyButton.setOnClickListener(new HotSaleClickListener(this, billBoard));
		} else {
			headView.setVisibility(View.VISIBLE);
			hotsaleLl.setVisibility(View.GONE);

			// Anonymous orders get the placeholder name and a fixed local icon. Other orders load
			// the user's icon asynchronously, clipped to a circle, with the same icon as the
			// default.
			if ("1".equals(billBoard.getAnony())) {
				userNameView.setText("匿名");
				userIconView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.img_login_deault));
			} else {
				userNameView.setText(billBoard.getUser_name());
				userIconView.setDefautDrawable(this.context.getResources().getDrawable(R.drawable.img_login_deault));
				userIconView.setCircle(true);
				userIconView.setURLAsync(billBoard.getUser_icon());
			}

			// 根据当前时间和下单的时间间隔计算“**前下单”和最后的“**月**日下单”
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long currentMill = sdf.parse(billBoard.getCurrentTime()).getTime();
				long orderMill = sdf.parse(billBoard.getOrderTime()).getTime();
				// Both times are parsed with the same pattern and compared in milliseconds. For
				// example, 150000 ms falls in the minute band and shows 2分钟前下单.
				if (currentMill - orderMill < 1000 * 60) { // “刚刚下单”
					orderTimeView.setText("刚刚下单");
				} else if (currentMill - orderMill >= 1000 * 60 && (currentMill - orderMill) < 1000 * 60 * 60) { // “**分钟前下单”
					int minutes = (int) ((currentMill - orderMill) / (1000 * 60));
					orderTimeView.setText(minutes + "分钟前下单");
				} else if ((1000 * 60 * 60 * 24) > currentMill - orderMill && (currentMill - orderMill) >= 1000 * 60 * 60) { // “**小时前下单”
					int hours = (int) ((currentMill - orderMill) / (1000 * 60 * 60));
					orderTimeView.setText(hours + "小时前下单");
				} else { // “**月**日下单”
					SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
					orderTimeView.setText(sdf2.format(sdf.parse(billBoard.getOrderTime())) + "下单");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			detailButton.setOnClickListener(new BillboardClickListener(this, billBoard));
		}

		// 显示公共信息
		goodsImage.setURLAsync(billBoard.getGoods_img());

		// The import icon is hidden explicitly for any value other than "1", so recycled rows lose
		// an earlier row's icon.
		if ("1".equals(billBoard.getImports())) {
			goodsImportIcon.setVisibility(View.VISIBLE);
		} else {
			goodsImportIcon.setVisibility(View.GONE);
		}

		storeNameView.setText(billBoard.getStore_name());
		goodsNameView.setText(billBoard.getGoods_name());

		// A missing or empty comment list clears the adapter so no comments from a recycled row
		// remain, and registers the layout's android.R.id.empty view as the placeholder.
		if (billBoard.getCommitList() == null || billBoard.getCommitList().size() == 0) {
			commentListView.setAdapter(null);
			commentListView.setEmptyView(ViewFinder.findView(convertView, android.R.id.empty));
		} else {
			commentListView.setAdapter(new CommentListAdapter(context, billBoard.getCommitList(), false));
		}

		// The score defaults to 0. For example, a comment_score of "4.5" sets the rating to 4.5
		// and the text to 4.5分, and an empty one gives 0.0分.
		float score = 0.0f;
		if (!Validator.isNullLiteralOrEmpty(billBoard.getComment_score())) {
			score = Float.parseFloat(billBoard.getComment_score());
		}
		ratingBar.setRating(score);
		commentsScoreView.setText(score + "分");

		// As with the sales count, an empty comment count becomes 0 in the text.
		if (Validator.isNullLiteralOrEmpty(billBoard.getComment_count())) {
			commentsCountView.setText("共有0人评价");
		} else {
			commentsCountView.setText("共有" + billBoard.getComment_count() + "人评价");
		}

		return convertView;
	}

}
