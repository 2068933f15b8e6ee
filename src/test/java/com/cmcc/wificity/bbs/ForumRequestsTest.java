package com.cmcc.wificity.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.SearchBean;
import com.cmcc.wificity.bbs.bean.TopicBean;
import com.cmcc.wificity.bbs.net.ForumPostsRequest;
import com.cmcc.wificity.bbs.net.MainPageRequest;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.net.SearchParser;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.net.TopicListParser;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The forum's requests on the stub server, and the rules the home (C1), lists (C2) and search (C6) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ForumRequestsTest {

    private static final String BBS = "http://203.0.113.10:8787/bbs_cms/";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** What a request reported: the parsed answer or the failure text. */
    static final class Outcome implements RequestHelper.RequestCallback<Object> {
        Object data;
        String failure;
        boolean done;

        @Override
        public void onSuccess(Object arg0) {
            data = arg0;
            done = true;
        }

        @Override
        public void onFailure(String message) {
            failure = message;
            done = true;
        }
    }

    @SuppressWarnings("unchecked")
    private static Outcome run(RequestHelper request) throws Exception {
        Outcome outcome = new Outcome();
        request.callback = outcome;
        request.execute();
        assertTrue(ForumTestSupport.waitFor(() -> outcome.done));
        return outcome;
    }

    @Test
    public void homeGivesPicturePostsTextPostsAndForums() throws Exception {
        MainPageBean home = (MainPageBean) run(new MainPageRequest(RuntimeEnvironment.getApplication(),
                BBS + "client/top/top.action")).data;
        assertEquals(2, home.getImglist().size());
        assertEquals("新线通车", home.getImglist().get(0).getDesc());
        // text posts are the newest first, the vote without text left out
        assertEquals("301", home.getTextlist().get(0).getTopicId());
        assertEquals(4, home.getTextlist().size());
        assertEquals(4, home.getFormlist().size());
        assertEquals("城事杂谈", home.getFormlist().get(0).getName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hotTopicsComeByForumMostReadFirst() throws Exception {
        List<CategoryBean> forums = (List<CategoryBean>) run(new ForumPostsRequest(RuntimeEnvironment.getApplication(),
                BBS + "client/top/focus.action")).data;
        assertEquals(4, forums.size());
        List<PostBean> city = forums.get(0).getPostbean();
        assertEquals("101", city.get(0).getTopicId());
        assertEquals("102", city.get(1).getTopicId());
    }

    @Test
    public void forumListTabsFilterTheTopics() throws Exception {
        TopicBean all = (TopicBean) run(new TopicListParser(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/findPageInfo.action?forumId=1&pageSize=15&page=1")).data;
        assertEquals("2", all.getTotalRecord());
        assertEquals("102", all.getPostlist().get(0).getTopicId());
        TopicBean essence = (TopicBean) run(new TopicListParser(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/findPageInfo.action?topicIsEssence=1&forumId=1&pageSize=15&page=1")).data;
        assertEquals(1, essence.getPostlist().size());
        assertEquals("101", essence.getPostlist().get(0).getTopicId());
        TopicBean page2 = (TopicBean) run(new TopicListParser(RuntimeEnvironment.getApplication(),
                BBS + "client/topic/findPageInfo.action?forumId=1&pageSize=1&page=2")).data;
        assertEquals("2", page2.getTotalPage());
        assertEquals("101", page2.getPostlist().get(0).getTopicId());
    }

    @Test
    public void searchFindsPostsByWordAndNamesTheirForum() throws Exception {
        // The word goes percent-encoded: the JDK server behind the stub refuses raw non-ASCII in a URL.
        SearchBean found = (SearchBean) run(new SearchParser(RuntimeEnvironment.getApplication(),
                BBS + "client/post/postSearch.action?param=%E7%81%AB%E9%94%85&type=0&pageSize=15&page=1")).data;
        assertEquals("1", found.getTotalRecord());
        assertEquals("老街火锅推荐", found.getPostlist().get(0).getTopicTitle());
        assertEquals("美食天地", found.getPostlist().get(0).getFormname());
        SearchBean none = (SearchBean) run(new SearchParser(RuntimeEnvironment.getApplication(),
                BBS + "client/post/postSearch.action?param=nothing&type=0&pageSize=15&page=1")).data;
        assertEquals("0", none.getTotalRecord());
        assertNull(none.getPostlist());
    }

    @Test
    public void aServerErrorIsReportedWithTheServerMessage() throws Exception {
        Outcome outcome = run(new StateParser(RuntimeEnvironment.getApplication(), BBS + "client/none.action"));
        assertNull(outcome.data);
        assertEquals("服务器异常，请稍后再试", outcome.failure);
    }
}
