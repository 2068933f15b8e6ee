/*
 * Lets the user pick a province or city from grouped grids, a per-province city dialog or a search
 * box matching short names and pinyin initials, then hands the choice back to the caller as an
 * activity result. Area data is cached in the SQLite table address_info, with the selectFrom
 * source stored in each row's type column. onCreate fetches fresh data from the server when
 * isAddressInfoUpdata finds the cache missing or over a day old, and otherwise starts
 * ChangeAddressLoadAreaThread to read it. saveAddress and getLocalAreaData walk the same seven
 * group tags in the same order, kept in the areaName column, so they must change together. Every
 * grid and search click goes through onItemClick, which either opens showCityDialog for a province
 * or ends the activity through returnResult.
 */
package com.obvalin.universitycommunity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.AddressInfoObject;
import com.obvalin.universitycommunity.model.AreaAddressInfoObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.QueryAreaGroupedRequest;
import com.obvalin.universitycommunity.request.QueryAreaListByIdRequest;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddressActivity extends UcActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private final String logTag = "ChangeAddressActivity";

    private AutoCompleteTextView addressInput;

    /**
     * Province whose city dialog was last opened by showCityDialog. It is paired with a city
     * tapped in that dialog and stays null until a dialog has been opened.
     */
    AddressInfoObject selectedProvince;
    // 当前选择的城市显示
    private TextView currentCity;

    /**
     * The six grids all use this activity as their click listener. onItemClick casts any adapter
     * that is not the search adapter to CityGridAdapter, so each grid must hold one.
     */
    GridView areaGrid1;
    GridView areaGrid2;
    GridView areaGrid3;
    GridView areaGrid4;
    GridView areaGrid5;
    GridView areaGrid6;

    CityAutoCompleteAdapter cityAdapter;
    ProgressDialog progressDialog;
    /**
     * Created only on the cached-data path in onCreate, on the UI thread. It stays null when data
     * comes from the server.
     */
    Handler handler = null;

    private Dialog cityDialog;
    private TextView currentCityLabel;// 当前城市标题

    /**
     * 1, the default, makes a province tap open its cities so that the result is a city. Any other
     * value returns the tapped province or municipality directly.
     */
    private int selectType;// 请求类型
    /**
     * Data source, default 2. It is sent with both server requests, stored as the type of cached
     * rows and, when 1, switches the current-city label to the GPS wording.
     */
    private int selectFrom;// 请求来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.uc_change_address);

        selectType = this.getIntent().getIntExtra("selectType", 1);
        selectFrom = this.getIntent().getIntExtra("selectFrom", 2);
        this.findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);

        ((TextView) this.findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_cityList);
        this.findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
        this.findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);

        currentCityLabel = (TextView)findViewById(R.id.tvCurrentCityLabel_uc_change_address);
        if (selectFrom == 1)
        {
            currentCityLabel.setText(R.string.uc_gps_city2);
        }
        currentCity = (TextView) this.findViewById(R.id.tvCurrentCity_uc_change_address);
        //设定默认显示城市为重庆
        currentCity.setText("重庆市");

        addressInput = (AutoCompleteTextView) this.findViewById(R.id.actv_uc_change_address);

        areaGrid1 = (GridView) this.findViewById(R.id.gv01_uc_change_address);
        areaGrid1.setOnItemClickListener(this);

        areaGrid2 = (GridView) this.findViewById(R.id.gv02_uc_change_address);
        areaGrid2.setOnItemClickListener(this);

        areaGrid3 = (GridView) this.findViewById(R.id.gv03_uc_change_address);
        areaGrid3.setOnItemClickListener(this);

        areaGrid4 = (GridView) this.findViewById(R.id.gv04_uc_change_address);
        areaGrid4.setOnItemClickListener(this);

        areaGrid5 = (GridView) this.findViewById(R.id.gv05_uc_change_address);
        areaGrid5.setOnItemClickListener(this);

        areaGrid6 = (GridView) this.findViewById(R.id.gv06_uc_change_address);
        areaGrid6.setOnItemClickListener(this);

        progressDialog = ProgressDialog.show(this, null, this.getString(R.string.uc_wait));

        long date = System.currentTimeMillis();

        // Decides between a server refresh and the local cache for this source. The same timestamp
        // goes to the response listener on the server path.
        if (isAddressInfoUpdata(date)) {// 本地地址库需要更新
            DebugLogger.logInfo(logTag, "远程获取数据中..,数据源：" + selectFrom);
            QueryAreaGroupedRequest request = new QueryAreaGroupedRequest(String.valueOf(selectFrom));
            request.listener = new ChangeAddressAreaResponseListener(this, date);
            new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.params.build(), null, UcConnect.HttpMethod.POST,
                    request);
        } else {
            DebugLogger.logInfo(logTag, "本地获取数据中..,数据源：" + selectFrom);
            handler = new Handler();
            new ChangeAddressLoadAreaThread(this).start();
        }

        // The search adapter starts with no entries. Its filter only searches allItems, which are
        // filled through setOptions or addSourceItems.
        cityAdapter = new CityAutoCompleteAdapter(this, android.R.layout.simple_list_item_1);
        addressInput.setAdapter(cityAdapter);
        addressInput.setOnItemClickListener(this);
    }

    /**
     * Builds the result from the province and city full names. With a null province and city
     * fullName "重庆市", data becomes " 重庆市" because of the leading space. With a null city, data is
     * just the province name, and with both null it is null. The "city" extra is always the second
     * argument, so it is null when only a province is returned.
     */
    void returnResult(final AddressInfoObject address1, final AddressInfoObject address2) {
        DebugLogger.logInfo("TAG", "返回数据： 省份=" + (address1 == null ? "" : address1.fullName) + " ,城市="
                + (address2 == null ? "" : address2.fullName));
        String data = null;
        if (address1 != null) {
            data = address1.fullName;
        }
        if (address2 != null) {
            if (data == null) {
                data = " ";
            }
            data += address2.fullName;
        }
        Intent intent = new Intent();
        intent.putExtra("city", address2);
        intent.putExtra("data", data);
        this.setResult(RESULT_OK, intent);

        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. Finishing without setResult leaves the caller with
        // RESULT_CANCELED.
        if (v.getId() == R.id.imgBack_uc_commontitle) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Clicks from the search dropdown are told apart from grid clicks by adapter type. A
        // search pick returns only a city, with no province.
        if (adapterView.getAdapter() instanceof CityAutoCompleteAdapter) {
            AddressInfoObject address = cityAdapter.getItemAt(position);
            this.returnResult(null, address);
        } else {
            CityGridAdapter cityGridAdapter = (CityGridAdapter) adapterView.getAdapter();
            final AddressInfoObject address = cityGridAdapter.getAddressInfo(position);
            //选择城市
            if (selectType == 1) {
                // areaType "1" is a province. Its cities are shown from the cache when present,
                // otherwise they are requested by area id and source, and the listener receives
                // the province for the dialog. This method dismisses the progress dialog only on
                // the local path.
                if ("1".equals(address.areaType)) {

                    progressDialog = ProgressDialog.show(this, null, this
                            .getString(R.string.uc_wait));

                    List<AddressInfoObject> list = this.getCityAddressData(address.areaId);
                    if (list != null) {// 如果本地存在次省的城市数据，则直接显示。
                        DebugLogger.logInfo(logTag, "区域ID:" + address.areaId + ",本地获取数据中...");
                        this.showCityDialog(address, list);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        DebugLogger.logInfo(logTag, "区域ID:" + address.areaId + ",远程获取数据中...");
                        QueryAreaListByIdRequest request = new QueryAreaListByIdRequest(
                                address.areaId,String.valueOf(selectFrom));
                        ChangeAddressSearchResponseListener listener = new ChangeAddressSearchResponseListener(
                                this, address);
                        request.listener = listener;
                        new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.params.build(), null,
                                UcConnect.HttpMethod.POST, request);
                    }
                } else if ("2".equals(address.areaType)) {
                    // areaType "2" is a city, tapped either in the province dialog or directly in
                    // a main grid. The open dialog is closed first, and selectedProvince may still
                    // hold an earlier dialog's province or be null.
                    if (cityDialog != null && cityDialog.isShowing()) {
                        cityDialog.dismiss();
                    }
                    this.returnResult(selectedProvince, address);
                }
            } else {//选择省份、直辖市
                // In province mode a province returns as the first argument and a municipality as
                // the second. Any other areaType does nothing.
                if ("1".equals(address.areaType)) {//省份
                    this.returnResult(address, (AddressInfoObject) null);
                } else if ("2".equals(address.areaType)) {//直辖市
                    this.returnResult((AddressInfoObject) null, address);
                }
            }
        }
    }

    /**
     * Grid adapter over a list of areas that shows each entry's short name. It keeps the list it
     * is given rather than a copy, and position is used as the id.
     */
    final class CityGridAdapter extends BaseAdapter {
        private List<AddressInfoObject> items;
        private boolean dialogMode;

        public CityGridAdapter(List<AddressInfoObject> items) {
            this.items = items;
        }

        public final AddressInfoObject getAddressInfo(int position) {
            return items.get(position);
        }

        /**
         * Switches the adapter to the dialog item layout. Call it before the adapter is attached
         * so that every inflated view uses the same layout.
         */
        public final void setDialogMode(boolean isDialogMode) {
            this.dialogMode = true;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return this.getAddressInfo(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View v;
            // A recycled view is reused as is, which relies on all views of one adapter sharing
            // the same mode and layout.
            if (convertView == null) {
                if (dialogMode) {
                    v = ChangeAddressActivity.this.getLayoutInflater().inflate(
                            R.layout.uc_change_address_city_dialog_listitem, null);
                } else {
                    v = ChangeAddressActivity.this.getLayoutInflater().inflate(
                            R.layout.uc_change_address_listitem, null);
                }
            } else {
                v = convertView;
            }
            TextView tvAddress;
            if (dialogMode) {
                tvAddress = (TextView) v
                        .findViewById(R.id.tvName_uc_change_address_city_dialog_listitem);
            } else {
                tvAddress = (TextView) v.findViewById(R.id.tvName_uc_change_address_listitem);
            }
            tvAddress.setText(this.getAddressInfo(position).shortName);

            return v;
        }
    }

    /**
     * Search adapter that keeps two lists: allItems, the full searchable set, and filteredItems,
     * the current matches that count, getItem and getView read. Only CityFilter's results change
     * filteredItems.
     */
    final class CityAutoCompleteAdapter extends ArrayAdapter {

        private ArrayList<AddressInfoObject> allItems;

        private ArrayList<AddressInfoObject> filteredItems;

        public CityAutoCompleteAdapter(Context context, int textViewResourceId) {
            super(context, android.R.layout.simple_list_item_1);
            allItems = new ArrayList<AddressInfoObject>();
            filteredItems = new ArrayList<AddressInfoObject>();
        }

        public final AddressInfoObject getItemAt(int position) {
            return filteredItems.get(position);
        }

        /** The cities the search filters. */
        public final void setOptions(List<AddressInfoObject> options) {
            allItems.clear();
            allItems.addAll(options);
        }

        /**
         * Replaces the matches. An empty result invalidates the data set so the dropdown is hidden
         * rather than left showing stale rows.
         */
        public final void setItems(ArrayList<AddressInfoObject> items) {
            filteredItems.clear();
            filteredItems.addAll(items);
            if (filteredItems.size() > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        public final void addSourceItems(List<AddressInfoObject> items) {
            this.allItems.addAll(items);
        }

        @Override
        public final int getCount() {
            return filteredItems.size();
        }

        @Override
        public final Filter getFilter() {
            // A new filter is made on each call, so filters share only the adapter's lists.
            return new CityFilter();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // The base class builds a TextView from simple_list_item_1 using getItem, and the text
            // is then set to the filtered entry's short name.
            TextView tv = (TextView) super.getView(position, convertView, parent);
            String title = this.getShortName(position);
            tv.setText(title);
            return tv;
        }

        @Override
        public final Object getItem(int position) {
            // Returns the short name rather than the area object, so the text placed in the input
            // after a pick is the short name. onItemClick uses getItemAt to reach the object.
            return getShortName(position);
        }

        private String getShortName(int position) {
            AddressInfoObject item = filteredItems.get(position);
            return item.shortName;
        }

        private final class CityFilter extends Filter {
            @Override
            protected final FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                if (constraint == null || constraint.length() == 0) {
                    filterResults.values = allItems;
                    filterResults.count = allItems.size();
                } else {
                    String query = constraint.toString().toLowerCase();
                    final ArrayList<AddressInfoObject> filteredCityList = new ArrayList<AddressInfoObject>();

                    final List<String> areaIdList = new ArrayList<String>();
                    for (int i = 0, count = allItems.size(); i < count; ++i) {
                        AddressInfoObject item = allItems.get(i);
                        // Only the first entry of each areaId is tested, because one area can sit
                        // in several groups, such as hot and all cities, and would otherwise be
                        // listed twice.
                        if (areaIdList.contains(item.areaId)) {
                            continue;
                        } else {
                            areaIdList.add(item.areaId);
                        }
                        String shortNameKey = item.shortName;
                        if (shortNameKey == null) {
                            shortNameKey = "";
                        }
                        String pinyinKey = item.shortpy;
                        if (pinyinKey == null) {
                            pinyinKey = "";
                        }
                        // The initials are lowercased, and when the full name ends in 市 or 省 their
                        // last letter is dropped. For example, initials "CQS" on a name ending in
                        // 市 become "cq", so typing "s" alone does not match every city.
                        pinyinKey = pinyinKey.toLowerCase();
                        // 去掉简拼末尾对应'市'或'省'的字母
                        if (item.fullName.endsWith("市")) {
                            if (!"".equals(pinyinKey)) {
                                pinyinKey = pinyinKey.substring(0, pinyinKey.length() - 1);
                            }
                        } else if (item.fullName.endsWith("省")) {
                            if (!"".equals(pinyinKey)) {
                                pinyinKey = pinyinKey.substring(0, pinyinKey.length() - 1);
                            }
                        }

                        // The query is lowercased but the short name is compared as stored.
                        if (shortNameKey.contains(query) || pinyinKey.contains(query)) {
                            filteredCityList.add(item);
                        }
                    }
                    filterResults.values = filteredCityList;
                    filterResults.count = filteredCityList.size();
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected final void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread with the list made by performFiltering. For an empty query
                // that list is allItems itself, and setItems copies it into filteredItems.
                setItems((ArrayList<AddressInfoObject>) results.values);
            }
        }
    }

    /**
     * Records the province first so that a city tapped in the dialog can be returned with it. The
     * dialog's grid also uses this activity as its click listener, so its taps come back to
     * onItemClick as areaType "2".
     */
    void showCityDialog(AddressInfoObject address, List<AddressInfoObject> list) {
        selectedProvince = address;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = this.getLayoutInflater().inflate(R.layout.uc_change_address_city_dialog, null);

        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle_uc_change_address_city_dialog);
        tvTitle.setText(address.shortName);

        GridView gvCity = (GridView) v.findViewById(R.id.gvData_uc_change_address_city_dialog);
        gvCity.setOnItemClickListener(this);

        CityGridAdapter adapter = new CityGridAdapter(list);
        adapter.setDialogMode(true);
        gvCity.setAdapter(adapter);

        builder.setView(v);
        builder.setOnCancelListener(new ChangeAddressCancelListener(this));

        cityDialog = builder.create();
        cityDialog.show();
    }

    /**
     * 保存热门地区 切换本地地址数据
     * 
     * @param address
     *            服务器返回的地址数据
     * @param refreshTime
     *            地址库更新时间
     */
    public void saveAddress(ResultPage address, long refreshTime) {

        DbHelper dbHelper = new DbHelper(this);

        SQLiteDatabase adb = dbHelper.getWritableDatabase();
        AreaAddressInfoObject address_info = (AreaAddressInfoObject) address.items.get(0);

        List<AddressInfoObject> items = null;
        String areaName = null;
        String type = String.valueOf(selectFrom);
        adb.beginTransaction();
        try {
            // Old rows of this source are removed first, so a successful save holds only the new
            // groups.
            adb.delete("address_info", "type=" + type, null);

            // The tags and order must match getLocalAreaData, which reads each group back by the
            // same tag.
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        items = address_info.hotCity;
                        areaName = "hot";
                        break;
                    case 1:
                        items = address_info.zxCity;
                        areaName = "municipality";
                        break;
                    case 2:
                        items = address_info.hbdbProvince;
                        areaName = "hbdb";
                        break;
                    case 3:
                        items = address_info.hddqProvince;
                        areaName = "hd";
                        break;
                    case 4:
                        items = address_info.hnhzProvince;
                        areaName = "hnhz";
                        break;
                    case 5:
                        items = address_info.xbxnProvince;
                        areaName = "xbxn";
                        break;
                    case 6:
                        items = address_info.allCitys;
                        areaName = "allCity";
                        break;
                }

                if (items != null) {
                    for (AddressInfoObject info : items) {
                        if (info != null) {
                            final String sql = "insert into address_info("
                                    + "areaId,areaName,shortName,fullName,parentId,areaType,pyName,shortpy,Hot,type,refreshTime"
                                    + ")" + " values(?,?,?,?,?,?,?,?,?,?,?)";
                            adb.execSQL(
                                    sql,
                                    new Object[] { info.areaId, areaName, info.shortName,
                                            info.fullName, info.parentId, info.areaType, info.pyName,
                                            info.shortpy, info.hot, type, refreshTime });
                        }
                    }
                }
            }
            // Reached only if every insert succeeded. Otherwise the exception is logged and
            // endTransaction rolls back, leaving the old rows of this source in place.
            adb.setTransactionSuccessful();
            DebugLogger.logInfo(logTag, "本地地址数据已很旧，已更新新的数据。数据源:" + type);
        } catch (Exception ex) {
            DebugLogger.logInfo("address_info", ex.getMessage());
        } finally {
            adb.endTransaction();
            adb.close();
            dbHelper.close();
        }
    }

    /**
     * 判断地址库是否需要更新
     * 
     * @return 本地数据不存在或已超过一天时返回true
     */
    public boolean isAddressInfoUpdata(long now) {
        long refreshTime;
        DbHelper dbHelper = new DbHelper(this);
        SQLiteDatabase adb = dbHelper.getReadableDatabase();

        Cursor cursor = adb.rawQuery("select refreshTime from address_info where type='"
                + selectFrom + "'", null);
        String refreshTimeStr = null;
        // The database is closed on this early return as well, since the normal path closes it
        // below.
        if (cursor == null) {
            adb.close();
            dbHelper.close();
            return true;
        }
        if (cursor.moveToFirst()) {
            refreshTimeStr = cursor.getString(cursor.getColumnIndex("refreshTime"));
        }
        cursor.close();
        adb.close();
        dbHelper.close();
        if (refreshTimeStr == null || refreshTimeStr.equals("")) {
            return true;
        }

        refreshTime = Long.parseLong(refreshTimeStr);
        if (System.currentTimeMillis() - refreshTime > 24 * 3600 * 1000l) {
            return true;
        }

        return false;
    }

    /**
     * 获得本地热门城市和按地区分组的城市信息
     */
    public AreaAddressInfoObject getLocalAreaData() {
        AreaAddressInfoObject areaAddressInfo = new AreaAddressInfoObject();
        DbHelper dbHelper = new DbHelper(this);
        SQLiteDatabase adb = dbHelper.getReadableDatabase();

        List<AddressInfoObject> items = null;
        String areaName = null;
        Cursor cursor;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    items = areaAddressInfo.hotCity;
                    areaName = "hot";
                    break;
                case 1:
                    items = areaAddressInfo.zxCity;
                    areaName = "municipality";
                    break;
                case 2:
                    items = areaAddressInfo.hbdbProvince;
                    areaName = "hbdb";
                    break;
                case 3:
                    items = areaAddressInfo.hddqProvince;
                    areaName = "hd";
                    break;
                case 4:
                    items = areaAddressInfo.hnhzProvince;
                    areaName = "hnhz";
                    break;
                case 5:
                    items = areaAddressInfo.xbxnProvince;
                    areaName = "xbxn";
                    break;
                case 6:
                    items = areaAddressInfo.allCitys;
                    areaName = "allCity";
                    break;
            }
            cursor = adb.rawQuery("select * from address_info where type='" + selectFrom
                    + "' and areaName='" + areaName + "'", null);

            if (cursor != null) {
                addAddressInfo(items, cursor);
                cursor.close();
                items = null;
            }
        }

        adb.close();
        dbHelper.close();
        return areaAddressInfo;
    }

    /**
     * 根据指定的上级地区获取所属的城市数据
     * 
     * @param areaid
     *            上级地区编号
     * @return
     *            城市列表，本地不存在时返回null
     */
    public List<AddressInfoObject> getCityAddressData(String areaid) {
        String sql = "select * from address_info where type=? and parentId=? and areaName='allCity'";

        List<AddressInfoObject> items = new ArrayList<AddressInfoObject>();

        DbHelper dbHelper = new DbHelper(this);
        SQLiteDatabase adb = dbHelper.getReadableDatabase();
        Cursor cursor = adb.rawQuery(sql,
                new String[] { String.valueOf(selectFrom), String.valueOf(areaid) });
        if (cursor != null) {
            String _id = "";// id
            String shortName = "";// 简称
            String parentId = "";// 父地区编号
            String areaName = "";// 地区名
            String areaType = "";// 地区类型;
            String pyName = "";// 地区名称拼音
            String shortpy = "";// 地区名简拼
            String Hot = "";// 热门信息；
            while (cursor.moveToNext()) {
                _id = cursor.getString(cursor.getColumnIndex("areaId"));
                shortName = cursor.getString(cursor.getColumnIndex("shortName"));
                areaName = cursor.getString(cursor.getColumnIndex("fullName"));
                parentId = cursor.getString(cursor.getColumnIndex("parentId"));
                areaType = cursor.getString(cursor.getColumnIndex("areaType"));
                pyName = cursor.getString(cursor.getColumnIndex("pyName"));
                shortpy = cursor.getString(cursor.getColumnIndex("shortpy"));
                Hot = cursor.getString(cursor.getColumnIndex("Hot"));
                AddressInfoObject areaInfo = new AddressInfoObject();
                areaInfo.areaId = _id;
                areaInfo.shortName = shortName;
                areaInfo.fullName = areaName;
                areaInfo.parentId = parentId;
                areaInfo.areaType = areaType;
                areaInfo.pyName = pyName;
                areaInfo.shortpy = shortpy;
                areaInfo.hot = Hot;
                items.add(areaInfo);
            }
            cursor.close();

        }

        adb.close();
        dbHelper.close();

        if (items.size() != 0) {// 如果存在指定城市的城市信息，则返回，否则返回空。
            return items;
        }

        return null;

    }

    /**
     * Appends one AddressInfoObject per remaining cursor row to the given list. The caller keeps
     * ownership of the cursor and closes it.
     */
    public void addAddressInfo(List<AddressInfoObject> items, Cursor cursor) {
        String _id = "";// id
        String shortName = "";// 简称
        String parentId = "";// 父地区编号
        String areaName = "";// 地区名
        String areaType = "";// 地区类型;
        String pyName = "";// 地区名称拼音
        String shortpy = "";// 地区名简拼
        String Hot = "";// 热门信息；
        while (cursor.moveToNext()) {
            _id = cursor.getString(cursor.getColumnIndex("areaId"));
            shortName = cursor.getString(cursor.getColumnIndex("shortName"));
            // The fullName column goes into the local named areaName, because the areaName column
            // holds the group tag.
            areaName = cursor.getString(cursor.getColumnIndex("fullName"));
            parentId = cursor.getString(cursor.getColumnIndex("parentId"));
            areaType = cursor.getString(cursor.getColumnIndex("areaType"));
            pyName = cursor.getString(cursor.getColumnIndex("pyName"));
            shortpy = cursor.getString(cursor.getColumnIndex("shortpy"));
            Hot = cursor.getString(cursor.getColumnIndex("Hot"));
            AddressInfoObject areaInfo = new AddressInfoObject();
            areaInfo.areaId = _id;
            areaInfo.shortName = shortName;
            areaInfo.fullName = areaName;
            areaInfo.parentId = parentId;
            areaInfo.areaType = areaType;
            areaInfo.pyName = pyName;
            areaInfo.shortpy = shortpy;
            areaInfo.hot = Hot;
            items.add(areaInfo);
        }
    }

}
