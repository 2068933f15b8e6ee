/*
 * Shows coupons in a ListView and makes the list exactly as tall as all its rows. The items list,
 * listView, activity and image options come from ScoreAdapter. updateItems appends a batch and
 * resizes the list, getView binds each row through a reused holder, and each row gets a
 * CouponClickListener for its position.
 */
package com.obvalin.wifipre.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.Score;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 优惠券列表适配器
 * 
 */
public final class CouponListAdapter extends ScoreAdapter {
    Context context;

    public CouponListAdapter(Activity activity, ListView view) {
        super(activity, view);
        context = activity;
    }
    
    /**
     * Casts the stored Score, so every element in items must be a Coupon, or this throws
     * ClassCastException.
     */
    public final Coupon getCoupon(int position) {
        return (Coupon) items.get(position);
    }

    @Override
    public final void updateItems(ArrayList<? extends Score> result) {
        // Appends rather than replaces, so successive batches build up in the list.
        items.addAll(result);
        // 计算listview的高度
        int h = 0;
        for (int i = 0; i < getCount(); i++) {
            View listItem = getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row measures to its natural
            // height; rows are inflated fresh through getView with no recycled view.
            listItem.measure(0, 0);
            h += listItem.getMeasuredHeight();
        }

        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus the gaps between them, e.g. three rows of 100 px with a 2 px divider give 300
        // + 2 × 2 = 304 px.
        params.height = h + (listView.getDividerHeight() * (getCount() - 1));
        listView.setFocusable(false);
        listView.setLayoutParams(params);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids change when items before a row change.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = LayoutInflater.from(activity);

        Coupon coupon = getCoupon(position);

        CouponViewHolder holder;

        if (convertView == null) {
            holder = new CouponViewHolder();

            convertView = vi.inflate(R.layout.predetermine_shop_privilege_item, null);

            holder.image = (ImageView) convertView.findViewById(R.id.ivImage_shop_privilege_item);
            holder.mark = (ImageView) convertView.findViewById(R.id.ivMark_shop_privilege_item);
            holder.name = (TextView) convertView.findViewById(R.id.tvName_shop_privilege_item);
            holder.support = (TextView) convertView.findViewById(R.id.tvSupport_shop_privilege_item);
            holder.distance = (TextView) convertView.findViewById(R.id.tvDistance_shop_privilege_item);

            convertView.setTag(holder);
        }
        else {
            holder = (CouponViewHolder) convertView.getTag();
            // Clears a recycled row's old picture so it is not shown while the new one loads or
            // when this coupon has no image.
            holder.image.setImageBitmap(null);
        }

        if (coupon.required) {
            holder.mark.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE keeps the mark's space, so rows with and without it line up.
            holder.mark.setVisibility(View.INVISIBLE);
        }

        // A new listener per binding keeps the captured position in step with the row's current
        // position after recycling.
        convertView.setOnClickListener(new CouponClickListener(this, position));

        if (!TextUtils.isEmpty(coupon.image)) {
            ImageLoader.getInstance().displayImage(coupon.image, holder.image, displayOptions, imageListener);
        }
        holder.name.setText(coupon.name);
        if (coupon.short_comment == null) {
            holder.support.setText("暂无描述");
        }
        else {
            holder.support.setText(coupon.short_comment);
        }
        holder.support.setTextColor(context.getResources().getColor(R.color.red));

        if (coupon.shop != null) {
            holder.distance.setText(coupon.shop.name);
        }

        return convertView;
    }

    final class CouponViewHolder {
        ImageView image, mark;
        TextView name, support, distance;
    }
}
