package com.zentezo.xxt.ui;

import static com.zentezo.xxt.ui.SchoolMessagingTest.await;
import static com.zentezo.xxt.ui.SchoolMessagingTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.zentezo.xxt.core.DataStore;
import com.zentezo.xxt.module.MessageItem;
import com.zentezo.xxt.module.SendMessageModel;
import com.zentezo.xxt.util.ClickDebounce;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * H2 messaging screens (opened by their own activities): compose to a contact picked in the
 * contact picker and find it in the outbox; a draft saved on back and reopened from the drafts;
 * a chat's history and a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolMessagingComposeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The module's static selection and repeat-tap clock outlive the screens of earlier tests. */
    @Before
    public void freshModuleState() throws Exception {
        DataStore.contacts = new ArrayList<>();
        DataStore.settings = new HashMap<>();
        DataStore.groups = new ArrayList<>();
        DataStore.joinedGroups = new ArrayList<>();
        Field last = ClickDebounce.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        MainActivity main = SchoolMessagingTest.start("13800000001", null);
        await(main::isFinishing);
    }

    static Intent screen(Class<? extends Activity> cls) {
        return new Intent().setClassName("com.cmcc.wificity", cls.getName());
    }

    /** Opens the picker from the composer and waits for the contacts. */
    static ContactsActivity pick(SendMessageActivity compose) throws Exception {
        compose.findViewById(R.id.add_contacts_image).performClick();
        ContactsActivity contacts = (ContactsActivity) open(shadowOf(compose).peekNextStartedActivityForResult().intent);
        ExpandableListView friends = (ExpandableListView) contacts.findViewById(R.id.friend_list);
        await(() -> friends.getExpandableListAdapter() != null);
        return contacts;
    }

    /** Confirms the picker's choice and hands its result to the composer. */
    static void confirm(SendMessageActivity compose, ContactsActivity contacts) {
        contacts.findViewById(R.id.btn_ok).performClick();
        ShadowActivity.IntentForResult started = shadowOf(compose).getNextStartedActivityForResult();
        shadowOf(compose).receiveResult(started.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }

    @Test
    public void aMessageToAContactShowsInTheOutbox() throws Exception {
        SendMessageActivity compose = (SendMessageActivity) open(screen(SendMessageActivity.class));
        ContactsActivity contacts = pick(compose);
        ExpandableListView friends = (ExpandableListView) contacts.findViewById(R.id.friend_list);
        friends.expandGroup(0);
        friends.performItemClick(null, 2, 0);
        assertEquals("刘老师;", ((TextView) contacts.findViewById(R.id.contacts_selected_list)).getText().toString());
        confirm(compose, contacts);
        assertEquals("接收人：刘老师;", compose.receiverInput.getText().toString());

        compose.messageInput.setText("明天孩子请假一天");
        compose.findViewById(R.id.ButtonSend).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(compose.isFinishing());

        SendedMessageActivity outbox = (SendedMessageActivity) open(shadowOf(compose).getNextStartedActivity());
        await(() -> outbox.adapter != null && shadowOf(outbox).getDialogById(264) == null);
        SendMessageModel newest = outbox.adapter.getMessages().get(0);
        assertEquals("明天孩子请假一天", newest.getMessageContent());
        assertEquals("刘老师", newest.getRecUsers().get(0).getUserName());
        ((ListView) outbox.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Message2DetailActivity detail = (Message2DetailActivity) open(shadowOf(outbox).getNextStartedActivity());
        assertEquals("刘老师,", ((TextView) detail.findViewById(R.id.receiveContact)).getText().toString());
    }

    @Test
    public void aDraftToAGroupIsSavedOnBackAndReopened() throws Exception {
        // the teacher account of 13800000005, whose group tab lists its class groups, not its contacts
        MainActivity main = SchoolMessagingTest.start("13800000005", null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !MainActivity.progressDialog.isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(main::isFinishing);
        ActivityController<SendMessageActivity> first = Robolectric.buildActivity(SendMessageActivity.class,
                screen(SendMessageActivity.class)).setup();
        SendMessageActivity compose = first.get();
        ContactsActivity contacts = pick(compose);
        contacts.findViewById(R.id.tab1).performClick();
        ListView groups = (ListView) contacts.findViewById(R.id.group_list);
        await(() -> groups.getAdapter() != null);
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.cb_group).performClick();
        confirm(compose, contacts);
        compose.messageInput.setText("周五家长会请准时参加");
        compose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("消息已保存草稿箱", ShadowToast.getTextOfLatestToast());
        assertTrue(compose.isFinishing());
        first.pause().stop().destroy();

        DraftMassageActivity drafts = (DraftMassageActivity) open(screen(DraftMassageActivity.class));
        ListView list = (ListView) drafts.findViewById(R.id.listview);
        assertEquals("三年级二班;", drafts.drafts.get(0).getReceiversName());
        list.performItemClick(null, 0, 0);
        SendMessageActivity reopened = (SendMessageActivity) open(shadowOf(drafts).getNextStartedActivity());
        assertEquals("周五家长会请准时参加", reopened.messageInput.getText().toString());
        assertEquals("接收人：三年级二班;", reopened.receiverInput.getText().toString());
        assertEquals("g1@2", DataStore.contacts.get(0).messageId);
    }

    @Test
    public void aChatShowsItsHistoryAndTheSentReply() throws Exception {
        ChatActivity chat = (ChatActivity) open(screen(ChatActivity.class)
                .putExtra("friendId", "t01").putExtra("friendName", "陈老师").putExtra("mobile", "13900000001"));
        await(() -> chat.adapter != null && shadowOf(chat).getDialogById(264) == null);
        MessageItem first = (MessageItem) chat.adapter.getItem(0);
        assertEquals("今天的数学作业是练习册第12页。", first.messageContent);

        int before = chat.adapter.getCount();
        chat.inputEdit.setText("收到，谢谢老师");
        chat.findViewById(R.id.ButtonSend).performClick();
        await(() -> chat.adapter.getCount() == before + 1 && shadowOf(chat).getDialogById(264) == null);
        MessageItem last = (MessageItem) chat.adapter.getItem(before);
        assertEquals("收到，谢谢老师", last.messageContent);
        assertEquals(2, last.isSend);
        assertEquals("", chat.inputEdit.getText().toString());
    }

    @Test
    public void aChatReplyWithPlusAndAmpersandArrivesWhole() throws Exception {
        ChatActivity chat = (ChatActivity) open(screen(ChatActivity.class)
                .putExtra("friendId", "t01").putExtra("friendName", "陈老师").putExtra("mobile", "13900000001"));
        await(() -> chat.adapter != null && shadowOf(chat).getDialogById(264) == null);
        int before = chat.adapter.getCount();
        chat.inputEdit.setText("语文+数学 & 英语");
        chat.findViewById(R.id.ButtonSend).performClick();
        await(() -> chat.adapter.getCount() == before + 1 && shadowOf(chat).getDialogById(264) == null);
        assertEquals("语文+数学 & 英语", ((MessageItem) chat.adapter.getItem(before)).messageContent);
    }

    @Test
    public void theComposerRefusesEmptyTextAndMissingReceivers() throws Exception {
        SendMessageActivity compose = (SendMessageActivity) open(screen(SendMessageActivity.class));
        compose.messageInput.setText("  ");
        compose.findViewById(R.id.ButtonSend).performClick();
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());
        compose.messageInput.setText("没有接收人的消息");
        compose.findViewById(R.id.ButtonSend).performClick();
        assertEquals("请选择发送对象", ShadowToast.getTextOfLatestToast());
        // back with text but no receivers asks before throwing the text away
        compose.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(compose.isFinishing());
    }
}
