/*
 * Binds NewCouponBean items to coupon rows that show the name, discount and description, and
 * recycles row views. Every row's content area gets the same click listener from the caller. The
 * bean is stored as that area's plain tag, so the listener can tell which coupon was tapped from
 * the clicked view alone. The row's background follows the coupon type.
 */
package com.cmcc.wificity.sjgo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.view.ViewFinder;

import java.util.List;

public final class CouponAdapter extends BaseAdapter {
    private Context context;
    private List<NewCouponBean> coupons;

    /**
     * Shared by every row; it receives the clicked content view, whose tag holds the bound bean.
     */
    private OnClickListener itemClickListener;

    public CouponAdapter(Context context, List<NewCouponBean> coupons, OnClickListener itemClickListener) {
        this.context = context;
        this.coupons = coupons;
        this.itemClickListener = itemClickListener;
    }

    private NewCouponBean getBean(int position) {
        return this.coupons.get(position);
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_coupoin_item, null);
            View row = view.findViewById(R.id.coupon_content);
            // The background the layout was inflated with is stored under the coupon_content key.
            // A recycled row that was coloured for an earlier coupon can then be restored when the
            // new coupon has no matching type.
            row.setTag(R.id.coupon_content, row.getBackground());
        }
        LinearLayout content = ViewFinder.findView(view, R.id.coupon_content);
        TextView couponName = ViewFinder.findView(view, R.id.coupon_name);
        TextView discount = ViewFinder.findView(view, R.id.coupon_count);
        TextView expDate = ViewFinder.findView(view, R.id.coupon_exp_date);

        NewCouponBean bean = getBean(position);

        couponName.setText(bean.getCouponName());
        // Concatenating with "" passes a string to setText, so a numeric discount such as 5 is
        // shown as "5" instead of going to the setText(int) overload, which takes a resource id.
        discount.setText(bean.getDiscount() + "");
        expDate.setText(bean.getCouponDesc());

        // Types "0" to "4" pick one of five colours. For null or any other type the background the
        // row had when inflated is put back.
        if (bean.getCouponType() != null && "0".equals(bean.getCouponType())) {
            content.setBackgroundColor(context.getResources().getColor(R.color.coupon_1));
        } else if (bean.getCouponType() != null && "1".equals(bean.getCouponType())) {
            content.setBackgroundColor(context.getResources().getColor(R.color.coupon_2));
        } else if (bean.getCouponType() != null && "2".equals(bean.getCouponType())) {
            content.setBackgroundColor(context.getResources().getColor(R.color.coupon_3));
        } else if (bean.getCouponType() != null && "3".equals(bean.getCouponType())) {
            content.setBackgroundColor(context.getResources().getColor(R.color.coupon_4));
        } else if (bean.getCouponType() != null && "4".equals(bean.getCouponType())) {
            content.setBackgroundColor(context.getResources().getColor(R.color.coupon_5));
        } else {
            content.setBackgroundDrawable((Drawable) content.getTag(R.id.coupon_content));
        }

        content.setOnClickListener(itemClickListener);
        // The keyed tag holding the original background is separate from this plain tag, so
        // setting the bean does not overwrite it.
        content.setTag(bean);

        return view;
    }

}
