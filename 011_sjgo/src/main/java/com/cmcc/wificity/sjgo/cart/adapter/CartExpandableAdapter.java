/*
 * Backs a shopping-cart expandable list where each group is one store's goods and each child is
 * one good. Selection is a caller-supplied map keyed by cargo id, replaced through setData or
 * setSelectedGoods. The constructor starts one postage request for the first good's channel id,
 * and on success PostageCallback writes the reply into postageInfo. Each group row sums its
 * selected goods and, once postageInfo is present, runs computePostageTotals for freight and tax.
 * Every checkbox, quantity, delete and select click goes to the one caller listener, with the bean
 * or list stored in view tags.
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
import com.cmcc.wificity.sjgo.bean.PostageBean;
import com.cmcc.wificity.sjgo.response.PostageParser;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.CartGoodsListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsAttrsValuesBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.cmcc.wificity.sjgo.view.ViewHolderUtil;
import com.cylalix.afinal.http.ManagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品列表适配器
 */
public final class CartExpandableAdapter extends BaseExpandableListAdapter {
    
	private List<CartGoodsListBean> goodsGroups;
    /**
     * Selected goods keyed by cargo id; this adapter only tests whether a key is present and never
     * reads the values.
     */
    private HashMap<String, GoodsBean> selectedGoods;
    /**总额**/
    TextView totalPriceView;
    TextView taxesView;
    TextView freightView;
    /**
     * Postage rules from the server, null until PostageCallback gets a reply with result code 200;
     * while null, group rows leave the freight, tax and total text as it was.
     */
    PostageBean postageInfo;
    
    /**
     * Built with this adapter so the callback can write postageInfo and use context for its error
     * dialogs.
     */
    private ManagerListener<ResultBean> postageCallback = new PostageCallback(this);
    
    Context context;
    
    private View.OnClickListener clickListener;

    /**
     * Written by getGroupView only when that group has selected goods, so it holds the running
     * subtotal of the last such group bound.
     */
    double checkedSubtotal = 0;

    /**
     * Swapping the map and redrawing makes every checkbox and group total be recomputed from the
     * new selection.
     */
    public void setSelectedGoods(HashMap<String, GoodsBean> selectedGoods) {
    	this.selectedGoods = selectedGoods;
    	notifyDataSetChanged();
    }
    
    /**
     * Replaces groups and selection together, then redraws; no new postage request is made, so
     * postageInfo stays as fetched for the constructor's store.
     */
    public void setData(List<CartGoodsListBean> goodsGroups,
    		HashMap<String, GoodsBean> selectedGoods) {
    	this.goodsGroups = goodsGroups;
    	this.selectedGoods = selectedGoods;
    	notifyDataSetChanged();
    }
    
    public CartExpandableAdapter(Context context,
    		List<CartGoodsListBean> goodsGroups, View.OnClickListener clickListener, 
    		HashMap<String, GoodsBean> selectedGoods) {
        this.context = context;
        this.goodsGroups = goodsGroups;
        this.clickListener = clickListener;
        this.selectedGoods = selectedGoods;
        // The request is made only for a non-empty list, and the store id is taken from the first
        // good of the first group, which must therefore hold at least one good.
        if(goodsGroups != null && goodsGroups.size() > 0) {
        	String requestUrl = "http://203.0.113.10:8082/ModernTaoPlugIn/store/postageNote?storeId=";
        	String storeId = goodsGroups.get(0).getGoodsListBean().get(0).getChannelId();
    	    PostageParser requestManager = new PostageParser(this.context, requestUrl + storeId);
            // The listener is attached before startManager so the reply reaches postageCallback.
            requestManager.setManagerListener(postageCallback);
    		requestManager.startManager();
        }
        
    }

    /**
     * 返回该Group数据
     *
     * @param groupPosition
     */
    private CartGoodsListBean getGroupBean(int groupPosition) {
        return goodsGroups.get(groupPosition);
    }

    /**
     * 返回某一子GoodsBean.
     *
     * @param groupPosition
     * @param childPosition
     * @return GoodsBean
     */
    private GoodsBean getChildBean(int groupPosition, int childPosition) {
        return goodsGroups.get(groupPosition).getGoodsListBean().get(childPosition);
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

    /**
     * 计算所选商品的运费和税费
     *
     * @param postage
     * @param goods 
     * @return Map<String,Double>
     */
    private static Map<String, Double> computePostageTotals(PostageBean postage, List<GoodsBean> goods) {
        Map<String, Double> map = new HashMap<String, Double>();
        if (goods.size() > 0) {
            boolean isFreePost = false;
            double totalPrice = 0;
            double goodsWeight = 0;
            double mTaxesTotal = 0;
            for (GoodsBean bean : goods) {
                if (bean.isFreePost()) {
                    isFreePost = true;
                }
                totalPrice = DoubleUtil.add(totalPrice, DoubleUtil.mul(bean.getPrice(), bean.getSalesNum()));
                goodsWeight = DoubleUtil.add(goodsWeight, DoubleUtil.mul(bean.getGoodsWeight(), bean.getSalesNum()));
                mTaxesTotal = DoubleUtil.add(mTaxesTotal,
                        DoubleUtil.mul(DoubleUtil.mul(bean.getPrice(), bean.getSalesNum()), bean.getTax()));
            }
            goodsWeight = Math.ceil(goodsWeight);
            // Freight rules are tried in order: a zero postage fee, then any one free-post good,
            // which frees the whole list, then the weight rate for this channel, then the price
            // threshold.
            if (postage.postageFee == 0) {
                map.put("mFreeTotal", 0.0);
            } else if (isFreePost) {
                map.put("mFreeTotal", 0.0);
            } else if ("155".equals(goods.get(0).getChannelId())) { // 按重量计费：首重6元，续重每单位2.5元
                // Weight 2.3 rounds up to 3, giving 6 + 2.5 × (3 − 1) = 11; any weight up to 1
                // costs 6.
                if (goodsWeight <= 1) {
                    map.put("mFreeTotal", 6.0);
                } else {
                    map.put("mFreeTotal",
                            DoubleUtil.add(6, DoubleUtil.mul(2.5, DoubleUtil.sub(goodsWeight, 1))));
                }
            } else if (postage != null) {
                // Below the threshold the flat fee applies, at or above it freight is 0; e.g. a
                // total of 80 against a threshold of 99 pays postageFee.
                if (totalPrice < postage.freePostageThreshold) {
                    map.put("mFreeTotal", postage.postageFee);
                } else {
                    map.put("mFreeTotal", 0.00);
                }
            }

            // 税费超过50元才收取
            if (goods.get(0).isKjg()) {
                // Whether tax applies is decided by the first good alone; e.g. 200 × 2 × rate 0.1
                // = 40 gives 0, while 60 would be charged in full.
                if (mTaxesTotal > 50.00) {
                    map.put("mTaxesTotal", mTaxesTotal);
                } else {
                    map.put("mTaxesTotal", 0.0);
                }
            } else {
                map.put("mTaxesTotal", 0.0);
            }

            return map;
        }
        return map;
    }  
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions; hasStableIds returns false, so they are not relied on across
        // data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {

        // Rows are recycled, so each text, tag, checkbox state and visibility below is set on
        // every call, not only after inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_product,
                    parent, false);
        }
        WebImageView imageView = (WebImageView) ViewHolderUtil.findView(convertView,
                R.id.goods_icon_iv);
        TextView titleView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_name_tv);
        TextView learnNumView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.select_attrs_tv);
        TextView priceView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_price_tv);
        final TextView countView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_num_tv);
        
        ImageView minusView = (ImageView) ViewHolderUtil.findView(convertView,
                R.id.number_minus_iv);
        ImageView plusView = (ImageView) ViewHolderUtil.findView(convertView,
                R.id.number_plus_iv);
        ImageView deleteView = (ImageView) ViewHolderUtil.findView(convertView,
                R.id.delete_goods_iv);
        ImageView moneyView = (ImageView) ViewHolderUtil.findView(convertView,
                R.id.kjg_symbol_iv);
        
        CheckBox checkBox = (CheckBox) ViewHolderUtil.findView(convertView,
                R.id.check_cart_cb);
        
        TextView subtotalView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.goods_subtotal_tv);

        GoodsBean bean = getChildBean(groupPosition, childPosition);

        imageView.setURLAsync(bean.getImageUrl());
        priceView.setText(context.getString(R.string.price, bean.getPrice()));
        countView.setText(bean.getSalesNum() + "");
        titleView.setText(bean.getTitle());
        subtotalView.setText(context.getString(R.string.price_subtotal,
                DoubleUtil.mul(Double.valueOf(bean.getPrice()), Long.valueOf(bean.getSalesNum()))));
        // The delete button and checkbox carry the bean under key_object_data so the shared
        // listener knows which good was clicked.
        deleteView.setTag(R.id.key_object_data, bean);
        deleteView.setOnClickListener(clickListener);

        checkBox.setTag(R.id.key_object_data, bean);
        checkBox.setOnClickListener(clickListener);
        
        // Checked state is set both ways so a recycled row never keeps another good's tick.
        if (selectedGoods.containsKey(bean.getCargoId())) {
        	checkBox.setChecked(true);
        } else {
        	checkBox.setChecked(false);
        }

        minusView.setOnClickListener(clickListener);
        // Quantity buttons carry the count as shown text under key_count and the bean under
        // key_bean.
        minusView.setTag(R.id.key_count, countView.getText().toString());
        minusView.setTag(R.id.key_bean, bean);
        plusView.setOnClickListener(clickListener);
        plusView.setTag(R.id.key_count, countView.getText().toString());
        plusView.setTag(R.id.key_bean, bean);

        // 显示商品属性说明
        if (StringUtils.isEmpty(buildAttrText(bean).trim())) {
            learnNumView.setVisibility(View.GONE);
        } else {
            learnNumView.setVisibility(View.VISIBLE);
            learnNumView.setText(buildAttrText(bean));
        }
        
        // kjg 商品显示标志
        if (bean.isKjg()) {
        	moneyView.setVisibility(View.VISIBLE);
        } else {
        	moneyView.setVisibility(View.GONE);
        }
        
        convertView.setTag(R.id.key_object_data, bean);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return goodsGroups.get(groupPosition).getGoodsListBean().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return goodsGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds a store row: counts all units for the title, gathers the selected goods, totals their
     * price, and shows freight, tax and grand total once postage rules have arrived.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_group,
                    parent, false);
        }

        final CheckBox checkBox = (CheckBox) ViewHolderUtil.findView(convertView,
                R.id.select_goods_store_cb);
        TextView titleView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.store_name_tv);
        TextView postageView = (TextView) ViewHolderUtil.findView(convertView,
                R.id.store_total_tv);
        Button selectButton = (Button) ViewHolderUtil.findView(convertView,
                R.id.cart_group_select_bt);
        // These shared fields are reassigned on every group bind, so they end up pointing to the
        // views of the last group row bound.
        totalPriceView = (TextView) ViewHolderUtil.findView(convertView, R.id.total_price_tv);
        taxesView = (TextView) ViewHolderUtil.findView(convertView, R.id.taxes_tv);
        freightView = (TextView) ViewHolderUtil.findView(convertView, R.id.freight_tv);
        
        CartGoodsListBean groupBean = getGroupBean(groupPosition);

        List<GoodsBean> goodsBeans = groupBean.getGoodsListBean();
        
        long totalCount = 0;
        
        List<GoodsBean> selectedGoodsBeans = new ArrayList<GoodsBean>();
        // A separate group bean holding only the selected goods, attached to the select button;
        // with nothing selected it stays blank, with no channel or goods set.
        CartGoodsListBean selectedGroupBean = new CartGoodsListBean();
        
        for (GoodsBean bean : goodsBeans) {
        	// The title count sums quantities of every good, selected or not; goods with 2 and 3
        	// units show as (5).
        	totalCount += bean.getSalesNum();
        	if (selectedGoods.containsKey(bean.getCargoId())) {
        		selectedGoodsBeans.add(bean);
        	}
        }
        
        // selectedGoodsBeans赋值给selectedGroupBean
        if (selectedGoodsBeans.size() > 0) {
        	selectedGroupBean.setChannel_id(groupBean.getChannel_id());
        	selectedGroupBean.setChannel_name(groupBean.getChannel_name());
        	selectedGroupBean.setGoodsListBean(selectedGoodsBeans);
        } else {
        	selectedGroupBean = new CartGoodsListBean();
        }
        
        double totalPrice = 0;
        for (GoodsBean bean : selectedGoodsBeans) {
        	totalPrice = DoubleUtil.add(totalPrice, DoubleUtil.mul(bean.getSalesNum(), bean.getPrice()));
        	checkedSubtotal = totalPrice;
        }
        
        // The store box is ticked only when every good is selected; an empty group counts as fully
        // selected since 0 equals 0.
        if (selectedGoodsBeans.size() == goodsBeans.size()) {
        	checkBox.setChecked(true);
        } else {
        	checkBox.setChecked(false);
        }

        checkBox.setOnClickListener(clickListener);
        // The store checkbox carries the group's whole goods list, not just the selected ones.
        checkBox.setTag(R.id.key_object_data, goodsBeans);

        titleView.setText(groupBean.getChannel_name() + "(" + totalCount + ")");

        // The raw double is joined to the text, so 12.5 shows as ￥12.5 with no fixed decimals.
        totalPriceView.setText("￥" + totalPrice);
        if (postageInfo != null) {
            Map<String, Double> map = computePostageTotals(postageInfo, selectedGoodsBeans);
            // An empty map means nothing is selected, so zero freight, tax and total are shown.
            if (map.size() > 0) {
            	freightView.setText("￥" + map.get("mFreeTotal"));
                taxesView.setText("￥" + map.get("mTaxesTotal"));
                // Grand total is selected subtotal plus freight plus tax, e.g. 80 + 10 + 0 = 90.
                postageView.setText(Html.fromHtml(context.getString(R.string.total_price,
                		totalPrice + map.get("mFreeTotal") + map.get("mTaxesTotal"))));
            } else {
            	freightView.setText("￥0.00");
                taxesView.setText("￥0.00");
                postageView.setText(Html.fromHtml(context.getString(R.string.total_price, "0.00")));
            }
        }
        
        selectButton.setTag(R.id.key_object_data, selectedGroupBean);
        selectButton.setOnClickListener(clickListener);
        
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

}
