/*
 * Shows poker bet strings, each made of a type prefix followed by details, as a type label. Two of
 * the types also get a decoded detail. "R1" decodes its comma-separated card numbers into rank
 * labels, "BX" maps its number to a pattern name, and every other listed prefix shows only the
 * label. All rows are disabled, so they can't be clicked or selected.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

/**
 * 快乐扑克
 */
public class KlpkItemAdapter extends ArrayAdapter<String> {

	private Context mContext;

	public KlpkItemAdapter(Context context, String[] beFocused) {
		// Resource id 0 is never used for layout, because getView inflates its own row.
		super(context, 0, beFocused);
		mContext = context;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String betString = getItem(position);		
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.lottery_account_klpk_detail_item, null);
			PkHolder pkHolder = new PkHolder();
			pkHolder.textView1 = (TextView) convertView.findViewById(R.id.team1);
			pkHolder.textView2 = (TextView) convertView.findViewById(R.id.team2);
			convertView.setTag(pkHolder);
		}
		PkHolder pkHolder = (PkHolder) convertView.getTag();
		// Clears the detail text first, since a recycled row may still hold the detail of an
		// earlier R1 or BX row.
		pkHolder.textView2.setText("");
		if (betString.startsWith("R1")) {
			pkHolder.textView1.setText("任选一");
			setpkText(pkHolder.textView2, betString);
		} else if (betString.startsWith("BX")) {
			pkHolder.textView1.setText("包选");
			pkHolder.textView2.setText(bxDstailSwitch(betString));
		} else if (betString.startsWith("R2")) {
			pkHolder.textView1.setText("任选二");
		} else if (betString.startsWith("R3")) {
			pkHolder.textView1.setText("任选三");
		} else if (betString.startsWith("R4")) {
			pkHolder.textView1.setText("任选四");
		} else if (betString.startsWith("R5")) {
			pkHolder.textView1.setText("任选五");
		}  else if (betString.startsWith("R6")) {
			pkHolder.textView1.setText("任选六");
		}  else if (betString.startsWith("TH")) {
			pkHolder.textView1.setText("同花");
		} else if (betString.startsWith("HS")) {
			pkHolder.textView1.setText("同花顺");
		} else if (betString.startsWith("SZ")) {
			pkHolder.textView1.setText("顺子");
		} else if (betString.startsWith("BZ")) {
			pkHolder.textView1.setText("豹子");
		} else if (betString.startsWith("DZ")) {
			pkHolder.textView1.setText("对子");
		}
		return convertView;
	}

	static class PkHolder {
		TextView textView1;
		TextView textView2;
	}	
	/**
	 * Skips a three-character prefix, so "R1|1,11,13" becomes "A J K ". An empty or non-numeric
	 * card becomes 1 ("A"); numbers outside 1 to 13 fall outside ranks.
	 */
	private void setpkText(TextView view2, String betString) {
		String nowString = "";
		String betstirng = betString.substring(3);
		String[] betstir = betstirng.split(",");
		for (int i = 0; i < betstir.length; i++) {
			String pkString = betstir[i];
			int pknum = 1;
			if (!"".equals(pkString)) {
				try {
					pknum = Integer.valueOf(pkString);
				} catch (Exception e) {

				}
			}
			// pknum 1..13 maps to ranks[0..12].
			String numberString = ranks[pknum - 1];
			nowString += numberString + " ";
		}
		view2.setText(nowString);
	}

	/**
	 * Rank labels for card numbers 1 to 13, at index number - 1.
	 */
	String[] ranks = new String[] { "A", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "J", "Q", "K" };

	/**
	 * Removes "BX|" and parses the rest; 7 to 11 map to pattern names, and any other number, or
	 * unparsable text (which stays 1), gives "--". Example: "BX|9" -> 9 -> "顺子".
	 */
	private String bxDstailSwitch(String betString) {
		String lotteryBxDetail = "--";
		betString = betString.replace("BX|", "");
		int betbx = 1;
		try {
			betbx = Integer.valueOf(betString);
		} catch (Exception e) {

		}

		switch (betbx) {
		case 7:
			lotteryBxDetail = "同花";
			break;

		case 8:
			lotteryBxDetail = "同花顺";
			break;

		case 9:
			lotteryBxDetail = "顺子";
			break;

		case 10:
			lotteryBxDetail = "豹子";
			break;

		case 11:
			lotteryBxDetail = "对子";
			break;

		default:
			break;
		}

		return lotteryBxDetail;
	}
}
