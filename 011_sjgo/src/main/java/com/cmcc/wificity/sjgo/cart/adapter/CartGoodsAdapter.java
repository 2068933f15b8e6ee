/*
 * Shows the goods of an order as a plain list, one row per GoodsBean with image, title, unit
 * price, quantity, subtotal and attribute text. Rows are display only: no listeners or tags are
 * set and no selection is kept, and items are read by position from the list given to the
 * constructor.
 */
package com.cmcc.wificity.sjgo.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;

import java.util.List;

/**
 * 订单商品列表适配器
 */
public final class CartGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list reference is kept, so later changes to it show after notifyDataSetChanged.
     */
    private List<GoodsBean> goods;

    public CartGoodsAdapter(Context context, List<GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    /**
     * 返回某一GoodsBean
     * 
     * @param position
     * @return GoodsBean
     */
    private GoodsBean getGoodsBean(int position) {
        return goods.get(position);
    }

    /**
     * 返回该商品的属性文字说明
     * 
     * @param bean
     * @return String
     */
    private static String buildAttrText(GoodsBean bean) {
        String attrText = "";
        for (GoodsAttrsBean goodsAttrsBean : bean.getGoodsAttrBean()) {
            attrText += goodsAttrsBean.getAname();
            for (GoodsAttrsValuesBean valuesBean : goodsAttrsBean.getGoodsAttrsValuesListBean()) {
                attrText += "：";
                attrText += valuesBean.getValueName();
                attrText += "\n";
            }
        }
        if (!StringUtils.isEmpty(attrText) && attrText.endsWith("\n")) {
            attrText = attrText.substring(0, attrText.length() - 1);
        }
        return attrText;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled rows get every field and the attribute visibility set again, so nothing from an
        // earlier good stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods,
                    parent, false);
        }
        WebImageView imageView = (WebImageView) ViewHolderUtil.findView(convertView,
                R.id.goods_icon_iv);
        TextView titleView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_name_tv);
        TextView priceView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_price_tv);
        TextView countView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_num_tv);
        TextView attrsView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.select_attrs_tv);
        TextView subtotalView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_subtotal_tv);

        GoodsBean bean = getGoodsBean(position);

        imageView.setURLAsync(bean.getImageUrl());
        priceView.setText(context.getString(R.string.price, bean.getPrice()));
        countView.setText(bean.getSalesNum() + "");
        titleView.setText(bean.getTitle());
        // Subtotal is unit price times quantity through DoubleUtil.mul, e.g. 19.9 × 3 = 59.7.
        subtotalView.setText(context.getString(R.string.price_subtotal,
                DoubleUtil.mul(Double.valueOf(bean.getPrice()), Long.valueOf(bean.getSalesNum()))));

        // 显示商品属性说明
        if (StringUtils.isEmpty(buildAttrText(bean).trim())) {
            // Blank or whitespace-only attribute text hides the view instead of leaving an empty
            // line.
            attrsView.setVisibility(View.GONE);
        } else {
            attrsView.setVisibility(View.VISIBLE);
            attrsView.setText(buildAttrText(bean));
        }

        return convertView;
    }

}
