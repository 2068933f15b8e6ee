/*
 * Backs a list with the activity's refundItems, one row per RefundReturnBean. Rows are inflated
 * once and reused. Each bind writes the title into the first text view and either clears the
 * second or fills it with the item's URL. When a URL is present, the activity becomes the click
 * listener and the URL is stored as a keyed tag, so one listener can tell rows apart.
 */
package com.cmcc.wificity.sjgo.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.goods.bean.RefundReturnBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cmcc.wificity.sjgo.view.ViewFinder;

final class ReturnsAdapter extends BaseAdapter {
    final ReturnsAndRefundIntroductionsActivity activity;

    /**
     * Casts the element at position i, so refundItems must hold only RefundReturnBean instances; a
     * position outside the list throws.
     */
    private RefundReturnBean getRefund(int i)
    {
        return (RefundReturnBean)activity.refundItems.get(i);
    }

    public final int getCount()
    {
        return activity.refundItems.size();
    }

    public final Object getItem(int i)
    {
        return getRefund(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        android.view.View view1;
        if(view == null)
            view1 = LayoutInflater.from(activity.getActivity()).inflate(0x7f030057, null);
        else
            view1 = view;
        TextView textview = (TextView)ViewFinder.findView(view1, 0x7f05007a);
        TextView textview1 = (TextView)ViewFinder.findView(view1, 0x7f0501a7);
        RefundReturnBean refundreturnbean = getRefund(i);
        // A row without a URL also clears the listener and tag, because a recycled view may still
        // carry them from a row that had a link.
        if(Validator.isNullLiteralOrEmpty(refundreturnbean.getUrl()))
        {
            textview.setText(refundreturnbean.getTitle());
            textview1.setText("");
            textview1.setOnClickListener(null);
            textview1.setTag(0x7f05000c, null);
        }
        else
        {
            textview.setText((new StringBuilder(String.valueOf(refundreturnbean.getTitle())))
            		.append("\uFF1A").toString());
            
            textview1.setText(refundreturnbean.getUrl());
            textview1.setOnClickListener(this.activity);
            textview1.setTag(0x7f05000c, refundreturnbean.getUrl());
        }
        return view1;
    }

    private ReturnsAdapter(ReturnsAndRefundIntroductionsActivity returnsandrefundintroductionsactivity)
    {
    	activity = returnsandrefundintroductionsactivity;
    }

    /**
     * Package-visible entry point that passes the activity on to the private constructor.
     */
    ReturnsAdapter(ReturnsAndRefundIntroductionsActivity returnsandrefundintroductionsactivity, byte flag)
    {
        this(returnsandrefundintroductionsactivity);
    }
}
