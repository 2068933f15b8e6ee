/*
 * Shows two ranking lists, hot (server type 1) and new (type 0), one at a time under two radio
 * buttons. Each list has its own pull-to-refresh view, accumulated items, adapter, 1-based page
 * number and last page info. The refresh and load-more listener classes reset or advance a page
 * number and call loadBillboard. loadBillboard builds the request from whichever radio is checked
 * and hands the result to requestCallback. appendItems adds loaded rows to the checked tab's list
 * and creates its adapter on first use.
 */
package com.cmcc.wificity.sjgo.home;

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
import com.cmcc.wificity.sjgo.goods.adapter.BillboardListAdapter;
import com.cmcc.wificity.sjgo.response.BillboardParser;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cylalix.afinal.manager.ManagerListener;
import com.cylalix.pulltorefresh.library.OnLoadMoreListener;
import com.cylalix.pulltorefresh.library.OnRefreshListener;
import com.cylalix.pulltorefresh.library.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class BillboardFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Rows collected over all loaded pages; the header refresh listeners clear them before
     * reloading page 1.
     */
    List<BillboardBean> hotItems = new ArrayList<BillboardBean>();
    List<BillboardBean> newItems = new ArrayList<BillboardBean>();

    private View rootView;

    private ImageView backButton;
    private TextView titleText;
    
    RadioButton hotRadio;
    private RadioButton newRadio;
    
    PullToRefreshView hotRefresh;
    PullToRefreshView newRefresh;

    ListView hotListView;
    ListView newListView;
    
    BillboardListAdapter hotAdapter;
    BillboardListAdapter newAdapter;
    
    /**
     * Last page info read by the load-more listeners; while null they report that everything is
     * loaded.
     */
    ResultBean hotPage;
    ResultBean newPage;

    /**
     * Page numbers start at 1, are reset to 1 on refresh and raised by load-more.
     */
    int hotPageNo = 1;
    int newPageNo = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        backButton = (ImageView) getView().findViewById(R.id.topbar_left);

        titleText = (TextView) getView().findViewById(R.id.topbar_center);
        titleText.setText("排行榜");

        backButton.setVisibility(View.GONE);

        hotRadio = (RadioButton) getView().findViewById(R.id.hot_selling);
        newRadio = (RadioButton) getView().findViewById(R.id.new_selling);
        hotRadio.setOnClickListener(this);
        newRadio.setOnClickListener(this);

        hotListView = (ListView) getView().findViewById(R.id.hot_selling_lv);
        newListView = (ListView) getView().findViewById(R.id.new_selling_lv);
        hotRefresh = (PullToRefreshView) getView().findViewById(R.id.hot_selling_refresh);
        hotRefresh.setOnHeaderRefreshListener(hotHeaderRefresh);
        hotRefresh.setOnFooterRefreshListener(hotFooterRefresh);
        newRefresh = (PullToRefreshView) getView().findViewById(R.id.new_selling_refresh);
        newRefresh.setOnHeaderRefreshListener(newHeaderRefresh);
        newRefresh.setOnFooterRefreshListener(newFooterRefresh);

        // Loads only when both lists are empty, so a recreated view with the fields still filled
        // does not refetch.
        if (hotItems.size() == 0 && newItems.size() == 0) {
            loadBillboard();
        }
        LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId,
                LocalPageCountUtil.getUrlData(
                        "com.cmcc.wificity.sjgo.fragment.ListFragment", "",
                        "排行榜"));
    }

    /**
     * The tab is chosen from the radio state at the time of the call; appendItems decides its
     * target the same way, when it runs.
     */
    final void loadBillboard() {
        String url = null;
        // Example: hot tab on page 2 requests type 1, page 2, page size 20.
        if (hotRadio.isChecked()) {
            url = String.format("http://203.0.113.10:8082/ModernTaoPlugIn/billboard/getbillboard?type=%s&page=%s&pagesize=%s",
                    "1", hotPageNo + "", "20");
        } else {
            url = String.format("http://203.0.113.10:8082/ModernTaoPlugIn/billboard/getbillboard?type=%s&page=%s&pagesize=%s",
                    "0", newPageNo + "", "20");
        }
        BillboardParser parser = new BillboardParser(getActivity(), url);
        parser.setManagerListener(requestCallback);
        parser.startManager();
    }

    /**
     * 将加载到的数据追加到当前选中的列表
     */
    final void appendItems(List<BillboardBean> list) {
        // Each adapter is created once, with mode 1 for hot and 2 for new; later pages go through
        // setItems with the same list object.
        if (hotRadio.isChecked()) {
            hotItems.addAll(list);
            if (hotAdapter == null) {
                hotAdapter = new BillboardListAdapter(getActivity(), hotItems, 1);
                hotListView.setAdapter(hotAdapter);
            } else {
                hotAdapter.setItems(hotItems);
            }
        } else {
            newItems.addAll(list);
            if (newAdapter == null) {
                newAdapter = new BillboardListAdapter(getActivity(), newItems, 2);
                newListView.setAdapter(newAdapter);
            } else {
                newAdapter.setItems(newItems);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.hot_selling:
            hotRefresh.setVisibility(View.VISIBLE);
            newRefresh.setVisibility(View.GONE);
            // Switching tabs fetches only when that tab has no rows yet; otherwise the kept rows
            // are shown.
            if (hotItems.size() == 0) {
                loadBillboard();
            }
            break;
        case R.id.new_selling:
            hotRefresh.setVisibility(View.GONE);
            newRefresh.setVisibility(View.VISIBLE);
            if (newItems.size() == 0) {
                loadBillboard();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root view is inflated once and reused, so the lists and their state survive view
        // recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.sales_list, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, so it is detached from the old container before being
        // returned again.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 热卖商品下拉刷新
     */
    private OnRefreshListener hotHeaderRefresh = new HotListRefreshListener(
            this);

    /**
     * 热卖商品加载更多
     */
    private OnLoadMoreListener hotFooterRefresh = new HotListLoadMoreListener(
            this);

    /**
     * 新品上市下拉刷新
     */
    private OnRefreshListener newHeaderRefresh = new NewListRefreshListener(
            this);

    /**
     * 新品上市加载更多
     */
    private OnLoadMoreListener newFooterRefresh = new NewListLoadMoreListener(
            this);

    /**
     * A single callback serves both tabs' requests.
     */
    private ManagerListener<ResultBean> requestCallback = new BillboardLoadCallback(this);

}
