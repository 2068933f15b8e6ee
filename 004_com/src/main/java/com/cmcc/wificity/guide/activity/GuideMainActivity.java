/*
 * Drives the guide home page. onCreate wires the search entry, the citizen and enterprise tiles
 * and a grid of hot items, starts the advert loop and opens the search-history database. It then
 * posts an encrypted getGoverIndex request whose result goes to GuideMainCallback. A grid tap
 * opens notices or a category detail; the custom tile instead posts a getGoverCategoryToHot
 * request answered by GuideMainDialogCallback. A long press on a tile past the first seven puts it
 * into edit mode, tracked by editMode and selectedPosition, and rebuilds the grid adapter.
 * Destroying this page finishes every page in ActivityCollector.
 */
package com.cmcc.wificity.guide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.bean.GoverIndexBean;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cmcc.wificity.guide.request.CategoryParser;
import com.cmcc.wificity.guide.request.GoverIndexParser;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.guide.view.GuideGridView;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.ProxyActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 办事指南首页面
 */
@SuppressWarnings("deprecation")
public class GuideMainActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private GuideTitleView titleView; 
    private ImageView searchIcon;
    private TextView searchBox;
    private LinearLayout citizenLayout;
    /**
     * Holds the citizen category id as text, and onClick sends its current text as category_id.
     */
    TextView govCategoryView;
    private LinearLayout enterpriseLayout;
    /**
     * Holds the enterprise category id as text, which onClick sends as category_id.
     */
    TextView enterpriseCategoryView;
    GuideGridView gridView;
    Activity activity;
    /**
     * Created in onCreate. refreshItems reads hot items from it and skips it while it is null.
     */
    com.cmcc.wificity.guide.datebase.SearchHistoryDao database;
    GuideCategoryAdapter adapter;
    private NewAdvertLoopView advertView;
    /**
     * Backing list of the grid. refreshItems replaces it with a new list rather than clearing it,
     * and onItemLongClick rebuilds the adapter from it.
     */
    List<GoverIndexBeanItem> items = new ArrayList<GoverIndexBeanItem>();
    /**
     * Copied to the front of items on each refresh; a null or empty list adds nothing.
     */
    List<GoverIndexBeanItem> cachedItems = new ArrayList<GoverIndexBeanItem>();
    /**
     * True while a long-pressed tile is selected; a tap on that same tile clears it.
     */
    private boolean editMode = false;
    
    /**
     * 索引请求回调
     */
    private com.cylalix.afinal.a.d<GoverIndexBean> indexCallback =
            new GuideMainCallback(this);
    
    /**
     * 热门项目回调
     */
    private com.cylalix.afinal.a.d<List<GoverIndexBeanItem>> itemsCallback =
            new GuideMainDialogCallback(this);
    
    /**
     * Builds the "自定义" tile, which refreshItems always appends last. onItemClick recognises the
     * tile by that name and requests the hot-category list instead of opening a page. Its image
     * URL and parent id are empty strings.
     */
    static GoverIndexBeanItem createCustomItem() {
        GoverIndexBeanItem categoryItem = new GoverIndexBeanItem();
        categoryItem.setCATEGORY_NAME("自定义");
        categoryItem.setIMG_URL("");
        categoryItem.setPARENT_ID("");
        return categoryItem;
    }
    
    /**
     * Builds the grid list in a fixed order: cached items, then the database's hot items, then the
     * custom tile. For example, two cached items and three stored ones give six tiles, with the
     * custom tile at position 5. The adapter gets the current selectedPosition, so a pending edit
     * selection carries over.
     */
    final void refreshItems() {
        items = new ArrayList<GoverIndexBeanItem>();
        // 如果没有缓存的热门项目列表
        if (cachedItems == null || cachedItems.size() <= 0) {
            // do nothing
        } else {
            // 从缓存中读取列表
            for (int i = 0; i < cachedItems.size(); i++) {
                items.add(cachedItems.get(i));
            }
        }
        // 从数据库中查询热门项目列表
        if (database != null && database.getHotItems() != null) {
            List<GoverIndexBeanItem> dbItems = database.getHotItems();
            if (dbItems != null && dbItems.size() > 0) {
                for (int i = 0; i < dbItems.size(); i++) {
                    items.add(dbItems.get(i));
                }
            }
        }
        items.add(createCustomItem());
        if (items == null || items.size() <= 0) {
            // do nothing
        } else {
            adapter = new GuideCategoryAdapter(this,
                    activity, items, selectedPosition);            
            gridView.setAdapter(adapter);
        }
    }
    
    @Override
    public void onClick(View v) {
        // The search box and the search button share one branch. It hides the soft keyboard, then
        // opens SearchActivity through ProxyActivity.getProxy.
        switch (v.getId()) {
        case R.id.input_search: // 搜索框
        case R.id.btn_search: // 搜索按钮
            InputMethodManager imm =
                   (InputMethodManager) searchBox.getContext()
                           .getSystemService(
                                   Context.INPUT_METHOD_SERVICE);
           imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                           .getWindowToken(),
                   InputMethodManager.HIDE_NOT_ALWAYS);
           Intent openSearchIntent = new Intent(activity,
                   SearchActivity.class);
           ProxyActivity.getProxy(activity).startActivity(
                    openSearchIntent);
            break;
        // Both tiles open ShiMingActivity and differ only in the category id text and the
        // parent_name label.
        case R.id.shiming: // 市民
            Intent openCitizenIntent = new Intent(
                    activity, ShiMingActivity.class);
            openCitizenIntent.putExtra("category_id", govCategoryView.getText()
                    .toString());
            openCitizenIntent.putExtra("parent_name", "市民");
            ProxyActivity.getProxy(activity).startActivity(openCitizenIntent);
            break;
        case R.id.qiye: // 企业
            Intent openEnterpriseIntent = new Intent(
                    activity, ShiMingActivity.class);
            openEnterpriseIntent.putExtra("category_id", enterpriseCategoryView.getText()
                    .toString());
            openEnterpriseIntent.putExtra("parent_name", "企业");
            ProxyActivity.getProxy(activity).startActivity(openEnterpriseIntent);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guide_mian_activity);
        activity = getActivity();
        searchIcon = (ImageView) findViewById(R.id.btn_search);
        searchBox = (TextView) findViewById(R.id.input_search);
        citizenLayout = (LinearLayout) findViewById(R.id.shiming);
        enterpriseLayout = (LinearLayout) findViewById(R.id.qiye);
        gridView = (GuideGridView) findViewById(R.id.rementuijian_gridview);
        govCategoryView = (TextView) findViewById(R.id.shiming_id);
        advertView = (NewAdvertLoopView) findViewById(R.id.ad_view_loop);
        enterpriseCategoryView = (TextView) findViewById(R.id.qiye_id);
        titleView = (GuideTitleView) findViewById(R.id.guide_title);
        titleView.getDetailTextView().setText("办事指南");
        
        searchIcon.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        citizenLayout.setOnClickListener(this);
        enterpriseLayout.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        // 加载广告图片
        advertView.loadAds("YOUR_AD_LOCATION_ID", 100, 2, true, 5);
        // 创建数据库
        this.database = new com.cmcc.wificity.guide.datebase.SearchHistoryDao(activity);
        
        // 请求办事指南首页数据
        GoverIndexParser parser = new GoverIndexParser(activity, "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action");
        // The index request asks for area 1, page 1, 30 entries, with empty userId and token. A
        // JSONException only prints its trace.
        JSONObject obj = new JSONObject();
        try {
            obj.put("service_name", "getGoverIndex");
            obj.put("accessType", "01");
            obj.put("userId", "");
            obj.put("token", "");
            obj.put("area_id", "1");
            obj.put("pageNum", "1");
            obj.put("pageCount", "30");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An encryption failure leaves entity null, and the null entity is still handed to the
        // parser.
        StringEntity entity = null;
        try {
            String jsonString = obj.toString();
            String encryptStr = Des.encrypt(jsonString, "YOUR_ENCRYPTION_KEY");
            entity = new StringEntity(encryptStr, "UTF-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The callback is attached before the request starts, so the response reaches
        // GuideMainCallback.
        parser.b = indexCallback;
        parser.startManager(entity);
        
        LocalPageCountUtil.sendLocalPage(activity,
                "YOUR_APP_ID",
                LocalPageCountUtil.getUrlData(getClass().getName(), "", "办事指南首页"));
    }

    /**
     * After the normal teardown, every page registered in ActivityCollector is finished. So
     * leaving the home page also closes guide pages that registered themselves, such as the notice
     * detail and map pages. This page itself never registers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ActivityCollector.activities != null
                && ActivityCollector.activities.size() > 0) {
            for (int i = 0; i < ActivityCollector.activities
                    .size(); i++) {
                ActivityCollector.activities.get(i)
                        .finish();
            }
        }
    }
    
    /**
     * Integer.MAX_VALUE means no tile is selected, because no grid position reaches it.
     * onItemLongClick sets a real position and onItemClick always resets it.
     */
    int selectedPosition = Integer.MAX_VALUE;

    /**
     * @param parent
     *            The AbsListView where the click happened
     * @param view
     *            The view within the AbsListView that was clicked
     * @param position
     *            The position of the view in the list
     * @param id
     *            The row id of the item that was clicked
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The category id and name come from the tapped tile's own text views, so the branches
        // below depend on what the adapter wrote into them.
        TextView categoryIdView = (TextView) view.findViewById(R.id.index_remen_id);
        TextView nameView = (TextView) view.findViewById(R.id.index_remen_detail_item);
        // A tap on the tile currently selected for editing only leaves edit mode and opens no
        // page.
        if (selectedPosition == position && editMode) {
            editMode = false;
        } else if ("公告".equals(nameView.getText().toString())){
            // 启动公告界面
            Intent intent = new Intent(activity, GongGaoMainActivity.class);
            intent.putExtra("categoryId", categoryIdView.getText().toString());
            ProxyActivity.getProxy(activity).startActivity(intent);
        } else if ("自定义".equals(nameView.getText().toString())) {
            // 请求自定义状态列表
            CategoryParser parser = new CategoryParser(activity, "http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action");
            JSONObject obj = new JSONObject();
            try {
                obj.put("service_name", "getGoverCategoryToHot");
                obj.put("accessType", "01");
                obj.put("userId", "");
                obj.put("token", "");
                obj.put("area_id", "1");
                obj.put("pageNum", "1");
                obj.put("pageCount", "30");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringEntity entity = null;
            
            try {
                String jsonString = obj.toString();
                String encryptStr = Des.encrypt(jsonString, "YOUR_ENCRYPTION_KEY");
                entity = new StringEntity(encryptStr, "UTF-8");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            
            parser.b = itemsCallback;
            parser.startManager(entity);
        } else {
            // Any other tile opens ShiMingDetailActivity with its category id, and with its name
            // as parent_name.
            Intent intent = new Intent(activity, ShiMingDetailActivity.class);
            intent.putExtra("category_id", categoryIdView.getText().toString());
            intent.putExtra("parent_name", nameView.getText().toString());
            ProxyActivity.getProxy(activity).startActivity(intent);
        }
        // Runs after every branch, so a selection lasts for one tap at most.
        selectedPosition = Integer.MAX_VALUE;
    }

    /**
     * @param parent
     *            the adapter view
     * @param view
     *            the view
     * @param position
     *            the position
     * @param id
     *            the id
     * @return 长按结果
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 6 cannot be selected for editing, and a long press there clears any
        // selection. From position 7 on, a long press on, for example, position 9 sets editMode to
        // true and selectedPosition to 9.
        if (position < 7) {
            selectedPosition = Integer.MAX_VALUE;
            editMode = false;
        } else {
            editMode = true;
            selectedPosition = position;
        }
        // The adapter is rebuilt from items with the new selection rather than updated in place.
        adapter = new GuideCategoryAdapter(this, activity, items, selectedPosition);
        gridView.setAdapter(adapter);
        // Returning true consumes the long press, so no click follows.
        return true;
    }

    /**
     * 返回执行
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key go to the default
        // handling. The grid is rebuilt before the page finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 刷新页面
            refreshItems();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
