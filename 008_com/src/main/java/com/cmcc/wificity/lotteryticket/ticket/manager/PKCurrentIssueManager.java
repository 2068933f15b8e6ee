/*
 * Parses the current-issue response, whose fields sit at the top level of the JSON object, into
 * one CurrentIssue. It holds the issue number, countdown, and start, end and service times. A null
 * body, or text that does not parse as an object, gives null.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.CurrentIssue;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class PKCurrentIssueManager extends AbstractWebLoadManager<CurrentIssue> {

	public PKCurrentIssueManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected CurrentIssue paserJSON(String json) {
		CurrentIssue csIssue = null;

        if (json == null) {
            return null;
        }

        JSONObject outterJobj = DataUtils.stringToJsonObject(json);
        if (outterJobj == null) {
        	return null;
        }

        csIssue = new CurrentIssue();
        csIssue.setIssue(outterJobj.optString("issue"));
        // optLong gives 0 when countDown is missing or not numeric, so a zero countdown can also
        // mean the value was absent.
        csIssue.setCountDown(outterJobj.optLong("countDown"));
        csIssue.setEndTime(outterJobj.optString("endTime"));
        csIssue.setServiceTime(outterJobj.optString("serviceTime"));
        csIssue.setStartTime(outterJobj.optString("startTime"));

        return csIssue;
	}

}
