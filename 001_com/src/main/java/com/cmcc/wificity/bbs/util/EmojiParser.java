/*
 * Turns bracketed emoticon codes in a piece of text into inline images. parseEmoji compiles the
 * caller's pattern and hands the text to applySpans. applySpans finds one match at a time, maps
 * its prefix to a drawable name, looks that name up among the app's drawable resources and
 * attaches an ImageSpan over the match. After each span it recurses past the end of that match, so
 * spans are laid down left to right, one per recursion level. The static table and bracket pattern
 * are built once, when the class loads.
 */
package com.cmcc.wificity.bbs.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.cmcc.wificity.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji解析类
 */
public final class EmojiParser {
	
	 /**
	  * Insertion-ordered table from bracket code to drawable id; putting a key that is already
	  * present replaces its id but keeps its first position in iteration order.
	  */
	 private static Map<String,Integer> emojiResources=new LinkedHashMap<String, Integer>();
	 static
	 {	 
		 emojiResources.put("[e_zy]", R.drawable.e_zy);
		 emojiResources.put("[e_dx]", R.drawable.e_dx);
		 emojiResources.put("[e_hx]", R.drawable.e_hx);
		 emojiResources.put("[e_yun]", R.drawable.e_yun);
		 emojiResources.put("[e_ku]", R.drawable.e_ku);
		 emojiResources.put("[e_e]", R.drawable.e_e);
		 emojiResources.put("[e_zhm]", R.drawable.e_zhm);
		 emojiResources.put("[e_bis]", R.drawable.e_bis);
		 emojiResources.put("[e_kea]", R.drawable.e_kea);
		 emojiResources.put("[e_nu]", R.drawable.e_nu);
		 emojiResources.put("[e_han]", R.drawable.e_han);
		 emojiResources.put("[e_weix]", R.drawable.e_weix);
		 emojiResources.put("[e_kun]", R.drawable.e_kun);
		 emojiResources.put("[e_qian]", R.drawable.e_qian);
		 emojiResources.put("[e_toux]", R.drawable.e_toux);
		 emojiResources.put("[e_ku]", R.drawable.e_ku);
		 emojiResources.put("[e_shuai]", R.drawable.e_shuai);
		 emojiResources.put("[e_jing]", R.drawable.e_jing);
		 emojiResources.put("[e_ma]", R.drawable.e_ma);
		 emojiResources.put("[e_bs]", R.drawable.e_bs);
		 emojiResources.put("[e_wabi]", R.drawable.e_wabi);
		 emojiResources.put("[e_se]", R.drawable.e_se);
		 emojiResources.put("[e_gz]", R.drawable.e_gz);
		 emojiResources.put("[e_chou]", R.drawable.e_chou);
		 emojiResources.put("[e_wen]", R.drawable.e_wen);
		 emojiResources.put("[e_nans]", R.drawable.e_nans);
		 emojiResources.put("[e_kx]", R.drawable.e_kx);
		 emojiResources.put("[e_keai]", R.drawable.e_keai);
		 emojiResources.put("[e_yayi]", R.drawable.e_yayi);
		 emojiResources.put("[e_zhh]", R.drawable.e_zhh);
		 emojiResources.put("[e_yhh]", R.drawable.e_yhh);
		 emojiResources.put("[e_kob]", R.drawable.e_kob);
		 emojiResources.put("[e_wq]", R.drawable.e_wq);
		 emojiResources.put("[e_hq]", R.drawable.e_hq);
		 emojiResources.put("[e_da]", R.drawable.e_da);
		 emojiResources.put("[e_yiw]", R.drawable.e_yiw);
		 emojiResources.put("[e_zy]", R.drawable.e_zy);
		 emojiResources.put("[e_haix]", R.drawable.e_haix);
		 emojiResources.put("[e_ng]", R.drawable.e_ng);
		 emojiResources.put("[e_zj]", R.drawable.e_zj);
		 emojiResources.put("[e_gang]", R.drawable.e_gang);
		 emojiResources.put("[e_zan]", R.drawable.e_zan);
		 emojiResources.put("[e_cai]", R.drawable.e_cai);
		 emojiResources.put("[e_geil]", R.drawable.e_geil);
		 emojiResources.put("[e_yun2]", R.drawable.e_yun2);
		 emojiResources.put("[e_ren]", R.drawable.e_ren);
		 emojiResources.put("[e_v5]", R.drawable.e_v5);
		 emojiResources.put("[e_zx]", R.drawable.e_zx);
		 emojiResources.put("[e_che]", R.drawable.e_che);
		 emojiResources.put("[e_feij]", R.drawable.e_feij);
		 emojiResources.put("[e_aix]", R.drawable.e_aix);
		 emojiResources.put("[e_aotm]", R.drawable.e_aotm);
		 emojiResources.put("[e_tu]", R.drawable.e_tu);
		 emojiResources.put("[e_xm]", R.drawable.e_xm);
		 emojiResources.put("[e_yaoz]", R.drawable.e_yaoz);
		 emojiResources.put("[e_ok]", R.drawable.e_ok);
		 emojiResources.put("[e_damuz]", R.drawable.e_damuz);
		 emojiResources.put("[e_gouy]", R.drawable.e_gouy);
		 emojiResources.put("[e_yuel]", R.drawable.e_yuel);
		 emojiResources.put("[e_shl]", R.drawable.e_shl);
		 emojiResources.put("[e_aini]", R.drawable.e_aini);
		 emojiResources.put("[e_qt]", R.drawable.e_qt);
		 emojiResources.put("[e_cj]", R.drawable.e_cj);
		 emojiResources.put("[e_ws]", R.drawable.e_ws);
		 emojiResources.put("[e_mg]", R.drawable.e_mg);
		 emojiResources.put("[e_tx]", R.drawable.e_tx);
		 emojiResources.put("[e_xs]", R.drawable.e_xs);
		 emojiResources.put("[e_zt]", R.drawable.e_zt);
		 emojiResources.put("[e_kaf]", R.drawable.e_kaf);
		 emojiResources.put("[e_huf]", R.drawable.e_huf);
		 emojiResources.put("[e_ht]", R.drawable.e_ht);
		 emojiResources.put("[e_taiy]", R.drawable.e_taiy);
		 emojiResources.put("[e_pij]", R.drawable.e_pij);
		 emojiResources.put("[e_meng]", R.drawable.e_meng);
		 emojiResources.put("[e_liw]", R.drawable.e_liw);
		 emojiResources.put("[e_dang]", R.drawable.e_dang);
		 emojiResources.put("[e_zhong]", R.drawable.e_zhong);
		 emojiResources.put("[e_zixc]", R.drawable.e_zixc);
		 emojiResources.put("[e_waz]", R.drawable.e_waz);
		 emojiResources.put("[e_shout]", R.drawable.e_shout);
		 emojiResources.put("[e_xueh]", R.drawable.e_xueh);
		 emojiResources.put("[e_xuer]", R.drawable.e_xuer);
		 emojiResources.put("[e_maoz]", R.drawable.e_maoz);
		 emojiResources.put("[e_yezi]", R.drawable.e_yezi);
		 emojiResources.put("[e_qiu]", R.drawable.e_qiu);

	 }
	 /**
	  * Matches a "[" followed by one or more non-whitespace characters, taken lazily, up to the
	  * first "]" after them, e.g. the whole of [e_zy] in "hi [e_zy]".
	  */
	 private final static Pattern emojiPattern = Pattern.compile("\\[(\\S+?)\\]");
	 
	 /**
	  * Looks the name up at run time among this package's drawables; Resources.getIdentifier
	  * returns 0 when no such resource exists, and applySpans treats 0 as no match.
	  */
	 private static int getDrawableId(Context context, String drawableName) {
		 return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
	 }
	 
	 /**
	  * Compiles the caller's pattern case-insensitively on every call. Any exception thrown while
	  * applying spans is swallowed, so the caller gets the text with whatever spans were set
	  * before the failure, or plain text if none were.
	  */
	 public static SpannableString parseEmoji(Context context,String content, String parttern) {
		 SpannableString parsedContent = new SpannableString(content);
		 Pattern imagePattern = Pattern.compile(parttern, Pattern.CASE_INSENSITIVE);
		 try {
			 applySpans(context, parsedContent, imagePattern, 0);
		 } 
		 catch (Exception e) {
			 // 忽略解析异常，返回已处理的内容
		 }
		 	
		 return parsedContent;
	 }
	 /**
	  * Each call scans from the start of the text with a fresh matcher and ignores matches that
	  * begin before offset. It sets a span on the first match that resolves to a drawable, then
	  * recurses from that match's end; matches whose prefix or name resolves to nothing are passed
	  * over.
	  */
	 private static void applySpans(Context context, SpannableString content, Pattern pattern, int offset) throws SecurityException, NoSuchFieldException, NumberFormatException, IllegalArgumentException, IllegalAccessException {
		 Matcher matcher = pattern.matcher(content);
		 while (matcher.find()) {
			 String image = matcher.group();
			
			 // Matches left of offset were already spanned, or rejected, by an outer call.
			 if (matcher.start() < offset) {
				 continue;
			 }			 
			 
			 int resId = 0;
			 if(image.startsWith("[f"))
			 {
				 resId= getDrawableId(context,image.replace("[f", "f")); 
			 }
			 else if(image.startsWith("[em"))
			 {
				 // The "em" form strips the "[em:" and ":]" markers and prefixes the rest:
				 // "[em:12:]" becomes "em12".
				 resId= getDrawableId(context, "em"+image.replace("[em:", "").replace(":]", ""));
			 }
			 else if(image.startsWith("[ke"))
			 {
				 // Same scheme for the "ke" form: "[ke:3:]" becomes "ke3". A match with none of
				 // the three prefixes keeps resId 0.
				 resId= getDrawableId(context, "ke"+image.replace("[ke:", "").replace(":]", ""));
			 }
			 
			 if (resId == 0) {
				 continue;
			 }
			 
			 Drawable drawable = context.getResources().getDrawable(resId);
			 // An ImageSpan needs bounds on its drawable; using the intrinsic size draws the image
			 // at its natural size on the text baseline.
			 drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			 ImageSpan span=new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
			 int start = matcher.start();
			 // Equals matcher.end(), since the group is the whole match: a 6-character match at
			 // index 3 covers 3 to 9.
			 int end = start + image.length();
			 // Inclusive-exclusive flags make text later inserted at start join the span, while
			 // text added at end stays outside it.
			 content.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			 // Recursion continues only if text remains after the match, and the break stops this
			 // level's loop so each match is spanned once.
			 if (end < content.length()) {
				 applySpans(context, content, pattern, end);
			 }
			 break;
		 }

	 }
}
