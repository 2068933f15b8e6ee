/*
 * Builds the home app area: a flipper of ad news items, a grid of columns and a column of
 * reorderable AppEditView cards. Card order and visibility persist in the RECORD_KEY_ORDER
 * preference as "ownerid#visibility" entries joined by "-". onCreateView inflates the root once,
 * requests the ad list with adListListener and wires the edit toggle. setColumns fills the grid,
 * applyOrder rebuilds the cards in saved order and saveOrder writes the on-screen order back.
 * openColumn routes a tapped column to a single resource, a register or login prompt, or a channel
 * list.
 */
package com.cmcc.wificity.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.ChannelListNewActivity;
import com.cmcc.wificity.activity.home.view.AppEditView;
import com.cmcc.wificity.activity.userinfo.OneKeyRegisterActivity;
import com.cmcc.wificity.entity.AdListResp;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.entity.StepCounterBean;
import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.loader.AdListLoadManager;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.views.IPhoneImageView;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsFragment extends Fragment {
	private ViewFlipper newsFlipper;
	
	private LinearLayout appArea;
	
	Button editButton;
	
	private GridView columnGrid;
	
	protected View rootView;
	
	/**
	 * Set in onCreateView and cleared in onDestroy only while it still points to this fragment, so
	 * a newer fragment's reference is kept.
	 */
	public static AppsFragment instance;
	
	/**
	 * Holds one card per column, in display order. It is null until applyOrder runs, and
	 * refreshModes and EditModeClickListener check for that.
	 */
	AppEditView[] editViews;
		
	private ScrollView scrollView;

	private AbstractWebLoadManager.OnWebLoadListener<AdListResp> adListListener = new AdListLoadListener(this);

	private AbstractWebLoadManager.OnWebLoadListener<StepCounterBean> stepCounterListener = new StepCounterLoadListener(this);
	
	public final void setScrollView(final ScrollView scrollView2) {
		scrollView = scrollView2;
	}

	/** 从 offset 开始查找该栏目在已保存顺序中的位置，找不到返回 -1 */
	private static int findSavedOrder(ColumnSchema column, String[] savedOrders, int offset) {
		// Only the id before "#" is compared, and entries before offset are skipped. With
		// ["a#0","b#8"], column b is found at 1 from offset 0 and gives -1 from offset 2.
		int i = offset;
		while (i < savedOrders.length) {
			String[] colAndVisibility = savedOrders[i].split("#");
			if (column.getOwnerid().equals(colAndVisibility[0])) {
				return i;
			}
			i++;
		}
		return -1;
	}

	/** 按当前模式刷新所有卡片 */
	public static void refreshModes() {
		if (instance != null && instance.editViews != null) {
			for (AppEditView view : instance.editViews) {
				// Setting each card to its own current mode makes it redraw for that mode.
				view.setMode(view.getMode());
			}
		}
	}

	static void showBusyToast(AppsFragment fragment) {
		Toast.makeText(fragment.getActivity(), "城里太拥挤，请稍候再试", Toast.LENGTH_SHORT).show();
	}
	
	public final void showNews(final List<AdvertisSchema> ads) {
		// Items are appended to whatever the flipper already holds.
		newsFlipper = (ViewFlipper) getView().findViewById(R.id.news_parent);
		for (int i = 0; ads != null && i < ads.size(); i++) {
			AdvertisSchema adItem = ads.get(i);
			View item = LayoutInflater.from(getActivity()).inflate(R.layout.home_index_text_news, null);
			IPhoneImageView img = (IPhoneImageView) item.findViewById(R.id.img);
			TextView adTitle = (TextView) item.findViewById(R.id.txt);
			adTitle.setText(adItem.getTitle());
			img.setURLAsync(adItem.getPicurl());
			item.setOnClickListener(new AdClickListener(this, adItem));
			newsFlipper.addView(item);
		}
		// Animations are set only when there is more than one item, since a single item never
		// flips.
		if (ads != null && ads.size() > 1) {
			newsFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.area10088_bottom_in));
			newsFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.area10088_top_out));
		}
	}
	
	/**
	 * Backs the grid with the fragment's columns field. getItem and getItemId return fixed values,
	 * so only getCount and getView carry data.
	 */
	final class ColumnAdapter extends BaseAdapter {
		final AppsFragment fragment = AppsFragment.this;

		@Override
		public final int getCount() {
			return columns == null ? 0 : columns.size();
		}


		@Override
		public final Object getItem(final int index) {
			return null;
		}


		@Override
		public final long getItemId(final int position) {
			return 0;
		}


		@Override
		public final View getView(final int position, View view, final ViewGroup v) {
			// Recycled item views are reused, so every field is reset below for the new position.
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.home_index_apps_2_item, null);
			}
			
			IPhoneImageView img = (IPhoneImageView) view.findViewById(R.id.img);
			TextView txt = (TextView) view.findViewById(R.id.txt);
			// The label is hidden, but the name is still set on it.
			txt.setVisibility(View.GONE);
			ColumnSchema colSchema = columns.get(position);
			txt.setText(colSchema.getColumname());
			img.setURLAsync(colSchema.getClienticon());
			
			View.OnClickListener schemaClickListener = new SchemaClickListener(this, colSchema);
			// The tile named 更多 opens CategoryTabClickListener instead of its own schema, and the
			// same listener is set on both the tile and its image.
			if (colSchema.getColumname().equals("更多")) {
				schemaClickListener = new CategoryTabClickListener(this);
			}
			view.setOnClickListener(schemaClickListener);
			img.setIPhoneListener(schemaClickListener);	
			
			return view;
		}
		
	}
	
	public static void openColumn(final ColumnSchema columnSchema, final Activity activity) {
		// The direct path needs exactly one resource that is not a channel and no sub-schemas;
		// every other column opens ChannelListNewActivity with the whole ColumnSchema.
		if (columnSchema.getResrouceSchema().size() == 1 && !columnSchema.getResrouceSchema().get(0).isIschannel() && columnSchema.getSchemas().size() == 0) {
			ResourceSchema resourceSchema = columnSchema.getResrouceSchema().get(0);
			boolean isReg = PreferenceUtils.getInstance().getSettingBool("is_register",
					false);
			boolean isHaveMobile = !"".equals(PreferenceUtils.getInstance().getSettingStr(
					"phone", ""));
			// isReg becomes true only when the user is not registered but a phone number is saved.
			isReg = !isReg && isHaveMobile;
			// The register screen opens only for the two listed business ids, when logged out and
			// isReg holds. A flag keyed by id, "_Reg_" and the Datetime2String format-5 string
			// stops it from repeating for the same key.
			if (!PreferenceUtils.getInstance().getSettingBool("is_login", false) && isReg
					&& (resourceSchema.getmBusinessId().equals("AP500000000000011174")||resourceSchema.getmBusinessId().equals("AP500000000000010661"))
					&& !PreferenceUtils.getInstance().getSettingBool(resourceSchema.getmBusinessId() + "_Reg_" + DateTimeUtils.Datetime2String(new Date(), 5), false)) {
				Intent intent = new Intent(activity, OneKeyRegisterActivity.class);
				PreferenceUtils.getInstance().SetSettingBoolean(resourceSchema.getmBusinessId() + "_Reg_" + DateTimeUtils.Datetime2String(new Date(), 5), true);  
				activity.startActivity(intent);
			}else if(!PreferenceUtils.getInstance().getSettingBool("is_login", false) && 
					(resourceSchema.getmBusinessId().equals("AP500000000000011174")||resourceSchema.getmBusinessId().equals("AP500000000000010661"))
					&& !PreferenceUtils.getInstance().getSettingBool(resourceSchema.getmBusinessId() + "_Login_" + DateTimeUtils.Datetime2String(new Date(), 5), false)){
				// Same check with a "_Login_" key but without isReg: a logged-out user gets a
				// dialog offering login or continued browsing.
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("提示");
				dialog.setMessage("想看更多？参与活动？登录【重庆城】账号");
				dialog.setPositiveButton("马上登录",new LoginDialogClickListener(activity))
					.setNegativeButton("继续浏览",
								new BrowseDialogClickListener(resourceSchema, activity));
				dialog.show();
				PreferenceUtils.getInstance().SetSettingBoolean(resourceSchema.getmBusinessId() + "_Login_" + DateTimeUtils.Datetime2String(new Date(), 5), true);
			}else {
				// Logged-in users, other business ids, and cases whose prompt flag is already set
				// open the resource directly.
				JumpUtils.openResource(resourceSchema, activity);
			}
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("channellist", columnSchema);
			Intent intent = new Intent(activity, ChannelListNewActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}

	public final void setColumns(final List<ColumnSchema> columns2) {
		columns = columns2;
		// A null or empty list leaves the grid's current adapter in place.
		if (columns != null && columns.size() > 0) {
			columnGrid.setAdapter(new ColumnAdapter());
		}
	}
	
	List<ColumnSchema> columns;
	
	public final int[] saveOrder() {
		int[] curOrder = new int[editViews.length];
		StringBuilder saveOrderStr = new StringBuilder();
		// Children are read in on-screen order, so a card's position after dragging is what gets
		// saved. Cards with ids 7 and 3 and visibilities 0 and 8 give "7#0-3#8".
		for (int i = 0; i < appArea.getChildCount(); i++) {
			AppEditView preview = (AppEditView) appArea.getChildAt(i);
			if (saveOrderStr.length() > 0) {
				saveOrderStr.append("-");
			}
			ColumnSchema curCol = (ColumnSchema) preview.getTag();
			if (curCol != null) {
				saveOrderStr.append(curCol.getOwnerid());
				saveOrderStr.append("#");
				saveOrderStr.append(preview.getLastVisibility());
			}
		}
		// An empty string is never written, so an empty area keeps the previously saved order.
		if( saveOrderStr.length() > 0 ) {
			PreferenceUtils.getInstance().SetSettingString("RECORD_KEY_ORDER", saveOrderStr.toString());
		}
		return curOrder;
	}

	public final void showNextNews() {
		if (newsFlipper != null) {
			newsFlipper.showNext();
		}
	}
	
	public final void applyOrder(final List<ColumnSchema> columns2) {
		String record = PreferenceUtils.getInstance().getSettingStr("RECORD_KEY_ORDER", null);

		String[] savedOrders = record == null ? null : record.split("-");
		
		if (savedOrders != null && savedOrders.length > 0) {
			int offset = 0;
			// For each position, the column among the others that appears earliest in the saved
			// list from offset onward is swapped in. With saved "b#0-a#0" and columns [a,b], a is
			// at 1 and b at 0, so they swap to [b,a]. At i=1, a is found from offset 1 but b is
			// not, so nothing moves.
			for (int i = 0; i < columns2.size(); i++) {
				ColumnSchema lastColumn = columns2.get(i);
				int pos = findSavedOrder(lastColumn, savedOrders, offset);
				if (pos == -1) {
					continue;
				}
				boolean swap = false;
				int foundIdx = 0;
				ColumnSchema found = lastColumn;
				for (int j = 0; j < columns2.size(); j++) {
					ColumnSchema current = columns2.get(j);
					if (current == found || current.getOwnerid().equals(found.getOwnerid())) {
						// 同一个栏目，跳过
					} else {
						int foundPos = findSavedOrder(current, savedOrders, offset);
						if (foundPos != -1 && foundPos < pos) {
							swap = true;
							pos = foundPos;
							foundIdx = j;
							found = current;
						}
					}
				}
				if (swap) {
				columns2.remove(i);
				columns2.add(i, found);
				
				columns2.remove(foundIdx);
				columns2.add(foundIdx, lastColumn);
				}
				// offset moves forward only for columns found in the saved list.
				offset++;
			}
		}
		
		// Cards are rebuilt from scratch on each call, replacing the editViews array.
		appArea.removeAllViews();
		editViews = new AppEditView[columns2.size()]; 
		for (int i = 0; i < editViews.length; i++) {
			editViews[i] = new AppEditView(getActivity());
			appArea.addView(editViews[i]);
			ColumnSchema column = columns2.get(i);
			editViews[i].setAppContent(column);
			editViews[i].setScrollView(scrollView);
			// Entries without a "#" part are skipped. An unmatched column gets VISIBLE as its last
			// visibility, but its current visibility is left unchanged.
			if (savedOrders != null ) {
				boolean found = false;
				for (int j = 0; j < savedOrders.length && !found; j++) {
					String[] colAndVisibility = savedOrders[j].split("#");
					if (colAndVisibility.length > 1) {
						if (column.getOwnerid().equals(colAndVisibility[0])) {
							found = true;
							int visibility = Integer.parseInt(colAndVisibility[1]);
							editViews[i].setLastVisibility(visibility);
							editViews[i].setVisibility(visibility);			
					}
				}
			}
				if(!found) {
					editViews[i].setLastVisibility(View.VISIBLE);
				}
			} 
		}
		
		// Static reference cleared again in onDestroy.
		AppEditView.secondPreview = appArea;
	}
	
	public final ScrollView getScrollView() {
		return scrollView;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		instance = this;
		// Inflation, the ad request and the edit wiring happen only the first time; later calls
		// reuse rootView.
		if(rootView == null){
			rootView = LayoutInflater.from(getActivity()).inflate(R.layout.home_index_apps, null);
			columnGrid = ((GridView)rootView.findViewById(R.id.apps_seven));
			AdListLoadManager adListManager = new AdListLoadManager(getActivity(),"http://203.0.113.68:7091/ads/api");
			JSONObject j = new JSONObject();
			try {
				j.put("service_name", "ad_list_req");
				j.put("page_num", "1");
				j.put("page_size", "10");
				// Falls back to area code "500000" and an empty user id when none are saved.
				j.put("area_code", PreferenceUtils.getInstance().getSettingStr("curr_citycode","500000"));
				j.put("user_id", PreferenceUtils.getInstance().getSettingStr(
						"user_userId", ""));
				j.put("location_no", "ADL1120160311160741000001");
				// The JSON body is sent as UTF-8 with content type application/json.
				StringEntity stringEntity = new StringEntity(j.toString(), "UTF-8");
				adListManager.setManagerListener(adListListener);
				adListManager.startManager(stringEntity, "application/json");
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			
			appArea = (LinearLayout) rootView.findViewById(R.id.apps_area);  
			editButton = (Button) rootView.findViewById(R.id.edit_btn);
			editButton.setText("编辑卡片");
			// The button's parent also gets the listener, so a tap on the surrounding area toggles
			// edit mode too.
			View.OnClickListener clickListener = new EditModeClickListener(this);
			((View) editButton.getParent()).setOnClickListener(clickListener);
			editButton.setOnClickListener(clickListener);
		}
		// Clears the old parent so the cached root can be attached again; this also removes any
		// sibling views under that parent.
		if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeAllViews();
        }
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the static AppEditView previews so they do not keep views of this destroyed
		// fragment.
		AppEditView.firstPreview = null;
		AppEditView.secondPreview = null;
		if (instance == this) {
			instance = null;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}


}
