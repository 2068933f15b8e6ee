/*
 * Supplies the rows of the bound-bank-card list on a PageStep10 page. It reads that page's
 * bindBankList field on every call and keeps no copy of its own. Each row shows a radio mark, a
 * card-type icon, the bank name and the masked tail of the card number. Each row also gets its
 * CardBindInfo as its tag and a BindBankItemClickListener built around this adapter.
 */
package com.dorrafen.bankcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class BindBankAdapter extends BaseAdapter {
	PageStep10 page;

	BindBankAdapter(PageStep10 page) {
		this.page = page;
	}

	@Override
	public final int getCount() {
		// A null list yields zero rows, so the list view stays empty until a list has been loaded.
		return page.bindBankList == null ? 0 : page.bindBankList.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// getLayout returns either a layout id, which is inflated, or a ready View, which is used
		// as it is; convertView is never reused, so every call builds a new row.
		Object show_view = ResLoader.getLayout(R.drawable.aa_btn_blue_selected);
		View view;
		if (show_view instanceof Integer) {
			view = LayoutInflater.from(page.activity).inflate((Integer) show_view, null);
		} else {
			view = (View) show_view;
		}

		// item
		CardBindInfo item = (CardBindInfo) page.bindBankList.get(position);
		((RadioButton) view.findViewById(R.color.account_list_item)).setClickable(false);
		// This is a reference comparison, so only the exact object stored as "current_bindBank"
		// gets its radio button checked.
		if (item == page.app.getData("current_bindBank")) {
			((RadioButton) view.findViewById(R.color.account_list_item)).setChecked(true);
		}

		// icon

		ImageView btn = ((ImageView) view.findViewById(R.color.button_down));
		// cardType decides the icon when it is set; only when it is null does bankCardType decide,
		// with "DEBIT" selecting the debit icon.
		if (item.cardType != null) {
			if ("DEBIT_CARD".equals(item.cardType)) {
				// 借记卡(储蓄卡)
				btn.setImageDrawable(ResLoader.getDrawable(R.array.hebei));
			} else {
				// 信用卡
				btn.setImageDrawable(ResLoader.getDrawable(R.array.tc_bank));
			}
		} else {
			if ("DEBIT".equals(item.bankCardType)) {
				// 借记卡(储蓄卡)
				btn.setImageDrawable(ResLoader.getDrawable(R.array.hebei));
			} else {
				// 信用卡
				btn.setImageDrawable(ResLoader.getDrawable(R.array.tc_bank));
			}
		}

		// name
		TextView textView1 = (TextView) view.findViewById(R.color.button_up);
		TextView textView2 = (TextView) view.findViewById(R.color.background);

		textView1.setText(item.bankName);
		// Shows "**" plus the last four characters, taking bankAccountNo first and bankCardNo
		// otherwise; for example, "6222021234567890" gives "**7890".
		if (item.bankAccountNo != null) {
			textView2.setText("**" + item.bankAccountNo.substring(item.bankAccountNo.length() - 4));
		} else {
			textView2.setText("**" + item.bankCardNo.substring(item.bankCardNo.length() - 4));
		}

		// setting

		view.setClickable(true);
		view.setFocusable(true);
		// Every row gets its own listener, all holding this same adapter, and the row view carries
		// its card as its tag.
		view.setOnClickListener(new BindBankItemClickListener(this));
		view.setTag(item);

		return view;
	}
}
