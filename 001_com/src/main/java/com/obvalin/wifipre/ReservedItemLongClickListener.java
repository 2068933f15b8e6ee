package com.obvalin.wifipre;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 
 * 已预定优惠券条目长按事件监听器
 * 
 */
final class ReservedItemLongClickListener implements View.OnLongClickListener {

	final MineActivity.ReservedCouponAdapter adapter;

	private final int position;

	ReservedItemLongClickListener(MineActivity.ReservedCouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * selectedPosition -1 means no delete button is shown. A long press on a new row shows that
	 * row's button and hides the previous one. On the same row, it hides a visible button.
	 * Returning true consumes the press, so the item's click listener does not run afterwards.
	 */
	@Override
	public final boolean onLongClick(View v) {
		if (position != adapter.activity.selectedPosition) {
			v.findViewById(R.id.predetermine_mine_item_delete).setVisibility(
					View.VISIBLE);
			if (adapter.activity.selectedPosition != -1) {
				ReservedItemClickListener.hideSelectedDelete(adapter.activity);
			}
			adapter.activity.selectedPosition = position;
		} else {
			// 非第一次 判断删除按钮是否显示
			if (v.findViewById(R.id.predetermine_mine_item_delete)
					.getVisibility() == View.VISIBLE) {
				v.findViewById(R.id.predetermine_mine_item_delete)
						.setVisibility(View.GONE);
				adapter.activity.selectedPosition = -1;
			}
		}
		return true;
	}

}
