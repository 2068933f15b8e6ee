/*
 * Lets the user buy coupon tickets for a cinema. onCreate posts two encrypted requests: one loads
 * the tips, handled by QuanRulesCallback, and one loads the ticket list, handled by
 * CouponListCallback. The gallery selection picks a ticket type, the plus and minus buttons set
 * the quantity, and updatePrice shows unit price times quantity. The validate button makes the
 * user log in, then checks the phone number with QuanAuthCallback. The dialog's confirm button
 * posts the order, whose result goes to OrderCreateCallback.
 */
package com.cmcc.wificity.movie.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.ScreeningAdapter;
import com.cmcc.wificity.movie.bean.TicketBean;
import com.cmcc.wificity.movie.loader.ContentListLoader;
import com.cmcc.wificity.movie.loader.FlagResultParser;
import com.cmcc.wificity.movie.loader.PayOrderParser;
import com.cmcc.wificity.movie.loader.TicketPriceLoader;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.cmcc.wificity.movie.view.CustomToast;
import com.cmcc.wificity.movie.view.MovieGallery;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieTicketQuanActivity extends MovieBaseActivity implements OnClickListener, OnItemSelectedListener{

	/**
	 * Both of its buttons route to onClick, which dismisses the dialog before doing anything else.
	 */
	Dialog ticketDialog;
	
	MovieGallery galleryView;
	View backLayout;
	TextView tipsText;
	
	private TextView countText;
	private TextView priceText;
	private EditText phoneEdit;
	private Button clearPhoneButton;
	private Button validateButton;
	private Button increaseButton;
	private Button decreaseButton;
	/**
	 * The quantity starts at 1. The minus button never takes it below 1, and choosing another
	 * gallery item resets it to 1.
	 */
	private int ticketCount = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageAccessLog.logPageAccess(getActivity(),"YOUR_APP_ID",
				PageAccessLog.joinFields(this.getClass().getName(),"","看电影购券"));
		setContentView(R.layout.movie_ticket_quan_layout);

		backLayout = (LinearLayout)findViewById(R.id.movie_head_back_layout);
		backLayout.setOnClickListener(this);
		
		phoneEdit = (EditText)findViewById(R.id.movie_quan_phone_edittext);
		galleryView = (MovieGallery)findViewById(R.id.movie_ticket_gallery_view);
		countText = (TextView)findViewById(R.id.movie_quan_count_text);
		priceText = (TextView)findViewById(R.id.movie_quan_money_text);
		tipsText = (TextView)findViewById(R.id.movie_quan_tips_text);
		increaseButton = (Button)findViewById(R.id.movie_quan_plus_btn);
		decreaseButton = (Button)findViewById(R.id.movie_quan_sub_btn);
		clearPhoneButton = (Button)findViewById(R.id.movie_quan_clear_btn);
		validateButton = (Button)findViewById(R.id.movie_quan_validate_btn);
		validateButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
		
		// The phone field is pre-filled from the login session. It is filled again after a
		// successful login in onActivityResult.
		phoneEdit.setText(LoginSession.getInstance(getActivity()).getString("phone"));
		
		galleryView.setOnItemSelectedListener(this);
		
		View ticketView = LayoutInflater.from(getActivity()).inflate(R.layout.movie_ticket_dialog_view, null);
		
		Button confirmButton = (Button)ticketView.findViewById(R.id.movie_dialog_confirm);
		Button cancelButton = (Button)ticketView.findViewById(R.id.movie_dialog_cancel);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		ticketDialog = new Dialog(getActivity(),R.style.movie_dialog);
		ticketDialog.setCanceledOnTouchOutside(false);
		ticketDialog.setContentView(ticketView);
		
		// each request is a head/body JSON document, DES-encrypted before posting
		ContentListLoader rules = new ContentListLoader(getActivity(),"http://203.0.113.1:8081/cqCityFilmFM/client/business");
		JSONObject rulesRequest = new JSONObject();
		JSONObject rulesHead = new JSONObject();
		JSONObject rulesBody = new JSONObject();
		
		try {
			// The digest is the MD5 of the action name joined to the salt, so each action carries
			// its own digest.
			rulesHead.put("digest", DigestUtil.digest("tipsActionYOUR_DIGEST_SALT", "md5"));
			rulesHead.put("action", "tipsAction");
			rulesBody.put("type", "1");
			rulesRequest.put("head", rulesHead);
			rulesRequest.put("body", rulesBody);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			StringEntity rulesEntity = new StringEntity(DesUtil.encrypt(rulesRequest.toString(),"YOUR_KEY"),"UTF-8");
			rules.post(rulesEntity);
			rules.listener = new QuanRulesCallback(this);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		Intent intent = getIntent();
		TicketPriceLoader loader = new TicketPriceLoader(getActivity(),"http://203.0.113.1:8081/cqCityFilmFM/client/business");
		JSONObject request = new JSONObject();
		JSONObject head = new JSONObject();
		JSONObject body = new JSONObject();
		try {
			head.put("digest", DigestUtil.digest("tTicketListActionYOUR_DIGEST_SALT", "md5"));
			head.put("action", "tTicketListAction");
			// The cinema and firm ids come from the launching intent's extras, and the order
			// request reads the same extras again.
			body.put("firmCinemaId", intent.getStringExtra("firmCinemaId"));
			body.put("firmId", intent.getStringExtra("firmId"));
			request.put("head", head);
			request.put("body",body);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			StringEntity entity = new StringEntity(DesUtil.encrypt(request.toString(),"YOUR_KEY"),"UTF-8");
			loader.listener = new CouponListCallback(this);
			loader.post(entity);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}//onCreate
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		switch(requestCode){
		case 0:
			if(resultCode==RESULT_OK){
				phoneEdit.setText(LoginSession.getInstance(getActivity()).getString("phone"));
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.movie_head_back_layout:
			finish();
			break;
		case R.id.movie_quan_clear_btn:
			phoneEdit.setText("");
			break;
		case R.id.movie_quan_validate_btn:
			// When the user is not logged in, the login screen is started and the case ends, so
			// the user must tap validate again after logging in.
			if(!LoginSession.getInstance(getActivity()).isLoggedIn()){
				LoginSession.getInstance(getActivity());
				Intent intent = LoginSession.newIntent();
				intent.setClassName(getActivity(), "com.cmcc.wificity.activity.WicityValidationLoginActivity");
				startActivityForResult(intent, 0);
				break;
			}
			// Only the length is checked here: any 11 characters pass and go to the server for
			// checking.
			if(phoneEdit.getText().length()==11){
				FlagResultParser loader = new FlagResultParser(getActivity(),"http://203.0.113.1:8081/cqCityFilmFM/client/business");
				JSONObject request = new JSONObject();
				JSONObject head = new JSONObject();
				JSONObject body = new JSONObject();
				try {
					head.put("digest", DigestUtil.digest("validateMobileActionYOUR_DIGEST_SALT", "md5"));
					head.put("action", "validateMobileAction");
					body.put("callType","3");
					body.put("phone", phoneEdit.getText());
					request.put("head", head);
					request.put("body",body);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					StringEntity entity = new StringEntity(DesUtil.encrypt(request.toString(),"YOUR_KEY"));
					loader.listener = new QuanAuthCallback(this);
					loader.post(entity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}else{
				CustomToast.create(getActivity(), "请输入正确的11位手机号码").show();
			}
			break;
		case R.id.movie_quan_plus_btn:
			ticketCount++;
			// countText mirrors ticketCount, and the order request reads its "num" value from this
			// text rather than from the field.
			countText.setText(ticketCount+"");
			updatePrice();
			break;
		case R.id.movie_quan_sub_btn:
			if(ticketCount>1){
				ticketCount--;
			}
			countText.setText(ticketCount+"");
			updatePrice();
			break;
		case R.id.movie_dialog_cancel:
			if(ticketDialog.isShowing()){
				ticketDialog.dismiss();
			}
			break;
		case R.id.movie_dialog_confirm:
			if(ticketDialog.isShowing()){
				ticketDialog.dismiss();
			}
			// With no tickets loaded, confirm only closes the dialog. Otherwise the ticket at
			// selectedPosition is ordered.
			if(tickets!=null&&!tickets.isEmpty()){
				Intent intent = getIntent();
				TicketBean ticket = tickets.get(selectedPosition);
				PayOrderParser loader = new PayOrderParser(getActivity(),"http://203.0.113.1:8081/cqCityFilmFM/client/business");
				JSONObject request = new JSONObject();
				JSONObject head = new JSONObject();
				JSONObject body = new JSONObject();
				try {
					head.put("digest", DigestUtil.digest("createTTicketOrderActionYOUR_DIGEST_SALT", "md5"));
					head.put("action", "createTTicketOrderAction");
					
					body.put("callType","3");
					body.put("firmCinemaId", intent.getStringExtra("firmCinemaId"));
					body.put("firmId", intent.getStringExtra("firmId"));
					body.put("cinemaName", intent.getStringExtra("cinemaName"));
					body.put("phone", phoneEdit.getText().toString());
					
					// The buyer and token ids are read from the login session at the moment of
					// confirming.
					body.put("buyerId", LoginSession.getInstance(getActivity()).getString("user_userId"));
					body.put("tokenId", LoginSession.getInstance(getActivity()).getString("usertokenId"));
					body.put("id", ticket.id);
					body.put("num", countText.getText().toString());
					// Only the unit price is sent; the quantity goes separately as "num".
					body.put("price", ticket.ticketPrice);
					body.put("periodDate", ticket.periodDate);
					body.put("type", ticket.type);
					request.put("head", head);
					request.put("body",body);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					StringEntity entity = new StringEntity(DesUtil.encrypt(request.toString(),"YOUR_KEY"),"UTF-8");
					loader.listener = new OrderCreateCallback(this);
					loader.post(entity);
				} catch (java.nio.charset.UnsupportedCharsetException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * BigDecimal keeps decimal prices exact. For example, a price of " 35.5 " is trimmed, and 3
	 * tickets give "￥106.5". With no tickets loaded the total shown is ￥0, and a non-numeric price
	 * throws NumberFormatException.
	 */
	private void updatePrice(){
		BigDecimal price=BigDecimal.ZERO;
		if(tickets!=null&&!tickets.isEmpty()){
			price = new BigDecimal(tickets.get(selectedPosition).ticketPrice.trim());
		}
		priceText.setText("￥"+price.multiply(BigDecimal.valueOf(ticketCount)).toPlainString());
	}

	/**
	 * These fields are package-private, so other classes in this package can set them. The tickets
	 * list and selectedPosition must agree, because both updatePrice and confirm index tickets
	 * with selectedPosition.
	 */
	int selectedPosition=0;
	List<TicketBean> tickets;
	ScreeningAdapter ticketAdapter;
	
	String pendingValue;
	String pendingLabel;
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Changing the ticket type resets the quantity to 1, so the raw unit price of the new item
		// is shown without multiplying.
		selectedPosition = position;
		if(!countText.getText().equals("1")){
			countText.setText("1");
			ticketCount=1;
		}
		priceText.setText("￥"+tickets.get(position).ticketPrice);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
