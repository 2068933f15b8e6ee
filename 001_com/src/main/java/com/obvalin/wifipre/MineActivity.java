package com.obvalin.wifipre;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.ResCouponReserved;

import java.util.ArrayList;

/**
 * My coupons: the coupons the user got, ten to a page, each with its redeem code; a long press
 * offers delete, and a reminder can be set or cancelled.
 */
public class MineActivity extends BaseActivity {

	private static final String STATUS_METHOD = "/info/couponStatus/json";

	final Handler handler = new MineHandler(this);
	ProgressDialog progressDialog;
	final ArrayList<ResCouponReserved> reservedCoupons = new ArrayList<ResCouponReserved>();
	ReservedCouponAdapter couponAdapter;
	CustomListView listView;
	ReservedCouponsRequest reservedCouponsRequest;
	int page = 1;
	int selectedPosition = -1;
	int cancelPosition, setPosition, deletePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_mine);
		listView = (CustomListView) findViewById(R.id.predetermine_mine__listview);
		couponAdapter = new ReservedCouponAdapter(this);
		listView.setAdapter(couponAdapter);
		listView.setClickMoreListener(new LoadMoreListener(this));

		reservedCouponsRequest = new ReservedCouponsRequest(this, handler, "/info/mycoupon/json", 0);
		reservedCouponsRequest.setLimit(10);
		progressDialog = ProgressDialog.show(this, null, getString(R.string.predetermine_loading_data));
		send(reservedCouponsRequest);
	}

	/** Next page of my coupons. */
	final void loadMore() {
		reservedCouponsRequest.setStart(page * 10);
		page++;
		send(reservedCouponsRequest);
	}

	final void setRemind(String id, int position) {
		setPosition = position;
		SetReminderRequest request = new SetReminderRequest(this, handler, STATUS_METHOD, -1);
		request.setID(id);
		send(request);
	}

	final void cancelRemind(String id, int position) {
		cancelPosition = position;
		CancelReminderRequest request = new CancelReminderRequest(this, handler, STATUS_METHOD, -1);
		request.setID(id);
		send(request);
	}

	final void delete(String id, int position) {
		deletePosition = position;
		DeleteCouponRequest request = new DeleteCouponRequest(this, handler, STATUS_METHOD, -1);
		request.setID(id);
		send(request);
	}

	private static void send(final com.obvalin.wifipre.model.RequestMessage request) {
		new Thread() {
			@Override
			public void run() {
				request.sendRequest();
			}
		}.start();
	}

	/** Rows of my coupons: name, redeem code, date, state, reminder switch and delete. */
	static final class ReservedCouponAdapter extends BaseAdapter {
		final MineActivity activity;

		ReservedCouponAdapter(MineActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.reservedCoupons.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.reservedCoupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(activity, R.layout.predetermine_mine_item, null);
			}
			ResCouponReserved item = activity.reservedCoupons.get(position);
			((TextView) convertView.findViewById(R.id.predetermine_mine_item_name))
					.setText(item.getCoupon() == null ? "" : item.getCoupon().name);
			((TextView) convertView.findViewById(R.id.predetermine_mine_item_cuponcode)).setText(item.getRedeem_code());
			((TextView) convertView.findViewById(R.id.predetermine_mine_item_cupondate)).setText(item.getCreate_date());
			TextView remind = (TextView) convertView.findViewById(R.id.predetermine_mine_item_remind);
			if (item.getStatus() == 1) {
				remind.setText("取消提醒");
				remind.setOnClickListener(new CancelRemindClickListener(this, position));
			} else {
				remind.setText("提醒我");
				remind.setOnClickListener(new SetRemindClickListener(this, position));
			}
			View delete = convertView.findViewById(R.id.predetermine_mine_item_delete);
			delete.setVisibility(position == activity.selectedPosition ? View.VISIBLE : View.GONE);
			delete.setOnClickListener(new DeleteCouponClickListener(this, position));
			convertView.setOnClickListener(new ReservedItemClickListener(this, position));
			convertView.setOnLongClickListener(new ReservedItemLongClickListener(this, position));
			return convertView;
		}
	}
}
