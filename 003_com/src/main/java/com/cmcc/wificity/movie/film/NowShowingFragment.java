/*
 * Shows the films now showing, as a poster gallery with a detail panel and as a list. onCreateView
 * finds the views, attaches the gallery, list and buy-button listeners, and posts an encrypted
 * film-list request. NowShowingCallback fills films and the adapters, GalleryItemSelectedListener
 * sets selectedFilm and the detail texts, and HideTimerHandler hides the index after
 * hideDelayMillis.
 */
package com.cmcc.wificity.movie.film;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.adapter.MovieListAdapter;
import com.cmcc.wificity.movie.adapter.PosterTagAdapter;
import com.cmcc.wificity.movie.config.GlobalFlags;
import com.cmcc.wificity.movie.bean.CinemaScheduleBean;
import com.cmcc.wificity.movie.bean.Film;
import com.cmcc.wificity.movie.loader.FilmListLoader;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.cmcc.wificity.movie.view.MovieGallery;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载当前正在热映的电影
 * */
public final class NowShowingFragment extends BaseMovieFragment {

	/**
	 * These fields are package-private because the callback and listener classes read and write
	 * them directly.
	 */
	List<Film> films;
	PosterTagAdapter galleryAdapter;
	MovieListAdapter listAdapter;
	MovieGallery gallery;
	ListView filmList;
	TextView indexView, titleView, infoView, cinemaCountView, sessionCountView, commentView;
	private Button buyButton;
	/**
	 * Stays null until the gallery first reports a selection, and the buy button does nothing
	 * until then.
	 */
	Film selectedFilm;

	private RelativeLayout emptyLayout;

	/**
	 * Milliseconds the "n / total" index stays visible after the last gallery selection.
	 */
	int hideDelayMillis = 1000;
	/**
	 * The handler is created with the fragment, on the thread that constructs the fragment.
	 */
	Handler hideHandler = new HideTimerHandler(this);
	
	private LoadListener<CinemaScheduleBean> callback = new NowShowingCallback(this);

	@Override
	public final View onCreateView(LayoutInflater lf, ViewGroup container, Bundle savedInstanceState) {
		View view = lf.inflate(R.layout.movie_fragment_movie_ticket, null);
		gallery = (MovieGallery) view.findViewById(R.id.movie_preview_gallery);
		filmList = (ListView) view.findViewById(R.id.movie_film_list);
		titleView = (TextView) view.findViewById(R.id.movie_item_title);
		infoView = (TextView) view.findViewById(R.id.movie_item_info);
		cinemaCountView = (TextView) view.findViewById(R.id.movie_item_cinema_count);
		sessionCountView = (TextView) view.findViewById(R.id.movie_item_session_count);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.movie_gallery_container);
		buyButton = (Button) view.findViewById(R.id.movie_item_buy_btn);
		commentView = (TextView) view.findViewById(R.id.movie_item_comment);
		indexView = (TextView) view.findViewById(R.id.movie_item_index);

		// The listeners are attached before the request is sent, so they are in place when the
		// callback sets the adapters.
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		gallery.setOnItemClickListener(new GalleryFilmClickListener(this));
		filmList.setOnItemClickListener(new ListFilmClickListener(this));
		buyButton.setOnClickListener(new BuyButtonClickListener(this));
		
		FilmListLoader loader = new FilmListLoader(getActivity(),
				"http://203.0.113.10:8081/cqCityFilmFM/client/business");
		// 构造加密数据
		JSONObject topObject = new JSONObject(); // 服务器接收的所有数据
		JSONObject headObject = new JSONObject();
		JSONObject bodyObject = new JSONObject();
		// The request is {head:{digest, action}, body:{type, callType}}. The digest is the action
		// name joined with the request key and passed through DigestUtil with "md5".
		try {
			String digest = "filmListAction" + "YOUR_REQUEST_KEY";
			digest = DigestUtil.digest(digest, "md5");
			headObject.put("digest", digest);
			headObject.put("action", "filmListAction");

			bodyObject.put("type", "1");
			bodyObject.put("callType", "3");
			topObject.put("head", headObject);
			topObject.put("body", bodyObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		StringEntity jsonEntity = null;
		try {
			// If the StringEntity constructor throws, the listener is not set and nothing is
			// posted.
			jsonEntity = new StringEntity(DesUtil.encrypt(topObject.toString(), "YOUR_DES_KEY"));
			loader.listener = callback;
			loader.post(jsonEntity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return view;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		//log
		PageAccessLog.logPageAccess(getActivity(), "YOUR_APP_ID", PageAccessLog.joinFields(this.getClass().getName(), "", "看电影正在热映"));
		super.onCreate(savedInstanceState);
	}

	/**
	 * Shows the film list when GlobalFlags.enabled is set, and otherwise shows the layout that
	 * contains the gallery. It uses views assigned in onCreateView, so it must be called only
	 * after the view has been created.
	 */
	public final void updateEmptyState() {
		if (GlobalFlags.enabled) {
			emptyLayout.setVisibility(View.GONE);
			filmList.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			filmList.setVisibility(View.GONE);
		}
	}

}
