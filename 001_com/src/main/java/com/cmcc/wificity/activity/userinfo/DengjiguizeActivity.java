/*
 * Shows the level rules screen: two rule texts from string resources above a list of levels loaded
 * from the server. onCreate binds an empty list at once, then posts a "grade.query" request for
 * the first page of up to 20 entries. LevelLoadListener receives the result together with this
 * activity so it can hand the levels to showLevels.
 */
package com.cmcc.wificity.activity.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.userinfo.award.EmLevelLoader;
import com.cmcc.wificity.activity.userinfo.bean.EmLevelBean;
import com.cmcc.wificity.activity.userinfo.adapter.LevelAdapter;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.elderen.client.StringUtil;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class DengjiguizeActivity extends WicityBaseCommenActivity {

	private ListView listView;
	LayoutInflater inflater;
	private TextView contentText ;
	private TextView formulaText ;
	/**
	 * Builds a new LevelAdapter on each call. A null list leaves the current adapter in place.
	 */
	void showLevels(List<EmLevelBean> levels){
		if(levels!=null) {
			LevelAdapter adapter = new LevelAdapter(this, levels);
			listView.setAdapter(adapter);
		}
	}

	private AbstractWebLoadManager.OnWebLoadListener<List<EmLevelBean>> loadListener = new LevelLoadListener(this);

	/**
	 * If building the JSON throws, the empty string is returned and becomes the request body.
	 */
	public String getTicketJsonString() {
		String jsonString = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("method", "grade.query");
			JSONObject paramsJson = new JSONObject();
			paramsJson.put("pageNo", "1");
			paramsJson.put("pageSize","20");
			jsonObject.put("params", paramsJson);
			jsonString = jsonObject.toString();
		} catch (Exception e) {
		}

		return jsonString;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jilitixi_list);
		listView = (ListView) findViewById(R.id.jilitixi_listview);
		listView.setDividerHeight(0);
		this.inflater = LayoutInflater.from(this);
		View header = inflater.inflate(R.layout.jilitixi_dengji_list_header, null);
		TextView textView = (TextView) header.findViewById(R.id.dengjimiaoshu_tv);
		textView.setVisibility(View.VISIBLE);
		// The header is added before showLevels sets the first adapter, as older ListView versions
		// require, and it is marked not selectable.
		listView.addHeaderView(header, null, false);
		showLevels(new ArrayList<EmLevelBean>());
		((TitleView) findViewById(R.id.title)).setTilte("等级规则");
		contentText = (TextView) findViewById(R.id.text_content);
		formulaText = (TextView) findViewById(R.id.text_content_suanfa);

		// StringUtil.ToDBC is applied to both resource texts before they are shown.
		contentText.setText(StringUtil.ToDBC(getString(R.string.guize_jieshao)));
		formulaText.setText(StringUtil.ToDBC(getString(R.string.guize_jieshao_suanfa)));
		EmLevelLoader loader = new EmLevelLoader(this, ServerConfig.serverUrl);
		// If building the StringEntity throws, the error is only logged, no request is sent and
		// the list stays empty.
		try {
			StringEntity params = new StringEntity(getTicketJsonString(), "UTF-8");
			loader.setManagerListener(loadListener );
			loader.startManager(params);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
}
