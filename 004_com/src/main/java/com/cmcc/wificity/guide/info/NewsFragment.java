/*
 * Shows a paged, pull-to-refresh list of news items for the category id found in the host
 * activity's intent. loadPage sends an encrypted JSON body for the requested page. loadCallback
 * turns the returned CategoryListBean into NewsBean rows, clearing the rows for page 1 and
 * appending for later pages, and then a() rebuilds the adapter. pageNum is shared state: the
 * refresh listener sets or advances it, and the callback reads it to decide whether to clear and
 * steps it back after a failed request. a(Bundle) wires the views and issues the first load, so no
 * refresh can happen before it runs.
 */
package com.cmcc.wificity.guide.info;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.PullToRefreshListView.PullToRefreshBase;
import com.cmcc.wificity.guide.PullToRefreshListView.PullToRefreshListView;
import com.cmcc.wificity.guide.adapter.NewsAdapter;
import com.cmcc.wificity.guide.bean.CategoryListBean;
import com.cmcc.wificity.guide.bean.CategoryNodeBean;
import com.cmcc.wificity.guide.bean.NewsBean;
import com.cmcc.wificity.guide.request.ApiRequest;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsFragment extends com.pelvirex.plugin.support.v4.app.Fragment {
	
	 /**
	  * Category sent with every request; while it is null, loadPage sends nothing.
	  */
	 String categoryId;
	 Context context;
	/**
	 * Number of the most recently requested page, starting at 1.
	 */
	int pageNum = 1;
	 /**
	  * Rows gathered across pages; only a page-1 result or a null response clears them.
	  */
	 List<NewsBean> newsList = new ArrayList<NewsBean>();
	 
	private View rootView;
	private BaseFragmentActivity hostActivity;
	private OnTouchListener touchListener ;
	/**
	 * The given listener is attached to the inner ListView in a(Bundle), so the caller sees
	 * touches on the list.
	 */
	public NewsFragment(OnTouchListener listener){
		touchListener = listener;
	}
	
	@Override
	public View a(LayoutInflater inflater) {
		return inflater.inflate(R.layout.news_inform_view, null);
	}

	@Override
	public void a(Bundle arg0) {
		super.a(arg0);
		context = f();
		hostActivity = t;
		rootView = I;
		// If the extra is missing, categoryId stays null, no request is ever sent, and the list
		// stays empty.
		categoryId= t.getIntent().getStringExtra("categoryId");
		refreshListView = (PullToRefreshListView) I.findViewById(R.id.pull_refresh_list);
		// BOTH enables header pulls, which reload page 1, and footer pulls, which fetch the next
		// page.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if(PullToRefreshBase.State.PULL_TO_REFRESH == refreshListView.getState()){
					return ;
				}
				// Header refresh reloads from page 1. Footer refresh increments pageNum
				// first, so two footer pulls from the start request page 3.
				if (refreshView.isHeaderShown()) {
					pageNum = 1;
					loadPage(categoryId,pageNum);
					
				}
				else if(refreshView.isFooterShown()){
					pageNum++;
					loadPage(categoryId,pageNum);
				}
				
			}
		});
		listView.setOnTouchListener(touchListener);
		// The first load uses pageNum 1.
		loadPage(categoryId,pageNum);
		
	}
	
	@Override
	public void a(boolean isVisibleToUser) {
		
	}
	
	@Override
	public void b() {
		super.b();
	}
	
	private void loadPage(String categoryId,int pageNum){
		// This checks the field rather than the parameter; every call in this class passes the
		// field, so both hold the same value.
		if(this.categoryId != null){
			String url = "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action";
			ApiRequest request  = new ApiRequest(context, url);
			// The callback is attached before sending so the response reaches loadCallback.
			request.b = loadCallback  ;
			StringEntity request2 = buildRequestBody(categoryId,pageNum);
			if (!com.cylalix.afinal.a.a.b(request.a)) {
				if (request.b != null) {
					// The callback's b() runs before the body is sent; loadCallback's b() is
					// empty, so nothing visible happens here.
					request.b.b();
				}
				request.c.a(request.a, request2, "application/json; charset=UTF-8", request.f);
			}
		}
	}
	
	/**
	 * Builds the request as JSON, encrypts its text with Des, and wraps the result as a UTF-8
	 * entity. For example, category "12" on page 2 carries pageNum "2" and pageCount "20" as
	 * strings. It returns null if the entity cannot be created.
	 */
	private static StringEntity buildRequestBody(String category_id,int pageNum) {
		JSONObject jsonObject = new JSONObject();
		StringEntity request2 = null;
		try {
			jsonObject.put("service_name", "getGoverNoteContent");
			jsonObject.put("accessType", "01");
			jsonObject.put("userId", "");
			jsonObject.put("token", "");
			jsonObject.put("category_id", category_id);
			jsonObject.put("pageNum", pageNum+"");
			jsonObject.put("pageCount", "20");
		} catch (JSONException e) {e.printStackTrace();
		}
		try {
			String encrypt = Des
			.encrypt(jsonObject.toString(), "ENCRYPT_KEY");
			request2 = new StringEntity(encrypt, "UTF-8");
		} catch (UnsupportedEncodingException e) {e.printStackTrace();
		}
			return request2;
	}

	/**
	 * Installs a new NewsAdapter over the whole newsList after every load, so all rows are rebound
	 * rather than only the appended ones.
	 */
	protected void a() {
		NewsAdapter adapter = new NewsAdapter(context,newsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				
			}
		});
	}
	   /**
     * @Description 显示进度框
     */
	private ProgressDialog progressDialog;
    /**
     * Shows a cancelable loading dialog; any exception while creating or showing it is logged and
     * ignored.
     */
    protected void c()
    {
        try
        {
            progressDialog = ProgressDialog.show(f(), null, "正在加载...");
            progressDialog.setCancelable(true);
            if (progressDialog != null && !progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }
        catch (Exception e)
        {
            Log.d("BaseActivity", "progressDialog error", e);
            return;
        }
    }
       /**
     * @Description 隐藏进度框
     */
    protected void d()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }
    PullToRefreshListView refreshListView;
    private ListView listView;
    /**
     * Receives the response to every page request. Each method except b() ends the refresh
     * animation and hides the dialog.
     */
    private com.cylalix.afinal.a.d<CategoryListBean> loadCallback = new com.cylalix.afinal.a.d<CategoryListBean>() {
		@Override
		public void a() {
			refreshListView.onRefreshComplete();
			d();
		}

		@Override
		public void a(CategoryListBean t) {
			
			CategoryListBean categoryListBean = (CategoryListBean) t;
			refreshListView.onRefreshComplete();
        	 d();
        	// A null response clears all rows, even when a later page was requested, and shows an
        	// empty list.
        	if( categoryListBean == null   || "".equals(categoryListBean) ){
    			newsList.clear();
        		NewsFragment.this.a();
        		return  ;
        	}else{
        		// Page 1 replaces the rows; later pages append. For example, page 2 adds up to 20
        		// more rows after the first 20, since pages are requested 20 at a time.
        		if (pageNum == 1){
        			newsList.clear();
        		}
        	}
    		List<CategoryNodeBean> list = categoryListBean.getList();
    		if( list != null) {
    			for(CategoryNodeBean node : list){
        			NewsBean newsBean = new NewsBean();
        			// Each node becomes one row; the attention flag, like flag and like count are
        			// fixed values, not read from the response.
        			newsBean.setInfoContent(node.getNEWS_SUBTITLE());
        			newsBean.setInfoTime(node.getFLDRECD_DATE());
        			newsBean.setIsAttention(true);
        			newsBean.setIsZan(true);
        			newsBean.setNewsTitle(node.getNEWS_TITLE());
        			newsBean.setZanCount(0);
        			newsBean.setIcon(node.getIMG_URL());
        			newsBean.setFLDID(node.getFLDID());
        			newsList.add(newsBean);
        		}
    		}
        	
        	NewsFragment.this.a();
        }

		@Override
		public void a(String strMsg) {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(context,"  网络错误,请稍后再试", 0).show();
			// Undoes the footer pull's increment so the next pull retries the same page. For
			// example, a failed page 3 leaves pageNum at 2, and the next footer pull asks for page
			// 3 again.
			if (pageNum > 1) {
				pageNum--;
			}
			listView.invalidateViews();
			refreshListView.onRefreshComplete();
			d();
		}

		@Override
		public void b() {
		}
	};
}
