/*
 * Shows a cinema hall seat map, lets the user pick up to four seats and pinch-zoom the grid, then
 * places an order for them. onCreate reads the showing from the intent and posts an encrypted
 * seatInfoAction request, with the reply going to CinemaSeatCallback. initSeatTable builds a
 * row-by-column grid from seatList, rowCount and columnCount, so those fields must be set before
 * it runs. Seat taps go through onSeatClicked and toggleSeat, which keep selectedSeats, the four
 * selection labels and the total price in step. The pay button checks the phone number with a
 * validateMobileAction request, and the dialog's confirm button calls submitOrder, which sends
 * createOrderAction.
 */
package com.cmcc.wificity.movie.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CinemaSeatInfo;
import com.cmcc.wificity.movie.loader.FlagResultParser;
import com.cmcc.wificity.movie.loader.PayOrderParser;
import com.cmcc.wificity.movie.loader.SeatLoader;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.cmcc.wificity.movie.view.CustomToast;
import com.cmcc.wificity.movie.view.SeatImageView;
import com.cmcc.wificity.movie.view.SeatIndexTextView;
import com.cmcc.wificity.movie.view.SeatSelectTextView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class CinemaSeatActivity extends MovieBaseActivity implements View.OnClickListener, View.OnTouchListener {

	View backButton;
	/** 区域id */
	String sectionId;
	/** 影厅id */
	String hallId;
	String sectionName;
	String hallName;
	String orderId;
	String payInfo;
	/**
	 * Seats from the server. Each seat's row and column strings are 1-based indexes into seatViews
	 * and rowIndexViews.
	 */
	List<CinemaSeatInfo> seatList;// 座位列表
	LinearLayout rowContainer;
	private ScrollView verticalScroll;
	private HorizontalScrollView horizontalScroll;
	final float density = Resources.getSystem().getDisplayMetrics().density;
	/**
	 * Side length of one seat view in pixels. Only resizeSeats changes it, and it accepts a new
	 * value only if it lies between minSeatSize and maxSeatSize.
	 */
	int seatSize = 15;// 座位大小
	/**
	 * Pixel bounds for zooming, rounded from dp. At density 2.0 the maximum is (int) 40.5 = 40 and
	 * the minimum is (int) 20.5 = 20.
	 */
	int maxSeatSize = (int) (20.0F * density + 0.5F);// 最大像素
	int minSeatSize = (int) (10.0F * density + 0.5F);
	/**
	 * Scale built up during one pinch. It is reset to 1 on every down and up event, so each
	 * gesture starts fresh.
	 */
	private float currentScale = 1.0F;// 当前缩放比例
	/**
	 * Finger distance at the previous two-finger move. A value of 0 marks the start of a new
	 * pinch.
	 */
	private float lastFingerSpan = 0.0F;
	private int gestureStartSize = 0;// 手势开始时的座位大小
	private float initialScale = 1.2F;// 初始状态展示比例
	int rowCount = 0;// 排数
	int columnCount = 0;// 列数
	/**
	 * Seat views indexed [row-1][col-1]. initSeatTable creates them, and resizeSeats reuses them.
	 */
	View[][] seatViews;// 二维座位视图列表

	List<CinemaSeatInfo> selectedSeats = new ArrayList<CinemaSeatInfo>();// 选中座位的列表
	/**
	 * The four labels that show chosen seat names. toggleSeat counts their text, not
	 * selectedSeats, against the limit of four.
	 */
	private SeatSelectTextView[] selectedSeatViews = new SeatSelectTextView[4];
	private Button confirmButton;
	private EditText phoneEdit;

	/** 屏幕宽度像素 */
	int screenWidth;

	LinearLayout indexColumn;
	View[] rowIndexViews;

	private TextView filmNameView;

	private TextView timeView;
	private TextView cinemaView;
	private String unitPrice;
	private TextView totalPriceView;


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the login screen started from the pay button. After a successful login
		// the phone field is refilled from the session.
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				phoneEdit.setText(LoginSession.getInstance(getActivity())
						.getString("phone"));
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.pay_for_seat:
			// Paying needs at least one seat and a logged-in session, and each check returns
			// early.
			if (selectedSeats.size() == 0) {
				CustomToast.create(getActivity(), "至少选择一个位置").show();
				return;
			}
			if (!LoginSession.getInstance(getActivity()).isLoggedIn()) {
				LoginSession.getInstance(getActivity());
				Intent intent = LoginSession.newIntent();
				intent.setClassName(getActivity(),
						"com.cmcc.wificity.activity.WicityValidationLoginActivity");
				startActivityForResult(intent, 0);
				return;
			}
			// Only the length of the number is checked here. The number itself is sent with
			// validateMobileAction, and SeatAuthCallback handles the reply.
			if (phoneEdit.getText().length() == 11) {

				final FlagResultParser resultParser = new FlagResultParser(
						getActivity(), "http://203.0.113.10:8081/cqCityFilmFM/client/business");

				JSONObject body = new JSONObject();
				JSONObject head = new JSONObject();
				JSONObject obj = new JSONObject();
				try {

					// The head holds an MD5 digest of the action name joined to a fixed suffix,
					// plus the action name. All three requests in this class build their heads
					// this way.
					head.put("digest", DigestUtil.digest(
							"validateMobileActionYOUR_SALT",
							"md5"));
					head.put("action", "validateMobileAction");

					body.put("callType", "3");
					body.put("phone", phoneEdit.getText());

					obj.put("head", head);
					obj.put("body", body);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				StringEntity entity;
				try {
					// The whole JSON object is encrypted with DesUtil and posted as the request
					// body.
					entity = new StringEntity(DesUtil.encrypt(obj.toString(),
							"YOUR_KEY"));
					resultParser.listener = new SeatAuthCallback(this);
					resultParser.post(entity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				CustomToast.create(getActivity(), "请输入正确的11位手机号码").show();
			}

			break;
		case R.id.cancle:

			// Cancel only closes the confirmation dialog, so the selection is kept.
			if (orderDialog.isShowing()) {
				orderDialog.dismiss();
			}

			break;

		case R.id.confirm:

			// Confirm closes the dialog first and then sends the order.
			if (orderDialog.isShowing()) {
				orderDialog.dismiss();
			}
			submitOrder();

		}
	}

	/**
	 * Confirmation dialog built in onCreate. Its buttons call back into onClick.
	 */
	Dialog orderDialog;
	private String seatIds;
	private String seatNames;

	/**
	 * Joins seat ids and seat names with "|" in the order they were selected. For example, ids 11
	 * and 12 give "11|12", with no separator after the last one. The showing's seqNo and firmId
	 * come from the intent, and the buyer id and token come from the login session.
	 */
	private void submitOrder() {
		Intent intent=getIntent();
		// 确认下单
		StringBuffer seatId = new StringBuffer();
		StringBuffer seatName = new StringBuffer();
		for (int i = 0; i < this.selectedSeats.size(); i++) {
			CinemaSeatInfo seat = this.selectedSeats.get(i);
			seatId.append(seat.seatId);
			seatName.append(seat.seatName);
			if (i != selectedSeats.size() - 1) {
				seatId.append("|");
				seatName.append("|");
			}
		}
		seatIds = seatId.toString();
		seatNames = seatName.toString();
		PayOrderParser parser = new PayOrderParser(getActivity(),
				"http://203.0.113.10:8081/cqCityFilmFM/client/business");

		JSONObject body = new JSONObject();
		JSONObject head = new JSONObject();
		JSONObject obj = new JSONObject();
		try {
			head.put("digest", DigestUtil.digest(
					"createOrderActionYOUR_SALT",
					"md5"));
			head.put("action", "createOrderAction");

			body.put("callType", "3");
			body.put("seqNo", intent.getStringExtra("seqNo"));
			body.put("firmId", intent.getStringExtra("firmId"));
			body.put("seatId", seatIds);
			body.put("seatName", seatNames);
			body.put("hallId", hallId);
			body.put("sectionId", sectionId);
			body.put("buyerId", LoginSession.getInstance(
					getActivity()).getString("user_userId"));
			body.put("tokenId", LoginSession.getInstance(
					getActivity()).getString("usertokenId"));
			// The phone is sent as typed and was length-checked only on the pay path.
			body.put("phone", phoneEdit.getText().toString());

			obj.put("head", head);
			obj.put("body", body);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}

		StringEntity entity;
		try {
			entity = new StringEntity(DesUtil.encrypt(obj.toString(),
					"YOUR_KEY"), "UTF-8");
			// SeatOrderCallback receives the order result.
			parser.listener = new SeatOrderCallback(this);
			parser.post(entity);
		} catch (java.nio.charset.UnsupportedCharsetException e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Sets up the views, the price and the order dialog, and sends the seat request. It does
		// not build the seat grid itself.
		super.onCreate(savedInstanceState);
		PageAccessLog.logPageAccess(
				getActivity(),
				"YOUR_APP_ID",
				PageAccessLog.joinFields(getClass().getName(), "", "看电影选座"));
		setContentView(R.layout.movie_cinema_selectseat);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;

		final Intent intent = getIntent();

		this.backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		this.rowContainer = (LinearLayout) this
				.findViewById(R.id.seat_container);
		this.verticalScroll = (ScrollView) this
				.findViewById(R.id.vertical_scroller);
		// Both scrollers feed onTouch for pinch zoom. onTouch returns false, so normal scrolling
		// still happens.
		this.verticalScroll.setOnTouchListener(this);
		this.horizontalScroll = (HorizontalScrollView) this
				.findViewById(R.id.horizontal_scroller);
		this.horizontalScroll.setOnTouchListener(this);

		this.indexColumn = (LinearLayout) this
				.findViewById(R.id.index_container);

		this.selectedSeatViews[0] = (SeatSelectTextView) this
				.findViewById(R.id.seat_1);
		this.selectedSeatViews[1] = (SeatSelectTextView) this
				.findViewById(R.id.seat_2);
		this.selectedSeatViews[2] = (SeatSelectTextView) this
				.findViewById(R.id.seat_3);
		this.selectedSeatViews[3] = (SeatSelectTextView) this
				.findViewById(R.id.seat_4);

		// Each selection label gets its own click listener.
		bindSelectTextView(this.selectedSeatViews[0]);
		bindSelectTextView(this.selectedSeatViews[1]);
		bindSelectTextView(this.selectedSeatViews[2]);
		bindSelectTextView(this.selectedSeatViews[3]);
		this.confirmButton = (Button) findViewById(R.id.pay_for_seat);
		this.confirmButton.setOnClickListener(this);
		this.totalPriceView = (TextView) findViewById(R.id.txt_totalprice);

		this.filmNameView = (TextView) findViewById(R.id.title);
		this.timeView = (TextView) findViewById(R.id.time);
		this.cinemaView = (TextView) findViewById(R.id.cinema);
		this.filmNameView.setText(intent.getStringExtra("filmName"));
		this.timeView.setText(intent.getStringExtra("scheduleDay") + " | "
				+ intent.getStringExtra("scheduleTime"));
		this.cinemaView.setText(intent.getStringExtra("cinemaName") + " "
				+ intent.getStringExtra("hallName"));
		this.unitPrice = intent.getStringExtra("price");
		
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
		phoneEdit.setText(LoginSession.getInstance(getActivity()).getString(
				"phone"));

		// Normalises the price string, so "35.00" becomes "35" and "35.50" becomes "35.5". A
		// missing extra fails in Double.parseDouble, as does a non-numeric one.
		unitPrice = BigDecimal.valueOf(Double.parseDouble(unitPrice))
				.stripTrailingZeros().toPlainString();
		// 下单确认对话框
		View orderDialogView = LayoutInflater.from(getActivity()).inflate(
				R.layout.movie_seat_order_dialog, null);
		Button confirm = (Button) orderDialogView.findViewById(R.id.confirm);
		Button cancel = (Button) orderDialogView.findViewById(R.id.cancle);

		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);
		orderDialog = new Dialog(getActivity(),
				R.style.common_style_dialog_defaultTheme);
		// The dialog closes only through its own buttons.
		orderDialog.setCanceledOnTouchOutside(false);
		orderDialog.setContentView(orderDialogView);

		final SeatLoader taskLoader = new SeatLoader(
				getActivity(), "http://203.0.113.10:8081/cqCityFilmFM/client/business");

		JSONObject body = new JSONObject();
		JSONObject head = new JSONObject();
		JSONObject obj = new JSONObject();
		try {

			head.put("digest", DigestUtil.digest(
					"seatInfoActionYOUR_SALT",
					"md5"));
			head.put("action", "seatInfoAction");

			// seqNo and firmId from the intent identify the showing whose seats are requested.
			body.put("seqNo", intent.getStringExtra("seqNo"));
			body.put("firmId", intent.getStringExtra("firmId"));

			obj.put("head", head);
			obj.put("body", body);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		StringEntity entity;
		try {
			entity = new StringEntity(DesUtil.encrypt(obj.toString(),
					"YOUR_KEY"), "UTF-8");
			taskLoader.listener = new CinemaSeatCallback(this);
			taskLoader.post(entity);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 根据手指放大条进行放大缩小
	 * 
	 * @param delta
	 */
	private void resizeSeats(float delta) {
		// delta is a ratio to the current size, and the new size is seatSize * delta truncated, so
		// 30 * 1.06 gives 31. The new size is applied only when seats are loaded and it stays
		// inside the bounds; otherwise nothing changes.
		int viewValue = (int) (this.seatSize * delta);
		if (this.seatList != null && (viewValue <= this.maxSeatSize)
				&& (viewValue >= this.minSeatSize)) {
			this.seatSize = viewValue;
			// Row labels are inflated again at the new height. Seat views are kept and only get
			// new layout params.
			rowIndexViews = new View[rowCount];

			LayoutInflater inflater = LayoutInflater.from(getActivity());
			LinearLayout.LayoutParams imageP = new LinearLayout.LayoutParams(this.seatSize,
					this.seatSize);
			LinearLayout.LayoutParams indexP = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, this.seatSize);
			this.indexColumn.removeAllViews();

			for (int i = 0; i < rowCount; i++) {
				rowIndexViews[i] = inflater.inflate(
						R.layout.cinema_seat_index_textview, null);
				SeatIndexTextView seatIndex = (SeatIndexTextView) rowIndexViews[i]
						.findViewById(R.id.seat_index);
				seatIndex.setLayoutParams(indexP);
				// Label text size is (seatSize - 2) / density. A 40 px seat at density 2.0 gives
				// 19.
				seatIndex.setTextSize(((this.seatSize - 2) / this.density));
				for (int j = 0; j < columnCount; j++) {

					SeatImageView imageView = (SeatImageView) seatViews[i][j]
							.findViewById(R.id.seatView);
					imageView.setLayoutParams(imageP);
				}
				this.indexColumn.addView(rowIndexViews[i]);
			}
			// The freshly inflated labels are empty, so each named seat puts back its row label:
			// the part of seatName before "排".
			for (int i = 0; i < this.seatList.size(); i++) {
				final CinemaSeatInfo seatResult = this.seatList.get(i);
				int row = Integer.parseInt(seatResult.row);
				Integer.parseInt(seatResult.column);
				if (!TextUtils.isEmpty(seatResult.seatName)
						&& !seatResult.seatName.equals("null")) {
					SeatIndexTextView seatIndex = (SeatIndexTextView) rowIndexViews[row - 1]
							.findViewById(R.id.seat_index);
					seatIndex
							.setText(seatResult.seatName.substring(0,
									seatResult.seatName.indexOf("排")));
				}
			}

		}
	}

	/**
	 * 点击座位时切换选中状态
	 * 
	 * @param seatImageView
	 */
	void onSeatClicked(SeatImageView seatImageView) {
		// toggleSeat decides the new state. If it refuses a fifth seat it returns false, and the
		// else branch then only redraws the seat; the remove call finds nothing to remove.
		seatImageView.selected = toggleSeat(seatImageView.getSeatResult());
		if (seatImageView.selected) {
			seatImageView.setBackgroundResource(R.drawable.movie_ticket_seat_selected);
			selectedSeats.add(seatImageView.getSeatResult());
		} else {
			updateSeatBackground(seatImageView);
			selectedSeats.remove(seatImageView.getSeatResult());
		}
	}

	/**
	 * 改变座位所属区域的背景
	 * 
	 * @param seatImageView
	 */
	static void updateSeatBackground(SeatImageView seatImageView) {
		// Seat types "1" and "2" get the same disabled drawable that initSeatTable gives them, and
		// any other type gets the selectable one.
		if (seatImageView.getSeatResult().seatType.equals("1")||seatImageView.getSeatResult().seatType.equals("2")) {
			seatImageView.setBackgroundResource(R.drawable.cinema_seat_disabled);
		} else {
			seatImageView.setBackgroundResource(R.drawable.icon_seat_selectable);
		}
	}

	/**
	 * 绑定选择的座位点击事件
	 * 
	 * @param selectSeat
	 */
	private void bindSelectTextView(SeatSelectTextView selectSeat) {
		selectSeat.setOnClickListener(new SeatSelectListener(this, selectSeat));
	}

	/**
	 * Rebuilds the chosen names from the label texts, then removes seatName if it is present or
	 * appends it if fewer than four are chosen. It rewrites the labels in order, so the remaining
	 * names close up any gap. It returns true only for a new addition, and false for a removal, a
	 * seat without a name, or a refused fifth seat.
	 */
	boolean toggleSeat(CinemaSeatInfo seat) {
		String seatName = seat.seatName;
		if (seatName.equals("null") || TextUtils.isEmpty(seatName)) {
			return false;
		}
		String seatType = seat.seatType;
		List<String> seats = new ArrayList<String>();
		for (int i = 0; i < selectedSeatViews.length; i++) {
			String selected = selectedSeatViews[i].getText().toString();
			if (!TextUtils.isEmpty(selected)) {
				seats.add(selected);
			}
		}

		boolean isNew = true;
		for (int i = 0; i < seats.size(); i++) {
			if (seats.get(i).equals(seatName)) {
				seats.remove(i);
				isNew = false;
				break;
			}
		}
		if (isNew) {
			// Reaching the limit shows a toast and returns before any label or price changes.
			if (seats.size() >= 4) {
				CustomToast.create(getActivity(), "单次最多可购买4张电影票")
						.show();
				return false;
			} else {
				seats.add(seatName);
			}
		}
		// Label i gets the i-th name. Empty labels are set INVISIBLE, so the row keeps its layout.
		for (int i = 0; i < selectedSeatViews.length; i++) {
			if (i < seats.size()) {
				selectedSeatViews[i].setText(seats.get(i));
			} else {
				selectedSeatViews[i].setText("");
			}
			if (TextUtils.isEmpty(selectedSeatViews[i].getText().toString())) {
				selectedSeatViews[i].setVisibility(View.INVISIBLE);
			} else {
				selectedSeatViews[i].setVisibility(View.VISIBLE);
			}
		}
			
			// Total is the unit price times the chosen count, so "35.5" with three seats shows
			// ￥106.5.
			BigDecimal price=new BigDecimal(unitPrice);
			BigDecimal seatCount=new BigDecimal(new StringBuilder().append(seats.size()).toString());
		
			totalPriceView.setText("￥"+price.multiply(seatCount));
		return isNew;

	}

	/** dp 转换为像素 */
	int dip2px(int dp) {
		// Rounds dp to pixels. 20 dp at density 1.5 gives (int) 30.5 = 30.
		return (int) (dp * density + 0.5F);
	}

	/** 根据座位列表创建座位视图 */
	void initSeatTable() {
		// Clears both containers, then builds one horizontal row per rowCount, each holding
		// columnCount seat views of seatSize pixels, plus one index label per row. Every cell
		// starts blank, and only cells listed in seatList are styled.
		this.rowContainer.removeAllViews();
		this.indexColumn.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout.LayoutParams imageP = new LinearLayout.LayoutParams(this.seatSize,
				this.seatSize);
		LinearLayout.LayoutParams indexP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, this.seatSize);
		LinearLayout[] rows = new LinearLayout[rowCount];
		seatViews = new View[rowCount][columnCount];
		rowIndexViews = new View[rowCount];
		for (int i = 0; i < rowCount; i++) {
			rows[i] = new LinearLayout(getActivity());
			rowIndexViews[i] = inflater.inflate(
					R.layout.cinema_seat_index_textview, null);
			SeatIndexTextView seatIndex = (SeatIndexTextView) rowIndexViews[i]
					.findViewById(R.id.seat_index);
			seatIndex.setLayoutParams(indexP);
			seatIndex.setGravity(Gravity.CENTER);
			seatIndex.setTextSize(((this.seatSize - 2) / this.density));
			for (int j = 0; j < columnCount; j++) {
				seatViews[i][j] = inflater.inflate(R.layout.movie_ticket_seat_image, null);
				((SeatImageView) seatViews[i][j].findViewById(R.id.seatView))
						.setLayoutParams(imageP);
				rows[i].addView(seatViews[i][j]);
			}
			this.rowContainer.addView(rows[i]);
			this.indexColumn.addView(rowIndexViews[i]);
		}
		for (int i = 0; i < this.seatList.size(); i++) {
			CinemaSeatInfo seatResult = this.seatList.get(i);
			int row = Integer.parseInt(seatResult.row);
			int col = Integer.parseInt(seatResult.column);
			// Row and column are 1-based. A value outside 1..rowCount or 1..columnCount throws.
			View seatView = seatViews[row - 1][col - 1];
			SeatImageView imageView = (SeatImageView) seatView
					.findViewById(R.id.seatView);
			// Only named seats get a row label and a seat result attached to their view.
			if (!TextUtils.isEmpty(seatResult.seatName)
					&& !seatResult.seatName.equals("null")) {
				SeatIndexTextView seatIndex = (SeatIndexTextView) rowIndexViews[row - 1]
						.findViewById(R.id.seat_index);
				seatIndex.setText(seatResult.seatName.substring(0,
						seatResult.seatName.indexOf("排")));
				imageView.setSeatResult(seatResult);
			}
			// Status "-1" is the only state that gets a click listener. Status "0" is drawn
			// transparent, and "1" and "2" use the sealed drawable.
			if (seatResult.status.equals("-1")) {
				if (!seatResult.seatType.equals("1") && !seatResult.seatType.equals("2")) {
					imageView.setBackgroundResource(R.drawable.icon_seat_selectable);
				} else {
					imageView.setBackgroundResource(R.drawable.cinema_seat_disabled);
				}
				SeatImageView clickView = (SeatImageView) seatView
						.findViewById(R.id.seatView);
				seatView.setOnClickListener(new SeatClickListener(this, clickView));
			} else if (seatResult.status.equals("0")) {
				imageView.setBackgroundResource(R.color.transparent);
			} else if (seatResult.status.equals("1")) {
				imageView.setBackgroundResource(R.drawable.movie_ticket_seat_sealed);
			} else if (seatResult.status.equals("2")) {
				imageView.setBackgroundResource(R.drawable.movie_ticket_seat_sealed);
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Turns two-finger moves into zoom steps. Each move that widens the finger gap adds 0.06
		// to currentScale, and each that narrows it subtracts 0.06. resizeSeats then gets
		// gestureStartSize * currentScale / seatSize. For example, with a start size of 30 and
		// three widening moves, the scale is 1.18 and the target is 35.
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastFingerSpan = 0.0F;
			currentScale = 1.0F;
			break;
		case MotionEvent.ACTION_UP:
			lastFingerSpan = 0.0F;
			currentScale = 1.0F;

			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 2) {
				float xDistance = event.getX(0) - event.getX(1);
				float yDistance = event.getY(0) - event.getY(1);
				float newFingerSpan = FloatMath.sqrt(xDistance * xDistance
						+ yDistance * yDistance);
				// The first two-finger move only records the start size. Later moves compare
				// against the previous span.
				if (lastFingerSpan == 0.0F) {
					gestureStartSize = this.seatSize;
				} else {
					if (lastFingerSpan < newFingerSpan) {
						currentScale += 0.06F;
						resizeSeats(gestureStartSize * currentScale / this.seatSize);
					} else if (lastFingerSpan > newFingerSpan) {
						currentScale -= 0.06F;
						resizeSeats(gestureStartSize * currentScale / this.seatSize);
					}
				}
				lastFingerSpan = newFingerSpan;
			}

			break;
		}

		// Returning false leaves the event to the scroll views.
		return false;
	}
}
