/*
 * Shows the signed-in user's orders under three tabs, chosen by an order status code: "0" for all
 * orders, "7" and "1" for filtered ones. loadOrders posts an encrypted first-page request through
 * MyBookListLoadManager, and showOrders binds the returned beans to the list of the current tab
 * through an OrderAdapter that fetches later pages itself. Edit mode shows a checkbox on each row
 * and records choices in checkedItems. A long press marks one row through selectedPosition so that
 * it shows a delete icon. Cancelling sends an order_cancel_req for one or more comma-joined order
 * ids through ResultLoadManager. The view listeners each receive this activity and share its
 * package-visible fields.
 */
package com.cmcc.wificity.activity.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.activity.userinfo.bean.OrderCancelResultBean;
import com.cmcc.wificity.activity.userinfo.request.MyBookListLoadManager;
import com.cmcc.wificity.activity.userinfo.request.ResultLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultDecryptor;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的预约列表
 * 
 */
@SuppressLint("NewApi")
public class MyBookActivity extends Activity {
	/**
	 * Endpoint of the order list, set in loadOrders and handed to each new OrderAdapter so that
	 * later pages go to the same address.
	 */
	String url;
	/**
	 * When true, getView hides the fee and shows the row checkbox; toggleEditTools switches it.
	 */
	boolean editMode;
	/**
	 * Adapter position that shows the delete icon instead of the app icon; -1 matches no row, so
	 * no delete icon is shown.
	 */
	int selectedPosition = -1;

	private RadioGroup orderTypeGroup;
	private RadioGroup editToolsGroup;
	private CheckBox allPayCheck;
	/**
	 * Static flag that another screen can raise; onResume clears it and reloads, so one raise
	 * causes exactly one reload.
	 */
	public static boolean IsListChange = false;
	private String userId;

	LayoutInflater inflater;

	private View payAllView;

	public static boolean Allpay = false;

	LinearLayout wholeBookLayout;
	LinearLayout successBookLayout;
	LinearLayout unpayBookLayout;

	AutoLoadPostListView wholeBookList;
	AutoLoadPostListView successBookList;
	AutoLoadPostListView unpayBookList;

	private AbstractWebLoadManager.OnWebLoadListener<List<MyBookBean>> webLoadListener = new MyBookLoadListener(this);
	AdapterView.OnItemClickListener itemClickListener = new BookItemClickListener(this);
	AdapterView.OnItemLongClickListener itemLongClickListener = new BookItemLongClickListener(this);
	AbstractWebLoadManager.OnWebLoadListener<OrderCancelResultBean> orderCancelListener = new DeleteOrderLoadListener(this);

	ProgressDialog progressDialog;
	List<MyBookBean> bookList;
	String orderStatus;
    OrderAdapter adapter;

	/**
	 * Order id to checked state for edit mode; null until edit mode is first entered, and getView
	 * skips restoring checkbox states while it is null.
	 */
	Map<String, Boolean> checkedItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mybook_main);
		WicityApplication.getInstance_2().addActivity(this);

		// Tab preselection comes from the "Flag" extra; a missing or empty extra falls back to
		// "0", the all-orders tab.
		orderStatus = getIntent().getStringExtra("Flag");
		if (orderStatus == null || "".equals(orderStatus)) {
			orderStatus = "0";
		}

		userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");

		editMode = false;

		wholeBookLayout = (LinearLayout) findViewById(R.id.whole_book);
		successBookLayout = (LinearLayout) findViewById(R.id.success_book);
		unpayBookLayout = (LinearLayout) findViewById(R.id.unpay_book);

		wholeBookList = (AutoLoadPostListView) findViewById(R.id.whole_book_list);
		successBookList = (AutoLoadPostListView) findViewById(R.id.success_book_list);
		unpayBookList = (AutoLoadPostListView) findViewById(R.id.unpay_book_list);
		
		inflater = LayoutInflater.from(this);

		// Inflated with no parent, so the view exists only as a holder for the select-all checkbox
		// and is not attached to the layout here.
		payAllView = inflater.inflate(R.layout.mybook_payall, null);
		allPayCheck = (CheckBox) payAllView.findViewById(R.id.allpaycheck);
		allPayCheck.setOnCheckedChangeListener(new AllPayCheckListener(this));

		// The radio button is checked before OrderTabCheckListener is attached a few lines below,
		// so this initial selection does not trigger the tab listener. Codes other than "0", "7"
		// and "1" leave every tab unchecked.
		if ("0".equals(orderStatus)) {
			((RadioButton) findViewById(R.id.order_left)).setChecked(true);
		} else if ("7".equals(orderStatus)) {
			((RadioButton) findViewById(R.id.order_mid)).setChecked(true);
		} else if ("1".equals(orderStatus)) {
			((RadioButton) findViewById(R.id.order_right)).setChecked(true);
		}
		// 选项卡监听事件
		orderTypeGroup = (RadioGroup) findViewById(R.id.order_type_rg);
		orderTypeGroup
				.setOnCheckedChangeListener(new OrderTabCheckListener(this));
		// 标题返回按钮监听事件
		findViewById(R.id.back_btn).setOnClickListener(
				new MyBookBackClickListener(this));
		// 标题设置按钮监听事件
		((ImageButton) findViewById(R.id.right_btn))
				.setOnClickListener(new ClearBooksClickListener(this));
		// 编辑工具
		editToolsGroup = (RadioGroup) findViewById(R.id.edit_tools);
		editToolsGroup
				.setOnCheckedChangeListener(new ToolCheckedChangeListener(this));

		// The first page is requested at once; onResume only reloads when IsListChange was raised.
		loadOrders();
	}
	 @Override
	public void onResume() {
		super.onResume();
		// Clearing the flag before reloading keeps repeated resumes from reloading again.
		if (IsListChange) {
			IsListChange = false;
			loadOrders();
		}
	}

	final void loadOrders() {
		// All three tab layouts are hidden until a result arrives and showOrders reveals the one
		// for the current tab.
		wholeBookLayout.setVisibility(View.GONE);
		successBookLayout.setVisibility(View.GONE);
		unpayBookLayout.setVisibility(View.GONE);
		url = "http://203.0.113.10:8082/ioms/common/rpc";
		MyBookListLoadManager myBookLoad = new MyBookListLoadManager(this,
				url);
		myBookLoad.setManagerListener(webLoadListener);
		// createHttpEntity always asks for page 1; OrderAdapter.buildHttpEntity builds the
		// requests for later pages.
		myBookLoad.startManager(createHttpEntity());
	}

	void showProgressDialog() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.loading_message));
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	void showToast(String message) {
		NewToast.makeToast(getApplicationContext(), message, NewToast.SHOWTIME).show();
	}

	/**
	 * Builds the confirmation dialog and wires its three buttons. Only the OK listener receives
	 * orderIds, a comma-joined string as built by joinKeys or joinOrderIds, which can be passed on
	 * to cancelOrders.
	 */
	void showConfirmDialog(String message, String orderIds) {
		OrderDialog dialog = new OrderDialog(this, R.style.CustomDialog);
		dialog.onCreate(null);
		dialog.show();
		((TextView) dialog.findViewById(R.id.message)).setText(message);
		dialog.findViewById(R.id.btn_ok).setOnClickListener(
				new ConfirmDeleteClickListener(this, orderIds, dialog));
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(
				new CancelSelectClickListener(this, dialog));
		dialog.findViewById(R.id.colse_btn).setOnClickListener(
				new DismissDialogClickListener(this, dialog));
	}

	// 用逗号拼接选中的订单号
	String joinKeys(Map<String, Boolean> map) {
		// Joins the keys in the map's own iteration order; for a HashMap holding "A" and "B" the
		// result may be "A,B" or "B,A", and an empty map gives "".
		StringBuilder builder = new StringBuilder();
		int count = 0;
		for (String key : map.keySet()) {
			if (count != 0) {
				builder.append(',');
			}
			builder.append(key);
			count++;
		}
		return builder.toString();
	}

	void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Reloads with whatever orderStatus currently holds; the status argument is not read.
	 */
	void reloadOrders(String status) {
		loadOrders();
	}

	// 按当前选项卡显示订单列表
	void showOrders(List<MyBookBean> items) {
		// A new adapter is built for each result, so paging state and row selection start fresh;
		// the tab is chosen by orderStatus, and an unknown code binds the adapter to no list.
		adapter = new OrderAdapter(this, url, items);
		if (orderStatus.equals("0")) {
			wholeBookList.setAdapter(adapter);
			wholeBookList.setOnItemClickListener(itemClickListener);
			wholeBookLayout.setVisibility(View.VISIBLE);
			successBookLayout.setVisibility(View.GONE);
			unpayBookLayout.setVisibility(View.GONE);
			wholeBookList.setOnItemLongClickListener(itemLongClickListener);
		} else if (orderStatus.equals("7")) {
			successBookList.setAdapter(adapter);
			successBookList.setOnItemClickListener(itemClickListener);
			wholeBookLayout.setVisibility(View.GONE);
			successBookLayout.setVisibility(View.VISIBLE);
			unpayBookLayout.setVisibility(View.GONE);
			successBookList.setOnItemLongClickListener(itemLongClickListener);
		} else if (orderStatus.equals("1")) {
			unpayBookList.setAdapter(adapter);
			unpayBookList.setOnItemClickListener(itemClickListener);
			wholeBookLayout.setVisibility(View.GONE);
			successBookLayout.setVisibility(View.GONE);
			unpayBookLayout.setVisibility(View.VISIBLE);
			unpayBookList.setOnItemLongClickListener(itemLongClickListener);
		}
	}

	/**
	 * Same comma joining as joinKeys but over bean order ids in list order; for beans with ids
	 * "11" and "12" the result is "11,12".
	 */
	String joinOrderIds(List<MyBookBean> items) {
		StringBuilder builder = new StringBuilder();
		int count = 0;
		for (MyBookBean bean : items) {
			if (count != 0) {
				builder.append(',');
			}
			builder.append(bean.getOrder_id());
			count++;
		}
		return builder.toString();
	}

	void cancelOrders(String orderIds) {
		// Unlike the list request, the cancel payload is sent as plain JSON without the
		// ResultDecryptor.encrypt step.
		ResultLoadManager manager = new ResultLoadManager(this, IPUtils.order_url);
		try {
			StringEntity entity = new StringEntity(getDeleteJsonString(orderIds), "UTF-8");
			manager.setManagerListener(orderCancelListener);
			manager.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each entry into edit mode replaces checkedItems with an empty map, so earlier selections are
	 * dropped; the adapter refresh makes getView show the checkboxes.
	 */
	void toggleEditTools() {
		View editTools = findViewById(R.id.edit_tools_parent);
		if (editTools.getVisibility() == View.VISIBLE) {
			editTools.setVisibility(View.GONE);
			editMode = false;
		} else {
			editTools.setVisibility(View.VISIBLE);
			editMode = true;
			checkedItems = new HashMap<String, Boolean>();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Adapter for one tab. It supplies the request URL and entity for each further page and parses
	 * each page's JSON into beans. It renders each row from the outer activity's editMode,
	 * selectedPosition and checkedItems.
	 */
	final class OrderAdapter extends
			AbstractAutoLoadPostAdapter<MyBookBean> {

		private String url;
		private LayoutInflater inflater;
		final MyBookActivity activity = MyBookActivity.this;

		public OrderAdapter(Context context, String url,
				List<MyBookBean> items) {
			super(context, items);
			this.url = url;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public final String buildUrl() {
			return url;
		} 

		@Override
		public final HttpEntity buildHttpEntity(int curListSize) {
			// 每页请求多少条数据
			int pageSize = getAppCountPerPage();
			// Page number is one-based and derived from the items already loaded; with a page size
			// of 20 and 40 items shown, 40 / 20 + 1 gives page 3.
			int pageNum = curListSize / pageSize + 1;
			StringEntity entity = null;
			JSONObject object = null;
			try {
				object = new JSONObject();
				JSONObject obj = new JSONObject();
				obj.put("service_name", "order_list_req");
				obj.put("user_id",
						PreferenceUtils.getInstance().getSettingStr(
								"user_userId", ""));
				
				// Only the "1" and "7" tabs send a status filter; the all-orders tab omits the
				// key.
				if ("1".equals(orderStatus) || "7".equals(orderStatus)) {
					obj.put("status", orderStatus);
				}
				obj.put("page_size", "20");
				obj.put("page_num", pageNum + "");
				
				// The server expects the whole parameter object encrypted into a single "param"
				// string.
				object.put("param", ResultDecryptor.encrypt(obj.toString()));
				entity = new StringEntity(object.toString(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Null when JSON building or encryption throws, because the exception is only printed.
			return entity;
		}

		final class ViewHolder {
			TextView bookName;
			TextView fee;
			TextView state;
			TextView createDate;
			ImageView icon;
			View delIcon;
			CheckBox checkBox;
		}

		/**
		 * Indexed by flow status minus one, so flow status "1" maps to index 0 and "7" maps to
		 * index 6, the last entry; a value outside 1..7 throws when indexed, and a non-numeric
		 * string throws in parseInt.
		 */
		private String[] flowStatusTexts = new String[] { "等待付款", "已过期", "支付中",
				"支付失败", "交易中", "交易失败", "交易成功" };

		/**
		 * Indexed by apply status minus one; apply status "4" gives index 3, the refund-success
		 * text, which getView colours green.
		 */
		private String[] applyStatusTexts = new String[] { "申请退款", "审核不通过",
				"审处理中", "退款成功", "退款失败", "", "", "", "", "", "" };

		WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();

		@Override
		public final View getView(final int position, View convertView,
				ViewGroup parent) {
			final MyBookBean myBookBean = getItem(position);
			ViewHolder holder;
			// Recycled rows reuse the holder kept in the tag; only new rows inflate the layout and
			// attach the checkbox listener, once per view.
			if (convertView != null)
				holder = (ViewHolder) convertView.getTag();
			else {
				convertView = inflater.inflate(R.layout.mybook_item_new,
						null);

				holder = new ViewHolder();
				holder.bookName = (TextView) convertView
						.findViewById(R.id.bookname);
				holder.fee = (TextView) convertView.findViewById(R.id.fee);
				holder.state = (TextView) convertView.findViewById(R.id.state);
				holder.createDate = (TextView) convertView
						.findViewById(R.id.createdate);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.delIcon = convertView.findViewById(R.id.del_icon);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.checkbox);

				holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this));

				convertView.setTag(holder);
			}

			// The tag is set on every bind because a recycled checkbox still carries the order id
			// of the row it showed before.
			holder.checkBox.setTag(myBookBean.getOrder_id());

			// Only the long-pressed row swaps its app icon for a delete icon, and its click
			// listener receives that row's bean.
			if (position == selectedPosition) {
				holder.icon.setVisibility(View.GONE);
				holder.delIcon.setVisibility(View.VISIBLE);
				holder.delIcon.setOnClickListener(new DeleteOrderClickListener(this,myBookBean));
			} else {
				holder.icon.setVisibility(View.VISIBLE);
				holder.delIcon.setVisibility(View.GONE);
			}

			// The row icon is picked by case-insensitive comparison of the bean's app id against
			// fixed ids.
			if ("AP500000000000010403"
					.equalsIgnoreCase(myBookBean.getAppId())) {
				holder.icon.setImageResource(R.drawable.register);
			} else if ("AP500000000000010316"
					.equalsIgnoreCase(myBookBean.getAppId())) {
				holder.icon.setImageResource(R.drawable.movie);
			} else if ("AP500000000000010934".equalsIgnoreCase(myBookBean
					.getAppId())) {
				holder.icon.setImageResource(R.drawable.order_xinwenbaokan);
			} else if ("AP500000000000010917".equalsIgnoreCase(myBookBean
					.getAppId())) {
				holder.icon.setImageResource(R.drawable.order_leyou);
			} else if ("AP500000000000010670".equalsIgnoreCase(myBookBean
					.getAppId())) {
				holder.icon.setImageResource(R.drawable.order_caipiao);
			} else if ("AP500000000000010504".equalsIgnoreCase(myBookBean
					.getAppId())) {
				holder.icon.setImageResource(R.drawable.order_wifipre);
			} else if ("AP500000000000011214"
					.equalsIgnoreCase(myBookBean.getAppId())) {
				holder.icon.setImageResource(R.drawable.order_virtualmall);
			} else if ("AP500000000000010437".equalsIgnoreCase(myBookBean
					.getAppId())) {
				holder.icon.setImageResource(R.drawable.order_wegpay);
			}

			holder.bookName.setText(myBookBean.getProd_name());
			// The yuan sign is prepended to the raw fee string, for example "12.50" shows as
			// "￥12.50".
			holder.fee.setText("￥" + myBookBean.getTotal_fee());

			if (myBookBean.getFlow_status() != null
					&& !myBookBean.getFlow_status().equals("")) {
			int flowStatus = Integer.parseInt(myBookBean.getFlow_status());
			
			// Flow status 7, the last entry of the flow texts, is drawn green; every other flow
			// status is drawn orange.
			if (flowStatus == 7) {
				holder.state.setTextColor(0xFF6A933E);
			} else {
				holder.state.setTextColor(0xFFFF7E00);
			}
			holder.state.setText(flowStatusTexts[flowStatus - 1]);
			}

			if (myBookBean.getFlow_status() != null
					&& !myBookBean.getFlow_status().equals("")) {

				int flow_status = Integer.parseInt(myBookBean.getFlow_status()) - 1;
				holder.state.setText(flowStatusTexts[flow_status]);
			}
			// Evaluated after the flow status, so when an apply status is present its text and
			// colour replace the flow status shown for the row.
			if (myBookBean.getApply_status() != null
					&& !myBookBean.getApply_status().equals("")) {

				
				int apply_status = Integer.parseInt(myBookBean.getApply_status()) - 1;
				if (apply_status == 3){
					holder.state.setTextColor(0xFF6A933E);	
				}
				else{
					holder.state.setTextColor(0xFFFF7E00);
				}
				
				holder.state.setText(applyStatusTexts[apply_status]);
			}

			// Dashes in the creation date become dots, so "a-b-c" is shown as "a.b.c".
			holder.createDate.setText(myBookBean.getCreate_date().replace("-",
					"."));
			if (editMode) {
				holder.fee.setVisibility(View.GONE);
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				holder.fee.setVisibility(View.VISIBLE);
				holder.checkBox.setVisibility(View.GONE);
			}

			// Checked state is restored from the map on each bind, because recycled checkboxes
			// otherwise keep the previous row's state; ids missing from the map show as unchecked.
			if (checkedItems != null) {
				Boolean checkResult = checkedItems.get(myBookBean.getOrder_id());
				if (checkResult != null && checkResult) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			}

			return convertView;
		}
		
		@Override
		public final List<MyBookBean> loadMoreItem(String json) {

			List<MyBookBean> items = new ArrayList<MyBookBean>();
			// An empty, null or literal "null" body yields an empty list and leaves the has-more
			// flag untouched.
			if (json == null || "".equals(json) || "null".equalsIgnoreCase(json)) {
				return items;
			}
			try {
				// The has-more flag is raised before parsing; if parseBooks throws, the empty list
				// created above is returned.
				setHasMoreData(true);
				items = MyBookListLoadManager.parseBooks(json);
			} catch (Exception e) {
			}
			return items;
		}
	}

	/**
	 * Builds the page-1 list request for the current tab; it shares its shape with
	 * OrderAdapter.buildHttpEntity except for the fixed page number, and it returns null if
	 * building or encryption fails.
	 */
	public HttpEntity createHttpEntity() {

		StringEntity entity = null;
		JSONObject object = null;
		try {
			object = new JSONObject();
			JSONObject obj = new JSONObject();
			obj.put("service_name", "order_list_req");
			obj.put("user_id",
					PreferenceUtils.getInstance().getSettingStr(
							"user_userId", ""));
			
			if ("1".equals(orderStatus) || "7".equals(orderStatus)) {
				obj.put("status", orderStatus);
			}
			obj.put("page_size", "20");
			obj.put("page_num", "1");
			
			object.put("param", ResultDecryptor.encrypt(obj.toString()));
			entity = new StringEntity(object.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * The order_id value can hold several comma-joined ids, and user id and token id are read from
	 * preferences with "" as the fallback.
	 */
	public String getDeleteJsonString(String orderId) throws JSONException {
		JSONObject jsonParam = new JSONObject();
		jsonParam.put("service_name", "order_cancel_req");
		jsonParam.put("order_id", orderId);
		jsonParam.put("user_id",
				PreferenceUtils.getInstance().getSettingStr(
						"user_userId", ""));
		jsonParam.put("tokenId",
				PreferenceUtils.getInstance().getSettingStr(
						"usertokenId", ""));
		jsonParam.put("desc", "通过android客户端取消订单");
		return jsonParam.toString();
	}
}
