/*
 * Lists the cinemas near the stored location that are showing the film chosen in
 * MovieCinemaBuyActivity, and opens a cinema's detail screen when a row is tapped. onCreateView
 * builds the views, then builds, encrypts and posts the nearby-cinema request.
 * NearbyCinemaCallback writes cinemas and adapter back into this fragment when the reply arrives.
 * The fragment is its own item-click listener.
 */
package com.cmcc.wificity.movie.film;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.activity.CinemaDetailActivity;
import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;
import com.cmcc.wificity.movie.adapter.NearbyCinemaAdapter;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean.Result;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.loader.NearbyCinemaParser;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.PageAccessLog;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求默认影院列表
 * 
 */
public final class NearbyCinemaFragment2 extends BaseMovieFragment implements AdapterView.OnItemClickListener {

	/**
	 * listView, adapter and emptyView are package-private because NearbyCinemaCallback sets the
	 * adapter and toggles the empty view.
	 */
	ListView listView;
	NearbyCinemaAdapter adapter;
	LinearLayout emptyView;
	
	public List<Result> cinemas;
	
	/**
	 * One callback instance is created with the fragment and reused for every request sent from
	 * onCreateView.
	 */
	private LoadListener<NearbyCinemaBean> callback = new NearbyCinemaCallback(this);

	@Override
	public final View onCreateView(LayoutInflater lf, ViewGroup parent, Bundle savedInstanceState) {
		View view = lf.inflate(R.layout.movie_fragment_nearby_cinemas, null);
		listView = (ListView) view.findViewById(R.id.movie_nearby_cinemas_lv);
		listView.setOnItemClickListener(NearbyCinemaFragment2.this);
		emptyView = (LinearLayout) view.findViewById(R.id.movie_empty_view);

		// 请求附近电影院列表
		NearbyCinemaParser loader = new NearbyCinemaParser(getActivity(),
				"http://203.0.113.10:8081/cqCityFilmFM/client/business");
		// The listener is set before the request is built and posted so the callback can receive
		// onStart.
		loader.listener = callback;
		// 构造加密数据
		JSONObject topObject = new JSONObject(); // 服务器接收的所有数据
		JSONObject headObject = new JSONObject();
		JSONObject bodyObject = new JSONObject();
		// The request is {head:{digest, action}, body:{callType, longitude, latitude, filmName}}.
		// The digest is the action name joined with the request key and passed through DigestUtil
		// with "md5".
		try {
			String digest = "filmNearbyCinemaAction" + "YOUR_REQUEST_KEY";
			digest = DigestUtil.digest(digest, "md5");
			headObject.put("digest", digest);
			headObject.put("action", "filmNearbyCinemaAction");

			// callType is put as a JSON number here, while the other requests in this package send
			// the string "3".
			bodyObject.put("callType", 3);
			bodyObject.put("longitude", MovieCinemaBuyActivity.longitude);
			bodyObject.put("latitude", MovieCinemaBuyActivity.latitude);
			bodyObject.put("filmName", MovieCinemaBuyActivity.filmName);
			
			topObject.put("head", headObject);
			topObject.put("body", bodyObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		StringEntity jsonEntity = null;
		try {
			// The encrypted text is wrapped with an explicit UTF-8 charset.
			jsonEntity = new StringEntity(DesUtil.encrypt(topObject.toString(), "YOUR_DES_KEY"), "UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		loader.post(jsonEntity);

		return view;
	}
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The page visit is logged before super.onCreate. The fragment is already attached at this
		// point, so getActivity is available.
		PageAccessLog.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog.joinFields(this.getClass().getName(), "", "看电影购票默认影院"));
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The bean is taken from the adapter, not from cinemas, so it matches whatever the list is
		// currently showing.
		Result bean = (Result) (parent.getAdapter().getItem(position));
		Intent intent = new Intent(getActivity(), CinemaDetailActivity.class);
		// These extra keys are the same ones AreaCinemaClickListener sends, so
		// CinemaDetailActivity reads both lists the same way.
		intent.putExtra("firm_cinema_id", bean.FIRM_CINEMA_ID);
		intent.putExtra("firm_id", bean.FIRM_ID);
		intent.putExtra("seat_flag", bean.ONLINE_SEAT_FLAG);
		intent.putExtra("ticket_flag", bean.T_TICKET_FLAG);
		intent.putExtra("cinema_name", bean.FIRM_CINEMA_NAME);
		intent.putExtra("cinema_address", bean.ADDRESS);
		intent.putExtra("cinema_phone", bean.PHONE);
		intent.putExtra("cinema_latitude", bean.LATITUDE);
		intent.putExtra("cinema_longitude", bean.LONGITUDE);
		intent.putExtra("filmName", MovieCinemaBuyActivity.filmName);
		startActivity(intent);
	}
	
}
