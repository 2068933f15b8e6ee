/*
 * Shows a paged, sortable and filterable grid of goods that it fetches from a search service.
 * Intent extras set the starting filters (category, store, brand, coupon, tag, search text,
 * pageOptType). buildQueryParams turns the sort state and every non-empty filter into a UTF-8 form
 * body for GoodsPageParser, whose results come back through resultCallback into appendGoods and
 * showGoods. Sort-header taps, search and a returned filter screen all go through reloadGoods,
 * which clears the list and starts again at page 1. The list/grid toggle only rebinds the adapter
 * with the new columnMode and does not fetch again.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsGridAdapter;
import com.cmcc.wificity.sjgo.goods.parser.GoodsPageParser;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.PullToRefreshGridView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 分类商品列表页
 */
public class CateGoodsListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/** 标题栏返回按钮 **/
	private ImageView backButton;

	/** 商品分类列表 **/
	PullToRefreshGridView goodsGridView;

	/** 搜索文本框 **/
	EditText searchEditText;

	/** 搜索布局 **/
	private LinearLayout searchLayout;

	/** 搜索图片 */
	private ImageView searchButton;

	ResultBean resultBean;

	/** 搜索/分类名称 **/
	private TextView titleText;

	/** 暂无商品 **/
	TextView emptyView;

	/** 销量排序按钮 **/
	private LinearLayout salesSortLayout;

	/** 时间排序按钮 **/
	private LinearLayout timeSortLayout;

	/** 价格排序按钮 **/
	private LinearLayout priceSortLayout;

	/** 销量排序图片 ***/
	private ImageView salesSortIcon;

	/** 时间排序图片 ***/
	private ImageView timeSortIcon;

	/** 价格排序图片 ***/
	private ImageView priceSortIcon;

	/** 销量排序 文字 **/
	private TextView salesSortText;

	/** 时间排序 文字 **/
	private TextView timeSortText;

	/** 价格排序 文字 **/
	private TextView priceSortText;

	/** 筛选 **/
	private TextView filterButton;

	/** 改变列表/网格显示按钮（按钮改变是 当前对应状态） **/
	private ImageButton viewToggleButton;

	/** 当前是搜索 */
	boolean isSearch = false;

	/** 搜索关键字 */
	String searchString = "";

	/** 传入的分类ID ***/
	private String cateId;

	/** 传入的分类标题 ***/
	private String cateTitle;

	/** 未选择排序时，当前使用的排序类型 1：销量排序 2： 时间排序 3：价格排序 ***/
	private int sortType = 1;

	/** 默认由低到高表示 1：由低到高 2：由高到低 ***/
	private int priceOrder = 1;

	/** 默认由高到低表示 1：由低到高 2：由高到低 ***/
	private int salesOrder = 2;

	/** 默认由低到高表示 1：由低到高 2：由高到低 ***/
	private int timeOrder = 1;

	/** 默认是网格形式 1：网格（两列） 2：单列列表 ***/
	private int columnMode = 1;

	/** 服务器获取第几页 ***/
	int pageNumber = 1;

	/** 每页数量 ***/
	private int pageSize = 20;

	/** 列表数据源 ***/
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();

	/** 列表Adapter */
	private GoodsGridAdapter goodsAdapter;

	/** 1、供应商 2、分类 3、品牌 5、导入方式 6、虚拟品牌 7、标签 8、优惠券 9、感兴趣商品 ***/
	int pageOptType = 0;

	/** 价格范围 **/
	private long minPrice = -1;

	/**
	 * A value of -1 in either bound means unset; buildQueryParams sends minPrice or maxPrice only
	 * when it differs from -1.
	 */
	private long maxPrice = -1;

	/** 供应商分类ID ***/
	private String storeId = "";

	/** 分类ID ****/
	private String clsId = "";

	/** 导入方式 ***/
	private String imports = "";

	/** 实体品牌id ***/
	private String brandId = "";

	/** 虚拟品牌id ***/
	private String vbrandId = "";

	/** 是否包邮 */
	private String isFreeShipping = "";

	/**优惠券ID*/
	private String couponId = "";
	
	/**优惠券NAME*/
	private String couponName ="";

	/**标签ID*/
	private String tagId ="";

	/**标签NAME*/
	private String tagName="";

	/** 感兴趣商品 */
	private String interest = "";
	
	/**
	 * getIntent().getExtras() must be non-null; string extras that are absent leave the matching
	 * field null instead of "".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sjgo_layout_catgoods);
		// Registers this activity in both static lists kept by ActivityStack.
		ActivityStack.pageActivities.add(this);
		ActivityStack.activities.add(this);
		cateId = getIntent().getExtras().getString("cate_id");

		cateTitle = getIntent().getExtras().getString("cate_title");

		isSearch = getIntent().getExtras().getBoolean("cate_search", false);

		searchString = getIntent().getExtras().getString("search_string");

		storeId = getIntent().getExtras().getString("store_id");
		clsId = getIntent().getExtras().getString("cls_id");
		imports = getIntent().getExtras().getString("imports");
		brandId = getIntent().getExtras().getString("brand_id");
		vbrandId = getIntent().getExtras().getString("vbrand_id");
		couponId = getIntent().getExtras().getString("coupon_id");
		couponName = getIntent().getExtras().getString("coupon_name");
		tagId = getIntent().getExtras().getString("tag_id");
		tagName = getIntent().getExtras().getString("tag_name");

		pageOptType = getIntent().getExtras().getInt("pageOptType");
		// Type 9 sets interest to "1", so every request sends interest=1 and the filter screen
		// receives it too.
		if (pageOptType == 9) {
			interest = "1";
		}

		backButton = (ImageView) findViewById(R.id.sjgo_cate_goods_title_back_btn);
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.sjgo_cate_goods_title_name_text);
		// With an empty or missing title the layout's own text stays.
		if (cateTitle != null && !"".equals(cateTitle))
		{
			titleText.setText(cateTitle);
		}

		searchEditText = (EditText) findViewById(R.id.sjgo_cate_goods_search_layout_input);
		searchButton = (ImageView) findViewById(R.id.sjgo_cate_goods_search_layout_search_btn);
		searchButton.setOnClickListener(this);
		searchLayout = (LinearLayout) findViewById(R.id.sjgo_cate_goods_search_layout);

		searchEditText.setOnEditorActionListener(new CateGoodsSearchEditorListener(this));

		// In search mode the box is prefilled and the title hidden; otherwise INVISIBLE rather
		// than GONE keeps the box's space in the layout.
		if (isSearch)
		{
			searchLayout.setVisibility(View.VISIBLE);
			searchEditText.setText(searchString);
			titleText.setVisibility(View.GONE);
		}
		else
		{
			searchLayout.setVisibility(View.INVISIBLE);
			titleText.setVisibility(View.VISIBLE);
		}

		salesSortLayout = (LinearLayout) findViewById(R.id.sjgo_cate_goods_order_type1_layout);
		timeSortLayout = (LinearLayout) findViewById(R.id.sjgo_cate_goods_order_type2_layout);
		priceSortLayout = (LinearLayout) findViewById(R.id.sjgo_cate_goods_order_type3_layout);
		salesSortLayout.setOnClickListener(this);
		timeSortLayout.setOnClickListener(this);
		priceSortLayout.setOnClickListener(this);

		priceSortIcon = (ImageView) findViewById(R.id.sjgo_cate_goods_order_type3_icon);
		salesSortIcon = (ImageView) findViewById(R.id.sjgo_cate_goods_order_type1_icon);
		timeSortIcon = (ImageView) findViewById(R.id.sjgo_cate_goods_order_type2_icon);
		salesSortText = (TextView) findViewById(R.id.sjgo_cate_goods_order_type1_text);
		priceSortText = (TextView) findViewById(R.id.sjgo_cate_goods_order_type3_text);
		timeSortText = (TextView) findViewById(R.id.sjgo_cate_goods_order_type2_text);

		emptyView = (TextView) findViewById(R.id.sjgo_search_fail_view);

		filterButton = (TextView) findViewById(R.id.sjgo_cate_goods_order_type4_text);

		viewToggleButton = (ImageButton) findViewById(R.id.sjgo_cate_goods_order_type4_icon);

		filterButton.setOnClickListener(this);
		viewToggleButton.setOnClickListener(this);

		goodsGridView = (PullToRefreshGridView) findViewById(R.id.lvGoods);
		goodsGridView.setOnItemClickListener(this);
		// BOTH allows pulling down and pulling up, and refreshListener handles both gestures.
		goodsGridView.setMode(PullToRefreshBase.Mode.BOTH);
		goodsGridView.setOnRefreshListener(refreshListener);

		// columnMode is still its initial 1 here, so the grid always starts with two columns.
		if (columnMode == 1)
		{
			goodsGridView.getRefreshableView().setNumColumns(2);
		}
		else
		{
			goodsGridView.getRefreshableView().setNumColumns(1);
		}
		goodsGridView.getRefreshableView().setEmptyView(emptyView);

		// The initial highlight matches the default sortType 1, sales order.
		salesSortText.setTextColor(getResources().getColor(R.color.sjgo_font_green_green_dark));
		priceSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));
		timeSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));

		// First request, for page 1; the adapter does not exist yet, so requestGoods skips
		// updateData.
		requestGoods();

		LocalPageCountUtil.sendLocalPage(
				getActivity(),
				AppConfig.appId,
				LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.CateGoodsListActivity", "",
						"商品列表"));

	}

	/**
	 * Must reset pageNumber and clear goodsList before requesting; otherwise the new results would
	 * be appended after the old ones.
	 */
	final void reloadGoods()
	{
		pageNumber = 1;
		goodsList.clear();
		requestGoods();
	}

	final void requestGoods()
	{
		// Pushes the current list to the adapter before the request, so after reloadGoods the grid
		// empties at once rather than showing stale rows.
		if (goodsAdapter != null)
		{
			goodsAdapter.updateData(goodsList, columnMode);
		}

		// A new parser is created for every request, and its result arrives asynchronously in
		// resultCallback.
		GoodsPageParser task = new GoodsPageParser(getActivity(),
				"http://203.0.113.10:8082/ModernTaoPlugIn/goods/search");
		task.setManagerListener(resultCallback);
		task.startManager(buildQueryParams());
	}

	/**
	 * 追加一页查询结果并刷新列表
	 */
	void appendGoods(ResultBean bean)
	{
		// getResult must be a non-null List of GoodsBean; addAll throws on null, and the unchecked
		// cast is not checked here.
		goodsList.addAll((List<GoodsBean>) bean.getResult());
		showGoods();
	}

	final void showGoods()
	{
		// The adapter is created on the first page and reused afterwards, getting the whole list
		// each time.
		if (goodsAdapter == null)
		{
			goodsAdapter = new GoodsGridAdapter(getActivity(), goodsList, columnMode);
			goodsGridView.setAdapter(goodsAdapter);
		}
		else
		{
			goodsAdapter.updateData(goodsList, columnMode);
		}
	}

	/**
	 * 查询参数
	 */
	private HttpEntity buildQueryParams()
	{
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// With the defaults, sortType 1 and salesOrder 2, the body starts
		// orderby=sale&direction=desc&page=1&pageSize=20; a sortType outside 1 to 3 sends no
		// ordering at all.
		switch (sortType)
		{
			case 1:
				list.add(new BasicNameValuePair("orderby", "sale"));
				if (salesOrder == 1)
				{
					list.add(new BasicNameValuePair("direction", "asc"));
				}
				else
				{
					list.add(new BasicNameValuePair("direction", "desc"));
				}
				break;
			case 2:
				list.add(new BasicNameValuePair("orderby", "time"));
				if (timeOrder == 1)
				{
					list.add(new BasicNameValuePair("direction", "asc"));
				}
				else
				{
					list.add(new BasicNameValuePair("direction", "desc"));
				}
				break;
			case 3:
				list.add(new BasicNameValuePair("orderby", "price"));
				if (priceOrder == 1)
				{
					list.add(new BasicNameValuePair("direction", "asc"));
				}
				else
				{
					list.add(new BasicNameValuePair("direction", "desc"));
				}
				break;
		}

		// page and pageSize are always sent, whatever the filters.
		list.add(new BasicNameValuePair("page", pageNumber + ""));
		list.add(new BasicNameValuePair("pageSize", pageSize + ""));
		// Each filter is added only when non-empty, so a filter cleared to "" drops out of the
		// request.
		if (!StringUtils.isEmpty(cateId))
		{
			list.add(new BasicNameValuePair("cateId", cateId));
		}
		if (!StringUtils.isEmpty(storeId))
		{
			list.add(new BasicNameValuePair("storeId", storeId));
		}
		if (!StringUtils.isEmpty(clsId))
		{
			list.add(new BasicNameValuePair("clsId", clsId));
		}
		if (!StringUtils.isEmpty(searchString))
		{
			list.add(new BasicNameValuePair("goodsName", searchString));
		}
		if (!StringUtils.isEmpty(imports))
		{
			list.add(new BasicNameValuePair("imports", imports));
		}
		if (!StringUtils.isEmpty(vbrandId))
		{
			list.add(new BasicNameValuePair("vbrandId", vbrandId));
		}
		if (!StringUtils.isEmpty(brandId))
		{
			list.add(new BasicNameValuePair("brandId", brandId));
		}
		if (!StringUtils.isEmpty(couponId))
		{
			list.add(new BasicNameValuePair("couponId", couponId));
		}
		if (!StringUtils.isEmpty(tagId))
		{
			list.add(new BasicNameValuePair("tagId", tagId));
		}
		if (!StringUtils.isEmpty(isFreeShipping))
		{
			list.add(new BasicNameValuePair("isFreeShipping", isFreeShipping));
		}
		if (!StringUtils.isEmpty(interest))
		{
			list.add(new BasicNameValuePair("interest", interest));
		}
		if (minPrice != -1)
		{
			list.add(new BasicNameValuePair("minPrice", minPrice + ""));
		}
		if (maxPrice != -1)
		{
			list.add(new BasicNameValuePair("maxPrice", maxPrice + ""));
		}
		// UTF-8 is a charset every Java platform must support, so the catch is not expected to run
		// and the method then returns null.
		UrlEncodedFormEntity entity = null;
		try
		{
			entity = new UrlEncodedFormEntity(list, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return entity;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The switch is on resultCode, not requestCode; 0 is the value of
		// Activity.RESULT_CANCELED, and a return with null data is skipped.
		switch (resultCode)
		{
			// 筛选返回
			case 0:
				if (data != null)
				{
					Bundle bundle = data.getExtras();
					// A missing bound falls back to -1, which clears that price limit.
					minPrice = bundle.getLong("minPrice", -1);
					maxPrice = bundle.getLong("maxPrice", -1);

					FilterListBean cateFilter = (FilterListBean) bundle.getSerializable("cate_filter");
					FilterListBean providerFilter = (FilterListBean) bundle.getSerializable("provider_filter");
					FilterListBean postalFilter = (FilterListBean) bundle.getSerializable("Postal_filter");
					FilterListBean brandFilter = (FilterListBean) bundle.getSerializable("brand_filter");
					FilterListBean goodsTypeFilter = (FilterListBean) bundle
							.getSerializable("goodstype_filter");
					FilterListBean tagFilter =  (FilterListBean) bundle.getSerializable("tag_filter");
					FilterListBean couponFilter = (FilterListBean) bundle.getSerializable("coupon_filter");				
					// All seven FilterListBean extras must be present, since each one is
					// dereferenced; their ids replace the values taken from the intent, while
					// clsId, vbrandId, searchString and interest keep their old values.
					imports = goodsTypeFilter.getFilter_id();

					storeId = providerFilter.getFilter_id();

					cateId = cateFilter.getFilter_id();

					brandId = brandFilter.getFilter_id();
					
					isFreeShipping = postalFilter.getFilter_id();
					tagId = tagFilter.getFilter_id();
					couponId = couponFilter.getFilter_id();
					
					reloadGoods();
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// 标题返回
			case R.id.sjgo_cate_goods_title_back_btn:
				finish();
				break;

			// 销量排序
			case R.id.sjgo_cate_goods_order_type1_layout:
				salesSortText.setTextColor(getResources().getColor(R.color.sjgo_font_green_green_dark));
				priceSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));
				timeSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));
				// Tapping the active sort flips its direction, and tapping another sort keeps that
				// sort's stored direction and only shows it. Example: sales is active with
				// salesOrder 2, a tap makes it 1 and shows the ascend icon; tapping time with
				// timeOrder 1 shows ascend and leaves timeOrder at 1.
				if (sortType == 1)
				{
					if (salesOrder == 1)
					{
						salesSortIcon.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.sjgo_cartlist_descend_on));
						salesOrder = 2;
					}
					else
					{
						salesSortIcon.setImageDrawable(getResources().getDrawable(
								R.drawable.sjgo_cartlist_ascend_on));
						salesOrder = 1;
					}
				}
				else
				{
					if (salesOrder == 2)
					{
						salesSortIcon.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.sjgo_cartlist_descend_on));
					}
					else
					{
						salesSortIcon.setImageDrawable(getResources().getDrawable(
								R.drawable.sjgo_cartlist_ascend_on));
					}
				}

				// The two inactive sorts go back to the neutral both-directions icon.
				timeSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.sjgo_cartlist_both_on));
				priceSortIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.sjgo_cartlist_both_on));
				// sortType changes only after the branch above, because that branch compares
				// against the previously active sort.
				sortType = 1;
				reloadGoods();

				break;

			// 时间排序
			case R.id.sjgo_cate_goods_order_type2_layout:
				salesSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));
				timeSortText.setTextColor(getResources().getColor(R.color.sjgo_font_green_green_dark));
				priceSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));

				// Same flip-or-restore rule as sales, applied to timeOrder.
				if (sortType == 2)
				{
					if (timeOrder == 1)
					{
						timeSortIcon.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.sjgo_cartlist_descend_on));
						timeOrder = 2;
					}
					else
					{
						timeSortIcon.setImageDrawable(getResources().getDrawable(
								R.drawable.sjgo_cartlist_ascend_on));
						timeOrder = 1;
					}
				}
				else
				{
					if (timeOrder == 2)
					{
						timeSortIcon.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.sjgo_cartlist_descend_on));
					}
					else
					{
						timeSortIcon.setImageDrawable(getResources().getDrawable(
								R.drawable.sjgo_cartlist_ascend_on));
					}

				}

				salesSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.sjgo_cartlist_both_on));
				priceSortIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.sjgo_cartlist_both_on));
				sortType = 2;
				reloadGoods();

				break;
			// 价格排序
			case R.id.sjgo_cate_goods_order_type3_layout:
				salesSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));
				timeSortText.setTextColor(getResources().getColor(R.color.sjgo_font_black_5));
				priceSortText.setTextColor(getResources().getColor(R.color.sjgo_font_green_green_dark));

				// Same flip-or-restore rule, applied to priceOrder, whose default 1 is ascending.
				if (sortType == 3)
				{
					if (priceOrder == 1)
					{
						priceSortIcon.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.sjgo_cartlist_descend_on));
						priceOrder = 2;
					}
					else
					{
						priceSortIcon.setImageDrawable(getResources().getDrawable(
								R.drawable.sjgo_cartlist_ascend_on));
						priceOrder = 1;
					}
				}
				else
				{
					if (priceOrder == 2)
					{
						priceSortIcon.setImageDrawable(getResources()
								.getDrawable(
										R.drawable.sjgo_cartlist_descend_on));
					}
					else
					{
						priceSortIcon.setImageDrawable(getResources().getDrawable(
								R.drawable.sjgo_cartlist_ascend_on));
					}
				}

				salesSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.sjgo_cartlist_both_on));
				timeSortIcon.setImageDrawable(getResources().getDrawable(R.drawable.sjgo_cartlist_both_on));

				sortType = 3;
				reloadGoods();

				break;

			// 筛选
			case R.id.sjgo_cate_goods_order_type4_text:
				// The filter screen gets the current search text plus the id and name of the
				// source this list was opened for; pageOptType 0 or 4 sends the search text only.
				Intent intent = new Intent(getActivity(), ConditionActivity.class);
				intent.putExtra("searchString", searchString);
				if (pageOptType == 2)
				{
					intent.putExtra("optType", 2);
					intent.putExtra("cate_id", cateId);
					intent.putExtra("cate_name", cateTitle);
				}
				else if (pageOptType == 3)
				{
					intent.putExtra("optType", 3);
					intent.putExtra("clsId", clsId);
					intent.putExtra("brand_name", cateTitle);

				}
				else if(pageOptType == 6)
				{
					intent.putExtra("optType", 6);
					intent.putExtra("brand_id", vbrandId);				
					intent.putExtra("brand_name", cateTitle);
				}
				else if (pageOptType == 1)
				{
					intent.putExtra("optType", 1);
					intent.putExtra("store_id", storeId);
					intent.putExtra("store_name", cateTitle);

				}
				else if (pageOptType == 5)
				{
					intent.putExtra("optType", 5);
					intent.putExtra("imports", imports);

				}
				else if(pageOptType == 8)
				{
					intent.putExtra("optType", 8);
					intent.putExtra("coupons_id", couponId);
					intent.putExtra("coupon_name", couponName);
					
				}
				else if(pageOptType == 7)
				{
					intent.putExtra("optType", 7);
					intent.putExtra("tag_id", tagId);
					intent.putExtra("tag_name", tagName);
					
				}
				else if (pageOptType == 9)
				{
					intent.putExtra("optType", 9);
					intent.putExtra("interest", interest);
				}
				// Request code 0; the filter screen's answer comes back in onActivityResult.
				ProxyActivity.getProxy(getActivity()).startActivityForResult(intent, 0);
				break;

			// 改变商品分类列表样式（列表/网格
			case R.id.sjgo_cate_goods_order_type4_icon:
				// Switches between two columns and one and tells the adapter the new columnMode;
				// nothing is fetched again.
				if (columnMode == 1)
				{
					goodsGridView.getRefreshableView().setNumColumns(1);
					columnMode = 2;
					viewToggleButton.setImageDrawable(getResources().getDrawable(
							R.drawable.sjgo_btn_toggle_grid));
				}
				else
				{
					goodsGridView.getRefreshableView().setNumColumns(2);
					columnMode = 1;
					viewToggleButton.setImageDrawable(getResources().getDrawable(
							R.drawable.sjgo_btn_toggle_single));
				}
				if (goodsAdapter != null)
				{
					goodsAdapter.updateData(goodsList, columnMode);
				}
				break;

			// 搜索
			case R.id.sjgo_cate_goods_search_layout_search_btn:
				// The keyboard is hidden before searching; an empty box gives an empty
				// searchString, so goodsName is left out of the next request.
				InputMethodManager imm = (InputMethodManager) searchEditText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				searchString = searchEditText.getText().toString();
				reloadGoods();
				break;

			default:
				break;
		}
	}

	/**
	 * Both listeners get this activity in their constructors; field initializers run when the
	 * object is built, before onCreate, so they are set by the time onCreate uses refreshListener.
	 */
	private com.cylalix.pulltorefresh.library.n<GridView> refreshListener = new CateGoodsRefreshListener(this);
	private com.cylalix.afinal.a.d<ResultBean> resultCallback = new CateGoodsListCallback(this);
	/**
	 * Opens the detail screen for the tapped item, passing its id and cargo id as GOODSID and
	 * GOODSEXTID; the item comes from the adapter at the clicked position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 进入商品详情页
		GoodsBean goods = (GoodsBean)parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
		intent.putExtra("GOODSID", goods.getId());
		intent.putExtra("GOODSEXTID", goods.getCargoId());
		ProxyActivity.getProxy(getActivity()).startActivity(intent);
		
	}

	
}
