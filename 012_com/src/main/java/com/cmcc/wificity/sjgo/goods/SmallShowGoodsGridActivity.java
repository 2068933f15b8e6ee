/*
 * Shows the goods under one tag, read from the "tag_id" and "title" extras, in a two-column grid
 * with a side advert panel. onCreate sends two requests. TagParser loads goods pages into
 * SmallShowGoodsCallback, and StoreResultParser loads the side adverts into SideListCallback. Both
 * callbacks write into this class's package-private fields. Each footer pull raises page and loads
 * the next page. The searches and the banner open CateGoodsListActivity with pageOptType 7 and the
 * tag id, and a grid tap opens GoodsDetailActivity.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.checkout.HeaderAdFragment;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsGridAdapter;
import com.cmcc.wificity.sjgo.goods.parser.TagParser;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.parser.StoreResultParser;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.view.MyGridView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;
import com.cylalix.pulltorefresh.library.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签下的商品
 * 
 */
public class SmallShowGoodsGridActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
    /**
     * tagId drives both request addresses and every search intent. tagName fills the search hint
     * and the page record.
     */
    String tagId,tagName;
    EditText searchEdit;
    WebImageView bannerImage;
    MyGridView goodsGrid;
    PullToRefreshView refreshView;
    GoodsGridAdapter goodsAdapter;
    /**
     * page is the 1-based page number for the next request. Footer pulls raise it, and
     * SmallShowGoodsCallback lowers it after an error.
     */
    int page=1;
    ResultBean lastResult;
    /**
     * SideListCallback makes fragmentContainer visible, and it hides or shows sideFragment's view
     * and gives it the items.
     */
    FrameLayout fragmentContainer;
    HeaderAdFragment sideFragment;
	/**
	 * Every loaded page is appended to goodsList, which backs goodsAdapter.
	 */
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
	/**
	 * One callback serves every page request, so each response updates the same fields.
	 */
	private com.cylalix.afinal.a.d<ResultBean> requestCallback = new SmallShowGoodsCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.small_show_goods_grid);
        ActivityStack.openedPages.add(this);
        ActivityStack.allActivities.add(this);
        tagName = getIntent().getExtras().getString("title");
        // Both extras must be present in a non-null extras bundle, or this line throws.
        tagId = getIntent().getExtras().getString("tag_id");
        ((TextView) findViewById(R.id.btn_search)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.btn_search_content)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.btn_back)).setOnClickListener(this);
        bannerImage = (WebImageView) findViewById(R.id.ad_image);
        bannerImage.setOnClickListener(this);
        goodsGrid = (MyGridView) findViewById(R.id.goods_grid);
        goodsGrid.setOnItemClickListener(this);
        // The grid is fixed at two columns, and each tap goes to onItemClick below.
        goodsGrid.setNumColumns(2);
        fragmentContainer = (FrameLayout) findViewById(R.id.checkout_left_list);
        sideFragment = new HeaderAdFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.checkout_left_list, sideFragment);
        // commitAllowingStateLoss lets the fragment swap go ahead even after the state has been
        // saved.
        transaction.commitAllowingStateLoss();
        refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        refreshView.setCanHeaderRefresh(false);
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                
            }
        });
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The page is raised before the request. For example, a pull on page 1 asks for
                // page 2, and an error brings the counter back to 1.
                page++;
                loadGoods();
            }
        });
        searchEdit = (EditText) findViewById(R.id.edt_searchShop);
        searchEdit.setHint(getString(R.string.goods_shop_h_1,tagName));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both a keyboard search action and an Enter key press start the search. The event
                // can be null for IME actions, which is why it is checked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ////隐藏输入法
                    InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent searchIntent=null;
                    searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
                    searchIntent.putExtra("cate_search", true);
                    searchIntent.putExtra("tag_id", tagId);
                    searchIntent.putExtra("pageOptType", 7);
                    searchIntent.putExtra("search_string", searchEdit.getText().toString());
                    ProxyActivity.a(getActivity()).startActivity(searchIntent);
                    return true;
                }
                return false;
            }
        });
		// The goods request and the side-panel request start one after the other without waiting.
		// Their callbacks may run in either order.
		loadGoods();
		String url = "http://218.206.24.71:8082/ModernTaoPlugIn/store/getStoreId?tagId="+tagId;
		StoreResultParser storeIdRequest = new StoreResultParser(getActivity(), url);
		storeIdRequest.setManagerListener(new SideListCallback(this));
		storeIdRequest.startManager();
		// 记录数据
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.appCode, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity", "", tagName));
	}
	
	/**
	 * Builds the tag goods address from tagId and page with a fixed pageSize of 20, for example
	 * page=3 for the third page. TagParser delivers the result to requestCallback.
	 */
	void loadGoods(){
		String address ="";
		address="http://218.206.24.71:8082/ModernTaoPlugIn/recommend/tags?tagId=" + tagId + "&page=" + page + "&pageSize=20";
		TagParser manager = new TagParser(getActivity(),address);
		manager.setManagerListener(requestCallback);
		manager.startManager();
	}
    
    @Override
	public void onClick(View v) {
    	// The search icon sends the typed text. The search button and the banner send tag_name and
    	// no text. All three use pageOptType 7 with tag_id.
    	Intent searchIntent;
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_search_content://搜索
			////隐藏输入法
			InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
			searchIntent.putExtra("cate_search", true);
			searchIntent.putExtra("tag_id", tagId);
			searchIntent.putExtra("pageOptType", 7);
			searchIntent.putExtra("search_string", searchEdit.getText().toString());
			
			ProxyActivity.a(getActivity()).startActivity(searchIntent);
			break;
		case R.id.ad_image:
		case R.id.btn_search:
			searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
			searchIntent.putExtra("cate_search", true);
			searchIntent.putExtra("tag_id", tagId);
			searchIntent.putExtra("tag_name", tagName);
			searchIntent.putExtra("pageOptType", 7);
			ProxyActivity.a(getActivity()).startActivity(searchIntent);
			break;
		}
	}

	/**
	 * Looks up the tapped item through the grid's adapter and opens its detail page with the goods
	 * id and cargo id.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = (Adapter) parent.getAdapter();
		GoodsBean bean = (GoodsBean)adapter.getItem(position);
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("GOODSID", bean.getId());//商品ID
        intent.putExtra("GOODSEXTID", bean.getCargoId());//货品ID
        ProxyActivity.a(getActivity()).startActivity(intent);
	}
}
