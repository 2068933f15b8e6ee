/*
 * Handles the board-load reply. It clears the fragment's pending flag and parses the JSON. When
 * resultCode is "200" and data.totalSize is "1", it opens a new-student screen chosen by a stored
 * preference. Every other outcome shows a toast. Each UI step first checks getActivity(), because
 * it returns null once the fragment is detached from its activity, and the reply can arrive after
 * that.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

final class BoardLoadListener implements UcConnect.ResponseCallback {
    final BoardLoadClickListener owner;

    BoardLoadListener(BoardLoadClickListener newstudentclicklistener)
    {
        this.owner = newstudentclicklistener;
    }

    @Override
    public final void onResult(String result)
    {
        System.out.println((new StringBuilder("\u65B0\u751F\u5B9D\u5178\u5F00\u5173\u6570\u636E:")).append(result).toString());
        // Cleared before any parsing, so every outcome, including a null result or a JSON error,
        // lets BoardLoadClickListener accept clicks again.
        owner.fragment.dataChanged = false;
        if(result != null)
            try
            {
                // The whole reply must be a JSON object, and its "data" value is itself a string
                // that is parsed again as a second object.
                JSONObject jsonObject = new JSONObject(result);
                String resultCode = jsonObject.getString("resultCode");
                // Both getString calls throw JSONException when their key is missing. That lands
                // in the catch below, which shows the connection error toast.
                JSONObject info = new JSONObject(jsonObject.getString("data"));
                if(resultCode != null && "200".equals(resultCode))
                {
                    // Starts empty, so a reply without totalSize falls through to the "not open"
                    // toast instead of throwing.
                    String isOpen = "";
                    if(info.has("totalSize"))
                        isOpen = info.getString("totalSize");
                    // Only the exact string "1" opens a screen. For example, totalSize "0" or "2"
                    // shows the toast branch below.
                    if("1".equals(isOpen) && owner.fragment.getActivity() != null)
                    {
                        Intent intent = new Intent();
                        SharedPreferences sp = owner.fragment.getActivity().getSharedPreferences("letter", Context.MODE_PRIVATE);
                        // Reads the "isReadLetter" flag from the private "letter" preferences,
                        // defaulting to false. A user with no stored value is sent to
                        // NewStuLetterActivity; once the flag is true, NewStuMainActivity opens
                        // instead.
                        boolean isReadLetter = sp.getBoolean("isReadLetter", false);
                        if(isReadLetter)
                            intent.setClass(owner.fragment.getActivity(), NewStuMainActivity.class);
                        else
                            intent.setClass(owner.fragment.getActivity(), NewStuLetterActivity.class);
                        // The college id and name are read from the fragment at the moment the
                        // reply arrives, not when the click happened.
                        intent.putExtra("collegeId", owner.fragment.collegeId);
                        intent.putExtra("collegeName", owner.fragment.collegeName);
                        owner.fragment.startActivity(intent);
                    } else
                    if(owner.fragment.getActivity() != null)
                        Toast.makeText(owner.fragment.getActivity(), "\u6682\u672A\u5F00\u542F\uFF0C\u656C\u8BF7\u671F\u5F85!", Toast.LENGTH_SHORT).show();
                } else
                if(owner.fragment.getActivity() != null)
                    Toast.makeText(owner.fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
            catch(JSONException e)
            {
                // Any JSON error, including a missing key or an invalid "data" string, ends here
                // and shows the connection-error toast.
                e.printStackTrace();
                if(owner.fragment.getActivity() != null)
                    Toast.makeText(owner.fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
        else
        if(owner.fragment.getActivity() != null && owner.fragment.getActivity() != null)
            Toast.makeText(owner.fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT).show();
    }
}
