/*
 * Stores the tapped coupon as OrderFragment's selection and updates the status images so that only
 * the tapped row shows the selected image.
 */
package com.cmcc.wificity.sjgo.order;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.Coupon;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {

    final OrderFragment page;

    CouponItemClickListener(OrderFragment fragment) {
        page = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        page.selectedCouponInfo = (Coupon) page.couponList.get(position);

        Log.e("zzzzzzzzzzzz", "优惠券金额 = " + page.selectedCouponInfo.getDiscount());

        // Rows are found by list position minus the first visible position, because getChildAt
        // indexes only the child views on screen. For example, with first visible position 3,
        // position 5 is child 2.
        for (int i = 0; i < page.couponList.size(); i++) {
            if (position == i) {
                ImageView selectImg = (ImageView) view.findViewById(R.id.status_image);
                selectImg.setBackgroundResource(2130837505);
            } else {
                // 将ImageVIew的状态按钮都置为不选中状态
                View tempView = page.couponListView.getChildAt(i - parent.getFirstVisiblePosition());
                // rows scrolled out of view have no child view
                if (tempView != null) {
                    ImageView tempImageView = (ImageView) tempView.findViewById(R.id.status_image);
                    tempImageView.setBackgroundResource(2130837504);
                }
            }
        }
    }
}
