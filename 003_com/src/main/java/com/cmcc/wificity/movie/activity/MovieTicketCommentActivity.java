/*
 * Lets a signed-in user rate and review a film, then posts the review to the server. onCreate
 * binds the views and attaches a rating-bar listener and a text watcher. onClick either finishes
 * on back or, on submit, checks the text length and builds a head/body JSON request. It encrypts
 * that request with DesUtil and posts it through a PlainResultLoader, which reports to the
 * CommentCallback held in callback.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.SeatInfoBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.loader.PlainResultLoader;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.cmcc.wificity.movie.view.CustomToast;


import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieTicketCommentActivity extends MovieBaseActivity implements
		View.OnClickListener {
	private RatingBar ratingBar;
	private EditText commentInput;
	TextView scoreView, hintView;
	private Button submitButton;
	View backButton;

	/**
	 * Created together with the activity and given to each new loader on submit, so every
	 * submission reports to this same object.
	 */
	private LoadListener<SeatInfoBean> callback = new CommentCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back:
			finish();
			break;
		case R.id.activity_movie_comment_submit:
			// Length counts the characters of the editable text. Five characters are rejected with
			// a toast and nothing is sent; six or more go on.
			if (commentInput.getText().length() < 6) {
				CustomToast.create(getActivity(), "请输入至少6个字").show();
				return;
			}

			Intent intent = getIntent();
			String content = commentInput.getText().toString();
			PlainResultLoader loader = new PlainResultLoader(getActivity(),
					"http://203.0.113.10:8081/cqCityFilmFM/client/business");
			JSONObject json = new JSONObject();
			JSONObject head = new JSONObject();
			JSONObject body = new JSONObject();
			String action = "addFilmCommentAction";

			try {
				// The head carries the action twice: as plain text and inside this MD5 digest of
				// the action name joined to a fixed string.
				head.put("digest",
						DigestUtil.digest(action + "YOUR_DIGEST_SALT", "md5"));
				head.put("action", action);
				body.put("callType", "3");
				body.put("filmId", intent.getStringExtra("filmId"));
				// The user fields are read from LoginSession, not from the user extras the caller
				// puts in the intent. Only filmId comes from the intent.
				body.put("userId", LoginSession.getInstance(getActivity())
						.getString("user_userId"));
				body.put("tokenId", LoginSession.getInstance(getActivity())
						.getString("usertokenId"));
				body.put("userName", LoginSession.getInstance(getActivity())
						.getString("username"));
				body.put("userImg", LoginSession.getInstance(getActivity())
						.getString("userlogourl"));
				// The score sent is the text scoreView shows at submit time; the rating bar is not
				// read here.
				body.put("score", scoreView.getText().toString());
				body.put("content", content);

				json.put("head", head);
				json.put("body", body);

			} catch (JSONException e) {
				// On a JSON error the trace is printed, and the request is still sent with
				// whatever fields were put before the failure.
				e.printStackTrace();
			}

			try {
				StringEntity entity = new StringEntity(DesUtil.encrypt(json
						.toString(), "YOUR_DES_KEY"), "UTF-8");
				// Set before post so that this request's result reaches callback.
				loader.listener = callback;
				loader.post(entity);
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				e.printStackTrace();
			}

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageAccessLog
				.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog
						.joinFields(getClass().getName(), "", "看电影评论"));

		setContentView(R.layout.activity_movie_comment);
		backButton = (LinearLayout) findViewById(R.id.top_bar_back);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.activity_movie_comment_submit);
		submitButton.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.activity_movie_comment_comment_input);
		ratingBar = (RatingBar) findViewById(R.id.activity_movie_comment_rating);
		scoreView = (TextView) findViewById(R.id.activity_movie_comment_score);
		hintView = (TextView) findViewById(R.id.activity_movie_comment_hint);
		ratingBar
				.setOnRatingBarChangeListener(new CommentRatingListener(this));
		commentInput.addTextChangedListener(new CommentTextWatcher(this));

	}

}
