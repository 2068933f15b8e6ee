/*
 * Shows a flat, read-only list of goods, one row per item with image, title, price, "×" count,
 * line total and attribute text. Unlike the cart adapter it sets no listeners or tags and reads no
 * selection state, so rows only mirror the goods list passed to the constructor.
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
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class GoodsListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and never replaced, so changes to the caller's list appear only after
     * notifyDataSetChanged.
     */
    private List<GoodsBean> goodsList;

    public GoodsListAdapter(Context context, List<GoodsBean> goodsList) {
        super();
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full, including the attributes visibility, so none of the
        // previous item's state carries over.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.pay_goods_item, parent, false);
        }
        WebImageView goodsImg = (WebImageView) ViewFinder.findView(convertView, R.id.childicon);
        TextView title = (TextView) ViewFinder.findView(convertView, R.id.goods_title);
        TextView price = (TextView) ViewFinder.findView(convertView, R.id.goods_item_price);
        TextView soldNum = (TextView) ViewFinder.findView(convertView, R.id.sold_num);
        TextView attributes = (TextView) ViewFinder.findView(convertView, R.id.goods_attributes);
        TextView subtotal = (TextView) ViewFinder.findView(convertView, R.id.goods_item_subtotal);

        GoodsBean goodsItem = getGoodsItem(position);
        goodsImg.setURLAsync(goodsItem.getImageUrl());
        price.setText(context.getString(R.string.goods_stock_specs, goodsItem.getPrice()));
        // The count shows as e.g. "×3" here, whereas the cart row shows the bare number.
        soldNum.setText("×" + goodsItem.getSalesNum());
        title.setText(goodsItem.getTitle());
        // The line total is price times count: a price of 8.5 with 4 units gives 34.0.
        subtotal.setText(context.getString(
                R.string.last_update_time,
                DoubleUtil.mul(Double.valueOf(goodsItem.getPrice()),
                        Long.valueOf(goodsItem.getSalesNum()))));
        // The check uses the trimmed text, but when shown the untrimmed text is set.
        if (Validator.isNullLiteralOrEmpty(buildAttrsText(goodsItem).trim())) {
            attributes.setVisibility(View.GONE);
        } else {
            attributes.setVisibility(View.VISIBLE);
            attributes.setText(buildAttrsText(goodsItem));
        }

        return convertView;
    }

    private GoodsBean getGoodsItem(int position) {
        return goodsList.get(position);
    }

    /**
     * Uses the same format as the cart adapter: two attributes give "Color：Red\nSize：L". The final
     * character, the trailing newline, is cut off when the text ends with one.
     */
    private static String buildAttrsText(GoodsBean goodsBean) {
        String result = "";
        List<GoodsAttrsBean> goodsAttrBeanList = goodsBean.getGoodsAttrBean();
        for (GoodsAttrsBean attr : goodsAttrBeanList) {
            // An attribute with no values adds only its name with no separator or newline, so it
            // joins the following attribute's name.
            result += attr.getAname();
            List<GoodsAttrsValuesBean> goodsAttrsValuesListBeans = attr.getGoodsAttrsValuesListBean();
            // Several values under one attribute each start their own line with "：", e.g.
            // "Color：Red\n：Blue".
            for (GoodsAttrsValuesBean value : goodsAttrsValuesListBeans) {
                result += "：" + value.getValueName() + "\n";
            }
        }
        if (!Validator.isNullLiteralOrEmpty(result) && result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
