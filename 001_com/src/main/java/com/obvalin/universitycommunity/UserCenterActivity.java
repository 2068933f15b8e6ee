package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.util.SessionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterActivity extends UcActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView avatarView;
	private TextView nickNameView;
	private TextView realNameView;
	private TextView autographView;

	private UserCenterAdapter adapter;
	private ListView listView;

	private List<Map<String, Object>> items;
	private String userId;

	ProgressDialog loadingDialog;

	// 评论和私信提示
	private String messageCount = "0";
	private String letterCount = "0";

	private final int LOGIN_REQUEST = 0;
	private final int MY_DATA_REQUEST = 1;

	private void loadUserInfo() {
		UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
		if (userInfo != null) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory().cacheOnDisc()
					.showStubImage(R.drawable.community_headbg)
					.showImageForEmptyUri(R.drawable.community_headbg)
					.showImageOnFail(R.drawable.community_headbg).build();
			imageLoader.displayImage(userInfo.headImageUrl, avatarView, options);
			nickNameView.setText(userInfo.nickName);
			if ("1".equals(userInfo.isv)) {
				Drawable drawable = getResources().getDrawable(R.drawable.uc_isv01);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				nickNameView.setCompoundDrawables(null, null, drawable, null);
			}
			realNameView.setText(userInfo.trueName);
			autographView.setText(userInfo.signature);
			userId = userInfo.userId;
		}
		sendRequest();
	}

	public List<Map<String, Object>> getData(String num1, String num2) {

		messageCount = num1;
		letterCount = num2;

		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = null;
		String[] userDatas = getResources().getStringArray(
				R.array.uc_user_center_items);
		for (int i = 0; i < userDatas.length; i++) {
			map = new HashMap<String, Object>();
			map.put("txt", userDatas[i]);
			map.put("icon", getResources().getIdentifier("uc_user_center_items_icon" + i, "drawable", getPackageName()));
			if (i == 1) {
				if (Integer.parseInt(messageCount) > 10) {
					map.put("number", "10+");
				} else {
					map.put("number", num1);
				}
			} else if (i == 2) {
				map.put("number", letterCount + "+");
				int count = Integer.parseInt(letterCount);
				if (count > 10) {
					map.put("number", "10+");
				} else {
					map.put("number", count);
				}
			} else {
				map.put("number", 0);
			}
			data.add(map);
		}

		items = data;
		return data;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LOGIN_REQUEST) {
			if (SessionManager.getInstance(this).isLoggedIn()) {
				UserInfoManager.refreshUserInfo(this, null);
				loadUserInfo();
			} else {
				finish();
			}
		} else if (requestCode == MY_DATA_REQUEST) {
			loadUserInfo();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack_uc_commontitle:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_user_center);
		((View) findViewById(R.id.imgBack_uc_commontitle).getParent())
				.setBackgroundResource(R.color.uc_main_background_blue);
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle_uc_commontitle))
				.setText(R.string.uc_user_center);
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);

		avatarView = ((ImageView) findViewById(R.id.ivHead_uc_user_center));
		nickNameView = ((TextView) findViewById(R.id.tvNickName_uc_user_center));
		realNameView = ((TextView) findViewById(R.id.tvRealName_uc_user_center));
		autographView = ((TextView) findViewById(R.id.tvAutograph_uc_user_center));
		listView = (ListView) findViewById(R.id.lv_uc_user_center);

		if (SessionManager.getInstance(this).isLoggedIn()) {
			loadUserInfo();
		} else {
			startActivityForResult(SessionManager.getLoginIntent(),LOGIN_REQUEST);
		}
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.lv_uc_user_center:
			Intent intent = new Intent();
			switch (position) {
			case 0:
				intent.setClass(UserCenterActivity.this, MyDataActivity.class);
				startActivityForResult(intent, MY_DATA_REQUEST);
				break;
			case 1:
				intent.setClass(UserCenterActivity.this, MessageActivity.class);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(UserCenterActivity.this,
						InternalLetterActivity.class);
				startActivity(intent);
				break;
			case 3:
				intent.setClass(UserCenterActivity.this,
						CampaignActivity.class);
				startActivity(intent);
				break;
			case 4:
				intent.setClass(UserCenterActivity.this,
						UserTopicActivity.class);
				intent.putExtra("type", "USERTOPIC");
				intent.putExtra("hasViewPager", false);
				startActivity(intent);
				break;
			case 5:
				intent.setClass(UserCenterActivity.this, MyTradeActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		sendRequest();
	}

	/**
	 * 发送请求
	 */
	public void sendRequest() {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("正在加载数据,请稍后...");
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		} else if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		if (userId != null && !"".equals(userId)) {
			MobileRequest request = new MobileRequest("queryNoReadMessage");
			request.addParam("userId", userId);
			UcConnect conn = new UcConnect();
			conn.requestAsync(
					this,
					"http://203.0.113.10:8010/campus/dispatch.rpc",
					request.toMap(),
					null,
					UcConnect.HttpMethod.POST,
					new UserCenterResponseCallback(this));
		} else {
			getData("0", "0");
			setAdapter();
		}
	}

	/**
	 * 设置列表
	 */
	public void setAdapter() {
		if (items != null) {
			String[] s1 = { "icon", "txt", "number" };
			int[] s2 = { R.id.imgIcon_uc_list_item_user_center,
					R.id.tvTxt_list_item_user_center,
					R.id.tvMessage_list_item_user_center };
			adapter = new UserCenterAdapter(this, items, R.layout.uc_list_item_user_center, s1, s2);
			int message = Integer.parseInt(messageCount);
			int letter = Integer.parseInt(letterCount);
			if (message != 0) {
				adapter.showBadge(1);
			}
			if (letter != 0) {
				adapter.showBadge(2);
			}
			if (message != 0 || letter != 0) {
				UserInfoManager.isUpdated = true;
			} else {
				UserInfoManager.isUpdated = false;
			}
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
	}

	final class UserCenterAdapter extends SimpleAdapter {
		private HashMap<Integer, Boolean> badgeVisibility = new HashMap<Integer, Boolean>();

		public UserCenterAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, R.layout.uc_list_item_user_center, from, to);
		}

		public final void showBadge(int tag) {
			badgeVisibility.put(Integer.valueOf(tag), true);
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			TextView badge = (TextView) view
					.findViewById(R.id.tvMessage_list_item_user_center);
			if (badgeVisibility.containsKey(Integer.valueOf(position))) {
				badge.setVisibility(View.VISIBLE);
			} else {
				badge.setVisibility(View.GONE);
			}

			return view;
		}
	}
}
