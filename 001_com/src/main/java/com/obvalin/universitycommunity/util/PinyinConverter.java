package com.obvalin.universitycommunity.util;

import android.icu.text.Transliterator;

/**
 * Pinyin of a Chinese name for the school search: the full spelling ("chongqingdaxue") and the
 * initials of each syllable ("cqdx"). Characters without a reading stay as they are.
 */
public final class PinyinConverter {

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /** The syllables of text, separated by spaces. */
    private String syllables(String text) {
        return text == null ? "" : transliterator.transliterate(text).trim();
    }

    public String toFullPinyin(String text) {
        return syllables(text).replace(" ", "");
    }

    public String toShortPinyin(String text) {
        StringBuilder initials = new StringBuilder();
        for (String syllable : syllables(text).split("\\s+")) {
            if (syllable.length() > 0) {
                initials.append(syllable.charAt(0));
            }
        }
        return initials.toString();
    }
}
