/*
 * Hosts the cinema home page, whose radio group switches between two child tabs: nearby cinemas
 * and cinemas grouped by area. View creation starts a location client that scans every second and
 * shows a loading dialog. The two static request methods build a JSON head and body from the
 * stored coordinates, encrypt the text and post it; NearbyCinemaListCallback or
 * AreaCinemaListCallback receives the reply. Loaded lists kept in cinemas and cinemaGroups are
 * handed to the matching child fragment when its tab is selected.
 */
package com.cmcc.wificity.movie.film;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.CinemaGroupBean;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean.Result;
import com.cmcc.wificity.movie.loader.CountyCinemaLoader;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.loader.NearbyCinemaParser;
import com.cmcc.wificity.movie.util.DesUtil;
import com.cmcc.wificity.movie.util.DigestUtil;
import com.cmcc.wificity.movie.util.PageAccessLog;
import com.pelvirex.plugin.support.v4.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 影院首页
 *
 */
public class CinemaMapFragment extends BaseMovieFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    static final String TAG = CinemaMapFragment.class.getSimpleName();

    private ViewGroup container;
    
    /**
     * Created the first time the area tab is shown; it is null before that.
     */
    CinemaGroupFragment areaFragment;

    /**
     * Set in the activity-created step, and requestNearbyCinemas passes it to its loader, so that
     * request has to come after this step.
     */
    Activity activity;

    LocationClient locationClient;

    /**
     * Starting coordinates. Both request methods send whatever values these fields hold at call
     * time, so a new location must be written here before a request is made.
     */
    double latitude = 29.529804;
    double longitude = 106.577015;

    /**
     * Created with this fragment and attached to the nearby cinema loader in requestNearbyCinemas.
     */
    LoadListener<NearbyCinemaBean> requestCallback = new NearbyCinemaListCallback(this);
    
    NearbyCinemaFragment nearbyFragment;
    
    /**
     * Last loaded area groups; onCheckedChanged pushes them to areaFragment only when they are
     * non-null.
     */
    List<CinemaGroupBean> cinemaGroups;
    

    /**
     * Last loaded nearby cinemas; onCheckedChanged pushes them to nearbyFragment only when they
     * are non-null.
     */
    List<NearbyCinemaBean.Result> cinemas;

    // 请求附近影院列表
    static void requestNearbyCinemas(CinemaMapFragment fragment) {
        // The reply is delivered to the fragment's shared requestCallback, which is set on the
        // loader before post runs.
        NearbyCinemaParser loader = new NearbyCinemaParser(fragment.activity,
                "http://203.0.113.10:8081/cqCityFilmFM/client/business");
        loader.listener = fragment.requestCallback;
        JSONObject request = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // The head carries an md5 digest of the action name followed by a fixed suffix,
            // alongside the action name itself.
            head.put("digest", DigestUtil.digest("nearbyCinemaActionYOUR_DIGEST_SALT", "md5"));
            head.put("action", "nearbyCinemaAction");
            // callType is sent as the number 3 here, while the area request sends it as the string
            // "3".
            body.put("callType", 3);
            body.put("longitude", fragment.longitude);
            body.put("latitude", fragment.latitude);
            request.put("head", head);
            request.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringEntity entity;
        try {
            // The whole JSON text is encrypted with DesUtil and posted as a UTF-8 string body.
            entity = new StringEntity(DesUtil.encrypt(request.toString(), "YOUR_KEY"), "UTF-8");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
            // If the charset is rejected, the entity is null and post still runs with it.
            entity = null;
        }
        loader.post(entity);
    }

    // 请求按区域分组的影院列表
    static void requestAreaCinemas(CinemaMapFragment fragment) {
        // Uses h() directly rather than the stored activity field.
        CountyCinemaLoader loader = new CountyCinemaLoader(fragment.h(),
                "http://203.0.113.10:8081/cqCityFilmFM/client/business");
        JSONObject request = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            head.put("digest", DigestUtil.digest("nearbyAreaCinemaActionYOUR_DIGEST_SALT", "md5"));
            head.put("action", "nearbyAreaCinemaAction");
            body.put("callType", "3");
            body.put("longitude", fragment.longitude);
            body.put("latitude", fragment.latitude);
            request.put("head", head);
            request.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The body is encrypted the same way but built with StringEntity's default charset.
            // AreaCinemaListCallback is attached after post returns, and not at all if building
            // the entity throws.
            loader.post(new StringEntity(DesUtil.encrypt(request.toString(), "YOUR_KEY")));
            loader.listener = new AreaCinemaListCallback(fragment);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.movie_cinema_home_pag, null);
        RadioGroup group = (RadioGroup) v.findViewById(R.id.classRG);
        group.setOnCheckedChangeListener(this);
        this.container = (ViewGroup) v.findViewById(R.id.sub_root);
        
        // A new location client is created for each built view and stopped in b(). It allows GPS,
        // reports bd09ll coordinates and uses a scan span of 1000 ms.
        locationClient = new LocationClient(h());
        LocationReceiver locationListener = new LocationReceiver(this);
        locationClient.registerLocationListener(locationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
        showLoadingDialog("正在加载...");
        return v;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The activity reference is taken after the base step, and the nearby tab is opened as the
        // default.
        activity = h();
        switchTab(NearbyCinemaFragment.class.getSimpleName());
        //看电影-影院埋点
        PageAccessLog.logPageAccess(h(), "YOUR_APP_ID", PageAccessLog.joinFields(getClass().getName(), "", "看电影影院"));
    }

    

    /**
     * Looks up the fragment registered under tabId and the one currently in sub_root. If there is
     * none for tabId yet, it creates the matching child and registers it under that tag; otherwise
     * it reuses the one found. Tags are the child classes' simple names.
     */
    private void switchTab(String tabId) {
        com.pelvirex.plugin.support.v4.app.FragmentManager manager = getFragmentManager();
        com.pelvirex.plugin.support.v4.app.FragmentTransaction transaction = manager.a();
        Fragment nextFragment = manager.a(tabId);
        Fragment currentFragment = manager.a(R.id.sub_root);
        if (nextFragment == null) {
            if (currentFragment != null) {
                transaction.c(currentFragment);
            }
            // Any tab id other than the nearby one creates the area fragment.
            if(tabId.equals(NearbyCinemaFragment.class.getSimpleName())) {
                nearbyFragment = new NearbyCinemaFragment();
                transaction.a(R.id.sub_root, nearbyFragment, tabId);
            } else {
                areaFragment = new CinemaGroupFragment();
                transaction.a(R.id.sub_root, areaFragment, tabId);
            }
            
        } else {
            if (currentFragment != null) {
                transaction.c(currentFragment);
            }
            transaction.d(nextFragment);
        }
        transaction.a();
    }
    @Override
    public void onClick(View v) {
        // No ids are handled, so every click falls to default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void b() {
        // Stops the location client only if it exists and is running, then defers to the base
        // class.
        if(locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        super.b();
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reacts only when the button has become checked.
        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
            if(checkedId == R.id.classRB1) {
                switchTab(NearbyCinemaFragment.class.getSimpleName());
                // When switchTab creates the child, the field was set just above; otherwise it
                // still holds the child created on an earlier visit to this tab.
                if(cinemas != null) {
                    nearbyFragment.setCinemas(cinemas);
                }
            } else {
                switchTab(CinemaGroupFragment.class.getSimpleName());
                if(cinemaGroups != null) {
                    areaFragment.setCinemaGroups(cinemaGroups);
                }
            }
            
        }

    }
}
