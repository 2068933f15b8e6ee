/*
 * Yields the "Data" string of a JSON reply, passed through ToolHelper.unescape, when its "Result"
 * flag is true; a false or missing flag, or text DataUtils cannot parse, gives null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class TicketHallManager extends AbstractWebLoadManager<Object>{

    public TicketHallManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String jsonData) {
		String result = null;
		JSONObject obj = DataUtils.stringToJsonObject(jsonData);
		if(obj != null){
			// optBoolean gives false for a missing key, which leads to the null result.
			boolean resultBooleanValue = obj.optBoolean("Result");
			if(resultBooleanValue){
				String data = obj.optString("Data");
				result = ToolHelper.unescape(data);
			}
		}
		return result;
    }
    
}
