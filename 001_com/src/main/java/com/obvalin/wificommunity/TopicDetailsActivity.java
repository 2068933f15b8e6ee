/*
 * Routes to a topic detail screen chosen by the "newbbstype" extra. It closes itself in every
 * case, so it never stays on screen.
 */
package com.obvalin.wificommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.plus.core.views.NewToast;

public class TopicDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "topicid" extra is forwarded unchanged under the same key.
		String boardid = this.getIntent().getStringExtra("topicid");
		String newbbstype = this.getIntent().getStringExtra("newbbstype");
		Intent intent = new Intent();
		// Type "1" means a common post, "2" an activity post and "3" a vote. Calling equals on the
		// literal cannot throw, so a null or unknown type such as "4" falls through to the error
		// toast.
		if ("1".equals(newbbstype) ) {//正常帖
			intent.setClass(this, BBSCommonDetailActivity.class);
			intent.putExtra("topicid", boardid);
			startActivity(intent);
			finish();
		}else if ("2".equals(newbbstype) ){//活动帖
			intent.setClass(this, BBSActionDetailActivity.class);
			intent.putExtra("topicid", boardid);
			startActivity(intent);
			finish();
		}else if ("3".equals(newbbstype)){//投票
			intent.setClass(this, BBSVoteDetailActivity.class);
			intent.putExtra("topicid", boardid);
			startActivity(intent);
			finish();
		}else{
			NewToast.makeToast(
					this.getApplicationContext(), "参数有误，无法进入应用", NewToast.SHOWTIME).show();
			finish();
		}
	}
}
