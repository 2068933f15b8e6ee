/*
 * Shows the user's message count in the fragment's userNumberText. It reads resultCode and the
 * "data" string from the reply. On "200" with non-empty data, it parses data as JSON and copies
 * its messageCount into the text view. A null reply, another code or empty data shows a
 * connection-error toast. Any exception is only printed.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONObject;

final class MessageCountListener implements UcConnect.ResponseCallback {
    final CampusBBSFragment fragment;

    MessageCountListener(CampusBBSFragment campusbbsfragment)
    {
        this.fragment = campusbbsfragment;
    }

    @Override
    public final void onResult(String result)
    {
        System.out.println((new StringBuilder("\u63A5\u53E3\u6570\u636E:")).append(result).toString());
        if(result == null)
        {
            if(fragment.getActivity() != null && fragment.getActivity() != null)
                Toast.makeText(fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else
        if(result != null)
            try
            {
                JSONObject jsonObject = new JSONObject(result);
                // Both values stay null when their key is missing, so a missing key leads to the
                // error toast rather than an exception.
                String resultCode = null;
    			if(jsonObject.has("resultCode"))
    			{
    				resultCode = jsonObject.getString("resultCode");
    			}
    			String data=null;
    			
    			if(jsonObject.has("data"))
                	data=jsonObject.getString("data");
                if(resultCode != null && !"".equals(resultCode) && "200".equals(resultCode))
                {
                    if(data != null && !"".equals(data))
                    {
                        // "data" holds JSON text that is parsed again. For example, a data value
                        // of {"messageCount":"3"} sets the text to "3".
                        JSONObject jo = new JSONObject(data);
                        // Without a messageCount key the label keeps its old text, and no toast is
                        // shown.
                        if(jo.has("messageCount"))
                        {
                            String count = jo.getString("messageCount");
                            fragment.userNumberText.setText(count);
                        }
                    } else
                    if(fragment.getActivity() != null)
                        Toast.makeText(fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
                } else
                if(fragment.getActivity() != null)
                    Toast.makeText(fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
            catch(Exception e)
            {
                // Catches every Exception, including ones thrown while setting the text, and shows
                // no toast for them.
                e.printStackTrace();
            }
    }
}
