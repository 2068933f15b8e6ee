/*
 * Shows shipment tracking that arrives as a JSON string in the info extra, plus a goods image
 * loaded asynchronously from the imgurl extra. onCreate parses mailNo, expTextName and a data
 * array of context/time entries into a LogisticsBean. It then fills the company and
 * tracking-number labels and, when there is at least one entry, gives the list to TrackAdapter.
 * The adapter draws each entry as a timeline row and styles the first row apart from the rest.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.bean.LogisticsBean;
import com.cmcc.wificity.activity.userinfo.bean.LogisticsBean.TrackItem;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物流
 */
public class LogisticsActivity extends Activity {
	
	private TextView codeText,nameText;
	private ImageButton backButton;
	private ListView listView;
	private WebImageView goodsImage;
	
	private String info, imgUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistics_main);
		info = getIntent().getStringExtra("info");
		imgUrl = getIntent().getStringExtra("imgurl");
		goodsImage = (WebImageView) findViewById(R.id.goods_img);
		goodsImage.setURLAsync(imgUrl);
		nameText = (TextView)findViewById(R.id.name);
		codeText = (TextView)findViewById(R.id.code);
		listView = (ListView)findViewById(R.id.listview);
		((TextView)findViewById(R.id.title_name)).setText("查看物流");
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		// When the parsed object is null, none of the labels or the list are filled.
		JSONObject jsonObject = DataUtils.stringToJsonObject(info);
		if(jsonObject!=null){
			LogisticsBean bean = new LogisticsBean();
			// optString returns an empty string for a missing key, so the labels then show only
			// their prefixes.
			bean.setMailno(jsonObject.optString("mailNo"));
			bean.setExptextname(jsonObject.optString("expTextName"));
			JSONArray array = jsonObject.optJSONArray("data");
			if(array!=null&&array.length()>0){
				List<TrackItem> datalList = new ArrayList<TrackItem>();
				for (int i = 0; i < array.length(); i++) {
					// TrackItem is an inner class of LogisticsBean, so each item is created
					// through the bean instance. Items keep the order of the JSON array.
					TrackItem trackItem = bean.new TrackItem();
					trackItem.context = array.optJSONObject(i).optString("context");
					trackItem.time = array.optJSONObject(i).optString("time");
					datalList.add(trackItem);
				}
				bean.setData(datalList);
			}
			nameText.setText("物流公司:"+bean.getExptextname());
			codeText.setText("运单号码:"+bean.getMailno());
			// An absent or empty data array leaves data unset, and the list is then given no
			// adapter.
			if(bean.getData()!=null&&bean.getData().size()>0){ // 初始化ListView
				TrackAdapter trackAdapter = new TrackAdapter(LogisticsActivity.this, bean.getData());
				listView.setAdapter(trackAdapter);
			}
		}
	}
	
	final class TrackAdapter extends ArrayAdapter<TrackItem> {

		public TrackAdapter(Context paramContext, List<TrackItem> paramList) {
			// Resource id 0 is passed because getView inflates its own row layout and never relies
			// on the base class's default view.
			super(paramContext, 0, paramList);
		}
		
		@Override
		public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
			TrackItem localTrackInfo = getItem(paramInt);
			ViewHolder localViewHolder = null;
			// A row is inflated only when no view is recycled, and its child views are cached in a
			// ViewHolder through setTag. Recycled rows get that holder back with getTag.
			if (paramView == null) {
				localViewHolder = new ViewHolder();
				paramView = LayoutInflater.from(LogisticsActivity.this).inflate(R.layout.logistics_listitem, null);
				localViewHolder.bottomLine = paramView.findViewById(R.id.bottomline);
				localViewHolder.topLine = paramView.findViewById(R.id.topline);
				localViewHolder.descText = ((TextView) paramView.findViewById(R.id.desc));
				localViewHolder.timeText = ((TextView) paramView.findViewById(R.id.time));
				localViewHolder.icon = ((ImageView) paramView.findViewById(R.id.img));
				paramView.setTag(localViewHolder);
			} else {
				localViewHolder = (ViewHolder) paramView.getTag();
			}
			// 第一条为当前站点，高亮显示
			if (paramInt == 0) {
				localViewHolder.topLine.setVisibility(View.INVISIBLE);
				localViewHolder.icon.setImageResource(R.drawable.icon_current_station);
				localViewHolder.descText.setTextColor(0xff3ea108);
				localViewHolder.timeText.setTextColor(0xff3ea108);
			} else {
				// Every property set for row 0 is reset here. This way a recycled view that once
				// showed row 0 does not keep the hidden top line, the current-station icon or the
				// green 0xff3ea108 text; for example, row 3 gets grey 0xffd3d3d3 text.
				localViewHolder.topLine.setVisibility(View.VISIBLE);
				localViewHolder.icon.setImageResource(R.drawable.icon_last_station);
				localViewHolder.descText.setTextColor(0xffd3d3d3);
				localViewHolder.timeText.setTextColor(0xffd3d3d3);
			}
			localViewHolder.descText.setText(localTrackInfo.context);
			localViewHolder.timeText.setText(localTrackInfo.time);
			return paramView;
		}
		
		final class ViewHolder {
			View topLine, bottomLine;
			TextView descText, timeText;
			ImageView icon;
		}
	}
	
}
