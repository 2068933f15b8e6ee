/*
 * Shows orders in an ExpandableListView: each MyOrderFatherBean is a group with its store name,
 * goods count, total and a coupon marker, and each entry of its child list is a goods row. The
 * child view fills in the goods image, name, count, price and attribute text. It then uses the
 * child's flag, payway and hascomment to pick which action buttons are visible. The shared
 * clickListener goes on the confirm, comment and comment-text views, and fresh listeners carrying
 * the row's data go on the pay button, the group done button and the row itself. Only the last
 * child of a group shows the group's button bar.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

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
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

/**
 * 我的订单的Adapter
 */
public final class OrderAdapter extends BaseExpandableListAdapter {
	Context context;
	private List<MyOrderFatherBean> orders;

	/**
	 * Shared by every row; it gets confirm, comment-button and comment-text clicks, and the views
	 * carry tags for it: the order id under mine_center_tag, or the child bean itself.
	 */
	private View.OnClickListener clickListener;

	public OrderAdapter(Context context, List<MyOrderFatherBean> orders,
			View.OnClickListener clickListener) {
		this.context = context;
		this.orders = orders;
		this.clickListener = clickListener;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as selectable; each row also gets its own OrderItemClickListener in
		// getChildView.
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildBean(groupPosition, childPosition);
	}

	private MyOrderChildBean getChildBean(int groupPosition, int childPosition) {
		return orders.get(groupPosition).getChildList()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Recycled rows keep the visibilities and tags of the order they showed before, which is
		// why the steps below reset them before this row's flag is applied.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shgmo_item, parent, false);
		}
		MyOrderChildBean orderItem = getChildBean(groupPosition,
				childPosition);

		String soid = orderItem.getSOID();

		WebImageView store_item_img = ViewFinder.find(convertView,
				R.id.store_item_img);
		TextView store_item_name = ViewFinder.find(convertView,
				R.id.store_item_name);
		TextView store_item_num = ViewFinder.find(convertView,
				R.id.store_item_num);
		TextView mine_order_comment_text = ViewFinder.find(convertView, R.id.mine_order_comment_text);
		
		TextView store_item_mine_price_text = ViewFinder.find(convertView,
				R.id.store_item_mine_price_text);
		TextView store_item_mine_orderinfo_text = ViewFinder.find(convertView,
				R.id.store_item_mine_orderinfo_text);
		//添加当前商品的属性信息，如“分量：XL”等
		if(StringUtils.isEmpty(getAttrText(orderItem.getGoodsBean()).trim())) {
			// The attribute text is built twice, once for this blank check after trimming and
			// again for display; a row with no attributes hides the line, so a recycled view does
			// not keep an older row's text visible.
			store_item_mine_orderinfo_text.setVisibility(View.GONE);
		} else {
			store_item_mine_orderinfo_text.setVisibility(View.VISIBLE);
			store_item_mine_orderinfo_text.setText(getAttrText(orderItem.getGoodsBean()));
		}
		TextView mine_order_item_tv_state = ViewFinder.find(convertView,
				R.id.mine_order_item_tv_state);
		Button mine_order_item_btn_pay = ViewFinder.find(convertView,
				R.id.mine_order_item_btn_pay);
		LinearLayout mine_order_item_button_ly = ViewFinder.find(convertView,
				R.id.mine_order_item_button_ly);
		View mine_order_item_top_view = ViewFinder.find(convertView,
				R.id.mine_order_item_top_view);
		Button shgmo_item_button_done = ViewFinder.find(convertView,
				R.id.shgmo_item_button_done);
		Button mine_order_item_btn_confirm = ViewFinder.find(convertView,
            R.id.mine_order_item_btn_confirm);
		Button put_comment = ViewFinder.find(convertView,
				R.id.put_comment);
		TextView comment_done = ViewFinder.find(convertView,
				R.id.comment_done);
		store_item_img.setURLAsync(orderItem.getGoodsImage());
		store_item_name.setText(orderItem.getGoodsName());
		// The count is joined with an empty string to pass a String, because setText given an int
		// alone would treat it as a string resource id.
		store_item_num.setText(orderItem.getCount() + "");
		store_item_mine_price_text.setText("￥"
				+ orderItem.getGoodsPrice());
		mine_order_item_btn_pay.setText(orderItem.getBtn());
		mine_order_item_tv_state.setText(orderItem.getState());
		// The flag decides the buttons. 1 shows confirm tagged with the order id. 3 shows pay
		// unless payway is "8". 4 shows the comment button tagged with this child bean. 6 hides
		// pay and confirm. Any other flag shows pay unless payway is "8", and for 5 a hascomment
		// of "0" shows the comment text, otherwise the done label. A recycled row starts as a fresh
		// one: pay shown, the ones of the order it showed before hidden.
		mine_order_item_btn_pay.setVisibility(View.VISIBLE);
		put_comment.setVisibility(View.GONE);
		mine_order_comment_text.setVisibility(View.GONE);
		comment_done.setVisibility(View.GONE);
		int flag = orderItem.getFlag();
		if (flag == 1) {
			mine_order_item_btn_confirm.setVisibility(View.VISIBLE);
			mine_order_item_btn_confirm.setOnClickListener(clickListener);
			// Stored under the mine_center_tag key, so it stays apart from the plain tag that
			// other views carry.
			mine_order_item_btn_confirm.setTag(R.id.mine_center_tag, soid);
		} else if (flag == 3) {
			mine_order_item_btn_confirm.setVisibility(View.GONE);
			if ("8".equals(orderItem.getPayway())) {
				mine_order_item_btn_pay.setVisibility(View.GONE);
			} else {
				mine_order_item_btn_pay.setVisibility(View.VISIBLE);
			}
		} else if (flag == 4) {
			mine_order_item_btn_confirm.setVisibility(View.GONE);
			put_comment.setVisibility(View.VISIBLE);
			// The tag is the whole child bean, so the shared listener can read the order item
			// straight from the clicked view.
			put_comment.setTag(orderItem);
			put_comment.setOnClickListener(clickListener);
		} else if (flag == 6) {
			mine_order_item_btn_pay.setVisibility(View.GONE);
			mine_order_item_btn_confirm.setVisibility(View.GONE);
		} else {
			mine_order_item_btn_pay.setVisibility(View.VISIBLE);
			if ("8".equals(orderItem.getPayway())) {
				mine_order_item_btn_pay.setVisibility(View.GONE);
			} else {
				mine_order_item_btn_pay.setVisibility(View.VISIBLE);
			}
			mine_order_item_btn_confirm.setVisibility(View.GONE);
			if (flag == 5) {
				if ("0".equals(orderItem.getHascomment())) {
					comment_done.setVisibility(View.GONE);
					mine_order_comment_text.setVisibility(View.VISIBLE);
				} else {
					mine_order_comment_text.setVisibility(View.GONE);
					comment_done.setVisibility(View.VISIBLE);
				}
			} else {
				mine_order_comment_text.setVisibility(View.GONE);
			}
		}
		String payUrl = orderItem.getPayUrl();
		String storeId = orderItem.getStoreId();
		orderItem.getStoreName();
		// Only the last child of a group shows the button bar and top view; with 3 children, only
		// childPosition 2 (3 - 1) shows them, so group-level actions appear once, at the bottom of
		// each order.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			mine_order_item_button_ly.setVisibility(View.VISIBLE);
			mine_order_item_top_view.setVisibility(View.VISIBLE);
		} else {
			mine_order_item_button_ly.setVisibility(View.GONE);
			mine_order_item_top_view.setVisibility(View.GONE);
		}

		// A new listener is built on every bind with this row's flag, pay URL, store id, order id,
		// bean and group position, so a recycled button always acts on the row it now shows.
		mine_order_item_btn_pay.setOnClickListener(new OrderPayClickListener(this,
				flag, payUrl, storeId, soid, orderItem, groupPosition));
		MyOrderFatherBean orderFatherBean = getGroupBean(groupPosition);
		// The done button gets the whole group bean, though the bar holding it is visible only on
		// the group's last child.
		shgmo_item_button_done.setOnClickListener(new GroupDoneClickListener(this,
				orderFatherBean));

		convertView.setOnClickListener(new OrderItemClickListener(this, orderItem));
		mine_order_comment_text.setTag(orderItem);
		mine_order_comment_text.setOnClickListener(clickListener);
		return convertView;
	}

	public MyOrderFatherBean getGroupBean(int groupPosition) {
		return orders.get(groupPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return orders.get(groupPosition).getChildList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupBean(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return orders.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shgmo_group_item, parent, false);
		}
		MyOrderFatherBean orderFatherBean = getGroupBean(groupPosition);

		TextView storeNameText = (TextView) convertView
				.findViewById(R.id.mine_order_item_tv);
		TextView mine_orderAllPrice_text = (TextView) convertView
				.findViewById(R.id.mine_orderAllPrice_text);
		ImageView couponImage = (ImageView) convertView
				.findViewById(R.id.coupon_img);
		// The header reads storeName(goodsCount); for example, a store with 3 goods shows
		// "Name(3)". The total from getTotalCount follows, prefixed with the yuan sign.
		storeNameText.setText(orderFatherBean.getStoreName() + "("
				+ orderFatherBean.getGoodsCount() + ")");
		mine_orderAllPrice_text.setText("￥"
				+ orderFatherBean.getTotalCount());
		if (StringUtils.isEmpty(orderFatherBean.getCouponImage())) {
			couponImage.setVisibility(View.GONE);
		} else {
			couponImage.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * 拼装当前商品的属性、规格<br/>
	 * 如：分量：XL\n颜色：红色\n尺寸：XXL
	 */
	private static String getAttrText(GoodsBean bean) {
		// Builds one block per attribute: its name, then "：value" and a newline for each value; 分量
		// with XL and 颜色 with 红色 gives "分量：XL\n颜色：红色\n". An attribute with two values gets its
		// name once, followed by two "：value\n" parts.
		String res = "";
		for (GoodsAttrsBean baseBean : bean.getGoodsAttrBean()) {
			res += baseBean.getAname();
			for (GoodsAttrsValuesBean valueBean : baseBean
					.getGoodsAttrsValuesListBean()) {
				res += "：" + valueBean.getValueName() + "\n";
			}
		}
		// The last character, the trailing newline in the example, is cut off; a result judged
		// empty is returned unchanged, so substring is not called on it.
		return StringUtils.isEmpty(res) ? res : res.substring(0, res.length() - 1);
	}
}
