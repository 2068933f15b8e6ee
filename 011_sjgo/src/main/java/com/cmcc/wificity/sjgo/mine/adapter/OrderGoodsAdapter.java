/*
 * Lists the items of one order. Each row binds the image, name, count and price from a
 * MyOrderChildBean, and its common button gets an OrderClickListener carrying the item's store id.
 * Images load through the Universal Image Loader singleton after ImageOptions is initialised with
 * the context. Only the last row shows the logistics-watch row.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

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
import com.cmcc.wificity.sjgo.utils.ImageOptions;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderGoodsAdapter extends BaseAdapter {

    Context context; // 上下文参数

    List<MyOrderChildBean> goods; // 商品对象

    // 构造函数
    public OrderGoodsAdapter(Context context, List<MyOrderChildBean> goods) {
        this.goods = goods;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return goods.size();
    }
    // 获取指定的商品
    private MyOrderChildBean getGoodsItem(int position) {
        return goods.get(position);
    }
    // 获取指定的商品
    @Override
    public final Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
    // 获取view
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with no parent, so the layout's root layout attributes are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
        }
        
        ImageView img = (ImageView) ViewHolderUtil.get(convertView, R.id.goods_img); // 商品图片
        TextView goodsName = (TextView) ViewHolderUtil.get(convertView, R.id.goods_name); // 商品名称
        TextView goodsCount = (TextView) ViewHolderUtil.get(convertView, R.id.goods_count); // 商品个数
        TextView goodsPrice = (TextView) ViewHolderUtil.get(convertView, R.id.goods_price); // 商品价格
        Button btnCommon = (Button) ViewHolderUtil.get(convertView, R.id.btn_order_common);
        LinearLayout llWatch = (LinearLayout) ViewHolderUtil.get(convertView, R.id.ll_order_logistic_watch);
        
        MyOrderChildBean goodsItem = getGoodsItem(position); // 子商品对象

        // ImageOptions is initialised with the context on each bind, before getOptions supplies
        // the display options for the load below.
        ImageOptions.init(context);
        String loadUrl = goodsItem.getGoodsImage(); // 加载图片的Url
        ImageLoader.getInstance().displayImage(loadUrl, img, ImageOptions.getOptions(true));

        goodsName.setText(goodsItem.getGoodsName()); // 商品名称
        goodsCount.setText(String.valueOf(goodsItem.getCount())); // 商品数量
        // The price is the raw double string with no currency sign, e.g. 12.0 for a price of 12.
        goodsPrice.setText(String.valueOf(goodsItem.getGoodsPrice())); // 商品价格
        String goodsId = goodsItem.getStoreId();
        // 只在最后一项显示
        if (position == getCount() - 1) {
            llWatch.setVisibility(View.VISIBLE);
        }else{
            llWatch.setVisibility(View.GONE);
        }
        // A new listener per bind holds this row's value from getStoreId, stored in the local
        // named goodsId.
        btnCommon.setOnClickListener(new OrderClickListener(this, goodsId));

        return convertView;
    }
}
