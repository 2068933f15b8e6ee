/*
 * A form for rating and commenting on a shop. It reads shop id, name and type from the intent,
 * sets labels and hints from the type, and asks for login with request code 0. Each of the three
 * score fields opens a fresh ScoreDialog, and commit reads each score back from that field's view
 * tag. commit validates the form in a fixed order, builds a CommentInfo, posts 5377 and starts a
 * SendRequestThread; results arrive on handler, a CommentHandler built with this activity. The
 * static helpers let that code dismiss the dialog and clear the form.
 */
package com.obvalin.wifipre;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.common.ScoreDialog;
import com.obvalin.wifipre.model.CommentInfo;
import com.obvalin.wifipre.util.PredeterminedTextHelper;
import com.obvalin.wifipre.util.WicityHelper;
import com.obvalin.wifipre.xml.SubmitComment;

public class ICommentActivity extends BaseActivity implements View.OnClickListener {

	TextView tasteScoreView;
	TextView environmentScoreView, serveScoreView;
	EditText capitaInput, contentInput;
	RatingBar overallRating;

	ProgressDialog progressDialog;
	SubmitComment submitRequest;

	private CheckBox preCapitaCheck;

	private String shopId, shopName, shopType;

	private TextView titleView;

	/**
	 * Filled in onCreate from the first score label, so the error names the same criterion as the
	 * label.
	 */
	private String tasteErrorMessage = "";

	Handler handler = new CommentHandler(this);

	/**
	 * Dismisses only a dialog that exists and is still showing, so it is safe to call more than
	 * once.
	 */
	static void dismissProgressDialog(ICommentActivity activity) {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	// 清空已填写的评分和内容
	static void resetInputs(ICommentActivity activity) {
		// Clearing the tags makes commit treat the three scores as unset again.
		activity.overallRating.setRating(0.0F);
		activity.tasteScoreView.setText("");
		activity.tasteScoreView.setTag(null);
		activity.environmentScoreView.setText("");
		activity.environmentScoreView.setTag(null);
		activity.serveScoreView.setText("");
		activity.serveScoreView.setTag(null);
		activity.capitaInput.setText("");
		activity.contentInput.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.predetermine_i_comment);

		shopId = getIntent().getStringExtra("shopId");
		shopName = getIntent().getStringExtra("shopName");
		shopType = getIntent().getStringExtra("shopType");

		String msg = "商家id=" + shopId;
		msg += "商家Name=" + shopName;
		msg += "商家Type=" + shopType;

		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitle_common_top);

		overallRating = (RatingBar) findViewById(R.id.rbarOverallComment_i_comment);
		tasteScoreView = (TextView) findViewById(R.id.tvTasteScore_i_comment);
		environmentScoreView = (TextView) findViewById(R.id.tvEnvironment_i_comment);
		serveScoreView = (TextView) findViewById(R.id.tvServe_i_comment);
		capitaInput = (EditText) findViewById(R.id.etPreCapita_i_comment);
		contentInput = (EditText) findViewById(R.id.etContent_i_comment);
		preCapitaCheck = (CheckBox) findViewById(R.id.chkPreCapita_i_comment);
		TextView tvLable01 = (TextView) findViewById(R.id.tvScoreLable01_i_comment);
		TextView tvLable02 = (TextView) findViewById(R.id.tvScoreLable04_i_comment);
		// Uses label indices 3 and 5, the same pair the comment list adapter shows.
		tvLable01.setText(PredeterminedTextHelper.getPredeterminedText(this,
				shopType, 3));
		tvLable02.setText(PredeterminedTextHelper.getPredeterminedText(this,
				shopType, 5));
		
		String scoreLabel = tvLable01.getText().toString();
		// Drops the label's last character, so a label like "X:" becomes "X". An empty label would
		// make substring throw.
		scoreLabel = scoreLabel.substring(0, scoreLabel.length() -1);
		
		String clickTargetHint = String.format(
				this.getString(R.string.predetermine_click_to_input_taste_score), scoreLabel);
		tasteScoreView.setHint(clickTargetHint);
		
		int tvCapita = R.string.predetermine_click_to_input_per_capita;

		// These shop types get a spending hint instead of a per-capita one. The literals sit on
		// the left so a null shopType is safe, and the spa check lowercases the type first.
		if ("汽车服务".equals(shopType) || "婚庆礼仪".equals(shopType)
				|| "运动健身".equals(shopType) || "生活服务".equals(shopType)
				|| (shopType != null && "养生spa".equals(shopType.toLowerCase()))) {
			tvCapita = R.string.predetermine_click_to_input_per_monetary;
		}
		
		capitaInput.setHint(tvCapita);		

		tasteErrorMessage = String.format(this.getString(R.string.predetermine_input_taste_score_please), scoreLabel);

		titleView.setText(String.format(
				getString(R.string.predetermine_title_comments), shopName));

		WicityHelper helper = WicityHelper.getInstance(this);
		if (!helper.isLoggedIn()) {
			// Request code 0; onActivityResult closes the screen unless login succeeds.
			startActivityForResult(WicityHelper.buildLoginIntent(), 0);
		}
	}

	public void tasteScore(View v) {
		ScoreDialog dialog = new ScoreDialog(this);
		// Each dialog gets a listener for its own field, which is where that field's tag is set.
		dialog.listener = new FirstChoiceSelectListener(this);
		dialog.show();
	}

	public void environmentScore(View v) {
		ScoreDialog dialog = new ScoreDialog(this);
		dialog.listener = new SecondChoiceSelectListener(this);
		dialog.show();
	}

	public void serveScore(View v) {
		ScoreDialog dialog = new ScoreDialog(this);
		dialog.listener = new ThirdChoiceSelectListener(this);
		dialog.show();
	}

	public void commit(View v) {
		boolean check = true;

		// 检测是否全部完成
		if (overallRating.getRating() == 0) {
			check = false;
			overallRating.requestFocus();
			Toast.makeText(this,
					R.string.predetermine_overall_comment_please, Toast.LENGTH_SHORT)
					.show();
		} else if (tasteScoreView.getTag() == null) {
			check = false;
			tasteScoreView.requestFocus();
			Toast.makeText(this, tasteErrorMessage, Toast.LENGTH_SHORT).show();
		} else if (environmentScoreView.getTag() == null) {
			check = false;
			environmentScoreView.requestFocus();
			Toast.makeText(this,
					R.string.predetermine_input_environment_score_please, Toast.LENGTH_SHORT)
					.show();
		} else if (serveScoreView.getTag() == null) {
			check = false;
			serveScoreView.requestFocus();
			Toast.makeText(this,
					R.string.predetermine_input_serve_score_please, Toast.LENGTH_SHORT)
					.show();
		} else if ("".equals(contentInput.getText().toString().trim())) {
			check = false;
			contentInput.requestFocus();
			Toast.makeText(this,
					R.string.predetermine_input_comment_prompt_please, Toast.LENGTH_SHORT)
					.show();
		}

		if (check) {
			try {
				CommentInfo comment = new CommentInfo();
				// The shop id goes in the comment's id field.
				comment.id = shopId;

				WicityHelper helper = WicityHelper.getInstance(this);
				// Checked again at submit time; if not logged in, login opens and nothing is sent.
				if (helper.isLoggedIn()) {
					comment.userid = helper
							.getPreferenceString("user_userId");
					comment.publisher = helper
							.getPreferenceString("username");

					comment.star = overallRating.getRating();

					// Tags hold the scores set by the score dialog listeners. A non-numeric tag or
					// cost throws here, the user is pointed at the cost field, and nothing is sent.
					comment.taste = Double.parseDouble(tasteScoreView.getTag()
							.toString());
					comment.environment = Double
							.parseDouble(environmentScoreView.getTag()
									.toString());
					comment.service = Double.parseDouble(serveScoreView.getTag()
							.toString());
					// A blank cost leaves comment.cost at its default, and a non-numeric cost is
					// caught below.
					if (capitaInput.getText().toString().trim().length() > 0) {
						comment.cost = Double.parseDouble(capitaInput.getText()
								.toString().trim());
					}

					comment.content = contentInput.getText().toString().trim();

					// The request is stored before the thread starts, because the thread is given
					// this activity rather than the request.
					submitRequest = new SubmitComment(comment, handler);
					submitRequest
							.setHandlerWhat(5376);

					handler.sendEmptyMessage(5377);

					SendRequestThread requestThread = new SendRequestThread(
							this);
					requestThread.start();
				} else {
					startActivityForResult(WicityHelper.buildLoginIntent(), 0);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				capitaInput.requestFocus();
				// Shows the cost field's hint as the message.
				Toast.makeText(this, capitaInput.getHint(), Toast.LENGTH_SHORT)
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnLeft_common_top) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request 0 is handled. Being logged in copies the user id, phone and mail into
		// BaiduMapHelper's static fields; any other outcome closes the form.
		switch (requestCode) {
		case 0:

			if (resultCode == Activity.RESULT_OK) {

				WicityHelper helper = WicityHelper.getInstance(this);
				if (helper.isLoggedIn()) {
					BaiduMapHelper.province = helper
							.getPreferenceString("user_userId");
					BaiduMapHelper.city = helper
							.getPreferenceString("phone");
					BaiduMapHelper.cityCode = helper
							.getPreferenceString("mail");
				} else {
					this.finish();
				}

			} else {
				this.finish();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
