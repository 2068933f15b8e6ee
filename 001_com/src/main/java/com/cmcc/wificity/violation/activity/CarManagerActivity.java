/*
 * Lists the user's saved cars and lets them add, edit, copy or delete entries. onCreate wires the
 * buttons and sets the static IsLoadData flag; onResume then reloads the list through loadWzList
 * whenever that flag is true. loadWzList posts the stored userId to the list method, and
 * CarManagerListLoadListener receives the reply. Deleting goes through showDeleteDialog, whose
 * confirm listener gets the bean, and deleteCar posts the car's fields with a DES-encrypted plate.
 * BasicInfoAdapter renders each BasicInfoBean row and hands the adapter and bean to per-row click
 * listeners.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 车辆管理列表页面
 * 
 */
public class CarManagerActivity extends ViolationBaseActivity {

	ListView listView;
	private Button addButton, submitButton;
	/**
	 * Endpoint that loadWzList posts to through ViolationListManager.
	 */
	private String wzListUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getWzList";
	/**
	 * Static, so its value outlives any single instance. onCreate sets it true, and nothing in
	 * this file sets it false.
	 */
	public static boolean IsLoadData = false;
	int selectedIndex;

	/**
	 * Set to this in onCreate. loadWzList passes it to the list manager, so it must run after
	 * onCreate.
	 */
	Context context;

	/**
	 * 删除车辆前的确认提示
	 */
	static void showDeleteDialog(CarManagerActivity activity, BasicInfoBean bean) {
		ViolationDialog.Builder builder = new ViolationDialog.Builder(activity);
		builder.title = "提示";
		// A STATUS of "1" marks a car with active reminders, and the message warns that deleting
		// it cancels them. Any other status gets the plain confirmation.
		if ("1".equals(bean.getSTATUS())) {
			builder.message = "该车辆已开通主动提醒服务,删除后将取消该车辆提醒服务但不退订业务包月状态!确认继续删除?";
		} else {
			builder.message = "确认删除该车辆信息?";
		}
		builder.setPositiveButton("删除", -1, new CarManagerDeleteConfirmListener(activity, bean));
		builder.setNegativeButton("返回", -1, new CarDeleteCancelListener(activity));
		builder.create().show();
	}

	/**
	 * 删除车辆信息
	 */
	static void deleteCar(CarManagerActivity activity, BasicInfoBean bean) {
		// userId defaults to "" when unset. seq and status are copied from the bean, so the server
		// receives both identifiers.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", "")));
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("accessType", "01"));
		params.add(new BasicNameValuePair("carType", bean.getCARTYPE()));
		// As in the save request, an encryption failure sends an empty plate rather than skipping
		// the delete.
		try {
			params.add(new BasicNameValuePair("plateNumber", Des.encrypt(bean.getPLATENUMBER().toUpperCase(), Base64.key)));
		} catch (Exception e) {
			e.printStackTrace();
			params.add(new BasicNameValuePair("plateNumber", ""));
		}
		params.add(new BasicNameValuePair("code", bean.getCODE().toUpperCase()));
		params.add(new BasicNameValuePair("seq", bean.getSEQ()));
		params.add(new BasicNameValuePair("status", bean.getSTATUS()));
		ViolationStatusManager manager = new ViolationStatusManager(activity,
				"http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=delViolationInfo");
		Log.d("delete",
				"http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=delViolationInfo");
		manager.setManagerListener(new CarDeleteLoadListener(activity));
		// If encoding throws, no request is sent, so CarDeleteCancelListener and
		// CarDeleteLoadListener both stay silent.
		try {
			manager.startManager(new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载车辆信息列表
	 */
	final void loadWzList() {

		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		final String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("type", "1"));
		final ViolationListManager manager = new ViolationListManager(context, wzListUrl);
		manager.setManagerListener(new CarManagerListLoadListener(CarManagerActivity.this));
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(params, "utf-8");
			manager.startManager(entity);
			// The usage count is sent only after startManager returns without an encoding
			// exception.
			LocalCountUtil.sendLocalApp(context, PageCodes.APP_CODE, "1");

		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Setting the flag before the layout is built guarantees that the onResume following
		// onCreate loads the list.
		IsLoadData = true;
		setContentView(R.layout.violation_manager);

		final ViolationDetailTopView topView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		topView.setComTitle("管理车辆");
		addButton = (Button) findViewById(R.id.add);
		submitButton = (Button) findViewById(R.id.submit);
		listView = (ListView) findViewById(R.id.listview);
		addButton.setText("添加车辆");

		submitButton.setOnClickListener(new CarManagerBackClickListener(CarManagerActivity.this));
		addButton.setOnClickListener(new CarManagerAddClickListener(CarManagerActivity.this));
		LocalPageCountUtil.sendLocalPage(context, PageCodes.APP_CODE, LocalPageCountUtil.getUrlData(getClass().getName(), "", "管理车辆"));
	}

	@Override
	protected void onResume() {
		// Reloads on every resume while the flag is true, including returns from the add or edit
		// screens.
		if(IsLoadData){
			loadWzList();
		}
		super.onResume();

	}

	/**
	 * 车辆信息列表适配
	 * 
	 */
	final class BasicInfoAdapter extends ArrayAdapter<BasicInfoBean> {
		/** The screen this belongs to, as its listeners reach it. */
		final CarManagerActivity activity = CarManagerActivity.this;
		/** The screen this belongs to, as its listeners reach it. */
		final CarManagerActivity host = CarManagerActivity.this;

		private LayoutInflater inflater;

		public BasicInfoAdapter(final Context context,
				final List<BasicInfoBean> objects) {
			super(context, 0, objects);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final View getView(final int position, View convertView,
				final ViewGroup parent) {

			// Recycled rows reuse the holder stored as the view's tag. Listeners are rebound below
			// on every call, because a recycled row may now show a different car.
			ViewHolder vh = null;
			final BasicInfoBean carInfo = getItem(position);

			if (convertView == null) {
				vh = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.violation_manager_item, null);

				vh.plateText = (TextView) convertView
						.findViewById(R.id.violation_item_text1);
				vh.countText = (TextView) convertView
						.findViewById(R.id.violation_item_text2);
				vh.countTitleText = (TextView) convertView
						.findViewById(R.id.violation_item_text2_title);

				vh.queryTimeText = (TextView) convertView
						.findViewById(R.id.violation_item_text3);
				vh.statusText = (TextView) convertView
						.findViewById(R.id.flag);
				vh.editButton = (Button) convertView
						.findViewById(R.id.violation_item_btn_edit);

				vh.imageLayout = (LinearLayout) convertView
						.findViewById(R.id.layout_image);
				vh.deleteButton = (Button) convertView
						.findViewById(R.id.violation_item_btn_del);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// 业务事件绑定
			vh.editButton
					.setOnClickListener(new CarAdapterEditClickListener(
							this, carInfo));
			
			// The image area is set to 100 dp, converted to pixels, on every bind.
			ViewGroup.LayoutParams params = vh.imageLayout.getLayoutParams();
			int width = DisplayUtils.dipToPixel(100);
			params.width = width;
			vh.imageLayout.setLayoutParams(params);
			vh.imageLayout.setOnClickListener(new CarAdapterCopyClickListener(
					this, carInfo));
			vh.deleteButton
					.setOnClickListener(new CarManagerDetailClickListener(
							this, carInfo));
			// The label text follows STATUS, but its visibility follows isOrder. For example,
			// STATUS "1" with isOrder "0" sets "已绑定" yet hides it.
			if("1".equals(carInfo.getSTATUS())){
				vh.statusText.setText("已绑定");
			}else{
				vh.statusText.setText("未绑定");
			}
			if ("1".equals(carInfo.getIsOrder())) {
				vh.statusText.setVisibility(View.VISIBLE);
			}else{
				vh.statusText.setVisibility(View.GONE);
			}
			vh.statusText.setOnClickListener(new CarAdapterResultClickListener(
					this));
			// 填充数据.
			final String an = carInfo.getANOTHERNAME();
			// An empty alias or the literal string "null" falls back to "渝" plus the plate. For
			// example, plate "A12345" shows "渝A12345".
			if (TextUtils.isEmpty(an) || "null".equals(an)) {
				vh.plateText.setText("渝" + carInfo.getPLATENUMBER());
			} else {
				vh.plateText.setText(carInfo.getANOTHERNAME());
			}

			// COUNTS is compared as a string. "0" shows the no-violation hint, and any other value
			// such as "3" shows "3条违章信息".
			if (!"0".equals(carInfo.getCOUNTS())) {
				vh.countText.setVisibility(View.VISIBLE);
				vh.countText.setText(carInfo.getCOUNTS()
						+ "条违章信息");
				vh.countTitleText.setText("");
				vh.countTitleText.setVisibility(View.GONE);
			} else {
				vh.countText.setVisibility(View.GONE);
				vh.countTitleText.setVisibility(View.VISIBLE);
				vh.countTitleText.setText("暂无违章信息");
				
			}
			vh.queryTimeText.setText(carInfo.getQUERYTIME());
			return convertView;
		}

		// 绑定显示的元素
		final class ViewHolder {
			TextView plateText;// 车牌号码
			TextView countText;// 违章次数
			TextView countTitleText;// 无违章时的提示
			TextView queryTimeText;// 上次查询时间
			TextView statusText;// 绑定状态
			LinearLayout imageLayout;
			Button editButton;// 修改按钮
			Button deleteButton;// 删除按钮
		}
	}
}
