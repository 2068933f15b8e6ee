/*
 * Shows a goods home page in one of two modes chosen by the "opt_type" extra. Mode 1 is the import
 * feed and any other value is store-scoped. onCreate builds the views, adds a HeaderAdFragment to
 * the side container and fires the first loadGoods request. GoodsIndexCallback then fills the two
 * grids, the banner, goodsList and lastResult through this class's package-private fields. The
 * search box, the search icon, the search button and the banner each start CateGoodsListActivity.
 * The extras differ by mode: import mode sends pageOptType 5 and "imports", and store mode sends
 * pageOptType 1 and store_id.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.checkout.HeaderAdFragment;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsGridAdapter;
import com.cmcc.wificity.sjgo.goods.parser.HomeParser;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.AppInitializer;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.view.MyGridView;
import com.cmcc.wificity.sjgo.view.ScrollViewWithDealImageView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;
import com.cylalix.pulltorefresh.library.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品主页
 * 
 */
public class GoodsIndexActivity extends BaseActivity implements View.OnClickListener { 
	
	/**
	 * storeId and goodsTitle come from the "id" and "title" extras. storeId is only used in store
	 * mode, and goodsTitle labels the search hint and the page record.
	 */
	String storeId,goodsTitle;
	private ImageView backButton,searchIcon;
	EditText searchEdit;
	private TextView searchButton;
	PullToRefreshView refreshView;
	WebImageView bannerImage;
	MyGridView firstGrid,secondGrid;
	private ScrollViewWithDealImageView scrollView;
	private ImageView firstIcon,secondIcon;
	private TextView firstLabel,secondLabel;
	private LinearLayout contentLayout;
	private HeaderAdFragment sideFragment;
	private List<WebImageView> imageViews;
	/**
	 * optType picks the mode and the request address, and 1 means import mode. page is the 1-based
	 * page number that goes into the request. GoodsIndexCallback lowers it again after a failed
	 * request.
	 */
	int optType = 1,page=1;
	private int  pageSize=20;
	GoodsGridAdapter firstAdapter,secondAdapter;
	/**
	 * This holds every goods item loaded so far across pages. The second grid's adapter is built
	 * on this same list.
	 */
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
	/**
	 * lastResult holds the most recent parsed result, which GoodsIndexCallback stores on success.
	 */
	ResultBean lastResult;
	/**
	 * One callback instance is shared by every loadGoods call, so each page's response lands in
	 * the same activity state.
	 */
	private com.cylalix.afinal.a.d<ResultBean> requestCallback = new GoodsIndexCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_index);
        // The page is added to both ActivityStack lists so that other code can track it.
        ActivityStack.openedPages.add(this);
        ActivityStack.allActivities.add(this);
        // This needs "opt_type" as a numeric string. A missing extras bundle or a non-numeric
        // value throws here and aborts onCreate.
        optType = Integer.parseInt(getIntent().getExtras().getString("opt_type"));
        goodsTitle = getIntent().getExtras().getString("title");
        storeId = getIntent().getExtras().getString("id");
        
        imageViews = new ArrayList<WebImageView>();
        
        backButton = (ImageView) findViewById(R.id.btn_back);
        searchEdit = (EditText) findViewById(R.id.edt_searchShop);
        searchButton = (TextView) findViewById(R.id.btn_search);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
		scrollView = (ScrollViewWithDealImageView)findViewById(R.id.checkout_left_scroll);
        sideFragment = new HeaderAdFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.checkout_left_list, sideFragment);
        // commitAllowingStateLoss lets the fragment swap go ahead even if the state has already
        // been saved.
        transaction.commitAllowingStateLoss();
        //第一块grid
        firstGrid = (MyGridView) findViewById(R.id.bottom_first_grid);
        //第二块grid
        secondGrid = (MyGridView) findViewById(R.id.bottom_second_grid);
        firstIcon = (ImageView) findViewById(R.id.market_icon_first);
        secondIcon = (ImageView) findViewById(R.id.market_icon_second);
        firstLabel = (TextView) findViewById(R.id.market_label_first);
        secondLabel = (TextView) findViewById(R.id.market_label_second);
        contentLayout = (LinearLayout) findViewById(R.id.goods_list_inner_layout);
        searchIcon = (ImageView) findViewById(R.id.btn_search_content);
        searchIcon.setOnClickListener(this);
        bannerImage = (WebImageView) findViewById(R.id.ad_image);
        // The banner fills the width, and its height is the screen width scaled by 305/720 through
        // DoubleUtil.div. This keeps a 720:305 shape on any screen.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DoubleUtil.div(305.0, 720.0, 2) * AppInitializer.screenWidth));
        bannerImage.setLayoutParams(bannerParams);
        bannerImage.setOnClickListener(this);
        
        // Import mode labels the blocks as favourites and activities. Any other mode labels them
        // as store goods and store activities.
        if(optType == 1){
            firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_favor));
            secondIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_activity));
            firstLabel.setText(getString(R.string.title_my_favor));
            secondLabel.setText(getString(R.string.goods_activity));
        }else{
            firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_store));
            secondIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_activity));
            firstLabel.setText(getString(R.string.goods_over_store));
            secondLabel.setText(getString(R.string.goods_store_activity));
        }
        searchEdit.setHint(getString(R.string.goods_shop_h_1,goodsTitle));
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and a hardware Enter key trigger the search.
                // The null check on event matters because IME actions can arrive without a
                // KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ////隐藏输入法
                    InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent searchIntent=null;
                    // Import mode searches the import listing with cate_search false. Store mode
                    // sends store_id with cate_search true. Both pass the typed text as
                    // search_string.
                    if(optType == 1){
                        searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
                        searchIntent.putExtra("cate_title", goodsTitle);
                        searchIntent.putExtra("cate_search", false);
                        searchIntent.putExtra("imports", "1");//进口
                        searchIntent.putExtra("pageOptType", 5);
                        searchIntent.putExtra("search_string", searchEdit.getText().toString());
                    }else{
                        searchIntent = new Intent(getActivity(), CateGoodsListActivity.class);
                        searchIntent.putExtra("cate_title", goodsTitle);
                        searchIntent.putExtra("store_id", storeId);
                         searchIntent.putExtra("cate_search", true);
                         searchIntent.putExtra("pageOptType", 1);
                        searchIntent.putExtra("search_string", searchEdit.getText().toString());
                    }
                    ProxyActivity.a(getActivity()).startActivity(searchIntent);
                    // Returning true marks the key action as handled so the editor does nothing
                    // further with it.
                    return true;
                }
                return false;
            }
        });
        refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        // Pull-down refresh is turned off, and its listener is left empty. Only the footer pull
        // does anything.
        refreshView.setCanHeaderRefresh(false);
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {

            }
        });
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // A footer pull hands paging to a new GoodsLoadMoreListener built on this
                // activity.
                new GoodsLoadMoreListener(GoodsIndexActivity.this).a();
            }
        });
        // This fires the first page. The response reaches GoodsIndexCallback through
        // requestCallback.
        loadGoods();
     // 记录数据
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.appCode, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.GoodsIndexActivity", "", goodsTitle));
	}
	
	/**
	 * Builds the request address from optType, page and pageSize and starts a HomeParser, which
	 * also receives optType. For example, store mode on page 2 asks for storeId, page=2 and
	 * pageSize=20. Mode 1 sends only the paging values. For any mode other than 1 or 2 the address
	 * stays an empty string.
	 */
	void loadGoods(){
	    String address = "";
	    if(optType == 1){
	        address = String.format("http://218.206.24.71:8082/ModernTaoPlugIn/recommend/haitao2?page=%s&pageSize=%s", page,pageSize);
	    }else if(optType == 2){
	        address = String.format("http://218.206.24.71:8082/ModernTaoPlugIn/recommend/store2?storeId=%s&page=%s&pageSize=%s", storeId,page,pageSize);
	    }
        HomeParser manager = new HomeParser(getActivity(), address, optType);
        manager.setManagerListener(requestCallback);
        manager.startManager();
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles each WebImageView held in imageViews once the activity is torn down, then asks
        // the VM for a garbage collection.
        for (WebImageView image : imageViews) {
            image.recycle();
        }
        System.gc();
    }
    
    @Override
	public void onClick(View v) {
	    // intent stays null for the back button, so the check below starts an activity only for
	    // the search and banner cases.
	    Intent intent = null;
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		// The search icon builds the same extras as the keyboard search in onCreate.
		case R.id.btn_search_content://搜索
			////隐藏输入法
            InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            
            if(optType == 1){
                intent = new Intent(getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_title", goodsTitle);
                intent.putExtra("cate_search", false);
                intent.putExtra("imports", "1");//进口
                intent.putExtra("pageOptType", 5);
                intent.putExtra("search_string", searchEdit.getText().toString());
            }else{
                intent = new Intent(getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_title", goodsTitle);
                intent.putExtra("store_id", storeId);
                 intent.putExtra("cate_search", true);
                 intent.putExtra("pageOptType", 1);
                intent.putExtra("search_string", searchEdit.getText().toString());
            }
			break;
		case R.id.btn_search:
		// The search button and the banner open the listing without the typed text. Import mode
		// adds "imports" and pageOptType 5, and store mode adds store_id and pageOptType 1.
		case R.id.ad_image:
            if(optType == 1){
                intent = new Intent(getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_search", true);
                intent.putExtra("cate_title", goodsTitle );
                intent.putExtra("imports", "1");//进口
                intent.putExtra("searchString", "");
                intent.putExtra("pageOptType", 5);
            }else{
                intent = new Intent(getActivity(), CateGoodsListActivity.class);
                intent.putExtra("cate_search", true);
                intent.putExtra("cate_title", goodsTitle);
                intent.putExtra("store_id", storeId);
                intent.putExtra("pageOptType", 1);
            }
            break;
		}
        if(intent != null){
            ProxyActivity.a(getActivity()).startActivity(intent);
        }
	}
}
