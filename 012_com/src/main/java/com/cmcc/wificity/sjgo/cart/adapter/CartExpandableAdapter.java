/*
 * Backs an expandable cart list in which each group is one channel's goods and each child is one
 * goods line. Both row binders read the shared checkedGoods map, keyed by cargo id, to set
 * checkbox states and to decide which items go into a group's subtotal and submit tag. Every
 * interactive view gets the single click listener plus tags carrying its item, count or group, so
 * one listener serves all rows. Callers replace the list or the map through setCheckedGoods or
 * updateData, which redraw all rows.
 */
package com.cmcc.wificity.sjgo.cart.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车列表
 */
public final class CartExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CartGoodsListBean> cartGoodsList;
    private View.OnClickListener clickListener;
    /**
     * Held by reference and only read here, so selection changes made through the caller's map
     * show up on the next redraw.
     */
    private HashMap<String, GoodsBean> checkedGoods;

    public CartExpandableAdapter(Context context, List<CartGoodsListBean> cartGoodsList, View.OnClickListener clickListener, HashMap<String, GoodsBean> checkedGoods) {
        super();
        this.context = context;
        this.cartGoodsList = cartGoodsList;
        this.clickListener = clickListener;
        this.checkedGoods = checkedGoods;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCartChild(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflation happens only for a new row; recycled rows keep their old state, so every
        // check, tag and visibility below is set on each call in both branches, or a reused row
        // would show the previous item's state.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cart_goods_item, parent, false);
        }
        WebImageView goodsImg = (WebImageView) ViewFinder.findView(convertView, R.id.childicon);
        TextView title = (TextView) ViewFinder.findView(convertView, R.id.goods_title);
        TextView attributes = (TextView) ViewFinder.findView(convertView, R.id.goods_attributes);
        TextView price = (TextView) ViewFinder.findView(convertView, R.id.goods_item_price);
        TextView soldNum = (TextView) ViewFinder.findView(convertView, R.id.sold_num);
        ImageView minus = (ImageView) ViewFinder.findView(convertView, R.id.sold_minus);
        ImageView plus = (ImageView) ViewFinder.findView(convertView, R.id.sold_plus);
        ImageView clear = (ImageView) ViewFinder.findView(convertView, R.id.cart_clear);
        ImageView kjgIV = (ImageView) ViewFinder.findView(convertView, R.id.goods_ckg_iv);
        CheckBox check = (CheckBox) ViewFinder.findView(convertView, R.id.goods_item_checkbox);
        TextView subtotal = (TextView) ViewFinder.findView(convertView, R.id.goods_item_subtotal);

        GoodsBean goodsItem = getCartChild(groupPosition, childPosition);
        goodsImg.setURLAsync(goodsItem.getImageUrl());
        price.setText(context.getString(R.string.goods_stock_specs, goodsItem.getPrice()));
        soldNum.setText("" + goodsItem.getSalesNum());
        title.setText(goodsItem.getTitle());
        // The line total is price times count, e.g. a price of 12.5 and 3 units gives 37.5.
        subtotal.setText(context.getString(R.string.last_update_time, DoubleUtil.mul(Double.valueOf(goodsItem.getPrice()), Long.valueOf(goodsItem.getSalesNum()))));

        // Tags are rewritten on each bind so a recycled row hands the listener its current item,
        // not the one it last showed.
        clear.setTag(R.id.goods_name, goodsItem);
        clear.setOnClickListener(clickListener);
        check.setTag(R.id.goods_name, goodsItem);
        check.setOnClickListener(clickListener);
        if (checkedGoods.containsKey(goodsItem.getCargoId())) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
        minus.setOnClickListener(clickListener);
        // The count is stored as the text just displayed, so the listener receives the same value
        // the user sees, with the item under a second key.
        minus.setTag(R.id.select_sale_num, soldNum.getText().toString());
        minus.setTag(R.id.pay_all_money, goodsItem);
        plus.setOnClickListener(clickListener);
        plus.setTag(R.id.select_sale_num, soldNum.getText().toString());
        plus.setTag(R.id.pay_all_money, goodsItem);
        // When the trimmed text counts as empty under Validator.isNullLiteralOrEmpty the
        // attributes line is hidden rather than left blank.
        if (Validator.isNullLiteralOrEmpty(buildAttrsText(goodsItem).trim())) {
            attributes.setVisibility(View.GONE);
        } else {
            attributes.setVisibility(View.VISIBLE);
            attributes.setText(buildAttrsText(goodsItem));
        }
        if (goodsItem.isKjg()) {
            kjgIV.setVisibility(View.VISIBLE);
        } else {
            kjgIV.setVisibility(View.GONE);
        }
        convertView.setTag(R.id.goods_name, goodsItem);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are read live from the group's list, so changes to it need notifyDataSetChanged
        // before the list queries again.
        return cartGoodsList.get(groupPosition).getGoodsListBean().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCartGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return cartGoodsList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cart_group_item, parent, false);
        }
        CheckBox groupCheckBox = (CheckBox) ViewFinder.findView(convertView, R.id.section_checkbox);
        TextView countText = (TextView) ViewFinder.findView(convertView, R.id.section_count);
        TextView subTotalText = (TextView) ViewFinder.findView(convertView, R.id.section_subtotal_text);
        Button orderSubmit = (Button) ViewFinder.findView(convertView, R.id.section_submit);

        double subTotal = 0.0;
        CartGoodsListBean cartGroup = getCartGroup(groupPosition);
        List<GoodsBean> goodsListBeans = cartGroup.getGoodsListBean();
        long goodsTotal = 0;
        List<GoodsBean> checkedItems = new ArrayList<GoodsBean>();
        CartGoodsListBean checkedGroup = null;
        // The count sums every item's quantity, checked or not, while only checked items go on to
        // the subtotal; quantities 1, 2 and 3 show as "name(6)".
        for (GoodsBean item : goodsListBeans) {
            goodsTotal += item.getSalesNum();
            if (checkedGoods.containsKey(item.getCargoId())) {
                checkedItems.add(item);
            }
        }
        // The submit button always gets a group object: with any checked item it is a copy of this
        // channel holding only those items, otherwise an empty bean with no channel or goods set.
        if (checkedItems.size() > 0) {
            checkedGroup = new CartGoodsListBean();
            checkedGroup.setChannel_id(cartGroup.getChannel_id());
            checkedGroup.setChannel_name(cartGroup.getChannel_name());
            checkedGroup.setGoodsListBean(checkedItems);
        } else {
            checkedGroup = new CartGoodsListBean();
        }
        // With checked lines of 2 × 10.5 and 1 × 4 the subtotal becomes 21 + 4 = 25.0.
        for (GoodsBean item : checkedItems) {
            subTotal = DoubleUtil.add(subTotal, DoubleUtil.mul(item.getSalesNum(), item.getPrice()));
        }
        // The group box shows checked only when every item is checked; an empty group also counts,
        // since 0 equals 0.
        if (checkedItems.size() == goodsListBeans.size()) {
            groupCheckBox.setChecked(true);
        } else {
            groupCheckBox.setChecked(false);
        }
        groupCheckBox.setOnClickListener(clickListener);
        // The group box carries the group's full item list, not only the checked part.
        groupCheckBox.setTag(R.id.goods_name, goodsListBeans);
        countText.setText(cartGroup.getChannel_name() + "(" + goodsTotal + ")");
        // The subtotal is formatted into a string resource and parsed with Html.fromHtml, so
        // markup in that string styles the amount.
        subTotalText.setText(Html.fromHtml(context.getString(2131165239, subTotal)));
        orderSubmit.setTag(R.id.goods_name, checkedGroup);
        orderSubmit.setOnClickListener(clickListener);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Indexes straight into the list; an out-of-range position throws IndexOutOfBoundsException.
     */
    private CartGoodsListBean getCartGroup(int groupPosition) {
        return cartGoodsList.get(groupPosition);
    }

    private GoodsBean getCartChild(int groupPosition, int childPosition) {
        return getCartGroup(groupPosition).getGoodsListBean().get(childPosition);
    }

    /**
     * Builds lines such as "Color：Red\nSize：L" by appending each value as "：value" and a newline
     * after the attribute name; two values give "Color：Red\n：Blue", and an attribute with none
     * runs straight into the next name. The last newline is then cut.
     */
    private static String buildAttrsText(GoodsBean goodsBean) {
        String result = "";
        List<GoodsAttrsBean> goodsAttrBeanList = goodsBean.getGoodsAttrBean();
        for (GoodsAttrsBean attr : goodsAttrBeanList) {
            result += attr.getAname();
            List<GoodsAttrsValuesBean> goodsAttrsValuesListBeans = attr.getGoodsAttrsValuesListBean();
            for (GoodsAttrsValuesBean value : goodsAttrsValuesListBeans) {
                result += "：" + value.getValueName() + "\n";
            }
        }
        if (!Validator.isNullLiteralOrEmpty(result) && result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Swaps in a new selection map and redraws so checkboxes, group subtotals and submit tags
     * follow it.
     */
    public void setCheckedGoods(HashMap<String, GoodsBean> checkedGoods) {
        this.checkedGoods = checkedGoods;
        notifyDataSetChanged();
    }

    /**
     * Replaces list and selection together before one redraw, so rows are never drawn from a new
     * list with an old map.
     */
    public void updateData(List<CartGoodsListBean> cartGoodsList, HashMap<String, GoodsBean> checkedGoods) {
        this.cartGoodsList = cartGoodsList;
        this.checkedGoods = checkedGoods;
        notifyDataSetChanged();
    }
}
