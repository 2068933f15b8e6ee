/*
 * Binds an order's goods, a list of MyOrderChildBean, to rows showing image, name, quantity and
 * price. Images are loaded through the Universal Image Loader singleton. Only the last row shows
 * the button area. Its store refund button triggers StoreRefundClickListener with that row's store
 * id, which requests the return report and opens the store phone dialog.
 */
package com.cmcc.wificity.sjgo.mine.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.utils.ImageLoaderUtils;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的订单适配器
 */
public final class MyOrderAdapter  extends BaseAdapter{
	List<MyOrderChildBean> children;
	Context context;
	public MyOrderAdapter(Context context,List<MyOrderChildBean> children) {
		this.children = children;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return children.size();
	}

	@Override
	public final Object getItem(int position) {
		return getOrderChild(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView ==null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.my_order_goods_item, null);
		}
		ImageView image = (ImageView) ViewFinder.findView(convertView, R.id.goodsImage);
		TextView name = (TextView) ViewFinder.findView(convertView, R.id.goodsName);
		TextView num = (TextView) ViewFinder.findView(convertView, R.id.num);
		TextView price = (TextView) ViewFinder.findView(convertView, R.id.price);
		Button store_refund_button=(Button) ViewFinder.findView(convertView, R.id.store_refund_button);
		LinearLayout buttonLayout = (LinearLayout) ViewFinder.findView(convertView,R.id.buttons_view);
		MyOrderChildBean orderChild = getOrderChild(position);
		// Initialisation runs on every bind, before ImageLoader.getInstance is used below.
		ImageLoaderUtils.initImageLoader(this.context);
		String imageUrl = orderChild.getGoodsImage();
		ImageLoader.getInstance().displayImage(imageUrl, image, ImageLoaderUtils.createDisplayOptions(true));
		name.setText(orderChild.getGoodsName());
		num.setText("×" + orderChild.getCount());
		price.setText("￥" + orderChild.getGoodsPrice());
		String storeId = orderChild.getStoreId();
		// Visibility is set in both directions because rows are reused. With three children,
		// positions 0 and 1 hide the buttons and position 2 shows them.
		if (position==getCount()-1) {
			buttonLayout.setVisibility(View.VISIBLE);
		}else {
			buttonLayout.setVisibility(View.GONE);
		}
		// A new listener is attached on each bind, so a reused row never keeps the store id of its
		// previous position.
		store_refund_button.setOnClickListener(new StoreRefundClickListener(this,storeId));
		return convertView;
	}
	
	private MyOrderChildBean getOrderChild(int position) {
		return this.children.get(position);
	}
}
