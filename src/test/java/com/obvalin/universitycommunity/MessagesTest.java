package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.InternalLetter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * F4: from the user center (logged in as u2), a message opens what it is about (queryUserMessage)
 * and the list is cleared (deleteUserMessage); a letter is read (loadstationlettersById) and deleted
 * (deleteSletters).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void readsAMessageAndClearsTheList() throws Exception {
        UserCenterActivity center = ProfileTest.openUserCenter("u2");
        ((ListView) center.findViewById(R.id.lv_uc_user_center)).performItemClick(null, 1, 1);
        MessageActivity messages = CampusHost.next(center);
        CampusHost.await(() -> messages.adapter.messages.size() == 1, 10000);

        messages.listView.performItemClick(null, messages.listView.getHeaderViewsCount(), 0);
        CampusHost.await(() -> shadowOf(messages).peekNextStartedActivity() != null, 10000);
        Intent topic = shadowOf(messages).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("g2", topic.getStringExtra("id"));
        assertEquals("出自行车", topic.getStringExtra("title"));

        messages.findViewById(R.id.lvQk_uc_campaign).performClick();
        CampusHost.await(() -> messages.adapter.messages.isEmpty(), 10000);
        MessageActivity again = CampusHost.build(new Intent(center, MessageActivity.class));
        CampusHost.settle();
        assertEquals(0, again.adapter.messages.size());
    }

    @Test
    public void readsALetterAndDeletesIt() throws Exception {
        UserCenterActivity center = ProfileTest.openUserCenter("u2");
        ((ListView) center.findViewById(R.id.lv_uc_user_center)).performItemClick(null, 2, 2);
        InternalLetterActivity letters = CampusHost.next(center);
        CampusHost.await(() -> letters.adapter.getCount() >= 1 && !letters.progressDialog.isShowing(), 10000);
        int row = 0;
        while (!"L3".equals(((InternalLetter) letters.adapter.getItem(row)).lettersid)) {
            row++;
        }
        int count = letters.adapter.getCount();
        ListView list = (ListView) letters.findViewById(R.id.listLetter_uc_internal_letter);
        android.view.View item = letters.adapter.getView(row, null, list);
        item.performClick();
        InternalLetterDetailActivity detail = CampusHost.next(letters);
        CampusHost.settle();
        assertEquals("好的，九点见", ((TextView) detail.findViewById(R.id.tvContent_uc_internal_letter_detail)).getText().toString());

        item.findViewById(R.id.ivLetterDel_uc_letters_item).performClick();
        CampusHost.await(() -> letters.adapter.getCount() == count - 1 && !letters.progressDialog.isShowing(), 10000);
        for (int i = 0; i < letters.adapter.getCount(); i++) {
            assertEquals(false, "L3".equals(((InternalLetter) letters.adapter.getItem(i)).lettersid));
        }
    }
}
