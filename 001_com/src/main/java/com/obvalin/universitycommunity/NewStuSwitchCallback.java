/*
 * Handles the reply to the freshman-section switch query sent by CampusTabChangeListener. With
 * resultCode "200" and a totalSize of "1" in the data object, it opens either the letter screen or
 * the main freshman screen, forwarding the tab activity's collegeId and collegeName. It then
 * finishes that activity; any other value shows a toast. It clears the activity's isLoading flag
 * first and closes the progress dialog at the end, which releases the guard set by the tab
 * listener.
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

final class NewStuSwitchCallback implements UcConnect.ResponseCallback {
    final CampusTabChangeListener parent;
    
    NewStuSwitchCallback(CampusTabChangeListener campustabitemchangelistener) {
        this.parent = campustabitemchangelistener;
    }

    @Override
    public final void onResult(String response) {
        System.out.println("新生宝典开关数据:" + response);

        // Cleared before parsing, so a failed or unexpected reply still lets the user tap again.
        parent.activity.isLoading = false;
        if (response != null) {
            try {
                JSONObject responseJson = new JSONObject(response);
                // getString throws if a key is missing, and data is parsed before resultCode is
                // checked, so a reply that lacks either one lands in the catch block with the same
                // error toast.
                String resultCode = responseJson.getString("resultCode");

                // 解析返回的data串中的JSONObject
                JSONObject jsonObject = new JSONObject(responseJson.getString("data"));
                if (resultCode != null && "200".equals(resultCode)) {
                    String switchStatus = "";
                    String totalSizeKey = "totalSize";
                    if(jsonObject.has(totalSizeKey)){
                        switchStatus = jsonObject.getString(totalSizeKey);
                    }
                    // 开关为真
                    if ("1".equals(switchStatus)) {
                        Intent intent = new Intent();
                        SharedPreferences letter = parent.activity.getSharedPreferences("letter", Context.MODE_PRIVATE);
                        // Until isReadLetter is stored as true in the letter preferences, the user
                        // is sent to the letter screen first.
                        boolean readLetter = letter.getBoolean("isReadLetter", false);
                        if (readLetter) {
                            intent.setClass(parent.activity, NewStuMainActivity.class);
                        } else {
                            intent.setClass(parent.activity, NewStuLetterActivity.class);
                        }

                        intent.putExtra("collegeId", parent.activity.getIntent().getStringExtra("collegeId"));
                        intent.putExtra("collegeName", parent.activity.getIntent().getStringExtra("collegeName"));
                        parent.activity.startActivity(intent);
                        // The tab activity is finished, so going back from the freshman screens
                        // does not return to it.
                        parent.activity.finish();
                    } else {
                        Toast.makeText(parent.activity, "暂未开启，敬请期待!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(parent.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(parent.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(parent.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        }

        // 隐藏进度对话框
        if (parent.activity.progressDialog != null) {
            parent.activity.progressDialog.dismiss();
        }
    }
}
