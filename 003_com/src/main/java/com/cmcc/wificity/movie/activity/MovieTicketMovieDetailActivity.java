/*
 * Shows one film's details and lets the user expand the synopsis, comment on the film or go on to
 * buying. onCreate binds the views, shows the poster from the "filmImage" extra, attaches the
 * empty still and comment lists to their adapters and calls loadDetail. loadDetail posts an
 * encrypted filmDetailAction request whose result goes to detailCallback. The comment button sends
 * signed-out users to a login activity and signed-in users to MovieTicketCommentActivity with
 * request code 100; coming back from that request runs loadDetail again. The two join helpers turn
 * ImageBean lists into the comma-separated form that MovieStillDetailActivity splits.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.FilmCommentAdapter;
import com.cmcc.wificity.movie.adapter.StillAdapter;
import com.cmcc.wificity.movie.bean.CommentBean;
import com.cmcc.wificity.movie.bean.ImageBean;
import com.cmcc.wificity.movie.bean.MovieBean;
import com.cmcc.wificity.movie.loader.FilmDetailParser;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.cmcc.wificity.movie.view.SrollListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieTicketMovieDetailActivity extends MovieBaseActivity implements
		View.OnClickListener {
	TextView yearView, typeView, countryView, actorView, durationView,
			synopsisView, synopsisFullView;
	private TextView expandButton;
	private ImageView expandIcon;
	private LinearLayout buyContainer;
	Gallery stillGallery;
	StillAdapter stillAdapter;
	FilmCommentAdapter commentAdapter;
	/**
	 * These are the same list objects given to the adapters in onCreate, and both start empty.
	 */
	List<ImageBean> stillList;
	List<CommentBean> commentList;

	private ImageView posterView;
	private DisplayImageOptions posterOptions;
	private ImageButton commentButton;
	ImageView arrowView;
	SrollListView commentListView;
	private TextView titleView;
	TextView scoreView;
	RatingBar ratingBar;
	TextView ratingCountView;
	View backButton;
	/**
	 * False while the short synopsis is shown.
	 */
	private boolean expanded = false;
	/**
	 * Request code for the comment screen. onActivityResult matches the literal 100, so changing
	 * only this value would stop the reload.
	 */
	private final int requestCode = 100;
	private Button buyButton;

	/**
	 * Receives the result of every loadDetail call, both the first one and each reload.
	 */
	private LoadListener<MovieBean> detailCallback = new MovieDetailCallback(
			this);

	/**
	 * Builds the same head/body envelope as the comment submit, with action filmDetailAction, the
	 * filmId extra and callType "3". It encrypts the JSON text and posts it through a new
	 * FilmDetailParser on each call.
	 */
	private void loadDetail() {
		FilmDetailParser parser = new FilmDetailParser(getActivity(),
				"http://203.0.113.10:8081/cqCityFilmFM/client/business");
		JSONObject json = new JSONObject();
		JSONObject head = new JSONObject();
		JSONObject body = new JSONObject();
		String action = "filmDetailAction";
		try {
			head.put("digest", DigestUtil.digest(action + "YOUR_DIGEST_SALT", "md5"));
			head.put("action", action);
			body.put("filmId", getIntent().getStringExtra("filmId"));
			body.put("callType", "3");

			json.put("head", head);
			json.put("body", body);

		} catch (JSONException e) {
			// A JSON error is printed, and the request still goes out with whatever was put before
			// it.
			e.printStackTrace();
		}

		try {
			// Built without a charset argument, unlike the comment request, which passes UTF-8.
			StringEntity entity = new StringEntity(DesUtil.encrypt(json
					.toString(), "YOUR_DES_KEY"));
			parser.listener = detailCallback;
			parser.post(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	// Joins the url of each image in the list, separated by commas.
	static String joinStillUrls(MovieTicketMovieDetailActivity activity,
			List list) {
		// Adds a comma after every URL but the last: "a" and "b" give "a,b", a single URL stands
		// alone, and an empty list gives an empty string. The activity argument is never read, and
		// every element must be an ImageBean or the cast throws.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			buffer.append(((ImageBean) list.get(i)).url);
			if (i < list.size() - 1) {
				buffer.append(",");
			}
		}
		return buffer.toString();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only code 100, the comment screen, triggers a reload, whatever resultCode is; the login
		// screen's code 0 does not.
		switch (requestCode) {
		case 100:
			loadDetail();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			finish();
			break;
		case R.id.activity_movie_detail_spread:
			// Flips expanded in place and branches on the new value: true shows the full synopsis
			// and the narrow icon, false brings back the short synopsis and the spread icon.
			if (!(expanded = !expanded)) {
				synopsisFullView.setVisibility(View.GONE);
				synopsisView.setVisibility(View.VISIBLE);
				expandButton.setText("展开");
				expandIcon
						.setBackgroundResource(R.drawable.movie_detail_spread);
			} else {
				synopsisFullView.setVisibility(View.VISIBLE);
				synopsisView.setVisibility(View.GONE);
				expandButton.setText("收缩");
				expandIcon
						.setBackgroundResource(R.drawable.movie_detail_narrow);
			}
			break;
		case R.id.activity_movie_detail_comment_button:
			// Signed-out users go to a login activity named by a string, with request code 0.
			// Signed-in users get the comment screen with filmId and their user details as extras.
			if (!LoginSession.getInstance(getActivity()).isLoggedIn()) {
				LoginSession.getInstance(getActivity());
				Intent intent = LoginSession.newIntent();
				intent.setClassName(getActivity(),
						"com.cmcc.wificity.activity.WicityValidationLoginActivity");
				startActivityForResult(intent, 0);
			} else {
				Intent commentIntent = new Intent(getActivity(),
						MovieTicketCommentActivity.class);
				commentIntent.putExtra("filmId", getIntent().getStringExtra("filmId"));
				commentIntent.putExtra("userId", LoginSession.getInstance(getActivity())
						.getString("user_userId"));
				commentIntent.putExtra("userName", LoginSession.getInstance(getActivity())
						.getString("username"));
				commentIntent.putExtra("userImg", LoginSession.getInstance(getActivity())
						.getString("userlogourl"));
				startActivityForResult(commentIntent, requestCode);
			}
			break;
		case R.id.activity_movie_detail_buy:
			Intent intent = new Intent(getActivity(),
					MovieCinemaBuyActivity.class);
			// Only the film name is passed on to the buy screen.
			intent.putExtra("filmName", getIntent().getStringExtra("filmName"));
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageAccessLog
				.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog
						.joinFields(getClass().getName(), "", "看电影影片详情"));

		setContentView(R.layout.activity_movie_ticket_movie_detail);
		// Uses default_poster for an empty URI, for a failed load and while loading, and caches
		// images in memory and on disc.
		posterOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().showImageForEmptyUri(R.drawable.default_poster)
				.showImageOnFail(R.drawable.default_poster)
				.showStubImage(R.drawable.default_poster).build();
		backButton = (LinearLayout) findViewById(R.id.top_bar_back);
		backButton.setOnClickListener(this);
		yearView = (TextView) findViewById(R.id.activity_movie_detail_year);
		typeView = (TextView) findViewById(R.id.activity_movie_detail_type);
		countryView = (TextView) findViewById(R.id.activity_movie_detail_country);
		actorView = (TextView) findViewById(R.id.activity_movie_detail_actor);
		durationView = (TextView) findViewById(R.id.activity_movie_detail_duration);
		synopsisView = (TextView) findViewById(R.id.activity_movie_detail_synopsis);
		synopsisFullView = (TextView) findViewById(R.id.activity_movie_detail_synopsis2);
		expandButton = (TextView) findViewById(R.id.activity_movie_detail_spread);
		expandButton.setOnClickListener(this);
		expandIcon = (ImageView) findViewById(R.id.activity_movie_detail_icon);
		titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setText(getIntent().getStringExtra("filmName"));

		ratingBar = (RatingBar) findViewById(R.id.activity_movie_detail_score_rating);
		ratingCountView = (TextView) findViewById(R.id.activity_movie_detail_score_comment);
		scoreView = (TextView) findViewById(R.id.activity_movie_detail_score);
		stillGallery = (Gallery) findViewById(R.id.activity_movie_detail_gallery);
		stillList = new ArrayList<ImageBean>();
		commentList = new ArrayList<CommentBean>();

		posterView = (ImageView) findViewById(R.id.activity_movie_detail_poster);
		commentButton = (ImageButton) findViewById(R.id.activity_movie_detail_comment_button);
		arrowView = (ImageView) findViewById(R.id.activity_movie_detail_arrow);
		commentListView = (SrollListView) findViewById(R.id.activity_movie_detail_mylistview);
		commentButton.setOnClickListener(this);
		buyButton = (Button) findViewById(R.id.activity_movie_detail_buy);
		buyButton.setOnClickListener(this);

		// The poster comes straight from the "filmImage" extra, before any detail loads.
		ImageLoader.getInstance().displayImage(
				getIntent().getStringExtra("filmImage"), posterView,
				posterOptions);
		posterView.setBackgroundResource(R.drawable.poster_background);
		buyContainer = (LinearLayout) findViewById(R.id.activity_movie_detail_buy_container);
		// Shown only when "isBuyAble" is true. A missing extra defaults to false, which leaves the
		// layout's own visibility as it is.
		if(getIntent().getBooleanExtra("isBuyAble", false)) 
			buyContainer.setVisibility(View.VISIBLE);

		stillGallery.setAdapter(new StillAdapter(getActivity(), stillList));
		commentListView.setAdapter(new FilmCommentAdapter(getActivity(), commentList));
		stillGallery.setOnItemClickListener(new MovieStillClickListener(MovieTicketMovieDetailActivity.this));
		// Called last, once every view, adapter and listener is in place.
		loadDetail();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/** 剧照地址以逗号连接，交给剧照浏览页 */
	String getList(List<ImageBean> stills) {
		// Puts a comma before every URL except the first, so the output matches joinStillUrls: "a"
		// and "b" give "a,b".
		StringBuilder urls = new StringBuilder();
		for (int i = 0; i < stills.size(); i++) {
			if (i > 0) {
				urls.append(",");
			}
			urls.append(stills.get(i).url);
		}
		return urls.toString();
	}

}
