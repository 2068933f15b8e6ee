/*
 * Adapter that draws one horizontal bar per BillItem in a list. Each row shows a shortened title,
 * an orange count message followed by 次, and a TextView bar whose width grows with the item's
 * count. The caller supplies the maximum line length and the divisor that decide how much of that
 * length one unit of count takes.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.bean.BillItem;

import java.util.List;

/**
 * 清单列表适配器
 */
public final class BillLineAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BillItem> bills;
    // 最大的线条长度
    private int maxCount;
    // 占最大线条比例
    private int barDivisor;

    /**
     * barDivisor must not be zero, because getView divides by it and integer division by zero
     * throws ArithmeticException; the bills list is kept by reference, not copied.
     */
    public BillLineAdapter(Context context, List<BillItem> bills,
                           int maxLineLength, int barDivisor) {
        inflater = LayoutInflater.from(context);
        this.bills = bills;
        this.maxCount = maxLineLength;
        this.barDivisor = barDivisor;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        BillLineViewHolder holder;
        if (convertview == null) {
            // Inflating with a null parent drops the root's XML layout params; the bar's params
            // are replaced below anyway.
            convertview = inflater.inflate(R.layout.violation_bill_line_listitem, null);
            holder = new BillLineViewHolder();
            holder.nameText = (TextView) convertview.findViewById(R.id.name);
            holder.numText = (TextView) convertview.findViewById(R.id.num);
            holder.lineView = (TextView) convertview
                    .findViewById(R.id.line_in);
            // The holder is stored as the tag so a recycled row skips the findViewById lookups.
            convertview.setTag(holder);
        } else {
            holder = (BillLineViewHolder) convertview.getTag();
        }
        BillItem item = bills.get(position);
        String text = item.title;
        // Titles longer than five characters keep their first four plus "..", so a six-character
        // title becomes four characters and two dots, while a five-character one is shown whole.
        if (text != null && text.length() > 5) {
            String subText = text.substring(0, 4);
            text = subText + "..";
        }
        holder.nameText.setText(text);
        holder.numText.setText(Html.fromHtml("<font color=\"#e67442\">"
                + item.message + "</font>次"));
        // Integer math runs left to right and each division truncates. With barDivisor 10,
        // maxCount 900 and count 3: 900/9=100, *6=600, /10=60, *3=180. Any maxCount below 9
        // gives width 0.
        int width = maxCount / 9 * 6 / barDivisor * item.count;
        // The computed width is applied in pixels, and the height wraps the bar's text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.lineView.setLayoutParams(params);
        // 设置drawable数字
        holder.lineView.setBackgroundResource(item.sequence);
        // 设置显示数字
        holder.lineView.setText(item.code);

        return convertview;
    }

    private final class BillLineViewHolder {
        TextView nameText;
        TextView numText;
        TextView lineView;
    }

}
