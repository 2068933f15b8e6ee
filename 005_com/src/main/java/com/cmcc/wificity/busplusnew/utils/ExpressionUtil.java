/*
 * Turns bracketed emoticon tags in text into image spans for display. The first path,
 * convertNormalStringToSpannableString, looks up "[name]" tags in a fixed table of bundled
 * drawables and can shrink each image to 30 pixels high. The second path runs from showFace
 * through getExpressionString to dealExpression. It matches "[fNN", "[em:N:]" and "[ke:N:]" tags
 * with a regex and finds each drawable by name at run time. Both paths keep the text unchanged and
 * lay images over the tag characters.
 */
package com.cmcc.wificity.busplusnew.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil{
	/**
	 * Package that getIdentifier searches for drawables by name; the lookup still goes through the
	 * caller's Context resources.
	 */
	private static String PKG_NAME = "com.cmcc.wificity.busplusnew";
	/**
	 * Maps each full tag, brackets included, to its drawable. The LinkedHashMap keeps insertion
	 * order, and a key put twice keeps its first position and takes the later value.
	 */
	private static Map<String, Integer> sEmotionMap = new LinkedHashMap<String, Integer>();

	static {
		sEmotionMap.put("[e_zy]", R.drawable.e_zy);
		sEmotionMap.put("[e_dx]", R.drawable.e_dx);
		sEmotionMap.put("[e_hx]", R.drawable.e_hx);
		sEmotionMap.put("[e_yun]", R.drawable.e_yun);
		sEmotionMap.put("[e_ku]", R.drawable.e_ku);
		sEmotionMap.put("[e_e]", R.drawable.e_e);
		sEmotionMap.put("[e_zhm]", R.drawable.e_zhm);
		sEmotionMap.put("[e_bis]", R.drawable.e_bis);
		sEmotionMap.put("[e_kea]", R.drawable.e_kea);
		sEmotionMap.put("[e_nu]", R.drawable.e_nu);
		sEmotionMap.put("[e_han]", R.drawable.e_han);
		sEmotionMap.put("[e_weix]", R.drawable.e_weix);
		sEmotionMap.put("[e_kun]", R.drawable.e_kun);
		sEmotionMap.put("[e_qian]", R.drawable.e_qian);
		sEmotionMap.put("[e_toux]", R.drawable.e_toux);
		sEmotionMap.put("[e_ku]", R.drawable.e_ku);
		sEmotionMap.put("[e_shuai]", R.drawable.e_shuai);
		sEmotionMap.put("[e_jing]", R.drawable.e_jing);
		sEmotionMap.put("[e_ma]", R.drawable.e_ma);
		sEmotionMap.put("[e_bs]", R.drawable.e_bs);
		sEmotionMap.put("[e_wabi]", R.drawable.e_wabi);
		sEmotionMap.put("[e_se]", R.drawable.e_se);
		sEmotionMap.put("[e_gz]", R.drawable.e_gz);
		sEmotionMap.put("[e_chou]", R.drawable.e_chou);
		sEmotionMap.put("[e_wen]", R.drawable.e_wen);
		sEmotionMap.put("[e_nans]", R.drawable.e_nans);
		sEmotionMap.put("[e_kx]", R.drawable.e_kx);
		sEmotionMap.put("[e_keai]", R.drawable.e_keai);
		sEmotionMap.put("[e_yayi]", R.drawable.e_yayi);
		sEmotionMap.put("[e_zhh]", R.drawable.e_zhh);
		sEmotionMap.put("[e_yhh]", R.drawable.e_yhh);
		sEmotionMap.put("[e_kob]", R.drawable.e_kob);
		sEmotionMap.put("[e_wq]", R.drawable.e_wq);
		sEmotionMap.put("[e_hq]", R.drawable.e_hq);
		sEmotionMap.put("[e_da]", R.drawable.e_da);
		sEmotionMap.put("[e_yiw]", R.drawable.e_yiw);
		sEmotionMap.put("[e_zy]", R.drawable.e_zy);
		sEmotionMap.put("[e_haix]", R.drawable.e_haix);
		sEmotionMap.put("[e_ng]", R.drawable.e_ng);
		sEmotionMap.put("[e_zj]", R.drawable.e_zj);
		sEmotionMap.put("[e_gang]", R.drawable.e_gang);
		sEmotionMap.put("[e_zan]", R.drawable.e_zan);
		sEmotionMap.put("[e_cai]", R.drawable.e_cai);
		sEmotionMap.put("[e_geil]", R.drawable.e_geil);
		sEmotionMap.put("[e_yun2]", R.drawable.e_yun2);
		sEmotionMap.put("[e_ren]", R.drawable.e_ren);
		sEmotionMap.put("[e_v5]", R.drawable.e_v5);
		sEmotionMap.put("[e_zx]", R.drawable.e_zx);
		sEmotionMap.put("[e_che]", R.drawable.e_che);
		sEmotionMap.put("[e_feij]", R.drawable.e_feij);
		sEmotionMap.put("[e_aix]", R.drawable.e_aix);
		sEmotionMap.put("[e_aotm]", R.drawable.e_aotm);
		sEmotionMap.put("[e_tu]", R.drawable.e_tu);
		sEmotionMap.put("[e_xm]", R.drawable.e_xm);
		sEmotionMap.put("[e_yaoz]", R.drawable.e_yaoz);
		sEmotionMap.put("[e_ok]", R.drawable.e_ok);
		sEmotionMap.put("[e_damuz]", R.drawable.e_damuz);
		sEmotionMap.put("[e_gouy]", R.drawable.e_gouy);
		sEmotionMap.put("[e_yuel]", R.drawable.e_yuel);
		sEmotionMap.put("[e_shl]", R.drawable.e_shl);
		sEmotionMap.put("[e_aini]", R.drawable.e_aini);
		sEmotionMap.put("[e_qt]", R.drawable.e_qt);
		sEmotionMap.put("[e_cj]", R.drawable.e_cj);
		sEmotionMap.put("[e_ws]", R.drawable.e_ws);
		sEmotionMap.put("[e_mg]", R.drawable.e_mg);
		sEmotionMap.put("[e_tx]", R.drawable.e_tx);
		sEmotionMap.put("[e_xs]", R.drawable.e_xs);
		sEmotionMap.put("[e_zt]", R.drawable.e_zt);
		sEmotionMap.put("[e_kaf]", R.drawable.e_kaf);
		sEmotionMap.put("[e_huf]", R.drawable.e_huf);
		sEmotionMap.put("[e_ht]", R.drawable.e_ht);
		sEmotionMap.put("[e_taiy]", R.drawable.e_taiy);
		sEmotionMap.put("[e_pij]", R.drawable.e_pij);
		sEmotionMap.put("[e_meng]", R.drawable.e_meng);
		sEmotionMap.put("[e_liw]", R.drawable.e_liw);
		sEmotionMap.put("[e_dang]", R.drawable.e_dang);
		sEmotionMap.put("[e_zhong]", R.drawable.e_zhong);
		sEmotionMap.put("[e_zixc]", R.drawable.e_zixc);
		sEmotionMap.put("[e_waz]", R.drawable.e_waz);
		sEmotionMap.put("[e_shout]", R.drawable.e_shout);
		sEmotionMap.put("[e_xueh]", R.drawable.e_xueh);
		sEmotionMap.put("[e_xuer]", R.drawable.e_xuer);
		sEmotionMap.put("[e_maoz]", R.drawable.e_maoz);
		sEmotionMap.put("[e_yezi]", R.drawable.e_yezi);
		sEmotionMap.put("[e_qiu]", R.drawable.e_qiu);
	}

	/**
	 * Matches "[" then the shortest run of non-whitespace then "]", so "[e_zy][e_ku]" gives two
	 * matches; group(0) includes the brackets, which is the form the map keys use.
	 */
	private  static final Pattern EMOTION_URL = Pattern.compile("\\[(\\S+?)\\]");

	/**
	 * content must not be null. Tags not in the table, and tags whose resource fails to decode,
	 * stay as plain text.
	 */
	public static CharSequence convertNormalStringToSpannableString(Context context, String content, boolean isMessage) {
		String resultStr = content;
		// A text that starts with "[" and ends with "]", such as "[e_zy]", gets a trailing space,
		// so a span on the last tag never ends at the end of the text.
		if (content.startsWith("[") && content.endsWith("]")) {
			resultStr = resultStr + " ";
		}
		SpannableString value = SpannableString.valueOf(resultStr);
		Matcher matcher = EMOTION_URL.matcher(value);
		while (matcher.find()) {
			String key = matcher.group(0);
			int start = matcher.start();
			int end = matcher.end();
			if (sEmotionMap.containsKey(key)) {
				int resId = sEmotionMap.get(key);
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
				if (bitmap != null) {
					// 缩放为 30 像素大小
					if (isMessage) {
						int height = bitmap.getHeight();
						int size = bitmap.getWidth();
						Matrix matrix = new Matrix();
						// Both factors use the height, so the aspect ratio is kept and the result
						// is 30 pixels high: a 40 by 60 bitmap scales by 0.5 to 20 by 30.
						float scaleX = 30.0F / height;
						float scaleY = 30.0F / height;
						matrix.postScale(scaleX, scaleY);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, size, height, matrix, true);
					}
					ImageSpan imageSpan = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
					// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the tag outside
					// the image.
					value.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return value;
	}

	/**
	 * <p>
	 * Description: 解析
	 * </p>
	 * @param context
	 * @param spannableString
	 * @param patten
	 * @param start
	 */
	public static void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start) {
		// Each call rescans from index 0 and skips matches that start before start. Once it places
		// the first image whose drawable is found, it recurses from the end of that tag and ends
		// its own loop, so every placed tag adds one level of recursion.
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();

			if (matcher.start() < start) {
				continue;
			}

			int resId = 0;
			// Derives the drawable name from the tag: "[f07" becomes "f07", "[em:5:]" becomes
			// "em5" and "[ke:12:]" becomes "ke12". Any other match leaves resId at 0.
			if (key.startsWith("[f")) {
				String faceName = key.replace("[f", "f");
				resId = getIdResName(context, faceName);
			} else if (key.startsWith("[em")) {
				String num = key.replace("[em:", "");
				num = num.replace(":]", "");
				String faceName = "em" + num;
				resId = getIdResName(context, faceName);
			} else if (key.startsWith("[ke")) {
				String num = key.replace("[ke:", "");
				num = num.replace(":]", "");
				String faceName = "ke" + num;
				resId = getIdResName(context, faceName);
			}

			// getIdentifier returns 0 when no drawable has that name, so such tags are skipped and
			// the scan moves on to the next match.
			if (resId != 0) {
				Drawable drawable = context.getResources().getDrawable(resId);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

				// The end comes from the tag's length; the recursive call is made only while text
				// remains after the tag.
				int end = matcher.start() + key.length();
				spannableString.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				if (end < spannableString.length()) {
					dealExpression(context, spannableString, patten, end);
				}
				break;
			}
		}
	}

	/**
	 * <p>
	 * Description: 解析表情的string
	 * </p>
	 * @param context
	 * @param str
	 * @param regular
	 * @return
	 */
	public static SpannableString getExpressionString(Context context, String str, String regular) {

		SpannableString spannableString = new SpannableString(str);
		// The pattern is compiled on each call and matches case-insensitively, but the prefix
		// checks in dealExpression are case-sensitive, so a tag like "[EM:5:]" matches yet gets no
		// image.
		Pattern patten = Pattern.compile(regular, Pattern.CASE_INSENSITIVE);

		// Any exception from the scan is swallowed; spans placed before it stay, and the text is
		// returned either way.
		try {
			dealExpression(context, spannableString, patten, 0);
		} catch (Exception e) {
		}
		return spannableString;
	}

	/**
	 * <p>
	 * Description: 通过文件名称获取资源id
	 * </p>
	 * @param context
	 * @param variableName
	 * @return
	 */
	private static int getIdResName(Context context, String variableName) {
		return context.getResources().getIdentifier(variableName, "drawable", PKG_NAME);
	}

	/**
	 * <p>
	 * Description: 显示表情方法
	 * </p>
	 * @param context
	 * @param textView
	 * @param str
	 */
	public static void showFace(Context context, TextView textView, String str) {
		// Accepts "[f00" to "[f85" with no closing bracket, "[em:1:]" to "[em:30:]", and "[ke:N:]"
		// where N is one or two digits or 100 to 199.
		String reg = "(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])"; 
		try {
			textView.setText(getExpressionString(context, str, reg));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
