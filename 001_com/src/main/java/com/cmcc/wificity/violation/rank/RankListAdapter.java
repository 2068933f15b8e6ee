/*
 * Binds ranking rows to a list that loads more pages on demand. getView draws each road section
 * with its rank, total count and an expandable breakdown. buildUrl, buildHttpEntity and
 * loadMoreItem supply the next-page request and parse its reply. Each row's open state lives in
 * RankListItemBean and is flipped by RankItemClickListener. The first page comes from RankView's
 * own request, so this adapter asks only for later pages of the same dateCount.
 */
package com.cmcc.wificity.violation.rank;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违章排行列表展示adapter
 * 
 */
public final class RankListAdapter extends AbstractAutoLoadPostAdapter<RankListItemBean>{
	private Context context;
	private String url;
	private String dateCount;
	/**
	 * Number of the last page loaded. It starts at 1 because the first page is already in items.
	 */
	private int pageNum = 1;
	private List<RankListItemBean> items;
	private LayoutInflater inflater;
	
	public  RankListAdapter(Context context,List<RankListItemBean> items,String url ,String dateCount){
		super(context, items);
		this.context = context;
		this.items = items;
		this.url= url;
		this.dateCount = dateCount;
		inflater = LayoutInflater.from(this.context);
	}
	
	
	@Override
	public final HttpEntity buildHttpEntity(int arg0) {
		JSONObject obj = new JSONObject();
		JSONObject params = new JSONObject();
		StringEntity sEntity = null;
		try {
			obj.put("serviceName", "cos_get_section_stat");
			obj.put("callType", "001");
			params.put("dateCount", dateCount);
			params.put("pageCount", "20");
			// Pre-increment, so the first call sends pageNum 2, the next sends 3, and so on, with
			// 20 rows per page.
			params.put("pageNum", ++pageNum);
			obj.put("params", params);
			// The body is encrypted and Base64-encoded like RankView's request. On a JSON or
			// charset error the method returns null.
			sEntity = new StringEntity(DesBase64Tool.encryptWithKey(obj.toString(), "YOUR_KEY"),"utf-8");
		} catch (JSONException e){
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return sEntity;
	}
	@Override
	public final String buildUrl() {
		return url;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		RankListItemBean itemBean = getItem(position);
		String itemCount;
		// Views are looked up once when a row is inflated and cached in the tag for recycled rows.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.violation_rank_list_parent, null);
			holder = new ViewHolder();
			holder.parentText = (TextView) convertView.findViewById(R.id.parent_text);
			holder.numText = (TextView) convertView.findViewById(R.id.parent_num);
			holder.rankText = (TextView) convertView.findViewById(R.id.parent_rank_num);
			holder.showButton = (ImageView) convertView.findViewById(R.id.btn_show);
			holder.childLayout = (LinearLayout) convertView.findViewById(R.id.child);

			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		if(null != itemBean && null != itemBean){
			holder.parentText.setText(itemBean.getSection());
			itemCount = itemBean.getCount()+"";
			holder.numText.setText(Html.fromHtml("累计<font color='#f06540'>"+itemCount+"</font>次"));
			// The rank is the list position plus one, so row 0 shows 1. The first three positions
			// get their own backgrounds.
			holder.rankText.setText((position+1)+"");
			//排名前三个背景图片为特殊样式
			if(position == 0){
				holder.rankText.setBackgroundResource(R.drawable.violation_nobg1);
			}else if(position == 1){
				holder.rankText.setBackgroundResource(R.drawable.violation_nobg2);
			}else if(position == 2){
				holder.rankText.setBackgroundResource(R.drawable.violation_nobg3);
			}else{
				holder.rankText.setBackgroundResource(R.drawable.violation_nobg4);
			}
			//一级列表点击 ，二级列表出现或隐藏
			holder.childLayout.removeAllViews();
			// The child container was just emptied because a recycled row still holds the previous
			// item's breakdown. One child row is then inflated for each detail entry.
			if(itemBean.getDetailList()!=null&&itemBean.getDetailList().size()>0){
				for(int i=0;i<itemBean.getDetailList().size();i++){
					RankDetailItemBean detailBean = itemBean.getDetailList().get(i);
					View childContentView = inflater.inflate(R.layout.violation_rank_list_child, null);
					TextView childTextView = (TextView) childContentView.findViewById(R.id.child_text);
					// A non-empty value goes through Float.parseFloat, so "12.50" shows as 12.5
					// and "40" as 40.0. An empty value leaves only the percent sign, and a
					// non-numeric value throws NumberFormatException.
					String per = TextUtils.isEmpty(detailBean.getValue()) ? "" : String.valueOf(Float.parseFloat(detailBean.getValue()));
					
					// The name is HTML-escaped because the whole string goes through
					// Html.fromHtml. A null name shows as the text null.
					childTextView.setText(Html.fromHtml("<font color='#f06540'>"+per+"%</font>  "+TextUtils.htmlEncode(String.valueOf(detailBean.getName()))));
					holder.childLayout.addView(childContentView);
				}
			}
			if(itemBean.isOpen()){
				holder.childLayout.setVisibility(View.VISIBLE);
				holder.showButton.setImageResource(R.drawable.violation_slcicon_arrowup64);
			}else{
				holder.childLayout.setVisibility(View.GONE);
				holder.showButton.setImageResource(R.drawable.violation_slcicon_arrowdown64);
			}
			// A new listener on each bind ties the arrow to the item now in this row, not to the
			// item the recycled view showed before.
			holder.showButton.setOnClickListener(new RankItemClickListener(this,itemBean));
		}
		return convertView;
	}
	public static final class ViewHolder{
		TextView parentText;
		TextView numText;
		TextView rankText;
		ImageView showButton;
		LinearLayout childLayout;
	}
	@Override
	public final List<RankListItemBean> loadMoreItem(String result) {
		List<RankListItemBean> parseList = RankLoadManager.parseRankList(result);
		List<RankListItemBean> list;
		// A null parse leaves the more-data flag unchanged and returns an empty list. An empty
		// page turns further loading off.
		if(parseList!=null){
			if(parseList.size()>0){
				setHasMoreData(true);
			}else{
				setHasMoreData(false);
			}
			list = parseList;
		}else{
			list = new ArrayList<RankListItemBean>();
		}
		return list;
	}

}
