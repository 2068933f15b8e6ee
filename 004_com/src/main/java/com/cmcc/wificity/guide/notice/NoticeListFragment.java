/*
 * Shows one category's notices, loaded page by page from the server, with the category ID read
 * from an intent's categoryId extra. a(Bundle) wires the pull-to-refresh list and requests page 1;
 * loadPage posts a JSON body encrypted with Des.encrypt, using loadCallback, which appends rows to
 * newsList, advances pageNum and rebinds the adapter. NoticeRefreshListener restarts from page 1
 * or requests the page pageNum points to, sharing the package-private fields.
 */
package com.cmcc.wificity.guide.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cmcc.wificity.guide.PullToRefreshListView.PullToRefreshBase.Mode;
import com.cmcc.wificity.guide.PullToRefreshListView.PullToRefreshListView;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.adapter.NewsAdapter;
import com.cmcc.wificity.guide.bean.CategoryListBean;
import com.cmcc.wificity.guide.bean.NewsBean;
import com.cmcc.wificity.guide.http.GuideHttpRequest;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知公告列表fragment
 * <p/>
 * 负责从服务器端请求通知公告列表数据并显示到页面
 */
public final class NoticeListFragment extends Fragment {
    private View rootView;
    /**
     * 新闻列表页面的listview控件
     */
    private ListView listView;
    /**
     * Package-private so NoticeLoadCallback can switch its pull mode; listView is the inner
     * ListView taken from it in a(Bundle).
     */
    PullToRefreshListView refreshListView;
    private ProgressDialog progressDialog;
    private BaseFragmentActivity activity;
    Context context;
    /**
     * 通知公告的分类categoryId
     */
    String categoryId;
    /**
     * 当前所在的分页
     */
    int pageNum = 1;
    /**
     * 用做listview数据源
     */
    List<NewsBean> newsList = new ArrayList<NewsBean>();

    private View.OnTouchListener touchListener;

    /**
     * @param touchListener 触摸Listener，由外部直接传入，设置给列表控件
     */
    public NoticeListFragment(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 服务器数据下载完成的回调callback
     */
    private com.cylalix.afinal.a.d<CategoryListBean> loadCallback = new NoticeLoadCallback(this);

    /**
     * 初始化fragment的子view结构
     *
     * @param inflater 容器View的inflater
     * @return 完成初始化后的fragment子view
     */
    @Override
    public final View a(LayoutInflater inflater) {
        return inflater.inflate(R.layout.wificity_fragment_news, null);
    }

    /**
     * 把ListView与适配器连接到一起，显示列表数据
     */
    protected final void bindAdapter() {
        // 初始化listview的适配器
        NewsAdapter adapter = new NewsAdapter(context, newsList);
        // A new NewsAdapter over the shared newsList is made on every call, so rows appended by
        // the load callback appear once this runs; the click listener is set again each time too.
        listView.setAdapter(adapter);
        AdapterView.OnItemClickListener itemClickListener = new NoticeItemClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * fragment初始化数据，初始化的顺序如下：
     * <p/>
     * context ---> activity ---> view --->
     * findviews ---> events ---> 网络数据的下载
     */
    @Override
    public final void a(Bundle bundle) {
        super.a(bundle);
        // Fields are filled before loadPage runs, because the request needs context and the
        // category ID read below; if the intent has no categoryId extra it stays null and loadPage
        // sends nothing, leaving the list empty.
        context = f();
        activity = t;
        rootView = I;
        // 获取通知公告的分类categoryId
        // 通知公告的数据采用服务器端分页，所以是按分页下载数据
        categoryId = t.getIntent().getStringExtra("categoryId");
        refreshListView = (PullToRefreshListView) I.findViewById(R.id.lv_show_news);
        // Both pull directions start enabled; the load callback narrows this to PULL_FROM_START
        // once the last page has arrived.
        refreshListView.setMode(Mode.BOTH);
        listView = refreshListView.getRefreshableView();
        refreshListView.setOnRefreshListener(new NoticeRefreshListener(this));
        listView.setOnTouchListener(touchListener);
        loadPage(categoryId, pageNum);
    }

    /**
     * 按pageNum下载服务器端的分页数据
     *
     * @param categoryId 公告分类Id
     * @param pageNum    取第N页的数据（服务器端会按pageNum和pageCount进行分页）
     */
    void loadPage(String categoryId, int pageNum) {
        if (categoryId != null) {
            // 处理网络请求，将请求数据提交到服务端
            com.cylalix.afinal.a.a request = new GuideHttpRequest(context,
                    "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action");
            // The same loadCallback serves every page, so all results land in this fragment's
            // newsList; since request.b is that callback, the b() call below runs showProgress
            // before the post.
            request.b = loadCallback;
            StringEntity entity = buildRequestEntity(categoryId, pageNum);
            // 请求地址检查通过后，先通知回调开始，再以JSON格式提交请求体
            if (!com.cylalix.afinal.a.a.b(request.a)) {
                if (request.b != null) {
                    request.b.b();
                }
                request.c.a(request.a, entity, "application/json; charset=UTF-8", request.f);
            }
        }
    }

    /**
     * @param categoryId 公告分类Id
     * @param pageNum  取第N页的数据（服务器端会按pageNum和pageCount进行分页）
     */
    private static StringEntity buildRequestEntity(String categoryId,
                                                   int pageNum) {
        // Stays null if building the entity throws, and that null is returned.
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("service_name", "getGoverNoteContent");
            jsonObject.put("accessType", "01");
            jsonObject.put("userId", "");
            jsonObject.put("token", "");
            jsonObject.put("category_id", categoryId);
            jsonObject.put("pageNum", pageNum + "");
            // 每页取20条数据
            jsonObject.put("pageCount", "20");
        } catch (JSONException e) {
            // On failure the keys already put stay in the object, and that partial JSON is still
            // encrypted below.
            e.printStackTrace();
        }

        try {
            // The whole JSON text is encrypted with Des.encrypt and the result is wrapped as a
            // UTF-8 string entity.
            String encrypted = Des.encrypt(
                    jsonObject.toString(), "SRV_KEY_CODE_PLACEHOLDER");
            entity = new StringEntity(encrypted, "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public final void a(boolean isInLeft) {

    }

    @Override
    public final void b() {
        super.b();
    }

    protected final void showProgress() {
        try {
            // ProgressDialog.show already creates and shows the dialog, so the isShowing check
            // below normally finds it showing; each call replaces the previous dialog reference,
            // and any exception is logged rather than thrown.
            progressDialog = ProgressDialog.show(f(), null, "正在加载...");
            progressDialog.setCancelable(true);
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Log.d("BaseActivity", "progressDialog error", e);
        }
    }

    protected final void hideProgress() {
        // Does nothing if no dialog was created or it is already hidden, so the callback can call
        // it on every outcome.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
