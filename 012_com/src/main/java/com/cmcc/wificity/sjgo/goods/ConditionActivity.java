/*
 * Shows a filter screen with seven expandable groups and a price range, and hands the user's
 * choices back to the screen that launched it. onCreate fills filterGroups with one default child
 * per group. When optType names a preset, that group instead gets a value from the launch extras.
 * onGroupClick loads or builds a group's children as it is about to expand, and onChildClick
 * stores the tapped child as that group's selection. All three share filterGroups and push it to
 * the adapter after changes. Confirming packs the price bounds and all seven groups into an Intent
 * and finishes.
 */
package com.cmcc.wificity.sjgo.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.coupons.parser.CouponListParser;
import com.cmcc.wificity.sjgo.goods.adapter.FilterAdapter;
import com.cmcc.wificity.sjgo.goods.parser.FilterParser;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.response.BrandDetailListParser;
import com.cmcc.wificity.sjgo.parser.StoreListParser;
import com.cmcc.wificity.sjgo.response.FilterListParser;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cmcc.wificity.sjgo.view.MyExpandableListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own listener for the back and confirm buttons and for group and child taps in the
 * filter list.
 */
public class ConditionActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener
{
    /**
     * Shows filterGroups in the list; both click handlers pass the changed list back through
     * setFilterGroups.
     */
    FilterAdapter filterAdapter;
    // Groups by index: 0 category, 1 store, 2 postage, 3 brand, 4 goods type, 5 tag, 6 coupon
    LinkedList<FilterListBean> filterGroups = new LinkedList<FilterListBean>();
    
    /**
     * Picks which group starts preset and stays locked: 1 store, 2 category, 5 goods type, 7 tag,
     * 8 coupon. Modes 3, 6 and 9 instead add an extra query parameter from the extras. It stays -1
     * without extras. Bundle.getInt gives 0 for a missing key, and 0 reaches the all-default
     * branch in onCreate.
     */
    private int optType = -1;
    /**
     * Stays empty when there are no extras or no "searchString". Otherwise it takes whatever
     * "searchString" holds.
     */
    private String searchKeyword = "";

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        // The group taken from the adapter gets the tapped child's id and name as its current
        // selection. Later group clicks read these ids when they build request URLs, and confirm
        // returns them.
        FilterListBean group = filterAdapter.getFilterGroup(groupPosition);
        FilterBean child = filterAdapter.getFilter(groupPosition, childPosition);
        group.setFilter_id(child.getId());
        group.setFilter_name(child.getName());
        filterGroups.set(groupPosition, group);
        filterAdapter.setFilterGroups(filterGroups);
        // Collapsing after a choice means the next tap finds the group not expanded, so the
        // network-backed groups fetch again with the filters then selected.
        filterListView.collapseGroup(groupPosition);
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.commodity_filter_confirm:
            Intent intent = new Intent();
            // When both bounds are filled they must be in order. For example, min 200 and max 100
            // shows the price-range toast and returns early, so the screen stays open and nothing
            // is sent. Min 50 and max 200 puts both extras.
            if (!StringUtils.isEmpty(minPriceInput.getText().toString().trim()) && !StringUtils.isEmpty(maxPriceInput.getText().toString().trim()))
            {
                long minPrice = Long.parseLong(minPriceInput.getText().toString().trim());
                long maxPrice = Long.parseLong(maxPriceInput.getText().toString().trim());
                if (minPrice > maxPrice)
                {
                    CustomToast.makeText(getActivity(), R.string.price_range_illegal).show();
                    return;
                }
                intent.putExtra("minPrice", minPrice);
                intent.putExtra("maxPrice", maxPrice);
            }
            else
            {
                // With one bound filled, only that bound is sent. For example, min "50" with an
                // empty max gives just minPrice 50; both empty sends neither.
                if (!StringUtils.isEmpty(minPriceInput.getText().toString().trim()))
                {
                    intent.putExtra("minPrice", Long.parseLong(minPriceInput.getText().toString().trim()));
                }
                else if (!StringUtils.isEmpty(maxPriceInput.getText().toString().trim()))
                {
                    intent.putExtra("maxPrice", Long.parseLong(maxPriceInput.getText().toString().trim()));
                }
            }
            // Groups are read back by fixed position, so filterGroups must hold all seven entries
            // in the order onCreate builds them. Each entry carries its selected id (empty for the
            // default entry) and its name.
            intent.putExtra("cate_filter", filterGroups.get(0));
            intent.putExtra("provider_filter", filterGroups.get(1));
            intent.putExtra("Postal_filter", filterGroups.get(2));
            intent.putExtra("brand_filter", filterGroups.get(3));
            intent.putExtra("goodstype_filter", filterGroups.get(4));
            intent.putExtra("tag_filter", filterGroups.get(5));
            intent.putExtra("coupon_filter", filterGroups.get(6));
            // The caller gets this Intent with RESULT_CANCELED as the result code, so it reads the
            // filter extras without expecting RESULT_OK.
            getActivity().setResult(Activity.RESULT_CANCELED, intent);
            finish();
            break;
        case R.id.back_button:
            finish();
            break;
        }
    }

    private TextView titleView;
    private ImageView backButton;

    private MyExpandableListView filterListView;
    private EditText minPriceInput;
    private EditText maxPriceInput;
    private Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_filter_condition_view);
        ActivityStack.activities.add(this);
        // Without extras, optType and searchKeyword keep their defaults, and onCreate takes the
        // all-default branch.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            optType = getIntent().getExtras().getInt("optType");
            searchKeyword = getIntent().getExtras().getString("searchString", "");
        }

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.sjgo_goods_filter);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        minPriceInput = (EditText) findViewById(R.id.commodity_filter_part_price_min);
        maxPriceInput = (EditText) findViewById(R.id.commodity_filter_part_price_max);
        filterListView = (MyExpandableListView) findViewById(R.id.filter_expandable_listview);
        confirmButton = (Button) findViewById(R.id.commodity_filter_confirm);
        confirmButton.setOnClickListener(this);

        filterListView.setOnGroupClickListener(this);
        filterListView.setOnChildClickListener(this);

        // Each branch builds groups with ids "0" to "6" equal to their positions, because
        // onGroupClick dispatches on these ids and reads filterGroups by the same positions. The
        // preset group gets the extras' id and name as both its only child and its selection.
        // Every other group gets a single default child with an empty id as its selection.
        if (optType == 1)
        {
            String storeId = getIntent().getExtras().getString("store_id");
            String storeName = getIntent().getExtras().getString("store_name");

            // Store preset: position 1 takes store_id and store_name from the extras.
            for (int i = 0; i < 7; i++)
            {
                FilterListBean group = new FilterListBean();
                group.setId("" + i);
                List<FilterBean> child = new ArrayList<FilterBean>();
                if (i == 1)
                {
                    FilterBean item = new FilterBean();
                    item.setId(storeId);
                    item.setName(storeName);
                    child.add(item);
                    group.setFilter_id(storeId);
                    group.setFilter_name(storeName);
                    group.setFilterListBean(child);
                }
                else
                {
                    FilterBean item = new FilterBean();
                    item.setId("");
                    item.setName("所有");
                    child.add(item);
                    group.setFilter_id("");
                    group.setFilter_name("所有");
                    group.setFilterListBean(child);
                }
                // Adding at index i while i equals the list size appends, keeping positions 0 to 6
                // in order.
                filterGroups.add(i, group);
            }
        }
        else if (optType == 2)
        {
            // Category preset: position 0 takes cate_id and cate_name.
            String cateId = getIntent().getExtras().getString("cate_id");
            String cateName = getIntent().getExtras().getString("cate_name");
            for (int i = 0; i < 7; i++)
            {
                FilterListBean group = new FilterListBean();
                group.setId("" + i);
                List<FilterBean> child = new ArrayList<FilterBean>();
                if (i == 0)
                {
                    FilterBean item = new FilterBean();
                    item.setId(cateId);
                    item.setName(cateName);
                    child.add(item);
                    group.setFilter_id(cateId);
                    group.setFilter_name(cateName);
                    group.setFilterListBean(child);
                }
                else
                {
                    FilterBean item = new FilterBean();
                    item.setId("");
                    item.setName("所有");
                    child.add(item);
                    group.setFilter_id("");
                    group.setFilter_name("所有");
                    group.setFilterListBean(child);
                }
                filterGroups.add(i, group);
            }
        }
        else if (optType == 7)
        {
            // Tag preset: position 5 takes tag_id and tag_name.
            String tagId = getIntent().getExtras().getString("tag_id");
            String tagName = getIntent().getExtras().getString("tag_name");
            for (int i = 0; i < 7; i++)
            {
                FilterListBean group = new FilterListBean();
                group.setId("" + i);
                List<FilterBean> child = new ArrayList<FilterBean>();
                if (i == 5)
                {
                    FilterBean item = new FilterBean();
                    item.setId(tagId);
                    item.setName(tagName);
                    child.add(item);
                    group.setFilter_id(tagId);
                    group.setFilter_name(tagName);
                    group.setFilterListBean(child);
                }
                else
                {
                    FilterBean item = new FilterBean();
                    item.setId("");
                    item.setName("所有");
                    child.add(item);
                    group.setFilter_id("");
                    group.setFilter_name("所有");
                    group.setFilterListBean(child);
                }
                filterGroups.add(i, group);
            }
        }
        else if (optType == 8)
        {
            // Coupon preset: position 6 takes coupon_id and coupon_name.
            String couponId = getIntent().getExtras().getString("coupon_id");
            String couponName = getIntent().getExtras().getString("coupon_name");
            for (int i = 0; i < 7; i++)
            {
                FilterListBean group = new FilterListBean();
                group.setId("" + i);
                List<FilterBean> child = new ArrayList<FilterBean>();
                if (i == 6)
                {
                    FilterBean item = new FilterBean();
                    item.setId(couponId);
                    item.setName(couponName);
                    child.add(item);
                    group.setFilter_id(couponId);
                    group.setFilter_name(couponName);
                    group.setFilterListBean(child);
                }
                else
                {
                    FilterBean item = new FilterBean();
                    item.setId("");
                    item.setName("所有");
                    child.add(item);
                    group.setFilter_id("");
                    group.setFilter_name("所有");
                    group.setFilterListBean(child);
                }
                filterGroups.add(i, group);
            }
        }
        else if (optType == 5)
        {
            // Goods-type preset: position 4 takes its id from the imports extra and a fixed label.
            // That is the same label group 4 later shows for its id "1" child.
            String imports = getIntent().getExtras().getString("imports");
            for (int i = 0; i < 7; i++)
            {
                FilterListBean group = new FilterListBean();
                group.setId("" + i);
                List<FilterBean> child = new ArrayList<FilterBean>();
                if (i == 4)
                {
                    FilterBean item = new FilterBean();
                    item.setId(imports);
                    item.setName("跨境商品");
                    child.add(item);
                    group.setFilter_id(imports);
                    group.setFilter_name("跨境商品");
                    group.setFilterListBean(child);
                }
                else
                {
                    FilterBean item = new FilterBean();
                    item.setId("");
                    item.setName("所有");
                    child.add(item);
                    group.setFilter_id("");
                    group.setFilter_name("所有");
                    group.setFilterListBean(child);
                }
                filterGroups.add(i, group);
            }
        }
        else
        {
            // No preset: every group starts at its default child with an empty id.
            for (int i = 0; i < 7; i++)
            {
                FilterListBean group = new FilterListBean();
                group.setId("" + i);
                List<FilterBean> child = new ArrayList<FilterBean>();
                FilterBean item = new FilterBean();
                item.setId("");
                item.setName("所有");
                child.add(item);
                group.setFilter_id("");
                group.setFilter_name("所有");
                group.setFilterListBean(child);
                filterGroups.add(i, group);
            }
        }
        // The adapter is created only after all seven groups exist, since confirm and the click
        // handlers index into them.
        filterAdapter = new FilterAdapter(getActivity(), filterGroups);
        filterListView.setAdapter(filterAdapter);
        
        // Reports a page view for this screen under the plugin id.
        LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.PLUGIN_ID, LocalPageCountUtil.getUrlData(ConditionActivity.class.getName(), "", "筛选"));
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // Returning true consumes the click, so ExpandableListView does not toggle the group; this
        // is how the preset group for the current optType stays fixed. Returning false lets the
        // group toggle normally. The requests started here get this group object to fill when they
        // reply.
        FilterListBean group = filterAdapter.getFilterGroup(groupPosition);
        // Every request URL built below starts from this base.
        final String baseUrl = "http://203.0.113.10:8082/ModernTaoPlugIn";
        if ("0".equals(group.getId()))
        {
            // Category preset: checked before the expanded test, so the category group never
            // toggles in mode 2.
            if (optType == 2)
                return true;
            // Fetches only when the group is about to expand; a tap on an expanded group just
            // collapses it.
            if (!parent.isGroupExpanded(groupPosition))
            {
                try
                {
                    // The query carries each other group's current selection and the encoded
                    // keyword, but not the category's own selection. Default selections add empty
                    // parameters, such as storeId= with nothing after it.
                    String url = baseUrl + "/category/findCategory";
                    url += "?storeId=" + filterGroups.get(1).getFilter_id();
                    url += "&freepost=" + filterGroups.get(2).getFilter_id();
                    url += "&brandId=" + filterGroups.get(3).getFilter_id();
                    url += "&imports=" + filterGroups.get(4).getFilter_id();
                    url += "&tagId=" + filterGroups.get(5).getFilter_id();
                    url += "&couponId=" + filterGroups.get(6).getFilter_id();
                    url += "&goodsName=" + URLEncoder.encode(searchKeyword, "UTF-8");
                    // Modes 6, 3 and 9 narrow the query with a value from the launch extras.
                    if (optType == 6)
                    {
                        url += "&vbrandId=" + getIntent().getExtras().getString("brand_id");
                    }
                    if (optType == 3)
                    {
                        url += "&vcateId=" + getIntent().getExtras().getString("clsId");
                    }
                    if(optType==9){
                    	url+="&interest="+getIntent().getExtras().getString("interest");
                    }
                    FilterParser request = new FilterParser(getActivity(), url);
                    // The callback receives this activity and the group object whose children the
                    // response should fill.
                    request.setManagerListener(new ConditionCategoryCallback(this, group));
                    request.startManager();
                }
                catch (Exception e)
                {
                    // URLEncoder.encode with a charset name declares UnsupportedEncodingException,
                    // which requires this try. Any exception is only printed, and the group then
                    // expands with the children it already has.
                    e.printStackTrace();
                }
            }
        }
        else if ("1".equals(group.getId()))
        {
            if (!parent.isGroupExpanded(groupPosition))
            {
                // Store preset: the store group cannot expand in mode 1.
                if (optType == 1)
                    return true;
                // Load the store list only if it has not been loaded yet
                if (filterGroups.get(1).getFilterListBean() == null || filterGroups.get(1).getFilterListBean().size() <= 1)
                {
                    // A size of 0 or 1 means only the default child is present, so the list is
                    // fetched until a load adds more entries. The store request uses none of the
                    // other filters.
                    String url = baseUrl + "/store/all?type=2";
                    StoreListParser request = new StoreListParser(getActivity(), url);
                    request.setManagerListener(new ConditionStoreCallback(this, group));
                    request.startManager();
                }
            }
        }
        else if ("2".equals(group.getId()))
        {
            // The postage children are fixed and rebuilt on every tap, whether expanded or not.
            // Their ids are empty for the default, then "1" and "0" for the two postage options.
            List<FilterBean> child = new ArrayList<FilterBean>();
            FilterBean item = new FilterBean();
            item.setId("");
            item.setName("所有");
            FilterBean freePostItem = new FilterBean();
            freePostItem.setId("1");
            freePostItem.setName("包邮");
            FilterBean paidPostItem = new FilterBean();
            paidPostItem.setId("0");
            paidPostItem.setName("不包邮");
            child.add(item);
            child.add(freePostItem);
            child.add(paidPostItem);
            group.setFilterListBean(child);
            // set(2, ...) relies on the group with id "2" sitting at position 2.
            filterGroups.set(2, group);
            filterAdapter.setFilterGroups(filterGroups);
        }
        else if ("3".equals(group.getId()))
        {
            if (!parent.isGroupExpanded(groupPosition))
            {
                try
                {
                    String urlStr = baseUrl + "/brand/all";
                    // The brand query carries every other group's selection and the encoded
                    // keyword, leaving out the brand group's own selection.
                    urlStr += "?cateId=" + filterGroups.get(0).getFilter_id();
                    urlStr += "&storeId=" + filterGroups.get(1).getFilter_id();
                    urlStr += "&freepost=" + filterGroups.get(2).getFilter_id();
                    urlStr += "&imports=" + filterGroups.get(4).getFilter_id();
                    urlStr += "&tagId=" + filterGroups.get(5).getFilter_id();
                    urlStr += "&couponId=" + filterGroups.get(6).getFilter_id();
                    urlStr += "&goodsName=" + URLEncoder.encode(searchKeyword, "UTF-8");
                    if (optType == 6)
                    {
                        urlStr += "&vbrandId=" + getIntent().getExtras().getString("brand_id");
                    }
                    if (optType == 3)
                    {
                        urlStr += "&vcateId=" + getIntent().getExtras().getString("clsId");
                    }
                    if(optType==9){
                    	urlStr+="&interest="+getIntent().getExtras().getString("interest");
                    }
                    BrandDetailListParser request = new BrandDetailListParser(getActivity(), urlStr);
                    request.setManagerListener(new ConditionBrandCallback(this, group));
                    request.startManager();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if ("4".equals(group.getId()))
        {
            if (!parent.isGroupExpanded(groupPosition))
            {
                // Goods-type preset: the group cannot expand in mode 5.
                if (optType == 5)
                    return true;

                // The goods-type children are fixed: an empty id for the default, then "1" and "0"
                // for the two goods types. These ids become the imports parameter in the other
                // groups' queries.
                List<FilterBean> child = new ArrayList<FilterBean>();
                FilterBean item = new FilterBean();
                item.setId("");
                item.setName("所有");
                FilterBean crossBorderItem = new FilterBean();
                crossBorderItem.setId("1");
                crossBorderItem.setName("跨境商品");
                FilterBean domesticItem = new FilterBean();
                domesticItem.setId("0");
                domesticItem.setName("非跨境商品");
                child.add(item);
                child.add(crossBorderItem);
                child.add(domesticItem);
                group.setFilterListBean(child);
                filterGroups.set(4, group);
                filterAdapter.setFilterGroups(filterGroups);
            }
        }
        else if ("5".equals(group.getId()))
        {
            // Tag preset: checked before the expanded test, so the tag group never toggles in mode
            // 7.
            if (optType == 7)
                return true;
            if (!parent.isGroupExpanded(groupPosition))
            {
                // The tag query leaves out the tag group's own selection. Unlike the category and
                // brand queries it sends no keyword, so nothing is encoded and no try is needed.
                String url = baseUrl + "/category/findTag";
                url += "?cateId=" + filterGroups.get(0).getFilter_id();
                url += "&storeId=" + filterGroups.get(1).getFilter_id();
                url += "&freepost=" + filterGroups.get(2).getFilter_id();
                url += "&brandId=" + filterGroups.get(3).getFilter_id();
                url += "&imports=" + filterGroups.get(4).getFilter_id();
                url += "&couponId=" + filterGroups.get(6).getFilter_id();
                if (optType == 6)
                {
                    url += "&vbrandId=" + getIntent().getExtras().getString("brand_id");
                }
                if (optType == 3)
                {
                    url += "&vcateId=" + getIntent().getExtras().getString("clsId");
                }
                if(optType==9){
                	url+="&interest="+getIntent().getExtras().getString("interest");
                }
                FilterListParser request = new FilterListParser(getActivity(), url);
                request.setManagerListener(new ConditionListCallback(this, group));
                request.startManager();
            }
        }
        else if ("6".equals(group.getId()))
        {
            // Coupon preset: checked before the expanded test, so the coupon group never toggles
            // in mode 8.
            if (optType == 8)
                return true;
            if (!parent.isGroupExpanded(groupPosition))
            {
                // Asks for page 1 with a page size of 10000, so all available coupons come in one
                // response. Every selection except the coupon group's own is added; the keyword is
                // not sent.
                String urlStr = baseUrl + "/newcoupon/getAllCouponAvai?isused=0&pageno=1&pagesize=10000";
                urlStr += "&cateId=" + filterGroups.get(0).getFilter_id();
                urlStr += "&storeId=" + filterGroups.get(1).getFilter_id();
                urlStr += "&freepost=" + filterGroups.get(2).getFilter_id();
                urlStr += "&brandId=" + filterGroups.get(3).getFilter_id();
                urlStr += "&imports=" + filterGroups.get(4).getFilter_id();
                urlStr += "&tagId=" + filterGroups.get(5).getFilter_id();
                if (optType == 6)
                {
                    urlStr += "&vbrandId=" + getIntent().getExtras().getString("brand_id");
                }
                if (optType == 3)
                {
                    urlStr += "&vcateId=" + getIntent().getExtras().getString("clsId");
                }
                if(optType==9){
                	urlStr+="&interest="+getIntent().getExtras().getString("interest");
                }
                CouponListParser request = new CouponListParser(getActivity(), urlStr);
                request.setManagerListener(new ConditionCouponCallback(this, group));
                request.startManager();
            }
        }
        // Any group not locked by its preset falls through to false and expands or collapses as
        // usual.
        return false;
    }
}
