/*
 * Handles the reply for a CampusBBSLoadClickListener owner in the same steps as BoardLoadListener.
 * It clears owner.fragment.dataChanged, then opens NewStuMainActivity or NewStuLetterActivity when
 * resultCode is "200" and data.totalSize is "1". In every other case it shows a toast.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;

import org.json.JSONException;
import org.json.JSONObject;

final class NewStuSwitchListener implements
UcConnect.ResponseCallback {
	final CampusBBSLoadClickListener owner;

	NewStuSwitchListener(CampusBBSLoadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(String result) {
		System.out.println("新生宝典开关数据:"+result);
		// Reset before parsing, so the owner accepts new requests whatever this reply contains.
		owner.fragment.dataChanged = false;
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String resultCode = jsonObject.getString("resultCode");
				// "data" is parsed before resultCode is checked. A non-"200" reply without valid
				// "data" therefore reaches the catch, which shows the same error toast as the else
				// branch.
				JSONObject info = new JSONObject(jsonObject.getString("data"));
				if (resultCode != null && "200".equals(resultCode)) {
					String isOpen="";
					if(info.has("totalSize"))
					{
						isOpen = info.getString("totalSize");
					}
					
					// For example, totalSize "1" with an attached activity opens a screen, while
					// "0" or a missing key shows the 暂未开启 toast.
					if ("1".equals(isOpen) && owner.fragment.getActivity() != null) {
						Intent intent=new Intent();
						// The "isReadLetter" flag in the "letter" preferences defaults to false,
						// so a user with no stored value gets NewStuLetterActivity.
						SharedPreferences sp=owner.fragment.getActivity().getSharedPreferences("letter", Activity.MODE_PRIVATE);
						boolean isReadLetter=sp.getBoolean("isReadLetter", false);
						if(isReadLetter)
						{
							intent.setClass(owner.fragment.getActivity(), NewStuMainActivity.class);
						}
						else
						{
							intent.setClass(owner.fragment.getActivity(), NewStuLetterActivity.class);
						}
						
						// The college id and name come from the owner's fragment at the time of
						// the reply.
						intent.putExtra("collegeId", owner.fragment.collegeId);
						intent.putExtra("collegeName", owner.fragment.collegeName);
						owner.fragment.startActivity(intent);
					} else {
						if(owner.fragment.getActivity()!=null)
						{
							Toast.makeText(owner.fragment.getActivity(), "暂未开启，敬请期待!", Toast.LENGTH_SHORT)
							.show();
						}
					}
				} else {
					if(owner.fragment.getActivity()!=null)
					{
						Toast.makeText(owner.fragment.getActivity(), R.string.uc_connectError,
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if(owner.fragment.getActivity()!=null)
				{
					Toast.makeText(owner.fragment.getActivity(), R.string.uc_connectError,
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			if(owner.fragment.getActivity()!=null)
			{
				if (owner.fragment.getActivity() != null) {
					Toast.makeText(owner.fragment.getActivity(), R.string.uc_connectError, Toast.LENGTH_SHORT)
							.show();
				}
			}	
		}
	}
}
