package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.InternalLetter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** F4: site letters (serStationletts): the inbox, a letter sent to a user (stationSave), the outbox. */
@RunWith(RobolectricTestRunner.class)
public class InternalLetterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The letters of user u1 as a letter's notice opens them (TopicDetailCallback, source "3"), inbox loaded. */
    static InternalLetterActivity openLetters() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "u1").commit();
        FragmentActivity campus = (FragmentActivity) CampusHost.open(CampusBBSActivity.class.getName());
        CampusBBSFragment home = CampusHomeTest.home(campus);
        CampusHost.await(() -> home.forums.size() == 5, 10000);
        InternalLetterActivity letters = CampusHost.build(new Intent(campus, InternalLetterActivity.class));
        CampusHost.await(() -> letters.adapter.getCount() == 2 && !letters.progressDialog.isShowing(), 10000);
        return letters;
    }

    @Test
    public void listsTheInboxAndSendsALetterThatTheOutboxShows() throws Exception {
        InternalLetterActivity letters = openLetters();
        assertEquals("明早八点开班会", ((InternalLetter) letters.adapter.getItem(0)).content);
        assertEquals(View.GONE, letters.emptyView.getVisibility());

        SendInternalLetterActivity send = CampusHost.build(new Intent(letters, SendInternalLetterActivity.class)
                .putExtra("type", "0").putExtra("consigneeid", "u2"));
        ((EditText) send.findViewById(R.id.etContent_uc_publish_comment)).setText("明天还书");
        send.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        CampusHost.await(send::isFinishing, 10000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        ((RadioButton) letters.findViewById(R.id.rbSend_uc_internal_letter)).setChecked(true);
        CampusHost.await(() -> letters.adapter.getCount() == 2 && !letters.progressDialog.isShowing(), 10000);
        InternalLetter sent = (InternalLetter) letters.adapter.getItem(0);
        assertEquals("明天还书", sent.content);
        assertEquals("小红", sent.consigneename);
    }

    @Test
    public void anEmptyLetterIsRefusedBeforeSending() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("base_config", Context.MODE_PRIVATE).edit()
                .putBoolean("is_login", true).putString("user_userId", "u1").commit();
        SendInternalLetterActivity send = CampusHost.build(new Intent(RuntimeEnvironment.getApplication(),
                SendInternalLetterActivity.class).putExtra("type", "0").putExtra("consigneeid", "u2"));
        ((EditText) send.findViewById(R.id.etContent_uc_publish_comment)).setText("   ");
        send.findViewById(R.id.tvOpt2_uc_commontitle).performClick();
        TextView shown = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_uc_my_toast);
        assertEquals("请输入站内信内容！", shown.getText().toString());
        assertNull(send.progressDialog);
    }
}
