/*
 * Shows winning-ticket notices one at a time, from a serialized PrizeNoticeList passed in the
 * intent, starting at the last entry and stepping back toward the first. The field notice_times is
 * the shared index into that list. onCreate sets it, or restores it after a rotation. The close,
 * back and go-to-bet actions each move it down by one and refresh the two texts. The screen ends
 * once the first entry is dismissed. Share captures the root layout as a JPEG on external storage
 * and offers it, with text, through a chooser.
 */
package com.cmcc.wificity.lotteryticket.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.MyBetListActivity;
import com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNotice;
import com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNoticeList;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;

import java.io.File;
import java.io.FileOutputStream;

// 中奖信息提醒activity
public class WinningRemindActivity extends BaseFragmentActivity {
	// 多张票中奖信息中提醒的次数
	private int notice_times = 0;
	private TextView prizenotice, prizenotice_money;
	private Button btn_close, btn_share, btn_gotobet;
	private int list_size = 0;
	PrizeNoticeList list = new PrizeNoticeList();
	private String lotteryType, money;
	private Activity mActivity;
	private RelativeLayout rootView;
	/**
	 * Directory for the share image; catchView writes and the share branch attaches the same file
	 * name here.
	 */
	private final String FILE_SAVEPATH = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/wicity/images/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_winningremind);
		mActivity = getActivity();

		list = (PrizeNoticeList) EncodeSerializableObject.getSerializableExtra(getIntent(),
				"PrizeNoticeList");
		// A missing or empty list ends the activity at once, because init reads an entry by index.
		if (list == null || list.getList() == null || list.getList().size() == 0) {
			finish();
			return;
		}
		list_size = list.getList().size();
		// 获取屏蔽横竖屏后的启动此activity的次数
		if (savedInstanceState != null && savedInstanceState.containsKey("times")) {
			notice_times = savedInstanceState.getInt("times", 0);
		} else {
			notice_times = list_size - 1;
		}

		init();
	}

	private void init() {
		rootView = (RelativeLayout) findViewById(R.id.rlayout);
		prizenotice = (TextView) findViewById(R.id.prizanotice);
		prizenotice_money = (TextView) findViewById(R.id.prizanotice_money);

		btn_close = (Button) findViewById(R.id.btn_close);
		btn_gotobet = (Button) findViewById(R.id.btn_gotobet);
		btn_share = (Button) findViewById(R.id.btn_share);

		btn_close.setOnClickListener(mListener);
		btn_gotobet.setOnClickListener(mListener);
		btn_share.setOnClickListener(mListener);

		for (int i = 0; i < list.getList().size(); i++) {
		}
		// Shows the entry at the current index; the same four lines repeat after every step of the
		// index.
		money = list.getList().get(notice_times).getMoney();
		lotteryType = list.getList().get(notice_times).getLotteryType();
		prizenotice_money.setText("奖金" + money + "元");
		prizenotice.setText(lotteryType + "中奖啦！");
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// 捕获横竖屏时的数据
		notice_times = savedInstanceState.getInt("times", 0);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 保存横竖屏时的数据
		outState.putInt("times", notice_times);
		super.onSaveInstanceState(outState);
	}

	private View.OnClickListener mListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_share:
				// Captures the screen first so the attached file holds the notice currently shown.
				catchView();
				String share_value = "我使用【重庆城】中头彩中奖啦！奖金" + money + "元！确实好用，推荐大家都来体验一把。"
						+ "【重庆城】下载：http://download.example";
				Intent intent = new Intent(Intent.ACTION_SEND);
				File f = new File(FILE_SAVEPATH + "cptshareimage.jpg");
				Uri imgUri = Uri.fromFile(f);
				if (imgUri != null) {
					intent.putExtra(Intent.EXTRA_STREAM, imgUri);
					intent.setType("image/jpeg");
					intent.putExtra("sms_body", share_value);
				} else {
					intent.setType("text/plain");
				}
				intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
				intent.putExtra(Intent.EXTRA_TEXT, share_value);

				startActivity(Intent.createChooser(intent, "分享方式"));
				break;
			case R.id.btn_gotobet:
				Intent bet_intent = new Intent(mActivity, MyBetListActivity.class);
				// Maps the displayed lottery name to the SEARCH_TYPE code MyBetListActivity
				// filters by; any other name, including null, falls back to "sfp".
				if ("双色球".equals(lotteryType)) {
					bet_intent.putExtra("SEARCH_TYPE", "ssq");
				} else if ("福彩3D".equals(lotteryType)) {
					bet_intent.putExtra("SEARCH_TYPE", "fc3dq");
				} else if ("七乐彩".equals(lotteryType)) {
					bet_intent.putExtra("SEARCH_TYPE", "qlc");
				} else if ("竞彩篮球".equals(lotteryType)) {
					bet_intent.putExtra("SEARCH_TYPE", "basketball");
				} else {
					bet_intent.putExtra("SEARCH_TYPE", "sfp");
				}
				startActivity(bet_intent);

				// At index 0 a finish is requested, yet the refresh below still runs and
				// redisplays entry 0.
				if (notice_times == 0) {
					finish();
				}
				if (notice_times > 0) {
					notice_times--;
				}
				money = list.getList().get(notice_times).getMoney();
				lotteryType = list.getList().get(notice_times).getLotteryType();
				prizenotice_money.setText("奖金" + money + "元");
				prizenotice.setText(lotteryType + "中奖啦！");
				break;
			case R.id.btn_close:
				// Close at the first entry ends the screen; otherwise it steps back one, e.g.
				// index 2 becomes 1, and redraws.
				if (notice_times == 0) {
					finish();
					break;
				}
				if (notice_times > 0) {
					notice_times--;
				}

				money = list.getList().get(notice_times).getMoney();
				lotteryType = list.getList().get(notice_times).getLotteryType();
				prizenotice_money.setText("奖金" + money + "元");
				prizenotice.setText(lotteryType + "中奖啦！");

				break;

			default:
				break;
			}
		}
	};

	/**
	 * 截屏
	 */
	private void catchView() {
		// The drawing cache must be enabled before getDrawingCache can return the rendered layout.
		rootView.setDrawingCacheEnabled(true);

		Bitmap bm = Bitmap.createBitmap(rootView.getDrawingCache());
		saveBitmap(FILE_SAVEPATH + "cptshareimage.jpg", bm);
	}

	// 保存图片文件
	private void saveBitmap(String path, Bitmap data) {
		// An empty path skips writing. Missing parent folders are created, the bitmap is written
		// as JPEG at quality 100, and any exception is swallowed, so sharing goes on with whatever
		// file exists.
		if (!TextUtils.isEmpty(path)) {
			try {
				File saveToFile = new File(path);
				File parentDir = saveToFile.getParentFile();
				if (parentDir != null && !parentDir.exists()) {
					parentDir.mkdirs();
				}
				FileOutputStream os = new FileOutputStream(saveToFile);
				data.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				os.close();
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back mirrors close: it finishes at index 0 and otherwise walks one entry toward the
		// start.
		if (notice_times == 0) {
			finish();
		} else {
			if (notice_times > 0) {
				notice_times--;
			}
			money = list.getList().get(notice_times).getMoney();
			lotteryType = list.getList().get(notice_times).getLotteryType();
			prizenotice_money.setText("奖金" + money + "元");
			prizenotice.setText(lotteryType + "中奖啦！");
		}
	}

}
