/*
 * Finds emoticon tags of the form "[e_name]" in text, matching them without regard to case.
 * countEmoticons only counts the tags. buildEmoticonText turns each tag whose inner text names a
 * field of R.drawable into an image span over that tag.
 */
package com.obvalin.universitycommunity.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.cmcc.wificity.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * <B>工具类：</B>
 * </p>
 * <p>
 * 表情和图文混排相关功能统计
 * </p>
 * 
 */
public final class EmoticonUtil {
    private static final Object LOCK = new Object();

    /**
     * <p>
     * 方法名称 : countEmoticons，统计文本中表情的数量
     * </p>
     */
    public static int countEmoticons(String text) {
        int num = 0;
        // The lazy ".*?" ends a tag at the first closing bracket. For example,
        // "[e_smile]hi[e_cry]" counts as 2 tags.
        String regx = "\\[e_\\w+.*?\\]";
        Pattern p = Pattern.compile(regx, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);

        while (m.find()) {
            num++;
        }
        return num;
    }

    /**
     * <p>
     * 方法名称 : buildEmoticonText
     * </p>
     * <p>
     * 方法简述：图文混排
     * </p>
     */
    public static SpannableString buildEmoticonText(Context c, String text) {
        // One static lock serializes every call, so only one thread builds spans at a time.
        synchronized (LOCK) {
            text = TextUtils.isEmpty(text) ? "" : text;
            SpannableString spannableString = new SpannableString(text);
            String expRegex = "\\[e_\\w+.*?\\]";
            // Flag 2 is Pattern.CASE_INSENSITIVE, which gives the same matching as in
            // countEmoticons.
            Pattern expPat = Pattern.compile(expRegex, 2);

            try {
                applyEmoticonSpans(c, spannableString, expPat);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return spannableString;
        }

    }

    // 表情标记去掉方括号后即为 drawable 资源名，通过反射取得资源 id
    private static void applyEmoticonSpans(Context c, SpannableString spannableString, Pattern expPat)
            throws Exception {
        int nextStart = 0;
        String matchStr = "";
        Matcher matcher = expPat.matcher(spannableString);

        while (matcher.find(nextStart)) {
            matchStr = matcher.group();

            // nextStart moves past each handled tag so the same text is never matched twice. A tag
            // with an unknown name is skipped by continue after nextStart has already advanced.
            if (matcher.start() >= nextStart) {

                nextStart = matcher.start() + matchStr.length();

                Field field;
                try {
                    // The tag with its brackets removed, for example "e_smile" from "[e_smile]",
                    // is looked up as a static field name.
                    field = R.drawable.class.getDeclaredField(matchStr.substring(1, matchStr.length() - 1));
                } catch (NoSuchFieldException e) {
                    continue;
                }
                String filedStr = field.get(null).toString();
                int id = Integer.parseInt(filedStr);

                if (id != 0) {
                    spannableString
                            .setSpan(new ImageSpan(c, id), matcher.start(), nextStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The matcher is recreated after each tag is handled, and the search resumes from
                // nextStart.
                matcher = expPat.matcher(spannableString);
            }
        }

    }

}
