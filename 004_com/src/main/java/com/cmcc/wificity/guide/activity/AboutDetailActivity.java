package com.cmcc.wificity.guide.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wificity.guide.ActivityCollector;
import com.cmcc.wificity.guide.R;
import com.cmcc.wificity.guide.request.ArticleContentParser;
import com.cmcc.wificity.guide.view.GuideTitleView;
import com.cmcc.wificity.plus.core.utils.des.Des;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 指南文章详情页面：按 article_id 请求文章内容
 */
public class AboutDetailActivity extends BaseActivity {

	TextView titleTextView;
	TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity_article);
		ActivityCollector.activities.add(this);
		GuideTitleView titleView = (GuideTitleView) findViewById(R.id.titleView);
		titleView.getDetailTextView().setText("详情");
		titleTextView = (TextView) findViewById(R.id.article_title);
		contentView = (TextView) findViewById(R.id.article_content);
		requestArticle(getIntent().getStringExtra("article_id"));
	}

	@Override
	public void onDestroy() {
		ActivityCollector.activities.remove(this);
		super.onDestroy();
	}

	private void requestArticle(String articleId) {
		ArticleContentParser parser = new ArticleContentParser(getActivity(),
				"http://203.0.113.10:8080/cqCityAppFM/goverInfo/goverInfoAction.action");
		StringEntity entity = null;
		try {
			JSONObject obj = new JSONObject();
			obj.put("service_name", "getGoverArticleContent");
			obj.put("accessType", "01");
			obj.put("userId", "");
			obj.put("token", "");
			obj.put("article_id", articleId);
			entity = new StringEntity(Des.encrypt(obj.toString(), "YOUR_ENCRYPTION_KEY"), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		parser.b = new AboutDetailCallback(this);
		parser.startManager(entity);
	}
}
