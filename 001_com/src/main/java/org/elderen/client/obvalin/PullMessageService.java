/*
 * Service that, on each start, asks a server for pending push messages unless the is_push_message
 * setting is off. The endpoint depends on login state: logged-in users are queried by account name
 * plus device id, others by device id alone. When parsing completes, the listener shows a
 * notification for every message and stores copies of new ones in PushMessageDatabase, tagged with
 * the user's id, phone and mail when logged in.
 */
package org.elderen.client.obvalin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

import org.elderen.client.Notifier;
import org.elderen.client.PushMessage;
import org.elderen.client.manager.PullMessageManager;

public class PullMessageService extends Service {
    private AbstractWebLoadManager.OnWebLoadListener<List<PushMessage>> onWebLoadPullMessageListener = new AbstractWebLoadManager.OnWebLoadListener<List<PushMessage>>() {
        public void OnStart() {
        }

        public void OnPaserComplete(List<PushMessage> list_PushMessage) {
            // Null or empty results do nothing.
            if (list_PushMessage == null || list_PushMessage.size() <= 0) {
                return;
            }
            for (int i = 0; i < list_PushMessage.size(); i++) {
                Notifier notifier = new Notifier(PullMessageService.this);
                PushMessage pushMessage = list_PushMessage.get(i);
                notifier.notify(pushMessage.getId(), pushMessage.getApikey(), pushMessage.getTitle(), pushMessage.getContent(), pushMessage.getUri(), pushMessage.getMsgId());
                // Messages titled "reporter_flag" are notified but never stored.
                if (!"reporter_flag".equals(pushMessage.getTitle())) {
                    PushMessageDatabase pushMessageDatabase = PushMessageDatabase.init(WicityApplication.getInstance_2());
                    // Ids already in the database are skipped, so repeated pulls don't store a
                    // message twice.
                    if (!pushMessageDatabase.hasMessage(pushMessage.getId())) {
                        // The stored record is a new object holding only the copied fields, with
                        // read set to 1 and its time taken from the current clock.
                        PushMessage userMessage = new PushMessage();
                        userMessage.setId(pushMessage.getId());
                        userMessage.setApikey(pushMessage.getApikey());
                        userMessage.setTitle(pushMessage.getTitle());
                        userMessage.setContent(pushMessage.getContent());
                        userMessage.setUri(pushMessage.getUri());
                        userMessage.setRead(1);
                        userMessage.setTime(DateTimeUtils.getMsgDate(DateTimeUtils.getLongDate()));
                        userMessage.setMsgId(pushMessage.getMsgId());
                        userMessage.setPushGroupFlag(pushMessage.getPushGroupFlag());
                        if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
                            userMessage.setUserid(PreferenceUtils.getInstance().getSettingStr("user_userId", null));
                            userMessage.setMobnum(PreferenceUtils.getInstance().getSettingStr("phone", null));
                            userMessage.setEmail(PreferenceUtils.getInstance().getSettingStr("mail", null));
                        }
                        pushMessageDatabase.insert(userMessage);
                    }
                }
            }
        }

        public void OnError(String errorMessage) {
        }

        public void OnCancel() {
        }
    };

    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is only used by starting it.
        return null;
    }

    public void onCreate() {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The setting defaults to true, so pulling happens unless it has been turned off.
        if (PreferenceUtils.getInstance().getSettingBool("is_push_message", true)) {
            loadPullMessage();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    private void loadPullMessage() {
        String url;
        if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
            // The account name falls back to an empty string when unset.
            url = "http://203.0.113.10:17079/apimgt/service/api/android/pullByLoginName?loginName=" + PreferenceUtils.getInstance().getSettingStr("useraccount", "") + "&deviceId=" + PhoneUtils.getDeviceId(this);
        } else {
            url = "http://203.0.113.10:17079/apimgt/service/api/android/pullByDeviceId?deviceId=" + PhoneUtils.getDeviceId(this);
        }
        // Results arrive through onWebLoadPullMessageListener once startManager runs.
        PullMessageManager PullMessageManager = new PullMessageManager(this, url);
        PullMessageManager.setManagerListener(onWebLoadPullMessageListener);
        PullMessageManager.startManager();
    }
}
