/*
 * Turns the lottery hall JSON response into a list of TicketHall entries, one per known game key.
 * The web load base class calls paserJSON with the raw response text. Keys are tried in the fixed
 * order of the types array, so the list keeps that order rather than the JSON's. Each entry's type
 * is the key it came from.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.ticket.entity.TicketHall;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 购彩大厅
 * 
 *
 */

public class TicketHallManagerNew extends AbstractWebLoadManager<List<TicketHall>> {

    private static final String TAG = TicketHallManagerNew.class.getSimpleName();

    /**
     * Top-level keys looked up in the response; every section is read with the same field layout.
     */
    private String[] types = new String[] {
            "ssq","fc3d","qlc","sfp","dlt", "basketball"
    };

    public TicketHallManagerNew(Context context, String url) {
        super(context, url);
    }

    @Override
    protected List<TicketHall> paserJSON(String t) {
        // Stays null when the text is null or the conversion yields no object, so callers can tell
        // a failed parse (null) from a response with no usable sections (empty list).
        List<TicketHall> ticketHalls = null; 
        
        if (t != null) {
            Log.d(TAG, t);
            
            JSONObject jsonObject = DataUtils.stringToJsonObject(t);
            
            if (jsonObject != null && !"{}".equals(jsonObject)) {
                ticketHalls = new ArrayList<TicketHall>();
                
                for (int i = 0; i < types.length; i++) {
                    JSONObject rootJsonObject = jsonObject.optJSONObject(types[i]);
                    
                    // An absent section, or one that prints as an empty object, adds no entry;
                    // e.g. {"ssq":{},"dlt":{...}} gives a single entry of type dlt.
                    if (rootJsonObject != null && !"{}".equals(rootJsonObject.toString())) {
                        TicketHall ticketHall = new TicketHall();
                        
                        ticketHall.setType(types[i]);
                        ticketHall.setDesc(rootJsonObject.optString("desc"));
                        ticketHall.setKaijiang(rootJsonObject.optString("kaijiang"));
                        ticketHall.setIskj(rootJsonObject.optString("iskj"));
                        ticketHall.setCurqihao(rootJsonObject.optString("curqihao"));
                        // istz is the only boolean field; the others use optString, which gives an
                        // empty string for a missing key.
                        ticketHall.setIstz(rootJsonObject.optBoolean("istz"));
                        ticketHall.setStartTime(rootJsonObject.optString("startTime"));
                        ticketHall.setEndTime(rootJsonObject.optString("endTime"));
                        ticketHall.setSystemCurDate(rootJsonObject.optString("systemCurDate"));
                        ticketHall.setKj_qihao(rootJsonObject.optString("kj_qihao"));
                        ticketHall.setIsDisplay(rootJsonObject.optString("isDisplay"));
                        ticketHall.setDesc2(rootJsonObject.optString("desc2"));
                        ticketHall.setProperty(rootJsonObject.optString("property"));
                        ticketHall.setIpcurl(rootJsonObject.optString("ipcurl"));
                        ticketHall.setSeqid(rootJsonObject.optString("seqid"));

                        ticketHalls.add(ticketHall);
                    }
                }
            }
        }
        
        return ticketHalls;
    }
}
