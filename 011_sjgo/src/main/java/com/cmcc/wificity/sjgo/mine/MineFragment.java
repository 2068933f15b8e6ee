/*
 * Shows the signed-in user's orders and locally saved favorite goods on one screen switched by a
 * radio group, and sends order actions to a remote HTTP service. Picking the order tab or one of
 * its five filter rows clears orderFathers, builds a fresh MyOrderListAdapter and calls loadOrders
 * with page 1; that call attaches the adapter and starts an OrderListParser, whose result goes to
 * the shared orderLoadCallback. The favorites tab reads all rows from FavoriteDao instead. Cancel,
 * comment and receipt actions arrive through onClick from views tagged with order data, and each
 * posts to the service with its own callback object. The chosen tab is carried across pauses in
 * the btnstate preferences.
 */
package com.cmcc.wificity.sjgo.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cmcc.wificity.sjgo.bean.PostCommitBean;
import com.cmcc.wificity.sjgo.datebase.FavoriteDao;
import com.cmcc.wificity.sjgo.goods.bean.FavoriteGoodsBean;
import com.cmcc.wificity.sjgo.mine.adapter.GoodsListAdapter;
import com.cmcc.wificity.sjgo.mine.adapter.MyOrderListAdapter;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderListResult;
import com.cmcc.wificity.sjgo.mine.parser.OrderListParser;
import com.cmcc.wificity.sjgo.mine.parser.ResultParserAlt;
import com.cmcc.wificity.sjgo.mine.view.SlideCutListView;
import com.cmcc.wificity.sjgo.mine.parser.ResultParser;
import com.cmcc.wificity.sjgo.order.BaseFragment;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.SettingsPrefs;
import com.cmcc.wificity.sjgo.view.BubbleTipDialog;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.Mode;
import com.cylalix.pulltorefresh.library.PullToRefreshExpandableListView;
import com.cylalix.wicity.core.afinal.FinalHttp;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * Acts as the click listener for its own views, the comment dialog's submit button and the order
 * adapter, which is handed this fragment, so one onClick switch dispatches on view id for all of
 * them.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private Button agreementButton, areaButton, footerButton;
	private RadioGroup tabGroup;
	private View rootView;
	private LinearLayout orderTabsLayout, allOrdersLayout, waitPayLayout, waitDeliverLayout,
			waitReceiveLayout, waitCommentLayout, favoriteEmptyLayout;
	private TextView allOrdersText, waitPayText, waitDeliverText, waitReceiveText,
			waitCommentText;
	private RadioButton firstRadio,rememberRadio;
	PullToRefreshExpandableListView orderListView;
	SlideCutListView favoriteListView;

	TextView orderEmptyText, favoriteEmptyText;
	TextView allCountText, waitPayCountText, waitDeliverCountText,
			waitReceiveCountText, waitCommentCountText;

	/**
	 * Backing list shared with every MyOrderListAdapter built here; it is cleared in place before
	 * each fresh first-page load, so any adapter holding it sees the empty state at once.
	 */
	List<MyOrderFatherBean> orderFathers = new ArrayList<MyOrderFatherBean>();
	List<FavoriteGoodsBean> favoriteList = new ArrayList<FavoriteGoodsBean>();

	MyOrderListAdapter orderAdapter;
	GoodsListAdapter favoriteAdapter;
	private CommentDialog commentDialog;

	/**
	 * The onResume check is the only read of these fields in this file: when it is true and the
	 * favorites radio is checked, favorites are reloaded and the flag is cleared.
	 */
	int pageNumber = 1;

	int initialPage = 1;

	/**
	 * Order filter sent as the state query parameter; loadOrders overwrites it on each call, so it
	 * always holds the filter of the latest request.
	 */
	String orderState = "1";

	/**
	 * Rows requested per page, sent as pageSize in every order list URL.
	 */
	int pageSize = 20;

	int pageOffset = 0;
	
	boolean needRefresh = false;
	
	BubbleTipDialog bubbleDialog;
	/**
	 * Records the last order filter row clicked: 1 to 5 in the order all, wait pay, wait deliver,
	 * wait receive, wait comment.
	 */
	int currentTab=1;

	// true while the order tab (not the favorites tab) is selected
	private boolean isOrderTab = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An unlogged user is sent to the login screen through the plugin proxy, but creation goes
		// on, so the view is still built behind it.
		if (!LoginManager.getInstance(getActivity()).isLoggedIn()) {
			Intent intent = LoginManager.getInstance(getActivity()).getLoginIntent();
			ProxyActivity.getProxy(getActivity()).startActivity(intent);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// show the bubble tip only once
		String flagStr=SettingsPrefs.getInstance().getString("qipao","0");
		if("0".equalsIgnoreCase(flagStr))
		{
			SettingsPrefs.getInstance().putString("qipao","1");
			// Reuses a dialog that has not yet been cleared by dismissBubbleDialog.
			if(bubbleDialog==null)
			{
				bubbleDialog = new BubbleTipDialog(getActivity(),R.style.notice_dialog,R.layout.bubble_dialog);
			}
			LinearLayout tipGoBack = (LinearLayout)bubbleDialog.findViewById(R.id.rootView);
			tipGoBack.setOnClickListener(new RetryClickListener(this));
			bubbleDialog.setup();
			bubbleDialog.show();
		}	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is cached so that repeated onCreateView calls keep the same widgets
		// and list state; init runs only on the first inflation.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.fragment_my_goods, null);
			init(rootView);

		}

		// A cached view may still belong to the previous container; detaching it avoids the
		// IllegalStateException that ViewGroup raises when a child with a parent is added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;

	}

	private FinalHttp httpClient;

	private void init(View rootView) {
		
		// One client kept for the area request: 30000 ms timeout and no automatic retries, so a
		// failed request is reported once to its callback.
		httpClient = new FinalHttp();
		httpClient.configTimeout(30000);
		httpClient.configRequestExecutionRetryCount(0);

		agreementButton = (Button) rootView
				.findViewById(R.id.my_goods_agreement);
		agreementButton.setOnClickListener(this);

		areaButton = (Button) rootView.findViewById(R.id.my_area);
		areaButton.setOnClickListener(this);

		favoriteEmptyText = (TextView) rootView
				.findViewById(R.id.shoppingcat_empty_text);
		
		orderEmptyText = (TextView) rootView
				.findViewById(R.id.order_empty_text);

		
		TextView title=(TextView)rootView.findViewById(R.id.back_text_title);
		title.setText(R.string.tit_activity_mine);
		ImageView backImage=(ImageView)rootView.findViewById(R.id.back_image);
		backImage.setVisibility(View.INVISIBLE);

		tabGroup = (RadioGroup) rootView.findViewById(R.id.my_goods_tab_group);

		orderTabsLayout = (LinearLayout) rootView
				.findViewById(R.id.my_order_tabs_layout);

		allOrdersLayout = (LinearLayout) rootView
				.findViewById(R.id.my_all_orders_layout);

		waitDeliverLayout = (LinearLayout) rootView
				.findViewById(R.id.my_wait_deliver_layout);

		waitPayLayout = (LinearLayout) rootView
				.findViewById(R.id.my_wait_pay_layout);

		waitReceiveLayout = (LinearLayout) rootView
				.findViewById(R.id.my_wait_receive_layout);

		waitCommentLayout = (LinearLayout) rootView
				.findViewById(R.id.my_wait_comment_layout);

		allOrdersText = (TextView) rootView
				.findViewById(R.id.my_all_orders_text);

		waitPayText = (TextView) rootView.findViewById(R.id.my_wait_pay_text);

		waitDeliverText = (TextView) rootView
				.findViewById(R.id.my_wait_deliver_text);

		waitReceiveText = (TextView) rootView
				.findViewById(R.id.my_wait_receive_text);

		waitCommentText = (TextView) rootView
				.findViewById(R.id.my_wait_comment_text);

		orderListView = (PullToRefreshExpandableListView) rootView
				.findViewById(R.id.order_list);
		// Mode.BOTH allows both pull-down and pull-up gestures on the order list, each reported to
		// OrderListRefreshListener.
		orderListView.setMode(Mode.BOTH);

		favoriteListView = (SlideCutListView) rootView
				.findViewById(R.id.favorite_list);

		favoriteEmptyLayout = (LinearLayout) rootView
				.findViewById(R.id.favorite_empty_layout);
		
		footerButton = (Button)rootView.findViewById(R.id.goto_shop); 
		
		firstRadio=(RadioButton)rootView.findViewById(R.id.my_all_radio);
		rememberRadio=(RadioButton)rootView.findViewById(R.id.my_favorite_radio);
		allCountText=(TextView)rootView.findViewById(R.id.my_all_count);
		waitPayCountText=(TextView)rootView.findViewById(R.id.my_wait_pay_count);
		waitDeliverCountText=(TextView)rootView.findViewById(R.id.my_wait_deliver_count);
		waitReceiveCountText=(TextView)rootView.findViewById(R.id.my_wait_receive_count);
		waitCommentCountText=(TextView)rootView.findViewById(R.id.my_wait_comment_count);

		allOrdersLayout.setOnClickListener(this);
		waitPayLayout.setOnClickListener(this);
		waitDeliverLayout.setOnClickListener(this);
		waitReceiveLayout.setOnClickListener(this);
		waitCommentLayout.setOnClickListener(this);

		tabGroup.setOnCheckedChangeListener(this);

		orderListView
				.setOnRefreshListener(new OrderListRefreshListener(this));

			
		// Swipe-to-remove and item taps on the favorites list are passed to helper listeners that
		// keep a reference to this fragment.
		favoriteListView.setRemoveListener(new OrderItemDeleteListener(this));

		favoriteListView.setOnItemClickListener(new GoodsItemClickListener(this));
		footerButton.setOnClickListener(this);
		((ExpandableListView) orderListView.getRefreshableView())
				.setOnGroupClickListener(new GroupClickBlocker(this));
			
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Must run before the tab restore below, because it depends on the radio state left from
		// the last visit.
		if(rememberRadio.isChecked()&&needRefresh)
		{
			loadFavorites();
			needRefresh = false;
		}

		Activity act=getActivity();
		if(act!=null){
			 	// Restores the tab saved by onPause; checking the favorites radio fires
			 	// onCheckedChanged synchronously, which sets isOrderTab to false and loads
			 	// favorites, so the order reload below is then skipped.
			 	SharedPreferences sp2 = getActivity().getSharedPreferences("btnstate", 0);
			    boolean state = sp2.getBoolean("clcstate",false);
			    
				if(state){
					rememberRadio.setChecked(true);
					
					}
		}else{
			// This branch runs only when the fragment has no activity.
			firstRadio.setChecked(true);
		}
		
		
		
		// Each resume on the order tab resets to the all orders filter and reloads page 1,
		// whatever sub-filter was selected before.
		if(isOrderTab){
				orderState = "1";

				orderTabsLayout.setVisibility(View.VISIBLE);

				orderListView.setVisibility(View.VISIBLE);

				favoriteListView.setVisibility(View.GONE);

				favoriteEmptyLayout.setVisibility(View.GONE);

				// -65536 is Android's Color.RED and -16777216 is Color.BLACK: the active filter
				// label is red and the others black.
				allOrdersText.setTextColor(-65536);
				waitPayText.setTextColor(-16777216);
				waitDeliverText.setTextColor(-16777216);
				waitReceiveText.setTextColor(-16777216);
				waitCommentText.setTextColor(-16777216);

				orderFathers.clear();
				// The adapter has to be replaced before loadOrders, because loadOrders only
				// attaches orderAdapter to the list when page is 1.
				orderAdapter = new MyOrderListAdapter(getActivity(),
						orderFathers, this);

				loadOrders(LoginManager.getInstance(getActivity()).getString(
						"user_userId"), orderState, 1);
				
				// Reports a page view for the order screen to the local page counter service.
				LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.LOCAL_PAGE_URL, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment", "", "我的订单"));
		 }

	};

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The order case repeats the onResume order reset: shows the filter row and order list,
		// hides the favorites views, and loads page 1 of filter "1".
		switch (checkedId) {
		case R.id.my_all_radio:
			isOrderTab = true;
			orderState = "1";
			orderTabsLayout.setVisibility(View.VISIBLE);
			orderListView.setVisibility(View.VISIBLE);
			favoriteListView.setVisibility(View.GONE);
			favoriteEmptyLayout.setVisibility(View.GONE);
			allOrdersText.setTextColor(-65536);
			waitPayText.setTextColor(-16777216);
			waitDeliverText.setTextColor(-16777216);
			waitReceiveText.setTextColor(-16777216);
			waitCommentText.setTextColor(-16777216);
			orderFathers.clear();
			orderAdapter = new MyOrderListAdapter(getActivity(), orderFathers, this);
			loadOrders(LoginManager.getInstance(getActivity()).getString("user_userId"), orderState, 1);
			LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.LOCAL_PAGE_URL, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment", "", "我的订单"));
			break;

		case R.id.my_favorite_radio:
			isOrderTab = false;
			orderTabsLayout.setVisibility(View.GONE);
			orderListView.setVisibility(View.GONE);
			favoriteListView.setVisibility(View.VISIBLE);
			// The empty layout is made visible here, but loadFavorites hides it again when the
			// store holds no favorites.
			favoriteEmptyLayout.setVisibility(View.VISIBLE);
			loadFavorites();
			LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.LOCAL_PAGE_URL, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment", "", "宝贝收藏"));
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_all_orders_layout:
			currentTab=1;
			// Each filter row follows the same steps: clear the list, build a new adapter, load
			// page 1 with that row's state, then color only its label red. The rows send states
			// "1", "3", "4", "5" and "6" in turn.
			orderListView.setVisibility(View.VISIBLE);
			favoriteEmptyText.setVisibility(View.GONE);
			orderFathers.clear();
			orderAdapter = new MyOrderListAdapter(getActivity(), orderFathers,this);
			loadOrders(LoginManager.getInstance(getActivity()).getString("user_userId"), "1", 1);
			allOrdersText.setTextColor(-65536);
			waitPayText.setTextColor(-16777216);
			waitDeliverText.setTextColor(-16777216);
			waitReceiveText.setTextColor(-16777216);
			waitCommentText.setTextColor(-16777216);
			
			break;

		case R.id.my_wait_pay_layout:
			currentTab=2;
			orderListView.setVisibility(View.VISIBLE);
			favoriteEmptyText.setVisibility(View.GONE);
			orderFathers.clear();
			orderAdapter = new MyOrderListAdapter(getActivity(), orderFathers,this);
			loadOrders(LoginManager.getInstance(getActivity()).getString("user_userId"), "3", 1);
			allOrdersText.setTextColor(-16777216);
			waitPayText.setTextColor(-65536);
			waitDeliverText.setTextColor(-16777216);
			waitReceiveText.setTextColor(-16777216);
			waitCommentText.setTextColor(-16777216);

			break;

		case R.id.my_wait_deliver_layout:
			currentTab=3;
			orderListView.setVisibility(View.VISIBLE);
			favoriteEmptyText.setVisibility(View.GONE);
			orderFathers.clear();
			orderAdapter = new MyOrderListAdapter(getActivity(), orderFathers,this);
			loadOrders(LoginManager.getInstance(getActivity()).getString("user_userId"), "4", 1);
			allOrdersText.setTextColor(-16777216);
			waitPayText.setTextColor(-16777216);
			waitDeliverText.setTextColor(-65536);
			waitReceiveText.setTextColor(-16777216);
			waitCommentText.setTextColor(-16777216);

			break;

		case R.id.my_wait_receive_layout:
			currentTab=4;
			orderListView.setVisibility(View.VISIBLE);
			favoriteEmptyText.setVisibility(View.GONE);
			orderFathers.clear();
			orderAdapter = new MyOrderListAdapter(getActivity(), orderFathers,this);
			loadOrders(LoginManager.getInstance(getActivity()).getString("user_userId"), "5", 1);
			allOrdersText.setTextColor(-16777216);
			waitPayText.setTextColor(-16777216);
			waitDeliverText.setTextColor(-16777216);
			waitReceiveText.setTextColor(-65536);
			waitCommentText.setTextColor(-16777216);

			break;

		case R.id.my_wait_comment_layout:
			currentTab=5;
			orderListView.setVisibility(View.VISIBLE);
			favoriteEmptyText.setVisibility(View.GONE);
			orderFathers.clear();
			orderAdapter = new MyOrderListAdapter(getActivity(), orderFathers,this);
			loadOrders(LoginManager.getInstance(getActivity()).getString("user_userId"), "6", 1);
			allOrdersText.setTextColor(-16777216);
			waitPayText.setTextColor(-16777216);
			waitDeliverText.setTextColor(-16777216);
			waitReceiveText.setTextColor(-16777216);
			waitCommentText.setTextColor(-65536);

			break;

		case R.id.goto_shop:
			// Only hides the favorites empty layout; no navigation happens here.
			favoriteEmptyLayout.setVisibility(View.GONE);
			break;

		case R.id.my_goods_agreement:
			String agreement = getActivity().getResources().getString(
					R.string.agreement);
			new AlertDialog.Builder(getActivity()).setTitle("服务协议")
					.setMessage(agreement)
					.setPositiveButton(R.string.ok, null).create().show();
			LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.LOCAL_PAGE_URL, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.MineFragment", "", "服务协议"));
			break;

		case R.id.my_area:

			// The area request runs only for a logged-in user, with the phone number as a query
			// parameter; the reply goes to OrderWapCallback.
			if (LoginManager.getInstance(getActivity()).isLoggedIn()) {
				String url = "http://203.0.113.10:8082/ModernTaoPlugIn/area/moIndex?phone="
						+ LoginManager.getInstance(getActivity()).getPhone();

				httpClient.get(url, new OrderWapCallback(this));
			} else {
				Toast.makeText(getActivity(), "亲，你还没有登录哦，请登录", Toast.LENGTH_SHORT)
						.show();
			}

			break;

		case R.id.my_cancel_order:
			
			// The cancel button carries the order id under the R.id.hide tag key; the cancel runs
			// only when the confirm button of this dialog is pressed.
			final String orderId = v.getTag(R.id.hide).toString();

			Activity myAct=getActivity();
			AlertDialog.Builder builder = new AlertDialog.Builder(myAct);
			builder.setMessage("确定取消订单？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new ConfirmClickListener(this,orderId));
			builder.create().show();

			break;

		case R.id.my_to_finish_comment:
			
			Activity curAct=getActivity();
			// A new dialog is stored in commentDialog on every open, and the submit handler reads
			// that field, so a submit always refers to the most recently opened dialog.
			commentDialog = new CommentDialog(curAct);
			commentDialog.show();
			
			final MyOrderChildBean order2=(MyOrderChildBean)v.getTag();
			
			// The order bean travels on the submit button's tag, so the submit case knows which
			// goods and order the comment belongs to.
			commentDialog.getSubmitButton().setTag(order2);
			commentDialog.getSubmitButton().setOnClickListener(this);
			
			break;
			
		case R.id.btn_comment_submit_id:

			MyOrderChildBean comment=(MyOrderChildBean)v.getTag();

			final CommentDialog dialog2=commentDialog;
			
			String url2="http://203.0.113.10:8082/ModernTaoPlugIn/goods_comment/create.do";
			Activity curAct2=getActivity();
			ResultParser req=new ResultParser(curAct2,url2);

			// CommentCallback gets the dialog as well, so it can act on the dialog once the server
			// replies.
			req.setManagerListener(new CommentCallback(this,dialog2));
			
			try {
				PostCommitBean postBean=new PostCommitBean();
				
				postBean.setComment_score(dialog2.getScoreText().getText().toString());
				
				String commentText=dialog2.getCommentInput().getText().toString();
				postBean.setComment_text(commentText);
				
				postBean.setGoods_id(comment.getGoodsId());
				
				postBean.setOrder_info_id(comment.getSOID());
				postBean.setUser_id(LoginManager.getInstance(getActivity()).getString("user_userId"));
				postBean.setUser_name(LoginManager.getInstance(getActivity()).getString("username"));
				postBean.setUser_img(LoginManager.getInstance(getActivity()).getString("userlogourl"));
				
				// Serializes the score, text, goods id, order id and user fields with fastjson and
				// posts them as a UTF-8 JSON body.
				String body=JSON.toJSONString(postBean);
				
				req.startManager(new StringEntity(body, "UTF-8"),
						"application/json; charset=UTF-8");

			} catch (UnsupportedEncodingException e) {
				// On an encoding failure the request is never started and only the stack trace is
				// printed.
				e.printStackTrace();
			}
			
			break;
			
		case R.id.btn_to_gotten:
			MyOrderChildBean orderGotten=(MyOrderChildBean)v.getTag();
			String SOID=orderGotten.getSOID();
	
			String url3="http://203.0.113.10:8082/ModernTaoPlugIn/order/receiveGoods";
			Activity curAct3=getActivity();
			ResultParserAlt req2=new ResultParserAlt(curAct3,url3);
			req2.setManagerListener(new ConfirmReceiptCallback(this));
			try {
				// The body is built by hand as a one-field JSON object holding the order's SOID
				// and is sent to the receive goods endpoint.
				String body="{\"SOID\":\""+SOID+"\"}";
				req2.startManager(new StringEntity(body, "UTF-8"),
						"application/json; charset=UTF-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			break;

		default:
			break;
		}

	}

	/**
	 * Static helper taking the fragment as an argument: it sends a GET with the order id as the
	 * SOID parameter, and CancelOrderCallback handles the result.
	 */
	static void cancelOrder(MineFragment fragment, String orderId) {
		ResultParser request = new ResultParser(fragment.getActivity(),
				"http://203.0.113.10:8082/ModernTaoPlugIn/order/cancleOrder?SOID=" + orderId);
		request.setManagerListener(new CancelOrderCallback(fragment));
		request.startManager();
	}

	static void dismissBubbleDialog(MineFragment fragment) {
		if (fragment.bubbleDialog != null) {
			fragment.bubbleDialog.dismiss();
			// Clearing the field makes onActivityCreated build a new dialog if the tip is ever
			// shown again.
			fragment.bubbleDialog = null;
		}
	}

	private void loadFavorites() {
		orderEmptyText.setVisibility(View.GONE);
		favoriteList.clear();
		FavoriteDao dao = FavoriteDao.getInstance(getActivity());
		List<FavoriteGoodsBean> temp = dao.getAll();
		// Empty store: the list and empty layout are hidden and a text message is shown instead;
		// otherwise the list is filled from a second getAll call.
		if (temp.size() == 0 || temp == null) {
			favoriteEmptyLayout.setVisibility(View.GONE);
			favoriteListView.setVisibility(View.GONE);
			favoriteEmptyText.setText("暂无宝贝收藏");
			favoriteEmptyText.setVisibility(View.VISIBLE);
		} else {
			favoriteEmptyText.setVisibility(View.GONE);
			favoriteList.addAll(dao.getAll());
		}

		// A new adapter is set on every load, even when the list is empty, so stale rows from an
		// earlier load are dropped.
		favoriteAdapter = new GoodsListAdapter(getActivity(), favoriteList);

		favoriteListView.setAdapter(favoriteAdapter);
	}

	/**
	 * One callback instance receives the result of every order list request this fragment starts.
	 */
	private com.cylalix.afinal.a.d<OrderListResult> orderLoadCallback = new MyOrderLoadCallback(
			this);

	public final void loadOrders(String customerId, String state, int page) {
		
		orderState = state;
		
		favoriteEmptyLayout.setVisibility(View.GONE);

		// Page 1 starts a new list, so the freshly built adapter is attached; later pages leave
		// the current adapter attached.
		if (page == 1) {
			((ExpandableListView) orderListView.getRefreshableView())
					.setAdapter(orderAdapter);
		}

		// Example: page 2, customerId "42", state "3" gives the query
		// page=2&pageSize=20&customerId=42&state=3.
		String url = "http://203.0.113.10:8082/ModernTaoPlugIn/order/orderList?";
		url += ("page=" + page);
		url += ("&pageSize=" + pageSize);
		url += ("&customerId=" + customerId);
		url += ("&state=" + state);
		
		OrderListParser parser=new OrderListParser(getActivity(),url);
		
		parser.setManagerListener(orderLoadCallback);
		parser.startManager();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Activity curAct=getActivity();
		if(curAct!=null)
		{
			SharedPreferences spSP = getActivity().getSharedPreferences("btnstate", 0);
			// Runs after onPause has saved the tab, so destruction resets the flag to false and a
			// newly created fragment starts on the order tab.
			spSP.edit().putBoolean("clcstate", false).commit();
				
		}
			
	}
	@Override
	public void onPause() {
		super.onPause();
		Activity curAct=getActivity();
		if(curAct!=null)
		{
			SharedPreferences spSP = getActivity().getSharedPreferences("btnstate", 0);
			// Saves whether favorites is the checked tab, so the next onResume can restore it.
			spSP.edit().putBoolean("clcstate", rememberRadio.isChecked()).commit();
				
		}
	}
}
