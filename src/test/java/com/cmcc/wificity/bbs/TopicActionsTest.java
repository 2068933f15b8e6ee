package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.net.PostDetailParser;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.net.StateParser;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** C3/C4 on the stub server: a topic's detail, replying, praising, voting and joining an event. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class TopicActionsTest {

    private static final String BBS = "http://203.0.113.10:8787/bbs_cms/";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static Object get(RequestHelper request) throws Exception {
        ForumRequestsTest.Outcome outcome = new ForumRequestsTest.Outcome();
        request.callback = outcome;
        request.execute();
        assertTrue(ForumTestSupport.waitFor(() -> outcome.done));
        return outcome.data;
    }

    private static PostBean detail(String topicId) throws Exception {
        return (PostBean) get(new PostDetailParser(RuntimeEnvironment.getApplication(), BBS
                + "client/post/findPageInfo.action?topicId=" + topicId + "&pageSize=15&page=1&replyPage=1&replyPageSize=3&pageFlag=1"));
    }

    @Test
    public void aReplyBecomesTheTopicsNextFloor() throws Exception {
        PostBean before = detail("101");
        assertEquals("轻轨新线下月通车", before.getTopicTitle());
        assertEquals("城事杂谈", before.getFormname());
        assertEquals(2, before.getComment().getCommentlist().size());

        // the reply as the detail screens post it
        MultipartEntity entity = new MultipartEntity();
        entity.addPart("parentPostId", new StringBody("101"));
        entity.addPart("postSubject", new StringBody("回复", Charset.forName("UTF-8")));
        entity.addPart("postText", new StringBody("期待", Charset.forName("UTF-8")));
        entity.addPart("topicId", new StringBody("101"));
        entity.addPart("forumId", new StringBody("1"));
        entity.addPart("userId", new StringBody("u7"));
        entity.addPart("isTopicPost", new StringBody("1"));
        MultipartUploadTask task = new MultipartUploadTask(RuntimeEnvironment.getApplication(), BBS + "client/post/insertPost.action");
        ForumRequestsTest.Outcome outcome = new ForumRequestsTest.Outcome();
        ((RequestHelper) task).callback = outcome;
        task.upload(entity);
        assertTrue(ForumTestSupport.waitFor(() -> outcome.done));
        assertEquals("0", ((Map<?, ?>) outcome.data).get("resultCode"));

        PostBean after = detail("101");
        assertEquals(3, after.getComment().getCommentlist().size());
        assertEquals("期待", after.getComment().getCommentlist().get(2).getContent());
    }

    @Test
    public void praiseCountsOnceUntilTakenBack() throws Exception {
        String q = "?postId=1011&userId=u8";
        assertEquals("1", get(new StateParser(RuntimeEnvironment.getApplication(), BBS + "front/user/praise.action" + q)));
        assertEquals("0", get(new StateParser(RuntimeEnvironment.getApplication(), BBS + "front/user/praise.action" + q)));
        assertEquals("1", get(new StateParser(RuntimeEnvironment.getApplication(), BBS + "front/user/cancelPraise.action" + q)));
    }

    @Test
    public void aVoteIsCountedOncePerUser() throws Exception {
        assertEquals(5, detail("301").getOptionlist().get(1).getNum());
        String url = "http://203.0.113.10:8787/bbs_cms//front/post/doVote.action?voteOptionIds=o2&voteId=v301&userId=u8";
        assertEquals("1", get(new StateParser(RuntimeEnvironment.getApplication(), url)));
        assertEquals("2", get(new StateParser(RuntimeEnvironment.getApplication(), url)));
        assertEquals(6, detail("301").getOptionlist().get(1).getNum());
    }

    @Test
    public void joiningAnEventTwiceIsRefused() throws Exception {
        assertEquals(12, detail("302").getActivity().getJoinnum());
        for (String expected : new String[] {"0", "2"}) {
            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("activityId", "a302"));
            params.add(new BasicNameValuePair("data", "张三,13800000000"));
            params.add(new BasicNameValuePair("userId", "u8"));
            StateParser request = new StateParser(RuntimeEnvironment.getApplication(), BBS + "front/post/doActivity.action");
            ForumRequestsTest.Outcome outcome = new ForumRequestsTest.Outcome();
            request.callback = outcome;
            request.post(new UrlEncodedFormEntity(params, "utf-8"));
            assertTrue(ForumTestSupport.waitFor(() -> outcome.done));
            assertEquals(expected, outcome.data);
        }
        assertEquals(13, detail("302").getActivity().getJoinnum());
    }
}
