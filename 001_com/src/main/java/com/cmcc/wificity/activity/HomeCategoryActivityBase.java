/*
 * Shows a category screen with two parts: a list of columns loaded by ColumnLoadManager for the
 * current city, and a grid of the user's collected apps. onCreate derives a resolution string from
 * the screen size and reads a cached column response keyed by city code and cls to get its
 * version. It builds the request URL from both and starts the loader. showColumns caches the
 * reply, fills the list and starts an ApplyDataRunnable thread, while saveResources rewrites the
 * local resource table and messages the handler. refreshGrid rebuilds the grid from
 * AccountDataStore on each resume and after restoreCollects. Listener classes receive this
 * activity and use its package fields and static helpers.
 */
package com.cmcc.wificity.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.HomeBaseActivity;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.bean.CollectAddBean;
import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.activity.response.CollectAddQueryManager;
import com.cmcc.wificity.activity.userinfo.CollectListActivity;
import com.cmcc.wificity.adapter.AppListAdapter;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.loader.ColumnLoadManager;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.FloatBar;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HomeCategoryActivityBase
 * @PackageName: com.cmcc.wificity.activity
 */
public class HomeCategoryActivityBase extends HomeBaseActivity implements AdapterView.OnItemClickListener
{

    String[] pendingKeys;

    /**
     * Category tag used both in the cache file name (city code, a hyphen, then cls) and as the cls
     * query parameter, so the cached and requested data refer to the same category.
     */
    public static  String cls = "fenlei";
    ListView columnListView;
    /**
     * Backs columnListView: onItemClick indexes it by row position, so it has to be replaced
     * together with the list adapter, as showColumns does.
     */
    List<ColumnSchema> columns = new ArrayList<ColumnSchema>();
    /**
     * Items shown in the collect grid. onCreate, refreshGrid and restoreCollects replace the whole
     * list; addCollectItem only appends the add tile.
     */
    List<ResourceSchema> collectList;

    private LinearLayout loadingLayout;
    private LinearLayout categoryLayout;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    RelativeLayout searchBar;
    /**
     * 收藏相关
     */
    ImageView deleteImage;

    MyGridView collectGrid;

    /**
     * GridAdapter.getView reads this to decide whether a tile shows its close image, so a change
     * only appears on rows that are bound again, for example after refreshGrid sets a new adapter.
     */
    boolean deleteMode = false;
    private FloatBar floatBar;
    private ImageView searchImage;
    EditText collect_search_edit;
    Button doneButton;
    Button settingButton;
    /**
     * 分辨率
     */
    private int screenWidth;

    private int screenHeight;
    GridAdapter adapter;

    /**
     * Kept when no rule in onCreate matches, for example a 480 x 854 screen.
     */
    private String resolution="480X800";
    /**
     * Stays 0 when no cached response exists; otherwise it is the cached response's ver and is
     * sent as the ver parameter.
     */
    private int version = 0;
    ColumnLoadManager columnLoader;
    /**
     * Identifies the add-collect tile: refreshGrid and getView recognise that tile by comparing a
     * resource's name to this text.
     */
    String collectLabel = "我的收藏";
    private boolean isLogin = false;
    private Serializable cachedColumnResp;
    ColumnResp columnResp;

    DisplayImageOptions options;

    AdapterView.OnItemClickListener gridItemClickListener = new HomeCategoryBaseItemClickListener(this);

    private AbstractWebLoadManager.OnWebLoadListener<CollectAddQueryBean> collectQueryListener =
    		new AppIdQueryListener(this);

    AbstractWebLoadManager.OnWebLoadListener<CollectAddBean> collectAddListener =
    		new CollectAddListener(this);

    /**
     * Appends a type-2 pseudo-resource that names CollectManagerActivity in this app's package.
     * Its name equals collectLabel, which is how the grid recognises it later. collectList must
     * already be non-null.
     */
    final void addCollectItem() {
    	// 增加收藏图标
        ResourceSchema collect = new ResourceSchema();
        collect.setIschannel(false);
        collect.setmClassName("com.cmcc.wificity.activity.CollectManagerActivity");
        collect.setType(2);
        collect.setmName(collectLabel);
        collect.setmPackageName("com.cmcc.wificity");
        collect.setResname(collectLabel);
        collectList.add(collect);
    }

    /**
     * The user id comes from preferences and is an empty string when none is stored. The query
     * result goes to collectQueryListener. onCreate calls this only when the local store has no
     * collects and the user is logged in.
     */
    final void loadCollectFromServer() {
    	// 登陆后获取收藏态数据
        String user_userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
    	String url = "http://203.0.113.1:9797/MyAppCollect/app/queryAppsAction.action?userId="
     		   	+user_userId;
    	CollectAddQueryManager collect = new CollectAddQueryManager(HomeCategoryActivityBase.this, url);
    	collect.setManagerListener(collectQueryListener);
    	collect.startManager();
    }

    protected final void showLoading(CharSequence text)
    {
        // Any exception while creating the dialog is printed and swallowed, so the caller goes on
        // without a dialog and progressDialog keeps whatever instance it held before.
        try
        {
            progressDialog = ProgressDialog.show(this, null, "正在加载...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    protected final void hideLoading()
    {
        // The guard makes this a no-op when no dialog was ever shown or it was already dismissed,
        // so calling it twice is harmless.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    	// The activity is registered with the application object, which holds its own list of open
    	// activities.
    	WicityApplication.getInstance_2().addActivity(HomeCategoryActivityBase.this);
        setContentView(R.layout.home_page_s_new);
        /**
         * 分辨率初始化相关
         */
        screenWidth = PhoneUtils.getDisplayScreenResolution(HomeCategoryActivityBase.this)[0];
        screenHeight = PhoneUtils.getDisplayScreenResolution(HomeCategoryActivityBase.this)[1];
        // The checks run in order and later ones override earlier ones. For example, 540 x 960
        // gives "540X960"; 540 x 1280 ends as "720X1280" through the height rule; 1080 x 1920
        // gives "1080X1920"; and 480 x 800 matches none, so it keeps the default.
        if (screenWidth < 480) {
			resolution = "320X480";
		}
        if (screenWidth == 540) {
			resolution = "540X960";
		}
		if (screenWidth >540  && screenWidth <=720) {
			resolution = "720X1280";
		}
		if (screenHeight == 1280) {
			resolution = "720X1280";
		}
		if (screenHeight > 1280) {
			resolution = "1080X1920";
		}
		if (screenWidth == 1080) {
			resolution = "1080X1920";
		}


	    /**
         * 分类缓存数据初始化
         */
        cachedColumnResp = PersistentHelper.getInstance().readObjectInfile(PreferenceUtils.getInstance().getSettingStr("curr_citycode",
                "500000")+"-"+cls);
        // The cache file holds the ColumnResp saved by showColumns, so the cast assumes that type.
        // Only its version is used at this point.
        if(cachedColumnResp != null)
        {
            columnResp = (ColumnResp) cachedColumnResp;
            version = columnResp.getVer();
        }

        /**
         * 设置ImageLoader加载本配置
         */

		options = new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();

        TextView tv = (TextView) findViewById(R.id.title_name);
        tv.setText(R.string.home_bottom_tab_category);
        // The title text is set and then hidden, so the header shows no title.
        tv.setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(new ReloadClickListener(this));
        searchBar = (RelativeLayout) findViewById(R.id.rl_serchbar);
        doneButton = (Button) findViewById(R.id.btn_done);
        settingButton = (Button) findViewById(R.id.btn_setting);
        collectGrid = (MyGridView) findViewById(R.id.collect_gw);
        loadingLayout = (LinearLayout) findViewById(R.id.category_pb);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar_pb);
        categoryLayout = (LinearLayout) findViewById(R.id.category_layout);
        columnListView = (ListView) findViewById(R.id.listView1);
        floatBar = (FloatBar) findViewById(R.id.float_bar);
        collect_search_edit = (EditText) findViewById(R.id.collect_search_edit);
        floatBar.setVisibility(View.GONE);
        // Column rows are handled by this activity's own onItemClick.
        columnListView.setOnItemClickListener(this);
        // 判断是否登录
        isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);

        //搜索点击事件
        searchImage = (ImageView) findViewById(R.id.collect_search_image);
        searchImage.setOnClickListener(new SearchClickListener(this));

        doneButton.setOnClickListener(new BaseCollectSyncClickListener(this));
        settingButton.setOnClickListener(new EditModeToggleListener(this));
        collectGrid.setOnItemClickListener(gridItemClickListener);
        collectGrid.setOnItemLongClickListener(new EditModeLongClickListener(this));

        // The city code (default "500000") picks the base URL through IPUtils and is also appended
        // as the first parameter. The resolution, cached version and cls follow, so the request
        // depends on every step above.
        String url = IPUtils.getSme_url(PreferenceUtils.getInstance().getSettingStr("curr_citycode","500000")) +
                PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000") + "&fid=&wh=" +
                resolution + "&ver=" + version
                + "&cls=" + cls;
        columnLoader = new ColumnLoadManager(HomeCategoryActivityBase.this,
                url);
        columnLoader.setManagerListener(new ColumnLoadListener(this));
        columnLoader.startManager();

        //注册登录成功和收藏保存的广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cmcc.wificity.wicity_login_success");
    	// Both receivers registered here are unregistered in onDestroy; registering one without
    	// the other would leak a receiver or throw on unregister.
    	registerReceiver(loginReceiver, filter);
    	IntentFilter filter2  = new IntentFilter();
    	filter2 .addAction("com.cmcc.wificity.cmcc_collect_save");
        registerReceiver(collectSaveReceiver, filter2);

        //收藏API
        collectList = new ArrayList<ResourceSchema>();

        // This replaces the empty list created just above. The grid itself is not built here:
        // onResume calls refreshGrid, which runs after onCreate.
        collectList = AccountDataStore.getInstance(this).getCollects(PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
        if(collectList.size() == 0 && PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
        	loadCollectFromServer();
        }

    }

    /**
     * Created as field initialisers, so both receivers exist before onCreate registers them.
     */
    private final BroadcastReceiver loginReceiver = new LoginStateReceiver(this);

    private final BroadcastReceiver collectSaveReceiver = new RefreshReceiver(this);
    /**
     * saveResources sends message 1 here once the resource table has been rewritten.
     */
    Handler handler = new ReloadHandler(this);


    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	unregisterReceiver(loginReceiver);
    	unregisterReceiver(collectSaveReceiver);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Bundle bundle = new Bundle();
        // position maps directly into columns, so the list adapter must have been built from the
        // same list that columns holds.
        bundle.putSerializable("channellist", columns.get(position));

        // Records a page visit with code "A1" for this class and the tapped column's name before
        // the channel screen opens.
        LocalPageCountUtil.sendLocalPage(this, "A1", LocalPageCountUtil.getUrlData(this.getClass().getName(),
                        "", columns.get(position).getResname()));
        Intent intent = new Intent(this, ChannelListNewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 刷新grid点方法
     * @param sign 0 常规模式
     */
    void refreshGrid(int sign) {

        // 收藏模式基本框架
        collectList = new ArrayList<ResourceSchema>();
        // When the user is logged out the list stays empty, and in mode 0 it then holds only the
        // add tile.
        if(PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
        	collectList = AccountDataStore.getInstance(this).getCollects(PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
    	}
        if(sign == 0) {
        	// 常规模式
        	if (collectList == null || collectList.size() < 8) {
            	addCollectItem();
            }
            // 防止点首页收藏标签
            if (!(collectList.size() == 1 && (collectList.get(0).getResname()).equals(collectLabel))) {
            	collectGrid.setOnItemClickListener(gridItemClickListener);
            }
        }
        // A new adapter is created each time, so the grid shows a fresh snapshot of collectList
        // and the current deleteMode.
        adapter = new GridAdapter(this, collectList);
        collectGrid.setAdapter(adapter);
    }

    /**
     * These static helpers let the listener and helper classes reach private members of this
     * activity.
     */
    static void openCollectList(HomeCategoryActivityBase base, ResourceSchema schema) {
        // Passes the tapped resource under the same "channellist" key that onItemClick uses for
        // columns, opening CollectListActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("channellist", schema);
        Intent intent = new Intent(base, CollectListActivity.class);
        intent.putExtras(bundle);
        base.startActivity(intent);
    }

    /**
     * 缓存分类数据并显示栏目列表，随后在后台保存资源
     */
    static void showColumns(HomeCategoryActivityBase base, Serializable data) {
        // The reply is cached before it is checked, so even a reply with no usable columns
        // replaces the cache and its version.
        if (data != null) {
            ColumnResp resp = (ColumnResp) data;
            PersistentHelper.getInstance().saveObjectInfile(resp,
                    PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000") + "-" + cls);
            try {
                // Only the second entry of the screen column list is used. If that list has fewer
                // than two entries, get(1) throws, the empty catch swallows it, and the list view
                // is left unchanged.
                if (resp.getScreenColumnDatalist() != null && resp.getScreenColumnDatalist().get(1) != null
                        && resp.getScreenColumnDatalist().get(1).getCloumnlist().size()
                        != 0) {
                    if (data != null) {
                        ColumnResp columnData = (ColumnResp) data;
                        if (columnData == null || columnData.getScreenColumnDatalist() == null
                                || columnData.getScreenColumnDatalist().get(1)
                                .getCloumnlist().size() <= 0) {
                            return;
                        }
                        // columns and the adapter are replaced together, which keeps onItemClick's
                        // position lookup consistent.
                        base.columns = columnData.getScreenColumnDatalist().get(1)
                                .getCloumnlist();
                        AppListAdapter columnAdapter = new AppListAdapter(base, base.columns);
                        base.columnListView.setAdapter(columnAdapter);
                    }
                    // The background thread starts only after the list is on screen, so the UI
                    // does not wait for the database writes.
                    new Thread(new ApplyDataRunnable(base, data)).start();
                }
            } catch (Exception e) {
            }
        }
    }

    static void showRetryDialog(HomeCategoryActivityBase base, String message) {
        try {
            // Exceptions while building or showing the dialog are printed and ignored. Retry and
            // cancel are handled by their listener classes.
            new AlertDialog.Builder(base).setTitle("信息提示").setMessage(message)
                    .setPositiveButton("重试", new ConfirmRetryListener(base))
                    .setNegativeButton(R.string.cancel, new CancelDialogListener(base))
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将分类数据中的全部资源写入本地库，完成后通知handler
     */
    static void saveResources(HomeCategoryActivityBase base, Serializable data) {
        if (data != null) {
            // Stored resources are cleared only after the response is checked. If an insert
            // throws, the table is left partly filled and no message is sent.
            new ArrayList<ResourceSchema>();
            ColumnResp resp = (ColumnResp) data;
            if (resp != null) {
                try {
                    // The check comes before clearResources, so an empty or malformed reply
                    // returns early and leaves the stored resources untouched.
                    if (resp.getScreenColumnDatalist() == null
                            || resp.getScreenColumnDatalist().get(1).getCloumnlist()
                            .size() <= 0) {
                        return;
                    }
                    AccountDataStore.getInstance(base).clearResources();
                    List<ColumnSchema> columnList = resp.getScreenColumnDatalist().get(1)
                            .getCloumnlist();
                    // Walks column, then sub-column, then resource, skipping null columns and null
                    // lists. Each resource at the third level is inserted as one row.
                    for (int i = 0; i < columnList.size(); i++) {
                        ColumnSchema column = columnList.get(i);
                        if (column != null) {
                            List<ColumnSchema> subColumns = column.getSchemas();
                            if (subColumns != null) {
                                for (int j = 0; j < subColumns.size(); j++) {
                                    ColumnSchema subColumn = subColumns.get(j);
                                    if (subColumn != null && subColumn.getResrouceSchema() != null) {
                                        for (int k = 0; k < subColumn.getResrouceSchema().size(); k++) {
                                            AccountDataStore.getInstance(base)
                                                    .insertResource(subColumn.getResrouceSchema().get(k));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    return;
                }
                // Only reached when the whole walk finished without throwing.
                base.handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 按名称重建当前用户的收藏并刷新grid
     */
    static void restoreCollects(HomeCategoryActivityBase base, String[] names) {
        // The current user's collect set becomes exactly what getResources returns for names,
        // reinserted under the current user id.
        AccountDataStore.getInstance(base).clearCollects();
        // Only names that getResources finds in the resource table come back; unknown names are
        // dropped from the rebuilt collects.
        base.collectList = AccountDataStore.getInstance(base).getResources(names);
        String user_userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        for (ResourceSchema schema : base.collectList) {
            AccountDataStore.getInstance(base).saveCollect(schema, user_userId);
        }
        // Mode 0 re-reads the store for a logged-in user and may append the add tile, so the grid
        // shows the stored state rather than the list just built.
        base.refreshGrid(0);
    }

    void reload() {
        // Starts the same loader again, with the URL and listener set in onCreate.
        columnLoader.startManager();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Runs on every return to the screen, so collects changed elsewhere appear without an
    	// explicit refresh.
    	refreshGrid(0);
    }


    /**
     * 收藏功能API
     */
    public final class GridAdapter extends ArrayAdapter<ResourceSchema> {
        LayoutInflater inflater;
        Context context;
        ThemeManager themeManager;
        final HomeCategoryActivityBase base = HomeCategoryActivityBase.this;

        /**
         * The list is the adapter's backing list, so it must not be null; refreshGrid always
         * passes collectList.
         */
        public GridAdapter(Context context, List<ResourceSchema> list) {
            super(context, 0, list);
            if (list.size() == 1 && (list.get(0).getResname()).equals(collectLabel)) {

            }
            inflater = LayoutInflater.from(context);
            this.context = context;
            themeManager = ThemeManager.getInstance();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ResourceSchema info = getItem(position);
            ViewHolder holder;
            View v = null;
            // A new row is inflated only when no recycled view is offered; reused views carry
            // their ViewHolder as the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                v = inflater.inflate(R.layout.collect_grid_item, null);
                holder.icon = (WebImageViewTwo) v.findViewById(R.id.imageView1);
                holder.label = (TextView) v.findViewById(R.id.textView1);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                v = convertView;
            }
            // deleteImage is a shared activity field, so after binding it points to the close
            // image of the most recent row.
            deleteImage = (ImageView) v.findViewById(R.id.drag_grid_item_image_close);
            if (deleteMode) {
                deleteImage.setVisibility(View.VISIBLE);
                // The listener captures this row's resource, so each close image removes the item
                // it is drawn on.
                deleteImage.setOnClickListener(new RemoveFavoriteClickListener(this, info));
            } else {
                deleteImage.setVisibility(View.GONE);
            }
            String url = info.getmIcon();
            // Only http or https addresses are loaded asynchronously with the shared cached
            // options; empty or other values fall back to the theme's default icon.
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                try {
                	holder.icon.setURLDisplayAsync(url, options);
                } catch (OutOfMemoryError e) {
                	// After an OutOfMemoryError the same load is tried once more; a second error
                	// propagates.
                	holder.icon.setURLDisplayAsync(url, options);
                }
            } else {
                holder.icon.setImageDrawable(themeManager.getDrawable("icon_default"));
            }
            // 设置添加收藏按钮图片
            if (info.getResname().equals(collectLabel)) {
            	// The add tile gets the theme's add icon, replacing whatever icon was set above.
            	holder.icon.setImageDrawable(themeManager.getDrawable("icon_collect_add"));
            }
            holder.label.setText(info.getResname());
            return v;
        }


    }

    /**
     * Caches a row's icon and label views so that recycled rows skip findViewById for them.
     */
    final static class ViewHolder {
        WebImageViewTwo icon;
        TextView label;
    }


}
