/*
 * Parses a ticket price response into a TicketListBean, copying code, message and page and
 * building one TicketBean with id, periodDate, ticketPrice and type from each object in the result
 * array. Empty text or text that DataUtils cannot turn into an object gives null.
 */
package com.cmcc.wificity.movie.loader;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.TicketListBean;
import com.cmcc.wificity.movie.bean.TicketBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 票价加载器
 * 
 *
 */
public final class TicketPriceLoader extends HttpLoader<TicketListBean>{

	public TicketPriceLoader(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final TicketListBean parse(String result) {
		TicketListBean ticketDetail = null;
		if(!TextUtils.isEmpty(result)){
			JSONObject json = DataUtils.stringToJsonObject(result);
			if(json==null){
				return null;
			}
			ticketDetail = new TicketListBean();
			ticketDetail.code = json.optString("code");
			ticketDetail.message = json.optString("message");
			ticketDetail.page = json.optString("page");
			// tickets is never null on a returned bean; it is empty when result is missing or not
			// an array, and entries that are not objects are skipped, so its size can be below the
			// array length.
			List<TicketBean> tickets = new ArrayList<TicketBean>();
			if(json!=null){
				JSONArray  sr = json.optJSONArray("result");
				if(sr!=null&&sr.length()>0){
					for(int i = 0;i<sr.length();i++){
						JSONObject ticketJson = sr.optJSONObject(i);
						if(ticketJson!=null){
							TicketBean ticket = new TicketBean();
							ticket.id = ticketJson.optString("id");
							ticket.periodDate = ticketJson.optString("periodDate");
							ticket.ticketPrice = ticketJson.optString("ticketPrice");
							ticket.type = ticketJson.optString("type");
							tickets.add(ticket);
						}
					}
				}
			}
			ticketDetail.tickets = tickets;
		}
		return ticketDetail;
	}
	
}
