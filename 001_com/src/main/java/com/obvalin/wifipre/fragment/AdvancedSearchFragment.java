/*
 * Lets the user pick a district and a shop type from dialog lists, enter a keyword, and load
 * matching entries page by page into an embedded ScoreListFragment. onCreate builds the request
 * object, and every search or load-more runs it on a new thread. AdvancedSearchHandler gets the
 * reply on the thread that built this fragment and updates the list. The offset and loadingMore
 * fields are shared with LoadMoreListener, LoadMoreRunnable and the handler: a new search resets
 * both, a load-more sets the flag, and the handler moves offset on after each successful extra
 * page.
 */
package com.obvalin.wifipre.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.CustomListView;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.xml.GetAdvanceSearchResult;

/**
 * 高级搜索Fragment
 * 
 */
@SuppressLint("ValidFragment")
public final class AdvancedSearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor and never put in the arguments bundle, so an
     * instance rebuilt through the no-argument constructor has null here and starts with doSearch
     * instead.
     */
    private String keyword = null;

    private EditText keywordInput;
    TextView districtView, shopTypeView;

    String[] districts, shopTypes;

    GetAdvanceSearchResult searchRequest;
    ProgressDialog progressDialog;
    ScoreListFragment resultList;
    Context context;

    /**
     * 当前索引
     */
    int offset = 0;

    /**
     * True once a load-more has started and until the next full search; the handler passes it to
     * updateList and only moves offset on while it is set.
     */
    boolean loadingMore = false;

    public AdvancedSearchFragment() {

    }

    // 带初始搜索关键字
    public AdvancedSearchFragment(String key) {
        keyword = key;
    }

    /**
     * 搜索
     */
    final void doSearch() {
        SearchParameter params = new SearchParameter();

        String district = districtView.getText().toString();
        params.zone = district.equals("") ? "全部" : district;

        String shopType = shopTypeView.getText().toString();
        params.vtype = shopType.equals("") ? "全部" : shopType;

        params.type = 2;

        params.keyword = keywordInput.getText().toString().trim();

        searchRequest.setSearchParameter(params);

        // Clearing the flag and start index makes the reply count as a new first page even after
        // earlier load-mores, e.g. an offset of 30 drops back to 0.
        loadingMore = false;
        offset = 0;
        searchRequest.setStart(offset);

        new Thread(new SearchRequestRunnable(this)).start();
    }

    /**
     * Created when the fragment is constructed, so it is tied to the looper of that thread and
     * exists before onCreate passes it to the request object.
     */
    private Handler handler = new AdvancedSearchHandler(this);

    /**
     * The dialog listener gets the tapped index, which lines up with the array the adapter was
     * built from, so the pick listeners can index districts or shopTypes directly.
     */
    private void showPicker(ArrayAdapter<String> adapter, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(adapter, listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private CustomListView.OnClickMoreListener loadMoreListener = new LoadMoreListener(this);

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDistrict_advanced_search:
                showPicker(new DistrictAdapter(this, getActivity(), android.R.layout.simple_spinner_dropdown_item, districts), new DistrictPickListener(this));
                break;

            case R.id.tvShopType_advanced_search:
                showPicker(new ShopTypeAdapter(this, getActivity(), android.R.layout.simple_spinner_dropdown_item, shopTypes), new ShopTypePickListener(this));
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();

        // Must exist before onCreateView, which already sets parameters and starts a request; the
        // Fragment lifecycle runs onCreate first.
        searchRequest = new GetAdvanceSearchResult(handler, "/info/search/json");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.predetermine_advanced_search, container, false);

        districts = getResources().getStringArray(R.array.predetermine_DistrictType);
        shopTypes = getResources().getStringArray(R.array.predetermine_ShopType);

        // 隐藏标题栏
        View titleBar = v.findViewById(R.id.layout_title);
        titleBar.setVisibility(View.GONE);

        // 设置区域和商户类型的布局属性
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.5f;
        int px10 = getResources().getDimensionPixelSize(R.dimen.predetermine_px10);
        params.leftMargin = px10;

        districtView = (TextView) v.findViewById(R.id.tvDistrict_advanced_search);
        districtView.setLayoutParams(params);
        districtView.setOnClickListener(this);

        params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.5f;
        params.leftMargin = px10;
        params.rightMargin = px10;

        shopTypeView = (TextView) v.findViewById(R.id.tvShopType_advanced_search);
        shopTypeView.setLayoutParams(params);
        shopTypeView.setOnClickListener(this);

        // 隐藏分割线
        View divisionLine = v.findViewById(R.id.predetermine_division_line);
        divisionLine.setVisibility(View.GONE);
        // 隐藏产品类型
        View layout = v.findViewById(R.id.spProductType_advanced_search);
        layout.setVisibility(View.GONE);

        keywordInput = (EditText) v.findViewById(R.id.etSearchInput_advanced_search);

        View btnSearch = v.findViewById(R.id.btnSearch_advanced_search);
        btnSearch.setOnClickListener(new SearchClickListener(this));

        // 添加搜索列表
        resultList = ScoreListFragment.newInstance(1);
        // Set on the new instance before the transaction is committed, so load-more clicks in the
        // list reach this fragment's paging fields.
        resultList.clickMoreListener = loadMoreListener;

        getFragmentManager().beginTransaction().replace(R.id.llFragment_advanced_search, resultList).commit();

        // A non-empty initial keyword is searched with both filters forced to "全部", ignoring what
        // the district and shop type views show; otherwise the form's current values are used.
        if (keyword != null && !"".equals(keyword)) {
            SearchParameter parameter = new SearchParameter();
            parameter.zone = "全部";
            parameter.vtype = "全部";
            parameter.type = 2;
            parameter.keyword = keyword;
            searchRequest.setSearchParameter(parameter);

            loadingMore = false;
            offset = 0;
            searchRequest.setStart(offset);

            new Thread(new InitialRequestRunnable(this)).start();
        }
        else {
            doSearch();
        }

        return v;
    }
}
