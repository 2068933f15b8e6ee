package com.obvalin.universitycommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvalin.universitycommunity.model.ForumObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.request.ThrowFloorboardRequest;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.obvalin.universitycommunity.util.PinyinConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the campus jobs rest on: request bodies, answer parsing, image addresses, pinyin. */
@RunWith(RobolectricTestRunner.class)
public class CampusRulesTest {

    @Test
    public void aRequestIsOneMobileBeanOfTheCampusApp() throws Exception {
        MobileRequest request = new MobileRequest("topicList");
        request.addParam("forumId", "3");
        request.addParam("forumId", "4");
        Map<String, String> form = request.build();
        JSONObject bean = new JSONObject(form.get("mobileBean"));
        assertEquals("CAMPUS", bean.getString("appCode"));
        assertEquals("topicList", bean.getString("method"));
        assertEquals("4", bean.getJSONObject("param").getString("forumId"));
        assertTrue(!new JSONObject(new MobileRequest("forums").toMap().get("mobileBean")).has("param"));
    }

    @Test
    public void answersGiveTopicsForumsOrValues() throws Exception {
        JsonResultParser parser = new JsonResultParser();
        parser.Parse("{\"resultCode\":\"200\",\"data\":{\"topicList\":[{\"topicId\":\"t9\",\"topicTitle\":\"T\"}]}}");
        ArrayList<ResponseData> topics = parser.listValuesForKeys(Arrays.asList("topicList"));
        assertEquals("t9", ((TopicObject) topics.get(0)).id);

        parser.Parse("{\"resultCode\":\"200\",\"data\":[{\"forumId\":\"3\",\"forumName\":\"F\"}]}");
        assertEquals("F", ((ForumObject) parser.listValuesForKeys(Arrays.asList("forums")).get(0)).forumName);

        parser.Parse("{\"resultCode\":\"200\",\"data\":{\"manager\":\"true\",\"error\":\"false\",\"authority\":\"true\"}}");
        ResponseData values = parser.listValuesForKeys(Arrays.asList("authority", "error")).get(0);
        assertEquals(Arrays.asList("true", "false", "true"),
                Arrays.asList(values.listData.get(0).data, values.listData.get(1).data, values.listData.get(2).data));

        // a refusal has no data: no item, so no list shows a placeholder as a topic
        parser.Parse("{\"resultCode\":\"500\",\"errorMsg\":\"x\"}");
        assertTrue(parser.listValuesForKeys(Arrays.asList("topicList")).isEmpty());
    }

    @Test
    public void theFloorboardAnswerCarriesTheNewCount() {
        ThrowFloorboardRequest request = new ThrowFloorboardRequest("c1");
        request.onResult("{\"resultCode\":\"200\",\"data\":{\"floorboard\":\"13\"}}");
        assertEquals("200", request.response.firstText);
        assertEquals("13", request.response.thirdText);
        request.onResult("{\"resultCode\":\"500\",\"errorMsg\":\"学校不存在\"}");
        assertEquals("学校不存在", request.response.secondText);
        assertNull(request.response.thirdText);
    }

    @Test
    public void imagesArePutOnTheCampusHostWithTheirSize() {
        String server = System.getProperty("wicity.server");
        System.setProperty("wicity.server", "127.0.0.1");
        try {
            assertEquals("http://127.0.0.1:8010/upload/a.jpg", ImageUrlUtil.getImageUrl("/upload/a.jpg", 3));
            assertEquals("http://127.0.0.1:8010/upload/a.jpg?size=1", ImageUrlUtil.getSizedImageUrl("upload/a.jpg", 1));
            assertEquals("http://127.0.0.1/b.png?x=1&size=2", ImageUrlUtil.getThumbnailUrl("http://other.example/b.png?x=1", 2));
            assertNull(ImageUrlUtil.getImageUrl(null, 2));
        } finally {
            if (server == null) {
                System.clearProperty("wicity.server");
            } else {
                System.setProperty("wicity.server", server);
            }
        }
    }

    @Test
    public void schoolNamesGetTheirPinyin() {
        PinyinConverter converter = new PinyinConverter();
        assertEquals("xndx", converter.toShortPinyin("西南大学"));
        assertEquals("xinandaxue", converter.toFullPinyin("西南大学"));
    }
}
