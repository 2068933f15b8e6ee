/*
 * Shows one period's road-section ranking inside a pager page. selectPeriod maps the tab index to
 * a day count, and loadData posts an encrypted request for the first 20 rows through
 * RankLoadManager. That request's RankLoadListener calls showProgress, hideProgress and showResult
 * back on this view. showResult then either installs a RankListAdapter bound to the same URL and
 * day count, so scrolling fetches later pages, or switches to the no-data layout.
 */
package com.cmcc.wificity.violation.rank;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.weizhangchaxun.BasicInfoView;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 分页用的 View 列表数据界面
 * 
 */
public final class RankView extends BasicInfoView {

	/**
	 * Package-visible so that RankLoadListener can use it for its error toast.
	 */
	Context context;
	private LinearLayout dataLayout, noDataLayout;
	private AutoLoadPostListView listView ;
	private ProgressDialog progressDialog;
	
	public RankView(Context context) {
		super(context);
		this.context = context;
		//获取view
		View view = LayoutInflater.from(context).inflate(R.layout.violation_rank_list_view,
				null);
		addView(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		listView = (AutoLoadPostListView) findViewById(R.id.listview);
		dataLayout = (LinearLayout) findViewById(R.id.layout_data);
		noDataLayout = (LinearLayout) findViewById(R.id.layout_nodata);
	}

	private static String buildRequestUrl(Context context){
		// The query carries the stored user token, or the text null when none is saved, followed
		// by the app's version code, giving ?t=<token>&v=<versionCode>.
		String t ="t="+PreferenceUtils.getInstance().getSettingStr("usertokenId", "null");
		PackageInfo packageInfo =null; 
		try {
			//拿到一些版本号，包名等信息
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String v = "v="+packageInfo.versionCode;
		String connect = "&";
		StringBuffer sb = new StringBuffer("http://203.0.113.10:8899/cos/service/proxy");
		sb.append("?");
		sb.append(t);
		sb.append(connect);
		sb.append(v);
		return sb.toString();
	}
	
	/**
	 * 发送网络请求
	 * @param time
	 */
	private void loadData(String time){
		String token = "YOUR_KEY";
		String dateCount = time;
		// Page 1 with 20 rows per page. RankListAdapter continues from page 2 with the same page
		// size.
		String pageNum = "1";
		String pageCount = "20";
		final String mDateCount = time;
		StringEntity sEntity = null;
		JSONObject  allData = new JSONObject();
		JSONObject  paramsData= new JSONObject();
		try {
			allData.put("serviceName", "cos_get_section_stat");
			allData.put("callType", "001");
			paramsData.put("dateCount", dateCount);
			paramsData.put("pageCount", pageCount);
			paramsData.put("pageNum", pageNum);
			allData.put("params", paramsData);
			
			// Same service name, call type and encryption as RankListAdapter.buildHttpEntity, so
			// the two requests differ only in page number.
			sEntity = new StringEntity(DesBase64Tool.encryptWithKey(allData.toString(), token),"utf-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		// Each call makes a new manager and listener, so each tab switch starts a separate
		// request.
		RankLoadManager manager = new RankLoadManager(context, buildRequestUrl(context));
		manager.setManagerListener(new RankLoadListener(this ,mDateCount));
		//执行网络请求开始
		manager.startManager(sEntity);
	}
	
	
	public final void scrollToTop(){
		// Does nothing when the list is missing or empty.
		if(listView != null && listView.getCount() > 0){
			listView.setSelection(0);
		}
	}
	
	
	/**
	 * 用于应对tab的切换
	 * @param period
	 */
	public final void selectPeriod(int period)
	{
		// Index 0 asks for 7 days and index 1 for 30. Any other value loads nothing.
		if( period == 0)
		{
			loadData( "7" );
		}
		else if( period == 1 )
		{
			loadData( "30" );
		}
	}
	
	protected final void showResult(List<RankListItemBean> resultList , String dateCount)
	{
		// Each result replaces the adapter, so paging restarts after page 1 and the open state of
		// earlier rows is dropped.
		if( resultList != null && resultList.size() > 0 )
		{
			dataLayout.setVisibility( View.VISIBLE );
			noDataLayout.setVisibility( View.GONE );
			RankListAdapter adapter = new RankListAdapter( context, resultList, buildRequestUrl(context) ,dateCount);
			listView.setAdapter( adapter );
		}
		else
		{
			dataLayout.setVisibility( View.GONE );
			noDataLayout.setVisibility( View.VISIBLE );
		}
	}
	
	
	protected final void showProgress()
	{
		try
		{
			// ProgressDialog.show creates and displays the dialog. A failure here is only logged,
			// so loading goes on without a spinner.
			progressDialog = ProgressDialog.show(context, null, "正在加载...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
		catch( Exception e )
		{
			Log.d( "RankView" , "progressDialog error" , e );
		}
	}
	
	
	protected final void hideProgress()
	{
		// This guards against a dialog that never appeared or is already gone, since OnCancel,
		// OnError and OnPaserComplete each call this method.
		if(null != progressDialog && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
}
