/*
 * Lists nearby cinemas and opens the cinema detail screen for a tapped one. Cinemas set before the
 * view is built are bound during view creation; setCinemas binds a list that arrives later, but
 * only if no adapter exists yet. Both paths show the empty view for an empty list. A tap reads the
 * row back from the adapter and sends its id, firm, seat and ticket flags, name, address, phone
 * and coordinates as extras.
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
import com.cmcc.wificity.movie.bean.NearbyCinemaBean;
import com.cmcc.wificity.movie.adapter.NearbyCinemaAdapter;
import com.cmcc.wificity.movie.bean.NearbyCinemaBean.Result;
import com.cmcc.wificity.movie.util.PageAccessLog;

import java.util.List;

public class NearbyCinemaFragment extends BaseMovieFragment implements AdapterView.OnItemClickListener{
    
    /**
     * Public and also written by setCinemas; null until data arrives.
     */
    public List<NearbyCinemaBean.Result> cinemas;
    
    private NearbyCinemaAdapter nearbyAdapter;
    
    private ListView listView;
    
    private LinearLayout emptyView;
    
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.nearby_cinemas, null);
        emptyView = (LinearLayout) v.findViewById(R.id.empty_view);
        listView = (ListView) v.findViewById(R.id.cinema_list_view);
        
        // A null or empty list leaves the list view without an adapter and shows the empty view.
        if(cinemas != null && cinemas.size() > 0) {
            nearbyAdapter = new NearbyCinemaAdapter(h(), cinemas);
            listView.setAdapter(nearbyAdapter);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        listView.setOnItemClickListener(this);
        
        return v;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        //看电影-影院-默认影院-埋点
        PageAccessLog.logPageAccess(h(), "YOUR_APP_ID", PageAccessLog.joinFields(getClass().getName(), "", "看电影影院默认影院"));
        super.a(savedInstanceState);
    }

    /**
     * Uses listView and emptyView whenever the list is non-null, so the view must be built first.
     * Once an adapter exists, later lists are stored but not shown.
     */
    public void setCinemas(List<NearbyCinemaBean.Result> cinemas) {
        this.cinemas = cinemas;
        if(nearbyAdapter == null && cinemas != null) {
            if(cinemas.size() > 0) {
                nearbyAdapter = new NearbyCinemaAdapter(h(), cinemas);
                listView.setAdapter(nearbyAdapter);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        // The cast requires the adapter's getItem to return the Result row at that position.
        NearbyCinemaBean.Result cinema = (NearbyCinemaBean.Result) arg0.getAdapter().getItem(arg2);
        
        Intent intent = new Intent(h(), CinemaDetailActivity.class);
        // The extra keys match the ones CinemaClickListener sends, so the detail screen gets the
        // same fields from either list; here the coordinates are sent as strings.
        intent.putExtra("firm_cinema_id", cinema.FIRM_CINEMA_ID);
        intent.putExtra("firm_id", cinema.FIRM_ID);
        intent.putExtra("seat_flag", cinema.ONLINE_SEAT_FLAG);
        intent.putExtra("ticket_flag", cinema.T_TICKET_FLAG);
        intent.putExtra("cinema_name", cinema.FIRM_CINEMA_NAME);
        intent.putExtra("cinema_address", cinema.ADDRESS);
        intent.putExtra("cinema_phone", cinema.PHONE);
        intent.putExtra("cinema_latitude", cinema.LATITUDE);
        intent.putExtra("cinema_longitude", cinema.LONGITUDE);
        startActivity(intent);
    }
}
