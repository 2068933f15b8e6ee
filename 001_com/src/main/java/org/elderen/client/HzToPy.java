package org.elderen.client;

import android.icu.text.Transliterator;

/**
 * Chinese characters to their pinyin, in lower case without tones or spaces ("顺丰" gives "shunfeng").
 */
public final class HzToPy {

	private static Transliterator transliterator;

	public static synchronized String cn2py(String text) {
		if (text == null) {
			return "";
		}
		if (transliterator == null) {
			transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
		}
		return transliterator.transliterate(text).replace(" ", "");
	}
}
