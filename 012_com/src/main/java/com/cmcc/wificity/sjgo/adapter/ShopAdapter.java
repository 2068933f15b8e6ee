/*
 * List adapter for shop rows with two layouts chosen at construction. Compact mode hides the logo,
 * title and delivery text and shows the score on a rating bar. Full mode loads a round logo
 * asynchronously and shows the title, score text and delivery info, and hides the rating bar. Both
 * modes show the activity text, plus a service phone line only when a phone is present.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.ShopBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.ViewFinder;
import com.cmcc.wificity.sjgo.view.WebImageView;

import java.util.List;

/**
 * 自定义适配器
 */

public final class ShopAdapter extends BaseAdapter {

    /**
     * Set only by the constructor, so the mode is fixed for the adapter's life.
     */
    private boolean compact = false;
    private List<ShopBean> items; // 数据集合列表
    private Context context; // 环境

    /**
     * 构造器
     * @param context 上下文句柄
     * @param list 传递进来的数据集合
     * @param compact 是否只显示评分等简要信息
     */
    public ShopAdapter(Context context, List<ShopBean> list, boolean compact) {
        this.context = context;
        this.items = list;
        this.compact = compact;
    }
    
    private ShopBean getBean(int position) {
        return items.get(position);
    }
    
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: a fresh row is inflated on each call, so no visibility or
        // text from an earlier row carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
        RelativeLayout imgLayout = (RelativeLayout) ViewFinder.find(convertView, R.id.img_layout);
        WebImageView shopIcon = (WebImageView) ViewFinder.find(convertView, R.id.shop_icon);
        TextView shop_title = (TextView) ViewFinder.find(convertView, R.id.shop_title);
        RatingBar ratingBar = (RatingBar) ViewFinder.find(convertView, R.id.ratingBar);
        TextView ratingText = (TextView) ViewFinder.find(convertView, R.id.ratingText);
        TextView deliverText = (TextView) ViewFinder.find(convertView, R.id.deliverText);
        TextView activityText = (TextView) ViewFinder.find(convertView, R.id.activityText);
        TextView telephoneText = (TextView) ViewFinder.find(convertView, R.id.telephoneText);
        ShopBean shopBean = getBean(position);
        if (compact) {
        	imgLayout.setVisibility(View.GONE);
        	shop_title.setVisibility(View.GONE);
        	// score must parse as a float here, for example "4.5" gives rating 4.5; a non-numeric
        	// string throws NumberFormatException.
        	ratingBar.setRating(Float.parseFloat(shopBean.score));
        	ratingText.setText(shopBean.score + "分");
        	ratingText.setTextColor(context.getResources().getColor(R.color.color_434343));
        	deliverText.setVisibility(View.GONE);
        	activityText.setText(shopBean.activity);
        	// An empty phone, as StringUtils.isEmpty judges it, hides the line; otherwise the line
        	// is shown with a label before the number.
        	if(StringUtils.isEmpty(shopBean.servicePhone)) {
        		telephoneText.setVisibility(View.GONE);
        	} else {
        		telephoneText.setVisibility(View.VISIBLE);
        		telephoneText.setText("客服：" + shopBean.servicePhone);
        	}
        } else {
        	// The default drawable and the circle flag are set before the URL is requested.
        	shopIcon.setDefautDrawable(context.getResources().getDrawable(R.drawable.place_img_small));
            shopIcon.setCircle(true);
        	shopIcon.setURLAsync(shopBean.logoUrl);
        	shop_title.setText(shopBean.name);
        	// Full mode shows the score only as text.
        	ratingBar.setVisibility(View.GONE);
        	ratingText.setText(shopBean.score + "分");
        	deliverText.setText(shopBean.deliveryInfo);
        	activityText.setText(shopBean.activity);
        	if(StringUtils.isEmpty(shopBean.servicePhone)) {
        		telephoneText.setVisibility(View.GONE);
        	} else {
        		telephoneText.setVisibility(View.VISIBLE);
        		telephoneText.setText("客服：" + shopBean.servicePhone);
        	}
        }
        return convertView;
    }

}
