/*
 * Listens to the web load of system push messages. It shows and hides the view's loading dialog,
 * and on success it rebuilds the local message database and the view's list from the downloaded
 * result. A new PushMessageAdapter is then set on the list, and the is_need_load_msg preference is
 * set to false so the full load is not repeated.
 */
package com.cmcc.wificity.message.person;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

import org.elderen.client.PushMessage;
import org.elderen.client.PushMessageAdapter;

/**
 * 加载消息列表的监听
 */
final class PersonLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	
	final MesActivityPersonView personView;
	
	PersonLoadListener(MesActivityPersonView personView) {
		this.personView = personView;
	}

	@Override
	public final void OnCancel() {
		personView.dismissLoadingDialog();
	}

	@Override
	public final void OnError(String arg0) {
		personView.dismissLoadingDialog();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void OnPaserComplete(Object arg0) {
		// An unchecked cast: a payload that is not a list of PushMessage fails here or when its
		// items are read.
		List<PushMessage> result = (List<PushMessage>) arg0;
		personView.dismissLoadingDialog();
		// A null or empty result returns early, keeping the old database rows, the shown list and
		// the is_need_load_msg flag unchanged.
		if (result == null || result.size() <= 0)
			return;
		WicityApplication.getInstance_2();
		PushMessageDatabase messageDb = PushMessageDatabase.getInstance();
		// The database is cleared first, so the hasMessage check below only drops repeats within
		// this result. For example, with ids [7, 7, 9], only the first 7 and the 9 are stored and
		// shown.
		messageDb.clear();
		boolean isLogin = PreferenceUtils.getInstance().getSettingBool(
				"is_login", false);
		// These default to null, but they are copied onto messages only while logged in.
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", null);
		String phone = PreferenceUtils.getInstance().getSettingStr(
				"phone", null);
		String email = PreferenceUtils.getInstance().getSettingStr(
				"mail", null);

		personView.messages.clear();
		for (int i = 0; i < result.size(); i++) {
			PushMessage pushMessage = result.get(i);
			if (!messageDb.hasMessage(pushMessage.getId())) {

				if (isLogin) {
					pushMessage.setUserid(userId);
					pushMessage.setMobnum(phone);
					pushMessage.setEmail(email);
				}
				// The stored time is taken from the server's send time.
				pushMessage.setTime(pushMessage.getSendtime());
				messageDb.insert(pushMessage);

				personView.messages.add(pushMessage);

			}

		}
		// A new adapter is built on each load, using the view's current select mode so any
		// checkboxes match edit state.
		personView.messageAdapter = new PushMessageAdapter(personView.getContext(),
				personView.messages, personView.listUrl, personView.selectMode,
				personView.number);
		personView.messageAdapter.setShowCheck(personView.selectMode);
		personView.listView.setAdapter(personView.messageAdapter);

		PreferenceUtils.getInstance().SetSettingBoolean("is_need_load_msg",
				false);
	}

	@Override
	public final void OnStart() {
		personView.showLoadingDialog();
	}

}
