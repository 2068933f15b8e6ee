package com.cmcc.wificity.guide.datebase;

import static org.junit.Assert.assertEquals;

import com.cmcc.wificity.TestWicityApplication;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E9: the host's guide search provider, as the guide plug-in keeps its search history there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestWicityApplication.class)
public class GuideSearchHistoryTest {

    /** The database keeps the guide.db it was first opened on (an earlier test's application's); each test has a new application. */
    @Before
    public void freshDatabase() {
        GuideDatabase.instance = null;
    }

    @Test
    public void historyIsKeptOnceAndLatestFirstThenCleared() throws Exception {
        SearchHistoryDao dao = new SearchHistoryDao(RuntimeEnvironment.getApplication());
        dao.addSearchHistory("身份证");
        Thread.sleep(5);
        dao.addSearchHistory("护照");
        Thread.sleep(5);
        dao.addSearchHistory("身份证");
        assertEquals(Arrays.asList("身份证", "护照"), dao.getSearchHistory());
        dao.clearSearchHistory();
        assertEquals(0, dao.getSearchHistory().size());
    }
}
