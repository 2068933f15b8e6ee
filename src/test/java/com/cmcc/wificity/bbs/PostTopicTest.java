package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.net.PostDetailParser;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.net.TopicListParser;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** C5 on the stub server: a text topic and a vote topic posted as the post screens send them. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class PostTopicTest {

    private static final String BBS = "http://203.0.113.10:8787/bbs_cms/";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static Object run(RequestHelper request, MultipartEntity entity) throws Exception {
        ForumRequestsTest.Outcome outcome = new ForumRequestsTest.Outcome();
        request.callback = outcome;
        if (entity == null) {
            request.execute();
        } else {
            ((MultipartUploadTask) request).upload(entity);
        }
        assertTrue(ForumTestSupport.waitFor(() -> outcome.done));
        return outcome.data;
    }

    private static MultipartEntity topic(String user, String title) throws Exception {
        MultipartEntity params = new MultipartEntity();
        params.addPart("topicTitle", new StringBody(title, Charset.forName("UTF-8")));
        params.addPart("postText", new StringBody("正文：" + title, Charset.forName("UTF-8")));
        params.addPart("forumId", new StringBody("2"));
        params.addPart("userId", new StringBody(user));
        return params;
    }

    @Test
    public void aNewTopicLeadsItsForumAndASecondOneTooSoonIsRefused() throws Exception {
        Map answer = (Map) run(new MultipartUploadTask(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/insertNormalTopic.action"), topic("u21", "小面哪家强"));
        assertEquals("0", answer.get("resultCode"));
        String id = ((List<String>) answer.get("result")).get(0);

        TopicBean list = (TopicBean) run(new TopicListParser(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/findPageInfo.action?forumId=2&pageSize=15&page=1"), null);
        assertEquals(id, list.getPostlist().get(0).getTopicId());
        assertEquals("小面哪家强", list.getPostlist().get(0).getTopicTitle());

        Map again = (Map) run(new MultipartUploadTask(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/insertNormalTopic.action"), topic("u21", "再来一帖"));
        assertEquals("2", again.get("resultCode"));
    }

    @Test
    public void aVoteTopicKeepsItsOptions() throws Exception {
        MultipartEntity params = topic("u22", "周末去哪");
        params.addPart("voteMultiSelect", new StringBody("0"));
        params.addPart("voteMax", new StringBody("1"));
        params.addPart("voteDesc", new StringBody("选一个", Charset.forName("UTF-8")));
        params.addPart("voteOptionText", new StringBody("爬山", Charset.forName("UTF-8")));
        params.addPart("voteOptionText", new StringBody("看展", Charset.forName("UTF-8")));
        Map answer = (Map) run(new MultipartUploadTask(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/insertVoteTopic.action"), params);
        String id = ((List<String>) answer.get("result")).get(0);

        PostBean detail = (PostBean) run(new PostDetailParser(RuntimeEnvironment.getApplication(),
                BBS + "client/post/findPageInfo.action?topicId=" + id + "&pageSize=15&page=1"), null);
        assertEquals("选一个", detail.getVote().getVotedesc());
        assertEquals(2, detail.getOptionlist().size());
        assertEquals("看展", detail.getOptionlist().get(1).getOptionname());
    }
}
