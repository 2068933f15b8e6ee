/*
 * Binds a list of bill records to rows showing a plate number. When a record has actions, the row
 * also shows three summary lines for violation count, points and fines, each with a percentile
 * sentence. Rows are recycled through a view holder kept in the row's tag, so every bind resets
 * visibility and the click listener. Only rows with actions open the detail screen through
 * BillItemClickListener.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;

import java.util.List;

public final class BillListAdapter extends BaseAdapter {

	/**
	 * Package-private so BillItemClickListener can start activities from it.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied, so changes to the caller's list appear after
	 * notifyDataSetChanged.
	 */
	private List<ViolationBillDetail> bills;

	public BillListAdapter(Context context, List<ViolationBillDetail> bills) {
		this.inflater = LayoutInflater.from(context);
		this.bills = bills;
		this.context = context;
	}

	@Override
	public final int getCount() {

		return bills.size();

	}

	@Override
	public final Object getItem(int position) {

		return bills.get(position);

	}

	@Override
	public final long getItemId(int position) {

		return position;

	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		BillViewHolder holder = null;

		// A new row is inflated and its child views are looked up once, then stored as the tag for
		// later reuse.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.violation_bill_list_item, null);
			holder = new BillViewHolder();
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow_image);
			holder.numText = (TextView) convertView.findViewById(R.id.num_text);
			holder.csText = (TextView) convertView.findViewById(R.id.cs_text);
			holder.csDesText = (TextView) convertView.findViewById(R.id.cs_des_text);
			holder.jfText = (TextView) convertView.findViewById(R.id.jf_text);
			holder.jfDesText = (TextView) convertView.findViewById(R.id.jf_des_text);
			holder.fkText = (TextView) convertView.findViewById(R.id.fk_text);
			holder.fkDesText = (TextView) convertView.findViewById(R.id.fk_des_text);
			holder.listLayout = (LinearLayout) convertView.findViewById(R.id.list_linear);
			holder.goodLayout = (LinearLayout) convertView.findViewById(R.id.good_linear);
			convertView.setTag(holder);

		} else {

			holder = (BillViewHolder) convertView.getTag();

		}

		ViolationBillDetail detail = bills.get(position);
		holder.numText.setText("渝" + detail.platenumber);

		// hasAction must be non-null; any value other than exactly "Y" shows the no-record layout
		// instead.
		if (detail.hasAction.equals("Y")) {

			holder.listLayout.setVisibility(View.VISIBLE);
			holder.goodLayout.setVisibility(View.GONE);
			holder.arrowImage.setVisibility(View.VISIBLE);
			// Set on every bind because a recycled row may still carry the listener of an earlier
			// record.
			convertView.setOnClickListener(new BillItemClickListener(this, detail));

			holder.csText.setText(Html.fromHtml("违章  <font color=\"#e67442\">" + detail.wzbs.cs + "</font> 次"));
			if (detail.wzbs.cs.equals("0")) {
				holder.csDesText.setText("亲，没有违章记录，继续保持哦！");
			} else {
				// cspm is parsed as a fraction and scaled to a whole percent with truncation, so
				// "0.5" gives 50. The parse runs only when the count is not the string "0", and a
				// non-numeric value throws NumberFormatException.
				holder.csDesText.setText("亲，该记录高于 " + (int) (Double.parseDouble(detail.wzbs.cspm)*100) + "%" + "的【重庆城】车友，要加油哦，期待您的零违章完美驾驶！");
			}
			
			holder.jfText.setText(Html.fromHtml("计分  <font color=\"#e67442\">" + detail.wzbs.jf + "</font> 分"));
			if (detail.wzbs.jf.equals("0")) {
				holder.jfDesText.setText("亲，没有扣分记录，继续保持哦！");
			} else {
				holder.jfDesText.setText("亲，该记录高于 " + (int) (Double.parseDouble(detail.wzbs.jfpm)*100) + "%" + "的【重庆城】车友，12真不多，请您且扣且珍惜！");
			}
			
			holder.fkText.setText(Html.fromHtml("罚款  <font color=\"#e67442\">" + detail.wzbs.fk + "</font> 元"));
			if (detail.wzbs.fk.equals("0")) {
				holder.fkDesText.setText("亲，没有罚款记录，继续保持哦！");
			} else {
				holder.fkDesText.setText("亲，该记录高于 " + (int) (Double.parseDouble(detail.wzbs.fkpm)*100) + "%" + "的【重庆城】车友，请为您的钱包君多想想吧！");
			}

		} else {

			holder.listLayout.setVisibility(View.GONE);
			holder.goodLayout.setVisibility(View.VISIBLE);
			holder.arrowImage.setVisibility(View.GONE);
			// Clears any listener left on a recycled row, so rows without actions never open a
			// detail screen.
			convertView.setOnClickListener(null);

		}

		return convertView;

	}

	final class BillViewHolder {

		LinearLayout listLayout;
		LinearLayout goodLayout;
		ImageView arrowImage;
		TextView numText;
		TextView csText;
		TextView csDesText;
		TextView jfText;
		TextView jfDesText;
		TextView fkText;
		TextView fkDesText;

	}

}
