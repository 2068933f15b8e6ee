/*
 * Feeds an ExpandableListView with orders grouped by store: each group is a MyOrderFatherBean, and
 * its children are the MyOrderChildBean items in its child list. Group rows show the store name
 * with goods count, the total, and a flag image when a coupon image is set. Child rows show goods
 * data, attribute text and buttons whose visibility follows the child's flag and payway. Clicks go
 * either to the shared listener passed in, which finds its data in view tags, or to per-row
 * listeners built here, which read context and groups back through this adapter.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/**
 * 类描述：我的订单数据适配器
 */
public final class MyOrderExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Shared handler for cancel, return and comment-entry clicks; it tells rows apart by the tags
	 * set in getChildView.
	 */
	private View.OnClickListener clickListener;
	/**
	 * Holds the caller's list reference, so every position used in this adapter indexes straight
	 * into that list.
	 */
	private List<MyOrderFatherBean> groups;
	/**
	 * Package-visible so the click listeners and CustomerServiceCallback can start activities and
	 * show dialogs from it.
	 */
	Context context;
	
	public MyOrderExpandableAdapter(Context context, List<MyOrderFatherBean> myOrderFatherBeanList, View.OnClickListener listener) {
		this.context = context;
		this.groups = myOrderFatherBeanList;
		this.clickListener = listener;
	}
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getOrderChild(groupPosition, childPosition);
	}
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are only the position within the group, which is why hasStableIds returns false.
		return childPosition;
	}
	@Override
	public final View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// Rows are recycled, so a reused row carries its previous visibility states; the code
		// below therefore sets the visibility of buttons and labels explicitly on each call.
		if(convertView == null ) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_order_item_childitem, parent, false);
		}
		
		final MyOrderChildBean myOrderChildBean = getOrderChild(groupPosition, childPosition);
		String orderId = myOrderChildBean.getSOID();
		
		WebImageView goodsImageView = (WebImageView) ViewFinder.findView(convertView, R.id.iv_iteminfo);
		TextView goodsNameTextView = (TextView) ViewFinder.findView(convertView, R.id.tvToTalManyDesc);
		TextView goodsSumTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_number);
		TextView goodsCommentTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_my_order_childitem_comment);
		TextView goodsPriceTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_my_order_banshu);
		// 商品属性
		TextView goodsAttrs = (TextView) ViewFinder.findView(convertView, R.id.tv_goodsattrs);
		// buildAttrsText runs twice, once for the check on the trimmed text and once for the shown
		// text. An item with no attributes yields an empty string and hides the line.
		if(Validator.isNullLiteralOrEmpty(buildAttrsText(myOrderChildBean.getGoodsBean()).trim())){
			goodsAttrs.setVisibility(View.GONE);
		}else{
			goodsAttrs.setVisibility(View.VISIBLE);
			goodsAttrs.setText(buildAttrsText(myOrderChildBean.getGoodsBean()));
		}
		TextView stateTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_myorder_state);
		Button rightBtn = (Button) ViewFinder.findView(convertView, R.id.bt_finish_comment);
		LinearLayout footerLayout = (LinearLayout) ViewFinder.findView(convertView,R.id.ll_my_order_detail);
		View footerDividerView = ViewFinder.findView(convertView,R.id.view_divider);
		Button orderDetailButton = (Button) ViewFinder.findView(convertView, R.id.btn_order_details);
		Button cancelButton = (Button) ViewFinder.findView(convertView, R.id.btn_cancel);
		Button returnBtn = (Button) ViewFinder.findView(convertView, R.id.btn_refund);
		TextView commentText = (TextView) ViewFinder.findView(convertView, R.id.tv_status);
		goodsImageView.setURLAsync(myOrderChildBean.getGoodsImage());
		goodsNameTextView.setText(myOrderChildBean.getGoodsName());
		goodsSumTextView.setText(myOrderChildBean.getCount() + "");
		goodsPriceTextView.setText("￥" + String.valueOf(myOrderChildBean.getGoodsPrice()));
		rightBtn.setText(myOrderChildBean.getBtn());
		stateTextView.setText(myOrderChildBean.getState());
		int flag = myOrderChildBean.getFlag();
		// The return button and both comment labels start hidden, and only the flag 4 and flag 5
		// branches turn any of them back on.
		returnBtn.setVisibility(View.GONE);
		goodsCommentTextView.setVisibility(View.GONE);
		commentText.setVisibility(View.GONE);
		// 待付款--取消订单
		if (flag == 1) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(clickListener);
			cancelButton.setTag(R.id.flag_one, orderId);
			if ("8".equals(myOrderChildBean.getPayway())) {
				rightBtn.setVisibility(View.GONE);
			}else{
				rightBtn.setVisibility(View.VISIBLE);
			}
		}
		else if (flag == 3) {
			cancelButton.setVisibility(View.GONE);
			if ("8".equals(myOrderChildBean.getPayway())) {
				rightBtn.setVisibility(View.GONE);
			}else{
				rightBtn.setVisibility(View.VISIBLE);
			}
		}
		// 显示退货按钮
		else if (flag == 4) {
			cancelButton.setVisibility(View.GONE);
			rightBtn.setVisibility(View.VISIBLE);
			// Only flag 4 shows the return button, and it is tagged with the whole child bean so
			// the shared listener can read the item.
			returnBtn.setVisibility(View.VISIBLE);
			returnBtn.setTag(myOrderChildBean);
			returnBtn.setOnClickListener(clickListener);
		}else if(flag == 6){
			// Flag 6 hides both the right and cancel buttons, leaving the row with no action
			// button.
			rightBtn.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
		else{
			// Any other flag, 5 included, shows the right button unless payway is "8".
			rightBtn.setVisibility(View.VISIBLE);
			if ("8".equals(myOrderChildBean.getPayway())) {
				rightBtn.setVisibility(View.GONE);
			}else{
				rightBtn.setVisibility(View.VISIBLE);
			}
			cancelButton.setVisibility(View.GONE);
			// 切换评价入口与评价状态
			if(flag == 5){
				//未评价
				if("0".equals(myOrderChildBean.getHascomment())){
					// A hascomment value of "0" shows the tappable comment entry. Any other value,
					// null included, shows the status label instead.
					commentText.setVisibility(View.GONE);
					goodsCommentTextView.setVisibility(View.VISIBLE);
				}else{
					goodsCommentTextView.setVisibility(View.GONE);
					commentText.setVisibility(View.VISIBLE);
				}
			}else{
				// In this branch, flags other than 5 keep both comment labels hidden.
				goodsCommentTextView.setVisibility(View.GONE);
			}
		}

		final String payUrl = myOrderChildBean.getPayUrl();
		final String storeId = myOrderChildBean.getStoreId();
		myOrderChildBean.getStoreName();
		// The order footer and its divider appear only under the last child of a group. For
		// example, with 3 children only childPosition 2 gets them.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			footerLayout.setVisibility(View.VISIBLE);
			footerDividerView.setVisibility(View.VISIBLE);
		}else{
			footerLayout.setVisibility(View.GONE);
			footerDividerView.setVisibility(View.GONE);
		}
		
		// 点击订单子项触发事件listener
		rightBtn.setOnClickListener(new OrderChildClickListener(this,flag,payUrl,storeId,orderId,myOrderChildBean,groupPosition));
		
		//订单详情
		MyOrderFatherBean myOrderFatherBean = getOrderGroup(groupPosition);
		// The details listener gets the group bean, so every child's footer would open the same
		// order; only the last one's footer is visible.
		orderDetailButton.setOnClickListener(new OrderDetailsClickListener(this,myOrderFatherBean));
		
		// Tapping the row body opens the goods detail page for this child.
		convertView.setOnClickListener(new GoodsDetailClickListener(this,myOrderChildBean));
		
		// The comment entry also uses the shared listener, which finds its child through this tag.
		goodsCommentTextView.setTag(myOrderChildBean);
		goodsCommentTextView.setOnClickListener(clickListener);
		return convertView;
	}
	
	/** 通过组与子项找到indexPath，返回子项数据模型 */
	private MyOrderChildBean getOrderChild(int groupPosition, int childPosition) {
		// Positions index straight into both lists, so an out-of-range group or child throws
		// IndexOutOfBoundsException.
		return groups.get(groupPosition).getChildList().get(childPosition);
	}
	
	/**
	 * 拼接商品属性文本，并去掉末尾的一个字符
	 */
	private static String buildAttrsText(GoodsBean goodsBean ) {
		String attrsText = "";
		// Each attribute name is followed by one "：value\n" per value. For example, "Size" with
		// values S and M gives "Size：S\n：M\n".
		for (GoodsAttrsBean attrsBean : goodsBean.getGoodsAttrBean()) {
			attrsText = attrsText + attrsBean.getAname();
			for (GoodsAttrsValuesBean goodsAttrsValuesBean : attrsBean.getGoodsAttrsValuesListBean()) {
				attrsText = attrsText + "："+ goodsAttrsValuesBean.getValueName() + "\n";
			}
		}
		// Only non-empty text, as judged by Validator, is cut; the substring then drops the
		// trailing newline, turning "Size：S\n：M\n" into "Size：S\n：M".
		if(!Validator.isNullLiteralOrEmpty(attrsText)){
			attrsText = attrsText.substring(0, attrsText.length() -1);
		}
		return attrsText;
	}
	
	@Override
	public final int getChildrenCount(int groupPosition) {
		// The size is read on each call, so the last-child footer test in getChildView follows the
		// current child list.
		return groups.get(groupPosition).getChildList().size();
	}
	
	/** 通过下标找到indexPath，返回组数据模型 */
	public final MyOrderFatherBean getOrderGroup(int groupPosition) {
		return groups.get(groupPosition);
	}
	
	@Override
	public final Object getGroup(int groupPosition) {
		return getOrderGroup(groupPosition);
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
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_order_item_parentitem, parent, false);
		}
		
		MyOrderFatherBean myOrderFatherBean = getOrderGroup(groupPosition);
		TextView storeNameTextView = (TextView) convertView.findViewById(R.id.tv_mystore_name_finally);
		TextView totalTextView = (TextView) convertView.findViewById(R.id.tv_myorder_total);
		ImageView storeFlagImageView= (ImageView) convertView.findViewById(R.id.img_my_order_store_flag);
		
		
		// The title is the store name with the goods count in brackets; a store with 2 goods shows
		// "Name(2)".
		storeNameTextView.setText(myOrderFatherBean.getStoreName() + "(" + myOrderFatherBean.getGoodsCount() + ")");
		totalTextView.setText("￥" + String.valueOf(myOrderFatherBean.getTotalCount()));
		// The flag image only reflects whether a coupon image is set; no image is loaded into it
		// here.
		if(Validator.isNullLiteralOrEmpty(myOrderFatherBean.getCouponImage())) {
			storeFlagImageView.setVisibility(View.GONE);
		} else {
			storeFlagImageView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	@Override
	public final boolean hasStableIds() {
		// False because ids are plain positions that shift when the lists change.
		return false;
	}
	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
