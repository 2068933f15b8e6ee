/*
 * Shows the cinemas screening the film chosen in MovieCinemaBuyActivity, grouped by area in an
 * expandable list. onCreateView wires the views, builds a head/body JSON request from static film
 * and location fields, encrypts it and posts it. AreaCinemaCallback fills cinemaGroups and adapter
 * when the reply arrives, and AreaCinemaClickListener reads them on taps. Each time the view is
 * created, a new request is sent.
 */
package com.cmcc.wificity.movie.film;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.activity.MovieCinemaBuyActivity;
import com.cmcc.wificity.movie.adapter.CinemaListAdapter;
import com.cmcc.wificity.movie.bean.CinemaGroupBean;
import com.cmcc.wificity.movie.loader.CountyCinemaLoader;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.PageAccessLog;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求片名所属影院列表
 * 
 */
public class AreaCinemaFragment extends BaseMovieFragment {

	private static final String TAG = AreaCinemaFragment.class.getSimpleName();
	/**
	 * The fields below are package-private so the callback and click listener can set and read
	 * them directly.
	 */
	ExpandableListView cinemaList;
	LinearLayout emptyView;
	List<CinemaGroupBean> cinemaGroups;
	CinemaListAdapter adapter;

	@Override
	public final View onCreateView(LayoutInflater lf, ViewGroup container, Bundle savedInstanceState) {
		View view = lf.inflate(R.layout.movie_fragment_area_cinemas, null);
		emptyView = (LinearLayout) view.findViewById(R.id.movie_empty_view);
		cinemaList = (ExpandableListView) view.findViewById(R.id.movie_cinema_groups_elv);
		// Passing null removes the default expand/collapse indicator from the groups.
		cinemaList.setGroupIndicator(null);// 去掉自带group指示符号
		cinemaList.setOnChildClickListener(new AreaCinemaClickListener(this));

		// 请求电影所属影院列表
		CountyCinemaLoader loader = new CountyCinemaLoader(getActivity(),
				"http://203.0.113.10:8081/cqCityFilmFM/client/business");
		// 构造加密数据
		JSONObject topObject = new JSONObject(); // 服务器接收的所有数据
		JSONObject headObject = new JSONObject();
		JSONObject bodyObject = new JSONObject();
		// The request is {head:{digest, action}, body:{filmName, callType, longitude, latitude}}.
		// The digest is the action name joined with the request key and passed through DigestUtil
		// with "md5".
		try {
			String digest = "filmNearbyAreaCinemaAction" + "YOUR_REQUEST_KEY";
			digest = DigestUtil.digest(digest, "md5");
			headObject.put("digest", digest);
			headObject.put("action", "filmNearbyAreaCinemaAction");

			bodyObject.put("filmName", MovieCinemaBuyActivity.filmName);
			bodyObject.put("callType", "3");
			bodyObject.put("longitude", MovieCinemaBuyActivity.longitude);
			bodyObject.put("latitude", MovieCinemaBuyActivity.latitude);
			topObject.put("head", headObject);
			topObject.put("body", bodyObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			// The listener is set before post so the callback can receive onStart. If the
			// StringEntity constructor throws, neither the listener nor the post runs, so no
			// request or loading indicator appears.
			StringEntity jsonEntity = new StringEntity(DesUtil.encrypt(topObject.toString(), "YOUR_DES_KEY"));
			loader.listener = new AreaCinemaCallback(this);
			loader.post(jsonEntity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return view;
	}
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The page visit is logged before super.onCreate. getActivity is already available here
		// because the fragment is attached before onCreate runs.
		PageAccessLog.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog.joinFields(this.getClass().getName(), "",
				"看电影购票所属影院"));
		super.onCreate(savedInstanceState);
	}

}
