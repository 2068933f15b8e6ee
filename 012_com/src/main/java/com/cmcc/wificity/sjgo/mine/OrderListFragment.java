/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh expandable list, and in a second
 * pane the goods saved in the local collection database in a swipe-to-delete list. The radio group
 * switches panes, and five tab views reload orders with different state codes. Every order load
 * goes through loadOrders, which records the state and page and sends the response to
 * orderCallback. orderCallback appends rows to the shared orders list that the current
 * OrderAdapter reads. onClick also handles receive, cancel and comment ids that do not come from
 * this layout, using order beans read from the views' tags, and each successful action reloads
 * page 1. Which pane was checked is saved to shared preferences on pause and restored on resume.
 */
package com.cmcc.wificity.sjgo.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.BaseBean;
import com.cmcc.wificity.sjgo.bean.PostCommitBean;
import com.cmcc.wificity.sjgo.home.BaseFragment;
import com.cmcc.wificity.sjgo.datebase.GoodsCollectionDatabase;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;
import com.cmcc.wificity.sjgo.mine.adapter.FavoriteAdapter;
import com.cmcc.wificity.sjgo.mine.adapter.OrderAdapter;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;
import com.cmcc.wificity.sjgo.mine.request.CancelOrderRequest;
import com.cmcc.wificity.sjgo.mine.request.OrderListRequest;
import com.cmcc.wificity.sjgo.mine.request.ReceiveGoodsRequest;
import com.cmcc.wificity.sjgo.mine.view.SlideCutListView;
import com.cmcc.wificity.sjgo.parser.CommentPostRequest;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.IntentUtil;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.afinal.http.HttpResultListener;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class OrderListFragment extends BaseFragment implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener{

	TextView emptyText, emptyTip;
	/**
	 * Backing list shared with whichever OrderAdapter is current. It is cleared before every
	 * page-1 load and appended to on each successful response.
	 */
	List<MyOrderFatherBean> orders = new ArrayList<MyOrderFatherBean>();
	PullToRefreshExpandableListView orderListView;
	OrderAdapter orderAdapter;
	
	SlideCutListView collectListView;
	FavoriteAdapter collectAdapter;
	List<FavoriteGoodsBean> favorites = new ArrayList<FavoriteGoodsBean>();
	/**
	 * One-based number of the last requested page. A pull-up increments it before requesting, and
	 * loadOrders stores it again.
	 */
	int pageNumber = 1;
	int pageIndex = 1;
	/**
	 * State code sent with each order request. Pull-down and pull-up reuse it so they stay on the
	 * current tab.
	 */
	String orderState = "1";
	/**
	 * Also used in onPullUpToRefresh to decide whether another page can exist.
	 */
	int pageSize = 20;
	int totalCount = 0;
	/**
	 * Read and cleared only in onResume, where it gates a reload of favorites.
	 */
	boolean needsRefresh = false;
	/**
	 * Set to 1 through 5 by the five tab clicks, in the order of their cases in onClick.
	 */
	int selectedTab = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the user is not logged in, the login screen is started, but onCreate still finishes,
		// so the fragment is created anyway.
		WicityIntents util = IntentUtil.getInstance(getActivity());
		boolean isLogin = util.isLogin();
		if (!isLogin) {
			util = IntentUtil.getInstance(getActivity());
			Intent intent = util.getLoginIntent();
			Activity activity = ProxyActivity.getProxy(getActivity());
			activity.startActivity(intent);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls, so lookups and listeners are wired
		// only once and later calls reuse the same hierarchy.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order, null);
			serviceButton = (Button)rootView.findViewById(R.id.service_agreement_button);
			serviceButton.setOnClickListener(this);
			emptyText = (TextView)rootView.findViewById(R.id.empty_text);
			emptyTip = (TextView)rootView.findViewById(R.id.empty_tip_text);
			((TextView)rootView.findViewById(R.id.base_title)).setText(R.string.title_my_goods);
			((ImageView)rootView.findViewById(R.id.base_back)).setVisibility(View.INVISIBLE);
			tabGroup = (RadioGroup)rootView.findViewById(R.id.order_title_temp);
			orderTabs = (LinearLayout)rootView.findViewById(R.id.order_title_detail);
			allTab = (LinearLayout)rootView.findViewById(R.id.tab_all_button);
			receiveTab = (LinearLayout)rootView.findViewById(R.id.tab_receive_button);
			shipTab = (LinearLayout)rootView.findViewById(R.id.tab_ship_button);
			commentTab = (LinearLayout)rootView.findViewById(R.id.tab_comment_button);
			refundTab = (LinearLayout)rootView.findViewById(R.id.tab_refund_button);
			allText = (TextView)rootView.findViewById(R.id.tab_all_text);
			shipText = (TextView)rootView.findViewById(R.id.tab_ship_text);
			receiveText = (TextView)rootView.findViewById(R.id.tab_receive_text);
			commentText = (TextView)rootView.findViewById(R.id.tab_comment_text);
			refundText = (TextView)rootView.findViewById(R.id.tab_refund_text);
			orderListView = (PullToRefreshExpandableListView)rootView.findViewById(R.id.expand_listview);
			// BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next
			// page.
			orderListView.setMode(PullToRefreshBase.Mode.BOTH);
			collectListView = (SlideCutListView)rootView.findViewById(R.id.collect_listview);
			emptyLayout = (LinearLayout)rootView.findViewById(R.id.empty_layout);
			emptyButton = (Button)rootView.findViewById(R.id.empty_button);
			
			orderRadio = (RadioButton)rootView.findViewById(R.id.order_button);
			collectRadio = (RadioButton)rootView.findViewById(R.id.collect_button);
			allLine = (TextView)rootView.findViewById(R.id.tab_all_line);
			shipLine = (TextView)rootView.findViewById(R.id.tab_ship_line);
			receiveLine = (TextView)rootView.findViewById(R.id.tab_receive_line);
			commentLine = (TextView)rootView.findViewById(R.id.tab_comment_line);
			refundLine = (TextView)rootView.findViewById(R.id.tab_refund_line);
			allTab.setOnClickListener(this);
			shipTab.setOnClickListener(this);
			receiveTab.setOnClickListener(this);
			commentTab.setOnClickListener(this);
			refundTab.setOnClickListener(this);
			tabGroup.setOnCheckedChangeListener(this);
			orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>(){

				@Override
				public void onPullDownToRefresh(
						PullToRefreshBase<ExpandableListView> refreshView) {
					// Clearing first makes page 1 replace the list instead of appending to stale
					// rows.
					orders.clear();
					loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), orderState, 1);
				}

				@Override
				public void onPullUpToRefresh(
						PullToRefreshBase<ExpandableListView> refreshView) {
					if (orderAdapter != null) {
						// If the loaded groups are fewer than pages times size, the last page came
						// back short and no further page is requested. For example, with
						// pageNumber 2, pageSize 20 and 35 groups, 35 < 40, so the spinner is
						// simply closed 100 ms later.
						int count = orderAdapter.getGroupCount();
						if (count < pageNumber * pageSize) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									orderListView.onRefreshComplete();
								}
							}, 100);
							return;
						}
					}
					// Pre-increment, so pageNumber already holds the new page while the request
					// runs.
					loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), orderState, ++pageNumber);
				}
			});
			collectListView.setRemoveListener(new SlideCutListView.RemoveListener() {
				@Override
				public void removeItem(int position) {
					// The item is read before removal so its goods id is still available for the
					// database delete after the list and adapter are updated.
					FavoriteGoodsBean item = favorites.get(position);
					favorites.remove(position);
					collectAdapter.notifyDataSetChanged();
					GoodsCollectionDatabase.getInstance(getActivity()).removeGoods(item.getGoodsId());
				}
			});
			collectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					FavoriteGoodsBean item = (FavoriteGoodsBean)parent.getItemAtPosition(position);
					Intent intent = new Intent();
					intent.setClass(getActivity(), GoodsDetailActivity.class);
					intent.putExtra(GoodsDetailActivity.GOODSID_KEY, item.getGoodsId());
					startActivity(intent);
				}
			});
			emptyButton.setOnClickListener(this);
			// Returning true consumes group clicks so groups cannot be collapsed; orderCallback
			// expands every group after each load.
			orderListView.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					return true;
				}
			});
			
		}
		// The cached view may still be attached to the container from an earlier onCreateView. A
		// view can have only one parent, so it must be detached before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	/**
	 * Rebuilds the collection pane from the local database on every call, creating a fresh adapter
	 * over the cleared favorites list.
	 */
	private void loadFavorites() {
		emptyTip.setVisibility(View.GONE);
		favorites.clear();
		GoodsCollectionDatabase database = GoodsCollectionDatabase.getInstance(getActivity());
		List<FavoriteGoodsBean> list = database.getAllGoods();
		// For an empty result, the list is hidden and the empty text is shown instead.
		if (list.size() == 0 || list == null) {
			emptyLayout.setVisibility(View.GONE);
			collectListView.setVisibility(View.GONE);
			emptyText.setText("暂无宝贝收藏");
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
			favorites.addAll(database.getAllGoods());
		}
		// The adapter is replaced even when the list is empty, so the list view never keeps
		// showing removed items.
		collectAdapter = new FavoriteAdapter(getActivity(), favorites);
		collectListView.setAdapter(collectAdapter);
	}
	
	/**
	 * Stores the state and page for later pull refreshes. For example, page 2 with the default
	 * size sends page=2&pageSize=20 together with the customer id and state.
	 */
	public final void loadOrders(String customerId, String state, int page) {
		orderState = state;
		pageNumber = page;
		emptyLayout.setVisibility(View.GONE);
		ExpandableListView listView = orderListView.getRefreshableView();
		// Only page 1 attaches the current orderAdapter, which is how an adapter built by a tab
		// switch becomes visible. Later pages append through the same adapter.
		if (page == 1) {
			listView.setAdapter(orderAdapter);
		}
		String url = "http://203.0.113.10:8082/ModernTaoPlugIn/order/orderList" + "?page=" + page + "&pageSize=" + pageSize  + 
				"&customerId=" + customerId + "&state=" + state;
		OrderListRequest request = new OrderListRequest(getActivity(), url);
		// All order-list responses, from every caller, are handled by orderCallback.
		request.setManagerListener(orderCallback);
		request.startManager();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Favorites are reloaded here only when the collection pane is showing and the flag was
		// set.
		if (collectRadio.isChecked() && needsRefresh) {
			needsRefresh = false;
			loadFavorites();
		}
		// Restore the tab that was selected when the fragment was paused
		Activity activity = getActivity();
		if (activity != null) {
			SharedPreferences preferences = activity.getSharedPreferences(
					"btnstate", activity.MODE_PRIVATE);
			// When the key is absent it defaults to false, so the order pane is checked.
			boolean collectChecked = preferences.getBoolean("clcstate", false);
			if (collectChecked) {
				collectRadio.setChecked(true);
			} else {
				orderRadio.setChecked(true);
			}
		} else {
			orderRadio.setChecked(true);
		}
	}
	
	private Button serviceButton;
	private RadioButton orderRadio, collectRadio;
	
	private RadioGroup tabGroup;
	private LinearLayout orderTabs, allTab, shipTab, receiveTab, commentTab, refundTab;
	private TextView allText, shipText, receiveText, commentText, refundText;
	TextView allLine, shipLine, receiveLine, commentLine, refundLine;
	private Button emptyButton;
	private LinearLayout emptyLayout;
	private CommentDialog commentDialog;
	private View rootView;
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.order_button:
			// The order pane always reopens on state "1" with the first tab label highlighted,
			// whatever tab was selected before.
			orderState = "1";
			orderTabs.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.VISIBLE);
			collectListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			allText.setTextColor(Color.RED);
			shipText.setTextColor(Color.BLACK);
			receiveText.setTextColor(Color.BLACK);
			commentText.setTextColor(Color.BLACK);
			refundText.setTextColor(Color.BLACK);
			orders.clear();
			// The new adapter must exist before loadOrders, because page 1 attaches orderAdapter
			// to the list.
			orderAdapter = new OrderAdapter(getActivity(), orders, this);
			loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), "1", 1);
			LocalPageCountUtil.sendLocalPage(getActivity(),
					AppConfig.APP_ID,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment",
							"", "我的订单"));
			break;
		case R.id.collect_button:
			orderTabs.setVisibility(View.GONE);
			orderListView.setVisibility(View.GONE);
			collectListView.setVisibility(View.VISIBLE);
			// The empty layout is shown for the collection pane; the empty_button case hides it.
			emptyLayout.setVisibility(View.VISIBLE);
			loadFavorites();
			LocalPageCountUtil.sendLocalPage(getActivity(), 
					AppConfig.APP_ID, 
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment", "", "宝贝收藏"));
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Sends a receive-goods request whose JSON body holds only the SOID taken from the tagged
		// order bean.
		case R.id.put_comment:
			ReceiveGoodsRequest receiveGoodsRequest;
			MyOrderChildBean receivedOrder = (MyOrderChildBean)view.getTag();
			String receivedOrderId = receivedOrder.getSOID();
			receiveGoodsRequest = new ReceiveGoodsRequest(getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/order/receiveGoods");
			receiveGoodsRequest.setManagerListener(new HttpResultListener<OrderListResult>() {
				@Override
				public void onSuccess(OrderListResult result) {
					// The toast is shown only when the return code is 0, but page 1 of the current
					// state is reloaded on every success callback.
					if (result != null && result.getReturnCode().code == 0) {
						Toast.makeText(getActivity(), "确认收货成功", Toast.LENGTH_SHORT).show();
					}
					pageIndex = 1;
					orders.clear();
					loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), orderState, 1);
				}
			});
			try {
				// The SOID is inserted into the JSON text exactly as given.
				String data = "{\"SOID\":\"" + receivedOrderId + "\"}";
				StringEntity withEntity = new StringEntity(data, HTTP.UTF_8);
				receiveGoodsRequest.startManager(withEntity,"application/json; charset=" + HTTP.UTF_8);
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			break;
			
		case R.id.mine_order_item_btn_confirm:
			// The order id comes from the keyed tag mine_center_tag. Cancelling happens only after
			// the user confirms, and the negative button just closes the dialog.
			final String orderIdToCancel = view.getTag(R.id.mine_center_tag).toString();
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("确定取消订单？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					cancelOrder(orderIdToCancel);
				}
			});
			builder.create().show();
			break;
			
		case R.id.mine_order_comment_text:
			// The dialog is kept in commentDialog so that the submit click, which comes back to
			// onClick with the same order bean as its tag, can read the entered score and text.
			final MyOrderChildBean order = (MyOrderChildBean)view.getTag();
			final CommentDialog dialog = new CommentDialog(getActivity());
			commentDialog = dialog;
			dialog.show();
			dialog.getSubmitButton().setTag(order);
			dialog.getSubmitButton().setOnClickListener(this);
			break;
			
		case R.id.startcomment:
			MyOrderChildBean commentedOrder = (MyOrderChildBean)view.getTag();
			// The callback captures this local copy, so it dismisses the dialog that was submitted
			// even if commentDialog is replaced before the response arrives.
			final CommentDialog shownDialog = commentDialog;
			String url = "http://203.0.113.10:8082/ModernTaoPlugIn/goods_comment/create.do";
			CommentPostRequest request = new CommentPostRequest(getActivity(), url);
			request.setManagerListener(new HttpResultListener<BaseBean>() {
				@Override
				public void onSuccess(BaseBean t) {
					// After the comment is posted, page 1 is reloaded so the order's changed state
					// shows, and then the dialog is closed.
					orders.clear();
					loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), orderState, 1);
					shownDialog.dismiss();
				}
			});
			
			StringEntity entity = null;
			try {
				// The body combines the dialog's score and text, the order's goods id and SOID,
				// and the user id, name and avatar read through IntentUtil. It is serialized with
				// fastjson.
				PostCommitBean bean = new PostCommitBean();
				bean.setComment_score(shownDialog.getScoreView().getText().toString());
				bean.setComment_text(shownDialog.getCommentInput().getText().toString());
				bean.setGoods_id(commentedOrder.getGoodsId());
				bean.setOrder_info_id(commentedOrder.getSOID());
				bean.setUser_id(IntentUtil.getInstance(getActivity()).getString("user_userId"));
				bean.setUser_name(IntentUtil.getInstance(getActivity()).getString("username"));
				bean.setUser_img(IntentUtil.getInstance(getActivity()).getString("userlogourl"));
				String body = JSON.toJSONString(bean);
				entity = new StringEntity(body, HTTP.UTF_8);
				request.startManager(entity, "application/json; charset=" + HTTP.UTF_8);
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			break;
			
		// Each tab case follows the same steps: set selectedTab, clear the list, build a new
		// adapter before loadOrders attaches it, load page 1 and highlight its own label. The tabs
		// send states "1", "3", "4", "5" and "6".
		case R.id.tab_all_button:
			selectedTab = 1;
			orderListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			orders.clear();
			orderAdapter = new OrderAdapter(getActivity(), orders, this);
			loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), "1", 1);
			allText.setTextColor(Color.RED);
			shipText.setTextColor(Color.BLACK);
			receiveText.setTextColor(Color.BLACK);
			commentText.setTextColor(Color.BLACK);
			refundText.setTextColor(Color.BLACK);
			break;
			
		case R.id.tab_ship_button:
			selectedTab = 2;
			orderListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			orders.clear();
			orderAdapter = new OrderAdapter(getActivity(), orders, this);
			loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), "3", 1);
			allText.setTextColor(Color.BLACK);
			shipText.setTextColor(Color.RED);
			receiveText.setTextColor(Color.BLACK);
			commentText.setTextColor(Color.BLACK);
			refundText.setTextColor(Color.BLACK);
			break;
			
		case R.id.tab_receive_button:
			selectedTab = 3;
			orderListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			orders.clear();
			orderAdapter = new OrderAdapter(getActivity(), orders, this);
			loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), "4", 1);
			allText.setTextColor(Color.BLACK);
			shipText.setTextColor(Color.BLACK);
			receiveText.setTextColor(Color.RED);
			commentText.setTextColor(Color.BLACK);
			refundText.setTextColor(Color.BLACK);
			break;
			
		case R.id.tab_comment_button:
			selectedTab = 4;
			orderListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			orders.clear();
			orderAdapter = new OrderAdapter(getActivity(), orders, this);
			loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), "5", 1);
			allText.setTextColor(Color.BLACK);
			shipText.setTextColor(Color.BLACK);
			receiveText.setTextColor(Color.BLACK);
			commentText.setTextColor(Color.RED);
			refundText.setTextColor(Color.BLACK);
			break;
			
		case R.id.tab_refund_button:
			selectedTab = 5;
			orderListView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			orders.clear();
			orderAdapter = new OrderAdapter(getActivity(), orders, this);
			loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), "6", 1);
			allText.setTextColor(Color.BLACK);
			shipText.setTextColor(Color.BLACK);
			receiveText.setTextColor(Color.BLACK);
			commentText.setTextColor(Color.BLACK);
			refundText.setTextColor(Color.RED);
			break;
			
		case R.id.empty_button:
			emptyLayout.setVisibility(View.GONE);
			break;
			
		case R.id.service_agreement_button:
			// Shows the agreement text from resources in a dialog and records a page-view event,
			// as the pane switches do.
			String agreement = getActivity().getResources().getString(R.string.service_agreement);
			new AlertDialog.Builder(getActivity())
			.setTitle("服务协议")
			.setMessage(agreement)
			.setPositiveButton(R.string.ok, null)
			.create().show();
			LocalPageCountUtil.sendLocalPage(getActivity(), 
					AppConfig.APP_ID, 
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment", "", "服务协议"));
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Sends the SOID as a query parameter. Page 1 is reloaded only when the response is non-null
	 * with code 0; failures and nonzero codes leave the list unchanged.
	 */
	private void cancelOrder(String soid) {
		String url = "http://203.0.113.10:8082/ModernTaoPlugIn/order/cancleOrder?SOID=" + soid;
		CancelOrderRequest request = new CancelOrderRequest(getActivity(), url);
		request.setManagerListener(new HttpResultListener<BaseBean>() {
			@Override
			public void onStart() {
				
			}
			@Override
			public void onSuccess(BaseBean t) {
				if (t != null) {
					if (t.getReturnCode().code == 0) {
						pageIndex = 1;
						orders.clear();
						loadOrders(IntentUtil.getInstance(getActivity()).getString("user_userId"), orderState, 1);
					}
				}
			}
			@Override
			public void onFailure() {
			}
		});
		request.startManager();
	}
	
	/**
	 * Shared handler for every loadOrders request, whether it comes from a tab, a pane switch, a
	 * pull or a reload after an action.
	 */
	private HttpResultListener<OrderListResult> orderCallback = new HttpResultListener<OrderListResult>() {
		@Override
		public void onStart() {
		}
		@Override
		public void onSuccess(OrderListResult orderList) {
			// The refresh spinner is stopped before the detached check, so it never stays spinning
			// after a response.
			orderListView.onRefreshComplete();
			if (getActivity() == null) {
				return;
			}
			if (orderList == null
					|| orderList.getReturnCode().code != 0
					|| orderList.getListBean() == null
					|| orderList.getListBean().size() == 0) {
				// The empty view is set only when nothing is loaded, so an empty or failed later
				// page keeps the rows already shown.
				if (orderAdapter != null && orderAdapter.getGroupCount() == 0) {
					View emptyView = getActivity().getLayoutInflater().inflate(R.layout.view_no_content, null);
					((TextView)emptyView.findViewById(R.id.no_content_text)).setText("暂无订单");
					orderListView.setEmptyView(emptyView);
				}
				// A valid but empty list gets no toast; only a null response or a nonzero code
				// does.
				if (orderList == null || orderList.getReturnCode().code != 0) {
					Toast.makeText(getActivity(), "服务异常", Toast.LENGTH_SHORT).show();
				}
			} else {
				// Rows are appended, which means page-1 loads depend on the caller having cleared
				// orders first.
				orders.addAll(orderList.getListBean());
				orderAdapter.notifyDataSetChanged();
				// Every group is expanded, since group clicks are consumed and the user cannot
				// expand them.
				for (int i = 0; i < orderAdapter.getGroupCount(); i++) {
					orderListView.getRefreshableView().expandGroup(i);
				}
				View emptyView = getActivity().getLayoutInflater().inflate(R.layout.view_no_content, null);
				((TextView)emptyView.findViewById(R.id.no_content_text)).setText("暂无订单");
				orderListView.setEmptyView(emptyView);
			}
		}
		@Override
		public void onFailure() {
			// On failure the placeholder is inflated without setting its text.
			View emptyView = getActivity().getLayoutInflater().inflate(R.layout.view_no_content, null);
			orderListView.onRefreshComplete();
			orderListView.setEmptyView(emptyView);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		Activity activity = getActivity();
		if (activity != null) {
			SharedPreferences preferences = activity.getSharedPreferences(
					"btnstate", activity.MODE_PRIVATE);
			// Resetting the flag means a newly created fragment starts on the order pane.
			preferences.edit().putBoolean("clcstate", false).commit();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Activity activity = getActivity();
		if (activity != null) {
			SharedPreferences preferences = activity.getSharedPreferences(
					"btnstate", activity.MODE_PRIVATE);
			// Saves whether the collection pane is checked; onResume reads it back to restore that
			// pane.
			preferences.edit()
					.putBoolean("clcstate", collectRadio.isChecked()).commit();
		}
	}
}
