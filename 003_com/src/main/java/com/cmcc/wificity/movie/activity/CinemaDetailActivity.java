/*
 * Shows one cinema's details and the showtimes of its films. onCreate reads the cinema's identity,
 * contact and flag fields from the launching intent and fills the header views. It then posts an
 * encrypted JSON request through CinemaDetailLoader, whose listener is a CinemaDetailCallback.
 * showCinemaDetail fills the poster gallery and the price area, and updateShowtimes fills the
 * session list. selectedIndex (the gallery position) and isFirstTab (today or tomorrow) are shared
 * state read by updateShowtimes, the film-detail button and onItemClick, so each handler sets them
 * before refreshing. Taps open the map, a dial dialog, the coupon purchase screen, the film detail
 * screen or the seat screen.
 */
package com.cmcc.wificity.movie.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.PosterAdapter;
import com.cmcc.wificity.movie.adapter.SessionAdapter;
import com.cmcc.wificity.movie.bean.CinemaDetailBean;
import com.cmcc.wificity.movie.bean.ScheduleBean;
import com.cmcc.wificity.movie.loader.CinemaDetailLoader;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.cmcc.wificity.movie.view.CustomToast;
import com.cmcc.wificity.movie.view.MovieGallery;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class CinemaDetailActivity extends MovieBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
	static final String TAG = CinemaDetailActivity.class
			.getSimpleName();
	private String firmCinemaId;
	private String firmId;
	private String seatFlag;
	private String ticketFlag;
	private String cinemaName;
	private String cinemaAddress;
	String cinemaPhone;
	private String latitude;
	private String longitude;
	
	Activity activity;

	private TextView titleView;
	private ImageView locationButton;
	private ImageView phoneButton;

	private TextView nameView;
	private TextView addressView;
	private RelativeLayout ticketQuanLayout;
	MovieGallery filmGallery;
	private RelativeLayout filmDetailLayout;
	TextView priceView;
	Button buyButton;
	private TextView filmNameView;
	private TextView filmInfoView;
	private RadioGroup tabGroup;
	RadioButton firstTabButton;
	RadioButton secondTabButton;
	private ListView showtimeList;
	private SessionAdapter showtimeAdapter;
	PosterAdapter filmAdapter;
	CinemaDetailBean detailBean;

	LinearLayout emptyLayout;

	/**
	 * Index into result.showList for the film whose sessions are shown. It starts at 0, is moved
	 * by gallery selection and by the film-name match in showCinemaDetail, and is used unchecked
	 * by updateShowtimes, the film-detail click and onItemClick.
	 */
	int selectedIndex = 0;
	/**
	 * True while the today tab is active, so todayList is used; false selects tomorrowList. Only
	 * onCheckedChanged changes it.
	 */
	private boolean isFirstTab = true;
	View backButton;
	/**
	 * Film name passed in by the caller, matched against showList in showCinemaDetail to preselect
	 * that film's poster.
	 */
	String filmName;
	
	
	/**
	 * Receives the loader's result; the loader created in onCreate is given this listener before
	 * its request is posted.
	 */
	private LoadListener<CinemaDetailBean> callback = new CinemaDetailCallback(CinemaDetailActivity.this);
	
	/**
	 * Rebuilds the session list for the film at selectedIndex and the active tab. It returns
	 * early, changing nothing, while the bean or its showList is null or empty, so tab and gallery
	 * events before the data arrives are ignored.
	 */
	void updateShowtimes(CinemaDetailBean cinemaDetail) {
		if (cinemaDetail == null || cinemaDetail.result.showList == null || cinemaDetail.result.showList.isEmpty()) {
			return;
		}
		
		filmNameView.setText(cinemaDetail.result.showList.get(selectedIndex).filmName);
		filmInfoView.setText(cinemaDetail.result.showList.get(selectedIndex).score);

		List<ScheduleBean> scheduleList = null;
		if (isFirstTab) {
			scheduleList = cinemaDetail.result.showList.get(selectedIndex).todayList;
		} else {
			scheduleList = cinemaDetail.result.showList.get(selectedIndex).tomorrowList;
		}

		// A null list clears the adapter, so sessions of the previously selected film are not left
		// on screen.
		if (scheduleList == null) {
			showtimeList.setAdapter(null);
			emptyLayout.setVisibility(View.VISIBLE);
			return;
		}

		if (scheduleList.size() > 0) {
			emptyLayout.setVisibility(View.INVISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
		showtimeAdapter = new SessionAdapter(activity, scheduleList);
		
		// Scrolls to the first session whose saleFlag is "1". For flags ["0","0","1","1"] the list
		// is positioned at 2. If no session matches, it stays at 0.
		int firstPosition = 0;
		for (int i = 0; i < scheduleList.size(); i++) {
			if (scheduleList.get(i).saleFlag.equals("1")) {
				firstPosition = i;
				break;
			}
		}

		// The adapter is set before setSelection, because a selection made on the previous adapter
		// would be lost when the adapter is replaced.
		showtimeList.setAdapter(showtimeAdapter);
		showtimeList.setSelection(firstPosition);
	}

	/** Fills the film gallery, the price label and the buy button from the loaded cinema details. */
	static void showCinemaDetail(CinemaDetailActivity detailActivity, CinemaDetailBean cinemaDetail) {
		if (cinemaDetail != null && cinemaDetail.result.showList != null && !cinemaDetail.result.showList.isEmpty()) {
			// A new PosterAdapter is built on every load, so the gallery always mirrors the latest
			// showList.
			detailActivity.filmAdapter = new PosterAdapter(detailActivity.activity, cinemaDetail.result.showList);
			detailActivity.filmGallery.setAdapter(detailActivity.filmAdapter);
			// Preselects the film the caller asked for. If no filmName matches, selectedIndex
			// keeps its current value, which is 0 on a first load.
			for (int i = 0; i < cinemaDetail.result.showList.size(); i++) {
				if (cinemaDetail.result.showList.get(i).filmName.equals(detailActivity.filmName)) {
					detailActivity.selectedIndex = i;
					break;
				}
			}
			detailActivity.filmGallery.setSelection(detailActivity.selectedIndex);
			CustomToast.create(detailActivity.getActivity(),
					detailActivity.getString(R.string.cinema_detail_tip)).show();
			// updateShowtimes is called directly because onItemSelected refreshes only when the
			// position changes. When the gallery lands on index 0 with selectedIndex already 0, no
			// refresh would otherwise happen.
			detailActivity.emptyLayout.setVisibility(View.INVISIBLE);
			detailActivity.updateShowtimes(cinemaDetail);
		} else {
			detailActivity.emptyLayout.setVisibility(View.VISIBLE);
		}

		// With no cinemaInfo this block is skipped, so the price label and the buy button keep
		// their layout defaults.
		if (cinemaDetail != null && cinemaDetail.result.cinemaInfo != null) {
			String lowestPrice = cinemaDetail.result.cinemaInfo.lowestPrice;
			if (lowestPrice != null && !TextUtils.isEmpty(lowestPrice)) {
				// For lowestPrice "35" the text is "￥35起" (length 4). The span 0..3 covers "￥35",
				// which is enlarged 1.2x and drawn yellow. The span 3..4 covers the trailing
				// character, which is drawn grey. The offsets rely on the one-character currency
				// prefix.
				SpannableString priceText = new SpannableString(String.format("￥%s起", lowestPrice));
				priceText.setSpan(new RelativeSizeSpan(1.2f), 0, lowestPrice.length() + 1,
						Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				priceText.setSpan(new ForegroundColorSpan(Color.parseColor("#FECE00")), 0,
						lowestPrice.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				priceText.setSpan(new ForegroundColorSpan(Color.parseColor("#CCCCCC")),
						lowestPrice.length() + 1, lowestPrice.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				detailActivity.priceView.setText(priceText);
				detailActivity.buyButton.setOnClickListener(detailActivity);
				detailActivity.buyButton.setText("购券");
				detailActivity.buyButton.setBackgroundResource(R.drawable.movie_buy_button);
			} else {
				detailActivity.priceView.setText("");
				detailActivity.buyButton.setOnClickListener(null);
				detailActivity.buyButton.setText("售罄");
				detailActivity.buyButton.setBackgroundResource(R.drawable.movie_sold_out_button);
			}
		}
	}

	Intent mapIntent;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each tab updates isFirstTab first, then refreshes, because updateShowtimes reads the
		// flag to choose between todayList and tomorrowList.
		switch (checkedId) {
		case R.id.radio_today:
			isFirstTab = true;
			updateShowtimes(detailBean);
			break;
		case R.id.radio_tomorrow:
			isFirstTab = false;
			updateShowtimes(detailBean);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// The coordinates arrive as strings from the intent. The literal text "null" and empty
		// text are both treated as no location, which shows a toast instead of opening the map.
		case R.id.location_button:
			String lat = latitude;
			String lon = longitude;
			
			if (lat.equals("null") || TextUtils.isEmpty(lat) ||
					lon.equals("null") || TextUtils.isEmpty(lon)) {
				CustomToast.create(getActivity(), "暂无位置信息").show();
				return;
			}
			
			mapIntent = new Intent(activity, CinemaMapActivity.class);
			mapIntent.putExtra("cinema_name", cinemaName);
			mapIntent.putExtra("cinema_address", cinemaAddress);
			Log.d(TAG, String.format("LATITUDE:%s, LONGITUDE:%s", latitude, longitude));
			// The map screen reads these extras as doubles, so the strings are parsed here.
			mapIntent.putExtra("latitude", Double.parseDouble(lat));
			mapIntent.putExtra("longitude", Double.parseDouble(lon));
			startActivity(mapIntent);
			break;
		// Builds a bottom-anchored dialog that shows the cinema phone number on its call button,
		// with a separate cancel button.
		case R.id.phone_button: {
			AlertDialog dlg = new AlertDialog.Builder(activity).setTitle("")
					.setMessage("").create();
			LayoutInflater inflater = LayoutInflater.from(activity);
			View view = inflater.inflate(R.layout.cinema_detail_dialog_phone,
					null);

			TextView callButton = (TextView) view
					.findViewById(R.id.call_button);
			callButton.setOnClickListener(new DialClickListener(this, dlg));
			
			TextView cancelButton = (TextView) view
					.findViewById(R.id.cancel_button);
			cancelButton.setOnClickListener(new DialogDismissListener(this, dlg));
			
			callButton.setText(cinemaPhone);

			// setContentView runs after show(), so the custom layout replaces the content the
			// dialog installs when it is shown. The window gravity, animation and width are set on
			// that shown window.
			dlg.show();
			dlg.setContentView(view);
			Window window = dlg.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.dialog_animation);
			dlg.setCanceledOnTouchOutside(true);

			Display display = activity.getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams params = dlg.getWindow()
					.getAttributes();
			// Sets the dialog width to the full display width.
			params.width = display.getWidth();
			dlg.getWindow().setAttributes(params);
			break;
		}
		case R.id.buy_button:
			intent = new Intent(getActivity(), MovieTicketQuanActivity.class);
			intent.putExtra("firmId", firmId);
			intent.putExtra("firmCinemaId", firmCinemaId);
			intent.putExtra("cinemaName", cinemaName);
			// Request code 1. onActivityResult only passes the result to super, so nothing
			// returned from that screen is acted on here.
			startActivityForResult(intent, 1);
			break;
		case R.id.filmdetail_button:
			// Only opens film details once data with at least one film has loaded. The film data
			// is read at selectedIndex.
			if (detailBean != null && detailBean.result.showList != null
					&& detailBean.result.showList.size() > 0) {
				intent = new Intent(getActivity(),
						MovieTicketMovieDetailActivity.class);
				intent.putExtra("filmId", detailBean.result.showList.get(selectedIndex).filmId);
				intent.putExtra("filmImage", detailBean.result.showList.get(selectedIndex).logoImageUrl);
				intent.putExtra("filmName", detailBean.result.showList.get(selectedIndex).filmName);
				startActivity(intent);
			}
			break;
		// The back control and the title operation view both just close this screen.
		case R.id.back:
			finish();
			break;
		case R.id.webtitle_operation:
			finish();
			break;
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records the page visit through PageAccessLog before the layout is set.
		PageAccessLog.logPageAccess(getActivity(), "<APP_ID>", 
				PageAccessLog.joinFields(getClass().getName(), "", "看电影影院详情"));
		setContentView(R.layout.cinema_detail);

		activity = getActivity();

		Intent intent = getIntent();
		firmCinemaId = intent.getStringExtra("firm_cinema_id");
		firmId = intent.getStringExtra("firm_id");
		seatFlag = intent.getStringExtra("seat_flag");
		ticketFlag = intent.getStringExtra("ticket_flag");
		cinemaName = intent.getStringExtra("cinema_name");
		cinemaAddress = intent.getStringExtra("cinema_address");
		cinemaPhone = intent.getStringExtra("cinema_phone");
		latitude = intent.getStringExtra("cinema_latitude");
		longitude = intent.getStringExtra("cinema_longitude");
		filmName = intent.getStringExtra("filmName");
		
		// The title bar's detail and share controls are hidden on this screen.
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		findViewById(R.id.webtitle_operation).setOnClickListener(this);
		findViewById(R.id.detail_button).setVisibility(View.GONE);
		findViewById(R.id.share_button).setVisibility(View.GONE);

		titleView = (TextView) findViewById(R.id.webtitle_title);
		titleView.setText(cinemaName);

		locationButton = (ImageView) findViewById(R.id.location_button);
		locationButton.setOnClickListener(this);
		phoneButton = (ImageView) findViewById(R.id.phone_button);
		phoneButton.setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.cinema_name);
		addressView = (TextView) findViewById(R.id.cinema_address);

		nameView.setText(cinemaName);
		String addr = cinemaAddress;
		// The address extra may be the literal text "null"; both that and empty text show a blank
		// address.
		if (addr.equals("null") || TextUtils.isEmpty(addr)) {
			addressView.setText("");
		} else {
			addressView.setText(cinemaAddress);	
		}
		

		filmGallery = (MovieGallery) findViewById(R.id.filmgallery);
		filmGallery.setOnItemSelectedListener(this);
		filmDetailLayout = (RelativeLayout) findViewById(R.id.filmdetail_button);
		filmDetailLayout.setOnClickListener(this);
		ticketQuanLayout = (RelativeLayout) findViewById(R.id.ticket_quan_layout);
		// The coupon area is shown only when ticketFlag is exactly "1"; any other value hides it.
		if (ticketFlag.equals("1")) {
			ticketQuanLayout.setVisibility(View.VISIBLE);
		} else {
			ticketQuanLayout.setVisibility(View.GONE);
		}
		priceView = (TextView) findViewById(R.id.filminfo_price);
		buyButton = (Button) findViewById(R.id.buy_button);

		filmNameView = (TextView) findViewById(R.id.filmname);
		filmInfoView = (TextView) findViewById(R.id.filminfo);
		firstTabButton = (RadioButton) findViewById(R.id.radio_today);
		secondTabButton = (RadioButton) findViewById(R.id.radio_tomorrow);
		tabGroup = (RadioGroup) findViewById(R.id.radio_group_schedule);
		tabGroup.setOnCheckedChangeListener(this);

		showtimeList = (ListView) findViewById(R.id.showtime_list);
		showtimeList.setOnItemClickListener(this);

		emptyLayout = (LinearLayout) findViewById(R.id.cinema_detail_empty_layout);
		
		// The listener must be attached before post(), since the response is delivered to it.
		CinemaDetailLoader loader = new CinemaDetailLoader(activity, "http://203.0.113.10:8081/cqCityFilmFM/client/business");
		loader.listener = callback;
		// The request is {head:{digest, action}, body:{callType:3, firmCinemaId, firmId,
		// onlineSeatFlag, tTicketFlag}}. The digest is an MD5 of the action name joined with a
		// fixed constant.
		JSONObject jsonObject = new JSONObject();
		JSONObject headerObject = new JSONObject();
		JSONObject bodyObject = new JSONObject();

		try {
			headerObject.put("digest",
					DigestUtil.digest("cinemaDetailAction<DIGEST_SALT>", "md5"));
			headerObject.put("action", "cinemaDetailAction");
			bodyObject.put("callType", 3);
			bodyObject.put("firmCinemaId", firmCinemaId);
			bodyObject.put("firmId", firmId);
			bodyObject.put("onlineSeatFlag", seatFlag);
			bodyObject.put("tTicketFlag", ticketFlag);

			jsonObject.put("head", headerObject);
			jsonObject.put("body", bodyObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		StringEntity entity = null;
		try {
			Log.d(TAG, jsonObject.toString());
			// The whole JSON text is encrypted with DesUtil and sent as a UTF-8 string body.
			entity = new StringEntity(DesUtil.encrypt(jsonObject.toString(),
					"<DES_KEY>"), "UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		loader.post(entity);
	}

	/**
	 * position indexes the same list the adapter was built from, which is todayList or
	 * tomorrowList depending on isFirstTab. The chosen session's fields, plus the label of the
	 * active tab, are passed to the seat screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(this.getActivity(), CinemaSeatActivity.class);
		if (isFirstTab) {
			i.putExtra("seqNo", detailBean.result.showList.get(selectedIndex).todayList.get(position).seqno);
			i.putExtra("firmId", detailBean.result.showList.get(selectedIndex).todayList.get(position).firmId);
			i.putExtra("scheduleTime", detailBean.result.showList.get(selectedIndex).todayList.get(position).scheduleTime);
			i.putExtra("price", detailBean.result.showList.get(selectedIndex).todayList.get(position).price);
			i.putExtra("hallName", detailBean.result.showList.get(selectedIndex).todayList.get(
					position).hallName);
		} else {
			i.putExtra("seqNo", detailBean.result.showList.get(selectedIndex).tomorrowList.get(position).seqno);
			i.putExtra("firmId", detailBean.result.showList.get(selectedIndex).tomorrowList.get(position).firmId);
			i.putExtra("scheduleTime", detailBean.result.showList.get(selectedIndex).tomorrowList.get(position).scheduleTime);
			i.putExtra("price", detailBean.result.showList.get(selectedIndex).tomorrowList.get(position).price);
			i.putExtra("hallName", detailBean.result.showList.get(selectedIndex).tomorrowList.get(
					position).hallName);
		}
		i.putExtra("filmName", detailBean.result.showList.get(selectedIndex).filmName);
		i.putExtra("cinemaName", cinemaName);
		i.putExtra("scheduleDay", (isFirstTab ? firstTabButton : secondTabButton).getText().toString());
		startActivity(i);
	}

	/**
	 * Scales the selected poster up and every other visible poster down. setFillAfter keeps each
	 * view at its final scale after the animation ends.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.cinemapage_film_magnify);
		Animation minifyAnimation = AnimationUtils.loadAnimation(activity,
				R.anim.cinemapage_film_minify);
		animation.setFillAfter(true);
		minifyAnimation.setFillAfter(true);
		view.startAnimation(animation);
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) != view) {
				parent.getChildAt(i).startAnimation(minifyAnimation);
			}
		}
		// Showtimes are rebuilt only when the position actually changes, so reselecting the same
		// poster does not recreate the list.
		if (selectedIndex != position) {
			selectedIndex = position;
			updateShowtimes(detailBean);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
