/*
 * Parses the forum reply and, when resultCode is "200", posts the "data" array to the fragment's
 * handler as a what=0 message. A null reply, any other code or a JSON error sends nothing, so the
 * handler gets no message in those cases.
 */
package com.obvalin.universitycommunity;

import android.os.Message;

import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ForumListListener implements UcConnect.ResponseCallback {
    final CampusBBSFragment fragment;

    ForumListListener(CampusBBSFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String result)
    {
        if(result != null)
            try
            {
            	System.out.println(result.toString());
                JSONObject jsonObject = new JSONObject(result);
                if(jsonObject.has("resultCode") && "200".equals(jsonObject.getString("resultCode")))
                {
                	// getJSONArray throws if "data" is missing or is not an array. The catch below
                	// then prints the error and no message is sent.
                	JSONArray forums_array = jsonObject.getJSONArray("data");
                	Message message = new Message();
                    message.what=0;
                    message.obj=forums_array;
                    fragment.handler.sendMessage(message);
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
    }
}
