/*
 * Shows upcoming films as a poster gallery above a card list. onCreateView inflates the layout,
 * attaches the gallery and list listeners, and immediately posts a DES-encrypted JSON request
 * through FilmListLoader. ComingSoonCallback later fills films and both adapters, so those fields
 * stay null until the response arrives. Either the list or an empty layout is shown, depending on
 * GlobalFlags.enabled, and GalleryHideHandler hides the gallery index label on message 1.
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
import com.cmcc.wificity.movie.adapter.MovieCardAdapter;
import com.cmcc.wificity.movie.adapter.PosterTagAdapter;
import com.cmcc.wificity.movie.bean.CinemaScheduleBean;
import com.cmcc.wificity.movie.bean.Film;
import com.cmcc.wificity.movie.config.GlobalFlags;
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

public final class ComingSoonFragment extends BaseMovieFragment {
    MovieCardAdapter listAdapter;
    PosterTagAdapter galleryAdapter;
    List<Film> films;
    MovieGallery gallery;
    ListView filmList;
    TextView titleView;
    TextView infoView;
    TextView countView;
    TextView reviewView;
    TextView indexView;
    private RelativeLayout emptyLayout;
    private Button retryButton;
    int gallerySwitchDelay = 1000;
    /**
     * Hides indexView when it receives a message whose what is 1.
     */
    Handler hideHandler = new GalleryHideHandler(this);
    Film selectedFilm;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_coming_soon_activity, null);
        gallery = (MovieGallery) view.findViewById(R.id.gallery);
        filmList = (ListView) view.findViewById(R.id.movie_list);
        titleView = (TextView) view.findViewById(R.id.title);
        infoView = (TextView) view.findViewById(R.id.content);
        countView = (TextView) view.findViewById(R.id.comment_value);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.no_data_layout);
        retryButton = (Button) view.findViewById(R.id.retry_btn);
        reviewView = (TextView) view.findViewById(R.id.summary);
        indexView = (TextView) view.findViewById(R.id.gallery_index);
        // Gallery selection, gallery clicks and list clicks go to separate listener classes, each
        // given this fragment as owner.
        gallery.setOnItemSelectedListener(new ComingSoonItemSelectedListener(this));
        gallery.setOnItemClickListener(new FilmClickListener(this));
        filmList.setOnItemClickListener(new FilmItemClickListener(this));

        // The request is sent from onCreateView, so the film list is fetched again every time the
        // view is rebuilt.
        FilmListLoader loader = new FilmListLoader(h(), "http://203.0.113.10:8081/cqCityFilmFM/client/business");
        JSONObject root = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // The digest is an MD5 of the action name joined to a fixed suffix, and the action
            // field repeats the same name.
            head.put("digest", DigestUtil.digest("filmListActionYOUR_DIGEST_SALT", "md5"));
            head.put("action", "filmListAction");
            body.put("type", "2");
            body.put("callType", "3");
            root.put("head", head);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The whole JSON text is DES-encrypted and sent as the POST body; the listener is
            // assigned before post so the loader has it when the request starts.
            StringEntity entity = new StringEntity(DesUtil.encrypt(root.toString(), "YOUR_DES_KEY"));
            loader.listener = loadCallback;
            loader.post(entity);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Visibility is set once here from the global flag; the load callback does not change it.
        updateListVisibility();
        return view;
    }

    @Override
    public final void a(Bundle bundle) {
        // Reports a page access with the class name and a fixed page title, then calls the
        // superclass method.
        PageAccessLog.report(
                h(),
                "YOUR_APP_ID",
                PageAccessLog.buildPageInfo(getClass().getName(), "",
                        "看电影即将上映"));
        super.a(bundle);
    }

    /**
     * The empty layout and the list are always set to opposite visibility.
     */
    public final void updateListVisibility() {
        if (GlobalFlags.enabled) {
            emptyLayout.setVisibility(View.GONE);
            filmList.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            filmList.setVisibility(View.GONE);
        }
    }

    /**
     * Created during field initialization, which runs before onCreateView, so it is ready when the
     * request is posted.
     */
    private LoadListener<CinemaScheduleBean> loadCallback = new ComingSoonCallback(this);
}
