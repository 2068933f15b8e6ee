/*
 * Shows two paged rankings in tabs, a hot list and a new list, each inside its own pull-to-refresh
 * view. The hot radio button's checked state decides which list each request is for: loadBillboard
 * builds the URL from it, BillboardResultCallback stores the paging result under it, and
 * showBillboard appends to the matching list. Header listeners clear a list and reset its page
 * before loading, footer listeners advance the page, and the shared callback ends refresh states
 * and passes each parsed page back. A list loads only while it is empty, so switching tabs reuses
 * data already loaded.
 */
package com.cmcc.wificity.sjgo.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.BillboardBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.response.BillboardParser;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cylalix.afinal.listener.ManagerListener;
import com.cylalix.pulltorefresh.library.OnFooterRefreshListener;
import com.cylalix.pulltorefresh.library.OnHeaderRefreshListener;
import com.cylalix.pulltorefresh.library.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment implements View.OnClickListener {

    private ImageView backIcon;
    private TextView titleView;

    // Tabs
    RadioButton hotTab;
    private RadioButton newTab;

    // PullToRefreshViews
    PullToRefreshView hotRefreshView, newRefreshView;

    // Adapters
    com.cmcc.wificity.sjgo.goods.adapter.GoodsAdapter2 hotAdapter2, newAdapter2;

    // List Views
    ListView hotList, newList;
    /**
     * Last parsed result of each list. The footer listeners read currentPage and totalPage from
     * it, and it stays null until the first successful load.
     */
    ResultBean hotResult, newResult;

    // Current Page
    int hotPage = 1;
    /**
     * hotPage and newPage are page numbers, starting at 1, that loadBillboard sends. Footer
     * listeners increment them and header listeners reset them to 1.
     */
    int newPage = 1;

    private View contentView;

    // List Items
    List<BillboardBean> hotItems = new ArrayList<BillboardBean>();
    /**
     * Rows gathered for each list. The adapters are built on these same list objects, and an empty
     * list is what starts a first load.
     */
    List<BillboardBean> newItems = new ArrayList<BillboardBean>();

    // Listeners
    private OnHeaderRefreshListener hotHeaderListener = new HotListHeaderRefreshListener(this);

    private OnFooterRefreshListener hotFooterListener = new HotListFooterLoadListener(this);

    private OnHeaderRefreshListener newHeaderListener = new NewListHeaderRefreshListener(this);

    private OnFooterRefreshListener newFooterListener = new NewListFooterLoadListener(this);

    /**
     * A single callback instance serves both lists, so it has to read the tab state to know which
     * list a reply belongs to.
     */
    private ManagerListener<ResultBean> billboardCallback = new BillboardResultCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations and detached from any previous parent
        // before being returned, because a view can have only one parent.
        if (contentView == null) {
            contentView = inflater.inflate(2130903106, null);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();

        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        backIcon = (ImageView) getView().findViewById(R.id.back_iv);
        titleView = (TextView) getView().findViewById(R.id.title_tv);
        titleView.setText("排行榜");
        backIcon.setVisibility(View.GONE);

        hotTab = (RadioButton) getView().findViewById(R.id.rb_0);
        newTab = (RadioButton) getView().findViewById(R.id.rb_1);
        hotTab.setOnClickListener(this);
        newTab.setOnClickListener(this);

        hotList = (ListView) getView().findViewById(R.id.mListView_hot);
        newList = (ListView) getView().findViewById(R.id.mListView_new);
        hotRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_hot);
        hotRefreshView.setOnHeaderRefreshListener(hotHeaderListener);
        hotRefreshView.setOnFooterRefreshListener(hotFooterListener);
        newRefreshView = (PullToRefreshView) getView().findViewById(R.id.pullToRefreshView_new);
        newRefreshView.setOnHeaderRefreshListener(newHeaderListener);
        newRefreshView.setOnFooterRefreshListener(newFooterListener);

        // Loading only when both lists are empty avoids fetching again when the view is recreated
        // while these fields still hold data. The request goes to whichever tab is checked.
        if (hotItems.size() == 0 && newItems.size() == 0) {
            loadBillboard(); // Load Data
        }

        LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.localPageUrl, LocalPageCountUtil
                .getUrlData("com.cmcc.wificity.sjgo.fragment.ListFragment", "", "排行榜"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_0:
                // Only the clicked tab's refresh view is shown. A radio button is already checked
                // when its click listener runs, so loadBillboard below builds the request for this
                // tab.
                hotRefreshView.setVisibility(View.VISIBLE);
                newRefreshView.setVisibility(View.GONE);
                if (hotItems.size() == 0) { // 只在首次进入时加载
                    loadBillboard(); // Load Data
                }
                break;
            case R.id.rb_1:
                hotRefreshView.setVisibility(View.GONE);
                newRefreshView.setVisibility(View.VISIBLE);
                if (newItems.size() == 0) { // 只在首次进入时加载
                    loadBillboard(); // Load Data
                }
                break;

            default:
                break;
        }
    }

    // Load Billboard List
    final void loadBillboard() {
        // Type 1 asks for the hot ranking and type 0 for the new one, each with its own page
        // counter and a fixed page size of 20. For example, the new tab on its third page sends
        // type=0&page=3&pagesize=20.
        String url = null;
        if (hotTab.isChecked()) {
            url = String.format(
                    "http://203.0.113.10:8082/ModernTaoPlugIn/billboard/getbillboard?type=%s&page=%s&pagesize=%s",
                    "1", "" + hotPage, "20");
        } else {
            url = String.format(
                    "http://203.0.113.10:8082/ModernTaoPlugIn/billboard/getbillboard?type=%s&page=%s&pagesize=%s",
                    "0", "" + newPage, "20");
        }
        BillboardParser request = new BillboardParser(getActivity(), url);
        request.setManagerListener(billboardCallback);
        request.startManager();
    }

    // Appends a loaded page to the list of the checked tab
    void showBillboard(List<BillboardBean> items) {
        // Items are appended, not replaced, so each page extends the list. The adapter is created
        // once per list, and later pages go through setData with the same list.
        if (hotTab.isChecked()) {
            hotItems.addAll(items);
            if (null == hotAdapter2) {
                hotAdapter2 = new com.cmcc.wificity.sjgo.goods.adapter.GoodsAdapter2(getActivity(),
                        hotItems, 1);
                hotList.setAdapter(hotAdapter2);
            } else {
                hotAdapter2.setData(hotItems);
            }
        } else {
            newItems.addAll(items);
            if (null == newAdapter2) {
                newAdapter2 = new com.cmcc.wificity.sjgo.goods.adapter.GoodsAdapter2(getActivity(),
                        newItems, 2);
                newList.setAdapter(newAdapter2);
            } else {
                newAdapter2.setData(newItems);
            }
        }
    }
}
