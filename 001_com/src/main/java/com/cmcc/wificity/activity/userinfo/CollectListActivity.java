/*
 * Shows the user's saved collection items in one grid and browsing history in another, and lets
 * the user switch to an edit mode that puts a close icon on each collection tile. Each onResume
 * clears edit mode and calls loadCollects(0), which reads collections for the user id stored in
 * preferences and appends a synthetic "添加" tile when there are fewer than eight entries.
 * CollectAdapter reads the activity's editMode, imageOptions and settingButton directly, so
 * onCreate must set imageOptions and settingButton before any adapter is built. Item clicks on
 * both grids go to one shared listener, while onItemLongClick turns editMode on and redraws the
 * collection grid.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.adapter.AppIconAdapter;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyGridView;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends Activity
        implements AdapterView.OnItemLongClickListener {

    MyGridView gridView;
    private MyGridView historyGrid;
    Button settingButton;
    LinearLayout favoriteLayout;
    private Button collectButton;

    /**
     * One listener instance, built with this activity, handles item clicks for both the collection
     * grid and the history grid.
     */
    AdapterView.OnItemClickListener itemClickListener =
            new CollectItemClickListener(CollectListActivity.this);

    /**
     * When true, getView shows a close icon with a delete listener on each tile. onItemLongClick
     * sets it and onResume clears it.
     */
    boolean editMode = false;
    CollectAdapter adapter;
    /**
     * Replaced on every loadCollects call. The adapter is built over this same list, so addAddItem
     * must run before the adapter is created for the extra tile to show.
     */
    List<ResourceSchema> collectList;
    /**
     * Built in onCreate with memory and disk caching and RGB_565 bitmaps. getView passes it to
     * every remote icon load, so it must exist before the first adapter binds.
     */
    DisplayImageOptions imageOptions;
    /**
     * Reassigned in every getView call, so after a layout pass it points at the close icon of
     * whichever tile was bound last.
     */
    ImageView closeImage;
    private LinearLayout collectLayout;
    private LinearLayout categoryLayout;

    private ProgressBar progressBar;

    /**
     * Grid adapter for collection entries. It reads the outer editMode and imageOptions at bind
     * time, so calling notifyDataSetChanged after editMode changes redraws every tile's close
     * icon.
     */
    public final class CollectAdapter extends ArrayAdapter<ResourceSchema> {
        LayoutInflater inflater;
        Context context;
        ThemeManager themeManager;

        public CollectAdapter(Context context, List<ResourceSchema> list) {
            super(context, 0, list);
            // A list that holds only the synthetic "添加" entry means there are no real collections,
            // so the edit button is hidden. The check calls getResname() on the first entry, so
            // that name must not be null.
            if (list.size() == 1 &&
                    list.get(0).getResname().equals("添加")) {
                settingButton.setVisibility(View.GONE);
            }
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.themeManager = ThemeManager.getInstance();
        }

        @Override
        public final View getView(int pos, View convertView, ViewGroup parent) {
            final ResourceSchema collect = getItem(pos);
            ViewHolder holder;

            // Standard view-holder recycling: a new row is inflated and its image and title views
            // are cached in the tag, and a recycled row reuses the cached holder. The close icon
            // is looked up again on every bind rather than cached.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.collect_grid_item, null);
                holder = new ViewHolder();
                holder.image = (WebImageViewTwo) convertView.findViewById(R.id.imageView1);
                holder.title = (TextView) convertView.findViewById(R.id.textView1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            closeImage = (ImageView) convertView.findViewById(
                    R.id.drag_grid_item_image_close);
            // Visibility is set in both branches because a recycled row keeps whatever state it
            // had for its previous item.
            if (editMode) {
                closeImage.setVisibility(View.VISIBLE);
                closeImage.setOnClickListener(
                        new DeleteItemListener(this, collect));
            } else {
                closeImage.setVisibility(View.GONE);
            }

            String icon = collect.getmIcon();
            // Only icons that begin with "http" are loaded from the network. Null, empty or other
            // values fall back to the theme's default icon. On OutOfMemoryError the same async
            // load is requested once more.
            if (!TextUtils.isEmpty(icon) && icon.startsWith("http")){
                try {
                    holder.image.setURLDisplayAsync(icon, imageOptions);
                }catch (OutOfMemoryError e){
                    holder.image.setURLDisplayAsync(icon, imageOptions);
                }
            }else {
                holder.image.setImageDrawable(themeManager.getDrawable("icon_default"));
            }
            // This runs after the icon branch, so the "添加" entry always shows the add drawable,
            // whatever its icon field holds.
            if (collect.getResname().equals("添加")) {
                holder.image.setImageDrawable(themeManager.getDrawable("icon_collect_add"));
            }
            holder.title.setText(collect.getResname());


            return convertView;
        }
    }

    static final class ViewHolder {
        WebImageViewTwo image;
        TextView title;
    }

    /**
     * Builds the synthetic last tile, which targets CollectManagerActivity with type 2. It is
     * appended only to collectList in memory and is not written to the data store.
     */
    final void addAddItem(){
        ResourceSchema addCollect = new ResourceSchema();
        addCollect.setIschannel(false);
        addCollect.setmClassName("com.cmcc.wificity.activity.CollectManagerActivity");
        addCollect.setType(2);
        addCollect.setmName("添加");
        addCollect.setmPackageName("com.cmcc.wificity");
        addCollect.setResname("添加");
        collectList.add(addCollect);
    }

    /**
     * Reloads collectList for the preference-stored user id and rebinds the grid. Only num == 0
     * adds the "添加" tile and updates the edit button. Example: with 5 saved items, 5 < 8, so the
     * tile is appended, giving 6 tiles and a visible "编辑" button. With 8 items no tile is added.
     */
    final void loadCollects(int num) {
        String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
        collectList = new ArrayList<ResourceSchema>();
        collectList = AccountDataStore.getInstance(this).getCollects(userId);

        if (num == 0) {
            if (collectList == null || collectList.size() < 8) {
                addAddItem();
            }
            if (collectList.size() == 1 && collectList.get(0).getResname().equals("添加")){
                settingButton.setVisibility(View.GONE);
            }else {
                settingButton.setText("编辑");
                gridView.setOnItemClickListener(itemClickListener);
                settingButton.setVisibility(View.VISIBLE);

            }
        }
        // The adapter is created after the add tile is appended, so its constructor checks the
        // final list.
        adapter = new CollectAdapter(this, collectList);
        gridView.setAdapter(adapter);
    }

    // Opens this screen again for the given channel
    static void openChannelList(CollectListActivity activity, ResourceSchema schema) {
        Bundle bundle = new Bundle();
        // Stored with putSerializable under the "channellist" key, which requires ResourceSchema
        // to be Serializable.
        bundle.putSerializable("channellist", schema);
        Intent intent = new Intent(activity, CollectListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the application-wide activity list.
        WicityApplication.getAppInstance().addActivity(this);
        setContentView(R.layout.collect_history_list);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory()
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        settingButton = (Button) findViewById(R.id.btn_setting);
        gridView = (MyGridView) findViewById(R.id.collect_gw);
        historyGrid = (MyGridView) findViewById(R.id.history_gw);

        TextView titleTextView = (TextView) findViewById(R.id.title_name);
        titleTextView.setText("收藏");

        categoryLayout = (LinearLayout) findViewById(R.id.category_pb);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar_pb);
        collectLayout= (LinearLayout) findViewById(R.id.collect_layout);

        // The back, collect and setting listeners are each built with this activity so they can
        // reach its fields.
        findViewById(R.id.btn_back).setOnClickListener(new
                                                               BackClickListener(CollectListActivity.this));
        gridView.setOnItemClickListener(itemClickListener);
        historyGrid.setOnItemClickListener(itemClickListener);

        favoriteLayout = (LinearLayout) findViewById(R.id.shoucang_linerlayout);
        collectButton = (Button) findViewById(R.id.shoucang__btn);
        collectButton.setOnClickListener(
                new CollectClickListener(CollectListActivity.this));

        // The collect button row is shown only while WicityApplication.isColse is false.
        if (WicityApplication.isColse == false) {
            //收藏按钮可见
            favoriteLayout.setVisibility(View.VISIBLE);
        } else {
            //按钮不可见
            favoriteLayout.setVisibility(View.GONE);
        }
        settingButton.setOnClickListener(
                new SettingClickListener(CollectListActivity.this));

    }

    /**
     * Turns edit mode on for the whole grid, whichever item was pressed, then redraws it.
     * Returning false reports the long click as not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

        final ResourceSchema appInfo = (ResourceSchema) adapterView.getAdapter().getItem(i);
        appInfo.getResname().equals("添加");
        editMode = true;

        this.adapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Runs on first show and on every return. It resets edit mode and reloads collections and
     * history, then swaps the loading views for the content layout. Both lists are read by direct
     * calls, so the progress bar is hidden as soon as both adapters are set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        editMode = false;
        loadCollects(0);

        List<ResourceSchema> listhistory = new ArrayList<ResourceSchema>();
        // History comes from CacheDatabase and is shown through a separate AppIconAdapter that
        // uses the same click listener.
        listhistory = CacheDatabase.getInstance(this).getHistory();

        historyGrid.setAdapter(new AppIconAdapter(CollectListActivity.this, listhistory));
        //加载数据
        categoryLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        collectLayout.setVisibility(View.VISIBLE);
    }
}
